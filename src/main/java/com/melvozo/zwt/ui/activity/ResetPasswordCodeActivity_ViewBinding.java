/*
 * Connects ResetPasswordCodeActivity's annotated fields to its layout views, and routes clicks on
 * the code button, login link and submit button to its onClick. All lookups happen once in the
 * constructor from a single source view; unbind reverses them and may run only once.
 */
package com.melvozo.zwt.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.zwt.R;

public class ResetPasswordCodeActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null here means the bindings were already released.
     */
    private ResetPasswordCodeActivity target;

    /**
     * These hold the three clickable views so unbind can remove their listeners. The submit view
     * has no field in the activity, so this is its only reference.
     */
    private View view2131297318;
    private View view2131296662;
    private View view2131297219;

    /**
     * Uses the window's decor view as the source, so the activity's layout must already be in
     * place.
     */
    @UiThread
    public ResetPasswordCodeActivity_ViewBinding(ResetPasswordCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPasswordCodeActivity_ViewBinding(final ResetPasswordCodeActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an error quoting this description when the id is missing or
        // the view has the wrong type.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        view2131297318 = view;
        // The debounced listener drops a click that follows another too quickly, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lyTip = Utils.findRequiredViewAsType(source, R.id.ly_tip, "field 'lyTip'", LinearLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login, "field 'loginView' and method 'onClick'");
        target.loginView = Utils.castView(view, R.id.login, "field 'loginView'", TextView.class);
        view2131296662 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.hintView = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'hintView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        view2131297219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPasswordCodeActivity target = this.target;
        // Guards against a second unbind, since target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.tvCode = null;
        target.lyTip = null;
        target.tvTip = null;
        target.loginView = null;
        target.hintView = null;

        // Detaching the listeners drops the anonymous classes that still hold the final target
        // reference.
        view2131297318.setOnClickListener(null);
        view2131297318 = null;
        view2131296662.setOnClickListener(null);
        view2131296662 = null;
        view2131297219.setOnClickListener(null);
        view2131297219 = null;
    }
}
