package com.example.lovec.vintners.frament.quotation_system;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.offer.QuotationListItmeAdapter;
import com.example.lovec.vintners.entity.Condition;
import com.example.lovec.vintners.entity.quotation_system.JsonQuteWine;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.json.OfferLabel;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.tool.GetTime;
import com.example.lovec.vintners.ui.quotation_system.ActivityConditionScreening_;
import com.example.lovec.vintners.ui.quotation_system.ProductSearchActivity_;
import com.example.lovec.vintners.ui.quotation_system.base.BaseFragment;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.solnevan.MyView.SelectTypePop;
import com.solnevan.entity.Cityinfo;
import com.solnevan.myinterface.PopListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * The quote square: sellers' published quotes from the Baidu LBS quote table (geotable 150961),
 * newest first or by price, filtered by the product, region and label conditions kept in
 * MyApplication. A row opens PopUpProductBox (navigate, call, the product's quotes, the shop).
 */
@EFragment
public class QutePriceSquareFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    static final String QUOTE_TABLE = "150961";

    @ViewById(R.id.quteprice_recyclerView)
    XRecyclerView recyclerView;
    @ViewById(R.id.quteprice_loading)
    UniversalLoadingView mLoading;
    @ViewById(R.id.head)
    LinearLayout head;
    @ViewById(R.id.product_text)
    TextView product_text;
    @ViewById(R.id.price_text)
    TextView price_text;
    @ViewById(R.id.label_text)
    TextView label_text;
    @ViewById(R.id.region_text)
    TextView region_text;

    @Pref
    Token_ token;
    @RestService
    OfferRestClient offerRestClient;

    private final List<QuteWine> quteList = new ArrayList<>();
    private QuotationListItmeAdapter adapter;
    private int currentPage;
    /** 0 = newest first, 1 = cheapest first, 2 = dearest first. */
    private int priceOrder;
    private String label;
    private ArrayList<Cityinfo> labelArrayList = new ArrayList<>();
    private SelectTypePop labelPop;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_qute_ps;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        recyclerView = (XRecyclerView) findViewById(R.id.quteprice_recyclerView);
        mLoading = (UniversalLoadingView) findViewById(R.id.quteprice_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(this);
        adapter = new QuotationListItmeAdapter(getActivity(), quteList);
        recyclerView.setAdapter(adapter);
        mLoading.setOnReloadListener(() -> getProduct(true));
        getGroup();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Conditions chosen on the screening screen apply once a position is known.
        if (getParentFragment() instanceof FragmentPriceSquare
                && ((FragmentPriceSquare) getParentFragment()).getBdLocations() != null) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        getProduct(true);
    }

    @Override
    public void onLoadMore() {
        getProduct(false);
    }

    @Click({R.id.priceproductSearch, R.id.product, R.id.price, R.id.region, R.id.label})
    void sortClick(View v) {
        FragmentPriceSquare parent = getParentFragment() instanceof FragmentPriceSquare
                ? (FragmentPriceSquare) getParentFragment() : FragmentPriceSquare.getInstance();
        switch (v.getId()) {
            case R.id.priceproductSearch:
                ProductSearchActivity_.intent(getActivity()).ft(true).geotable_id(QUOTE_TABLE).start();
                break;
            case R.id.product:
                ActivityConditionScreening_.intent(this).city(parent.getCity())
                        .province(parent.getProvince()).barType(0).start();
                break;
            case R.id.region:
                ActivityConditionScreening_.intent(this).city(parent.getCity())
                        .province(parent.getProvince()).barType(2).start();
                break;
            case R.id.price:
                priceOrder = (priceOrder + 1) % 3;
                price_text.setText(priceOrder == 0 ? "价格" : priceOrder == 1 ? "价格↑" : "价格↓");
                getProduct(true);
                break;
            case R.id.label:
                if (labelPop != null) {
                    labelPop.showPopupWindow(v);
                }
                break;
        }
    }

    /** Builds the geosearch query from the conditions and loads page 0 (refresh) or the next page. */
    void getProduct(boolean refresh) {
        currentPage = refresh ? 0 : currentPage + 1;
        String q = "";
        String region = "全国";
        List<Condition> conditions = ((MyApplication) getActivity().getApplication()).getConditions();
        product_text.setText("产品");
        region_text.setText("地区");
        try {
            if (conditions != null) {
                for (Condition condition : conditions) {
                    if (condition.getType() == 0) {
                        q = q + condition.getName() + " ";
                        product_text.setText(condition.getName());
                    } else if (condition.getType() == 2) {
                        region = condition.getName();
                        region_text.setText(condition.getName());
                    }
                }
            }
            if (label != null && !label.equals("全部")) {
                q = q + label;
            }
            String url = "http://api.map.baidu.com/geosearch/v3/local?ak=YOUR_BAIDU_AK&geotable_id=" + QUOTE_TABLE
                    + "&region=" + URLEncoder.encode(region, "UTF-8")
                    + (q.trim().length() > 0 ? "&q=" + URLEncoder.encode(q.trim(), "UTF-8") : "")
                    + "&sortby=" + (priceOrder == 0 ? "timestamp:-1" : priceOrder == 1 ? "price:1" : "price:-1")
                    + "&filter=publish:1&page_index=" + currentPage + "&page_size=50&refresh=" + GetTime.getTime();
            SingleVolleyRequestQueue.getInstance(getActivity().getApplication())
                    .addToRequestQueue(new StringRequest(url, response -> handleData(response), error -> handleError(error)));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    void handleData(String s) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        JsonQuteWine result = new Gson().fromJson(s, JsonQuteWine.class);
        if (currentPage == 0) {
            quteList.clear();
        }
        if (result != null && result.getContents() != null) {
            quteList.addAll(result.getContents());
            recyclerView.setNoMore(result.getContents().size() < 50);
        } else {
            recyclerView.setNoMore(true);
        }
        adapter.notifyDataSetChanged();
        mLoading.postLoadState(quteList.isEmpty() ? UniversalLoadingView.State.LOADING_EMPTY : UniversalLoadingView.State.GONE);
    }

    void handleError(VolleyError error) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        MyVolleyError.getVolleyError(getActivity(), error);
        currentPage = Math.max(0, currentPage - 1);
        if (quteList.isEmpty()) {
            mLoading.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
        }
    }

    @Background
    void getGroup() {
        try {
            offerRestClient.setBearerAuth(token.accessToken().getOr(""));
            refreshLabel(offerRestClient.getGroup());
        } catch (Exception e) {
            e.printStackTrace();
            refreshLabel(null);
        }
    }

    @UiThread
    void refreshLabel(Result<ArrayList<OfferLabel>> result) {
        if (result == null || result.getErrCode() != 0 || result.getContent() == null) {
            return;
        }
        labelArrayList.clear();
        labelArrayList.add(new Cityinfo(1, "全部"));
        for (int i = 0; i < result.getContent().size(); i++) {
            labelArrayList.add(new Cityinfo(i + 2, result.getContent().get(i).getName()));
        }
        labelPop = new SelectTypePop(getActivity(), labelArrayList, new PopListener() {
            @Override
            public void onClik(int position, Cityinfo select) {
                labelPop.dismiss();
                label = select.getCity_name();
                label_text.setText(label);
                getProduct(true);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        dismissDialogLoading();
        super.onHiddenChanged(hidden);
    }
}
