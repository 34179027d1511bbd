/*
 * Sets its layout and finds all four views in the constructor, so every setter and public field is
 * usable as soon as the dialog exists. No code here dismisses the dialog on a button tap, so a
 * listener passed to setLeft_Ocl or setRight_Ocl must close it itself if that is wanted.
 */
package com.melvozo.zwt.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvozo.zwt.R;

/**
 * 带“提示”标题、一段文字和左右两个按钮的对话框
 */
public class DialogTwoBtn extends Dialog {
    public TextView message;
    public TextView tips;
    public TextView left_btn;
    public TextView right_btn;

    public DialogTwoBtn(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_twobtn_view);
        message = findViewById(R.id.message);
        tips = findViewById(R.id.tips);
        left_btn = findViewById(R.id.left_btn);
        right_btn = findViewById(R.id.right_btn);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setTipsVisible(boolean visible) {
        tips.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so the hidden button gives up its space and the
     * remaining layout can reflow.
     */
    public void setLeftBtnVisible(boolean visible) {
        left_btn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLeft_Ocl(View.OnClickListener onClickListener) {
        left_btn.setOnClickListener(onClickListener);
    }

    public void setRight_Ocl(View.OnClickListener onClickListener) {
        right_btn.setOnClickListener(onClickListener);
    }

    public void setRight_btn(String text) {
        right_btn.setText(text);
    }
}
