/*
 * An AppCompatEditText that puts a clear icon in its right compound drawable slot while it has
 * focus and holds text, and empties the field on a tap over that icon. The focus listener and text
 * watcher both switch the icon, sharing hasFocus; onTouchEvent uses the padding around that slot
 * to find where the icon sits.
 */
package com.melvozo.student.common.ui.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.melvozo.student.common.R;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右边显示清除图标，点击图标清空内容
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable: one set in XML is reused as the clear icon, otherwise the
        // library icon is loaded.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, R.drawable.icon_edit_clear);
        }
        // The icon becomes a square of the text size in pixels, e.g. 42px text gives a 42x42 icon;
        // setCompoundDrawables draws with these bounds, so they must be set first.
        int size = (int) getTextSize();
        clearDrawable.setBounds(0, 0, size, size);
        // Hidden at start, which also hides an XML right drawable until focus and text appear.
        setClearIconVisible(false);
        // This replaces any earlier focus listener, and a listener set later by callers would
        // replace this one and stop the icon switching.
        setOnFocusChangeListener((v, focus) -> {
            hasFocus = focus;
            setClearIconVisible(focus && length() > 0);
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set while unfocused, such as by setText from code, leaves the icon hidden.
                if (hasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon spans from where the total right padding begins to where the plain right
            // padding begins; e.g. width 600, total right padding 90 and right padding 20 give x
            // between 510 and 580.
            boolean touchIcon = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (touchIcon) {
                // The event still goes to super afterwards, so normal touch handling runs as well.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Keeps the left, top and bottom drawables and only swaps the right one.
     */
    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
