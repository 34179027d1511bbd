/*
 * Looks up the twelve views PersonalityAssessmentActivity uses by id and stores each one in the
 * matching activity field. It adds no click handlers, since the activity attaches its own
 * listeners in initView. unbind nulls every field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.melvozo.zwt.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvozo.zwt.R;

public class PersonalityAssessmentActivity_ViewBinding implements Unbinder {
  private PersonalityAssessmentActivity target;

  /**
   * The one-argument form searches the activity window's decor view.
   */
  @UiThread public PersonalityAssessmentActivity_ViewBinding(PersonalityAssessmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalityAssessmentActivity_ViewBinding(PersonalityAssessmentActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // requested type.
    target.pb_progress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_answer_a = Utils.findRequiredViewAsType(source, R.id.tv_answer_a, "field 'tv_answer_a'", TextView.class);
    target.tv_answer_b = Utils.findRequiredViewAsType(source, R.id.tv_answer_b, "field 'tv_answer_b'", TextView.class);
    // The back-button field is filled from the R.id.tv_next_question view.
    target.tv_pre_question = Utils.findRequiredViewAsType(source, R.id.tv_next_question, "field 'tv_pre_question'", TextView.class);
    target.all_question = Utils.findRequiredViewAsType(source, R.id.all_question, "field 'all_question'", TextView.class);
    target.cur_question = Utils.findRequiredViewAsType(source, R.id.cur_question, "field 'cur_question'", TextView.class);
    target.tv_test_cancel = Utils.findRequiredViewAsType(source, R.id.tv_test_cancel, "field 'tv_test_cancel'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    // emptyLayout is stored as a plain View with no cast, which matches its declared field type.
    target.emptyLayout = Utils.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.no_net_back = Utils.findRequiredViewAsType(source, R.id.no_net_back, "field 'no_net_back'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    PersonalityAssessmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the guard above.
    this.target = null;

    target.pb_progress = null;
    target.tv_question = null;
    target.tv_answer_a = null;
    target.tv_answer_b = null;
    target.tv_pre_question = null;
    target.all_question = null;
    target.cur_question = null;
    target.tv_test_cancel = null;
    target.rootView = null;
    target.emptyLayout = null;
    target.ll_empty = null;
    target.no_net_back = null;
  }
}
