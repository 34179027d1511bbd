/*
 * Connects the app to the RongIM chat service and prepares it for use. A token is fetched on a
 * background thread and passed to `RongIM.connect`. An incorrect token triggers a bounded number
 * of refetches. A successful connect calls `initRongIM`, which swaps in the app's extension
 * module, registers the custom message types and views, installs the listeners below, and posts a
 * `RongMsg` event. Static helpers toggle the input bar between muted and normal and turn a message
 * body into a short preview string.
 */
package com.melvozo.zwt.com;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.melvozo.zwt.R;
import com.melvozo.zwt.even.RongMsg;
import com.melvozo.zwt.rong.ExtensionModule;
import com.melvozo.zwt.rong.QxbUserInfoProvider;
import com.melvozo.zwt.rong.msg.BlankMsg;
import com.melvozo.zwt.rong.msg.EvaluateInviteMsg;
import com.melvozo.zwt.rong.msg.LiveInviteMsg;
import com.melvozo.zwt.rong.msg.NoticeMsg;
import com.melvozo.zwt.rong.msg.PhoneInviteMsg;
import com.melvozo.zwt.rong.msg.PhoneMsg;
import com.melvozo.zwt.rong.view.EvaluateView;
import com.melvozo.zwt.rong.view.LiveInviteView;
import com.melvozo.zwt.rong.view.NoticeView;
import com.melvozo.zwt.rong.view.PhoneInviteView;
import com.melvozo.zwt.rong.view.PhoneView;
import com.melvozo.zwt.ui.entity.User;
import com.melvozo.zwt.ui.m.ReqRong;
import com.melvozo.zwt.widget.ToastUtils;

import io.rong.eventbus.EventBus;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.InputBar;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Iterator;
import java.util.List;

public class RoomHelper {

    /**
     * Static, so every helper instance shares it; each constructor call overwrites it. Its only
     * use here is as a guard before showing the failure toast and logging out.
     */
    private static Context context;
    /**
     * Counts token fetches since the last successful connect. It is shared by all instances and is
     * only touched by `getToken` and `onSuccess`.
     */
    private static int connectCount;

    public RoomHelper(Activity activity) {
        // The application context is kept instead of the activity, so the static field does not
        // hold on to a finished screen.
        this.context = activity.getApplicationContext();
    }

    public void connectRongIM() {
        // The token request starts on a new thread, so the caller returns before any connect
        // result arrives.
        new Thread(runnable).start();
    }

    /**
     * This single task is reused for the first connect, for token-error retries and for
     * reconnecting after a disconnect. Calling `run()` directly, as those paths do, runs it on the
     * calling thread.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getToken();
        }
    };

    public void connect(String rongToken) {

        RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                // Each retry goes through `getToken`, which bumps the counter first. Trace: the
                // first fetch makes it 1, and bad tokens at counts 1 to 5 each refetch. At count 6
                // the check fails, so the user sees the toast and is logged out after six fetches
                // in total.
                if (connectCount <= 5) {
                    runnable.run();
                } else if (context != null) {
                    ToastUtils.show("连接失败,请稍后再试");
                    UserManager.SINGLETON.getInstance().logOn(context);
                }
            }

            @Override
            public void onSuccess(String s) {
                // The counter is reset here, so a later token error gets a fresh set of retries.
                connectCount = 0;
                initRongIM();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void getToken() {
        // The counter goes up before the request is sent, so a retry loop ends even if the server
        // keeps returning bad tokens.
        connectCount++;
        ReqRong.SINGLETON.getInstance().getToken(new HttpResponse() {
            @Override
            public void onSuccess(boolean success, String json, int total, String msg) {
                // The response body is used as-is as the chat token.
                connect(json);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void initRongIM() {
        User user = UserManager.SINGLETON.getInstance().getUser();
        // With no stored user, nothing is registered, no listener is installed and no `RongMsg`
        // event is posted.
        if (user == null) {
            return;
        }
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(String.valueOf(user.getAccount_id()), user.getName(), Uri.parse(user.getPicRealPath())));
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            // Only the first `DefaultExtensionModule` found is removed; the app's
            // `ExtensionModule` is then registered in its place.
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
            }
        }
        RongExtensionManager.getInstance().registerExtensionModule(new ExtensionModule());

        //注册自定义消息模板
        RongIM.registerMessageType(BlankMsg.class);
        RongIM.registerMessageType(EvaluateInviteMsg.class);
        RongIM.registerMessageType(LiveInviteMsg.class);
        RongIM.registerMessageType(NoticeMsg.class);
        RongIM.registerMessageType(PhoneMsg.class);
        RongIM.registerMessageType(PhoneInviteMsg.class);
        //注册视图
        RongIM.registerMessageTemplate(new EvaluateView());
        RongIM.registerMessageTemplate(new LiveInviteView());
        RongIM.registerMessageTemplate(new NoticeView());
        RongIM.registerMessageTemplate(new PhoneView());
        RongIM.registerMessageTemplate(new PhoneInviteView());

        RongIM.setUserInfoProvider(new QxbUserInfoProvider(), true);
        RongIM.getInstance().setMessageAttachedUserInfo(true);


        RongIM.setConversationBehaviorListener(conversationBehaviorListener);
        RongIM.setConnectionStatusListener(connectionStatusListener);
        RongIM.setOnReceiveMessageListener(receiveMessageListener);
        RongIM.getInstance().setSendMessageListener(sendMessageListener);

        // Posted last, so subscribers are told about the connection only after all message types,
        // views and listeners are in place.
        EventBus.getDefault().post(new RongMsg());
    }

    RongIMClient.OnReceiveMessageListener receiveMessageListener = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(Message message, int i) {
            // Received messages get no app-side handling here.
            return false;
        }
    };

    RongIM.OnSendMessageListener sendMessageListener = new RongIM.OnSendMessageListener() {
        @Override
        public Message onSend(Message message) {
            return message;
        }

        @Override
        public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
            // Runs for every sent message whatever the error code. Subscribers are told, and the
            // message is also forwarded to the app server; that request's result is ignored.
            EventBus.getDefault().post(new RongMsg());
            ReqRong.SINGLETON.getInstance().sendMsg(message, new HttpResponse() {
                @Override
                public void onSuccess(boolean success, String data, int total, String msg) {
                }

                @Override
                public void onFailure(String msg) {
                }
            });
            return true;
        }
    };

    /**
     * Every callback returns false, so RongIM's default behaviour applies to portrait, message and
     * link clicks.
     */
    RongIM.ConversationBehaviorListener conversationBehaviorListener = new RongIM.ConversationBehaviorListener() {
        @Override
        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
            return false;
        }

