package com.example.lovec.vintners.frament.product;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.ui.product.ProductDetailActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * One product category tab of ProductsFragment: the category's product list page (type is the
 * category's whereabouts address). A tapped product link carrying id and type opens
 * ProductDetailActivity with that link, which reads the product from its query.
 */
@EFragment(R.layout.fragment_products_spirit_web)
public class ProductsSpiritWebFragment extends Fragment {
    @FragmentArg
    String type;

    @ViewById(R.id.products_webview)
    WebView webView;
    @ViewById(R.id.products_progress)
    ProgressBar progressBar;

    @AfterViews
    void initViews() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (uri.isHierarchical() && uri.getQueryParameter("id") != null
                        && uri.getQueryParameter("type") != null) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                    intent.setData(uri);
                    startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        if (type != null && type.length() > 0) {
            webView.loadUrl(type);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroyView();
    }
}
