package com.melvozo.zwt.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding type for activity_area. AreaHelper is typed on it but nothing inflates the layout
 * through data binding, so it has no views and no implementation.
 */
public abstract class ActivityAreaBinding extends ViewDataBinding {

    protected ActivityAreaBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
