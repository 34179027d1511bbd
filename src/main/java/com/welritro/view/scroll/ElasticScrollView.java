/*
 * Lets a ScrollView's single child be pulled past the top or bottom edge, and springs it back on
 * release. While the content is already displaced, or can't scroll further in the drag direction,
 * each move shifts the child's translationY by half the finger travel and consumes the event. Once
 * the child is back at zero, events go to normal scrolling again. lastY is shared by both
 * handlers, so each offset is measured from the last position seen.
 */
package com.welritro.view.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 有弹性的ScrollView：滚到顶部或底部后继续拖动，内容随手指移动（阻尼一半），松手后弹回
 */
public class ElasticScrollView extends ScrollView {

    private static final float DAMPING = 0.5f;
    private static final int BACK_DURATION = 300;

    private float lastY;

    public ElasticScrollView(Context context) {
        super(context);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElasticScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 子View先收到的事件也记下位置，接管拖动时从这里开始算位移
        lastY = ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                float translation = content.getTranslationY();
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                // Entered when the content is already stretched, or on a downward drag at the top
                // or an upward drag at the bottom. For example, at the top a 40px downward move
                // gives a 20px offset.
                if (translation != 0 || (atTop && dy > 0) || (atBottom && dy < 0)) {
                    float next = translation + dy * DAMPING;
                    // 拖回原位后交还给正常滚动
                    if ((translation > 0 && next < 0) || (translation < 0 && next > 0)) {
                        next = 0;
                    }
                    content.setTranslationY(next);
                    if (next != 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content.getTranslationY() != 0) {
                    // After the animation starts, the event still goes to ScrollView, so its own
                    // release handling runs.
                    content.animate().translationY(0).setDuration(BACK_DURATION).start();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
