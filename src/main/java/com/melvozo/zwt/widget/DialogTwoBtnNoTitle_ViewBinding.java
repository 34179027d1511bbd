/*
 * Binds the three TextView fields of DialogTwoBtnNoTitle and clears them again. Each lookup
 * requires the id to exist and the view to be a TextView. unbind nulls the fields and can run only
 * once.
 */
package com.melvozo.zwt.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvozo.zwt.R;

public class DialogTwoBtnNoTitle_ViewBinding implements Unbinder {
  private DialogTwoBtnNoTitle target;

  @UiThread
  public DialogTwoBtnNoTitle_ViewBinding(DialogTwoBtnNoTitle target) {
    // The dialog's decor view is the root that holds the content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogTwoBtnNoTitle_ViewBinding(DialogTwoBtnNoTitle target, View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", TextView.class);
    target.right_btn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'right_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTwoBtnNoTitle target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.left_btn = null;
    target.right_btn = null;
  }
}
