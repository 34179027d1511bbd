/*
 * Renders a phone-exchange invite chat message as a centered card without a portrait. newView
 * inflates the layout and caches its two text views in a ViewHolder tag, and bindView fills in the
 * text and shows the agree button only on received messages. Agreeing posts the current account id
 * together with the sender's id to the exchange request, and the result is reported in a toast.
 */
package com.melvozo.zwt.rong.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvozo.zwt.R;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.com.UserManager;
import com.melvozo.zwt.rong.msg.PhoneInviteMsg;
import com.melvozo.zwt.ui.m.ReqRong;
import com.melvozo.zwt.widget.ToastUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * PS: 交换手机号邀请。收到的邀请可以同意，与发送的老师交换手机号。
 */
@ProviderTag(messageContent = PhoneInviteMsg.class, centerInHorizontal = true, showPortrait = false, showSummaryWithName = false)
public class PhoneInviteView extends IContainerItemProvider.MessageProvider<PhoneInviteMsg> {

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_rong_phone_invite, null);
        ViewHolder holder = new ViewHolder();
        holder.content = view.findViewById(R.id.text1);
        holder.agree = view.findViewById(R.id.text2);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, PhoneInviteMsg content, final UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Null or empty content shows the default prompt instead.
        holder.content.setText(TextUtils.isEmpty(content.getContent()) ? "老师想和你交换手机号" : content.getContent());
        // The agree button is hidden on sent messages, so the inviting side has nothing to tap on
        // its own invite.
        boolean received = message.getMessageDirection() == Message.MessageDirection.RECEIVE;
        holder.agree.setVisibility(received ? View.VISIBLE : View.GONE);
        // Rebinding replaces the listener, so a recycled row uses the sender id of the message it
        // now shows.
        holder.agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchange(message.getSenderUserId());
            }
        });
    }

    private void exchange(String teacherAccount) {
        // The local account id is read from UserManager at click time, not at bind time.
        ReqRong.SINGLETON.getInstance().exchangePhone(UserManager.SINGLETON.getInstance().getAccountId(), teacherAccount, new HttpResponse() {
            @Override
            public void onSuccess(boolean isOk, String data, int total, String msg) {
                ToastUtils.show(isOk ? "已同意交换手机号" : msg);
            }

            @Override
            public void onFailure(String reason) {
                ToastUtils.show(reason);
            }
        });
    }

    /**
     * Returns an empty summary, so this message type adds no preview text of its own.
     */
    @Override
    public Spannable getContentSummary(PhoneInviteMsg content) {
        return new SpannableString("");
    }

    @Override
    public void onItemClick(View view, int i, PhoneInviteMsg content, UIMessage message) {
    }

    class ViewHolder {
        TextView content;
        TextView agree;
    }
}
