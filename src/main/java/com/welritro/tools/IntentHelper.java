/*
 * Starts activities for a result: each jump overload reduces a Class or class-name string to a
 * ComponentName, attaches at most one extra through putExtra, and calls startActivityForResult
 * with request code 1001. The Intent overload instead starts an intent the caller built, with a
 * scene transition options bundle. putExtra can also be used alone to add one typed extra to a new
 * or existing intent.
 */
package com.welritro.tools;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * intent启动助手
 */
public class IntentHelper {

    /**
     * 根据Class启动activity
     *
     * @param context 当前Activity
     * @param clazz   目标Activity的Class
     */
    public static void jump(Activity context, Class<?> clazz) {
        jump(context, clazz.getName());
    }

    /**
     * 根据路径启动Activity
     *
     * @param context 当前Activity
     * @param path    目标Activity的全类名
     */
    public static void jump(Activity context, String path) {
        jump(context, path, null, null);
    }

    /**
     * 根据组件名启动组件
     */
    public static void jump(Activity context, ComponentName comp) {
        jump(context, comp, null, null);
    }

    /**
     * 根据Class启动activity
     *
     * @param context 当前Activity
     * @param clazz   目标Activity的Class
     */
    public static void jump(Activity context, Class<?> clazz, String key, Object value) {
        jump(context, clazz.getName(), key, value);
    }

    /**
     * 根据路径启动Activity
     *
     * @param context 当前Activity
     * @param path    目标Activity的全类名
     */
    public static void jump(Activity context, String path, String key, Object value) {
        // ComponentName(Context, String) takes the package from the context, so path must be the
        // full class name of an activity in this application's package.
        jump(context, new ComponentName(context, path), key, value);
    }

    /**
     * 根据组件启动Activity
     *
     * @param context 当前Activity
     * @param comp    目标Activity的ComponentName
     */
    private static void jump(Activity context, ComponentName comp, String key, Object value) {
        Intent intent = putExtra(null, key, value);
        intent.setComponent(comp);
        // Every launch here uses request code 1001, so onActivityResult cannot tell these launches
        // apart by request code.
        context.startActivityForResult(intent, 1001);
    }

    /**
     * 携带数据跳转
     */
    public static void jump(Activity context, Intent targetIntent) {

        List<Pair> pairs = new ArrayList<>();

        // The pair list is empty, so no shared elements are named and the bundle carries only the
        // scene transition setting.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, pairs.toArray(new Pair[pairs.size()]));
        context.startActivityForResult(targetIntent, 1001, options.toBundle());
    }

    /**
     * 给intent添加参数
     */
    public static Intent putExtra(Intent in, String key, Object value) {
        // Passing null creates a fresh intent, which is how the private jump uses this method.
        if (in == null)
            in = new Intent();

        // A null or empty key adds nothing and returns the intent unchanged.
        if (TextUtils.isEmpty(key))
            return in;

        // Each recognised type is cast so that a typed putExtra overload is chosen; any other
        // type, including null, is stored as String.valueOf text, so a null value becomes the
        // string "null".
        if (value instanceof String)
            in.putExtra(key, (String) value);
        else if (value instanceof Integer)
            in.putExtra(key, (Integer) value);
        else if (value instanceof Boolean)
            in.putExtra(key, (Boolean) value);
        else if (value instanceof Float)
            in.putExtra(key, (Float) value);
        else if (value instanceof Long)
            in.putExtra(key, (Long) value);
        else if (value instanceof Parcelable)
            in.putExtra(key, (Parcelable) value);
        else
            in.putExtra(key, String.valueOf(value));

        return in;
    }
}
