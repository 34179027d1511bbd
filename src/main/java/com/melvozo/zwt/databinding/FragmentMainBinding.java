/*
 * Declares a typed binding for the fragment_main layout. It exposes twenty view references as
 * public final fields, filled once by a subclass constructor. Static inflate overloads create the
 * view tree and its binding together, while the bind overloads attach a binding to a tree that is
 * already inflated. Every overload that takes no DataBindingComponent falls through to the one
 * that does, using DataBindingUtil's default component.
 */
package com.melvozo.zwt.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvozo.zwt.R;

public abstract class FragmentMainBinding extends ViewDataBinding {

    /**
     * Uses the default component. With attachToRoot true the new tree is added to root; with
     * false, root only supplies layout parameters.
     */
    @NonNull
    public static FragmentMainBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * All three-argument inflate calls end here. The cast is unchecked at compile time, so a
     * layout that resolves to another binding class would fail at runtime.
     */
    @NonNull
    public static FragmentMainBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot,
            @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMainBinding)DataBindingUtil.<FragmentMainBinding>inflate(inflater, R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent. Layout parameters declared on the layout's root element are
     * therefore not applied until the caller adds the view somewhere.
     */
    @NonNull
    public static FragmentMainBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null root and attachToRoot false, so the returned tree is detached and belongs
        // to the caller.
        return (FragmentMainBinding)DataBindingUtil.<FragmentMainBinding>inflate(inflater, R.layout.fragment_main, null, false, bindingComponent);
    }
    /**
     * Intended for a view already inflated from fragment_main. It uses the default component.
     */
    public static FragmentMainBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding's static bind with this layout id, then casts the result to
        // this type.
        return (FragmentMainBinding)bind(bindingComponent, view, R.layout.fragment_main);
    }

    /**
     * The view parameters are ordered by field name, not by slot. The subclass supplies the
     * mapping, for example dText1 from slot 18 and gridView from slot 19.
     */
    protected FragmentMainBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.design.widget.CoordinatorLayout coordinatorLayout
        , android.widget.TextView dText1
        , android.widget.TextView fText1
        , android.widget.TextView fText2
        , android.widget.TextView fText3
        , android.widget.TextView fText4
        , com.welritro.view.abslist.GridView gridView
        , com.welritro.view.image.RoundedImageView image1
        , com.welritro.view.image.RoundedImageView image2
        , android.widget.TextView kText1
        , android.widget.LinearLayout layout1
        , com.welritro.view.abslist.ListView listView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.TableLayout tabLayout
        , android.widget.TextView text1
        , android.widget.TextView text2
        , android.widget.TextView text5
        , android.widget.TextView text6
        , com.welritro.view.bannerview.ViewFlow viewflow
        , com.welritro.view.bannerview.CircleFlowIndicator viewflowIndic
    ) {
        // localFieldCount is the number of observable fields the subclass tracks. The one subclass
        // shown passes 0.
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.dText1 = dText1;
        this.fText1 = fText1;
        this.fText2 = fText2;
        this.fText3 = fText3;
        this.fText4 = fText4;
        this.gridView = gridView;
        this.image1 = image1;
        this.image2 = image2;
        this.kText1 = kText1;
        this.layout1 = layout1;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.text1 = text1;
        this.text2 = text2;
        this.text5 = text5;
        this.text6 = text6;
        this.viewflow = viewflow;
        this.viewflowIndic = viewflowIndic;
    }
    /**
     * This is the layout's root view, taken from slot 0, which mapBindings reserves for the root.
     */
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.TextView dText1;
    @NonNull
    public final android.widget.TextView fText1;
    @NonNull
    public final android.widget.TextView fText2;
    @NonNull
    public final android.widget.TextView fText3;
    @NonNull
    public final android.widget.TextView fText4;
    @NonNull
    public final com.welritro.view.abslist.GridView gridView;
    @NonNull
    public final com.welritro.view.image.RoundedImageView image1;
    @NonNull
    public final com.welritro.view.image.RoundedImageView image2;
    @NonNull
    public final android.widget.TextView kText1;
    @NonNull
    public final android.widget.LinearLayout layout1;
    @NonNull
    public final com.welritro.view.abslist.ListView listView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TableLayout tabLayout;
    @NonNull
    public final android.widget.TextView text1;
    @NonNull
    public final android.widget.TextView text2;
    @NonNull
    public final android.widget.TextView text5;
    @NonNull
    public final android.widget.TextView text6;
    @NonNull
    public final com.welritro.view.bannerview.ViewFlow viewflow;
    @NonNull
    public final com.welritro.view.bannerview.CircleFlowIndicator viewflowIndic;

}
