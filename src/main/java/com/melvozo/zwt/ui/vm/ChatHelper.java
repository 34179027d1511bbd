/*
 * Chat screen logic for a fragment that hosts a ConversationFragment. fetch reads the chat
 * attributes passed as proxy parameters and finishes the activity when they are absent. Otherwise
 * it points the conversation fragment at a rong URI for the target and branches on the
 * conversation type. For type 4, which the code's own note marks as a chat room, the status label
 * is shown and the server is asked whether speaking is banned. Other types load recent private
 * history after a delay, seed a greeting when the history is empty, and, when it holds more than
 * one message, show a one-time dialog with the sender's details. setSpeakStatus applies ban and
 * unban notices on the main thread.
 */
package com.melvozo.zwt.ui.vm;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.welritro.abstracts.TRunnable;
import com.welritro.db.SharedUtils;
import com.welritro.view.text.TextSquareView;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.com.RoomHelper;
import com.melvozo.zwt.databinding.FragmentChatBinding;
import com.melvozo.zwt.listener.OnRefTeaListener;
import com.melvozo.zwt.rong.msg.NoticeMsg;
import com.melvozo.zwt.ui.entity.ChatAttr;
import com.melvozo.zwt.ui.entity.Teacher;
import com.melvozo.zwt.ui.m.ReqRong;
import com.melvozo.zwt.ui.m.ReqUser;
import com.melvozo.zwt.ui.util.ConfirmDialog;

import io.rong.imkit.InputBar;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 聊天业务逻辑
 */
public class ChatHelper extends BaseHelper<FragmentChatBinding> {
    private RongExtension rongExtension;
    /**
     * Fragment reference, separate from the base class's binding reference; it supplies the proxy
     * arguments, the host activity and the child fragment manager.
     */
    private WeakReference<Fragment> reference;
    private ChatAttr chatAttr = null;
    /**
     * Bound to the main looper, so the delayed history query and the notice updates run on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private static final String CHAT_CACHE = "chat_cache";
    /**
     * Preferences file keyed by target id; an existing entry means the hint dialog was already
     * shown for that contact.
     */
    private SharedUtils sharedUtils = null;
    private ConfirmDialog confirmDialog = null;
    private TextSquareView text1;

    public ChatHelper(Fragment fragment) {
        reference = new WeakReference<>(fragment);
    }

    @Override
    public void fetch(Activity activity, FragmentChatBinding binding) {
        chatAttr = getParams(reference.get(), ChatAttr.class);
        if (chatAttr == null) {
            activity.finish();
            return;
        }
        sharedUtils = SharedUtils.getInstance(activity, CHAT_CACHE);
        //加载聊天
        initFragment(Conversation.ConversationType.setValue(chatAttr.getConversationType()), chatAttr.getTargetId());
        //扩展功能的处理
        rongExtension = activity.findViewById(R.id.rc_extension);
        text1 = getBinding().text1;
        // 会话类型 4 为聊天室
        boolean isChatRoom = chatAttr.getConversationType() == 4;
        text1.setVisibility(isChatRoom ? View.VISIBLE : View.GONE);
        if (isChatRoom) {
            initChatRoom();
        } else {
            initChatPrivate();
        }
    }

