/*
 * Connects QueryZhuanyeNewActivity to its layout: the constructor finds the title, search box,
 * refresh layout and list by id and stores them in the activity's fields. It routes back-button
 * clicks to the activity's onClick. unbind clears those fields and the click listener, and it may
 * run only once.
 */
package com.melvozo.zwt.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.zwt.R;

public class QueryZhuanyeNewActivity_ViewBinding implements Unbinder {
  private QueryZhuanyeNewActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the back button.
   */
  private View view2131296536;

  @UiThread
  public QueryZhuanyeNewActivity_ViewBinding(QueryZhuanyeNewActivity target) {
    // Uses the window's decor view as the root in which every view is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryZhuanyeNewActivity_ViewBinding(final QueryZhuanyeNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view has a different type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.headbar_title, "field 'titleView'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.query_zy_edit, "field 'editText'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.query_zy_refresh, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.query_zy_listview, "field 'listView'", AutoLoadListView.class);
    view = Utils.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view2131296536 = view;
    // The debouncing listener drops clicks that come in quick succession before calling the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    QueryZhuanyeNewActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.editText = null;
    target.refreshLayout = null;
    target.listView = null;

    // Detaching the listener stops the back button from calling into the activity after unbind.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
  }
}
