/*
 * Wraps one RecyclerView row and caches its child views by id, so repeated lookups skip
 * findViewById. Each setter returns the holder so calls can be chained, and the typed setters cast
 * the cached view to the type they need. QuickAdapter sets the package-private evented flag to run
 * its one-time event hook.
 */
package com.welritro.view.recycler;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

/**
 * RecyclerView通用ViewHolder，缓存查找过的子View
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    /**
     * 是否已经执行过event（每个ViewHolder只执行一次）
     */
    boolean evented;

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Checks the cache first and searches the row only on a miss. The result is cast to whatever
     * type the caller assigns it to, so a wrong type fails with a ClassCastException at the call
     * site.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public ViewHolder setText(@IdRes int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public ViewHolder setVisible(@IdRes int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 整行点击
     */
    public ViewHolder setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnClickListener(@IdRes int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setAdapter(@IdRes int id, ListAdapter adapter) {
        AbsListView view = getView(id);
        view.setAdapter(adapter);
        return this;
    }

    public ViewHolder setOnItemClickListener(@IdRes int id, AdapterView.OnItemClickListener listener) {
        AdapterView<?> view = getView(id);
        view.setOnItemClickListener(listener);
        return this;
    }
}
