/*
 * Each constant pairs a radio button view id with its Chinese subject label, so a checked id can
 * be mapped to its label by scanning values().
 */
package com.melvozo.zwt.ui.util;

import android.support.annotation.IdRes;

import com.melvozo.zwt.R;

/**
 * 文理科选项
 */
public enum MajorType {
    WENKE(R.id.radioButton1, "文科"),
    LIKE(R.id.radioButton2, "理科"),
    ART_WENKE(R.id.radioButton3, "艺术文科"),
    ART_LIKE(R.id.radioButton4, "艺术理科");

    private int id;
    private String key;

    MajorType(@IdRes int id, String key) {
        this.id = id;
        this.key = key;
    }

    @IdRes
    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }
}
