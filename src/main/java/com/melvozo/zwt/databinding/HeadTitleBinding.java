/*
 * Declares a binding for the head_title layout with one exposed view, text1, and one bindable
 * string variable, the title. The static inflate and bind overloads delegate with
 * DataBindingUtil's default component when none is given and cast the result for
 * R.layout.head_title. setTitle is abstract, so a subclass decides how a new title reaches mTitle
 * and the view, while getTitle simply returns the stored value.
 */
package com.melvozo.zwt.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvozo.zwt.R;

public abstract class HeadTitleBinding extends ViewDataBinding {

    @NonNull
    public static HeadTitleBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadTitleBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot,
            @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // All inflate overloads that take a parent end here. attachToRoot decides whether the tree
        // joins root.
        return (HeadTitleBinding)DataBindingUtil.<HeadTitleBinding>inflate(inflater, R.layout.head_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeadTitleBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadTitleBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned tree is detached and the caller must add it.
        return (HeadTitleBinding)DataBindingUtil.<HeadTitleBinding>inflate(inflater, R.layout.head_title, null, false, bindingComponent);
    }
    public static HeadTitleBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeadTitleBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Looks up or creates the binding for a view already inflated from head_title, then casts
        // it.
        return (HeadTitleBinding)bind(bindingComponent, view, R.layout.head_title);
    }

    /**
     * Takes the single id'd view text1 in addition to the usual component, root and local field
     * count.
     */
    protected HeadTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView text1
    ) {
        super(bindingComponent, root, localFieldCount);
        this.text1 = text1;
    }
    @NonNull
    public final android.widget.TextView text1;
    @Bindable
    protected String mTitle;

    /**
     * Subclasses implement this setter and decide how the value is stored and applied.
     */
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        // Returns the last stored title, or null if none has been set.
        return mTitle;
    }
}
