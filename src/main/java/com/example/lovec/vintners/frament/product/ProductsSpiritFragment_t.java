/*
 * Shows the products of one category: a brand list with a section bar, a header with hot products
 * and up to fifteen hot-brand tiles, and a right-hand drawer listing one brand's products page by
 * page. Tapping a brand row or tile stores the brand id and image in shared fields and opens the
 * drawer. Opening the drawer starts the detail list's run; onStartRun then loads page 0, and
 * scrolling to the bottom appends later pages. The "all" and "agent" tabs reload the drawer with a
 * different isagent value. Each product row can be added to or removed from favourites, and the
 * count on that row is updated in place.
 */
package com.example.lovec.vintners.frament.product;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.http.HttpUrl;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.BaseFragments;
import com.example.lovec.vintners.baseadapter.products.HorizontalScrollRecyclerViewAdapter;
import com.example.lovec.vintners.baseadapter.products.ProductDrawerDetailAdapter;
import com.example.lovec.vintners.baseadapter.products.ProductsSpiritAdapter;
import com.example.lovec.vintners.entity.products.Product;
import com.example.lovec.vintners.entity.products.ProductBrand;
import com.example.lovec.vintners.entity.products.ProductsEntity;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.ui.product.ProductDetailActivity;
import com.google.gson.reflect.TypeToken;
import com.zz.ZaneApp;
import com.zz.component.DividerItemDecoration;
import com.zz.component.ScrollBottomLoadListView;
import com.zz.component.SectionBar;
import com.zz.component.SectionBarClickListener;
import com.zz.component.ZPulldownableListView;
import com.zz.utils.GsonResponseBean;
import com.zz.utils.GsonResponseListBean;
import com.zz.utils.GsonUtil;
import com.zz.utils.ZaneUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the listener for section-bar touches, tab clicks, pull-down refresh and bottom-of-list
 * loading, so all of these callbacks share the brand, tab and page fields below.
 */
public class ProductsSpiritFragment_t extends BaseFragments implements SectionBarClickListener, View.OnClickListener, ZPulldownableListView.OnPullDownListener, ScrollBottomLoadListView.OnScrollBottomListener {

    ListView mListView;
    SectionBar sectionBar;
    TextView sectionView;
    ProductsSpiritAdapter adapter;
    View header;
    ImageViewHolder imageViewHolder;
    protected boolean mIsCreateRefresh = true;
    /**
     * Holds the root view of the inflated layout, cast in initViews. Brand clicks open its right
     * drawer and its listener drives loading of the detail list.
     */
    DrawerLayout mDrawerLayout;
    TextView productdrawerAll;
    TextView productdrawerAgent;
    /**
     * Drawer list of the selected brand's products. It is used for page-0 refreshes through
     * onStartRun and for appended pages through onBottomLoad.
     */
    ScrollBottomLoadListView detailList;
    ProductDrawerDetailAdapter productDrawerDetailAdapter;
    @BindView(R.id.factory_image)
    ImageView factory_image;
    @BindView(R.id.factory_name)
    TextView factory_name;
    private HorizontalScrollRecyclerViewAdapter recyclerViewAdapter;
    private RecyclerView mRecyclerView;
    //添加了没有数据时的view
    private View mViewNoResult;
    protected TextView mTextViewNoResult;
    /**
     * String resource shown by the no-result view. It is read only when that view is first
     * inflated.
     */
    private int mNoResultTextId;
    private boolean mIsShowNoResultView = false;
    ///加载更多
    int currentPage = 0;
    /**
     * "1" means the "all" tab, which sends an empty isagent. Any other value, set to "2" by the
     * agent tab, sends isagent=1.
     */
    public String currentSelectedTab = "1";
    /**
     * Brand whose products the drawer shows. It is overwritten by a brand-row click or a hot-brand
     * tile click before the drawer opens.
     */
    public String currentBrandId = "1";
    /**
     * Image URL of the current brand. After a successful page-0 load it is shown in factory_image.
     */
    public String currentBrandImage;
    ///界面展示数据
    String currentProductType;
    /**
     * Argument key under which getBundle stores the category code and initViews reads it.
     */
    public static String CURRENTRODUCTTYPE = "currentProductType";
    /**
     * Category codes "1" to "6". Their value, not their name, is what reaches the server through
     * the arguments bundle.
     */
    public enum ProductType {
        BAIJIU("1"), HONFJIU("2"), PIJIU("3"), YANGJIU("4"), YUTIAOJIU("5"), BAOJIANJIU("6");
        private String value;

