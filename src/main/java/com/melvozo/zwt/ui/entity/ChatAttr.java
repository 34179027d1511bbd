/*
 * Holds a conversation's title, target id and integer type, and lets Android write them to a
 * Parcel and rebuild them. writeToParcel and the Parcel constructor must handle the three fields
 * in the same order.
 */
package com.melvozo.zwt.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatAttr implements Parcelable {


    public final static String TAG = "ChatAttr";

    //标题
    private String title;
    //跳入会话的唯一性
    private String targetId;
    //会话类型
    private int conversationType;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.targetId);
        dest.writeInt(this.conversationType);
    }

    public ChatAttr() {
    }

    protected ChatAttr(Parcel in) {
        this.title = in.readString();
        this.targetId = in.readString();
        this.conversationType = in.readInt();
    }

    /**
     * The framework uses this to rebuild instances and arrays; createFromParcel hands the Parcel
     * to the protected constructor.
     */
    public static final Creator<ChatAttr> CREATOR = new Creator<ChatAttr>() {
        @Override
        public ChatAttr createFromParcel(Parcel source) {
            return new ChatAttr(source);
        }

        @Override
        public ChatAttr[] newArray(int size) {
            return new ChatAttr[size];
        }
    };
}
