/*
 * Sizes a ViewPager to its content, so the pager's height comes from its first child rather than
 * from the parent's height spec.
 */
package com.melvozo.student.common.view.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ViewPagerWrapContent extends ViewPager {

    public ViewPagerWrapContent(Context context) {
        super(context);
    }

    public ViewPagerWrapContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //根据子View调整ViewPager大小
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        View mChildView = getChildAt(0);
        if (mChildView != null) {
            // The first child is measured at the pager's width with unlimited height, and that
            // natural height becomes an EXACTLY spec. With no children the incoming spec is used
            // unchanged, and later pages are never measured here.
            mChildView.measure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    mChildView.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
