/*
 * Keeps a process-wide stack of weak references to activities, filled by pushActivity and read or
 * trimmed by the finish methods, so activities can be closed in groups without this class keeping
 * them alive. Every instance shares the one static stack, and getInstance hands out a single
 * lazily created manager. finishOther, finishAll and finishList skip referents that are collected
 * or already finishing before calling finish.
 */
package com.welritro.tools;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * Description:activity管理器
 *
 */
public class ActivityManager {

    /**
     * Static, so it is shared by every ActivityManager; entries are matched by identity of the
     * WeakReference objects, since WeakReference does not override equals.
     */
    private static final Stack<WeakReference<Activity>> activitys = new Stack<WeakReference<Activity>>();
    private static ActivityManager manager = null;

    /**
     * 进栈
     */
    public void pushActivity(WeakReference<Activity> activity) {
        // Duplicates are not checked, so pushing the same reference twice leaves two entries, and
        // finishThis then removes only the first.
        activitys.push(activity);
    }

    /**
     * 得到单例对象
     */
    public static ActivityManager getInstance() {
        // Creates the manager on the first call and returns that same object afterwards.
        if (manager == null) {
            manager = new ActivityManager();
        }


        return manager;
    }

    /**
     * 得到最后一个Activity
     */
    public Activity lastActivity() {
        // Returns the referent of the most recently pushed entry, or null if it was collected;
        // Vector.lastElement throws NoSuchElementException on an empty stack.
        return activitys.lastElement().get();
    }

    /**
     * Removal matches the exact WeakReference object that was pushed, so callers must pass that
     * same reference; the activity is finished even when it was not on the stack.
     */
    public void finishThis(WeakReference<Activity> activity) {
        if (activitys.contains(activity)) {
            activitys.remove(activity);
        }
        if (!activity.get().isFinishing()) {
            activity.get().finish();
        }
    }

    /**
     * 结束除当前activity以外的所有activity
     */
    public void finishOther(WeakReference<Activity> activity) {
        // Entries are removed through the iterator so the stack is not changed under the loop; the
        // passed reference, collected entries and entries already finishing stay.
        final Iterator<WeakReference<Activity>> iterator = activitys.iterator();
        while (iterator.hasNext()) {
            final WeakReference<Activity> next = iterator.next();
            if (!activity.equals(next) && next.get() != null && !next.get().isFinishing()) {
                next.get().finish();
                iterator.remove();
            }
        }
    }

    /**
     * 结束所有activity
     */
    public void finishAll() {
        // Finishes the activities but leaves their references on the stack; collected ones are
        // skipped.
        for (WeakReference<Activity> activity : activitys) {
            if (activity.get() != null && !activity.get().isFinishing())
                activity.get().finish();
        }
    }

    /**
     * 结束传过来的所有activity
     */
    public void finishList(List<Class<?>> classList) {
        // Matches by exact runtime class through List.contains, so subclasses of a listed class
        // are not finished; finished entries stay on the stack.
        for (WeakReference<Activity> activity : activitys) {
            if (activity.get() == null)
                continue;
            if (!activity.get().isFinishing()) {
                if (classList.contains(activity.get().getClass())) {
                    activity.get().finish();
                }
            }
        }
    }

    /**
     * 获取栈中所有activity
     */
    public List<WeakReference<Activity>> getRunActivity() {
        // Returns the live static stack itself, so changes made by a caller change what the
        // manager holds.
        return activitys;
    }
}
