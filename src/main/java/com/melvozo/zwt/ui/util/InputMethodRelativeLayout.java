/*
 * Infers that the soft keyboard was shown or hidden from changes in this layout's own height, and
 * reports each change with the new size to one listener.
 */
package com.melvozo.zwt.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 通过自身高度的变化判断软键盘的弹出与收起（窗口需为adjustResize）
 */
public class InputMethodRelativeLayout extends RelativeLayout {

    private OnSizeChangedListenner onSizeChangedListenner;
    private int screenHeight;

    public InputMethodRelativeLayout(Context context) {
        this(context, null);
    }

    public InputMethodRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputMethodRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Screen height is read once at construction, so the threshold below does not follow a
        // later change in display metrics.
        screenHeight = ScreenUtil.getScreenHeight(context);
    }

    public void setOnSizeChangedListenner(OnSizeChangedListenner listenner) {
        this.onSizeChangedListenner = listenner;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skips the first layout, where oldh is 0, and any change in width, so only pure height
        // changes are measured.
        if (onSizeChangedListenner == null || oldh == 0 || oldw != w) {
            return;
        }
        // A change counts only when it exceeds a quarter of the screen: on a 1920px screen, the
        // height must drop by more than 480px to report shown.
        if (oldh - h > screenHeight / 4) {
            onSizeChangedListenner.onSizeChange(true, w, h);
        } else if (h - oldh > screenHeight / 4) {
            onSizeChangedListenner.onSizeChange(false, w, h);
        }
    }

    public interface OnSizeChangedListenner {
        void onSizeChange(boolean shown, int w, int h);
    }
}
