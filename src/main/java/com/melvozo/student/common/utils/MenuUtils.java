/*
 * Fluent builder that fills a toolbar Menu with items shown as custom action views: either a
 * TextView or an ImageButton inflated from the library's layouts. with clears the menu first, so
 * each chain rebuilds it from scratch. The view reuses the menu id, so click listeners can tell
 * items apart by view id.
 */
package com.melvozo.student.common.utils;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvozo.student.common.R;

public class MenuUtils {

    public static MenuUtils with(Menu menu){
        return new MenuUtils(menu);
    }

    private final Context context;
    private final Menu menu;

    MenuUtils(Menu menu){
        this.menu = menu;
        this.menu.clear();
        // Uses the application context from ContextUtils, so ContextUtils.setContext must already
        // have run.
        context = ContextUtils.getInstance().getContext();
    }

    public MenuUtils addText(@IdRes int menuId, @StringRes int resId,@NonNull View.OnClickListener onClickListener){
        return this.addText(menuId, context.getString(resId), onClickListener);
    }

    public MenuUtils addText(@IdRes int menuId, CharSequence text,@NonNull View.OnClickListener onClickListener){
        // Falls back to colorAccent when no text color is given.
        return this.addText(menuId, text, R.color.colorAccent, onClickListener);
    }

    public MenuUtils addText(@IdRes int menuId, CharSequence text, @ColorRes int textColor,@NonNull View.OnClickListener onClickListener){
        // The title is left blank because the action view set below takes the item's place in the
        // bar.
        final MenuItem item = menu.add(Menu.NONE, menuId, Menu.NONE, "");
        final View v = View.inflate(context, R.layout.menu_text,null);
        final TextView tvText = v.findViewById(R.id.text1);
        // The inflated view gets the menu item's id, so a listener shared by several items can
        // switch on v.getId().
        tvText.setId(menuId);
        tvText.setText(text);
        // The color resource id is passed to SysUtils.convertColor, and the result is applied as
        // the text color.
        tvText.setTextColor(SysUtils.getInstance().convertColor(textColor));
        tvText.setOnClickListener(onClickListener);
        item.setActionView(tvText);
        // Keeps the item in the bar instead of moving it to the overflow menu.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return this;
    }

    public MenuUtils addIcon(@IdRes int menuId, @DrawableRes int imageResId,@NonNull View.OnClickListener onClickListener) {
        final MenuItem item = menu.add(Menu.NONE, menuId, Menu.NONE, "");
        final View v = View.inflate(context, R.layout.menu_image,null);
        final ImageButton button =v.findViewById(R.id.image1);
        button.setId(menuId);
        // Sets the image from a drawable resource id, the same way addText sets text.
        button.setImageResource(imageResId);
        button.setOnClickListener(onClickListener);
        item.setActionView(button);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return this;
    }
}
