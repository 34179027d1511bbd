/*
 * Narrows the parent NestingAdapter to this package's ViewHolder. onCreateViewHolder inflates the
 * layout registered for each view type, and the final convert casts each holder before calling the
 * subclass's convert.
 */
package com.melvozo.student.common.view.recycler.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melvozo.student.common.view.recycler.ViewHolder;


/**
 * 分区适配器：每个addItemType登记的类型占一行，按登记顺序排列，
 * 子类在convert中按getItemViewType绑定各区（区内常再嵌套列表）。
 */
public abstract class NestingAdapter extends com.welritro.view.recycler.NestingAdapter {

    /**
     * 某类型所在的行
     */
    public int getPosition(int type) {
        // Returns the index of type within the inherited types collection.
        return types.indexOf(type);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false));
    }

    /**
     * Left empty, so no event wiring is added to rows here.
     */
    @Override
    protected void event(com.welritro.view.recycler.ViewHolder holder, int position) {
    }

    @Override
    protected final void convert(com.welritro.view.recycler.ViewHolder holder, int position) {
        convert((ViewHolder) holder, position);
    }

    protected abstract void convert(ViewHolder holder, int position);
}
