/*
 * A RongIMClient result callback for a message that only logs: the message's object name and
 * target id on success, the error code on failure.
 */
package com.melvozo.student.common.rong;

import com.melvozo.student.common.utils.Logger;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Result of putting a message into a conversation; only logged.
 */
public class SendMessageCallback extends RongIMClient.ResultCallback<Message> {

    @Override
    public void onSuccess(Message message) {
        Logger.getInstance().d("rong message " + message.getObjectName() + " -> " + message.getTargetId());
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Logger.getInstance().e("rong message failed: " + errorCode);
    }
}
