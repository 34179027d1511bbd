/*
 * Shows a ListView above a submit button in a popup. The caller supplies the submit action through
 * setSubmitClickListener, and nothing here dismisses the popup on submit. Taps on blackview
 * dismiss it, while outside touches do not. setAdapter must come before getItem and addAll, which
 * dereference the stored adapter. Styling and click setters can be used as soon as the popup is
 * constructed.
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
import android.widget.TextView;

import com.melvozo.student.common.R;
import com.melvozo.student.common.view.abslist.adapter.AbsAdapter;

import java.util.List;

//普通列表+提交按钮
public class SubmitListPopupWindow<T> extends PopupWindow {
    private ListView listView;
    private AbsAdapter<T> adapter;
    private TextView submit;

    public SubmitListPopupWindow(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popu_list_submit, null);
        listView = view.findViewById(R.id.listView);
        listView.setBackgroundResource(R.drawable.stroke_gray);
        listView.setDivider(ContextCompat.getDrawable(context, R.color.colorTheme));
        listView.setDividerHeight(2);
        // The submit view is kept so that setSubmitClickListener can attach the caller's listener
        // later.
        submit = view.findViewById(R.id.submit);
        view.findViewById(R.id.blackview).setOnClickListener(v -> dismiss());

        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setTouchable(true);
        this.setOutsideTouchable(false);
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

    /**
     * addAll refreshes the list itself by notifying right after adding, because this class offers
     * no separate notifyDataSetChanged.
     */
    public void addAll(List<T> data) {
        adapter.addCollection(data);
        adapter.notifyDataSetChanged();
    }

    public void setDivider(Drawable divider) {
        // A null divider is ignored, so the theme-colored default stays. Height and background
        // values pass through unchanged.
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

    public void setSubmitClickListener(View.OnClickListener submitlisten) {
        submit.setOnClickListener(submitlisten);
    }
}
