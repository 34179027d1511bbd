/*
 * Connects QueryZhuanYeOtherActivity to its layout. The constructor finds the six bound views,
 * assigns them to the activity's fields, and attaches debounced click listeners to the header's
 * right and left containers. Both listeners forward to modeSwitch. The two clickable views are
 * kept in fields so unbind can detach their listeners and clear every field.
 */
package com.melvozo.zwt.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.zwt.R;

public class QueryZhuanYeOtherActivity_ViewBinding implements Unbinder {
  private QueryZhuanYeOtherActivity target;

  private View view2131296536;

  private View view2131296540;

  @UiThread
  public QueryZhuanYeOtherActivity_ViewBinding(QueryZhuanYeOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryZhuanYeOtherActivity_ViewBinding(final QueryZhuanYeOtherActivity target,
      View source) {
    this.target = target;

    View view;
    // emptyLayout is bound as a plain View, so no type check is made on it.
    target.emptyLayout = Utils.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.zhuanye_radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.headbar_title, "field 'titleView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.headbar_right_btn, "field 'imageView'", ImageView.class);
    // This one view is both the linearLayout field and a click target. It is looked up once here,
    // then cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.headbar_right_container, "field 'linearLayout' and method 'modeSwitch'");
    target.linearLayout = Utils.castView(view, R.id.headbar_right_container, "field 'linearLayout'", LinearLayout.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'expandableListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.headbar_left_btn_container, "method 'modeSwitch'");
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryZhuanYeOtherActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.radioGroup = null;
    target.titleView = null;
    target.imageView = null;
    target.linearLayout = null;
    target.expandableListView = null;

    // Listeners are removed so the views can no longer call modeSwitch on the activity after
    // unbinding.
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
  }
}
