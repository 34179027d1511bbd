/*
 * Gives typed access to the fragment_base_refresh layout. The inflate overloads and bind produce a
 * binding with five final fields: fixedLayout, refreshLayout (a SmartRefreshLayout),
 * linkageLayout, frameLayout and recyclerView. When no component is passed, DataBindingUtil's
 * default one is used. The concrete binding fills the fields through the protected constructor.
 */
package com.melvozo.zwt.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvozo.zwt.R;

/**
 * Typed access to fragment_base_refresh: heads that stay fixed above the refresh layout, heads that move with it, and the list in its frame.
 */
public abstract class FragmentBaseRefreshBinding extends ViewDataBinding {

    @NonNull
    public static FragmentBaseRefreshBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseRefreshBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot,
            @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding class registered for this
        // layout id.
        return (FragmentBaseRefreshBinding)DataBindingUtil.<FragmentBaseRefreshBinding>inflate(inflater, R.layout.fragment_base_refresh, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBaseRefreshBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied and the view stays
        // unattached.
        return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseRefreshBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentBaseRefreshBinding)DataBindingUtil.<FragmentBaseRefreshBinding>inflate(inflater, R.layout.fragment_base_refresh, null, false, bindingComponent);
    }
    public static FragmentBaseRefreshBinding bind(@android.support.annotation.NonNull View view) {
        // view must have been inflated from fragment_base_refresh, whose layout id selects the
        // binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBaseRefreshBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentBaseRefreshBinding)bind(bindingComponent, view, R.layout.fragment_base_refresh);
    }

    /**
     * The argument order is fixedLayout, frameLayout, linkageLayout, recyclerView, refreshLayout,
     * which is not the order of the view slots.
     */
    protected FragmentBaseRefreshBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout fixedLayout
        , android.widget.FrameLayout frameLayout
        , android.widget.LinearLayout linkageLayout
        , android.support.v7.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fixedLayout = fixedLayout;
        this.frameLayout = frameLayout;
        this.linkageLayout = linkageLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * All five fields are final and are set only once, in the constructor.
     */
    @NonNull
    public final android.widget.LinearLayout fixedLayout;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.LinearLayout linkageLayout;
    /**
     * Only the view is exposed here; its adapter and layout manager are not set.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * Typed as SmartRefreshLayout, so refresh and load-more calls go straight to that library.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
}
