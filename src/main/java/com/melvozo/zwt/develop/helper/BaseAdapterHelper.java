/*
 * Keeps one list row view together with a cache of its child views. get either inflates a new row,
 * which stores its helper in the row's tag, or reads the helper back from a recycled row's tag and
 * updates its position. getView(int) looks a child up with findViewById once and then serves it
 * from the SparseArray.
 */
package com.melvozo.zwt.develop.helper;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder for QuickAdapter: inflates the row once, keeps itself in the row's tag and caches the
 * child views looked up by id.
 */
public class BaseAdapterHelper {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private int position;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.convertView.setTag(this);
    }

    public static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A recycled convertView must have come from this class, because its tag is cast to
        // BaseAdapterHelper.
        if (convertView == null) {
            return new BaseAdapterHelper(context, parent, layoutId, position);
        }
        BaseAdapterHelper helper = (BaseAdapterHelper) convertView.getTag();
        helper.position = position;
        return helper;
    }

    public View getView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // A missing id stores null, so the search runs again on the next call.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence value) {
        // The view must exist and be a TextView, or the cast or setText fails. Returning this lets
        // calls chain.
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public int getPosition() {
        return position;
    }
}
