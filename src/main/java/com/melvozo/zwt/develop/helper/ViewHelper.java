/*
 * Rebuilds a FlowLayout of school tags from one delimited string, inflating the school_tag layout
 * for each piece.
 */
package com.melvozo.zwt.develop.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvozo.zwt.R;

import org.apmem.tools.layouts.FlowLayout;

public class ViewHelper {

    public static void buildCollegeTag(Context context, LayoutInflater inflater, FlowLayout fl_college_tags, String tags, final String[] names) {
        // Old tags are cleared before the empty check, so null or empty tags leave the layout
        // empty.
        fl_college_tags.removeAllViews();
        if (TextUtils.isEmpty(tags)) {
            return;
        }
        // Uses the same separator rules as TagHelper.build, so adjacent separators still produce
        // an empty tag.
        tags = tags.replaceAll("，", ",");
        tags = tags.replaceAll("；", ",");
        tags = tags.replaceAll(";", ",");
        tags = tags.replaceAll(" ", ",");
        String[] tagArray = tags.split(",");
        for (int i = 0; i < tagArray.length; i++) {
            String tag = tagArray[i];
            // Inflated with the parent so its layout params resolve, but not attached. It is then
            // appended at index -1 with wrap-content size.
            LinearLayout item_layout = (LinearLayout) inflater.inflate(R.layout.school_tag, fl_college_tags, false);
            TextView tv_name = item_layout.findViewById(R.id.tv_name);
            tv_name.setText(tag);
            fl_college_tags.addView(item_layout, -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
