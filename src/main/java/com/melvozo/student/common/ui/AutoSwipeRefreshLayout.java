/*
 * A SwipeRefreshLayout that keeps its refresh listener so code can start a refresh without a user
 * pull.
 */
package com.melvozo.student.common.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 可自动刷新的SwipeRefreshLayout：autoRefresh显示刷新圈并触发刷新监听
 */
public class AutoSwipeRefreshLayout extends SwipeRefreshLayout {
    private OnRefreshListener refreshListener;

    public AutoSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AutoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        this.refreshListener = listener;
    }

    /**
     * setRefreshing(true) by itself does not call onRefresh, so the listener is called here;
     * posting defers both to the view's message queue, so this also works right after inflation.
     */
    public void autoRefresh() {
        post(() -> {
            setRefreshing(true);
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        });
    }
}
