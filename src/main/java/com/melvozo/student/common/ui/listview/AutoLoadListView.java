/*
 * A ListView that adds a LoadingFooter and requests the next page when scrolled to its last row.
 * The footer's state gates loading: the scroll listener calls onLoadNext only while it is Idle and
 * first sets it to Loading, so repeated scroll events ask once until the caller calls setState.
 * Taps on the footer go to onFooterClick.
 */
package com.melvozo.student.common.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 滑到底部自动加载下一页的ListView，底部显示LoadingFooter。
 * 加载时状态为Loading，调用方取到数据后用setState设回Idle或TheEnd。
 */
public class AutoLoadListView extends ListView {
    private LoadingFooter loadingFooter;
    private OnLoadNextListener onLoadNextListener;

    public AutoLoadListView(Context context) {
        super(context);
        init(context);
    }

    public AutoLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoLoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        loadingFooter = new LoadingFooter(context);
        // Added as not selectable with no data object; it counts in both totalItemCount and
        // getFooterViewsCount.
        addFooterView(loadingFooter.getView(), null, false);
        loadingFooter.getView().setOnClickListener(v -> {
            if (onLoadNextListener != null) {
                onLoadNextListener.onFooterClick();
            }
        });
        // A caller's later setOnScrollListener would replace this listener and stop auto-loading.
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (loadingFooter.getState() != LoadingFooter.State.Idle || onLoadNextListener == null) {
                    return;
                }
                // Only a list that has rows of its own (not just header and footer) loads on.
                if (firstVisibleItem + visibleItemCount >= totalItemCount
                        && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()) {
                    loadingFooter.setState(LoadingFooter.State.Loading);
                    onLoadNextListener.onLoadNext();
                }
            }
        });
    }

    /**
     * Callers set Idle to allow the next load, or TheEnd to stop loading until it is set back to
     * Idle.
     */
    public void setState(LoadingFooter.State state) {
        loadingFooter.setState(state);
    }

    public void setOnLoadNextListener(OnLoadNextListener listener) {
        this.onLoadNextListener = listener;
    }

    public interface OnLoadNextListener {
        void onLoadNext();

        void onFooterClick();
    }
}
