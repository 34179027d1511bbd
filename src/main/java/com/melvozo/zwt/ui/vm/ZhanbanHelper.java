/*
 * Lists notices of one category and keeps their read state on screen. The category is taken from
 * the hosting fragment's "proxy_string" argument. Pages come from ReqOther.getNoticsByPage and go
 * to refreshData, and each row shows the title, sender, formatted time and, for type "1", an
 * unread marker. Tapping a row records its position and opens MosaicWebActivity for a result with
 * code 1001. The host must then call onActivityResult so that the recorded row is marked read and
 * redrawn.
 */
package com.melvozo.zwt.ui.vm;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.abstracts.OnClickListener;
import com.welritro.tools.JsonUtils;
import com.welritro.view.recycler.QuickAdapter;
import com.welritro.view.recycler.ViewHolder;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.ui.activity.MosaicWebActivity;
import com.melvozo.zwt.ui.entity.MosaicAttr;
import com.melvozo.zwt.ui.entity.Notic;
import com.melvozo.zwt.ui.m.ReqOther;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ZhanbanHelper extends BaseRefreshHelper<Notic> {
    /**
     * Formats getCreate_time as milliseconds since the epoch, with three spaces between the date
     * and the time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd   HH:mm");
    private String type;

    public ZhanbanHelper(Fragment fragment) {
        // The fragment must have arguments before this helper is built; if the "proxy_string" key
        // is missing, type stays null and is sent as is with every page request.
        type = fragment.getArguments().getString("proxy_string");
    }

    @Override
    public void reqData(int indexPage) {
        ReqOther.SINGLETON.getInstance().getNoticsByPage(type, indexPage, new HttpResponse() {
            @Override
            public void onSuccess(boolean isSuccess, String response, int total, String error_msg) {
                List<Notic> list = JsonUtils.toList(response, Notic.class);
                refreshData(list, total);
            }

            @Override
            public void onFailure(String error_msg) {

            }
        });
    }

    /**
     * Kept so onActivityResult can reach the rows after a detail page closes; it stays null until
     * initAdapter runs.
     */
    private QuickAdapter<Notic> adapter = null;

    @Override
    protected QuickAdapter<Notic> initAdapter() {

        adapter = new QuickAdapter<Notic>(R.layout.item_news) {
            @Override
            protected void convert(ViewHolder vh, final int position, final Notic notic) {
                vh.setText(R.id.text1, notic.getTitle());
                vh.setText(R.id.text2, notic.getSender_name());
                vh.setText(R.id.text3, dateFormat.format(new Date(notic.getCreate_time())));
                // The marker shows only when type is "1" and isRead is 0. For example, type "2"
                // never shows it, whatever the read state.
                vh.setVisible(R.id.img, "1".equals(type) && notic.getIsRead() == 0);
                vh.setOnClickListener(new OnClickListener(position) {
                    @Override
                    public void onClick(View v, int position) {
                        // Stores the tapped row in the helper's own position field, which
                        // onActivityResult reads later.
                        ZhanbanHelper.this.position = position;
                        Notic notic = getItem(position);
                        Intent it = new Intent(getActivity(), MosaicWebActivity.class);
                        MosaicAttr attr = new MosaicAttr();
                        attr.setTitle(notic.getTitle());
                        attr.setId(notic.getId());
                        it.putExtra("MosaicAttr", attr);
                        // The request goes through the activity, so the result with code 1001
                        // arrives at the activity rather than at a fragment.
                        getActivity().startActivityForResult(it, 1001);
                    }
                });
            }
        };

        return adapter;
    }

    /**
     * Index of the last tapped row; it is 0 until any row has been tapped.
     */
    private int position;


    /**
     * Sets isRead to 1 on the item at the last tapped position and redraws only that row. Request
     * and result codes are not checked here, and nothing happens before initAdapter has run.
     */
    public void onActivityResult() {
        if (adapter != null) {
            adapter.getItem(position).setIsRead(1);
            adapter.notifyItemChanged(position);
        }
    }


    @Override
    protected View initEmptyView(Context context, ViewGroup parent) {
        return View.inflate(context, R.layout.view_empty_new, parent);
    }

    @Override
    protected void init() {
    }
}
