/*
 * Binds views from a layout into MineFragment fields and sends taps on seven row views to the
 * fragment's single onClick, then undoes all of it in unbind. The constructor looks up each view
 * by id in source, casts it where the target field has a view type, and keeps the seven clickable
 * views in its own fields so their listeners can be removed later. unbind can run only once per
 * binding, because it clears target and throws if target is already null.
 */
package com.melvozo.zwt.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.zwt.R;
import com.melvozo.zwt.ui.util.ContrastImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks these bindings as
   * already cleared.
   */
  private MineFragment target;

  /**
   * The seven clickable views are kept here only so unbind can remove their listeners; lyKm and
   * lyDq are also fragment fields, while the other five are not.
   */
  private View lyKmView;
  private View lyDqView;
  private View lyExitView;
  private View lyAvatorView;
  private View lyUsernameView;
  private View lySexView;
  private View llNicknameView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes this lookup throw; the quoted text names the field
    // in that error.
    target.userHeaderImg = Utils.findRequiredViewAsType(source, R.id.user_header_img, "field 'userHeaderImg'", ContrastImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.nickNameView = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nickNameView'", TextView.class);
      View view;
      // The view is looked up once, cast for the field, and then given the listener, so the field
      // and the listener refer to the same view.
      view = Utils.findRequiredView(source, R.id.ly_km, "field 'lyKm' and method 'onClick'");
      target.lyKm = Utils.castView(view, R.id.ly_km, "field 'lyKm'", LinearLayout.class);
      lyKmView = view;
      // Butterknife's debouncing listener drops rapid repeat taps and passes the rest to
      // target.onClick, which must tell the rows apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
      target.txtRightKm = Utils.findRequiredViewAsType(source, R.id.txt_right_km, "field 'txtRightKm'", TextView.class);
      target.txtRightDq = Utils.findRequiredViewAsType(source, R.id.txt_right_dq, "field 'txtRightDq'", TextView.class);

      view = Utils.findRequiredView(source, R.id.ly_dq, "field 'lyDq' and method 'onClick'");
      target.lyDq = Utils.castView(view, R.id.ly_dq, "field 'lyDq'", LinearLayout.class);
      lyDqView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });

      target.gaoKaoYears = Utils.findRequiredViewAsType(source, R.id.txt_right_gknf, "field 'gaoKaoYears'", TextView.class);
      target.tv_change_area_arrow = Utils.findRequiredViewAsType(source, R.id.tv_change_area_arrow, "field 'tv_change_area_arrow'", ImageView.class);

    // These five rows get only a listener and no fragment field, and all of them share the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.ly_exit, "method 'onClick'");
    lyExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_avator, "method 'onClick'");
    lyAvatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_username, "method 'onClick'");
    lyUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_sex, "method 'onClick'");
    lySexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onClick'");
    llNicknameView = view;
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
    MineFragment target = this.target;
    // A second unbind call fails here instead of running into null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeaderImg = null;
    target.tvUsername = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.nickNameView = null;
    target.lyKm = null;
    target.txtRightKm = null;
    target.txtRightDq = null;
    target.lyDq = null;
      target.gaoKaoYears = null;
      target.tv_change_area_arrow = null;


    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment; each view field is non-null here because the constructor set all seven.
    lyKmView.setOnClickListener(null);
    lyKmView = null;
    lyDqView.setOnClickListener(null);
    lyDqView = null;
    lyExitView.setOnClickListener(null);
    lyExitView = null;
    lyAvatorView.setOnClickListener(null);
    lyAvatorView = null;
    lyUsernameView.setOnClickListener(null);
    lyUsernameView = null;
    lySexView.setOnClickListener(null);
    lySexView = null;
    llNicknameView.setOnClickListener(null);
    llNicknameView = null;
  }
}
