/*
 * Adds nothing to FrameLayout; its two constructors only pass context and attributes through, so
 * any sizing comes from the display metrics.
 */
package com.melvozo.student.common.view.auto;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 适配屏幕的FrameLayout；尺寸按ScreenAdapter设定的屏幕密度换算
 */
public class AutoFrameLayout extends FrameLayout {

    public AutoFrameLayout(Context context) {
        super(context);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
