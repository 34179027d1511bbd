/*
 * Renders live-broadcast invite messages in the Rong conversation as a centered card without
 * portrait. newView inflates the layout and caches a ViewHolder in the view's tag, and bindView
 * fills that holder from the message's ChatRoom. The provider keeps the last Context it was given
 * and a HintDialog built from it. bindView, the download prompt and the status lookup all use that
 * context, so newView must run before bindView. Tapping text5 opens a confirm dialog whose confirm
 * button leads to a download web page.
 */
package com.melvozo.zwt.rong.view;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welritro.tools.JsonUtils;
import com.welritro.view.image.RoundedImageView;
import com.melvozo.student.common.utils.GlideUtils;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.AuthorizationHelper;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.com.UserManager;
import com.melvozo.zwt.rong.msg.LiveInviteMsg;
import com.melvozo.zwt.ui.activity.WebViewActivity;
import com.melvozo.zwt.ui.entity.ChatRoom;
import com.melvozo.zwt.ui.entity.WebAttr;
import com.melvozo.zwt.ui.m.ReqRong;
import com.melvozo.zwt.ui.util.ConfirmDialog;
import com.melvozo.zwt.ui.util.HintDialog;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * PS: 直播通知
 */

@ProviderTag(messageContent = LiveInviteMsg.class, centerInHorizontal = true, showPortrait = false, showSummaryWithName = false)
public class LiveInviteView extends IContainerItemProvider.MessageProvider<LiveInviteMsg> {
    /**
     * Formats the live start time, which bindView treats as epoch milliseconds, to minute
     * precision as year-month-day hour:minute.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private HintDialog hintDialog = null;
    /**
     * Context from the most recent newView call, used for the string resource, the dialogs and
     * startActivity.
     */
    private Context context = null;

    @Override
    public View newView(Context context, ViewGroup group) {
        // Rebuilds the dialog when none exists yet or the host context changed, so the dialog
        // belongs to the context now in use.
        if (hintDialog == null || this.context != context) {
            hintDialog = new HintDialog(context);
        }
        this.context = context;
        // Inflating with a null parent means the root element's layout attributes are not applied
        // to the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_rong_live_invite, null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, LiveInviteMsg content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        ChatRoom room = content.getChatRoom();
        GlideUtils.getInstance().loadImage(holder.image1, room.getCoverImgRealPath());
        // String.format fills the live_time resource with the formatted start time.
        holder.text1.setText(String.format(context.getString(R.string.live_time), dateFormat.format(new Date(room.getLive_start_time()))));
        holder.text3.setText(room.getName());
        StringBuffer stringBuffer = new StringBuffer();
        // The group name is skipped when empty or when the service id is art_teacher. The item
        // name is appended after two spaces, so with no group name the text starts with those
        // spaces, e.g. "  Math".
        if (!TextUtils.isEmpty(room.getGroup_name()) && !"art_teacher".equals(room.getService_id()))
            stringBuffer.append(room.getGroup_name());
        if (!TextUtils.isEmpty(room.getItem_name()))
            stringBuffer.append("  " + room.getItem_name());
        holder.text4.setText(stringBuffer.toString());
        // A fresh listener is set on every bind, replacing the one left from a recycled view's
        // earlier message.
        holder.text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDownload();
            }
        });
    }

    @Override
    public Spannable getContentSummary(LiveInviteMsg content) {
        // An empty summary, so the conversation list shows no preview text for this message type.
        return new SpannableString("");
    }

    @Override
    public void onItemClick(View view, int i, LiveInviteMsg content, UIMessage message) {
    }

    //查询直播状态，提示或进入回看
    private void setOperation(final ChatRoom item) {
        // Fetches the room's current details by id and branches on the status code. Statuses 1 and
        // 4 show fixed hints, and 5 shows the room's reason. Status 6 opens a replay page in
        // WebViewActivity, passing the room id, the user id and a timestamp. Other statuses and
        // failures do nothing.
        ReqRong.SINGLETON.getInstance().getLiveDetail(String.valueOf(item.getId()), new HttpResponse() {
            @Override
            public void onSuccess(boolean isOk, String data, int total, String other) {
                ChatRoom room = JsonUtils.toBean(data, ChatRoom.class);
                // Stops if the data does not parse, or if no dialog exists yet because newView has
                // not run.
                if (room == null || hintDialog == null) return;
                switch (room.getStatus()) {
                    case 1:
                        hintDialog.setHint("审核中").show();
                        break;
                    case 4:
                        hintDialog.setHint("直播已结束！\n稍后可查看直播记录...").show();
                        break;
                    case 5:
                        hintDialog.setHint(room.getReason()).show();
                        break;
                    case 6:
                        WebAttr attr = new WebAttr();
                        attr.setTitle("回看：" + room.getName());
                        // The r parameter is the current time in milliseconds, so each replay URL
                        // differs.
                        attr.setUrl("http://api.study-app.example/web/anyChat/history?group_id=" + room.getId() + "&student_id=" + UserManager.SINGLETON.getInstance().getUserId() + "&r=" + System.currentTimeMillis());
                        attr.setAuthorization(AuthorizationHelper.custom());
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("WebAttr", attr);
                        context.startActivity(intent);
                        break;
                }
            }

            @Override
            public void onFailure(String reason) {

            }
        });
    }

    /**
     * ButterKnife fills these fields through LiveInviteView$ViewHolder_ViewBinding. The Unbinder
     * that bind returns is not kept.
     */
    static class ViewHolder {
        @BindView(R.id.image1)
        RoundedImageView image1;
        @BindView(R.id.text1)
        TextView text1;
        @BindView(R.id.text3)
        TextView text3;
        @BindView(R.id.text4)
        TextView text4;
        @BindView(R.id.text5)
        TextView text5;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //提示下载应用
    private void toDownload() {
        // Builds a new dialog on every tap from the stored context. Its confirm listener opens the
        // download page in WebViewActivity.
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setHint("下载求学宝享受更多服务");
        confirmDialog.setConfirm("去下载");
        confirmDialog.setCancel("算了");
        confirmDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                WebAttr attr = new WebAttr();
                attr.setTitle("下载求学宝");
                attr.setUrl("http://www.study-app.example/app/stu.html");
                intent.putExtra("WebAttr", attr);
                context.startActivity(intent);
            }
        });
        confirmDialog.show();
    }
}
