/*
 * GridView that measures tall enough for all its rows, for use inside a scrolling parent.
 * onMeasure replaces the height spec with AT_MOST of a very large size, so the grid reports the
 * full height of its content.
 */
package com.welritro.view.abslist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 展开全部行的GridView，放在滚动容器里时高度为所有行的总高度
 */
public class GridView extends android.widget.GridView {

    public GridView(Context context) {
        super(context);
    }

    public GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is about the largest size a MeasureSpec can carry, since its top
        // two bits hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
