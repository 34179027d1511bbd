/*
 * Loads an image from a URL into an ImageView through the shared ImageLoader singleton.
 */
package com.melvozo.zwt.com;

import android.widget.ImageView;

import io.rong.imageloader.core.ImageLoader;

public class BindingUtils {

    //加载图片
    public static void setImageUrl(ImageView imageView, String imageUrl) {
        ImageLoader.getInstance().displayImage(imageUrl, imageView);
    }
}
