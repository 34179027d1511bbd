/*
 * Shows one news or notice item in a WebView. init reads a MosaicAttr extra for the title and the
 * item id, and keeps tapped links inside the WebView. It then requests the item's detail. When the
 * result parses into a non-null NoticeDetail, the page is loaded from the server with the item id,
 * the current user id and an Authorization header. finish always reports result code 1003.
 */
package com.melvozo.zwt.ui.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welritro.tools.JsonUtils;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.AuthorizationHelper;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.com.UserManager;
import com.melvozo.zwt.ui.basics.BaseBarActivity;
import com.melvozo.zwt.ui.entity.MosaicAttr;
import com.melvozo.zwt.ui.entity.NoticeDetail;
import com.melvozo.zwt.ui.m.ReqOther;
import com.melvozo.zwt.ui.util.QToast;

import java.util.HashMap;
import java.util.Map;

public class MosaicWebActivity extends BaseBarActivity {
    private WebView webView;
    private MosaicAttr mosaicAttr;

    @Override
    public void init() {
        mosaicAttr = getIntent().getParcelableExtra("MosaicAttr");
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Tapped links load in this same WebView; returning true stops the default
                // handling. These loads carry no Authorization header.
                webView.loadUrl(url);
                return true;
            }
        });
        String title = mosaicAttr.getTitle();
        setTitle(TextUtils.isEmpty(title) ? "" : title);
        getNewDetail(mosaicAttr.getId());
    }

    private void getNewDetail(final int id) {
        ReqOther.SINGLETON.getInstance().getNewDetail(String.valueOf(id), new HttpResponse() {
            @Override
            public void onSuccess(boolean success, String result, int total, String msg) {
                // The page loads only when the detail parses to a non-null object. When it does
                // not, nothing is shown and no message appears.
                NoticeDetail noticeDetail = JsonUtils.toBean(result, NoticeDetail.class);
                if (noticeDetail != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("Authorization", AuthorizationHelper.common());
                    webView.loadUrl("https://api.studyguide.example/api/admissions/newsDetail?id=" + id + "&studentId=" + UserManager.SINGLETON.getInstance().getUserId(), map);
                }
            }

            @Override
            public void onFailure(String msg) {
                QToast.toast(MosaicWebActivity.this, R.string.net_error_or_service_exception);
            }
        });
    }

    @Override
    public void finish() {
        // Set on every finish, including a back press, so the caller always receives 1003.
        setResult(1003);
        super.finish();
    }

    @Override
    public int bindLayoutId() {
        return R.layout.view_webview;
    }
}
