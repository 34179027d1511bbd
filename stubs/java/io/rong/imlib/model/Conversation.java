// Stand-in for the RongCloud IM SDK (not available from a registry): one conversation of the signed-in user: its latest message, unread count and top flag.
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {
    public enum ConversationType {
        /**
         * Only four conversation types exist in this stub, while the SDK's enum also has others,
         * such as SYSTEM and CUSTOMER_SERVICE. Their numeric values find no match in setValue here
         * and fall back to PRIVATE.
         */
        PRIVATE(1), DISCUSSION(2), GROUP(3), CHATROOM(4);

        private int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name().toLowerCase(Locale.US);
        }

        /** Unknown values give PRIVATE. */
        public static ConversationType setValue(int value) {
            for (ConversationType type : values()) {
                if (type.value == value) return type;
            }
            return PRIVATE;
        }

        public static ConversationType fromName(String name) {
            for (ConversationType type : values()) {
                if (type.getName().equalsIgnoreCase(name)) return type;
            }
            return PRIVATE;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private long receivedTime;
    private boolean top;
    private int unreadMessageCount;
    private MessageContent latestMessage;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public Conversation copy() {
        Conversation c = new Conversation(conversationType, targetId);
        c.receivedTime = receivedTime;
        c.top = top;
        c.unreadMessageCount = unreadMessageCount;
        c.latestMessage = latestMessage;
        return c;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }
}
