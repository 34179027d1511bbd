/*
 * Picks a row layout per view type. addItemType fills a type-to-layout table, getItemViewType
 * reads the type from MultiItemEntity items, and getLayoutId looks up the layout when a row is
 * inflated.
 */
package com.melvozo.student.common.view.recycler.adapter;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import com.melvozo.student.common.view.recycler.listener.MultiItemEntity;

/**
 * 多布局适配器：addItemType登记每种类型的布局；
 * 数据项是MultiItemEntity时按它的getItemType选择布局。
 */
public abstract class MultiItemAdapter<T> extends QuickAdapter<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public void addItemType(int type, @LayoutRes int layoutId) {
        layouts.put(type, layoutId);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // An unregistered type yields 0 from SparseIntArray, which names no layout.
        return layouts.get(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the data, and items that are not MultiItemEntity, fall back to the
        // parent's view type.
        T item = position < getData().size() ? getItem(position) : null;
        if (item instanceof MultiItemEntity) {
            return ((MultiItemEntity) item).getItemType();
        }
        return super.getItemViewType(position);
    }
}
