/*
 * Builds colored SpannableStrings for TextViews: makeTxt colors one given range, and makeKeyword
 * colors every non-overlapping occurrence of a keyword with the dark_green_color resource. Both
 * resolve colors through ContextCompat from the given context.
 */
package com.melvozo.zwt.ui.util;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.melvozo.zwt.R;

public class TextHelp {

    /**
     * 把text中从start起len个字符标成color
     */
    public static SpannableString makeTxt(Context context, @ColorRes int color, String text, int start, int len) {
        SpannableString spannableString = new SpannableString(text);
        // The span ends at start + len, exclusive, so the range must lie inside text or setSpan
        // throws; for example, start 2 and len 3 colors characters 2 to 4.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)),
                start, start + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 把text中每处出现的keyword高亮
     */
    public static SpannableString makeKeyword(Context context, String text, String keyword) {
        // A null text becomes an empty spannable, so callers always get a non-null result.
        SpannableString spannableString = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return spannableString;
        }
        int color = ContextCompat.getColor(context, R.color.dark_green_color);
        int index = text.indexOf(keyword);
        while (index != -1) {
            spannableString.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the match, so matches don't overlap: "aa" in "aaaa" colors
            // 0–1 and 2–3, not 1–2. Without the empty-keyword return above, an empty keyword would
            // match at the same index forever.
            index = text.indexOf(keyword, index + keyword.length());
        }
        return spannableString;
    }
}
