/*
 * Wraps a piece of text in a SpannableStringBuilder and lets callers chain color, size and bold
 * spans onto it. Each setter returns the same SpanUtils object. build hands back the underlying
 * builder itself, so spans added later still change what it returns.
 */
package com.melvozo.student.common.utils;

import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class SpanUtils {

    private SpannableStringBuilder builder;

    public static SpanUtils from(CharSequence text) {
        return new SpanUtils(text);
    }

    /**
     * Resolves the string resource through the context held by ContextUtils.
     */
    public static SpanUtils from(@StringRes int resId) {
        return from(ContextUtils.getInstance().getContext().getString(resId));
    }

    SpanUtils(CharSequence text) {
            builder = new SpannableStringBuilder(text);
    }

    /**
     * 设置前景色
     *
     * @param color 前景色
     * @param offset 从哪个位置开始
     * @return src
     */
    public SpanUtils setColor(@ColorRes int color, int offset) {
        // Colors from offset to the current end of the text, with no range check. With
        // EXCLUSIVE_EXCLUSIVE, text inserted at either edge of a span does not take on that span.
        builder.setSpan(new ForegroundColorSpan(SysUtils.getInstance().convertColor(color)),
                offset, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 设置前景色
     *
     * @param color 前景色
     * @param start 起始位置
     * @param end 终止位置
     * @return src
     */
    public SpanUtils setColor(@ColorRes int color, int start, int end) {
        // Out-of-range bounds are skipped silently. For example, with text of length 5 and end 6,
        // no span is added and this is still returned.
        if (start >= 0 && end <= builder.length()) {
            builder.setSpan(new ForegroundColorSpan(SysUtils.getInstance().convertColor(color)),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * 设置前景色
     *
     * @param color 前景色
     * @return src
     */
    public SpanUtils setColor(@ColorRes int color) {
        // Covers the whole text, from 0 to its length.
        return setColor(color, 0, builder.length());
    }

    /**
     * 设置字体大小
     *
     * @param size 字体大小
     * @param start 起始位置
     * @param end 终止位置
     * @return src
     */
    public SpanUtils setSize(int size, int start, int end) {
            // AbsoluteSizeSpan(int) takes pixels, and the bounds here are not checked.
            builder.setSpan(new AbsoluteSizeSpan(size), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setBold(int start, int end) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * The builder is returned as-is, and later calls on this SpanUtils keep changing it.
     */
    public SpannableStringBuilder build() {
        return builder;
    }

}
