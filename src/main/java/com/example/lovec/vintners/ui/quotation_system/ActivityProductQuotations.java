package com.example.lovec.vintners.ui.quotation_system;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.offer.QuotationListItmeAdapter;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.json.baidu.PriceSquare;
import com.example.lovec.vintners.myinterface.BaiduClient;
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
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * All published quotes of one product (pid) in a Baidu LBS table, cheapest first or newest first,
 * so a buyer can compare sellers. A row opens the product box (navigate, call, shop).
 */
@EActivity(R.layout.activity_product_quotations)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class ActivityProductQuotations extends AppCompatActivity implements XRecyclerView.LoadingListener {
    @Extra
    String pid;
    @Extra
    String geotable_id;

    @RestService
    BaiduClient baiduClient;

    @ViewById(R.id.product_quotations_title)
    TextView tvTitle;
    @ViewById(R.id.product_quotations_sort_price)
    TextView tvSortPrice;
    @ViewById(R.id.product_quotations_sort_time)
    TextView tvSortTime;
    @ViewById(R.id.product_quotations_list)
    XRecyclerView recyclerView;
    @ViewById(R.id.product_quotations_loading)
    UniversalLoadingView loadingView;

    final List<QuteWine> quotes = new ArrayList<>();
    QuotationListItmeAdapter adapter;
    String sortby = "price:1";
    int page;

    @AfterViews
    void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingListener(this);
        adapter = new QuotationListItmeAdapter(this, quotes);
        recyclerView.setAdapter(adapter);
        loadingView.setOnReloadListener(() -> onRefresh());
        tvSortPrice.setSelected(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 0;
        loadingView.postLoadState(UniversalLoadingView.State.LOADING);
        getQuotes(page);
    }

    @Override
    public void onLoadMore() {
        getQuotes(++page);
    }

    @Click({R.id.product_quotations_sort_price, R.id.product_quotations_sort_time})
    void sort(View v) {
        sortby = v.getId() == R.id.product_quotations_sort_price ? "price:1" : "timestamp:-1";
        tvSortPrice.setSelected(v.getId() == R.id.product_quotations_sort_price);
        tvSortTime.setSelected(v.getId() == R.id.product_quotations_sort_time);
        onRefresh();
    }

    @Click(R.id.product_quotations_back)
    void back() {
        finish();
    }

    @Background
    void getQuotes(int pages) {
        try {
            showQuotes(baiduClient.searchProduct(geotable_id, "pid:" + pid, sortby, String.valueOf(pages)));
        } catch (Exception e) {
            e.printStackTrace();
            showQuotes(null);
        }
    }

    @UiThread
    void showQuotes(PriceSquare<QuteWine> result) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (result == null) {
            if (page > 0) {
                page--;
            }
            loadingView.postLoadState(quotes.isEmpty() ? UniversalLoadingView.State.LOADING_FALIED : UniversalLoadingView.State.GONE);
            return;
        }
        if (page == 0) {
            quotes.clear();
        }
        if (result.getContents() != null) {
            quotes.addAll(result.getContents());
        }
        if (!quotes.isEmpty()) {
            tvTitle.setText(quotes.get(0).getTitle());
        }
        recyclerView.setNoMore(result.getTotal() == null || quotes.size() >= result.getTotal());
        adapter.notifyDataSetChanged();
        loadingView.postLoadState(quotes.isEmpty() ? UniversalLoadingView.State.LOADING_EMPTY : UniversalLoadingView.State.GONE);
    }
}
