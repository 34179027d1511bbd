package com.melvozo.student.common.utils;

import com.melvozo.student.common.Config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 单例基类
 */
public abstract class Singleton<T> {
    private final AtomicReference<T> instance = new AtomicReference<T>();

    /**
     * Obtain the one and only instance of the Singleton type.
     */
    public T get() {
        T oldInstance = instance.get();

        if (oldInstance == null) {
            // Config.LOCK is shared by every Singleton, so first-time creation is serialized
            // across all of them.
            synchronized (Config.LOCK) {
                oldInstance = instance.get();

                if (oldInstance == null) {
                    // Re-checked under the lock so create() runs only once.
                    T newInstance = create();
                    instance.set(newInstance);
                    return newInstance;
                } else {
                    return oldInstance;
                }
            }
        } else {
            return oldInstance;
        }
    }

    /**
     * Runs once per holder unless it returns null; a null result is not stored, so the next get()
     * calls it again.
     */
    protected abstract T create();
}
