/*
 * Carries a phone-number exchange request as a chat message with one optional text under the JSON
 * key content. encode writes it as UTF-8 JSON, and the byte-array constructor, also used by the
 * parcel CREATOR, reads it back.
 */
package com.melvozo.zwt.rong.msg;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.Charset;

/**
 * PS: 老师请求交换手机号
 */
@MessageTag(value = "ZWT:PhoneInviteMsg", flag = MessageTag.ISCOUNTED)
public class PhoneInviteMsg extends MessageContent {
    private String content;

    public PhoneInviteMsg(byte[] data) {
        JSONObject json = JSON.parseObject(new String(data, Charset.forName("UTF-8")));
        // A null parse or a missing key leaves content null, and PhoneInviteView then shows its
        // default prompt.
        if (json == null) return;
        content = json.getString("content");
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        json.put("content", content);
        return json.toJSONString().getBytes(Charset.forName("UTF-8"));
    }

    public String getContent() {
        return content;
    }

    public static final Creator<PhoneInviteMsg> CREATOR = new Creator<PhoneInviteMsg>() {
        @Override
        public PhoneInviteMsg createFromParcel(Parcel source) {
            return new PhoneInviteMsg(source.createByteArray());
        }

        @Override
        public PhoneInviteMsg[] newArray(int size) {
            return new PhoneInviteMsg[size];
        }
    };
}
