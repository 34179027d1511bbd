/*
 * Connects PhotoShowActivity to its layout. The constructor finds the pager and counter views and
 * sets the two fields, then attaches debounced click listeners to the back and save views that
 * forward to onViewClicked. The clicked views are kept in fields so unbind can later detach their
 * listeners.
 */
package com.melvozo.zwt.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.zwt.R;

public class PhotoShowActivity_ViewBinding implements Unbinder {
  private PhotoShowActivity target;

  private View view2131296534;

  private View view2131297115;

  @UiThread
  public PhotoShowActivity_ViewBinding(PhotoShowActivity target) {
    // Uses the window's decor view as the root that every lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoShowActivity_ViewBinding(final PhotoShowActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.sizeHint = Utils.findRequiredViewAsType(source, R.id.size_hint, "field 'sizeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headbar_backup, "method 'onViewClicked'");
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoShowActivity target = this.target;
    // A second unbind call throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.sizeHint = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // back into the activity.
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
  }
}
