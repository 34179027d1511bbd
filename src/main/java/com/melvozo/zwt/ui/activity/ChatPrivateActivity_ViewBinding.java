/*
 * Connects a ChatPrivateActivity to its views. The constructor fills three of the activity's view
 * fields and sets debounced click listeners, keeping its own references to the three clicked views
 * so that unbind can clear their listeners. It must run after the layout is set, since every
 * lookup is required and fails when the id is absent. unbind may run only once.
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

/**
 * Binds teacher_name, school_name and headbar_right_text, and routes clicks on
 * headbar_left_btn_container, headbar_title and headbar_right_text to
 * ChatPrivateActivity.onViewClicked. unbind undoes all of it.
 */
public class ChatPrivateActivity_ViewBinding implements Unbinder {
  private ChatPrivateActivity target;

  private View rightView;
  private View backView;
  private View titleView;

  @UiThread
  public ChatPrivateActivity_ViewBinding(ChatPrivateActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatPrivateActivity_ViewBinding(final ChatPrivateActivity target, View source) {
    this.target = target;
    target.teacherView = Utils.findRequiredViewAsType(source, R.id.teacher_name,
        "field 'teacherView'", TextView.class);
    target.schoolView = Utils.findRequiredViewAsType(source, R.id.school_name,
        "field 'schoolView'", TextView.class);
    // headbar_right_text is both a field and a click target, so it is found once, cast to TextView
    // for the field, and the same view gets the listener.
    View view = Utils.findRequiredView(source, R.id.headbar_right_text,
        "field 'rightView' and method 'onViewClicked'");
    target.rightView = Utils.castView(view, R.id.headbar_right_text,
        "field 'rightView'", TextView.class);
    rightView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headbar_left_btn_container,
        "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headbar_title,
        "method 'onViewClicked'");
    titleView = view;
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
    ChatPrivateActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacherView = null;
    target.schoolView = null;
    target.rightView = null;

    // The listeners are removed through the stored references so that the views no longer hold the
    // activity through the anonymous listeners.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
