/*
 * Holds the image and text views of item_school and the static entry points that create the
 * binding. Each inflate overload reaches DataBindingUtil.inflate with R.layout.item_school;
 * overloads lacking a component use the default, and those lacking a parent inflate detached. bind
 * attaches a binding to an existing view from that layout.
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
 * Binding for item_school: the school logo and name.
 */
public abstract class ItemSchoolBinding extends ViewDataBinding {

    @NonNull
    public static ItemSchoolBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component; root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSchoolBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot,
            @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemSchoolBinding)DataBindingUtil.<ItemSchoolBinding>inflate(inflater, R.layout.item_school, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSchoolBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSchoolBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Parent null and attachToRoot false: the returned root is not in any ViewGroup until the
        // caller adds it.
        return (ItemSchoolBinding)DataBindingUtil.<ItemSchoolBinding>inflate(inflater, R.layout.item_school, null, false, bindingComponent);
    }
    public static ItemSchoolBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSchoolBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on view being the root of an item_school layout.
        return (ItemSchoolBinding)bind(bindingComponent, view, R.layout.item_school);
    }

    /**
     * The subclass passes the views in the order image, text.
     */
    protected ItemSchoolBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView text
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.text = text;
    }
    /**
     * Final fields, set once by the constructor and read directly by callers.
     */
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView text;
}
