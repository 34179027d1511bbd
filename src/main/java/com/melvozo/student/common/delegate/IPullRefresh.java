/*
 * Callbacks a screen supplies to the pull-to-refresh delegate: building the list adapter,
 * requesting a numbered page, filling in the empty view, plus refresh and layout hooks.
 */
package com.melvozo.student.common.delegate;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.melvozo.student.common.view.recycler.adapter.QuickAdapter;

import java.util.List;

public interface IPullRefresh<T> {
    QuickAdapter<T> initAdapter();

    void emptyView(View emptyView);

    void reqData(int pageIndex);

    void refreshData(List<T> result);

    void setEmptyViewLayout(@LayoutRes int layoutRes);

    void autoRefresh();
}
