/*
 * Lazily creates one object per holder by double-checked locking. The first getInstance calls
 * newObj under a lock on the holder, and later calls return the stored object without locking.
 */
package com.welritro.abstracts;

/**
 * 单例持有者：首次getInstance时由newObj创建，之后一直返回同一个对象
 */
public abstract class BaseSingleton<T> {

    /**
     * volatile lets threads that read outside the lock see a fully built object.
     */
    private volatile T instance;

    protected abstract T newObj();

    public T getInstance() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = newObj();
                }
            }
        }
        return instance;
    }
}
