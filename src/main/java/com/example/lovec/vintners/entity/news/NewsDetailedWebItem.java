package com.example.lovec.vintners.entity.news;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;

import com.solribex.library.BridgeWebView;

/**
 * The type News detailed web item.
 */
public class NewsDetailedWebItem extends RecyclerView.ViewHolder {
    /**
     * The Web view.
     */
    BridgeWebView webView;

    /**
     * Instantiates a new News detailed web item.
     *
     * @param itemView the item view
     */
    public NewsDetailedWebItem(final View itemView) {
        super(itemView);
        // The item view itself must be the BridgeWebView. The cast throws for any other root type.
        webView = (BridgeWebView) itemView;


        // TEXT_AUTOSIZING exists only from API 19, so older versions fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);//打开js支持
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setUseWideViewPort(true);
    }

    /**
     * Init data.
     *
     * @param id the id
     */
    public void initData(String id){
        // The id is put into the path as is. A null id gives "null.html".
        webView.loadUrl("https://api.winetrade.example/html/article/" + id + ".html?form=android");
    }


}
