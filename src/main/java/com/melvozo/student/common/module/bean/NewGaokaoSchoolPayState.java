/*
 * Combines a purchase flag and goods code with a list of NewGaokaoSchool entries and a list of
 * NewGaokaoPercentage entries. The class does not tie either list to is_buy. Each getter returns
 * what its setter received, and an unset list reads null.
 */
package com.melvozo.student.common.module.bean;

import java.util.List;

/**
 * 新高考 付费属性
 */
public class NewGaokaoSchoolPayState {

    /**
     * An int, not a boolean, and no value range is enforced.
     */
    private int is_buy;
    private String goods_code;
    private List<NewGaokaoSchool> list;
    private List<NewGaokaoPercentage> percentage;

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public List<NewGaokaoSchool> getList() {
        return list;
    }

    public void setList(List<NewGaokaoSchool> list) {
        this.list = list;
    }

    public List<NewGaokaoPercentage> getPercentage() {
        return percentage;
    }

    public void setPercentage(List<NewGaokaoPercentage> percentage) {
        this.percentage = percentage;
    }

}
