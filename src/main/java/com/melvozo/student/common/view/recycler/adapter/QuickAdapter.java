package com.melvozo.student.common.view.recycler.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melvozo.student.common.view.recycler.ViewHolder;
import com.melvozo.student.common.view.recycler.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView通用适配器，子类在convert中绑定数据。
 * 位置超出数据范围的行（如子类加的头部）convert收到的item为null。
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final List<T> data = new ArrayList<>();
    private int layoutId;
    private OnItemClickListener itemClickListener;

    public QuickAdapter() {
    }

    public QuickAdapter(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    protected int getLayoutId(int viewType) {
        return layoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(parent, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, position, position < data.size() ? data.get(position) : null);
    }

    protected abstract void convert(ViewHolder holder, int position, T item);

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

    public void addAll(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
