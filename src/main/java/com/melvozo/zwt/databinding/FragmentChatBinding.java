/*
 * Gives typed access to the fragment_chat layout through the inflate overloads and bind, each
 * using DataBindingUtil's default component when none is given. The concrete binding supplies the
 * single field, text1, a TextSquareView from the parent view library.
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
 * Binding for fragment_chat: text1 shows the speaking state of a chat room.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {

    @NonNull
    public static FragmentChatBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChatBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot,
            @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding class registered for
        // fragment_chat's layout id.
        return (FragmentChatBinding)DataBindingUtil.<FragmentChatBinding>inflate(inflater, R.layout.fragment_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentChatBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout params are not applied.
        return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChatBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentChatBinding)DataBindingUtil.<FragmentChatBinding>inflate(inflater, R.layout.fragment_chat, null, false, bindingComponent);
    }
    public static FragmentChatBinding bind(@android.support.annotation.NonNull View view) {
        // view must have been inflated from fragment_chat, whose layout id selects the binding
        // class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChatBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentChatBinding)bind(bindingComponent, view, R.layout.fragment_chat);
    }

    /**
     * localFieldCount and the view come from the concrete binding; text1 is final and is set only
     * here.
     */
    protected FragmentChatBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.welritro.view.text.TextSquareView text1
    ) {
        super(bindingComponent, root, localFieldCount);
        this.text1 = text1;
    }
    /**
     * Typed as TextSquareView, so that view's own setters are available without a cast.
     */
    @NonNull
    public final com.welritro.view.text.TextSquareView text1;
}
