/*
 * Draws count filled dots in a row, centered inside the padding. The dot at position modulo count
 * is opaque white and the rest are half-transparent white. ViewFlow reports page changes through
 * onSwitched, and setCount changes the number of dots and remeasures. Sizes scale with screen
 * density: a 3.5 dp radius and 6 dp between dots.
 */
package com.welritro.view.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewFlow的圆点指示器：count个圆点，当前页（位置%count）的圆点高亮
 */
public class CircleFlowIndicator extends View {

    private static final int ACTIVE_COLOR = Color.WHITE;
    /**
     * Alpha 0x80 makes the inactive dots about half opaque.
     */
    private static final int INACTIVE_COLOR = 0x80FFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count;
    private int current;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // At density 2 the radius is 7 px and the spacing is 12 px.
        radius = 3.5f * density;
        spacing = 6f * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setCount(int count) {
        this.count = count;
        // Width depends on count, so a new layout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    void onSwitched(int position) {
        current = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is count diameters plus count - 1 gaps: 3 dots at density 2 give 3 × 14 + 2 × 12 =
        // 66 px plus padding. With no dots, max keeps the gap term at zero.
        int width = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) {
            return;
        }
        // The double modulo keeps the index in 0..count-1 even for negative positions: with 3
        // dots, position -1 selects dot 2 and position 7 selects dot 1.
        int selected = ((current % count) + count) % count;
        float total = count * 2 * radius + (count - 1) * spacing;
        // Centers the row of dots in the width inside the padding.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? ACTIVE_COLOR : INACTIVE_COLOR);
            // Dot centers are one diameter plus one gap apart, and the first is one radius in from
            // left.
            canvas.drawCircle(left + radius + i * (2 * radius + spacing), cy, radius, paint);
        }
    }
}
