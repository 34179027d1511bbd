/*
 * A named category grouping the majors of one batch; a MajorBat holds a list of these.
 */
package com.melvozo.student.common.module.bean;

import java.util.List;

/**
 * 一类招生专业
 */
public class MajorParent {
    private String name;
    /**
     * Null until set, unlike the list in Admission, which starts empty.
     */
    private List<MajorChild> childrens;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MajorChild> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<MajorChild> childrens) {
        this.childrens = childrens;
    }

}
