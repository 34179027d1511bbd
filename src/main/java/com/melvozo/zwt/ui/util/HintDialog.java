/*
 * Dialog that shows a message in text1 and closes when text2 is clicked. The layout is built in
 * the constructor, so setHint works right after construction.
 */
package com.melvozo.zwt.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.melvozo.zwt.R;

public class HintDialog extends Dialog {
    private TextView textView = null;

    public HintDialog(Context context) {
        this(context, R.style.MyDialogStyleTop2);
    }

    public HintDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(getContext(), R.layout.dialog_hint, null);
        textView = view.findViewById(R.id.text1);
        // clickListener is already set at this point, because field initializers run after super()
        // and before the rest of this body.
        view.findViewById(R.id.text2).setOnClickListener(clickListener);
        setContentView(view);
    }

    /**
     * Returns this so calls can chain into show(); the overload taking a resource id returns
     * nothing.
     */
    public HintDialog setHint(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
        return this;
    }

    public void setHint(@StringRes int resid) {
        if (textView != null) {
            textView.setText(resid);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

}
