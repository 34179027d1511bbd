/*
 * Holds the one ImageView of view_image and the static ways to create or attach the binding. The
 * inflate overloads end in DataBindingUtil.inflate with R.layout.view_image; they use the default
 * component when none is given and inflate detached when no parent is given. bind wraps an
 * existing view_image root. The protected constructor receives the ImageView from the subclass.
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
 * Binding for view_image: one ImageView, the root itself, used as a banner page.
 */
public abstract class ViewImageBinding extends ViewDataBinding {

    @NonNull
    public static ViewImageBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        // root may be null, in which case there is no parent to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewImageBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot,
            @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ViewImageBinding)DataBindingUtil.<ViewImageBinding>inflate(inflater, R.layout.view_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewImageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewImageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflate: the caller is responsible for adding the returned root to a container.
        return (ViewImageBinding)DataBindingUtil.<ViewImageBinding>inflate(inflater, R.layout.view_image, null, false, bindingComponent);
    }
    public static ViewImageBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewImageBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on view being a view_image root.
        return (ViewImageBinding)bind(bindingComponent, view, R.layout.view_image);
    }

    /**
     * localFieldCount is passed straight to ViewDataBinding.
     */
    protected ViewImageBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image1
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image1 = image1;
    }
    /**
     * This ImageView is also the layout root, so image1 and the binding's root are the same view.
     */
    @NonNull
    public final android.widget.ImageView image1;
}
