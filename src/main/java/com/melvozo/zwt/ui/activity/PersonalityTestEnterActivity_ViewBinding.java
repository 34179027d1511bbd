/*
 * Wires PersonalityTestEnterActivity to its layout by setting the title and back-container fields.
 * It attaches click listeners to the back container and the start button that both call
 * modeSwitch. The two clicked views are kept so that unbind can detach their listeners and clear
 * the activity's fields. unbind works once; a second call throws IllegalStateException.
 */
package com.melvozo.zwt.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.zwt.R;

public class PersonalityTestEnterActivity_ViewBinding implements Unbinder {
  private PersonalityTestEnterActivity target;

  private View view2131296536;

  private View view2131297213;

  @UiThread public PersonalityTestEnterActivity_ViewBinding(PersonalityTestEnterActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalityTestEnterActivity_ViewBinding(final PersonalityTestEnterActivity target, View source) {
    this.target = target;

    View view;
    target.headbar_title = Utils.findRequiredViewAsType(source, R.id.headbar_title, "field 'headbar_title'", TextView.class);
    // The back container is both stored on the activity and given a click listener, matching its
    // field plus the @OnClick entry.
    view = Utils.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    target.headbar_left_btn_container = view;
    view2131296536 = view;
    // The debouncing listener filters out rapid repeated taps before modeSwitch sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
    // The start button is only given a listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.start_personality_test, "method 'modeSwitch'");
    view2131297213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    PersonalityTestEnterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running the cleanup again.
    this.target = null;

    target.headbar_title = null;
    target.headbar_left_btn_container = null;

    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
  }
}
