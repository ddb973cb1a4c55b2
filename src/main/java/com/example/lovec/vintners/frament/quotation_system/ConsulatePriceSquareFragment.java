/*
 * Shows inquiry posts from a geosearch service in a pull-to-refresh list, 50 per page, filtered by
 * conditions held in the application object. Refresh, load-more, reload and a label pick all go
 * through `getProduct`. It builds the query URL from the conditions and from the city and province
 * of the parent `FragmentPriceSquare`, then queues a Volley request. `handleData` parses the reply
 * with Gson and `refreshData` merges it into `quteList`. The shared `currentPage` decides whether
 * a reply replaces the list or is appended to it. Labels come from the application cache or are
 * fetched in the background, then feed a popup. `showBox` asks whether to reply to one post and
 * opens the quote screen.
 */
package com.example.lovec.vintners.frament.quotation_system;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.authority.authent.AuthenticationResult;
import com.example.base_library.authority.authent.GetAuthenticationResult;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.data_library.tool.StringUtils;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.offer.ConsulPriceAdapter;
import com.example.lovec.vintners.entity.Condition;
import com.example.lovec.vintners.entity.quotation_system.JsonQuteWine;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.json.OfferLabel;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.tool.GetTime;
import com.example.lovec.vintners.ui.quotation_system.ActivityAddQuotePrice_;
import com.example.lovec.vintners.ui.quotation_system.ActivityConditionScreening_;
import com.example.lovec.vintners.ui.quotation_system.ProductSearchActivity_;
import com.example.lovec.vintners.ui.quotation_system.base.BaseFragment;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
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

