/*
 * Shows a sales report page in a WebView behind a six-digit password panel, and links to the sales
 * target screen. initAfter binds the views and connects the custom keyboard to the password field.
 * Once six digits are entered, passwordFull posts them with the user token under code 100.
 * onHandleMessage then either hides the password panel or clears the entry and shows the server
 * message. The WebView loads the report address with the token appended, and the swipe layout both
 * reloads the page and mirrors its loading progress.
 */
package com.example.cloudlibrary.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base_library.BaseFragment;
import com.example.base_library.Result;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.token.MyToken;
import com.example.base_library.views.ScrollWebView;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.ui.SalesTargetActivity;
import com.example.control_library.pwdEdit.CustomerKeyboard;
import com.example.control_library.pwdEdit.PasswordEditText;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**销售报表
 *
 */

public class SalesReportFrgament extends BaseFragment implements View.OnClickListener, PasswordEditText.PasswordFullListener, CustomerKeyboard.CustomerKeyboardClickListener {
    TextView sales_detailed; // 明细
    ScrollWebView webView;
    SwipeRefreshLayout swipeLayout;

    PasswordEditText sr_edt;
    CustomerKeyboard mCustomerKeyboard;
    LinearLayout password_ll;

    /**
     * initViews appends the current token to this base address to form the page that is loaded.
     */
    String url = "https://report.shop.example/#/report/result/";
    @Override
    public int getLayoutResource() {
        return R.layout.frgament_sales_report;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        sales_detailed = (TextView) findViewById(R.id.sales_report_detailed);
        sales_detailed.setOnClickListener(this);
        webView = (ScrollWebView) findViewById(R.id.webview);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);

        sr_edt = (PasswordEditText) findViewById(R.id.sr_edt);
        mCustomerKeyboard = (CustomerKeyboard) findViewById(R.id.custom_key_board);
        mCustomerKeyboard.setOnCustomerKeyboardClickListener(this);
        password_ll = (LinearLayout) findViewById(R.id.password_ll);
        sr_edt.setOnPasswordFullListener(this);
        // initViews uses webView and swipeLayout, so it must run after the findViewById calls
        // above have bound them.
        initViews();

    }

    void initViews() {
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.loadUrl(  url + MyToken.getInstance().getToken());
        // The back key is consumed only while the WebView has history: on key-down it steps back
        // and returns true, otherwise false lets the back press reach the host screen.
        webView.setOnKeyListener(new View.OnKeyListener() {  //webview can go back
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        //滚动条覆盖在内容外侧
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.requestFocus();
        // Loading the URL in the same view and returning true keeps link navigations inside this
        // WebView instead of handing them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
                // Pull-to-refresh reloads whatever page is currently shown, which after link
                // navigation may no longer be the report address.
                webView.loadUrl(webView.getUrl());
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // The spinner follows page progress: it stays on below 100 and stops at 100, so it
                // also appears for loads started by links or the back key, not only by a pull.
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

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sales_report_detailed) {//销售目标详情
                // Opens the target screen only when the authority data, its content and the
                // employee's company uuid are all present; otherwise the tap does nothing.
                if (  AuthorityBean.getInstance().getAuthority() != null && AuthorityBean.getInstance().getAuthority().getContent() != null
                        && AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getCompany_uuid() != null ) {
                    openActivity( SalesTargetActivity.class);
                }
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        // Code 100 is the one passwordFull passes with its request, so only the password check
        // reply is handled; dismissDialog above closes the verifying dialog for every message.
        if (msg.what == 100) {
            Result result = new Gson().fromJson(msg.obj.toString(), Result.class);
            // errCode 0 hides the password panel; any other code empties the field, so all six
            // digits must be entered again.
            if (result.getErrCode() == 0) {
                password_ll.setVisibility(View.GONE);
            } else {
                sr_edt.setText("");
                Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void passwordFull(String password) {
        // The length is checked here as well, so a shorter value never sends the check request.
        if (password.length() == 6) {
            showDialog("密码验证中...");
            Map<String, String> map = new HashMap<String, String>();
            map.put("password", password);
                myStringRequestPost("https://203.0.113.10:37777/report-valid/check", map, MyToken.getInstance().getToken(), 100);
        }
    }

    @Override
    public void click(String number) {
        // Each key tap on the custom keyboard is forwarded to the password field as one more
        // digit.
        sr_edt.addPassword(number);
    }

    @Override
    public void delete() {
        // The keyboard's delete key removes the last digit entered in the field.
        sr_edt.deleteLastPassword();
    }

}
