/*
 * Data-binding adapters that route image attributes to GlideUtils and format comment times, plus
 * helpers that set or clear a TextView's right-hand compound drawable.
 */
package com.melvozo.student.common.utils;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

public class BindingUtils {
    @BindingAdapter("imageUrl")
    public static void imageUrl(ImageView imageView, String url) {
        GlideUtils.getInstance().loadImage(imageView, url);
    }

    @BindingAdapter("roundImageUrl")
    public static void roundImageUrl(ImageView imageView, String url) {
        GlideUtils.getInstance().LoadContextCircleBitmap(url, imageView);
    }

    @BindingAdapter("localImage")
    public static void localImage(ImageView imageView, @DrawableRes int resId) {
        GlideUtils.getInstance().LoadContextRes(imageView.getContext(), resId, imageView);
    }

    /**
     * Views that set both imageUrl and radius bind to this overload instead of the
     * single-attribute one.
     */
    @BindingAdapter({"imageUrl", "radius"})
    public static void imageUrl(ImageView imageView, String url, int radius) {
        GlideUtils.getInstance().LoadContextRoundBitmap(imageView.getContext(), url, imageView, radius);
    }

    @BindingAdapter("commentTime")
    public static void commentTime(TextView textView, long time) {
        textView.setText(TimeUtils.intervalStr(time));
    }


    /**
     * 根据图片Id改变TextView drawableRight的值（值为0时清空）
     */
    public static void setTextDrawable(@NonNull TextView textView, @DrawableRes int resId) {
        // A resource id of 0 clears the drawable. Any other id is loaded with ContextCompat.
        if (resId == 0) {
            setTextDrawable(textView, null);
        } else {
            setTextDrawable(textView, ContextCompat.getDrawable(textView.getContext(), resId));
        }
    }

    /**
     * 根据Drawable改变TextView drawableRight的值
     */
    public static void setTextDrawable(@NonNull TextView textView, @Nullable Drawable drawable) {
        if (drawable != null) {
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized
            // to its minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // Only the right slot is used. The left, top and bottom drawables are replaced with null
        // as well.
        textView.setCompoundDrawables(null, null, drawable, null);
    }
}
