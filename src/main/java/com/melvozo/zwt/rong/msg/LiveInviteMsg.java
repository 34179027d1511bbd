/*
 * Carries a live invitation as a chat message whose only payload is a ChatRoom object under the
 * JSON key chatRoom. encode writes it as UTF-8 JSON, and the byte-array constructor reads it back;
 * the parcel CREATOR reuses that constructor. The tag flag has the message stored and counted
 * toward unread.
 */
package com.melvozo.zwt.rong.msg;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvozo.zwt.ui.entity.ChatRoom;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.Charset;

/**
 * PS: 直播邀请
 */
@MessageTag(value = "ZWT:LiveInviteMsg", flag = MessageTag.ISCOUNTED)
public class LiveInviteMsg extends MessageContent {
    private ChatRoom chatRoom;

    public LiveInviteMsg(byte[] data) {
        JSONObject json = JSON.parseObject(new String(data, Charset.forName("UTF-8")));
        // If parsing yields null, chatRoom stays null, so callers of getChatRoom must handle null.
        if (json == null) return;
        chatRoom = json.getObject("chatRoom", ChatRoom.class);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        json.put("chatRoom", chatRoom);
        return json.toJSONString().getBytes(Charset.forName("UTF-8"));
    }

    public ChatRoom getChatRoom() {
        return chatRoom;
    }

    public static final Creator<LiveInviteMsg> CREATOR = new Creator<LiveInviteMsg>() {
        @Override
        public LiveInviteMsg createFromParcel(Parcel source) {
            return new LiveInviteMsg(source.createByteArray());
        }

        @Override
        public LiveInviteMsg[] newArray(int size) {
            return new LiveInviteMsg[size];
        }
    };
}
