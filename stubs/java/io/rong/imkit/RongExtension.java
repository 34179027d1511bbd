// Stand-in for the RongCloud IM SDK (not available from a registry): the input bar under a conversation: plugin toggle, emoticon toggle, text box, send button and their panels, as plain views.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    /**
     * Ten fixed characters stand in for the kit's emoji board, which offers many more across
     * several pages.
     */
    private static final String[] EMOTICONS = {"😀", "😂", "😊", "😍", "😢", "😡", "👍", "👏", "🙏", "🌹"};

    private final Button pluginToggle;
    private final Button emoticonToggle;
    private final EditText editText;
    private final LinearLayout emoticonPanel;
    private final LinearLayout pluginPanel;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;

    public RongExtension(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(0xf4, 0xf4, 0xf4));
        setId(id(context, "rc_extension"));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(6);
        bar.setPadding(pad, pad, pad, pad);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pluginToggle = new Button(context);
        pluginToggle.setId(id(context, "rc_plugin_toggle"));
        pluginToggle.setText("+");
        bar.addView(pluginToggle, new LayoutParams(dp(44), LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setId(id(context, "rc_edit_text"));
        editText.setMaxLines(4);
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        emoticonToggle = new Button(context);
        emoticonToggle.setId(id(context, "rc_emoticon_toggle"));
        emoticonToggle.setText("☺");
        bar.addView(emoticonToggle, new LayoutParams(dp(44), LayoutParams.WRAP_CONTENT));

        Button send = new Button(context);
        send.setText("发送");
        bar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        emoticonPanel = new LinearLayout(context);
        emoticonPanel.setOrientation(HORIZONTAL);
        emoticonPanel.setVisibility(GONE);
        for (final String emoticon : EMOTICONS) {
            TextView item = new TextView(context);
            item.setText(emoticon);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.getText().insert(Math.max(0, editText.getSelectionStart()), emoticon);
                }
            });
            emoticonPanel.addView(item);
        }
        addView(emoticonPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pluginPanel = new LinearLayout(context);
        pluginPanel.setOrientation(HORIZONTAL);
        pluginPanel.setVisibility(GONE);
        addView(pluginPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pluginToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                emoticonPanel.setVisibility(GONE);
                pluginPanel.setVisibility(pluginPanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        emoticonToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pluginPanel.setVisibility(GONE);
                emoticonPanel.setVisibility(emoticonPanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                if (TextUtils.isEmpty(text.trim()) || targetId == null) return;
                editText.setText("");
                RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null);
            }
        });
    }

    /** Binds the bar to its conversation and fills the plugin panel from the registered modules. */
    public void setConversation(Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
        plugins.clear();
        pluginPanel.removeAllViews();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> list = module.getPluginModules(conversationType);
            if (list != null) plugins.addAll(list);
        }
        for (final IPluginModule plugin : plugins) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(dp(12), dp(8), dp(12), dp(8));
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(plugin.obtainDrawable(getContext()));
            item.addView(icon, new LayoutParams(dp(48), dp(48)));
            TextView title = new TextView(getContext());
            title.setText(plugin.obtainTitle(getContext()));
            item.addView(title);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    plugin.onClick(RongExtension.this.fragment, RongExtension.this);
                }
            });
            pluginPanel.addView(item);
        }
    }

    /** Shows the text box with both toggles and closes any open panel. */
    public void setInputBarStyle(InputBar.Style style) {
        // The style argument is ignored in this stub, which has only one layout. RongCloud's kit
        // arranges the bar's toggles and text box according to the style.
        pluginToggle.setVisibility(VISIBLE);
        emoticonToggle.setVisibility(VISIBLE);
        editText.setVisibility(VISIBLE);
        pluginPanel.setVisibility(GONE);
        emoticonPanel.setVisibility(GONE);
    }

    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        // Every plugin gets every result here, with the request code unchanged. The kit's own bar
        // routes each result only to the plugin that started the request.
        for (IPluginModule plugin : plugins) plugin.onActivityResult(requestCode, resultCode, data);
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** The ids are the app's resources of the same names, as the kit's own would be merged into the app. */
    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
