package com.melvozo.student.common.view.recycler.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melvozo.student.common.view.recycler.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 分区适配器：每个addItemType登记的类型占一行，按登记顺序排列，
 * 子类在convert中按getItemViewType绑定各区（区内常再嵌套列表）。
 */
public abstract class NestingAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final List<Integer> types = new ArrayList<>();
    private final SparseIntArray layouts = new SparseIntArray();

    public void addItemType(int type, @LayoutRes int layoutId) {
        types.add(type);
        layouts.put(type, layoutId);
    }

    /**
     * 某类型所在的行
     */
    public int getPosition(int type) {
        return types.indexOf(type);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, position);
    }

    protected abstract void convert(ViewHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        return types.get(position);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }
}
