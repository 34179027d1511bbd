/*
 * Shows one page per ColorPagerType constant in a pager, inflating that constant's layout when a
 * page is requested and removing it when dropped. The inflated view doubles as the page key.
 */
package com.melvozo.zwt.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvozo.zwt.ui.util.ColorPagerType;

public class ColorPagerAdapter extends PagerAdapter {
    private Context mContext;
    public ColorPagerAdapter(Context context) {
        this.mContext = context;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Position indexes the enum in declaration order, and getCount returns the same length, so
        // each requested position stays in range.
        ColorPagerType type = ColorPagerType.values()[position];
        View view = LayoutInflater.from(mContext).inflate(type.getLayoutResId(), container, false);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return ColorPagerType.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
