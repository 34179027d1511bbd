/*
 * Each constant wraps one layout resource; the declaration order BLUE, GREEN, ORANGE is the order
 * that ordinal() and values() give.
 */
package com.melvozo.zwt.ui.util;

import android.support.annotation.LayoutRes;

import com.melvozo.zwt.R;

/**
 * 首次启动引导页，每个常量一页
 */
public enum ColorPagerType {
    BLUE(R.layout.view_splash_blue),
    GREEN(R.layout.view_splash_green),
    ORANGE(R.layout.view_splash_orange);

    private int layoutResId;

    ColorPagerType(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @LayoutRes
    public int getLayoutResId() {
        return layoutResId;
    }
}
