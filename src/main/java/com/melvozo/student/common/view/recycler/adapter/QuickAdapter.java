/*
 * Inflates rows as this package's ViewHolder and attaches one click listener per holder, which
 * forwards the holder's position at click time. onBindViewHolder passes each row to the subclass's
 * convert through the final bridge.
 */
package com.melvozo.student.common.view.recycler.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melvozo.student.common.view.recycler.ViewHolder;
import com.melvozo.student.common.view.recycler.listener.OnItemClickListener;

import java.util.List;

/**
 * RecyclerView通用适配器，子类在convert中绑定数据。
 * 位置超出数据范围的行（如子类加的头部）convert收到的item为null。
 */
public abstract class QuickAdapter<T> extends com.welritro.view.recycler.QuickAdapter<T> {
    private OnItemClickListener itemClickListener;

    public QuickAdapter() {
        // Layout id 0 means subclasses must override getLayoutId, as MultiItemAdapter does.
        super(0);
    }

    public QuickAdapter(@LayoutRes int layoutId) {
        super(layoutId);
    }

    protected int getLayoutId(int viewType) {
        return layout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The position is read on click rather than when the holder is created, because the
            // holder is reused for other positions. NO_POSITION is returned when the holder has no
            // valid adapter position, and such clicks are skipped.
            int position = holder.getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(parent, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull com.welritro.view.recycler.ViewHolder holder, int position) {
        convert((ViewHolder) holder, position, position < getData().size() ? getItem(position) : null);
    }

    @Override
    protected final void convert(com.welritro.view.recycler.ViewHolder holder, int position, T item) {
        convert((ViewHolder) holder, position, item);
    }

    protected abstract void convert(ViewHolder holder, int position, T item);

    /**
     * A null list adds nothing but still refreshes the whole list.
     */
    public void addAll(List<T> list) {
        if (list != null) {
            getData().addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        // Null turns clicks off. The listener is read on every click, so it can be set after rows
        // exist.
        this.itemClickListener = itemClickListener;
    }
}
