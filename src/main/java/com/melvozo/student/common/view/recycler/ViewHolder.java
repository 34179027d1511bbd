/*
 * Adds chainable setters for string resources, gravity, max lines and image resources to the
 * parent holder. Each setter fetches the child through the inherited getView and returns this.
 */
package com.melvozo.student.common.view.recycler;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * RecyclerView通用ViewHolder：在com.welritro的ViewHolder（缓存子view、setText、setVisible、点击）之上
 * 加文字资源、对齐、行数和图片
 */
public class ViewHolder extends com.welritro.view.recycler.ViewHolder {

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * id must name a TextView; textId is a string resource, not a number to display.
     */
    public ViewHolder setText(@IdRes int id, @StringRes int textId) {
        TextView textView = getView(id);
        textView.setText(textId);
        return this;
    }

    /**
     * gravity takes Gravity flags, which may be OR-ed together.
     */
    public ViewHolder setGravity(@IdRes int id, int gravity) {
        TextView textView = getView(id);
        textView.setGravity(gravity);
        return this;
    }

    public ViewHolder setMaxLines(@IdRes int id, int maxLines) {
        TextView textView = getView(id);
        textView.setMaxLines(maxLines);
        return this;
    }

    /**
     * id must name an ImageView.
     */
    public ViewHolder setImageResource(@IdRes int id, @DrawableRes int resId) {
        ImageView imageView = getView(id);
        imageView.setImageResource(resId);
        return this;
    }
}
