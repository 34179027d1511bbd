/*
 * Base adapter for ListView and GridView rows built with data binding. getView reuses the binding
 * attached to a recycled row or inflates a new one, hands it to the subclass's bind with the item,
 * and runs pending bindings at once. addCollection and clear change the item list without
 * notifying, so callers must call notifyDataSetChanged afterwards.
 */
package com.welritro.view.abslist;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ListView/GridView用的数据绑定适配器：每行一个B类型的binding，bind填充数据
 */
public abstract class AbsListAdapter<B extends ViewDataBinding, T> extends BaseAdapter {

    private final LayoutInflater inflater;
    private final int layout;
    private final List<T> data = new ArrayList<>();

    public AbsListAdapter(Context context, @LayoutRes int layout) {
        this.inflater = LayoutInflater.from(context);
        this.layout = layout;
    }

    protected abstract void bind(B binding, int position, T item);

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
        // Ids are positions, so an item's id changes when items are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getBinding returns null for a view that wasn't inflated through DataBindingUtil, and a
        // fresh row is inflated then.
        B binding = convertView == null ? null : DataBindingUtil.<B>getBinding(convertView);
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, layout, parent, false);
        }
        bind(binding, position, getItem(position));
        // Applies the values set in bind right away, so a recycled row doesn't briefly show the
        // previous item's data.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public void addCollection(Collection<? extends T> items) {
        // addAll throws on a null collection.
        data.addAll(items);
    }

    public void clear() {
        data.clear();
    }
}
