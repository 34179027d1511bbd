/*
 * Declares the binding type for the fragment_personal_info layout. It has no view fields and no
 * variables, so callers use it mainly to inflate the layout and reach its root. The inflate and
 * bind overloads without a component use DataBindingUtil's default component, and all overloads
 * cast whatever DataBindingUtil returns for this layout id.
 */
package com.melvozo.zwt.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvozo.zwt.R;

public abstract class FragmentPersonalInfoBinding extends ViewDataBinding {

    @NonNull
    public static FragmentPersonalInfoBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards to the four-argument form with the default component. attachToRoot decides
        // whether the new tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalInfoBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot,
            @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast is checked only at runtime against the object DataBindingUtil builds for
        // fragment_personal_info.
        return (FragmentPersonalInfoBinding)DataBindingUtil.<FragmentPersonalInfoBinding>inflate(inflater, R.layout.fragment_personal_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPersonalInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses no parent and no attachment, so the caller must add the returned root view to a
        // container.
        return (FragmentPersonalInfoBinding)DataBindingUtil.<FragmentPersonalInfoBinding>inflate(inflater, R.layout.fragment_personal_info, null, false, bindingComponent);
    }
    public static FragmentPersonalInfoBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPersonalInfoBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses the layout id so ViewDataBinding can find or create the binding for an already
        // inflated view.
        return (FragmentPersonalInfoBinding)bind(bindingComponent, view, R.layout.fragment_personal_info);
    }

    /**
     * Only passes through the component, root and localFieldCount, because the layout contributes
     * no views to this type.
     */
    protected FragmentPersonalInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
