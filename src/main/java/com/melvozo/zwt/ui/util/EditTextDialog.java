/*
 * Dialog with a title, a clearable text field and two buttons, laid out from dialog_edittext and
 * stretched to the screen width when shown. onCreate sets the layout and binds the four view
 * fields through ButterKnife. Until it runs, those fields are null, so the text, hint and listener
 * setters must be called after it. getEditText reads the field back and returns an empty string
 * while the field is unbound.
 */
package com.melvozo.zwt.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.zwt.R;

public class EditTextDialog extends Dialog {
    private Context mContext;
    private Unbinder bind = null;
    @BindView(R.id.tv_msg_title)
    TextView tv_msg_title;
    @BindView(R.id.content)
    ClearEditText editText;
    @BindView(R.id.left_btn)
    TextView left_btn;
    @BindView(R.id.right_btn)
    TextView right_btn;

    public EditTextDialog(Context context) {
        super(context, R.style.MyDialogStyleTop2);
        mContext = context;

    }

    /**
     * Uses the platform's default dialog theme instead of MyDialogStyleTop2, together with the
     * given cancel behaviour.
     */
    protected EditTextDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }
    public EditTextDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }
    public void setLeft_Ocl(View.OnClickListener left_OCL) {
        left_btn.setOnClickListener(left_OCL);
    }

    public void setLeft_btn(String left_Text) {
        left_btn.setText(left_Text);
    }

    public void setMsgTitle(String msgTitle) {
        tv_msg_title.setText(msgTitle);
    }

    public void setRight_Ocl(View.OnClickListener right_OCL) {
        right_btn.setOnClickListener(right_OCL);
    }

    public void setRight_btn(String right_Text) {
        right_btn.setText(right_Text);
    }

    /**
     * Fills the field with text and focuses it; setShowHint does the same but sets a hint instead.
     */
    public void setShow(String text, String leftText, String rightText) {
        editText.setText(text);
        editText.requestFocus();
        left_btn.setText(leftText);
        right_btn.setText(rightText);
    }


    public void setShowHint(String hint, String leftText, String rightText) {
        editText.setHint(hint);
        editText.requestFocus();
        left_btn.setText(leftText);
        right_btn.setText(rightText);
    }

    /**
     * The left button only dismisses the dialog, and the right button gets the caller's listener.
     */
    public void setListener(View.OnClickListener onClickListener) {
        setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        },onClickListener);
    }

    public void setListener(View.OnClickListener onClickListener_left,View.OnClickListener onClickListener_right) {
        left_btn.setOnClickListener(onClickListener_left);
        right_btn.setOnClickListener(onClickListener_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edittext);
        // ButterKnife looks up the views set just above, so this call must come after
        // setContentView.
        bind = ButterKnife.bind(this);//绑定控件
        editText.requestFocus();
    }

    /**
     * Example: before onCreate, editText is null and this returns "".
     */
    public String getEditText() {
        return editText == null ? "" : editText.getText().toString();
    }


    @Override
    public void show() {
        // The width is set after super.show() has prepared the window, and the height keeps
        // whatever the window already had.
        super.show();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();// 获取分辨率
        int subBottomWidth = dm.widthPixels;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = subBottomWidth;
        getWindow().setAttributes(lp);
    }
}
