/*
 * Wraps an AlertDialog that shows the progress_dialog_view layout across the full screen width on
 * a transparent background, with a title that can be changed. The constructor only creates the
 * dialog. show() displays it, then sizes the window, inflates the layout and keeps its title view.
 * Because of that, setTitleText works only after show() has run. dismiss() closes the dialog only
 * while it is showing.
 */
package com.melvozo.zwt.ui.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melvozo.zwt.R;

public class DialogUtils {
    private AlertDialog dialog;
    private Context context;
    /**
     * Null until show() inflates the layout, and each later show() replaces it with the new
     * layout's view.
     */
    public TextView title;

    public DialogUtils(Context context) {
        this.context = context;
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

    public void setTitleText(CharSequence title) {
        this.title.setText(title);
    }

    public void show() {
        try {

            // The width and content are applied after the dialog is shown, and the width is the
            // screen's full pixel width.
            dialog.show();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int subBottomWidth = dm.widthPixels;
            WindowManager.LayoutParams lp = dialog.getWindow()
                    .getAttributes();
            lp.width = subBottomWidth;
            dialog.getWindow().setAttributes(lp);
            dialog.setCanceledOnTouchOutside(false);
            // Colour value 0 is fully transparent, so only the inflated layout is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // The cast needs an Activity context; any other context throws here, and the catch
            // just prints the exception.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View view = inflater.inflate(R.layout.progress_dialog_view, null);
            title = view.findViewById(R.id.title);
            dialog.getWindow().setContentView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