        @Override
        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
            return false;
        }

        @Override
        public boolean onMessageClick(Context context, View view, Message message) {
            return false;
        }

        @Override
        public boolean onMessageLongClick(Context context, View view, Message message) {
            return false;
        }

        @Override
        public boolean onMessageLinkClick(Context context, String s) {
            return false;
        }
    };


    /**
     * Puts the input bar in its extension-container style and mutes it: the plugin and emoticon
     * toggles stop taking clicks, and the text field is disabled with a muted hint. The three view
     * ids must exist in the extension's layout.
     */
    public static void setBanSpeak(RongExtension rongExtension) {
        rongExtension.setInputBarStyle(InputBar.Style.STYLE_EXTENSION_CONTAINER);
        View lPBtn = rongExtension.findViewById(R.id.rc_plugin_toggle);
        lPBtn.setClickable(false);
        View jPBtn = rongExtension.findViewById(R.id.rc_emoticon_toggle);
        jPBtn.setClickable(false);
        EditText editText = rongExtension.findViewById(R.id.rc_edit_text);
        editText.setEnabled(false);
        editText.setHint("全局禁言中");
    }

    /**
     * Exact reverse of `setBanSpeak`: it restores clicks, enables the text field and clears the
     * hint.
     */
    public static void setSpeak(RongExtension rongExtension) {
        rongExtension.setInputBarStyle(InputBar.Style.STYLE_EXTENSION_CONTAINER);
        View lPBtn = rongExtension.findViewById(R.id.rc_plugin_toggle);
        lPBtn.setClickable(true);
        View jPBtn = rongExtension.findViewById(R.id.rc_emoticon_toggle);
        jPBtn.setClickable(true);
        EditText editText = rongExtension.findViewById(R.id.rc_edit_text);
        editText.setEnabled(true);
        editText.setHint("");
    }

    RongIMClient.ConnectionStatusListener connectionStatusListener = new RongIMClient.ConnectionStatusListener() {
        @Override
        public void onChanged(ConnectionStatus connectionStatus) {
            switch (connectionStatus) {

                case CONNECTED://连接成功。

                    break;
                case DISCONNECTED://断开连接。
                    // Fetches a fresh token and reconnects on the listener's thread. This also
                    // raises the shared retry counter.
                    runnable.run();
                    break;
                case CONNECTING://连接中。

                    break;
                case NETWORK_UNAVAILABLE://网络不可用。

                    break;
                case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢下线
                    // When a local user still exists, `clearCache` wipes stored data, logs out of
                    // RongIM and closes all activities.
                    if (UserManager.SINGLETON.getInstance().getUser() != null) {
                        UserManager.SINGLETON.getInstance().clearCache();
                    }
                    break;
            }
        }
    };

    /**
     * Builds a conversation-list preview. Plain text returns its own content, and the known media
     * and custom types return a fixed bracketed label.
     */
    public static String getContent(MessageContent messageContent) {
        if (messageContent instanceof TextMessage) {
            return ((TextMessage) messageContent).getContent();
        }
        if (messageContent instanceof ImageMessage) {
            return "[图片]";
        }
        if (messageContent instanceof VoiceMessage) {
            return "[语音]";
        }
        if (messageContent instanceof EvaluateInviteMsg) {
            return "[评价]";
        }

        if (messageContent instanceof LiveInviteMsg) {
            return "[直播]";
        }
        if (messageContent instanceof PhoneMsg) {
            return "[电话]";
        }
        // Any other type falls through to an empty string, including `NoticeMsg`,
        // `PhoneInviteMsg`, `BlankMsg` and a null argument. For example, a `NoticeMsg` body yields
        // "".
        return "";
    }

}
