/*
 * Shows a web page in a full-screen WebView with pull-to-refresh. After views bind, initViews
 * falls back to a fixed default address when no url extra is given. It adds a bearer Authorization
 * header only when the target uses HTTPS on the default address's host, then loads the page. Links
 * open inside the same WebView, and page progress drives the refresh spinner. Both the hardware
 * back key and the on-screen back button step back through page history before leaving the screen.
 */
package com.example.lovec.vintners.ui.quotation_system;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.myinterface.Token_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_credit)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class ActivityCredit extends Activity {
    /**
     * Fallback page. Its host also decides which targets receive the access token in isApiHost.
     */
    private static final String DEFAULT_URL = "https://api.vendor.example/point/shop";

    @ViewById(R.id.webview)
    WebView webView;
    @ViewById(R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;

    @Pref
    Token_ token;

    @Extra
    String url;

    @AfterViews
    void initViews(){
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        Map<String, String> extraHeaders = new HashMap<>();
        // A null extra and an empty string both fall back to the default.
        if (url == null || url.length() <= 0) {
            url = DEFAULT_URL;
        }
        if (isApiHost(url)) {
            // With no stored token, the header value is "bearer " followed by nothing.
            extraHeaders.put("Authorization", "bearer " + token.accessToken().getOr(""));
        }
        webView.loadUrl(url, extraHeaders);

        webView.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event){
                boolean rData = false;
                // Only key-down of back is consumed, and only while there is history. Every other
                // event returns false and passes on to the activity.
                if (event.getAction() == KeyEvent.ACTION_DOWN){
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()){
                        webView.goBack();
                        rData = true;
                    }
                }
                return rData;
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                // Links load in this WebView without extraHeaders, so only the initial load
                // carries Authorization.
                view.loadUrl(url);
                return true;
            }
        });
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the current URL, also without the extra headers.
                webView.loadUrl(webView.getUrl());
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress){
                // 100 means fully loaded. Any lower value turns the spinner on, so loads started
                // by links or the back key show it too.
                if (newProgress == 100) {
                    swipeLayout.setRefreshing(false);
                } else {
                    if (!swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(true);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
    private static boolean isApiHost(String target) {
        Uri uri = Uri.parse(target);
        String homeHost = Uri.parse(DEFAULT_URL).getHost();
        // Example: an https address on the default host in different letter case matches; http on
        // that host, or https on another host, does not. An unparseable target yields a null
        // scheme and so returns false.
        return "https".equalsIgnoreCase(uri.getScheme()) && homeHost != null && homeHost.equalsIgnoreCase(uri.getHost());
    }

    @Click(R.id.back)
    void back(){
        // Steps back through page history first and closes the screen only when none is left.
        if (webView.canGoBack()) {
            webView.goBack();
        }else{
            finish();
        }
    }
}
