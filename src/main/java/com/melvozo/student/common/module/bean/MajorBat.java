/*
 * One admission batch of majors as returned by the school recruit major call: a batch number, a
 * name and the category groups of majors.
 */
package com.melvozo.student.common.module.bean;

import java.util.List;

/**
 * 一个批次的招生专业
 */
public class MajorBat {
    private int bat;
    private String name;
    /**
     * Null until set.
     */
    private List<MajorParent> data;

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

    public List<MajorParent> getData() {
        return data;
    }

    public void setData(List<MajorParent> data) {
        this.data = data;
    }

}
