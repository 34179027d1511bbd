/*
 * Renders an evaluation-invite chat message as a centered card without a portrait. newView
 * inflates the layout and caches its two text views in a ViewHolder stored as the view tag, and
 * bindView fills them for each message and wires the evaluate button. A tap sends the message's
 * sender id to the evaluate request and shows the outcome as a toast. The conversation list shows
 * a fixed label as the summary.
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
import com.melvozo.zwt.rong.msg.EvaluateInviteMsg;
import com.melvozo.zwt.ui.m.ReqRong;
import com.melvozo.zwt.widget.ToastUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * PS: 邀请评价。收到的邀请可以评价发送的老师。
 */
@ProviderTag(messageContent = EvaluateInviteMsg.class, centerInHorizontal = true, showPortrait = false, showSummaryWithName = false)
public class EvaluateView extends IContainerItemProvider.MessageProvider<EvaluateInviteMsg> {

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_rong_evaluate, null);
        ViewHolder holder = new ViewHolder();
        holder.content = view.findViewById(R.id.text1);
        holder.evaluate = view.findViewById(R.id.text2);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, EvaluateInviteMsg content, final UIMessage message) {
        // The holder comes from the tag set in newView, so every view passed in here must have
        // been created by newView.
        ViewHolder holder = (ViewHolder) view.getTag();
        // Null or empty content falls back to the default invitation text.
        holder.content.setText(TextUtils.isEmpty(content.getContent()) ? "老师邀请你对本次咨询进行评价" : content.getContent());
        // Only the invited side can evaluate; the teacher is the sender.
        boolean received = message.getMessageDirection() == Message.MessageDirection.RECEIVE;
        holder.evaluate.setVisibility(received ? View.VISIBLE : View.GONE);
        // The listener is replaced on each bind, so a recycled view evaluates the sender of the
        // message it currently shows.
        holder.evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluate(message.getSenderUserId());
            }
        });
    }

    private void evaluate(String teacherAccount) {
        // A false isOk still arrives through onSuccess, so the server's msg is shown in place of
        // the success text.
        ReqRong.SINGLETON.getInstance().evaluate(teacherAccount, new HttpResponse() {
            @Override
            public void onSuccess(boolean isOk, String data, int total, String msg) {
                ToastUtils.show(isOk ? "评价成功" : msg);
            }

            @Override
            public void onFailure(String reason) {
                ToastUtils.show(reason);
            }
        });
    }

    @Override
    public Spannable getContentSummary(EvaluateInviteMsg content) {
        return new SpannableString("[评价]");
    }

    @Override
    public void onItemClick(View view, int i, EvaluateInviteMsg content, UIMessage message) {
    }

    class ViewHolder {
        TextView content;
        TextView evaluate;
    }
}
