/*
 * Wires the SmartRefreshLayout and RecyclerView found in a given view to an IPullRefresh host, and
 * tracks a 1-based page number across pull-to-refresh and load-more. init must run first: it finds
 * the views, takes the adapter from the host and installs listeners that call reqData with the
 * current page when the device is connected. The host answers by passing the page's items, or null
 * on failure, to refreshData. That method replaces or appends the adapter contents, ends the
 * refresh or load animation and, through showEmpty, swaps the list for the stub's empty view when
 * nothing is loaded.
 */
package com.melvozo.student.common.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import com.melvozo.student.common.R;
import com.melvozo.student.common.utils.SysUtils;
import com.melvozo.student.common.view.recycler.adapter.QuickAdapter;
import com.melvozo.student.common.view.recycler.decoration.SimpleDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class PullRefreshDelegate<T> {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private QuickAdapter<T> adapter;
    private ViewStub viewStub;
    private View inflateviewStub;

    private int pageIndex = 1;
    private int pageSize;

    private IPullRefresh<T> pullRefresh;

    public PullRefreshDelegate(@NonNull IPullRefresh<T> pullRefresh) {
        this.pullRefresh = pullRefresh;
    }

    /**
     * The view must contain the refreshLayout, recyclerView and viewStub ids; the adapter is
     * stored here so that refreshData and showEmpty can use it later.
     */
    public void init(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        viewStub = view.findViewById(R.id.viewStub);

        recyclerView.setAdapter(adapter = pullRefresh.initAdapter());
        recyclerView.addItemDecoration(new SimpleDecoration(recyclerView.getContext(), R.drawable.list_divider_1));
        refreshLayout.setDisableContentWhenLoading(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if(SysUtils.getInstance().isConnected()){
                pageIndex = resetPageIndex();
                pullRefresh.reqData(pageIndex);
            } else {
                // Offline, no request is sent and the refresh ends as failed after a 1000 ms
                // delay.
                refreshLayout.finishRefresh(1000, false);
            }
            // Clearing the no-more-data flag on every pull lets load-more run again after an
            // earlier page set had ended.
            refreshLayout.setNoMoreData(false);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if(SysUtils.getInstance().isConnected()){
                // The page advances before the request; refreshData(null) rolls it back if the
                // request fails.
                pageIndex++;
                pullRefresh.reqData(pageIndex);
            } else {
                refreshLayout.finishLoadMore(1000, false, false);
            }
        });
    }

    /**
     * The current page, advanced by load-more and rolled back when a load fails.
     */
    public int getPageIndex(){
        return pageIndex;
    }

    public void autoRefresh(){
        refreshLayout.autoRefresh();
    }

    public void setViewStub(ViewStub viewStub) {
        this.viewStub = viewStub;
    }

    public ViewStub getViewStub() {
        return viewStub;
    }

    /**
     * Sets and returns 1, so a pull restarts paging and the next refreshData clears the adapter.
     */
    public int resetPageIndex() {
        return pageIndex = 1;
    }

    public View getEmptyView(){
        return inflateviewStub;
    }

    public void refreshData(List<T> list) {
        // Ignores results that arrive before init has found the views.
        if (refreshLayout == null || recyclerView == null) return;
        refreshLayout.finishRefresh();
        // A null list (a failed request) keeps the loaded items and only refreshes the empty
        // state; a failed load-more goes back to its page and ends as failed.
        if (list == null) {
            if (pageIndex > 1) pageIndex--;
            refreshLayout.finishLoadMore(false);
            showEmpty();
            return;
        }
        synchronized (PullRefreshDelegate.this) {
            // The first page fixes pageSize and replaces the list; later pages are appended.
            if (pageIndex == 1) {
                pageSize = list.size();
                adapter.clear();
            }
            adapter.addAll(list);
            if (SysUtils.getInstance().isConnected()){
                // Online, a page whose size differs from the first page's ends paging. For
                // example, a first page of 20 then a page of 7 gives 7 != 20, so there is no more
                // data; a first page of 0 leaves pageSize at 0, and paging never ends this way.
                if (pageSize > 0 && pageSize != list.size()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            } else {
                // Offline, only a page shorter than 20 items ends the load-more as failed.
                if (list.size() < 20) {
                    refreshLayout.finishLoadMore(false);
                }
            }

            showEmpty();
        }
    }

    /**
     * The stub is inflated only once. It has no parent afterwards, so later calls show the
     * inflated view again; it is hidden while the list has items.
     */
    private void showEmpty(){
        if (adapter.getItemCount() == 0) {
            if (viewStub != null) {
                if (viewStub.getParent() != null) {
                    inflateviewStub = viewStub.inflate();
                    inflateviewStub.setVisibility(View.VISIBLE);
                    pullRefresh.emptyView(inflateviewStub);
                } else {
                    inflateviewStub.setVisibility(View.VISIBLE);
                    pullRefresh.emptyView(inflateviewStub);
                }
            }
            // With no items the whole refresh layout is hidden, even when there is no stub.
            refreshLayout.setVisibility(View.GONE);
        } else if (refreshLayout.getVisibility() == View.GONE) {
            refreshLayout.setVisibility(View.VISIBLE);
            if (inflateviewStub != null) {
                inflateviewStub.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hands the inflated view to the host again; it stays null until showEmpty has inflated the
     * stub.
     */
    public void refreshEmpetView() {
        pullRefresh.emptyView(inflateviewStub);
    }

    public QuickAdapter<T> getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmartRefreshLayout getSmartRefreshView() {
        return refreshLayout;
    }
}
