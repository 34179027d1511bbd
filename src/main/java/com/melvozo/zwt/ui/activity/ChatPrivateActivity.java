package com.melvozo.zwt.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvozo.student.common.module.bean.User;
import com.melvozo.student.common.navigation.NavAttr;
import com.melvozo.student.common.rong.SendMessageCallback;
import com.melvozo.student.common.utils.NavigationUtils;
import com.melvozo.student.common.utils.UserCache;
import com.melvozo.zwt.R;
import com.melvozo.zwt.ui.basics.BaseActivity;
import com.melvozo.zwt.ui.entity.ChatPrivateAttr;
import com.melvozo.zwt.ui.entity.ProblemParams;
import com.melvozo.zwt.ui.fragment.school.SchoolDetailFragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * 会话界面
 */
public class ChatPrivateActivity extends BaseActivity {

  /**
   * These fields are filled by `ButterKnife.bind` in `onCreate` and are null before that.
   */
  @BindView(R.id.teacher_name) TextView teacherView;
  @BindView(R.id.school_name) TextView schoolView;
  @BindView(R.id.headbar_right_text) TextView rightView;

  private User user = null;
  private Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Set in `onCreate` and read later by `onViewClicked`.
   */
  ChatPrivateAttr chatAttr;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chat_private);
    // Must come after `setContentView`, so the ids resolve against this layout.
    ButterKnife.bind(this);

    chatAttr = getIntent().getParcelableExtra("ChatPrivateAttr");
    if (null == chatAttr) {
      finish();
      return;
    }
    user = UserCache.getInstance().getUser();

    teacherView.setText(chatAttr.getTitle());
    // Computed once and used both for the school label and to decide whether the title is
    // clickable.
    boolean schoolEmpty = TextUtils.isEmpty(chatAttr.getSchoolName());
    if (TextUtils.isEmpty(chatAttr.getSchoolId()) || "0".equals(chatAttr.getSchoolId())) {
      schoolView.setVisibility(View.GONE);
    } else {
      schoolView.setText(schoolEmpty ? "" : chatAttr.getSchoolName());
      schoolView.setVisibility(schoolEmpty ? View.GONE : View.VISIBLE);
    }
    // The title is clickable only when a school name exists. Even then, a tap is ignored when the
    // id is empty or "0".
    findViewById(R.id.headbar_title).setClickable(!schoolEmpty);
    if (chatAttr.isHasComProblem()) {
      rightView.setVisibility(View.VISIBLE);
      rightView.setText("常见问题");
      rightView.setEnabled(true);
    } else {
      // `INVISIBLE` keeps the header layout unchanged, and disabling the view blocks taps.
      rightView.setVisibility(View.INVISIBLE);
      rightView.setEnabled(false);
    }
    enterFragment(chatAttr.getTargetId());
    // Captured so the nested callback can load the greeting string from this activity.
    ChatPrivateActivity activity = this;
    // Waits 500 ms before reading the last 10 messages of this conversation.
    handler.postDelayed(() -> {
      try {
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, chatAttr.getTargetId(), -1, 10, new RongIMClient.ResultCallback<List<Message>>() {
          @Override
          public void onSuccess(List<Message> messages) {
            if (messages.size() == 0) {
              TextMessage greeting = TextMessage.obtain(activity.getString(R.string.hint_chat_hello));
              RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, chatAttr.getTargetId(), chatAttr.getTargetId(), new Message.ReceivedStatus(1), greeting, new SendMessageCallback());
            }
          }

          @Override
          public void onError(RongIMClient.ErrorCode errorCode) {
          }
        });
      } catch (Exception e) {
        e.printStackTrace();
      }
    }, 500);
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
    // Clears RongIM's receive-message listener each time the screen goes to the background.
    RongIM.setOnReceiveMessageListener(null);
  }

  @OnClick({ R.id.headbar_left_btn_container, R.id.headbar_title, R.id.headbar_right_text })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.headbar_left_btn_container:
        finish();
        break;
      case R.id.headbar_right_text:
        Intent intent = new Intent(getActivity(), CommonProblemActivity.class);
        // Sends the school id together with the fixed value "1".
        intent.putExtra(ProblemParams.TAG, new ProblemParams(chatAttr.getSchoolId(), "1"));
        startActivity(intent);
        break;
      case R.id.headbar_title:
        // The same check that hides the school label, so a hidden school cannot be opened.
        if (TextUtils.isEmpty(chatAttr.getSchoolId()) || "0".equals(chatAttr.getSchoolId())) {
          break;
        }
        // Only school type 0 opens a detail page; any other type does nothing.
        switch (chatAttr.getSchool_type()) {
          case 0:
            // Opens the school navigation graph at `nav_school_index`, with parameters built from
            // the school id.
            NavigationUtils.toNavigation(getActivity(),
                new NavAttr.Builder().graphRes(R.navigation.nav_school)
                    .navId(R.id.nav_school_index)
                    .params(SchoolDetailFragment.create(chatAttr.getSchoolId())).build());
            break;
          default:
            break;
        }
        break;
    }
  }

  private void enterFragment(String targetId) {
    ConversationFragment conversationFragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
    // The same URI scheme as the chat screen above, with the type fixed to `PRIVATE` and the
    // package name read from the application info.
    Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon().appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
        .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false").appendQueryParameter("targetId", targetId).build();
    conversationFragment.setUri(uri);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }
}
