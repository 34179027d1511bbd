/*
 * Builds an AlertDialog from settings kept in the fragment's argument Bundle. with creates the
 * fragment in message mode, and the chained setters write into that Bundle. onCreateDialog reads
 * the Bundle back to choose between a loading view and a message with an optional button. Because
 * the settings live in arguments, they can be read again when the dialog is recreated.
 */
package com.melvozo.student.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.melvozo.student.common.R;

/**
 * 简单对话框：消息框（可带确定按钮）或加载框。
 * SimpleDialog.with(activity).message("...").positive().show();
 * SimpleDialog.with(activity).loading().show();
 */
public class SimpleDialog extends DialogFragment {
    private static final String MODE = "mode";
    private static final String MESSAGE = "message";
    private static final String POSITIVE = "positive";

    private FragmentActivity activity;

    public static SimpleDialog with(FragmentActivity activity) {
        SimpleDialog dialog = new SimpleDialog();
        // The activity is kept only in a field for show, not in the arguments.
        dialog.activity = activity;
        Bundle args = new Bundle();
        args.putString(MODE, DialogMode.MESSAGE.name());
        dialog.setArguments(args);
        return dialog;
    }

    public SimpleDialog message(String message) {
        // Relies on with having set the arguments; an instance made any other way has none, and
        // this throws NullPointerException.
        getArguments().putString(MESSAGE, message);
        return this;
    }

    /**
     * 加一个“确定”按钮，点击关闭对话框
     */
    public SimpleDialog positive() {
        getArguments().putBoolean(POSITIVE, true);
        return this;
    }

    public SimpleDialog loading() {
        getArguments().putString(MODE, DialogMode.LOADING.name());
        return this;
    }

    public void show() {
        show(activity.getSupportFragmentManager(), "SimpleDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Loading mode ignores any message or positive flag that was set.
        if (DialogMode.LOADING.name().equals(args.getString(MODE))) {
            View view = View.inflate(getActivity(), R.layout.dialog_loading, null);
            builder.setView(view);
        } else {
            builder.setMessage(args.getString(MESSAGE));
            if (args.getBoolean(POSITIVE)) {
                // A null listener still closes the dialog on click, since AlertDialog dismisses
                // after a button press.
                builder.setPositiveButton(R.string.dialog_positive, null);
            }
        }
        return builder.create();
    }
}
