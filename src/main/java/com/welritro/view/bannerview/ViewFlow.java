/*
 * A ViewPager that builds its pages from a plain Adapter's getView and can advance one page every
 * timeSpan milliseconds. Page changes go to an optional CircleFlowIndicator, and a drag can stop a
 * given scrolling parent from intercepting the touch. The auto-advance runnable reschedules itself
 * after each step. It is held while a finger is down, restarted on release and on attach, and
 * removed on detach. It only moves forward and stops at the last page, but keeps rescheduling.
 */
package com.welritro.view.bannerview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * 横向翻页的广告栏：页面由Adapter.getView提供，可按时间间隔自动翻到下一页，
 * 当前页同步给CircleFlowIndicator（按 位置%个数 显示）
 */
public class ViewFlow extends ViewPager {

    /**
     * Kept so the auto-advance step can check the page count.
     */
    private Adapter adapter;
    private CircleFlowIndicator indicator;
    private ViewGroup nestedParent;
    private long timeSpan = 3000;
    /**
     * Set only by startAutoFlowTimer and never reset, so it stays on once started.
     */
    private boolean autoFlow;

    private final Runnable flowRunnable = new Runnable() {
        @Override
        public void run() {
            // Advances only while a next page exists; on the last page it stays put.
            if (adapter != null && getCurrentItem() + 1 < adapter.getCount()) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            // scheduleFlow drops any pending copy first, so only one step is queued at a time.
            scheduleFlow();
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onSwitched(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once a drag starts, the nested parent stops intercepting this gesture, so it
                // can't take over the swipe.
                if (state == SCROLL_STATE_DRAGGING && nestedParent != null) {
                    nestedParent.requestDisallowInterceptTouchEvent(true);
                }
            }
        });
    }

    public void setAdapter(final Adapter adapter) {
        this.adapter = adapter;
        // Each page view is made fresh with a null convertView and removed on destroy, so page
        // views aren't recycled.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so matching is by
                // identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = adapter.getView(position, null, container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (indicator != null) {
            // Keeps the indicator in step with the current page after the adapter changes.
            indicator.onSwitched(getCurrentItem());
        }
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
        // The indicator must not be null, and it is synced to the current page at once.
        indicator.onSwitched(getCurrentItem());
    }

    /**
     * 嵌套在可滑动的父容器中时，横向拖动开始后让该父容器不再拦截触摸
     */
    public void setNestedParent(ViewGroup parent) {
        this.nestedParent = parent;
    }

    /**
     * 自动翻页间隔（毫秒）
     */
    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    /**
     * 当前页两侧各保留的页数
     */
    public void setSideBuffer(int sideBuffer) {
        // Values below 1 are raised to 1.
        setOffscreenPageLimit(Math.max(1, sideBuffer));
    }

    public void setSelection(int position) {
        // Jumps without animation, then updates the indicator directly.
        setCurrentItem(position, false);
        if (indicator != null) {
            indicator.onSwitched(getCurrentItem());
        }
    }

    public void startAutoFlowTimer() {
        autoFlow = true;
        // The first step runs after timeSpan; calling again restarts the wait.
        scheduleFlow();
    }

    private void scheduleFlow() {
        // Removing first means repeated calls never stack up runnables.
        removeCallbacks(flowRunnable);
        if (autoFlow) {
            postDelayed(flowRunnable, timeSpan);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按住时暂停自动翻页，抬起后重新计时
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(flowRunnable);
                break;
            // The full timeSpan counts again from the moment the finger lifts or the gesture is
            // cancelled.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scheduleFlow();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes auto-advance when the view is attached again; it posts only if
        // startAutoFlowTimer has run.
        scheduleFlow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the runnable from firing on, and holding, a detached view through the message
        // queue.
        removeCallbacks(flowRunnable);
        super.onDetachedFromWindow();
    }
}
