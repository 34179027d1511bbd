/*
 * A similar major returned by the province recruit major call, carrying only its id and name.
 */
package com.melvozo.student.common.module.bean;

/**
 * 相似专业
 */
public class MajorResemble {
    private int id;
    private String major_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

}
