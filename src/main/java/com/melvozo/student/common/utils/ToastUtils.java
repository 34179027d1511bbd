package com.melvozo.student.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvozo.student.common.R;

public class ToastUtils {

    /**
     * Shared by every makeText call; created with the application context, so no activity is
     * kept, and kept for the class's lifetime.
     */
    private static Toast toast;

    /**
     * toast with the context of resource id.
     *
     * @param textId
     */
    public static void toast(int textId) {
        // Uses the context held by ContextUtils, not one from the caller.
        Context context = ContextUtils.getInstance().getContext();
        toast(context, textId);

    }

    /**
     * toast with the context of resource id.
     *
     * @param context
     * @param textId
     */
    public static void toast(Context context, int textId) {
        // A null context shows nothing.
        if (context != null) {
            CharSequence text = context.getResources().getText(textId);
            makeText(context, text).show();
        }

    }

    /**
     * toast text info.
     *
     * @param context
     * @param text
     */
    public static void toast(Context context, CharSequence text) {

        if (context != null) {
            makeText(context, text).show();
        }
    }

    /**
     * toast text info.
     *
     * @param context
     * @param text
     */
    public static void toast(Context context, String text) {
        if (context != null) {
            makeText(context, text).show();
        }
    }

    /**
     * toast with the context of resource id.
     *
     * @param context
     * @param textId
     */
    public static void toastWithCat(Context context, int textId, boolean isForttune) {
        if (context != null) {
            CharSequence text = context.getResources().getText(textId);
            toastWithCat(context, text, isForttune);
        }

    }

    /**
     * toast text info.
     *
     * @param context
     * @param text
     */
    public static void toastWithCat(Context context, CharSequence text, boolean isForttune) {
        // Builds a fresh Toast each call and needs a non-null context; only the int overload
        // checks for null.
        Toast toast = new Toast(context);
        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout must contain android.R.id.message, or setText fails on a null view.
        View v = inflate.inflate(R.layout.ui_toast, null);
        toast.setView(v);  // set the view.
        ImageView iv = v.findViewById(android.R.id.icon);
        TextView tv = v.findViewById(android.R.id.message);
        tv.setText(text);
        toast.setGravity(Gravity.CENTER, 0, 0); // center let the x,y will be 0
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Returns the shared Toast without showing it; each call inflates a new view, replacing the
     * previous text.
     */
    public static Toast makeText(Context context, CharSequence text) {
        if (toast == null) {
            toast = new Toast(context.getApplicationContext());
        }
        LayoutInflater inflate = (LayoutInflater) context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.ui_toast, null);
        toast.setView(v);  // set the view.
        TextView tv = v.findViewById(android.R.id.message);
        tv.setText(text);
        toast.setGravity(Gravity.CENTER, 0, 0); // center let the x,y will be 0
        toast.setDuration(Toast.LENGTH_SHORT);
        return toast;
    }

}
