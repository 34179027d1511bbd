/*
 * Connects ZhuanYeIndexActivity's annotated view fields and its modeSwitch click handler to views
 * found under a source view, which is the activity's decor view by default. Each required lookup
 * throws with a message naming the field or method if its id is missing or the view is of the
 * wrong type. The three clickable views are kept in fields so unbind can remove their listeners.
 * unbind then clears every bound field and may run only once.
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

import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.zwt.R;

public class ZhuanYeIndexActivity_ViewBinding implements Unbinder {
  private ZhuanYeIndexActivity target;

  /**
   * These three view fields exist only so unbind can remove the click listeners it set.
   */
  private View view2131296536;

  private View view2131297330;

  private View view2131296539;

  @UiThread
  public ZhuanYeIndexActivity_ViewBinding(ZhuanYeIndexActivity target) {
    // Uses the decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuanYeIndexActivity_ViewBinding(final ZhuanYeIndexActivity target, View source) {
    this.target = target;

    View view;
    target.majorEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'majorEmptyView'", TextView.class);
    target.headbar_title = Utils.findRequiredViewAsType(source, R.id.headbar_title, "field 'headbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    target.headbar_left_btn_container = view;
    view2131296536 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before it resets, then
    // forwards the click to modeSwitch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.modeSwitch(clicked);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.headbar_right_text = Utils.findRequiredViewAsType(source, R.id.headbar_right_text, "field 'headbar_right_text'", TextView.class);
    target.tv_kemu = Utils.findRequiredViewAsType(source, R.id.tv_kemu, "field 'tv_kemu'", TextView.class);
    target.tv_parent = Utils.findRequiredViewAsType(source, R.id.tv_parent, "field 'tv_parent'", TextView.class);
    target.tv_match = Utils.findRequiredViewAsType(source, R.id.tv_match, "field 'tv_match'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_is_match, "field 'tv_is_match' and method 'modeSwitch'");
    // The same view is both a field and a click target, so it is looked up once and then cast.
    target.tv_is_match = Utils.castView(view, R.id.tv_is_match, "field 'tv_is_match'", TextView.class);
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.modeSwitch(clicked);
      }
    });
    target.iv_is_match = Utils.findRequiredViewAsType(source, R.id.iv_is_match, "field 'iv_is_match'", ImageView.class);
    target.majorView = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'majorView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    // The right container has no field; it is looked up only to route clicks to modeSwitch.
    view = Utils.findRequiredView(source, R.id.headbar_right_btn_container, "method 'modeSwitch'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.modeSwitch(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanYeIndexActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.majorEmptyView = null;
    target.headbar_title = null;
    target.headbar_left_btn_container = null;
    target.tvDesc = null;
    target.headbar_right_text = null;
    target.tv_kemu = null;
    target.tv_parent = null;
    target.tv_match = null;
    target.tv_is_match = null;
    target.iv_is_match = null;
    target.majorView = null;
    target.refreshLayout = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
  }
}
