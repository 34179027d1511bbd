// Stand-in for the RongCloud IM SDK (not available from a registry): the conversation screen named by its rong:// Uri: the conversation's messages as a plain list (the app's templates for its own types) over the input bar.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private ListView listView;
    private RongExtension extension;
    private final List<Message> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private boolean resumed;

    private final Runnable observer = new Runnable() {
        @Override
        public void run() {
            load();
        }
    };

    /** rong://<package>/conversation/<type>?targetId=<id> */
    public void setUri(Uri uri) {
        List<String> segments = uri.getPathSegments();
        conversationType = Conversation.ConversationType.fromName(segments.isEmpty() ? null : segments.get(segments.size() - 1));
        targetId = uri.getQueryParameter("targetId");
        if (extension != null) extension.setConversation(this, conversationType, targetId);
        load();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(0xe8, 0xe8, 0xe8));
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onMessageClick(view, position);
            }
        });
        // A long press on a message reaches onMessageLongClick. Nothing in this stub ever calls
        // onUserPortraitLongClick or onMessageLinkClick, though the kit does.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                return listener != null && listener.onMessageLongClick(getActivity(), view, messages.get(position));
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(context);
        root.addView(extension, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (targetId != null) extension.setConversation(this, conversationType, targetId);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        RongIMClient.getInstance().addObserver(observer);
        load();
    }

    @Override
    public void onPause() {
        resumed = false;
        RongIMClient.getInstance().removeObserver(observer);
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    /** Reloads the whole conversation, oldest first; while shown, its messages count as read. */
    private void load() {
        if (targetId == null || listView == null) return;
        // The whole history is fetched in one call (count Integer.MAX_VALUE), and every change
        // reloads it. The kit instead loads a page of recent messages and fetches older ones as
        // the list is scrolled.
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                List<Message> ordered = new ArrayList<>(list);
                Collections.reverse(ordered);
                messages.clear();
                messages.addAll(ordered);
                adapter.notifyDataSetChanged();
                if (resumed) RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void onMessageClick(View view, int position) {
        Message message = messages.get(position);
        RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
        if (listener != null && listener.onMessageClick(getActivity(), view, message)) return;
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(message.getContent().getClass());
        if (provider != null) {
            View content = (View) view.getTag();
            provider.onItemClick(content, position, message.getContent(), UIMessage.obtain(message));
        }
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        /**
         * A row is the sender's name over the message: the app's template where one is
         * registered, else a bubble with the text or a type tag. Sent rows sit right, received
         * left, and templates tagged centerInHorizontal in the middle without a name.
         */
        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            final Message message = messages.get(position);
            MessageContent content = message.getContent();
            boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
            IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(content.getClass());
            ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
            boolean center = tag != null && tag.centerInHorizontal();
            // This stub draws no portraits, so showPortrait only decides whether the sender's name
            // line appears. The kit shows an avatar here.
            boolean showName = tag == null || tag.showPortrait();

            // convertView is ignored, so each call builds a new row and, where a template exists,
            // a new template view. The kit's list reuses row views.
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(dp(12), dp(6), dp(12), dp(6));
            row.setGravity(center ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START);

            if (showName && !center) {
                TextView name = new TextView(context);
                UserInfo info = RongIM.getInstance().getUserInfo(message.getSenderUserId());
                name.setText(info != null && info.getName() != null ? info.getName() : message.getSenderUserId());
                name.setTextColor(Color.GRAY);
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // The name line stands in for the kit's portrait: a tap on it goes to
                // onUserPortraitClick.
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                        if (listener != null) {
                            listener.onUserPortraitClick(context, message.getConversationType(), RongIM.getInstance().getUserInfo(message.getSenderUserId()));
                        }
                    }
                });
                row.addView(name);
            }

            View body;
            if (provider != null) {
                body = provider.newView(context, row);
                provider.bindView(body, position, content, UIMessage.obtain(message));
            } else {
                TextView bubble = new TextView(context);
                bubble.setText(text(content));
                bubble.setTextColor(Color.BLACK);
                bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(dp(6));
                background.setColor(send ? Color.rgb(0xa8, 0xd8, 0xff) : Color.WHITE);
                bubble.setBackground(background);
                body = bubble;
            }
            row.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            row.setTag(body);
            return row;
        }

        private String text(MessageContent content) {
            if (content instanceof TextMessage) return ((TextMessage) content).getContent();
            if (content instanceof RichContentMessage) return ((RichContentMessage) content).getContent();
            // Without a template, an image or voice message shows only a fixed text tag. The kit
            // draws the picture or a voice player instead.
            if (content instanceof ImageMessage) return "[图片]";
            if (content instanceof VoiceMessage) return "[语音]";
            return "";
        }
    }
}
