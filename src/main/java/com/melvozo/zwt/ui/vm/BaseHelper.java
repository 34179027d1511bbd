/*
 * Base for screen helpers that hold a data binding weakly and drive its setup. attach stores the
 * binding, init records the activity and its layout inflater and then calls the subclass fetch
 * with the binding, and detach clears the reference. attach must come before init, because init
 * and getBinding dereference the reference field, which stays null until attach runs. getParams
 * turns the JSON string stored under the proxy_params argument key into an object of the requested
 * class.
 */
package com.melvozo.zwt.ui.vm;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.welritro.tools.JsonUtils;

import java.lang.ref.WeakReference;

/**
 * 类似于MVVM的半桥接模式的管理类
 *
 * @see #fetch(Activity, Object)
 * @see #inflate(int)
 */
public abstract class BaseHelper<Binding> {
    /**
     * Held weakly so the helper does not keep the binding alive; get() returns null once it is
     * cleared by detach or collected.
     */
    private WeakReference<Binding> reference = null;
    private Activity activity;
    private LayoutInflater layoutInflater;

    public BaseHelper() {
    }

    /**
     * 注册ViewModel<br>
     *
     * @see #detach()
     */
    public void attach(Binding binding) {
        reference = new WeakReference<>(binding);
    }

    /**
     * 随着Activity的销毁解除注册<br>
     *
     * @see #attach(Object)
     */
    public void detach() {
        if (reference != null) {
            reference.clear();
        }
    }

    public void init(Activity activity) {
        layoutInflater = activity.getLayoutInflater();
        this.activity = activity;
        fetch(activity, reference.get());
    }

    public abstract void fetch(Activity activity, Binding binding);

    public Binding getBinding() {
        return reference.get();
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * 当且仅当init(Activity)被调用后才能用，否则返回null <br>
     * 通过此方法加载布局，
     */
    public <T extends ViewDataBinding> T inflate(@LayoutRes int resource) {
        // Returns null until init has set the inflater. The unchecked cast means the caller
        // chooses the binding type, and a type that does not match the layout fails only where the
        // result is used.
        return layoutInflater != null ? (T) DataBindingUtil.inflate(layoutInflater, resource, null, false) : null;
    }

    /**
     * 获取{@link com.melvozo.zwt.ui.activity.FragmentProxyActivity}传递过来的参数
     */
    public <T> T getParams(Fragment fragment, Class<T> vs) {
        // A null fragment or class, missing arguments, or an absent or empty params string all
        // yield null.
        if (fragment == null || null == vs) return null;
        Bundle arguments = fragment.getArguments();
        if (arguments == null) return null;
        String params = arguments.getString("proxy_params");
        if (!TextUtils.isEmpty(params)) {
            return JsonUtils.toBean(params, vs);
        }
        return null;
    }
}
