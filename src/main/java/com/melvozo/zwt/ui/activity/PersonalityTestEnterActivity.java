/*
 * Shows the entry screen for the assessment with a title and a back button. The start button opens
 * PersonalityAssessmentActivity if UserCache holds a user, and LoginActivity otherwise. The screen
 * registers on the EventBus in onCreate and finishes when a PesonalityTestSuccessEven is
 * delivered.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvozo.student.common.utils.UserCache;
import com.melvozo.zwt.R;
import com.melvozo.zwt.even.PesonalityTestSuccessEven;
import com.melvozo.zwt.ui.basics.BaseActivity;

import io.rong.eventbus.EventBus;

public class PersonalityTestEnterActivity extends BaseActivity {

  @BindView(R.id.headbar_title) TextView headbar_title;
  @BindView(R.id.headbar_left_btn_container) View headbar_left_btn_container;

  /**
   * Starts as an empty string and is replaced in onCreate by an intent extra, which is null if
   * that extra is absent.
   */
  private String token = "";

  public static void start(Context from, Intent data) {
    Intent intent = new Intent(from, PersonalityTestEnterActivity.class);
    if (data != null) {
      intent.putExtras(data);
    }
    from.startActivity(intent);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_test_enter);

    ButterKnife.bind(this);
    // Registering makes onEventMainThread receive PesonalityTestSuccessEven events posted on the
    // bus.
    EventBus.getDefault().register(this);

    token = getIntent().getStringExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==");

    headbar_title.setText(R.string.title_zhiye_pingce);
  }

  @OnClick({ R.id.headbar_left_btn_container, R.id.start_personality_test })
  public void modeSwitch(View view) {
    switch (view.getId()) {
      case R.id.headbar_left_btn_container:
        finish();
        break;
      case R.id.start_personality_test:
        // Without a cached user the login screen opens instead, and the test is not started from
        // here.
        if (UserCache.getInstance().getUser() == null) {
          LoginActivity.start(getActivity(), null);
          return;
        } else {
          PersonalityAssessmentActivity.start(getActivity(), null);
        }
        break;
    }
  }

  /**
   * The onEventMainThread name asks the bus to deliver the event on the main thread, where finish
   * can run directly.
   */
  public void onEventMainThread(PesonalityTestSuccessEven event) {
    finish();
  }
}
