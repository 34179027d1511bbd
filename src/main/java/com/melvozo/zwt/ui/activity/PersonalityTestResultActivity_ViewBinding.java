/*
 * Connects PersonalityTestResultActivity's bound fields to views in its layout and sends taps on
 * the header back container to modeSwitch. The one-argument constructor searches the window's
 * decor view. Each required lookup fails when an id is missing or its view has the wrong type.
 * unbind clears every field and the click listener, and it throws if it is called a second time.
 */
package com.melvozo.zwt.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.zwt.R;

public class PersonalityTestResultActivity_ViewBinding implements Unbinder {
  private PersonalityTestResultActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View headbarLeftBtnContainerView;

  @UiThread
  public PersonalityTestResultActivity_ViewBinding(PersonalityTestResultActivity target) {
    // Uses the whole window as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalityTestResultActivity_ViewBinding(final PersonalityTestResultActivity target, View source) {
    this.target = target;

    View view;
    target.headbar_title = Utils.findRequiredViewAsType(source, R.id.headbar_title, "field 'headbar_title'", TextView.class);
    target.headbarRightBtn = Utils.findRequiredViewAsType(source, R.id.headbar_right_btn, "field 'headbarRightBtn'", ImageView.class);
    // Looked up as a plain View because the field's type is View; the message names both the field
    // and the method that need it.
    view = Utils.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    target.headbar_left_btn_container = view;
    headbarLeftBtnContainerView = view;
    // The debouncing listener collapses rapid repeat taps into one modeSwitch call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.modeSwitch(clicked);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvOneTxt = Utils.findRequiredViewAsType(source, R.id.tv_one_txt, "field 'tvOneTxt'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvTwoTxt = Utils.findRequiredViewAsType(source, R.id.tv_two_txt, "field 'tvTwoTxt'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvThreeTxt = Utils.findRequiredViewAsType(source, R.id.tv_three_txt, "field 'tvThreeTxt'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFourTxt = Utils.findRequiredViewAsType(source, R.id.tv_four_txt, "field 'tvFourTxt'", TextView.class);
    target.headbar_right_text = Utils.findRequiredViewAsType(source, R.id.headbar_right_text, "field 'headbar_right_text'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalityTestResultActivity target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headbar_title = null;
    target.headbarRightBtn = null;
    target.headbar_left_btn_container = null;
    target.tvResult = null;
    target.tvOne = null;
    target.tvOneTxt = null;
    target.tvTwo = null;
    target.tvTwoTxt = null;
    target.tvThree = null;
    target.tvThreeTxt = null;
    target.tvFour = null;
    target.tvFourTxt = null;
    target.headbar_right_text = null;
    target.tvDesc = null;

    // Removing the listener drops its reference to the activity held by the view.
    headbarLeftBtnContainerView.setOnClickListener(null);
    headbarLeftBtnContainerView = null;
  }
}
