/*
 * Shows short, centred toasts built from the ui_toast layout. The toast overloads go through
 * makeText, which reuses one static Toast and gives it a newly inflated view with the new text
 * each time. toastWithCat instead builds a separate Toast and can hide its icon.
 */
package com.melvozo.zwt.ui.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvozo.zwt.R;

public class QToast {
    /**
     * Created with the context of the first makeText call and kept for every later call.
     */
    private static Toast toast;

    public static void toast(Context context, int resId) {
        Toast toast = makeText(context, context.getResources().getText(resId));
        toast.show();
    }

    public static void toast(Context context, CharSequence text) {
        Toast toast = makeText(context, text);
        toast.show();
    }

    public static void toast(Context context, String text) {
        Toast toast = makeText(context, text);
        toast.show();
    }

    public static void toastWithCat(Context context, int resId, boolean withIcon) {
        final CharSequence text = context.getResources().getText(resId);
        toastWithCat(context, text, withIcon);
    }

    public static void toastWithCat(Context context, CharSequence text, boolean withIcon) {
        Toast toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.ui_toast, null);
        toast.setView(rootView);

        // ui_toast must contain views with these platform ids, or the setText call below fails.
        ImageView imageView = rootView.findViewById(android.R.id.icon);
        TextView textView = rootView.findViewById(android.R.id.message);
        textView.setText(text);
        // withIcon false uses GONE, which removes the icon from the layout rather than only hiding
        // it.
        imageView.setVisibility(withIcon ? View.VISIBLE : View.GONE);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static Toast makeText(Context context, CharSequence text) {
        // Only the first call creates the Toast; later calls replace its view, so the reused toast
        // shows the latest text.
        if (toast == null) {
            toast = new Toast(context);
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.ui_toast, null);
        toast.setView(rootView);

        TextView textView = rootView.findViewById(android.R.id.message);
        textView.setText(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        return toast;
    }
}
