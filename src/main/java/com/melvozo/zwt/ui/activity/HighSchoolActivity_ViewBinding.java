/*
 * Looks up and assigns the six view fields of HighSchoolActivity, and clears them again. Each
 * field is found by id under the given root view and must exist there with the expected type.
 * unbind sets every field and the stored target to null.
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

public class HighSchoolActivity_ViewBinding implements Unbinder {
  private HighSchoolActivity target;

  @UiThread
  public HighSchoolActivity_ViewBinding(HighSchoolActivity target) {
    // The default root is the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HighSchoolActivity_ViewBinding(HighSchoolActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.clearEditText, "field 'mClearEditText'", ClearEditText.class);
    target.mStickListHeadersListView = Utils.findRequiredViewAsType(source, R.id.stickListHeadersListView, "field 'mStickListHeadersListView'", StickyListHeadersListView.class);
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", SideBar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighSchoolActivity target = this.target;
    // A second unbind throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClearEditText = null;
    target.mStickListHeadersListView = null;
    target.mDialog = null;
    target.mSideBar = null;
    target.mProgressBar = null;
    target.tv_attention = null;
  }
}
