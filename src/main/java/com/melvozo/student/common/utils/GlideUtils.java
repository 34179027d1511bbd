/*
 * Wraps image loading behind one shared instance: plain URL loads go to the com.welritro tools
 * loader, while circle and round-corner loads decode the URL as a bitmap, center-crop it, and hand
 * it to a BitmapImageViewTarget whose setResource wraps it in a RoundedBitmapDrawable before
 * display. Local drawable resources load straight into the view.
 */
package com.melvozo.student.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 图片加载（Glide）：普通、圆形、圆角、本地资源
 */
public class GlideUtils {
    private static final Singleton<GlideUtils> SINGLETON = new Singleton<GlideUtils>() {
        @Override
        protected GlideUtils create() {
            return new GlideUtils();
        }
    };

    public static GlideUtils getInstance() {
        return SINGLETON.get();
    }

    private GlideUtils() {
    }

    /**
     * Passes the ImageView's own context to the tools loader.
     */
    public void loadImage(ImageView imageView, String url) {
        com.welritro.tools.GlideUtils.loadImage(imageView.getContext(), url, imageView);
    }

    /**
     * 加载成圆形图片
     */
    public void LoadContextCircleBitmap(String url, ImageView imageView) {
        // Glide.with on the view's context ties the request to that context's lifecycle; asBitmap
        // makes the target receive a Bitmap, and centerCrop fills the view's size before the shape
        // is applied.
        Glide.with(imageView.getContext())
                .load(url)
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource replaces the target's default of setting the
                        // bitmap directly; setCircular draws a circle sized by the bitmap's
                        // shorter side.
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        drawable.setCircular(true);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * No transformation is applied; the resource loads like any other image, tied to the given
     * context's lifecycle.
     */
    public void LoadContextRes(Context context, @DrawableRes int resId, ImageView imageView) {
        Glide.with(context)
                .load(resId)
                .into(imageView);
    }

    /**
     * 加载成圆角图片，radius为圆角半径（px）
     */
    public void LoadContextRoundBitmap(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        // The radius applies to the cropped bitmap, so 0 leaves square corners.
                        drawable.setCornerRadius(radius);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }
}
