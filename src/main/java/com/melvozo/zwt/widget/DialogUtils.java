/*
 * Wraps an AlertDialog that is used as a progress indicator. show() opens it at full screen width
 * with a transparent background, ignores touches outside it, and replaces its content with
 * progress_dialog_view. The title field is looked up from that view during show(), so setTitleText
 * works only after show(). Exceptions in show and dismiss are caught and printed, not thrown.
 */
package com.melvozo.zwt.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melvozo.student.common.utils.SysUtils;
import com.melvozo.zwt.R;

public class DialogUtils {
    private AlertDialog dialog;
    private Context context;
    public  TextView title;

    public DialogUtils(Context context) {
        this.context = context;
        // The dialog is built once here; every show reuses it and inflates a fresh content view.
        dialog = new AlertDialog.Builder(context).create();
    }

    public void dismiss() {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void setTitleText(CharSequence msg){
        title.setText(msg);
    }

    public void show() {
        try {
            dialog.show();
            //设置宽度为屏宽
            DisplayMetrics d = SysUtils.getInstance().getDisplayMetrics(); // 获取屏幕尺寸
            final Window window = dialog.getWindow();
            final WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = d.widthPixels; // 宽度为屏宽
            dialog.getWindow().setAttributes(wlp);

            // Touches outside the dialog do not close it, so only dismiss() or the back key can.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            // The cast needs the constructor's context to be an Activity; any other context throws
            // a ClassCastException, which the catch below prints.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View view = inflater.inflate(R.layout.progress_dialog_view, null);
            title= view.findViewById(R.id.title);
            // Set after show(), so this view replaces whatever content the AlertDialog built for
            // itself.
            dialog.getWindow().setContentView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
