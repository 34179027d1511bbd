/*
 * Dims the image while it is pressed by re-checking the pressed state on every drawable state
 * change.
 */
package com.melvozo.zwt.ui.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按下时变暗的ImageView
 */
public class ContrastImageView extends ImageView {

    public ContrastImageView(Context context) {
        super(context);
    }

    public ContrastImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContrastImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // While pressed, lays a black overlay with alpha 80 of 255 over the image's own pixels.
        // Otherwise it clears any color filter, including one set by other code.
        if (isPressed()) {
            setColorFilter(Color.argb(80, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
    }
}
