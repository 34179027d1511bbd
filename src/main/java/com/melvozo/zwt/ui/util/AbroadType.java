/*
 * Each constant pairs a view id from a layout with a Chinese region label, which lets a caller map
 * a checked view's id to its label.
 */
package com.melvozo.zwt.ui.util;

import android.support.annotation.IdRes;

import com.melvozo.zwt.R;

/**
 * 留学区域选项
 */
public enum AbroadType {
    NORTH_AMERICA(R.id.ctv1, "北美洲"),
    EUROPE(R.id.ctv2, "欧洲"),
    OCEANIA(R.id.ctv3, "大洋洲"),
    ASIA(R.id.ctv4, "亚洲"),
    SOUTH_AMERICA(R.id.ctv5, "南美洲"),
    AFRICA(R.id.ctv6, "非洲");

    private int id;
    private String key;

    AbroadType(@IdRes int id, String key) {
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
