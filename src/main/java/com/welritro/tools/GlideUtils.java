/*
 * Loads an image from a URL or path into an ImageView through Glide, decoded as a bitmap and
 * scaled with fitCenter so the whole image fits inside the view.
 */
package com.welritro.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载工具类
 */
public class GlideUtils {

    /**
     * 根据图片的url地址加载图片
     */
    public static void loadImage(Context context, String urlPath, ImageView imageView) {
        Glide.with(context)
                .load(urlPath)
                .asBitmap()
                .fitCenter()
                .into(imageView);
    }
}
