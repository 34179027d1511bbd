/*
 * Connects LoginActivity's fields and click handler to views found by id under a root view, and
 * undoes that in unbind. The constructor assigns the nine view fields first, then attaches one
 * debouncing click listener to each of submit, to_reg and to_forgetpwd, all calling
 * target.onClick. unbind may run only once per instance, after construction. It nulls the fields
 * and detaches the listeners, and a second call throws IllegalStateException.
 */
package com.melvozo.zwt.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.zwt.R;
import com.melvozo.zwt.ui.util.InputMethodRelativeLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses null to mean the bindings are already cleared.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listeners it attached.
   */
  private View viewSubmit;
  private View viewToReg;
  private View viewToForgetpwd;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window's decor view, so the layout must already be set, as LoginActivity
    // does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
    // names the field in that error.
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", InputMethodRelativeLayout.class);
    target.iv_login = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'iv_login'", ImageView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", ClearEditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.lyTip = Utils.findRequiredViewAsType(source, R.id.ly_tip, "field 'lyTip'", LinearLayout.class);
    target.rl_reg_forgotpwd = Utils.findRequiredViewAsType(source, R.id.rl_reg_forgotpwd, "field 'rl_reg_forgotpwd'", RelativeLayout.class);
    target.rl_logo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'rl_logo'", RelativeLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    viewSubmit = view;
    // The debouncing listener limits rapid repeat clicks, so a fast double tap on submit does not
    // start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_reg, "method 'onClick'");
    viewToReg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_forgetpwd, "method 'onClick'");
    viewToForgetpwd = view;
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
    LoginActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail fast instead of nulling
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_view = null;
    target.iv_login = null;
    target.et_phone = null;
    target.et_password = null;
    target.tvTip = null;
    target.lyTip = null;
    target.rl_reg_forgotpwd = null;
    target.rl_logo = null;
    target.relativeLayout = null;

    // Removing the listeners drops their hold on the activity, since each one captures target.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewToReg.setOnClickListener(null);
    viewToReg = null;
    viewToForgetpwd.setOnClickListener(null);
    viewToForgetpwd = null;
  }
}
