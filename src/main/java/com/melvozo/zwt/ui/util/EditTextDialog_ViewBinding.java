/*
 * Assigns EditTextDialog's four view fields by id and later clears them; ButterKnife.bind(this) in
 * that dialog finds and uses this class. The one-argument constructor searches the dialog window's
 * decor view. Each lookup requires a view with that id and type. unbind() nulls the fields and may
 * run only once.
 */
package com.melvozo.zwt.ui.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.zwt.R;

public class EditTextDialog_ViewBinding implements Unbinder {
  private EditTextDialog target;

  @UiThread
  public EditTextDialog_ViewBinding(EditTextDialog target) {
    // The decor view is the window's root, so setContentView must already have run for these ids
    // to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTextDialog_ViewBinding(EditTextDialog target, View source) {
    this.target = target;

    target.tv_msg_title = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tv_msg_title'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.content, "field 'editText'", ClearEditText.class);
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", TextView.class);
    target.right_btn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'right_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTextDialog target = this.target;
    // target is cleared before the fields are, so a second call ends up at this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg_title = null;
    target.editText = null;
    target.left_btn = null;
    target.right_btn = null;
  }
}
