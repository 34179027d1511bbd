/*
 * Callback taking a P and returning an R, run by MethodManager.invoke(name, p, rClass), which
 * passes only non-null arguments.
 */
package com.welritro.universal.example;

import android.support.annotation.NonNull;

/**
 * Description: 有参数有返回值方法
 */
public abstract class MethodRP<R, P> extends BaseMethod {

    public MethodRP(String methodName) {
        super(methodName);
    }

    public abstract R execute(@NonNull P p);
}
