/*
 * Shows a paged list of teacher groups under a fixed header, and opens a chat with a group's
 * account when its row is tapped. Pages come from ReqOther.getZhaobanDayiTea, are parsed into
 * ZhanbanTea objects and handed to refreshData. In convert, each row is filled with the avatar,
 * group name and recruit type, and the click handler builds a ChatAttr for ChatActivity.
 */
package com.melvozo.zwt.ui.vm;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.abstracts.TOnClickListener;
import com.welritro.tools.JsonUtils;
import com.welritro.view.image.RoundedImageView;
import com.welritro.view.recycler.QuickAdapter;
import com.welritro.view.recycler.ViewHolder;
import com.melvozo.student.common.utils.GlideUtils;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.ui.activity.ChatActivity;
import com.melvozo.zwt.ui.entity.ChatAttr;
import com.melvozo.zwt.ui.entity.ZhanbanTea;
import com.melvozo.zwt.ui.m.ReqOther;

import java.util.List;

/**
 * 大疑答疑
 */
public class ZhanbanDayiHelper extends BaseRefreshHelper<ZhanbanTea> {

    @Override
    protected void init() {
        // Adds head_zhanban_dayi above the list rows through the base class's addHead.
        addHead(R.layout.head_zhanban_dayi);
    }

    @Override
    protected void reqData(int indexPage) {
        // Each page of teachers is parsed from the raw response and handed to refreshData with the
        // total reported by the callback.
        ReqOther.SINGLETON.getInstance().getZhaobanDayiTea(indexPage, new HttpResponse() {
            @Override
            public void onSuccess(boolean isSuccess, String response, int total, String error_msg) {
                List<ZhanbanTea> list = JsonUtils.toList(response, ZhanbanTea.class);
                refreshData(list, total);
            }

            @Override
            public void onFailure(String error_msg) {

            }
        });
    }

    @Override
    protected QuickAdapter<ZhanbanTea> initAdapter() {
        return new QuickAdapter<ZhanbanTea>(R.layout.item_zhaoban_dayi) {
            // No per-holder events are registered here; the row click is attached in convert
            // instead.
            @Override
            protected void event(ViewHolder vh, final int position) {

            }

            @Override
            protected void convert(ViewHolder vh, int position, final ZhanbanTea tea) {
                // The cast needs image1 in item_zhaoban_dayi to be a RoundedImageView, otherwise a
                // ClassCastException is thrown while binding.
                GlideUtils.getInstance().loadImage(((RoundedImageView) vh.getView(R.id.image1)), tea.getPic());
                vh.setText(R.id.text1, tea.getGroup_name());
                vh.setText(R.id.text2, tea.getRecruit_type());

                // TOnClickListener holds this row's tea object, so the handler receives the item
                // bound here without looking it up by position later.
                vh.setOnClickListener(new TOnClickListener<ZhanbanTea>(tea) {
                    @Override
                    public void onClick(View v, ZhanbanTea tea) {
                        Intent it = new Intent(getActivity(), ChatActivity.class);
                        ChatAttr attr = new ChatAttr();
                        attr.setTitle(tea.getGroup_name());
                        // String.valueOf turns the numeric account id into the chat target text;
                        // for example, 42 becomes "42".
                        attr.setTargetId(String.valueOf(tea.getAccount_id()));
                        it.putExtra("ChatAttr", attr);
                        getActivity().startActivity(it);
                    }
                });
            }
        };
    }

    @Override
    protected View initEmptyView(Context context, ViewGroup parent) {
        // With a non-null parent, View.inflate attaches the layout to parent and returns parent.
        return View.inflate(context, R.layout.view_empty_new, parent);
    }

}
