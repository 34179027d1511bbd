/*
 * Declares a typed binding for the head_message layout. It exposes two parallel groups of views,
 * one prefixed system and one prefixed push, each with a container, image, title text, time and
 * message count. The inflate overloads create the tree and binding together; the bind overloads
 * wrap a tree already inflated from head_message. Overloads without a DataBindingComponent pass
 * DataBindingUtil's default component to their four- or two-argument counterparts.
 */
package com.melvozo.zwt.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvozo.zwt.R;

public abstract class HeadMessageBinding extends ViewDataBinding {

    /**
     * With attachToRoot true, the inflated tree becomes a child of root; otherwise root only
     * provides layout parameters.
     */
    @NonNull
    public static HeadMessageBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadMessageBinding inflate(
            @android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup root,
            boolean attachToRoot,
            @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // All inflate paths that take a parent end here and cast the result for
        // R.layout.head_message.
        return (HeadMessageBinding)DataBindingUtil.<HeadMessageBinding>inflate(inflater, R.layout.head_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeadMessageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form, which inflates with no parent.
        return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadMessageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing a null root means the layout's root layout parameters are not applied until the
        // view is added to a container.
        return (HeadMessageBinding)DataBindingUtil.<HeadMessageBinding>inflate(inflater, R.layout.head_message, null, false, bindingComponent);
    }
    public static HeadMessageBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeadMessageBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // ViewDataBinding's bind resolves the binding for the view under this layout id. The cast
        // then narrows it to this type.
        return (HeadMessageBinding)bind(bindingComponent, view, R.layout.head_message);
    }

    /**
     * The parameters list the push group first, then the system group, each sorted by name. The
     * subclass maps them from non-contiguous slots.
     */
    protected HeadMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.welritro.view.image.RoundedImageView pushImage
        , android.widget.TextView pushMsgCount
        , android.widget.RelativeLayout pushRl
        , android.widget.TextView pushText
        , android.widget.TextView pushTime
        , com.welritro.view.image.RoundedImageView systemImage
        , android.widget.TextView systemMsgCount
        , android.widget.RelativeLayout systemRl
        , android.widget.TextView systemText
        , android.widget.TextView systemTime
    ) {
        // localFieldCount is the number of observable fields to track, and the one subclass shown
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.pushImage = pushImage;
        this.pushMsgCount = pushMsgCount;
        this.pushRl = pushRl;
        this.pushText = pushText;
        this.pushTime = pushTime;
        this.systemImage = systemImage;
        this.systemMsgCount = systemMsgCount;
        this.systemRl = systemRl;
        this.systemText = systemText;
        this.systemTime = systemTime;
    }
    /**
     * The push and system groups have the same shape, so the fields are paired by suffix: Image,
     * MsgCount, Rl, Text and Time.
     */
    @NonNull
    public final com.welritro.view.image.RoundedImageView pushImage;
    @NonNull
    public final android.widget.TextView pushMsgCount;
    @NonNull
    public final android.widget.RelativeLayout pushRl;
    @NonNull
    public final android.widget.TextView pushText;
    @NonNull
    public final android.widget.TextView pushTime;
    @NonNull
    public final com.welritro.view.image.RoundedImageView systemImage;
    @NonNull
    public final android.widget.TextView systemMsgCount;
    @NonNull
    public final android.widget.RelativeLayout systemRl;
    @NonNull
    public final android.widget.TextView systemText;
    @NonNull
    public final android.widget.TextView systemTime;

}
