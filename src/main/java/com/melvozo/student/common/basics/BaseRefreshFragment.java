/*
 * Toolbar fragment whose content area is the fixed fragment_refresh layout, a SmartRefreshLayout
 * with a RecyclerView, driven by a PullRefreshDelegate. initContent binds the delegate to the
 * content view before calling the subclass's abstract init, so subclasses can use the adapter,
 * refresh view and page index there. Every list operation, paging, empty view and auto refresh, is
 * passed on to that one delegate, which also holds the page counter.
 */
package com.melvozo.student.common.basics;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvozo.student.common.R;
import com.melvozo.student.common.delegate.IPullRefresh;
import com.melvozo.student.common.delegate.PullRefreshDelegate;
import com.melvozo.student.common.view.recycler.adapter.QuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * <p>
 * 类描述：
 * 抽象类继承于BaseToolbarFragment
 * 如果有projects项目包含{@link com.scwang.smartrefresh.layout.SmartRefreshLayout}或者{@link android.support.v7.widget.RecyclerView}
 * 可继承于此类
 * <p>
 */

public abstract class BaseRefreshFragment<T> extends BaseToolbarFragment implements IPullRefresh<T> {
    private final PullRefreshDelegate<T> delegate = new PullRefreshDelegate<>(this);

    @Override
    public final int bindContentView() {
        return R.layout.fragment_refresh;
    }

    @Override
    public final void initContent(View contentView, @Nullable Bundle savedInstanceState) {
        // Delegate first, so getAdapter, getRefreshView and getPageIndex work inside init.
        delegate.init(contentView);
        init(savedInstanceState);
    }

    @Override
    public void refreshData(List<T> data) {
        delegate.refreshData(data);
    }

    /**
     * Resets the delegate's page counter, for example before loading a fresh first page.
     */
    public void resetPageIndex() {
        delegate.resetPageIndex();
    }

    @Override
    public void autoRefresh() {
        // Runs at once, unlike the no-title variant, which posts it; call it only after the views
        // are created.
        delegate.autoRefresh();
    }

    public QuickAdapter<T> getAdapter() {
        return delegate.getAdapter();
    }

    public View getEmptyView() {
        return delegate.getEmptyView();
    }

    public void refreshEmpetView() {
        delegate.refreshEmpetView();
    }

    public SmartRefreshLayout getRefreshView() {
        return delegate.getSmartRefreshView();
    }

    public RecyclerView getRecyclerView() {
        return delegate.getRecyclerView();
    }

    @Override
    public void setEmptyViewLayout(@LayoutRes int emptyLayoutId) {
        // Does nothing if the delegate has no stub.
        if (delegate.getViewStub() != null) {
            delegate.getViewStub().setLayoutResource(emptyLayoutId);
        }
    }

    public int getPageIndex() {
        return delegate.getPageIndex();
    }

    @Override
    public void emptyView(View emptyView) {
    }

    public abstract void init(@Nullable Bundle savedInstanceState);
}
