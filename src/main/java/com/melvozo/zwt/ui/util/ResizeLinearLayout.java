/*
 * LinearLayout that reports the soft keyboard as shown or hidden based on changes in its own
 * height. Screen height is read once, at construction. On each size change, a posted task compares
 * how far the height dropped against that value and calls the listener, if one is set, with
 * STATE_SHOW or STATE_HIDE.
 */
package com.melvozo.zwt.ui.util;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ResizeLinearLayout extends LinearLayout {

    private OnSoftKeyboardChangeListener softKeyboardChangeListener;
    /**
     * Created on the constructing thread, so it posts to that thread's looper.
     */
    private Handler handler = new Handler();
    private int screenHeight;
    public final static int STATE_SHOW = 1; // 软键盘显示
    public final static int STATE_HIDE = 0; // 软件盘隐藏


    public ResizeLinearLayout(Context context) {
        this(context, null);
    }

    public ResizeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResizeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 获取键盘状态监听
     */
    public OnSoftKeyboardChangeListener getSoftKeyboardChangeListener() {
        return softKeyboardChangeListener;
    }

    /**
     * 设置键盘状态监听
     */
    public void setSoftKeyboardChangeListener(OnSoftKeyboardChangeListener softKeyboardChangeListener) {
        this.softKeyboardChangeListener = softKeyboardChangeListener;
    }

    private void initView() {
        screenHeight = ScreenUtil.getScreenHeight(getContext());
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int ow, final int oh) {

        // Posting runs the check after onSizeChanged returns rather than during the layout pass.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Example: with screenHeight 1920 the threshold is about 548.6, so shrinking from
                // 1800 to 1000 px (a drop of 800) reports SHOW. Any growth, or the first layout
                // when oh is 0, reports HIDE.
                if (oh - h > screenHeight / 3.5) { // 软键盘即将显示
                    if (softKeyboardChangeListener != null)
                        softKeyboardChangeListener.OnStateChange(ResizeLinearLayout.STATE_SHOW);
                } else { // 软键盘被隐藏
                    if (softKeyboardChangeListener != null)
                        softKeyboardChangeListener.OnStateChange(ResizeLinearLayout.STATE_HIDE);
                }
            }
        });
        super.onSizeChanged(w, h, ow, oh);
    }
}
