/*
 * Loads the page named by the WebAttr intent extra in a WebView and keeps link navigation inside
 * it. Any file download is handed to whatever app handles a VIEW intent for its URL. The WebView
 * is destroyed when the activity is.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvozo.zwt.R;
import com.melvozo.zwt.ui.basics.BaseBarActivity;
import com.melvozo.zwt.ui.entity.WebAttr;

/**
 * 不在服务区域时显示的应用下载页，页面中的下载链接交给系统打开
 */
public class DownLoadWebViewActivity extends BaseBarActivity {
    private WebView webView;

    @Override
    public int bindLayoutId() {
        return R.layout.view_webview;
    }

    @Override
    public void init() {
        WebAttr webAttr = getIntent().getParcelableExtra("WebAttr");
        // Without a WebAttr there is nothing to show, so the activity closes.
        if (webAttr == null) {
            finish();
            return;
        }
        String title = webAttr.getTitle();
        // A null title becomes an empty one.
        setTitle(TextUtils.isEmpty(title) ? "" : title);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true after loadUrl keeps each followed link inside this WebView.
                return true;
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        webView.loadUrl(webAttr.getUrl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView is still null when init returned early, hence the check.
        if (webView != null) webView.destroy();
    }
}
