/*
 * Chat message holding one text field, content, carried as UTF-8 JSON with that single key. encode
 * and the byte constructor mirror each other, so a message that is encoded and then parsed again
 * keeps its content.
 */
package com.melvozo.zwt.rong.msg;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.Charset;

/**
 * PS: 老师邀请评价
 */
@MessageTag(value = "ZWT:EvaluateInviteMsg", flag = MessageTag.ISCOUNTED)
public class EvaluateInviteMsg extends MessageContent {
    private String content;

    public EvaluateInviteMsg(byte[] data) {
        JSONObject json = JSON.parseObject(new String(data, Charset.forName("UTF-8")));
        // If the parser returns null, content stays null instead of throwing.
        if (json == null) return;
        // A missing key also leaves content null.
        content = json.getString("content");
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        // Only content is written, which is the same key the constructor reads back.
        json.put("content", content);
        return json.toJSONString().getBytes(Charset.forName("UTF-8"));
    }

    public String getContent() {
        return content;
    }

    public static final Creator<EvaluateInviteMsg> CREATOR = new Creator<EvaluateInviteMsg>() {
        @Override
        public EvaluateInviteMsg createFromParcel(Parcel source) {
            // The parcel's byte array is parsed as the same UTF-8 JSON that encode produces.
            return new EvaluateInviteMsg(source.createByteArray());
        }

        @Override
        public EvaluateInviteMsg[] newArray(int size) {
            return new EvaluateInviteMsg[size];
        }
    };
}
