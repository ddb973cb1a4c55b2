/*
 * Shows a product's HTML description in a WebView. The goods_content fragment is wrapped in a
 * fixed page with inline CSS for text, tables, links and images, then loaded with a null base URL.
 * The no-arg constructor gives an empty body, so only the styled blank page appears.
 */
package com.example.jswcrm.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.example.base_library.BaseFragment;
import com.example.jswcrm.R;

import java.util.HashMap;

/**
 *产品展示界面
 */
public class ProductDisplayFragment extends BaseFragment{

    WebView webView;
    String goods_content;

    public ProductDisplayFragment() {
        this.goods_content = "";
    }

    public ProductDisplayFragment(String goods_content) {
        this.goods_content = goods_content;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_product_display;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        webView= (WebView) findViewById(R.id.product_webView);




        // goods_content is placed unchanged between the body tags; the CSS limits images to
        // max-width 100% so they fit the view, and makes tables full width with collapsed borders.
        String tempUrl="<html>\n<head>\n<style type=\"text/css\">\nbody\n{\n    font-weight:normal;\n    font-size:17px;\n    line-height:24px;\n    font-family:\"Heiti SC\";\n/*    font-family:\"Iowan Old Style Roman\";*/\n    color:#333333;\n    margin-left:10px;\n    margin-right:10px;\n/*    word-spacing:6px;*/\n    background:#f5f5f5\n}\np{\n    display:block;\n    color:#333333;\n    margin:0;\n}table\n{\n    border-collapse:collapse;\n    border-spacing:0;\n    width:100%\n}\n\ntable th,table td\n{\n    border:1px #cccccc\n    solid;font-weight:normal;\n    font-size:13px;\n    line-height:20px;\n    font-family:\"Heiti SC\";\n    color:#555555;\n    padding:5px 3px;\n}\n\na\n{\n    color:#328fde;\n    text-decoration:none;\n}\n\nimg\n{\n    max-width:100%;\n    margin:10px auto:\n}\n</style></head>\n<body>\n"+goods_content+"\n</body>\n</html>";
        // Loaded as a UTF-8 HTML string rather than from a URL, so nothing is fetched for the page
        // itself.
        webView.loadDataWithBaseURL(null,tempUrl,"text/html","UTF-8",null);
        new HashMap<>();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // SINGLE_COLUMN layout narrows the content to the width of the view.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

    }

    @Override
    protected void lazyLoad() {

    }
}
