/*
 * A dialog with a message and two buttons but no title, stretched to the full screen width each
 * time it is shown. ButterKnife binds its views in onCreate, so the text and click setters work
 * only after the dialog has been created, for example by a first show() or create().
 */
package com.melvozo.zwt.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvozo.student.common.utils.SysUtils;
import com.melvozo.zwt.R;

/**
 * 两个按钮无标题Dialog
 */
public class DialogTwoBtnNoTitle extends Dialog {
    @BindView(R.id.message)
    public TextView message;
    @BindView(R.id.left_btn)
    public TextView left_btn;
    @BindView(R.id.right_btn)
    public TextView right_btn;

    /**
     * Set only by the two-argument constructor.
     */
    private Context context;

    public DialogTwoBtnNoTitle(Context context) {
        super(context);
    }

    public DialogTwoBtnNoTitle(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before ButterKnife.bind, which finds the three fields in
        // it through DialogTwoBtnNoTitle_ViewBinding.
        setContentView(R.layout.dialog_twobtn_view_no_title);
        ButterKnife.bind(this);
    }

    public void setLeft_Ocl(View.OnClickListener onClickListener) {
        left_btn.setOnClickListener(onClickListener);
    }

    public void setRight_Ocl(View.OnClickListener onClickListener) {
        right_btn.setOnClickListener(onClickListener);
    }

    public void setLeft_btn(String button) {
        left_btn.setText(button);
    }

    public void setRight_btn(String button) {
        right_btn.setText(button);
    }

    public void setMessage(String title) {
        message.setText(title);

    }


    @Override
    public void show() {
        // The width is changed after super.show() has built the window content. It replaces the
        // default dialog width with the screen width in pixels from SysUtils.
        super.show();
        //设置宽度为屏宽
        final Window window = getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();

        DisplayMetrics d = SysUtils.getInstance().getDisplayMetrics(); // 获取屏幕尺寸
        wlp.width = d.widthPixels; // 宽度为屏宽
        window.setAttributes(wlp);
    }

}
