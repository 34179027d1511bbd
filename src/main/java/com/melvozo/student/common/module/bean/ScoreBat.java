/*
 * Groups the yearly score lines of one admission batch under its number and name.
 */
package com.melvozo.student.common.module.bean;

import java.util.List;

/**
 * 一个批次的历年分数线
 */
public class ScoreBat {
    private int bat;
    private String name;
    /**
     * Null until setData is called; the list keeps whatever order it was given, since nothing here
     * sorts it by year.
     */
    private List<ScoreLine> data;

    public int getBat() {
        return bat;
    }

    public void setBat(int bat) {
        this.bat = bat;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ScoreLine> getData() {
        return data;
    }

    public void setData(List<ScoreLine> data) {
        this.data = data;
    }

}
