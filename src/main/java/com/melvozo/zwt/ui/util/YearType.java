/*
 * Year choices: each constant pairs a radio button id with its offset in years from the current
 * year, from 0 to 3.
 */
package com.melvozo.zwt.ui.util;

import android.support.annotation.IdRes;

import com.melvozo.zwt.R;

/**
 * 高考年份选项，key为相对今年的年数
 */
public enum YearType {
    THIS_YEAR(R.id.radioButton31, 0),
    NEXT_YEAR(R.id.radioButton32, 1),
    TWO_YEARS(R.id.radioButton33, 2),
    THREE_YEARS(R.id.radioButton34, 3);

    private int id;
    private int key;

    YearType(@IdRes int id, int key) {
        this.id = id;
        this.key = key;
    }

    @IdRes
    public int getId() {
        return id;
    }

    public int getKey() {
        return key;
    }
}
