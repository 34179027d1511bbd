/*
 * Carries a phone-number card as a chat message, with name and phone strings under the JSON keys
 * name and phone. encode writes them as UTF-8 JSON, and the byte-array constructor, reused by the
 * parcel CREATOR, parses them back.
 */
package com.melvozo.zwt.rong.msg;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.Charset;

/**
 * PS: 手机号名片
 */
@MessageTag(value = "ZWT:PhoneMsg", flag = MessageTag.ISCOUNTED)
public class PhoneMsg extends MessageContent {
    private String name;
    private String phone;

    public PhoneMsg(byte[] data) {
        JSONObject json = JSON.parseObject(new String(data, Charset.forName("UTF-8")));
        // On a null parse both fields stay null, so PhoneView shows its generic title and its tap
        // handler skips dialing.
        if (json == null) return;
        name = json.getString("name");
        phone = json.getString("phone");
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("phone", phone);
        return json.toJSONString().getBytes(Charset.forName("UTF-8"));
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public static final Creator<PhoneMsg> CREATOR = new Creator<PhoneMsg>() {
        @Override
        public PhoneMsg createFromParcel(Parcel source) {
            return new PhoneMsg(source.createByteArray());
        }

        @Override
        public PhoneMsg[] newArray(int size) {
            return new PhoneMsg[size];
        }
    };
}
