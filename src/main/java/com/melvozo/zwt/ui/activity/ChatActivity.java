package com.melvozo.zwt.ui.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.welritro.db.SharedUtils;
import com.melvozo.zwt.R;
import com.melvozo.zwt.listener.OnRefTeaListener;
import com.melvozo.zwt.ui.basics.BaseBarActivity;
import com.melvozo.zwt.ui.entity.ChatAttr;
import com.melvozo.zwt.ui.entity.Teacher;
import com.melvozo.zwt.ui.m.ReqUser;
import com.melvozo.zwt.ui.util.ConfirmDialog;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class ChatActivity extends BaseBarActivity {

  /**
   * The name of the store that records which targets have already shown the teacher dialog.
   */
  private static final String CHAT_CACHE = "chat_cache";

  private ChatAttr chatAttr = null;
  private SharedUtils sharedUtils = null;
  private ConfirmDialog confirmDialog = null;
  /**
   * A main-thread handler, so the delayed history check runs on the UI thread and `onDestroy` can
   * cancel it.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void init() {
    chatAttr = getIntent().getParcelableExtra("ChatAttr");
    if (null == chatAttr) {
      finish();
      // Returning here keeps the code below from reading a null `chatAttr`.
      return;
    }
    setTitle(chatAttr.getTitle());
    sharedUtils = SharedUtils.getInstance(getActivity(), CHAT_CACHE);
    initFragment(Conversation.ConversationType.PRIVATE, chatAttr.getTargetId());
    initChatPrivate();
  }

  private void initChatPrivate() {
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        try {
          RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, chatAttr.getTargetId(), -1, 10, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
              // Exactly one message in the history leads to neither branch.
              if (messages.size() == 0) {
                TextMessage greeting = TextMessage.obtain("你好！有什么可以帮助你的吗？");
                RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, chatAttr.getTargetId(), chatAttr.getTargetId(), new Message.ReceivedStatus(1), greeting, null);
              }
              if (messages.size() > 1) {
                showHint();
              }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
          });
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }, 500);
  }

  private void showHint() {
    // The key is the target id and the value is the title. It is stored before the lookup, so the
    // dialog is not offered again for this target even if no teacher is found.
    if (!sharedUtils.contains(chatAttr.getTargetId())) {
      sharedUtils.put(chatAttr.getTargetId(), chatAttr.getTitle());
      // A teacher may come back directly from the local lookup, be delivered later through the
      // listener, or both. Each delivery calls `showTeaInfo`.
      Teacher teacher = ReqUser.SINGLETON.getInstance().getLocalTeacher(chatAttr.getTargetId(), new OnRefTeaListener() {
        @Override
        public void onTeacher(Teacher teacher) {
          showTeaInfo(teacher);
        }
      });
      if (null != teacher) {
        showTeaInfo(teacher);
      }
    }
  }

  private void showTeaInfo(Teacher teacher) {
    // A teacher looked up after the chat was left has no screen to show on.
    if (isFinishing() || isDestroyed()) {
      return;
    }
    StringBuffer sbf = new StringBuffer();
    sbf.append("来自求学宝APP中的");
    String school_name = teacher.getSchool_name();
    if (!TextUtils.isEmpty(school_name)) {
      // School names longer than 8 characters are cut to their first 8 plus "...". A 10-character
      // name therefore shows 8 characters followed by "...".
      sbf.append("【" + (school_name.length() > 8 ? school_name.substring(0, 8) + "..." : school_name) + "】" + "-");
    }
    sbf.append("【" + teacher.getName() + "】的消息");
    confirmDialog = new ConfirmDialog(getActivity());
    confirmDialog.setHint(sbf.toString());
    confirmDialog.setCancel("不理睬");
    confirmDialog.setConfirm("看看");
    // Only cancel has a listener, and it closes the chat. Confirm gets no listener here.
    confirmDialog.setCancelListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().finish();
      }
    });
    confirmDialog.show();
  }

  private void initFragment(Conversation.ConversationType conversationType, String targetId) {
    // The layout must contain a `ConversationFragment` with this id, or the `setUri` call below
    // fails.
    ConversationFragment conversationFragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
    Uri uri = Uri.parse("rong://" + getPackageName()).buildUpon().appendPath("conversation").appendPath(conversationType.getName().toLowerCase())
        .appendQueryParameter(conversationType.getName(), "false").appendQueryParameter("targetId", targetId).build();
    conversationFragment.setUri(uri);
  }

  @Override
  public int bindLayoutId() {
    return R.layout.activity_chat;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The history check waits half a second; a chat left sooner makes none.
    handler.removeCallbacksAndMessages(null);
  }

}
