/*
 * Keeps one shared list of weak references to open activities so they can be closed singly or all
 * at once. Callers add a reference when an activity starts, and must later pass that same
 * reference object to finish.
 */
package com.melvozo.student.common.utils;

import android.support.v4.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    private final static Singleton<ActivityStack> SINGLETON = new Singleton<ActivityStack>() {
        @Override
        protected ActivityStack create() {
            return new ActivityStack();
        }
    };

    public static ActivityStack get(){
        return SINGLETON.get();
    }

    private final List<WeakReference<FragmentActivity>> stack = new ArrayList<>();

    private ActivityStack(){

    }

    public void add(WeakReference<FragmentActivity> value){
        stack.add(value);
    }

    public void finish(WeakReference<FragmentActivity> value) {
        // WeakReference does not override equals, so only the exact object passed to add matches.
        // An activity that is already finishing or already collected is just dropped from the
        // list.
        if (value != null && stack.contains(value)) {
            stack.remove(value);
            if (value.get() != null && !value.get().isFinishing()) {
                value.get().finish();
            }
        }
    }

    public void finishAll() {
        // finish() removes the entry, so walk from the end
        for (int i = stack.size() - 1; i >= 0; i--) {
            finish(stack.get(i));
        }
    }
}
