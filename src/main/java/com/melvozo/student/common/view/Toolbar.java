/*
 * A support Toolbar that shows its title in its own centered TextView instead of the built-in
 * title view.
 */
package com.melvozo.student.common.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 标题居中显示的Toolbar
 */
public class Toolbar extends android.support.v7.widget.Toolbar {
    private TextView titleView;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title view is created on the first setTitle and reused; its style is fixed here: one
        // line, opaque 0x333333 text, 17sp.
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setSingleLine();
            titleView.setTextColor(0xff333333);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            // Toolbar LayoutParams with Gravity.CENTER center the view across the toolbar.
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        titleView.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        // Returns null until setTitle has run.
        return titleView == null ? null : titleView.getText();
    }
}
