/*
 * RecyclerView adapter whose rows are added one at a time with addItemType, each with its own type
 * and layout; a row's position is the order in which it was added. Subclasses get event once per
 * ViewHolder, on its first bind, and convert on every bind.
 */
package com.welritro.view.recycler;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 由若干不同布局的行拼成的页面：每addItemType一次加一行（行号即添加顺序）。
 * event在每行的ViewHolder第一次绑定时执行一次（用于初始化该行），convert每次绑定都执行
 */
public abstract class NestingAdapter extends RecyclerView.Adapter<ViewHolder> {

    protected final List<Integer> types = new ArrayList<>();
    protected final SparseIntArray layouts = new SparseIntArray();

    public void addItemType(int type, @LayoutRes int layout) {
        types.add(type);
        // A type maps to a single layout, so adding the same type again with another layout
        // changes it for every row of that type.
        layouts.put(type, layout);
        // Only the new last position is notified, so rows already shown aren't rebound.
        notifyItemInserted(types.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return types.get(position);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The flag lives on the holder, so a holder recycled to another position doesn't get event
        // again; event sees only the position of its first bind.
        if (!holder.evented) {
            holder.evented = true;
            event(holder, position);
        }
        convert(holder, position);
    }

    protected abstract void event(ViewHolder holder, int position);

    protected abstract void convert(ViewHolder holder, int position);
}
