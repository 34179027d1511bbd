/*
 * A TextView shown as a checkable tag. Its text and a thin rounded border share one color, which
 * switches between two fixed values with the checked state. setChecked updates the text color and
 * refreshes the drawable state, so backgrounds with state_checked selectors follow it. onDraw
 * strokes the border in the current text color after the text is drawn.
 */
package com.welritro.view.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * 带方框的状态标签：选中与未选中用不同颜色显示文字和边框（也可用state_checked选择器）
 */
public class TextSquareView extends TextView implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private static final int CHECKED_COLOR = 0xFFE53935;
    private static final int UNCHECKED_COLOR = 0xFF43A047;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private boolean checked;

    public TextSquareView(Context context) {
        this(context, null);
    }

    public TextSquareView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextSquareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        setGravity(Gravity.CENTER);
        // Default padding of 6dp by 2dp is applied only when no left or top padding was given. At
        // density 2 that is 12px horizontally and 4px vertically.
        if (getPaddingLeft() == 0 && getPaddingTop() == 0) {
            int h = (int) (6 * density);
            int v = (int) (2 * density);
            setPadding(h, v, h, v);
        }
        setTextColor(UNCHECKED_COLOR);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            setTextColor(checked ? CHECKED_COLOR : UNCHECKED_COLOR);
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so state_checked can be merged in without growing the array.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centered on its path, so insetting the rectangle by half the 1dp width keeps
        // the whole border inside the view.
        float half = paint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(getCurrentTextColor());
        canvas.drawRoundRect(rect, 2 * density, 2 * density, paint);
    }
}
