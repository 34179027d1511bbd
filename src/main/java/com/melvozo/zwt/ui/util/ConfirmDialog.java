/*
 * Inflates a fixed layout in the constructor and keeps its hint view and both button views, so the
 * text setters work right away, before or after show. The listeners are read only at click time,
 * so one set later still applies; with no listener set, a tap just closes the dialog.
 */
package com.melvozo.zwt.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvozo.zwt.R;

/**
 * 提示文字加“取消”“确定”两个按钮的对话框，点任一按钮先关闭再回调
 */
public class ConfirmDialog extends Dialog {
    private TextView hintView;
    private TextView cancelView;
    private TextView confirmView;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.MyDialogStyleTop2);
        View view = View.inflate(getContext(), R.layout.dialog_confirm, null);
        hintView = view.findViewById(R.id.confirm_hint);
        cancelView = view.findViewById(R.id.confirm_cancel);
        confirmView = view.findViewById(R.id.confirm_ok);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so a listener that reopens or replaces this
                // dialog runs after it has already closed.
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
        setContentView(view);
    }

    /**
     * Each text setter writes straight to its view and can be called again; the last call wins.
     */
    public void setHint(String hint) {
        hintView.setText(hint);
    }

    public void setCancel(String cancel) {
        cancelView.setText(cancel);
    }

    public void setConfirm(String confirm) {
        confirmView.setText(confirm);
    }

    /**
     * Passing null clears the listener, after which the button only dismisses the dialog.
     */
    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
