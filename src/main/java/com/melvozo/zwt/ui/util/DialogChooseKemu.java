/*
 * Takes its theme from the caller and exposes its radio group and two radio buttons as public
 * fields for callers to wire up directly.
 */
package com.melvozo.zwt.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melvozo.zwt.R;

/**
 * 选择科目（文科/理科）的弹窗。控件在 onCreate 中取得，即第一次 show() 之后可用
 */
public class DialogChooseKemu extends Dialog {
    /**
     * Callers set listeners and the checked state on these fields themselves; the dialog attaches
     * no listener of its own.
     */
    public RadioGroup rgTypeWl;
    public RadioButton rbWenke;
    public RadioButton rbLike;

    public DialogChooseKemu(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_kemu);
        rgTypeWl = findViewById(R.id.rg_type_wl);
        rbWenke = findViewById(R.id.rb_wenke);
        rbLike = findViewById(R.id.rb_like);
    }
}
