package com.example.lovec.vintners.ui.quotation_system;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.offer.QuotationListItmeAdapter;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.baidu.PriceSquare;
import com.example.lovec.vintners.myinterface.BaiduClient;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.view.RatingBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * A seller's shop in the market: its header (name, picture, rating, address) from the quote it was
 * opened from, and all its published quotes from the Baidu LBS quote table. I can follow the shop
 * (POST /api/sd/follow/shop/{uid}), call it or search the market.
 */
@EActivity(R.layout.activityentertheshop)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class ActivityEnterTheShop extends AppCompatActivity implements XRecyclerView.LoadingListener {
    @Extra
    String uid;
    @Extra
    Boolean ft;
    @Extra
    QuteWine quteWines;

    @Pref
    Token_ token;
    @RestService
    OfferRestClient restClient;
    @RestService
    BaiduClient baiduClient;

    @ViewById(R.id.popupwindowsShopListView)
    XRecyclerView recyclerView;
    @ViewById(R.id.popupwindowsLoadingView)
    UniversalLoadingView loadingView;
    @ViewById(R.id.shopImg)
    ImageView iv_sImg;
    @ViewById(R.id.shopName)
    TextView tv_sName;
    @ViewById(R.id.shopGrade)
    RatingBarView barView;
    @ViewById(R.id.shopAddress)
    TextView tv_address;
    @ViewById(R.id.shopOfferNum)
    TextView tv_offerNum;
    @ViewById(R.id.shopInquiryNum)
    TextView tv_inquiryNum;
    @ViewById(R.id.shopProductNum)
    TextView tv_productNum;
    @ViewById(R.id.shopReplyNum)
    TextView tv_replyNum;

    final List<QuteWine> products = new ArrayList<>();
    QuotationListItmeAdapter adapter;
    int page;

    @AfterViews
    void initViews() {
        if (quteWines != null) {
            tv_sName.setText(quteWines.getShop_name());
            tv_address.setText(quteWines.getAddress());
            if (quteWines.getStar() != null) {
                barView.setStar(quteWines.getStar());
            }
            if (!TextUtils.isEmpty(quteWines.getPic_url())) {
                MyApplication.setGlide(this, quteWines.getPic_url(), iv_sImg);
            }
            tv_replyNum.setText("" + (quteWines.getCall_times() == null ? 0 : quteWines.getCall_times()));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingListener(this);
        adapter = new QuotationListItmeAdapter(this, products);
        recyclerView.setAdapter(adapter);
        loadingView.setOnReloadListener(() -> onRefresh());
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 0;
        loadingView.postLoadState(UniversalLoadingView.State.LOADING);
        getShopProduct(uid, page);
    }

    @Override
    public void onLoadMore() {
        getShopProduct(uid, ++page);
    }

    @Click(R.id.shopPopMenu)
    void popMenu(View v) {
        PopupMenu menu = new PopupMenu(this, v);
        menu.getMenu().add(0, 1, 0, "收藏店铺");
        menu.getMenu().add(0, 2, 1, "搜索产品");
        menu.getMenu().add(0, 3, 2, "联系商家");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == 1) {
                    collectionShop();
                } else if (item.getItemId() == 2) {
                    shopSearch();
                } else {
                    shopCall();
                }
                return true;
            }
        });
        menu.show();
    }

    @Click(R.id.popupwindowsCollection)
    void collectionShop() {
        submitCollection(uid);
    }

    @Click(R.id.popupwindowsSearch)
    void shopSearch() {
        ProductSearchActivity_.intent(this).ft(true).geotable_id("150961").start();
    }

    @Click(R.id.popupwindowsCall)
    void shopCall() {
        if (quteWines == null || TextUtils.isEmpty(quteWines.getPhone())) {
            Toast.makeText(this, "该商家暂无联系电话", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + quteWines.getPhone())));
    }

    @Click(R.id.shopBack)
    void back() {
        finish();
    }

    @Click(R.id.productSearch)
    void search() {
        shopSearch();
    }

    @Background
    void getShopProduct(String uids, int pages) {
        try {
            refreshList(baiduClient.getShopAllProduct("uid:" + uids, pages));
        } catch (Exception e) {
            e.printStackTrace();
            refreshList(null);
        }
    }

    @UiThread
    void refreshList(PriceSquare<QuteWine> productList) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (productList == null) {
            if (page > 0) {
                page--;
            }
            loadingView.postLoadState(products.isEmpty() ? UniversalLoadingView.State.LOADING_FALIED : UniversalLoadingView.State.GONE);
            return;
        }
        if (page == 0) {
            products.clear();
        }
        if (productList.getContents() != null) {
            products.addAll(productList.getContents());
        }
        recyclerView.setNoMore(productList.getTotal() == null || products.size() >= productList.getTotal());
        int total = productList.getTotal() == null ? products.size() : productList.getTotal();
        tv_productNum.setText("" + total);
        tv_offerNum.setText("" + total);
        adapter.notifyDataSetChanged();
        loadingView.postLoadState(products.isEmpty() ? UniversalLoadingView.State.LOADING_EMPTY : UniversalLoadingView.State.GONE);
    }

    @Background
    void submitCollection(String uid) {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            collectionMsg(restClient.collectionShop(uid));
        } catch (Exception e) {
            e.printStackTrace();
            collectionMsg(null);
        }
    }

    @UiThread
    void collectionMsg(Result result) {
        Toast.makeText(this, result != null && result.getErrCode() == 0 ? "已收藏该店铺" : "收藏失败，请重试", Toast.LENGTH_SHORT).show();
    }
}
