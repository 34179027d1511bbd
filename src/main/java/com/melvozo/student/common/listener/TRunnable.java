/*
 * Adds nothing to its superclass; the constructor only passes the value up.
 */
package com.melvozo.student.common.listener;

/**
 * 携带一个参数的Runnable，与 com.welritro.abstracts.TRunnable 相同
 */
public abstract class TRunnable<T> extends com.welritro.abstracts.TRunnable<T> {

    public TRunnable(T t) {
        super(t);
    }
}
