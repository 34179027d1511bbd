/*
 * Groups a list of Expert entries under one int type code. The list is stored and returned by
 * reference, so the caller and this bean share it.
 */
package com.melvozo.student.common.module.bean;

import java.util.List;

public class ExpertModule {

    private int type; // 各类专家的类型编号
    private List<Expert> value;//一个label下面所包含的多个专家信息

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Expert> getValue() {
        return value;
    }

    public void setValue(List<Expert> value) {
        this.value = value;
    }
}
