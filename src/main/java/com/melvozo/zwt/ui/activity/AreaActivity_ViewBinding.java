/*
 * Fills `AreaActivity`'s five view fields from a root view by id and clears them again on
 * `unbind`. Each lookup fails at once, naming the field, if the id is missing or the view has
 * another type.
 */
package com.melvozo.zwt.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.zwt.R;
import com.melvozo.zwt.ui.util.SideBar;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class AreaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which is how a second `unbind` call is detected.
   */
  private AreaActivity target;

  @UiThread
  public AreaActivity_ViewBinding(AreaActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaActivity_ViewBinding(AreaActivity target, View source) {
    this.target = target;

    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.clearEditText, "field 'mClearEditText'", ClearEditText.class);
    target.mStickListHeadersListView = Utils.findRequiredViewAsType(source, R.id.stickListHeadersListView, "field 'mStickListHeadersListView'", StickyListHeadersListView.class);
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", SideBar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaActivity target = this.target;
    // A second `unbind` throws `IllegalStateException` instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after `unbind`.
    target.mClearEditText = null;
    target.mStickListHeadersListView = null;
    target.mDialog = null;
    target.mSideBar = null;
    target.mProgressBar = null;
  }
}
