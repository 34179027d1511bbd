/*
 * Holds the four views of the item_news layout and offers static ways to create the binding. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.item_news; overloads without a
 * component use the default one, and those without a parent inflate detached. bind wraps a view
 * already inflated from that layout. The concrete subclass fills the view fields through the
 * protected constructor.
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
 * Binding for item_news: title, sender, date and the unread dot.
 */
public abstract class ItemNewsBinding extends ViewDataBinding {

    @NonNull
    public static ItemNewsBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNewsBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot,
            @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemNewsBinding)DataBindingUtil.<ItemNewsBinding>inflate(inflater, R.layout.item_news, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNewsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNewsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false, so the returned root belongs to no ViewGroup until the
        // caller adds it.
        return (ItemNewsBinding)DataBindingUtil.<ItemNewsBinding>inflate(inflater, R.layout.item_news, null, false, bindingComponent);
    }
    public static ItemNewsBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewsBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on view being the root of an item_news layout.
        return (ItemNewsBinding)bind(bindingComponent, view, R.layout.item_news);
    }

    /**
     * localFieldCount goes straight to ViewDataBinding; the views arrive in the order img, text1,
     * text2, text3.
     */
    protected ItemNewsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView img
        , android.widget.TextView text1
        , android.widget.TextView text2
        , android.widget.TextView text3
    ) {
        super(bindingComponent, root, localFieldCount);
        this.img = img;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }
    /**
     * Final and set once in the constructor, so callers read the views directly after inflate or
     * bind.
     */
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final android.widget.TextView text1;
    @NonNull
    public final android.widget.TextView text2;
    @NonNull
    public final android.widget.TextView text3;
}
