/*
 * Connects ResetPasswordActivity to its layout: the constructor finds the two password boxes and
 * the tip text by id and stores them in the activity's fields. It routes submit-button clicks to
 * the activity's onClick. unbind clears those fields and the submit listener, and it may run only
 * once.
 */
package com.melvozo.zwt.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.zwt.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept so unbind can remove the listener it set on the submit button.
   */
  private View view2131297219;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the root in which every view is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type.
    target.etNewpassword = Utils.findRequiredViewAsType(source, R.id.et_newpassword, "field 'etNewpassword'", EditText.class);
    target.etNewpasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_newpassword_confirm, "field 'etNewpasswordConfirm'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    view2131297219 = view;
    // The debouncing listener drops clicks that come in quick succession, so one tap sends one
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewpassword = null;
    target.etNewpasswordConfirm = null;
    target.tvTip = null;

    // Detaching the listener stops the submit button from reaching the activity after unbind.
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
  }
}
