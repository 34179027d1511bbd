/*
 * Builds a bottom menu dialog in code. Callers add titles, a cancel title and a listener, then
 * call showMenu, which reads theme attributes, creates one TextView per item plus a final cancel
 * button, and shows the dialog. Each button's view id encodes its role, so one shared onClick can
 * dismiss the dialog and turn the id back into an item index.
 */
package com.melvozo.zwt.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvozo.zwt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 底部弹出的选项菜单（iOS 风格）：若干选项加一个取消按钮。外观取自当前主题（ActionSheetStyleIOS7）
 */
public class ActionSheet extends Dialog implements View.OnClickListener {
    /**
     * Cancel uses this id and item i uses CANCEL_BUTTON_ID + i + 1, e.g. 101 for the first item,
     * so no item id can equal the cancel id.
     */
    private static final int CANCEL_BUTTON_ID = 100;

    private Context context;
    private List<String> items = new ArrayList<>();
    /**
     * Starts as an empty string, so a sheet whose cancel title is never set still shows a blank
     * cancel button.
     */
    private String cancelTitle = "";
    private MenuItemClickListener itemClickListener;

    public ActionSheet(Context context) {
        super(context, R.style.ActionSheetDialog);
        this.context = context;
    }

    public void setCancelButtonTitle(String title) {
        this.cancelTitle = title;
    }

    /**
     * Null or empty input is ignored; repeated calls keep appending, so duplicate titles appear as
     * separate rows.
     */
    public void addItems(String... titles) {
        if (titles == null || titles.length == 0) return;
        items.addAll(Arrays.asList(titles));
    }

    public void setItemClickListener(MenuItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void showMenu() {
        TypedArray a = context.obtainStyledAttributes(null, R.styleable.ActionSheet, 0, 0);
        Drawable background = a.getDrawable(R.styleable.ActionSheet_asBackground);
        Drawable itemBackground = a.getDrawable(R.styleable.ActionSheet_asItemBackground);
        Drawable cancelBackground = a.getDrawable(R.styleable.ActionSheet_asCancelBackground);
        // If the theme sets no color, item and cancel text both fall back to the same hard-coded
        // ARGB value.
        int itemTextColor = a.getColor(R.styleable.ActionSheet_asItemTextColor, 0xff1e82ff);
        int cancelTextColor = a.getColor(R.styleable.ActionSheet_asCancelTextColor, 0xff1e82ff);
        // Dimensions come back in pixels and are truncated to int; the defaults are 10dp padding,
        // 1dp between items and 10dp above cancel.
        int padding = (int) a.getDimension(R.styleable.ActionSheet_asPadding, dp(10));
        int spacing = (int) a.getDimension(R.styleable.ActionSheet_asItemSpacing, dp(1));
        int cancelMarginTop = (int) a.getDimension(R.styleable.ActionSheet_asCancelMarginTop, dp(10));
        float textSize = a.getDimension(R.styleable.ActionSheet_asTextSize, dp(16));
        a.recycle();

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackground(background);
        panel.setPadding(padding, padding, padding, padding);
        for (int i = 0; i < items.size(); i++) {
            TextView item = createButton(items.get(i), itemTextColor, textSize, itemBackground);
            item.setId(CANCEL_BUTTON_ID + i + 1);
            LinearLayout.LayoutParams params = buttonParams();
            // Only items after the first get the spacing margin, so the first item sits directly
            // under the panel padding.
            if (i > 0) params.topMargin = spacing;
            panel.addView(item, params);
        }
        TextView cancel = createButton(cancelTitle, cancelTextColor, textSize, cancelBackground);
        cancel.setId(CANCEL_BUTTON_ID);
        LinearLayout.LayoutParams params = buttonParams();
        params.topMargin = cancelMarginTop;
        panel.addView(cancel, params);

        setContentView(panel);
        Window window = getWindow();
        // Bottom gravity with full width and wrapped height pins the panel to the bottom edge of
        // the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        show();
    }

    private TextView createButton(String text, int textColor, float textSize, Drawable background) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        button.setGravity(Gravity.CENTER);
        button.setBackground(background);
        button.setOnClickListener(this);
        return button;
    }

    private LinearLayout.LayoutParams buttonParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
    }

    /**
     * Converts dp to pixels using the current display density, truncating the result, e.g. 48dp at
     * density 2.0 gives 96px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then maps the id back to an index: id 103 gives 103 - 100 - 1 = 2, the
        // third item. A cancel tap reports nothing.
        dismiss();
        if (v.getId() != CANCEL_BUTTON_ID && itemClickListener != null) {
            itemClickListener.onItemClick(v.getId() - CANCEL_BUTTON_ID - 1);
        }
    }

    public interface MenuItemClickListener {
        void onItemClick(int itemPosition);
    }
}
