/*
 * Shows a single ListView in a popup, styled with a gray stroke and a 2-pixel theme-colored
 * divider. Tapping layout1 or anywhere outside the popup dismisses it. Data calls forward to the
 * AbsAdapter passed to setAdapter, which must be called before getItem, clear, add, addAll,
 * getData or notifyDataSetChanged, since each of these dereferences the stored adapter. Styling
 * and click setters work right after construction because init creates the list.
 */
package com.melvozo.student.common.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melvozo.student.common.R;
import com.melvozo.student.common.view.abslist.adapter.AbsAdapter;

import java.util.List;

public class ListPopupWindow<T> extends PopupWindow {
    private ListView listView;
    private AbsAdapter<T> adapter;

    public ListPopupWindow(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.window_list_com, null);
        listView = view.findViewById(R.id.listView);
        listView.setBackgroundResource(R.drawable.stroke_gray);
        listView.setDivider(ContextCompat.getDrawable(context, R.color.colorTheme));
        listView.setDividerHeight(2);
        //取消按钮
        view.findViewById(R.id.layout1).setOnClickListener(v -> dismiss());

        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setTouchable(true);
        // Unlike CustomPopupWindow and SubmitListPopupWindow, this popup closes on outside
        // touches.
        this.setOutsideTouchable(true);
        this.setContentView(view);
    }

    /* ListView */
    public T getItem(int position) {
        return adapter.getItem(position);
    }

    public void setAdapter(AbsAdapter<T> adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public void clear() {
        adapter.clear();
    }

    public void add(T object) {
        adapter.add(object);
    }

    public void addAll(List<T> data) {
        adapter.addCollection(data);
    }

    public List<T> getData() {
        return adapter.getData();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void setDivider(Drawable divider) {
        // Only a null divider is skipped. The height and background setters pass every value
        // through, so setBackgroundResource(0) removes the gray stroke background.
        if (divider != null) {
            listView.setDivider(divider);
        }

    }

    public void setBackgroundResource(@DrawableRes int background) {
        listView.setBackgroundResource(background);
    }

    public void setDividerHeight(int height) {
        listView.setDividerHeight(height);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClick) {
        listView.setOnItemClickListener(itemClick);
    }

    /**
     * Passing NO_GRAVITY makes x and y offsets from the top-left of the anchor's window.
     */
    public void showAtLocation(View vew, int x, int y) {
        super.showAtLocation(vew, Gravity.NO_GRAVITY, x, y);
    }
}
