/*
 * Shows one web page described by a WebAttr extra: init sets the bar title, installs a client that
 * decides where followed links open, and loads the URL, adding an Authorization header when one is
 * given. The page's lifecycle follows the activity through onResume, onPause and onDestroy.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvozo.zwt.R;
import com.melvozo.zwt.ui.basics.BaseBarActivity;
import com.melvozo.zwt.ui.entity.WebAttr;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseBarActivity {
    private WebView webView;
    private WebAttr webAttr = null;
    @Override
    public int bindLayoutId() {
        return R.layout.view_webview;
    }

    @Override
    public void init() {
        // Without the extra the screen closes before webView is looked up, so the lifecycle
        // methods check it for null.
        webAttr = this.getIntent().getParcelableExtra("WebAttr");
        if (webAttr == null) {
            finish();
            return;
        }
        webView = findViewById(R.id.webView);
        String title = webAttr.getTitle();
        setTitle(TextUtils.isEmpty(title)?"":title);
        webView.setWebViewClient(new WebViewClient() {
            // This is the older string-based callback, and the request-based overload below does
            // the same on newer platforms. In inside mode the link loads in this WebView;
            // otherwise it goes to an outside ACTION_VIEW handler.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(webAttr.isInside()){
                    webView.loadUrl(url);
                }else{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                return webAttr.isInside();
            }

            @Override public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
                if(webAttr.isInside()){
                    webView.loadUrl(request.getUrl().toString());
                }else{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                    startActivity(intent);
                }
                return webAttr.isInside();
            }
        });
        if(TextUtils.isEmpty(webAttr.getAuthorization())) webView.loadUrl(webAttr.getUrl());
        else{
            // The header goes only with this first load; links loaded later through the client are
            // sent without it.
            Map<String,String> map = new HashMap<>();
            map.put("Authorization",webAttr.getAuthorization());
            webView.loadUrl(webAttr.getUrl(), map);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        if (webView != null) webView.onResume();
    }

    @Override protected void onPause() {
        super.onPause();
        if (webView != null) webView.onPause();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (webView != null) webView.destroy();
    }
}
