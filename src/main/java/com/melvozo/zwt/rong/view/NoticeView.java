/*
 * Shows notice messages as a centered line of text without portrait or name. newView inflates the
 * layout and stores a holder pointing at text1 in the view's tag. bindView shows the sender-side
 * text for messages this user sent and the receiver-side text otherwise, hiding the line when that
 * text is empty. The summary is empty, and item clicks do nothing.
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
import com.melvozo.zwt.rong.msg.NoticeMsg;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * PS: 通知
 */

@ProviderTag(messageContent = NoticeMsg.class, centerInHorizontal = true, showPortrait = false, showSummaryWithName = false)
public class NoticeView extends IContainerItemProvider.MessageProvider<NoticeMsg> {

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_rong_notice_message, null);
        ViewHolder holder = new ViewHolder();
        holder.message = view.findViewById(R.id.text1);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, NoticeMsg content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        String text;
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            text = content.getOwnContent();
        } else {
            text = content.getTagetContent();
        }
        // A null or empty text both count as empty. GONE rather than INVISIBLE means an empty
        // notice takes no space in the list.
        boolean visible = !TextUtils.isEmpty(text);
        holder.message.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Text is set only when visible, so a hidden recycled view keeps its old text.
        if (visible) holder.message.setText(text);
    }

    @Override
    public Spannable getContentSummary(NoticeMsg content) {
        return new SpannableString("");
    }

    @Override
    public void onItemClick(View view, int i, NoticeMsg content, UIMessage message) {

    }

    class ViewHolder {
        TextView message;
    }

}
