/*
 * Backs a ListView or GridView with a list it owns. getView inflates the row layout only when
 * there is no recycled row, then hands the row, the position and the item to the subclass's
 * bindView. Only add triggers a refresh.
 */
package com.melvozo.student.common.view.abslist.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ListView/GridView通用适配器，子类在bindView中绑定数据。
 * add会刷新列表；addCollection和clear不刷新，之后要调用notifyDataSetChanged。
 */
public abstract class AbsAdapter<T> extends BaseAdapter {
    private final LayoutInflater inflater;
    private final int layoutId;
    private final List<T> data;

    public AbsAdapter(Context context, @LayoutRes int layoutId) {
        this(context, layoutId, null);
    }

    public AbsAdapter(Context context, @LayoutRes int layoutId, List<T> data) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        // Copies the caller's list, so later changes to that list are not seen here; null starts
        // an empty list.
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old contents until bindView overwrites them, so bindView must
        // set every field it uses.
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
        }
        bindView(convertView, position, getItem(position));
        return convertView;
    }

    protected abstract void bindView(View view, int position, T item);

    /**
     * Returns the live backing list; changes made through it show only after notifyDataSetChanged.
     */
    public List<T> getData() {
        return data;
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addCollection(Collection<? extends T> collection) {
        if (collection != null) {
            data.addAll(collection);
        }
    }

    public void clear() {
        data.clear();
    }

    /**
     * Precondition: id names a TextView inside view; otherwise the lookup or the cast throws.
     */
    public void setText(View view, @IdRes int id, CharSequence text) {
        ((TextView) view.findViewById(id)).setText(text);
    }

    public void setVisibility(View view, @IdRes int id, boolean visible) {
        view.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
