/*
 * Builds a GradientDrawable background from radius and stroke values held on one shared instance.
 * The values persist between uses, so each chain should start with reset, e.g.
 * reset().setRadius(8).intoView(v); without reset, a stroke set earlier carries over.
 */
package com.melvozo.student.common.utils;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * 给view设置形状背景：reset后设置圆角、描边，intoView生成GradientDrawable设为背景
 */
public class ShapeUtils {
    private static final Singleton<ShapeUtils> SINGLETON = new Singleton<ShapeUtils>() {
        @Override
        protected ShapeUtils create() {
            return new ShapeUtils();
        }
    };

    private int radius;
    private int strokeWidth;
    private int strokeColor;

    public static ShapeUtils getInstance() {
        return SINGLETON.get();
    }

    private ShapeUtils() {
    }

    public ShapeUtils reset() {
        radius = 0;
        strokeWidth = 0;
        strokeColor = 0;
        return this;
    }

    public ShapeUtils setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    /**
     * color is a color resource id, resolved in intoView against the view's context.
     */
    public ShapeUtils setStroke(int width, @ColorRes int color) {
        this.strokeWidth = width;
        this.strokeColor = color;
        return this;
    }

    public void intoView(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        // Width 0 means no stroke, which also skips resolving strokeColor as a resource.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, ContextCompat.getColor(view.getContext(), strokeColor));
        }
        view.setBackground(drawable);
    }
}