    private void initChatPrivate() {
        // Runs 500 ms later on the main thread; any exception thrown while issuing the query is
        // printed and otherwise ignored.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Requests up to 10 history messages of the private conversation with the
                    // target; errors are ignored by the empty onError.
                    RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, chatAttr.getTargetId(), -1, 10, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            // An empty history gets an incoming greeting whose sender is the
                            // target itself, so the target id is passed as both target and sender.
                            if (messages.size() == 0) {
                                TextMessage content = TextMessage.obtain("你好！有什么可以帮助你的吗？");
                                RongIM.getInstance().insertIncomingMessage(
                                        Conversation.ConversationType.PRIVATE,
                                        chatAttr.getTargetId(), chatAttr.getTargetId(),
                                        new Message.ReceivedStatus(1), content, null);
                            }
                            // The hint needs at least two existing messages, so with exactly one
                            // nothing is shown. A greeting inserted just above is not counted,
                            // because messages was fetched before it.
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

    private void initChatRoom() {
        // Repeats the type check so that calling this for a non-room conversation does nothing.
        boolean isChatRoom = chatAttr.getConversationType() == 4;
        if (!isChatRoom) return;
        rongExtension.setInputBarStyle(InputBar.Style.STYLE_EXTENSION_CONTAINER);
        ReqRong.SINGLETON.getInstance().canSpeak(chatAttr.getTargetId(), new HttpResponse() {
            @Override
            public void onSuccess(boolean success, String status, int statusCode, String message) {
                // Status "1" from the speak check bans input and marks the label checked; any
                // other status, and any failure, leaves the input as it was.
                if ("1".equals(status)) {
                    RoomHelper.setBanSpeak(rongExtension);
                    text1.setChecked(true);
                    text1.setText("禁言中");
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /**
     * 设置会话界面的Uri
     */
    private void initFragment(Conversation.ConversationType conversationType, String targetId) {
        Uri uri = Uri.parse("rong://" + reference.get().getActivity().getApplicationInfo().packageName)
                .buildUpon()
                .appendPath("conversation")
                .appendPath(conversationType.getName().toLowerCase())
                .appendQueryParameter(conversationType.getName(), "false")
                .appendQueryParameter("targetId", targetId).build();
        // The fragment is looked up by id in the child fragment manager, so the chat layout must
        // already contain it at R.id.conversation when fetch runs.
        ConversationFragment fragment = (ConversationFragment) reference.get().getChildFragmentManager().findFragmentById(R.id.conversation);
        fragment.setUri(uri);

    }

    /**
     * 开启禁言或者解除禁言
     */
    public void setSpeakStatus(MessageContent content) {
        // Only NoticeMsg content is handled. The update is posted to the main handler so the view
        // changes run on the UI thread, whatever thread delivers the message.
        if (content instanceof NoticeMsg) {
            handler.post(new TRunnable<NoticeMsg>((NoticeMsg) content) {
                @Override
                public void run(NoticeMsg msg) {
                    // 1001 bans input and checks the label, 1002 restores input and unchecks it;
                    // any other status changes nothing.
                    switch (msg.getStatus()) {
                        case 1001:
                            RoomHelper.setBanSpeak(rongExtension);
                            text1.setChecked(true);
                            text1.setText("禁言中");
                            break;
                        case 1002:
                            RoomHelper.setSpeak(rongExtension);
                            text1.setChecked(false);
                            text1.setText("自由");
                            break;
                    }
                }
            });
        }
    }

    /**
     * 显示警告框
     */
    private void showHint() {
        // Shown at most once per target, because the target id is stored with the title before any
        // dialog is built.
        if (sharedUtils.contains(chatAttr.getTargetId())) return;
        sharedUtils.put(chatAttr.getTargetId(), chatAttr.getTitle());
        // A teacher returned from the local lookup is shown at once; the listener shows the dialog
        // from there whenever it reports a teacher.
        Teacher localTeacher = ReqUser.SINGLETON.getInstance().getLocalTeacher(chatAttr.getTargetId(), new OnRefTeaListener() {
            @Override
            public void onTeacher(Teacher teacher) {
                showTeaInfo(teacher);
            }
        });
        if (localTeacher != null) {
            showTeaInfo(localTeacher);
        }
    }

    /**
     * 显示老师信息
     */
    private void showTeaInfo(Teacher teacher) {
        StringBuffer sbHint = new StringBuffer();
        sbHint.append("来自求学宝APP中的");
        String school_name = teacher.getSchool_name();
        if (!TextUtils.isEmpty(school_name)) {
            // School names longer than 8 characters are cut to their first 8 plus "..."; for
            // example, a 10-character name shows 8 characters and the ellipsis.
            sbHint.append("【" + (school_name.length() > 8 ? school_name.substring(0, 8) + "..." : school_name) + "】-");
        }
        sbHint.append("【" + teacher.getName() + "】的消息");
        confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setHint(sbHint.toString());
        confirmDialog.setCancel("不理睬");
        confirmDialog.setConfirm("看看");
        // Cancel finishes the host activity, which closes the chat.
        confirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        confirmDialog.show();
    }

    @Override
    public FragmentChatBinding getBinding() {
        return super.getBinding();
    }

}