@EFragment
public class ConsulatePriceSquareFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;
    private ConsulPriceAdapter consulPriceAdapter;
    private List<QuteWine> quteList;
    /**
     * Zero-based page sent as `page_index`. While it is 0, the next successful reply clears the
     * list before adding rows.
     */
    private int currentPage;

    @ViewById(R.id.consulprice_recyclerView)
    XRecyclerView recyclerView;
    @ViewById(R.id.consulprice_loading)
    UniversalLoadingView mLoading;
    @ViewById(R.id.product_text)
    TextView product_text;
    @ViewById(R.id.region_text)
    TextView region_text;
    @ViewById(R.id.label_text)
    TextView label_text;
    @ViewById(R.id.heads)
    LinearLayout heads;

    private MyApplication myApplication;
    /**
     * Filter conditions read from the application. `getProduct` reads type 0 as product, type 1 as
     * a price bracket chosen by position, type 2 as region and type 4 as label.
     */
    private ArrayList<Condition> conditions;
    /**
     * Entries for the label popup. `initView` replaces this list with the application's cached
     * result, which may be null.
     */
    public ArrayList<Cityinfo> labelArrayList = new ArrayList<>();
    SelectTypePop labelPop;

    @Pref
    Token_ token;
    @RestService
    OfferRestClient offerRestClient;

    public static ConsulatePriceSquareFragment newInstance() {
        new ConsulatePriceSquareFragment_();
        return ConsulatePriceSquareFragment_.builder().build();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_consulate_ps;
    }


    @Override
    public void initAfter(Bundle savedInstanceState) {

        ButterKnife.bind(this, getContentView());

        initView();

    }

    @Click(R.id.searchbar)
    void clickSearch() {

        ProductSearchActivity_.intent(getActivity()).ft(false).geotable_id("151690").start();
    }

    /**
     * `initgLv` must run before any request, because `refreshData` appends to the `quteList` it
     * creates.
     */
    public void initView() {
        recyclerView = (XRecyclerView) findViewById(R.id.consulprice_recyclerView);
        mLoading = (UniversalLoadingView) findViewById(R.id.consulprice_loading);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //自适应Item大小
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        //固定Item大小
        recyclerView.setHasFixedSize(true);
        //设置刷新样式
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(this);

        mLoading.setOnReloadListener(() -> reload());

        // Starts with an empty adapter and marks the list as having no more rows, so load-more
        // cannot fire before the first page arrives.
        initgLv();
        myApplication = (MyApplication) getActivity().getApplication();

        conditions = myApplication.getConditions();
        labelArrayList = myApplication.getResult();
        // Cached labels build the popup at once; otherwise `getGroup` fetches them off the UI
        // thread.
        if (labelArrayList != null && labelArrayList.size() > 0) {
            setLabels();
        } else {
            getGroup();
        }

    }

    /**
     * Does nothing until the parent has a non-empty city. Because `retry` is true, `currentPage`
     * is left as it is and the same page is requested again, for example page 2 after a failed
     * load-more. The full loading view appears only for page 0.
     */
    public void reload() {
        if (StringUtils.isNotEmpty(((FragmentPriceSquare) getParentFragment()).getCity())) {
            if (currentPage == 0) {
                mLoading.postLoadState(UniversalLoadingView.State.LOADING);
            }
            getProduct(true, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Conditions are read again on every resume. A list is fetched only once the parent has a
        // location.
        conditions = myApplication.getConditions();
        if (((FragmentPriceSquare) getParentFragment()).getBdLocations() != null) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Resets the three header captions to their defaults; `getProduct` writes the active
        // condition names back over them.
        heads.setVisibility(View.VISIBLE);
        product_text.setText("产品");
        region_text.setText("地区");
        label_text.setText("标签");
        getProduct(true, false);


    }

    @Override
    public void onLoadMore() {

        product_text.setText("产品");
        region_text.setText("地区");
        label_text.setText("标签");
        // Load-more passes `refresh` false and `retry` false, which adds one to `currentPage`
        // before the request.
        getProduct(false, false);


    }

    @Click({R.id.product, R.id.region, R.id.label})
    void click(View v) {

        // Product and region open the screening screen with `barType` 0 or 2 and the parent's city
        // and province. Label opens the popup only after `setLabels` has built it.
        switch (v.getId()) {
            case R.id.product:
                ActivityConditionScreening_.intent(this)
                        .city(((FragmentPriceSquare) getParentFragment()).getCity())
                        .province(((FragmentPriceSquare) getParentFragment()).getProvince()).barType(0)
                        .start();
                break;
            case R.id.region:
                ActivityConditionScreening_.intent(this)
                        .city(((FragmentPriceSquare) getParentFragment()).getCity())
                        .province(((FragmentPriceSquare) getParentFragment()).getProvince()).barType(2)
                        .start();
                break;
            case R.id.label:
                if (labelPop != null) {
                    labelPop.showPopupWindow(v);
                }
                break;
        }
    }

    /**
     * When `retry` is false, a refresh sets the page to 0 and a load-more adds one to it. When
     * `retry` is true, the page is kept.
     */
    public void getProduct(boolean refresh, boolean retry) {

        if (!retry) {
            if (refresh) {
                currentPage = 0;

            } else {
                currentPage++;
            }
        }

        String url = "";
        // Conditions give a filtered query; without them the query is a nationwide one with only
        // sort and publish settings.
        if (conditions != null) {

            boolean ft = false;

            url = url + "http://api.map.baidu.com/geosearch/v3/local?ak=YOUR_BAIDU_AK&geotable_id=151690";

            try {

                // `q` is a single-quoted, comma-joined list of the URL-encoded names of each
                // type-0 condition and each type-4 condition not named "全部". For example, product
                // A and label B give `q='A,B'`; with no match it stays `q=''`. The header captions
                // are set along the way.
                url = url + "&q='";
                for (Condition condition : conditions) {

                    if (condition.getType() == 0 || (4 == condition.getType() && !condition.getName().equals("全部"))) {
                        if (condition.getType() == 0) {
                            String typename = condition.getName();

                            product_text.setText(typename);
                        } else if (4 == condition.getType()) {

                            String typename = condition.getName();

                            label_text.setText(typename);

                        }
                        if (ft) {
                            url = url + "," + URLEncoder.encode(condition.getName(), "UTF-8");
                        } else {
                            url = url + URLEncoder.encode(condition.getName(), "UTF-8");
                            ft = true;
                        }
                    }
                }
                url = url + "'";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // `ft` is reused here to record whether a `filter` parameter has been added.
            ft = false;

            for (Condition condition : conditions) {

                if (2 == condition.getType()) {
                    try {
                        // "本市" and "本省" are replaced by the parent's city and province; any other
                        // region name is sent as given. The region caption shows the value used.
                        if (condition.getName().equals("本市")) {
                            url = url + "&region=" + URLEncoder.encode(((FragmentPriceSquare) getParentFragment()).getCity(), "UTF-8");
                            region_text.setText(((FragmentPriceSquare) getParentFragment()).getCity());
                        } else {
                            if (condition.getName().equals("本省")) {
                                url = url + "&region=" + URLEncoder.encode(((FragmentPriceSquare) getParentFragment()).getProvince(), "UTF-8");
                                region_text.setText(((FragmentPriceSquare) getParentFragment()).getProvince());
                            } else {
                                url = url + "&region=" + URLEncoder.encode(condition.getName(), "UTF-8");
                                region_text.setText(condition.getName());
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (condition.getType() == 0) {

                    String typename = condition.getName();
                    product_text.setText(typename);

                } else if (1 == condition.getType() && condition.getPosition() > 0) {

                    // Positions 1 to 5 pick a fixed price range, each sent with `publish:1`; for
                    // example position 3 gives `price:300,500`. Any other positive position adds
                    // `publish:1` alone.
                    switch (condition.getPosition()) {

                        case 1:
                            url = url + "&filter=price:0,100|publish:1";
                            ft = true;
                            break;
                        case 2:
                            url = url + "&filter=price:100,300|publish:1";
                            ft = true;
                            break;
                        case 3:
                            url = url + "&filter=price:300,500|publish:1";
                            ft = true;
                            break;
                        case 4:
                            url = url + "&filter=price:500,800|publish:1";
                            ft = true;
                            break;
                        case 5:
                            url = url + "&filter=price:800,8000000|publish:1";
                            ft = true;
                            break;
                        default:
                            url = url + "&filter=publish:1";
                            ft = true;
                            break;
                    }
                }
            }
            url = url + "&sortby=timestamp:-1";

            // Without a price condition, `publish:1` is still added, so every filtered query
            // carries it.
            if (!ft) {

                url = url + "&filter=publish:1";
            }

        } else {

            url = url + "http://api.map.baidu.com/geosearch/v3/";
            if (((FragmentPriceSquare) getParentFragment()).getNearbyFilter()) {
                url = url + "local?region=全国";
            } else {
                url = url + "local?region=全国";
            }

            url = url + "&geotable_id=151690&ak=YOUR_BAIDU_AK";

            // Order model 3 leaves out the timestamp sort; every other model sorts newest first.
            if (((FragmentPriceSquare) getParentFragment()).getOrderModel() != 3) {

                url = url + "&sortby=timestamp:-1";
            }
            url = url + "&filter=publish:1";
        }


        // The page size of 50 matches the full-page test in `handleData`.
        url = url + "&page_index=" + currentPage
                + "&page_size=50&refresh=" + GetTime.getTime();

        // The blocking dialog appears only for retries of page 0, which come from `reload` and
        // label picks. `handleData` or `handleError` closes it.
        if (currentPage == 0 && retry) {
            showDialogLoading("加载中...");
        }


        // Volley's success and error callbacks hand the reply to `handleData` or `handleError`.
        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(new StringRequest(url, response -> handleData(response), error -> handleError(error)));


    }

    @UiThread
    public void handleData(String s) {
        // The dialog is closed before the view check, so it closes even when the reply is not
        // used.
        dismissDialogLoading();

        // When the list view is null, the reply is dropped without being parsed.
        if (recyclerView != null) {
            JsonQuteWine jsonQuteWine;

            Gson gson = new Gson();
            jsonQuteWine = gson.fromJson(s, JsonQuteWine.class);
            // Only a full page of 50 rows leaves more pages to load.
            recyclerView.setNoMore(jsonQuteWine == null || jsonQuteWine.getContents() == null || jsonQuteWine.getContents().size() < 50);

            refreshData(jsonQuteWine);
        }

    }


    /**
     * An error stops load-more. `currentPage` is not rolled back, so a following `reload` asks for
     * the same page again.
     */
    @UiThread
    public void handleError(VolleyError volleyError) {
        dismissDialogLoading();
        if (recyclerView != null) {
            recyclerView.setNoMore(true);

            MyVolleyError.getVolleyError(getActivity(), volleyError);
        }


    }

    public void initgLv() {
        recyclerView.setNoMore(true);
        quteList = new ArrayList<>();
        consulPriceAdapter = new ConsulPriceAdapter(quteList, this);
        recyclerView.setAdapter(consulPriceAdapter);


    }

    /**
     * A null reply shows the empty state. A reply with rows clears the list when on page 0, then
     * appends. A reply with null contents only hides the loading view and keeps the current rows.
     */
    public void refreshData(JsonQuteWine quotationWineProducts) {


        if (quotationWineProducts == null) {
            recyclerView.refreshComplete();
            mLoading.postLoadState(UniversalLoadingView.State.LOADING_EMPTY);
        } else if (quotationWineProducts.getContents() != null) {
            mLoading.postLoadState(UniversalLoadingView.State.GONE);
            recyclerView.refreshComplete();

            if (currentPage == 0) {

                quteList.clear();
            }

            if (quotationWineProducts.getContents().size() > 0) {

                quteList.addAll(quotationWineProducts.getContents());
            }


            // The adapter is rebuilt only if it is missing; otherwise it is told the shared
            // `quteList` changed.
            if (consulPriceAdapter == null) {

                consulPriceAdapter = new ConsulPriceAdapter(quteList, this);
                recyclerView.setAdapter(consulPriceAdapter);
            } else {
                consulPriceAdapter.notifyDataSetChanged();
            }
        } else {
            recyclerView.refreshComplete();
            mLoading.postLoadState(UniversalLoadingView.State.GONE);
        }
    }

    int mScrollThreshold = 0;


    /**
     * Runs off the UI thread with the stored access token as bearer auth, or an empty string if
     * none is stored. Any failure passes null, which `refreshLabel` ignores.
     */
    @Background
    void getGroup() {
        try {

            offerRestClient.setBearerAuth(token.accessToken().getOr(""));
            Result<ArrayList<OfferLabel>> result = offerRestClient.getGroup();

            refreshLabel(result);
        } catch (Exception e) {
            e.printStackTrace();
            refreshLabel(null);
        }
    }

    @UiThread
    void refreshLabel(Result<ArrayList<OfferLabel>> result) {

        // Entries are appended as (1, "全部") followed by each returned label at id i+1. For
        // example, labels X and Y give (1,全部), (2,X), (3,Y).
        if (result != null && result.getErrCode() == 0) {
            if (result.getContent() != null) {
                if (labelArrayList == null) {
                    labelArrayList = new ArrayList<>();
                }
                labelArrayList.add(new Cityinfo(1, "全部"));
                for (int i = 1; i <= result.getContent().size(); i++) {
                    labelArrayList.add(new Cityinfo(i + 1, result.getContent().get(i - 1).getName()));
                }
                setLabels();
            }
        }

    }

    /**
     * On a pick, the first type-4 condition is replaced by a new one holding the chosen name and
     * the entry's type. The page is set to 0, and `getProduct(true, true)` keeps it there and
     * shows the loading dialog. Picking "全部" leaves the label out of `q`.
     */
    void setLabels() {
        labelPop = new SelectTypePop(getActivity(), labelArrayList, new PopListener() {
            @Override
            public void onClik(int position, Cityinfo select) {
                labelPop.dismiss();
                label_text.setText(select.getCity_name());
                currentPage = 0;
                if (conditions == null) {
                    conditions = new ArrayList<>();
                }
                int positions = -1;
                for (int i = 0; i < conditions.size(); i++) {
                    if (conditions.get(i).getType() == 4) {
                        positions = i;
                        break;
                    }
                }
                if (positions >= 0) {
                    conditions.remove(positions);
                }
                conditions.add(new Condition(4, select.getCity_name(), select.getType()));
                getProduct(true, true);
            }
        });

    }

    /**
     * Builds a two-button dialog for one post. The left button only closes it. The right button
     * opens the quote screen with the post, unless the signed-in user's uid equals the post's uid.
     */
    public void showBox(QuteWine quteWine) {


        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();
        MaterialDialog dialog = new MaterialDialog(getActivity());


        dialog.content("是否回复" + quteWine.getTitle() + "的询价？")
                .btnText("取消", "去报价")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {

                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {

                        AuthenticationResult result = GetAuthenticationResult.getInstance().getAuthenticationResult();
                        if (result != null && quteWine.getUid() == result.getContent().getUid()) {

                            handler.postDelayed(runnable, 500);

                        } else {
                            ActivityAddQuotePrice_.intent(getActivity()).quteWine(quteWine).ft(false).start();

                        }
                        dialog.dismiss();
                    }
                }
        );
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

        }
    };

    /**
     * Closes any loading dialog when the fragment is hidden or shown, so it is not left over
     * another screen.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        dismissDialogLoading();
        super.onHiddenChanged(hidden);
    }
}
