/*
 * Adapts banner items to view_image pages. In endless mode it reports Integer.MAX_VALUE items and
 * folds every position back onto the real data with a modulo.
 */
package com.melvozo.zwt.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melvozo.zwt.R;
import com.melvozo.zwt.databinding.ViewImageBinding;
import com.welritro.view.abslist.AbsListAdapter;

/**
 * 轮播图适配器，每页一个 view_image。endless 为 true 时可无限循环翻页，位置按数据条数取余
 */
public abstract class BannerAdapter<T> extends AbsListAdapter<ViewImageBinding, T> {
    private boolean endless;

    public BannerAdapter(Context context, boolean endless) {
        super(context, R.layout.view_image);
        this.endless = endless;
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        // An empty list reports 0, even in endless mode.
        return endless && count > 0 ? Integer.MAX_VALUE : count;
    }

    @Override
    public T getItem(int position) {
        // For example, with 3 items, position 7 maps to item 1.
        return super.getItem(position % super.getCount());
    }

    @Override
    public long getItemId(int position) {
        // Ids repeat with the data size, so positions 1 and 4 share an id when there are 3 items.
        return position % super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position % super.getCount(), convertView, parent);
    }
}
