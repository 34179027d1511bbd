/*
 * Carries a notice as a chat message: a status code plus two texts, ownContent for the sending
 * side and tagetContent for the receiving side. encode writes them as UTF-8 JSON, and the
 * byte-array constructor, which the parcel CREATOR reuses, parses them back. The tag flag stores
 * the message without adding it to the unread count.
 */
package com.melvozo.zwt.rong.msg;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.Charset;

/**
 * PS: 通知：发送方看到ownContent，接收方看到tagetContent；聊天室中status 1001 禁言，1002 解除禁言
 */
@MessageTag(value = "ZWT:NoticeMsg", flag = MessageTag.ISPERSISTED)
public class NoticeMsg extends MessageContent {
    private int status;
    private String ownContent;
    private String tagetContent;

    public NoticeMsg(byte[] data) {
        JSONObject json = JSON.parseObject(new String(data, Charset.forName("UTF-8")));
        // A null parse leaves status at 0 and both texts null.
        if (json == null) return;
        // getIntValue gives 0 when status is missing, so a notice without a status reads the same
        // as an unparsed one and matches neither chat-room code.
        status = json.getIntValue("status");
        ownContent = json.getString("ownContent");
        tagetContent = json.getString("tagetContent");
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        json.put("status", status);
        json.put("ownContent", ownContent);
        json.put("tagetContent", tagetContent);
        return json.toJSONString().getBytes(Charset.forName("UTF-8"));
    }

    public int getStatus() {
        return status;
    }

    public String getOwnContent() {
        return ownContent;
    }

    public String getTagetContent() {
        return tagetContent;
    }

    public static final Creator<NoticeMsg> CREATOR = new Creator<NoticeMsg>() {
        @Override
        public NoticeMsg createFromParcel(Parcel source) {
            return new NoticeMsg(source.createByteArray());
        }

        @Override
        public NoticeMsg[] newArray(int size) {
            return new NoticeMsg[size];
        }
    };
}
