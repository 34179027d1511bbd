/*
 * Pull-to-refresh list helper. fetch gives the RecyclerView a vertical layout, the subclass
 * adapter and a divider, then configures the refresh layout. Refresh resets the page to 1 and
 * load-more advances it, and both pass the page to reqData. fetch then calls init and refresh, and
 * the autoRefresh from refresh leads to the first reqData. Subclasses hand results back through
 * refreshData. It clears the list on page 1, appends the new items, closes the refresh and
 * load-more states, and swaps in the empty view when there is nothing to show.
 */
package com.melvozo.zwt.ui.vm;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.view.recycler.QuickAdapter;
import com.welritro.view.recycler.decoration.SimpleDec;
import com.melvozo.zwt.R;
import com.melvozo.zwt.databinding.FragmentBaseRefreshBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * <b>描述：一个类似于MVVM与ROP的半桥接模式的管理类</b>
 *
 * @param <M> list数据元
 */
public abstract class BaseRefreshHelper<M> extends BaseHelper<FragmentBaseRefreshBinding> {
    private QuickAdapter<M> adapter = null;
    /**
     * Page counter shared by both listeners and refreshData; it starts at 1, and refreshData
     * treats page 1 as a reload that clears old items.
     */
    private int pageIndex = 1;

    @Override
    public void fetch(Activity activity, FragmentBaseRefreshBinding binding) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter field is assigned only here, so refreshData and refreshView must not run
        // before fetch.
        binding.recyclerView.setAdapter(adapter = initAdapter());
        binding.recyclerView.addItemDecoration(new SimpleDec(activity, R.color.rc_divider_color, R.dimen.dp_0_5));

        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setEnableOverScrollDrag(true);
        binding.refreshLayout.setEnableFooterFollowWhenLoadFinished(false);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                reqData(pageIndex);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request, so reqData receives the next page number; for
                // example, after page 1 it asks for 2.
                pageIndex++;
                reqData(pageIndex);
            }
        });
        init();
        refresh();
    }

    protected abstract void init();

    protected abstract QuickAdapter<M> initAdapter();

    protected abstract View initEmptyView(Context context, ViewGroup viewGroup);

    protected abstract void reqData(int pager);

    public void refresh() {
        getBinding().refreshLayout.autoRefresh();
    }

    public void refreshData(List<M> list, int totalPage) {
        FragmentBaseRefreshBinding binding = getBinding();
        // Returns quietly once the weakly held binding is gone, so a response that arrives after
        // detach changes nothing.
        if (binding == null || binding.refreshLayout == null) return;
        binding.refreshLayout.finishRefresh();
        if (pageIndex == 1) {
            adapter.clear();
        }
        if (list != null) {
            adapter.addData(list);
        }
        // totalPage is compared with the item count, not with pageIndex. With totalPage 20 and 20
        // items loaded, load-more closes with no more data; with 15 items it stays available.
        if (adapter.getItemCount() >= totalPage) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
        refreshView(binding);
    }

    public void refreshView(FragmentBaseRefreshBinding binding) {
        if (adapter.getItemCount() == 0) {
            // initEmptyView is called every time the list is empty. Only a non-null result
            // disables refresh and load-more and hides the list; the else branch restores them
            // only if the list was hidden.
            if (initEmptyView(getActivity(), binding.frameLayout) != null) {
                binding.refreshLayout.setEnableRefresh(false);
                binding.refreshLayout.setEnableLoadMore(false);
                binding.recyclerView.setVisibility(View.GONE);
            }
        } else if (binding.recyclerView.getVisibility() == View.GONE) {
            binding.refreshLayout.setEnableRefresh(true);
            binding.refreshLayout.setEnableLoadMore(true);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void addHead(@LayoutRes int layout) {
        addHead(View.inflate(getActivity(), layout, null));
    }

    public void addHead(View view) {
        getBinding().fixedLayout.addView(view);
    }

    public void addFollowHead(@LayoutRes int layout) {
        addFollowHead(View.inflate(getActivity(), layout, null));
    }

    public void addFollowHead(View view) {
        getBinding().linkageLayout.addView(view);
    }
}
