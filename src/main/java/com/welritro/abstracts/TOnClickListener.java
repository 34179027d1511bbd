/*
 * Click listener that passes the object given at construction to onClick(View, T). It keeps that
 * reference, so changes made to the object before the click are seen.
 */
package com.welritro.abstracts;

import android.view.View;

/**
 * 携带一个数据对象的点击监听，点击时把构造时传入的对象交给onClick(View, T)
 */
public abstract class TOnClickListener<T> implements View.OnClickListener {

    private T t;

    public TOnClickListener(T t) {
        this.t = t;
    }

    @Override
    public final void onClick(View v) {
        onClick(v, t);
    }

    public abstract void onClick(View v, T t);
}
