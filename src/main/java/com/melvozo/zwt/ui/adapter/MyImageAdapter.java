/*
 * Pages through a list of image URLs, one freshly inflated view_photoshow_item per page, with
 * Glide loading each URL into the page's image and a tap on the image finishing the host activity.
 * The view added to the container in instantiateItem is also the key object handed back to the
 * pager, which is what isViewFromObject and destroyItem rely on.
 */
package com.melvozo.zwt.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvozo.zwt.R;

import java.util.ArrayList;

/**
 * 大图浏览：每页一张图片，点击图片关闭页面
 */
public class MyImageAdapter extends PagerAdapter {
    private ArrayList<String> imageUrls;
    private Activity activity;

    public MyImageAdapter(ArrayList<String> imageUrls, Activity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of failing.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(activity, R.layout.view_photoshow_item, null);
        ImageView imageView = view.findViewById(R.id.imageView);
        // Glide.with(activity) ties the load to the activity's lifecycle.
        Glide.with(activity).load(imageUrls.get(position)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
