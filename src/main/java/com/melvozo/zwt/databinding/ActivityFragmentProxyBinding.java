/*
 * Gives typed access to the activity_fragment_proxy layout. The inflate overloads inflate it
 * through DataBindingUtil, and bind wraps an existing view. Each uses DataBindingUtil's default
 * component when none is given. The concrete binding supplies frameLayout through the constructor.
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
 * Binding for activity_fragment_proxy: the root FrameLayout frameLayout holds the proxied fragment.
 */
public abstract class ActivityFragmentProxyBinding extends ViewDataBinding {

    @NonNull
    public static ActivityFragmentProxyBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater.inflate; the default binding component
        // is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFragmentProxyBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot,
            @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding class registered for this
        // layout id.
        return (ActivityFragmentProxyBinding)DataBindingUtil.<ActivityFragmentProxyBinding>inflate(inflater, R.layout.activity_fragment_proxy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFragmentProxyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Without a root, the view stays detached and the root's XML layout params are not
        // applied.
        return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFragmentProxyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityFragmentProxyBinding)DataBindingUtil.<ActivityFragmentProxyBinding>inflate(inflater, R.layout.activity_fragment_proxy, null, false, bindingComponent);
    }
    public static ActivityFragmentProxyBinding bind(@android.support.annotation.NonNull View view) {
        // view must have been inflated from activity_fragment_proxy, whose layout id selects the
        // binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFragmentProxyBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityFragmentProxyBinding)bind(bindingComponent, view, R.layout.activity_fragment_proxy);
    }

    protected ActivityFragmentProxyBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout frameLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        // frameLayout is final and is set only here, from the views the concrete binding mapped.
        this.frameLayout = frameLayout;
    }
    @NonNull
    public final android.widget.FrameLayout frameLayout;
}
