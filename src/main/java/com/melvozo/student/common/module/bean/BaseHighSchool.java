/*
 * Carries only a high school's integer id, 0 until set.
 */
package com.melvozo.student.common.module.bean;

/**
 * 高中
 */
public class BaseHighSchool {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
