/*
 * Lists system notices page by page in a refreshable list built on BaseRefreshHelper. Each
 * requested page is fetched through ReqUser, parsed from the JSON response into SysMsg objects and
 * passed to refreshData. The adapter shows each notice's title and creation time, and tapping a
 * row opens that notice's detail page in WebViewActivity.
 */
package com.melvozo.zwt.ui.vm;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.abstracts.TOnClickListener;
import com.welritro.tools.JsonUtils;
import com.welritro.view.recycler.QuickAdapter;
import com.welritro.view.recycler.ViewHolder;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.AuthorizationHelper;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.ui.activity.WebViewActivity;
import com.melvozo.zwt.ui.entity.SysMsg;
import com.melvozo.zwt.ui.entity.WebAttr;
import com.melvozo.zwt.ui.m.ReqUser;

import java.util.List;

/**
 * 系统消息
 */
public class XitongMsgHelper extends BaseRefreshHelper<SysMsg> {

    @Override
    protected void init() {


    }

    /**
     * The callback's own total, not the requested page, is what refreshData receives.
     */
    @Override
    protected void reqData(int indexPage) {
        ReqUser.SINGLETON.getInstance().getNoticeList(indexPage, new HttpResponse() {
            @Override
            public void onSuccess(boolean isSuccess, String response, int total, String error_msg) {
                // JsonUtils.toList turns the raw response text into SysMsg items. The isSuccess
                // flag and error_msg are not read before parsing.
                List<SysMsg> list = JsonUtils.toList(response, SysMsg.class);
                refreshData(list, total);
            }

            @Override
            public void onFailure(String error_msg) {

            }
        });
    }

    @Override
    protected QuickAdapter<SysMsg> initAdapter() {
        return new QuickAdapter<SysMsg>(R.layout.item_news) {
            @Override
            protected void convert(ViewHolder vh, int position, final SysMsg msg) {
                vh.setText(R.id.text1, msg.getTitle());
                vh.setText(R.id.text2, msg.getCreate_time());
                // The img view of item_news is hidden on every row in this list.
                vh.setVisible(R.id.img, false);
                vh.setOnClickListener(new TOnClickListener<SysMsg>(msg) {
                    @Override
                    public void onClick(View v, SysMsg msg) {
                        // The WebAttr goes under the "WebAttr" extra key. It carries the notice
                        // title, the header value from AuthorizationHelper.common() and a detail
                        // address built by appending the message id to a fixed path.
                        Intent it = new Intent(getActivity(), WebViewActivity.class);
                        WebAttr webAttr = new WebAttr();
                        webAttr.setTitle(msg.getTitle());
                        webAttr.setAuthorization(AuthorizationHelper.common());
                        webAttr.setUrl("https://api.portal.example/api/view/notic/detail?id=" + msg.getId());
                        it.putExtra("WebAttr", webAttr);
                        getActivity().startActivity(it);
                    }
                });

            }
        };
    }


    @Override
    protected View initEmptyView(Context context, ViewGroup parent) {
        // Because parent is not null, View.inflate attaches the empty layout to parent and returns
        // parent, not the inflated layout itself.
        return View.inflate(context, R.layout.view_empty_new, parent);
    }
}
