/*
 * Fills a FlowLayout with one rounded, padded TextView per tag parsed from a single string,
 * removing any earlier tags first.
 */
package com.melvozo.zwt.develop.helper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.melvozo.student.common.view.auto.AutoFrameLayout;
import com.melvozo.zwt.R;

import org.apmem.tools.layouts.FlowLayout;

public class TagHelper {

    public static void build(Context context, FlowLayout fl_tags, String tags) {
        // Full-width comma, full-width semicolon, ASCII semicolon and space all become commas
        // before splitting, so "a；b c" yields a, b and c. Adjacent separators leave an empty tag
        // between them, and an empty input still yields one empty tag, because split keeps leading
        // and inner empty strings. tags must not be null.
        tags = tags.replaceAll("，", ",");
        tags = tags.replaceAll("；", ",");
        tags = tags.replaceAll(";", ",");
        tags = tags.replaceAll(" ", ",");
        String tag[] = tags.split(",");
        // One drawable object serves as the background of every tag.
        GradientDrawable shape_gradient = new GradientDrawable();
        shape_gradient.setCornerRadius(15);
        shape_gradient.setColor(ContextCompat.getColor(context, R.color.colorDivider));
        fl_tags.removeAllViews();
        for (String item : tag) {
            AutoFrameLayout frameLayout = new AutoFrameLayout(context);
            TextView textView = new TextView(context);
            textView.setBackground(shape_gradient);
            textView.setText(item);
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorDesc));
            // These paddings and the frame padding below are raw pixel values.
            textView.setPadding(12, 8, 12, 8);
            textView.setTextSize(12);
            frameLayout.setPadding(12, 6, 12, 6);
            frameLayout.addView(textView);
            fl_tags.addView(frameLayout);
        }
    }
}
