/*
 * Abstract list adapter for items of type T that supplies the base adapter with a
 * BaseAdapterHelper for each row.
 */
package com.melvozo.zwt.develop.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, BaseAdapterHelper> {

    private QuickAdapter<T> mTQuickAdapter;

    public QuickAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected BaseAdapterHelper getAdapterHelper(int position, View contentView, ViewGroup parent) {
        return BaseAdapterHelper.get(context, contentView, parent, layoutResId, position);
    }


    public boolean[] getSelectItem() {
        return mTQuickAdapter.getSelectItem();
    }

}
