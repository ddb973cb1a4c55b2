/*
 * Shows an authentication confirmation screen: a WebView loads the page given in the `url` extra,
 * sending a bearer token from the `Token_` preferences as an Authorization header. A
 * swipe-to-refresh layout reloads the current page, and page progress drives its spinner. Four
 * ripple buttons close the screen. Two of them first return result code 101, carrying the
 * `marking` and `authcard` extras back to the caller. The back key steps back through the
 * WebView's history before it closes the activity.
 */
package com.velrivex.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.andexert.library.RippleView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.myinterface.Token_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_circle_authentication_confirm)
public class CircleAuthenticationConfirmActivity extends Activity implements RippleView.OnRippleCompleteListener {

    @ViewById(R.id.fail_ll)
    LinearLayout fail_ll;
    @ViewById(R.id.confirm_rv)
    RippleView confirm_rv;//确认
    @ViewById(R.id.authentication_remake)
    RippleView authentication_remake;//重新认证
    @ViewById(R.id.cancel_bnt)
    RippleView cancel_bnt;//取消
    @ViewById(R.id.remake_rv)
    RippleView remake_rv;//重新认证
    @ViewById(com.example.brirerix.R.id.webview)
    WebView webView;
    @ViewById(com.example.brirerix.R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;
    /**
     * Not read here, only handed back unchanged as "authcard" when the user asks to authenticate
     * again.
     */
    @Extra
    boolean authcard;

    /**
     * When true the failure panel is hidden; it is also returned to the caller under the key
     * "authFt".
     */
    @Extra
    boolean marking;
    /**
     * The first page to load; its host also decides whether a refresh sends the Authorization
     * header again.
     */
    @Extra
    String url;
    @Pref
    Token_ token;

    @AfterViews
    void initViews(){
        // marking true means GONE and false means VISIBLE, so the remake buttons inside the panel
        // show only when marking is false.
        if(marking){
            fail_ll.setVisibility(View.GONE);
        }else{
            fail_ll.setVisibility(View.VISIBLE);
        }
        cancel_bnt.setOnRippleCompleteListener(this);
        remake_rv.setOnRippleCompleteListener(this);
        confirm_rv.setOnRippleCompleteListener(this);
        authentication_remake.setOnRippleCompleteListener(this);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        final Map<String,String> extraHeaders = new HashMap<String,String>();
        // With no stored token the header value becomes "bearer " followed by nothing.
        extraHeaders.put("Authorization", "bearer " + token.accessToken().getOr(""));
        webView.loadUrl(url,extraHeaders);
        // Only a back ACTION_DOWN on the focused WebView with history is consumed here; every
        // other key falls through to onKeyDown.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this WebView, but these loads carry no extra headers.
                view.loadUrl(url);// 网页中的所有链接都不经过系统
                return true;
            }
        });
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                String current = webView.getUrl();
                String host = Uri.parse(url).getHost();
                // Headers are resent only when the current page's host equals the launch URL's
                // host ignoring case; a page on another host reloads without the token.
                if (host != null && current != null && host.equalsIgnoreCase(Uri.parse(current).getHost())) {
                    webView.loadUrl(current, extraHeaders);
                } else {
                    webView.loadUrl(current);
                }

            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged (WebView view, int newProgress){

                // Progress below 100 turns the spinner on (isRefreshing avoids restarting it) and
                // exactly 100 turns it off, so normal page loads show it too.
                if (newProgress ==100){
                    swipeLayout.setRefreshing(false);
                }else {
                    if(!swipeLayout.isRefreshing())
                        swipeLayout.setRefreshing (true);
                }
                super.onProgressChanged(view,newProgress) ;
            }
        });
    }

    @Override
    public void onComplete(RippleView rv) {
        // Only the two remake branches put anything in this intent; confirm and cancel finish with
        // no result set.
        Intent intent = new Intent();
        switch (rv.getId()) {
            case R.id.confirm_rv:
                finish();
                break;
            case R.id.cancel_bnt:
                finish();
                break;
            case R.id.authentication_remake:
                intent.putExtra("authFt",marking);
                intent.putExtra("authcard",authcard);
                // Both remake buttons give the same result: code 101 plus authFt and authcard.
                setResult(101,intent);
                finish();
                break;
            case R.id.remake_rv:
                intent.putExtra("authFt",marking);
                intent.putExtra("authcard",authcard);
                setResult(101,intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 监听点击系统按钮的动作，主要是返回键，如果当在点击之前网页已经有过其他的界面跳转就可以返回上一个界面
     *
     * @param keyCode 点击的按键的键盘码
     * @param event 按键的事件
     * @return 返回键时返回false，其他按键交给父类处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.KEYCODE_BACK == keyCode) {
            boolean canGoBack = webView.canGoBack(); // 是否可以后退

            // If the WebView has no history, back closes the screen instead of leaving the page.
            if (canGoBack) {
                webView.goBack();// 返回前一个页面
            } else {
                finish();
            }

            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
