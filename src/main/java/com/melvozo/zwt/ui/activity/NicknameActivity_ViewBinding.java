/*
 * Wires NicknameActivity to its layout by looking up the nickname field and the submit view by id
 * and storing them on the activity. It attaches click listeners to the submit and skip views that
 * both call the activity's onClick. It keeps those two views so that unbind can detach the
 * listeners and clear the activity's fields. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.melvozo.zwt.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.zwt.R;

public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity target;

  private View view2131297219;

  private View view2131297180;

  @UiThread public NicknameActivity_ViewBinding(NicknameActivity target) {
    // The one-argument form searches the activity window's decor view, which holds the whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public NicknameActivity_ViewBinding(final NicknameActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submitView' and method 'onClick'");
    target.submitView = Utils.castView(view, R.id.submit, "field 'submitView'", TextView.class);
    // The view is kept only so unbind can remove its listener later.
    view2131297219 = view;
    // The debouncing listener filters out rapid repeated taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "method 'onClick'");
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    NicknameActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.submitView = null;

    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
  }
}
