/*
 * Shows an in-memory item list in rows inflated from one fixed layout, leaving row content to
 * subclasses. onBindViewHolder runs event only on a holder's first bind, tracked by its evented
 * flag, so per-holder setup survives recycling, and runs convert with the current item on every
 * bind. addData and clear send the matching RecyclerView notifications.
 */
package com.welritro.view.recycler;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的RecyclerView适配器：event在每个ViewHolder第一次绑定时执行一次，convert每次绑定都执行
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected final int layout;
    private final List<T> data = new ArrayList<>();

    public QuickAdapter(@LayoutRes int layout) {
        this.layout = layout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (!holder.evented) {
            holder.evented = true;
            event(holder, position);
        }
        convert(holder, position, getItem(position));
    }

    protected void event(ViewHolder vh, int position) {
    }

    protected abstract void convert(ViewHolder vh, int position, T item);

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    public void addData(List<T> items) {
        // Read before addAll so the insert notice starts at the old end: adding 3 items to a list
        // of 5 notifies positions 5 to 7.
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
