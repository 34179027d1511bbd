/*
 * Connects the seven view fields of ZhuanYeAboutAdapter.ViewHolder to the views inside one
 * inflated list row and releases them again. The constructor looks each field up by id and
 * requires it to exist with the named type, so a row layout lacking one of these ids fails as soon
 * as the holder is created.
 */
package com.melvozo.zwt.develop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvozo.zwt.R;

import org.apmem.tools.layouts.FlowLayout;

public class ZhuanYeAboutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZhuanYeAboutAdapter.ViewHolder target;

  @UiThread
  public ZhuanYeAboutAdapter$ViewHolder_ViewBinding(ZhuanYeAboutAdapter.ViewHolder target, View source) {
    this.target = target;

    target.schoolListPortrait = Utils.findRequiredViewAsType(source, R.id.school_list_portrait, "field 'schoolListPortrait'", ImageView.class);
    target.btnSchoolGz = Utils.findRequiredViewAsType(source, R.id.btn_school_gz, "field 'btnSchoolGz'", Button.class);
    target.schoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'schoolName'", TextView.class);
    target.schoolArea = Utils.findRequiredViewAsType(source, R.id.school_area, "field 'schoolArea'", TextView.class);
    target.schoolListFlagSubject = Utils.findRequiredViewAsType(source, R.id.school_list_flag_subject, "field 'schoolListFlagSubject'", TextView.class);
    target.schoolListTag = Utils.findRequiredViewAsType(source, R.id.school_list_tag, "field 'schoolListTag'", FlowLayout.class);
    target.schoolListParent = Utils.findRequiredViewAsType(source, R.id.school_list_parent, "field 'schoolListParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanYeAboutAdapter.ViewHolder target = this.target;
    // Unbinding works once: target is cleared before the fields, so a second call finds null and
    // throws instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.schoolListPortrait = null;
    target.btnSchoolGz = null;
    target.schoolName = null;
    target.schoolArea = null;
    target.schoolListFlagSubject = null;
    target.schoolListTag = null;
    target.schoolListParent = null;
  }
}
