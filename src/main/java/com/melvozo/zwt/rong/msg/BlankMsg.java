/*
 * Message content with no payload: incoming bytes are ignored, and encode always produces an empty
 * JSON object.
 */
package com.melvozo.zwt.rong.msg;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.Charset;

/**
 * PS: 空消息（不保存、不显示）
 */
@MessageTag(value = "ZWT:BlankMsg", flag = MessageTag.NONE)
public class BlankMsg extends MessageContent {

    /**
     * data is discarded, so every BlankMsg is identical.
     */
    public BlankMsg(byte[] data) {
    }

    @Override
    public byte[] encode() {
        return "{}".getBytes(Charset.forName("UTF-8"));
    }

    public static final Creator<BlankMsg> CREATOR = new Creator<BlankMsg>() {
        @Override
        public BlankMsg createFromParcel(Parcel source) {
            // The parcel's bytes are read and then ignored by the constructor.
            return new BlankMsg(source.createByteArray());
        }

        @Override
        public BlankMsg[] newArray(int size) {
            return new BlankMsg[size];
        }
    };
}