        ProductType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Mutates the shared enum constant, so every later getBundle call for that constant in the
         * process carries the new string.
         */
        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Binds the ButterKnife fields against the view built by the base class, which lets
     * factory_image and factory_name resolve.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Pair this with getBundle, as in newInstance(getBundle(ProductType.PIJIU)). initViews reads
     * getArguments() without a null check, so the fragment needs arguments.
     */
    public static ProductsSpiritFragment_t newInstance(Bundle bundle) {
        ProductsSpiritFragment_t fragment = new ProductsSpiritFragment_t();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Packs only the category code. For ProductType.PIJIU the bundle holds "3" under
     * CURRENTRODUCTTYPE.
     */
    public static Bundle getBundle(ProductType type) {
        Bundle args = new Bundle();
        args.putString(CURRENTRODUCTTYPE, type.getValue());
        return args;
    }

    //下拉刷新
    @Override
    public void onStartRun(ZPulldownableListView view) {
        // Clears the brand header first so the previous brand's name and picture don't stay on
        // screen while page 0 loads.
        factory_name.setText("");
        factory_image.setImageResource(R.drawable.default_pic);
        // Maps the tab to the isagent parameter. Tab "1" sends "", and tab "2" sends "1", for
        // example type=3&brandid=7&page=0&isagent=1.
        if (TextUtils.equals(currentSelectedTab, "1")) {
            getProductByBrand(currentBrandId, currentProductType, 0, "");
        } else {
            getProductByBrand(currentBrandId, currentProductType, 0, "1");
        }
    }

    //    获取商品
    public void getProductByBrand(String brandId, String type, int page, String isagent) {
        // Holds the token map reference now. The access token itself is looked up only when Volley
        // asks getHeaders for this request.
        final Map<String, String> mapToken = MyApplication.getInstance().getMapToken();
        Map<String, String> params = new HashMap();
        params.put("", "");
        JSONObject jsonObject = new JSONObject(params);
        // Builds the query string by plain concatenation. A null brand id or type becomes the text
        // "null" in the URL.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, HttpUrl.productByBrand + "?type=" + type + "&brandid=" + brandId + "&page=" + page + "&isagent=" + isagent, jsonObject, jsonObject1 -> {
            GsonResponseBean<ProductsEntity> entityGsonResponseBean = GsonUtil.fromJson(jsonObject1.toString(), new TypeToken<GsonResponseBean<ProductsEntity>>() {
            }.getType());
            // A missing data bean gives a null list, and the adapter's setData receives that null
            // on the OK path.
            List<Product> list = entityGsonResponseBean.getDataBean() == null ? null : entityGsonResponseBean.getDataBean().getContent();
            if (TextUtils.equals(entityGsonResponseBean.getMessage(), "OK")) {
                // Replaces, rather than appends, the drawer content. This is the reload path for
                // page 0.
                productDrawerDetailAdapter.setData(list);
                MyApplication.setGlide(getContext(), currentBrandImage, factory_image);
                // The header shows the factory name of the first product only. An empty page
                // clears the name.
                if (list != null && list.size() > 0) {
                    factory_name.setText(list.get(0).getProduct_factory_name());
                } else {
                    factory_name.setText("");
                }
                // Asks the page entity whether more pages follow and passes the answer to the
                // list, which controls whether bottom loading stays active.
                if (entityGsonResponseBean.getDataBean() != null) {
                    detailList.hasMoreLoad(entityGsonResponseBean.getDataBean().isHasMore(0));
                }
                // Records the loaded page, so the next onBottomLoad asks for page + 1.
                currentPage = page;
            } else {
                productDrawerDetailAdapter.setData(null);
                Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
            }
            // Both the OK and failure branches end the list's run and dismiss the progress HUD
            // here.
            detailList.endRun();
            SVProgressHUD.dismiss(getActivity());
        }, volleyError -> {
            // A network error also empties the drawer, so a failed reload never leaves another
            // brand's products visible.
            productDrawerDetailAdapter.setData(null);
            detailList.endRun();
            SVProgressHUD.dismiss(getActivity());
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap();
                headers.put("Authorization", "bearer " + mapToken.get("access_token"));
                return headers;
            }
        };
        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(request);
    }

