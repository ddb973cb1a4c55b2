package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.webkit.WebSettings;

import com.example.control_library.MyNavigation;
import com.example.lovec.vintners.R;
import com.solribex.library.BridgeWebView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Shows a VR or web news item (extra url) inside the app.
 */
@EActivity(R.layout.activity_news_vr_web)
public class NewsVrWebActivity extends Activity {
    @Extra
    String url;

    @ViewById(R.id.news_vr_web_title)
    MyNavigation title;
    @ViewById(R.id.news_vr_web_view)
    BridgeWebView webView;

    @AfterViews
    void initViews() {
        title.setTitle("酒商新闻");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
