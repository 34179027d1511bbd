/*
 * Runnable that passes the object given at construction to run(T). run() is final, so subclasses
 * implement only run(T).
 */
package com.welritro.abstracts;

/**
 * 携带一个参数的Runnable，run时把构造时传入的对象交给run(T)
 */
public abstract class TRunnable<T> implements Runnable {

    private T t;

    public TRunnable(T t) {
        this.t = t;
    }

    @Override
    public final void run() {
        run(t);
    }

    public abstract void run(T t);
}
