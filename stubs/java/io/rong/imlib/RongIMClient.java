// Stand-in for the RongCloud IM SDK (not available from a registry): an in-process IM with no server; each signed-in user's conversations and messages live in memory.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class RongIMClient {

    public enum ErrorCode {
        NOT_CONNECTED, UNKNOWN_MESSAGE_TYPE
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, CONNECTING, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    /** One user's local store. */
    private static class Store {
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        final Map<String, List<Message>> messages = new HashMap<>();
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ConnectionStatusListener connectionStatusListener;
    /** Kept for messages from other clients; with no server none arrive. */
    private static OnReceiveMessageListener onReceiveMessageListener;

    private final Map<String, Store> stores = new HashMap<>();
    private final Set<Class<? extends MessageContent>> messageTypes = new HashSet<>();
    private final List<Runnable> observers = new ArrayList<>();
    private String currentUserId;
    private int nextMessageId = 1;

    private RongIMClient() {
        messageTypes.add(TextMessage.class);
        messageTypes.add(ImageMessage.class);
        messageTypes.add(VoiceMessage.class);
        messageTypes.add(RichContentMessage.class);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * A non-empty token connects; the user id is the token with the backend's "token-" prefix
     * taken off. The callback runs on the main thread.
     */
    public static void connect(final String token, final ConnectCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Only a null or empty token fails. Unlike the SDK, this never checks the token
                // with a server, so any other string connects.
                if (TextUtils.isEmpty(token)) {
                    if (callback != null) callback.onTokenIncorrect();
                    return;
                }
                // In the SDK, the user id comes back from the server once it accepts the token.
                // Here the id is taken from the token text itself, for example "token-alice" gives
                // "alice".
                String userId = token.startsWith("token-") ? token.substring("token-".length()) : token;
                synchronized (INSTANCE) {
                    INSTANCE.currentUserId = userId;
                }
                if (callback != null) callback.onSuccess(userId);
                if (connectionStatusListener != null) {
                    connectionStatusListener.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                }
                INSTANCE.notifyObservers();
            }
        });
    }

    /** A process starts with no session and an empty store: the stand-in keeps nothing on disk. */
    public static void init(Context context) {
        synchronized (INSTANCE) {
            // Every launch starts empty. This differs from the SDK, which keeps conversations and
            // messages in a local database across launches.
            INSTANCE.stores.clear();
            INSTANCE.currentUserId = null;
        }
        connectionStatusListener = null;
        onReceiveMessageListener = null;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        onReceiveMessageListener = listener;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        synchronized (INSTANCE) {
            INSTANCE.messageTypes.add(type);
        }
    }

    /** Ends the session; the user's store is kept for the next sign-in. No status is reported. */
    public synchronized void logout() {
        currentUserId = null;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /** Overrides the id taken from the token with the one the app names. */
    public synchronized void setCurrentUserId(String userId) {
        if (currentUserId != null) currentUserId = userId;
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count, final ResultCallback<List<Message>> callback) {
        final List<Message> result = new ArrayList<>();
        synchronized (this) {
            Store store = store();
            if (store == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            List<Message> list = store.messages.get(key(type, targetId));
            if (list != null) {
                for (int i = list.size() - 1; i >= 0 && result.size() < count; i--) {
                    Message m = list.get(i);
                    if (oldestMessageId < 0 || m.getMessageId() < oldestMessageId) result.add(m);
                }
            }
        }
        succeed(callback, result);
    }

    /**
     * Pinned conversations first, then the newest. A non-zero timeStamp continues after the
     * conversation with that received time.
     */
    public void getConversationListByPage(final ResultCallback<List<Conversation>> callback, long timeStamp, int count, Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        synchronized (this) {
            Store store = store();
            if (store == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            List<Conversation> all = new ArrayList<>();
            for (Conversation c : store.conversations.values()) {
                for (Conversation.ConversationType t : types) {
                    if (c.getConversationType() == t) {
                        all.add(c.copy());
                        break;
                    }
                }
            }
            Collections.sort(all, new Comparator<Conversation>() {
                @Override
                public int compare(Conversation a, Conversation b) {
                    if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
                    return Long.compare(b.getReceivedTime(), a.getReceivedTime());
                }
            });
            int start = 0;
            if (timeStamp != 0) {
                start = -1;
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(i).getReceivedTime() == timeStamp) start = i + 1;
                }
                if (start < 0) {
                    start = all.size();
                    for (int i = 0; i < all.size(); i++) {
                        if (!all.get(i).isTop() && all.get(i).getReceivedTime() < timeStamp) {
                            start = i;
                            break;
                        }
                    }
                }
            }
            for (int i = start; i < all.size() && result.size() < count; i++) result.add(all.get(i));
        }
        succeed(callback, result);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        boolean done = false;
        synchronized (this) {
            Store store = store();
            if (store == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            Conversation c = store.conversations.get(key(type, targetId));
            if (c != null) {
                c.setTop(isTop);
                done = true;
            }
        }
        succeed(callback, done);
        notifyObservers();
    }

    /** Takes the conversation off the list; its messages stay. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean done;
        synchronized (this) {
            Store store = store();
            if (store == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            done = store.conversations.remove(key(type, targetId)) != null;
        }
        succeed(callback, done);
        notifyObservers();
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean done = false;
        synchronized (this) {
            Store store = store();
            if (store == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            Conversation c = store.conversations.get(key(type, targetId));
            if (c != null && c.getUnreadMessageCount() > 0) {
                c.setUnreadMessageCount(0);
                done = true;
            }
        }
        succeed(callback, done);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, Message.ReceivedStatus receivedStatus, MessageContent content, ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setReceivedStatus(receivedStatus);
        long now = System.currentTimeMillis();
        message.setSentTime(now);
        message.setReceivedTime(now);
        store(message, callback);
    }

    /** Stores a message the signed-in user sends; without a session the callback gets NOT_CONNECTED. */
    public void sendMessage(Message message, ResultCallback<Message> callback) {
        synchronized (this) {
            if (currentUserId == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            message.setSenderUserId(currentUserId);
        }
        message.setMessageDirection(Message.MessageDirection.SEND);
        long now = System.currentTimeMillis();
        message.setSentTime(now);
        message.setReceivedTime(now);
        // Nothing leaves the device. The message is only added to the sender's own store and no
        // other user receives it, whereas the SDK delivers it through the server.
        store(message, callback);
    }

    /**
     * Keeps the message if its type's flag says so, and updates the conversation: latest message,
     * time, and unread count for counted incoming messages not yet read.
     */
    private void store(Message message, ResultCallback<Message> callback) {
        MessageContent content = message.getContent();
        synchronized (this) {
            Store store = store();
            if (store == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            if (content == null || !messageTypes.contains(content.getClass())) {
                fail(callback, ErrorCode.UNKNOWN_MESSAGE_TYPE);
                return;
            }
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            int flag = tag == null ? MessageTag.NONE : tag.flag();
            if ((flag & MessageTag.ISPERSISTED) != 0) {
                message.setMessageId(nextMessageId++);
                String key = key(message.getConversationType(), message.getTargetId());
                List<Message> list = store.messages.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    store.messages.put(key, list);
                }
                list.add(message);
                Conversation c = store.conversations.get(key);
                if (c == null) {
                    c = new Conversation(message.getConversationType(), message.getTargetId());
                    store.conversations.put(key, c);
                }
                c.setLatestMessage(content);
                c.setReceivedTime(message.getReceivedTime());
                boolean read = message.getReceivedStatus() != null && message.getReceivedStatus().isRead();
                if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && flag == MessageTag.ISCOUNTED && !read) {
                    c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
                }
            }
        }
        succeed(callback, message);
        notifyObservers();
    }

    /** Observers (open conversation screens) run on the main thread after each change. */
    public void addObserver(Runnable observer) {
        synchronized (observers) {
            if (!observers.contains(observer)) observers.add(observer);
        }
    }

    public void removeObserver(Runnable observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    public void notifyObservers() {
        final List<Runnable> copy;
        synchronized (observers) {
            copy = new ArrayList<>(observers);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (Runnable r : copy) r.run();
            }
        });
    }

    private Store store() {
        if (currentUserId == null) return null;
        Store store = stores.get(currentUserId);
        if (store == null) {
            store = new Store();
            stores.put(currentUserId, store);
        }
        return store;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + "/" + targetId;
    }

    private static <T> void succeed(final ResultCallback<T> callback, final T value) {
        if (callback == null) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    private static void fail(final ResultCallback<?> callback, final ErrorCode code) {
        if (callback == null) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code);
            }
        });
    }
}
