/*
 * Connects MajorActivity's annotated view fields to the views in its layout and sends the clicks
 * on three views to its onClick. The one-argument constructor searches the window's decor view.
 * The two-argument constructor looks up each id under source, casts the view to the field's type,
 * and assigns it into the target. It also attaches a debounced click listener to the match label
 * and to both header button containers, keeping those views in its own fields. unbind clears all
 * of this and can run only once.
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
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.zwt.R;

public class MajorActivity_ViewBinding implements Unbinder {
  private MajorActivity target;

  /**
   * These clickable views are kept so that unbind can remove their listeners.
   */
  private View tvIsMatchView;
  private View headbarLeftBtnContainerView;
  private View headbarRightBtnContainerView;

  @UiThread
  public MajorActivity_ViewBinding(MajorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorActivity_ViewBinding(final MajorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted field name appears in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.headbar_title, "field 'titleView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", AutoLoadListView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
    target.majorView = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'majorView'", TextView.class);
    target.majorEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'majorEmptyView'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tv_kemu = Utils.findRequiredViewAsType(source, R.id.tv_kemu, "field 'tv_kemu'", TextView.class);
    // tv_is_match is both a field and a click target, so it is found once, cast, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_is_match, "field 'tv_is_match' and method 'onClick'");
    target.tv_is_match = Utils.castView(view, R.id.tv_is_match, "field 'tv_is_match'", TextView.class);
    tvIsMatchView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_is_match = Utils.findRequiredViewAsType(source, R.id.iv_is_match, "field 'iv_is_match'", ImageView.class);
    target.tv_parent = Utils.findRequiredViewAsType(source, R.id.tv_parent, "field 'tv_parent'", TextView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numView'", TextView.class);
    target.headbar_right_text = Utils.findRequiredViewAsType(source, R.id.headbar_right_text, "field 'headbar_right_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    headbarLeftBtnContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onClick'");
    headbarRightBtnContainerView = view;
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
    MajorActivity target = this.target;
    // target is set to null below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.listView = null;
    target.msv = null;
    target.majorView = null;
    target.majorEmptyView = null;
    target.tvDesc = null;
    target.tv_kemu = null;
    target.tv_is_match = null;
    target.iv_is_match = null;
    target.tv_parent = null;
    target.numView = null;
    target.headbar_right_text = null;

    // Removing the listeners drops their references to the activity along with the cleared fields.
    tvIsMatchView.setOnClickListener(null);
    tvIsMatchView = null;
    headbarLeftBtnContainerView.setOnClickListener(null);
    headbarLeftBtnContainerView = null;
    headbarRightBtnContainerView.setOnClickListener(null);
    headbarRightBtnContainerView = null;
  }
}
