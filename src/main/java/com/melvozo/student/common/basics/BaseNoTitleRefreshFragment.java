/*
 * Base fragment without a title bar for a pull-to-refresh list that uses the fixed
 * fragment_refresh layout. Setup runs the list delegate on the root view first and then the
 * subclass's initContent, so the adapter and RecyclerView are ready there. List data, the empty
 * layout and auto refresh are all passed on to the same delegate.
 */
package com.melvozo.student.common.basics;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvozo.student.common.R;
import com.melvozo.student.common.delegate.IPullRefresh;
import com.melvozo.student.common.delegate.PullRefreshDelegate;
import com.melvozo.student.common.view.recycler.adapter.QuickAdapter;

import java.util.List;

/**
 * <p>
 * 抽象类描述：
 * 基类，如果要实现下拉刷新(没有标题)可继承于此类
 * <p>
 */

public abstract class BaseNoTitleRefreshFragment<T> extends BaseExpandFragment implements IPullRefresh<T> {
    /**
     * The fragment passes itself as the IPullRefresh callback, so the delegate calls back into it,
     * for example to request data.
     */
    private final PullRefreshDelegate<T> delegate = new PullRefreshDelegate<>(this);

    @Override
    public final int bindLayout() {
        return R.layout.fragment_refresh;
    }

    @Override
    public final void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // Must run before initContent, or getAdapter and getRecyclerView would not yet be bound to
        // the views.
        delegate.init(rootView);
        initContent(savedInstanceState);
    }

    public abstract void initContent(@Nullable Bundle savedInstanceState);

    @Override
    public void setEmptyViewLayout(@LayoutRes int emptyLayoutId) {
        // When the delegate has no stub, the requested empty layout is quietly ignored.
        if (delegate.getViewStub() != null) {
            delegate.getViewStub().setLayoutResource(emptyLayoutId);
        }
    }

    @Override
    public void refreshData(@NonNull List<T> data) {
        delegate.refreshData(data);
    }

    @Override
    public void emptyView(View emptyView) {

    }

    @Override
    public void autoRefresh() {
        // Posted rather than run at once, so the refresh starts after the current message, once
        // the views are in place.
        postRunnable(delegate::autoRefresh);
    }

    public QuickAdapter<T> getAdapter() {
        return delegate.getAdapter();
    }

    public RecyclerView getRecyclerView() {
        return delegate.getRecyclerView();
    }
}