    //    获取商品
    public void loadProductByBrand(String brandId, String type, int page, String isagent) {
        final Map<String, String> mapToken = MyApplication.getInstance().getMapToken();
        Map<String, String> params = new HashMap();
        params.put("", "");
        JSONObject jsonObject = new JSONObject(params);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, HttpUrl.productByBrand + "?type=" + type + "&brandid=" + brandId + "&page=" + page + "&isagent=" + isagent, jsonObject, jsonObject1 -> {
            GsonResponseBean<ProductsEntity> entityGsonResponseBean = GsonUtil.fromJson(jsonObject1.toString(), new TypeToken<GsonResponseBean<ProductsEntity>>() {
            }.getType());
            List<Product> list = entityGsonResponseBean.getDataBean() == null ? null : entityGsonResponseBean.getDataBean().getContent();
            if (TextUtils.equals(entityGsonResponseBean.getMessage(), "OK")) {
                // Adds the new page after the rows already shown, which keeps the existing scroll
                // position meaningful.
                productDrawerDetailAdapter.addData(list);
                if (entityGsonResponseBean.getDataBean() != null) {
                    // Passes the requested page so the entity can judge whether pages after it
                    // exist.
                    detailList.hasMoreLoad(entityGsonResponseBean.getDataBean().isHasMore(page));
                }
            } else {
                // A non-OK message keeps the rows already loaded and keeps currentPage advanced.
                Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
            }
            detailList.endRun();
        }, volleyError -> {
            detailList.endRun();
            // onBottomLoad advanced the page before this request, so a network failure steps it
            // back and the next scroll asks for the same page again, e.g. 3 becomes 2 and 1
            // becomes 0.
            if (currentPage > 0) {
                currentPage = currentPage - 1;
            }
            Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap();
                headers.put("Authorization", "bearer " + mapToken.get("access_token"));
                return headers;
            }
        };
        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(request);
    }

    @Override
    public void onBottomLoad(ScrollBottomLoadListView listView) {
        // Advances the page before the request goes out, so a response handled later already sees
        // the new index. From page 0 the first bottom load asks for page 1.
        currentPage = currentPage + 1;
        if (TextUtils.equals(currentSelectedTab, "1")) {
            loadProductByBrand(currentBrandId, currentProductType, currentPage, "");
        } else {
            loadProductByBrand(currentBrandId, currentProductType, currentPage, "1");
        }
    }

    private void initPullToRefreshListView() {
        // Prepares the drawer list for this fragment's callbacks. It registers as both pull-down
        // and bottom listener and starts with the bottom view hidden.
        detailList.setDivider(null);
        detailList.setOnPullDownListener(this);
        detailList.setVerticalFadingEdgeEnabled(false);
        detailList.setOnScrollBottomListener(this);
        detailList.hideBottomView();
    }

    //没数据显示
    protected void onShowNoResultView() {
        // Inflates the no-result view lazily, only on its first display, and adds it on top of the
        // activity content. Later calls only make it visible again.
        if (mViewNoResult == null) {
            mViewNoResult = LayoutInflater.from(getContext()).inflate(R.layout.view_no_search_result, new FrameLayout(getContext()), false);
            mTextViewNoResult = (TextView) mViewNoResult.findViewById(R.id.tv);
            mTextViewNoResult.setTextColor(0xFF000000);

            // Fills the screen height minus 50dp, anchored to the bottom. On a 1920px screen where
            // 50dp converts to 150px, the view is 1770px tall.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ZaneApp.getScreenHeight() - ZaneUtils.dipToPixel(getContext(), 50));
            lp.gravity = Gravity.BOTTOM;
            // setNoResultTextId must have run before this first display, because the resource id
            // is applied only here.
            mTextViewNoResult.setText(mNoResultTextId);
            // Overrides the black color set just above with opaque gray (125, 125, 125).
            mTextViewNoResult.setTextColor(Color.argb(255, 125, 125, 125));

            // Attaches the view to the activity rather than to this fragment's layout, so it sits
            // over the whole content area.
            getActivity().addContentView(mViewNoResult, lp);
        } else {
            mViewNoResult.setVisibility(View.VISIBLE);
        }
        detailList.hideBottomView();
    }

    /**
     * Stores the message and flags the no-result view as wanted. Call it before any
     * onShowNoResultView.
     */
    protected void setNoResultTextId(int stringId) {
        mNoResultTextId = stringId;
        mIsShowNoResultView = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends any run still active on the drawer list once the view hierarchy is destroyed.
        detailList.endRun();
    }

    protected void hideNoResultView() {
        if (mViewNoResult != null) {
            mViewNoResult.setVisibility(View.GONE);
        }
    }

    protected boolean isNoResultViewVisible() {
        // False until the view has been inflated once, and false after hideNoResultView sets it to
        // GONE.
        return mViewNoResult != null && mViewNoResult.getVisibility() == View.VISIBLE;
    }

    protected void onRefreshEnd() {
        detailList.endRun();
    }

    protected void onCheckNoResult(List resultList) {
        // A null list leaves the view as it is. An empty list shows it, and a list with items
        // hides it.
        if (resultList == null) {
            return ;
        }
       if (resultList.size() == 0) {
            onShowNoResultView();
        } else {
            hideNoResultView();
        }
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Falls back to category "1" when the arguments lack the key.
        currentProductType = bundle.getString(CURRENTRODUCTTYPE, "1");
        // The layout's root must be a DrawerLayout, because this same view is later cast to one
        // and stored in mDrawerLayout.
        View view = inflater.inflate(R.layout.fragment_products_spirit, null);
        mListView = (ListView) view.findViewById(R.id.lv);
        sectionBar = (SectionBar) view.findViewById(R.id.sb);
        sectionView = (TextView) view.findViewById(R.id.section);
        productdrawerAll = (TextView) view.findViewById(R.id.productdrawer_all);
        // The "all" tab starts selected, which matches currentSelectedTab's initial "1".
        productdrawerAll.setText("全部");
        productdrawerAll.setSelected(true);
        productdrawerAgent = (TextView) view.findViewById(R.id.productdrawer_agent);
        productdrawerAgent.setText("代理");
        productdrawerAgent.setSelected(false);
        productdrawerAgent.setOnClickListener(this);
        productdrawerAll.setOnClickListener(this);
        detailList = (ScrollBottomLoadListView) view.findViewById(R.id.detailList);
        detailList.setOnScrollBottomListener(this);
        // Binds factory_image and factory_name against this view, so the drawer header fields
        // resolve.
        ButterKnife.bind(this, view);
        initPullToRefreshListView();

        //drawerLayout
        mDrawerLayout = (DrawerLayout) view;

        sectionBar.setListener(this);
        header = inflater.inflate(R.layout.product_spirit_header, null);
        imageViewHolder = new ImageViewHolder(header);
        // The hot-product strip scrolls horizontally inside the list header.
        mRecyclerView = (RecyclerView) header.findViewById(R.id.id_recyclerview_horizontal);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL, 6, 0));
        recyclerViewAdapter = new HorizontalScrollRecyclerViewAdapter(getActivity(), null);
        mRecyclerView.setAdapter(recyclerViewAdapter);
        adapter = new ProductsSpiritAdapter(getActivity(), null);
        mListView.setAdapter(adapter);
        sectionBar.setListView(mListView);
        mListView.setOnItemClickListener((parent, view1, posion, id) -> {
            // The header added below takes list position 0, so position 1 maps to adapter item 0.
            ProductBrand productBrand = adapter.getItem(posion - 1);
            currentBrandId = productBrand.getId();
            currentBrandImage = productBrand.getPicurl();
            // The detail list is emptied so the previous brand's products are not shown while the
            // new ones load.
            mDrawerLayout.openDrawer(Gravity.RIGHT);
            productDrawerDetailAdapter.setData(null);
        });
        // Puts the hot products and hot-brand tiles at the top of the brand list. That is why item
        // clicks subtract one from the position.
        mListView.addHeaderView(header);
        // Opening the drawer triggers loading, and closing it stops any run still active on the
        // detail list.
        mDrawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                detailList.endRun();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Posts startRun to the list's queue so it runs after the open callback returns.
                // The list's pull-down listener is this fragment's onStartRun, which loads page 0.
                detailList.post(new Runnable() {
                    @Override
                    public void run() {
                        detailList.startRun();
                    }
                });
            }
        });
        return view;
    }

    /**
     * Fires the three category requests, then builds the drawer adapter and click handlers. It
     * depends on initViews having set detailList and recyclerViewAdapter.
     */
    @Override
    protected void initData() {
        //    获取热门品牌
        getHotProductBrand(currentProductType);
        //获取product品牌
        getProductBrand(currentProductType);
        //获取热门商品
        getHotProduct(currentProductType);
        // Create this adapter before any drawer opens, because the load responses write into it.
        productDrawerDetailAdapter = new ProductDrawerDetailAdapter(getActivity(), null, "1");
        productDrawerDetailAdapter.setOnCollectionButtonClickListener((posion, product) -> {
            // A missing or empty token blocks favouriting and shows a login prompt instead.
            String token = MyApplication.getInstance().getMapToken().get("access_token");
            if (!TextUtils.isEmpty(token)) {
                // An empty favid means the product is not yet a favourite, so it is added.
                // Otherwise the stored favid is used to remove it.
                if (TextUtils.isEmpty(product.getFavid())) {
                    doCollection(product.getTid(), product.getFid(), currentProductType, product, posion);
                } else {
                    doCancelCollection(product.getFavid(), product, posion);
                }
            } else {
                Toast.makeText(getActivity(), "请先登录后再试", Toast.LENGTH_SHORT).show();
            }
        });
        detailList.setAdapter(productDrawerDetailAdapter);
        detailList.setOnItemClickListener((parent, view, position, id) -> {
            // Like the brand list, the detail list's positions are one ahead of the adapter's
            // indexes.
            Product product = productDrawerDetailAdapter.getItem(position - 1);
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra(ProductDetailActivity.PRODUCT_DATA, product);
            intent.putExtra(ProductDetailActivity.CURRENT_TYPE_DATA, currentProductType);
            startActivity(intent);
        });
        // A tapped hot product opens the same detail screen as a drawer row, with the current
        // category.
        recyclerViewAdapter.setOnItemClickLitener((view, position) -> {
            Product product = recyclerViewAdapter.getItemData(position);
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra(ProductDetailActivity.PRODUCT_DATA, product);
            intent.putExtra(ProductDetailActivity.CURRENT_TYPE_DATA, currentProductType);
            startActivity(intent);
        });
    }

    private void getProductBrand(String type) {
        // Shows the progress HUD. Success responses from this request, getHotProduct and
        // getHotProductBrand each dismiss it, so the first of them to arrive hides it.
        SVProgressHUD.showWithStatus(getActivity(), "加载中...");
        StringRequest stringRequest = new StringRequest(HttpUrl.productBrand + "?type=" + type, response -> {
                    SVProgressHUD.dismiss(getActivity());
                    GsonResponseListBean<ProductBrand> productBrandGsonResponseListBean = GsonUtil.fromJson(response, new TypeToken<GsonResponseListBean<ProductBrand>>() {
                    }.getType());
                    List<ProductBrand> list = productBrandGsonResponseListBean.getDataList();
                    if (TextUtils.equals(productBrandGsonResponseListBean.getMessage(), "OK")) {
                        // Sorts the brands by ProductBrand's natural ordering before the brand
                        // list adapter receives them.
                        Collections.sort(list);
                        adapter.setDatas(list);
                        SVProgressHUD.dismiss(getActivity());
                    }
                    else {
                        Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                    }
                },
                volleyError -> {
                    SVProgressHUD.dismiss(getActivity());

                });
        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(stringRequest);

    }

    private void getHotProduct(String type) {
        // Fills the header's horizontal strip with hot products. The data list goes to the adapter
        // without a message check.
        StringRequest stringRequest = new StringRequest(HttpUrl.hotProduct + "?type=" + type, response -> {
            SVProgressHUD.dismiss(getActivity());
            GsonResponseListBean<Product> productGsonResponseListBean = GsonUtil.fromJson(response, new TypeToken<GsonResponseListBean<Product>>() {
            }.getType());
            List<Product> list = productGsonResponseListBean.getDataList();
            recyclerViewAdapter.setData(list);
            getArguments();
        }, volleyError -> {
        });
        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(stringRequest);
    }

    private void onHotProductBrandClicked(final ProductBrand productBrand) {
        // Logs the tapped brand's name under the tag "zane".
        Log.d("zane", "zane = " + productBrand.getName());
        ///初始化数据
        currentBrandId = productBrand.getId();
        // Unlike a brand-row click, a tile click does not clear the drawer adapter. The old rows
        // stay until onStartRun's request returns.
        currentBrandImage = productBrand.getPicurl();
        //打开draw
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Fills the fifteen header tiles in rows of five. A row is filled only when the list is long
     * enough for the whole row.
     */
    private void getHotProductBrand(String type) {
        StringRequest stringRequest = new StringRequest(HttpUrl.hotProducBrand + "?type=" + type, response -> {
            SVProgressHUD.dismiss(getActivity());
            GsonResponseListBean<ProductBrand> productGsonResponseListBean = GsonUtil.fromJson(response, new TypeToken<GsonResponseListBean<ProductBrand>>() {
            }.getType());
            List<ProductBrand> list = productGsonResponseListBean.getDataList();
            // Each row needs its whole block of five. With 12 brands, rows one and two are filled,
            // brands 11 and 12 are unused, and row three keeps its layout state.
            if (list != null && list.size() >= 5) {
                MyApplication.setGlide(getContext(), list.get(0).getPicurl(), imageViewHolder.image11);
                MyApplication.setGlide(getContext(), list.get(1).getPicurl(), imageViewHolder.image12);
                MyApplication.setGlide(getContext(), list.get(2).getPicurl(), imageViewHolder.image13);
                MyApplication.setGlide(getContext(), list.get(3).getPicurl(), imageViewHolder.image14);
                MyApplication.setGlide(getContext(), list.get(4).getPicurl(), imageViewHolder.image15);
                // The tag carries the ProductBrand itself, which ImageViewHolder.onClick reads
                // back when the tile is tapped.
                imageViewHolder.image11.setTag(list.get(0));
                imageViewHolder.image12.setTag(list.get(1));
                imageViewHolder.image13.setTag(list.get(2));
                imageViewHolder.image14.setTag(list.get(3));
                imageViewHolder.image15.setTag(list.get(4));
                imageViewHolder.image11.setVisibility(View.VISIBLE);
                imageViewHolder.image12.setVisibility(View.VISIBLE);
                imageViewHolder.image13.setVisibility(View.VISIBLE);
                imageViewHolder.image14.setVisibility(View.VISIBLE);
                imageViewHolder.image15.setVisibility(View.VISIBLE);

            }
            // The second row takes brands 6 to 10, at indexes 5 to 9.
            if (list != null && list.size() >= 10) {
                MyApplication.setGlide(getContext(), list.get(5).getPicurl(), imageViewHolder.image21);
                MyApplication.setGlide(getContext(), list.get(6).getPicurl(), imageViewHolder.image22);
                MyApplication.setGlide(getContext(), list.get(7).getPicurl(), imageViewHolder.image23);
                MyApplication.setGlide(getContext(), list.get(8).getPicurl(), imageViewHolder.image24);
                MyApplication.setGlide(getContext(), list.get(9).getPicurl(), imageViewHolder.image25);
                imageViewHolder.image21.setTag(list.get(5));
                imageViewHolder.image22.setTag(list.get(6));
                imageViewHolder.image23.setTag(list.get(7));
                imageViewHolder.image24.setTag(list.get(8));
                imageViewHolder.image25.setTag(list.get(9));
                imageViewHolder.image21.setVisibility(View.VISIBLE);
                imageViewHolder.image22.setVisibility(View.VISIBLE);
                imageViewHolder.image23.setVisibility(View.VISIBLE);
                imageViewHolder.image24.setVisibility(View.VISIBLE);
                imageViewHolder.image25.setVisibility(View.VISIBLE);
            }
            // The third row takes brands 11 to 15, at indexes 10 to 14. Any brand past the
            // fifteenth is ignored.
            if (list != null && list.size() >= 15) {
                MyApplication.setGlide(getContext(), list.get(10).getPicurl(), imageViewHolder.image31);
                MyApplication.setGlide(getContext(), list.get(11).getPicurl(), imageViewHolder.image32);
                MyApplication.setGlide(getContext(), list.get(12).getPicurl(), imageViewHolder.image33);
                MyApplication.setGlide(getContext(), list.get(13).getPicurl(), imageViewHolder.image34);
                MyApplication.setGlide(getContext(), list.get(14).getPicurl(), imageViewHolder.image35);
                imageViewHolder.image31.setTag(list.get(10));
                imageViewHolder.image32.setTag(list.get(11));
                imageViewHolder.image33.setTag(list.get(12));
                imageViewHolder.image34.setTag(list.get(13));
                imageViewHolder.image35.setTag(list.get(14));
                imageViewHolder.image31.setVisibility(View.VISIBLE);
                imageViewHolder.image32.setVisibility(View.VISIBLE);
                imageViewHolder.image33.setVisibility(View.VISIBLE);
                imageViewHolder.image34.setVisibility(View.VISIBLE);
                imageViewHolder.image35.setVisibility(View.VISIBLE);
            }
        }, volleyError -> {

        });
        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(stringRequest);
    }

    /**
     * Left empty, so this fragment sets no title through the base class hook.
     */
    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    public void sectionBarClickListener(boolean show, String nowSection) {
        Log.d("zane", nowSection);
        // Shows the current section letter as an overlay while the bar reports show, and hides it
        // otherwise.
        sectionView.setVisibility(show ? View.VISIBLE : View.GONE);
        sectionView.setText(nowSection);
    }

    @Override
    public void onClick(View v) {
        // Compares views by identity to tell the two drawer tabs apart, then swaps their selected
        // state and backgrounds.
        if (v == productdrawerAll) {
            productdrawerAll.setSelected(true);
            productdrawerAll.setBackgroundResource(R.drawable.product_shape_red_textview_style);
            productdrawerAgent.setSelected(false);
            productdrawerAgent.setBackgroundResource(R.drawable.product_shape_white_right_textview_style);
            // Reloads only when the tab actually changes. Tapping "all" while it is already
            // selected does nothing beyond restyling.
            if (!TextUtils.equals(currentSelectedTab, "1")) {
                currentSelectedTab = "1";
                detailList.startRun();
            }
        } else if (v == productdrawerAgent) {
            productdrawerAll.setSelected(false);
            productdrawerAll.setBackgroundResource(R.drawable.product_shape_white_left_textview_style);
            productdrawerAgent.setSelected(true);
            productdrawerAgent.setBackgroundResource(R.drawable.product_shape_red_textview_style);
            // Switching to "agent" sets tab "2". startRun then reaches onStartRun, which sends
            // isagent=1 for page 0.
            if (!TextUtils.equals(currentSelectedTab, "2")) {
                currentSelectedTab = "2";
                detailList.startRun();
            }
        }
    }

    //取消收藏
    public void doCancelCollection(String id, Product product, int posion) {
        // Removes a favourite by its favid and shows the progress HUD until the response or error
        // arrives.
        final Map<String, String> mapToken = MyApplication.getInstance().getMapToken();
        Map<String, String> params = new HashMap();
        params.put("", "");
        JSONObject jsonObject = new JSONObject(params);
        SVProgressHUD.showWithStatus(getActivity(), "请求中...");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.shop.example/api/product/productfavcancel" + "?id=" + id, jsonObject, jsonObject1 -> {
            GsonResponseBean<Object> gsonResponseBean = GsonUtil.fromJson(jsonObject1.toString(),
                    new TypeToken<GsonResponseBean<Object>>() {
                    }.getType());
            SVProgressHUD.dismiss(getActivity());
            // Any parsed response clears favid and lowers the count, whatever its message says.
            product.setFavid("");
            // favcount is a numeric string. "3" becomes "2", while "0" stays "0" because the count
            // is not lowered below zero.
            int favCount = Integer.parseInt(product.getFavcount());
            if (favCount > 0) {
                favCount = favCount - 1;
            }
            product.setFavcount("" + favCount);
            productDrawerDetailAdapter.updateItem(product, posion);
            Toast.makeText(getActivity(), gsonResponseBean.getMessage(), Toast.LENGTH_SHORT).show();
        }, volleyError -> {
            SVProgressHUD.dismiss(getActivity());
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap();
                headers.put("Authorization", "bearer " + mapToken.get("access_token"));
                return headers;
            }
        };
        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(jsonObjectRequest);
    }

    //添加收藏商品
    public void doCollection(String tid, String fid, String type, final Product product, final int posion) {
        // Adds the product to favourites and shows the progress HUD until the response or error
        // arrives.
        final Map<String, String> mapToken = MyApplication.getInstance().getMapToken();
        Map<String, String> params = new HashMap();
        params.put("", "");
        JSONObject jsonObject = new JSONObject(params);
        SVProgressHUD.showWithStatus(getActivity(), "请求中...");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.shop.example/api/product/productfav" + "?tid=" + tid + "&fid=" + fid + "&type=" + type, jsonObject, jsonObject1 -> {
            GsonResponseBean<Map<String, String>> gsonResponseBean = GsonUtil.fromJson(jsonObject1.toString(),
                    new TypeToken<GsonResponseBean<Map<String, String>>>() {
                    }.getType());
            // The row changes only when the message equals the success text. Any other message is
            // just shown as a toast.
            if (TextUtils.equals(gsonResponseBean.getMessage(), "收藏成功")) {
                // Stores the server's favourite id, so the next tap on this row takes the removal
                // path.
                product.setFavid(gsonResponseBean.getDataBean().get("id").toString());
                // Raises the displayed count by one, for example "4" becomes "5". It then
                // refreshes just that row.
                int favCount = Integer.parseInt(product.getFavcount());
                favCount = favCount + 1;
                product.setFavcount("" + favCount);
                productDrawerDetailAdapter.updateItem(product, posion);
            }
            Toast.makeText(getActivity(), gsonResponseBean.getMessage(), Toast.LENGTH_SHORT).show();
            SVProgressHUD.dismiss(getActivity());
        }, volleyError -> {
            SVProgressHUD.dismiss(getActivity());
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap();
                headers.put("Authorization", "bearer " + mapToken.get("access_token"));
                return headers;
            }
        };
        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Binds the fifteen hot-brand tiles in the list header and routes every tile tap to
     * onHotProductBrandClicked.
     */
    public class ImageViewHolder implements View.OnClickListener {
        @BindView(R.id.image11)
        ImageView image11;
        @BindView(R.id.image12)
        ImageView image12;
        @BindView(R.id.image13)
        ImageView image13;
        @BindView(R.id.image14)
        ImageView image14;
        @BindView(R.id.image15)
        ImageView image15;
        @BindView(R.id.image21)
        ImageView image21;
        @BindView(R.id.image22)
        ImageView image22;
        @BindView(R.id.image23)
        ImageView image23;
        @BindView(R.id.image24)
        ImageView image24;
        @BindView(R.id.image25)
        ImageView image25;
        @BindView(R.id.image31)
        ImageView image31;
        @BindView(R.id.image32)
        ImageView image32;
        @BindView(R.id.image33)
        ImageView image33;
        @BindView(R.id.image34)
        ImageView image34;
        @BindView(R.id.image35)
        ImageView image35;
        View parent;

        /**
         * Keeps the header view and binds the tiles against it. All fifteen tiles share this
         * single click listener.
         */
        public ImageViewHolder(View view) {
            parent = view;
            ButterKnife.bind(this, parent);
            image11.setOnClickListener(this);
            image12.setOnClickListener(this);
            image13.setOnClickListener(this);
            image14.setOnClickListener(this);
            image15.setOnClickListener(this);
            image21.setOnClickListener(this);
            image22.setOnClickListener(this);
            image23.setOnClickListener(this);
            image24.setOnClickListener(this);
            image25.setOnClickListener(this);
            image31.setOnClickListener(this);
            image32.setOnClickListener(this);
            image33.setOnClickListener(this);
            image34.setOnClickListener(this);
            image35.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads back the ProductBrand stored as the tile's tag by getHotProductBrand.
            ProductBrand productBrand = (ProductBrand) v.getTag();
            onHotProductBrandClicked(productBrand);
        }
    }
}
