/*
 * Pairs a batch code with its display name, both strings that stay null until set. The getters and
 * setters hold no logic.
 */
package com.melvozo.student.common.module.bean;

/**
 * 批次
 */
public class CollegeBatch {

    // 批次编号
    private String bat;
    // 批次名称
    private String bat_name;

    public String getBat() {
        return bat;
    }

    public void setBat(String bat) {
        this.bat = bat;
    }

    public String getBat_name() {
        return bat_name;
    }

    public void setBat_name(String bat_name) {
        this.bat_name = bat_name;
    }
}
