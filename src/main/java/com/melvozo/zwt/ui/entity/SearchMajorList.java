/*
 * Groups SearchMajor entries into two separate lists, norm and recruit; both stay null until set,
 * and this holder itself is not Parcelable.
 */
package com.melvozo.zwt.ui.entity;

import java.util.List;

public class SearchMajorList {
    private List<SearchMajor> norm;
    private List<SearchMajor> recruit;

    public List<SearchMajor> getNorm() {
        return norm;
    }

    public void setNorm(List<SearchMajor> norm) {
        this.norm = norm;
    }

    public List<SearchMajor> getRecruit() {
        return recruit;
    }

    public void setRecruit(List<SearchMajor> recruit) {
        this.recruit = recruit;
    }
}
