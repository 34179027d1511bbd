/*
 * Renders a phone-number card chat message as a centered card without a portrait. The name and
 * number come from PhoneMsg and are bound through a ViewHolder cached in the view tag. Tapping a
 * card that has a number opens the system dialer with that number filled in. The conversation list
 * shows a fixed label as the summary.
 */
package com.melvozo.zwt.rong.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvozo.zwt.R;
import com.melvozo.zwt.rong.msg.PhoneMsg;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * PS: 手机号名片。点击拨号。
 */
@ProviderTag(messageContent = PhoneMsg.class, centerInHorizontal = true, showPortrait = false, showSummaryWithName = false)
public class PhoneView extends IContainerItemProvider.MessageProvider<PhoneMsg> {

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_rong_phone, null);
        ViewHolder holder = new ViewHolder();
        holder.name = view.findViewById(R.id.text1);
        holder.phone = view.findViewById(R.id.text2);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, PhoneMsg content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // An empty name gives the plain title; otherwise a suffix follows the name, e.g. name X
        // yields "X的手机号".
        holder.name.setText(TextUtils.isEmpty(content.getName()) ? "手机号" : content.getName() + "的手机号");
        holder.phone.setText(content.getPhone());
    }

    @Override
    public Spannable getContentSummary(PhoneMsg content) {
        return new SpannableString("[电话]");
    }

    @Override
    public void onItemClick(View view, int i, PhoneMsg content, UIMessage message) {
        if (TextUtils.isEmpty(content.getPhone())) return;
        // ACTION_DIAL only fills the number into the dialer; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content.getPhone()));
        // NEW_TASK lets startActivity work when the view's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }

    class ViewHolder {
        TextView name;
        TextView phone;
    }
}
