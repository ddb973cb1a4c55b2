/*
 * Shows the brands of one product type in a lettered list. A header above the list holds a
 * horizontal strip of hot products and up to fifteen hot-brand images, and tapping a brand opens a
 * right-hand drawer that lists that brand's products in pages. initViews builds and wires the
 * views and must run before initData, which sends the brand, hot-brand and hot-product requests
 * and creates the drawer adapter. Opening the drawer calls detailList.startRun, and onStartRun,
 * the pull-down callback registered on detailList, loads page 0; reaching the bottom calls
 * onBottomLoad, which loads the next page. The fields currentBrandId, currentSelectedTab,
 * currentPage and currentProductType are shared by every product request, and requests carry a
 * bearer token header whenever an access token is stored.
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
import com.android.volley.VolleyError;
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
import com.zz.component.DividerItemDecoration;
import com.zz.component.ScrollBottomLoadListView;
import com.zz.component.SectionBar;
import com.zz.component.SectionBarClickListener;
import com.zz.component.ZPulldownableListView;
import com.zz.utils.GsonResponseBean;
import com.zz.utils.GsonResponseListBean;
import com.zz.utils.GsonUtil;
import com.zz.utils.ZaneUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as its own listener for four things: taps on the section bar, clicks on the two drawer
 * tabs, the drawer list's pull-down start, and its scroll-to-bottom paging.
 */
public class ProductsSpiritFragment extends BaseFragments implements SectionBarClickListener,
        View.OnClickListener,
        ZPulldownableListView.OnPullDownListener,
        ScrollBottomLoadListView.OnScrollBottomListener {
    /**
     * Bundle key under which getBundle stores the product type code and initViews reads it back.
     */
    public static String CURRENTRODUCTTYPE = "currentProductType";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from BaseFragments.onCreateView; this override only runs ButterKnife.bind
        // on it before returning it.
        View view = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(view);
        return view;
    }
    /**
     * 创建实例并设置参数
     */
    public static ProductsSpiritFragment newInstance(Bundle bundle){

        // The arguments are attached before the fragment is shown so initViews can read them.
        // initViews calls getString on them with no null check, so the bundle passed in must not
        // be null; getBundle builds a suitable one.
        ProductsSpiritFragment spiritFragment = new ProductsSpiritFragment();
        spiritFragment.setArguments(bundle);
        return spiritFragment;
    }
    /**
     * 构造传递给fragment的参数
     * @return
     */
    public static Bundle getBundle(ProductType currentroductType){
        // Holds only the string code of the chosen type, for example "4" for YANGJIU, which
        // initViews later reads back with "1" as its default.
        Bundle bundle = new Bundle();
        bundle.putString(CURRENTRODUCTTYPE,currentroductType.getValue());
        return bundle;
    }
    /**
     * Maps each product type to the string code "1" to "6" that every request in this class sends
     * as its type query parameter. Enum constants exist once per class loader, so setValue changes
     * the code seen by every user of that constant.
     */
    public enum ProductType{
        //(1. 白酒 2. 红酒 3. 啤酒 4. 洋酒 5. 鱼跳 6. 保健)
        BAIJIU("1"),
        HONFJIU("2"),
        PIJIU("3"),
        YANGJIU("4"),
        YUTIAOJIU("5"),
        BAOJIANJIU("6");
        private String value;

        /**
         * Each constant passes its code here once, when the enum class is initialised.
         */
        ProductType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
    /**
     * Starts true; the code shown here never changes it.
     */
    protected boolean mIsCreateRefresh = true;
    /**
     * Adapter of the horizontal hot-product strip in the list header. It starts empty and is
     * filled by getHotProduct.
     */
    private HorizontalScrollRecyclerViewAdapter recyclerViewAdapter;

    /**
     * Brand list. Its first position is the header view, so item positions are one higher than
     * adapter indexes.
     */
    ListView mListView;
    /**
     * The root view of the layout, cast in initViews, which opens and closes the right-hand
     * product drawer.
     */
    DrawerLayout mDrawerLayout;
    SectionBar sectionBar;
    TextView sectionView;//放大显示的字母
    View header;
    private RecyclerView mRecyclerView;
    /**
     * Brand adapter. It starts with null data and is filled by getProductBrand when the server
     * answers "OK".
     */
    ProductsSpiritAdapter adapter;
    TextView productdrawerAll;
    TextView productdrawerAgent;//代理，和全部两个选项卡。
    ScrollBottomLoadListView detailList;//详情列表
    /**
     * Holds the fifteen hot-brand images from the header. getHotProductBrand reads and writes them
     * by row and column.
     */
    ImageViewHolder imageViewHolder;//图片的控件
    /**
     * Set together with currentBrandId on each brand tap. The shown code does not read it.
     */
    public String currentBrandImage;
    /**
     * Brand sent by getProductByBrand and loadProductByBrand. It defaults to "1", so a drawer load
     * before any brand tap asks for brand "1".
     */
    public String currentBrandId = "1";
    /**
     * String resource shown by the no-result view, set through setNoResultTextId before the view
     * is first shown.
     */
    private int mNoResultTextId;
    /**
     * Inflated lazily by onShowNoResultView and reused on later calls.
     */
    private View mViewNoResult;
    private boolean mIsShowNoResultView = false;
    protected TextView mTextViewNoResult;
    /**
     * Last page that was loaded successfully. getProductByBrand sets it to the page it loaded,
     * onBottomLoad increments it before each request, and a failed bottom load steps it back by
     * one.
     */
    int currentPage = 0;
    /**
     * onClick compares this with "1" and "2" to avoid reloading the tab that is already selected.
     * onStartRun turns "1" into an empty isagent value and any other value into "1".
     */
    public String currentSelectedTab = "1";//当前选中的tab。1代表全部，2代表代理
    /**
     * Drawer product adapter. initData creates it, so the list click handler and the response
     * handlers depend on initData having run after initViews.
     */
    ProductDrawerDetailAdapter productDrawerDetailAdapter;
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Falls back to "1" when the key is missing, but the arguments bundle itself must be
        // present.
        currentProductType = bundle.getString(CURRENTRODUCTTYPE,"1");
        // Inflated with no parent, so the layout's root becomes the fragment view and, below, the
        // DrawerLayout.
        View mainView = inflater.inflate(R.layout.fragment_products_spirit,null);

        mListView = (ListView) mainView.findViewById(R.id.lv);
        sectionBar = (SectionBar)mainView.findViewById(R.id.sb);
        sectionView = (TextView) mainView.findViewById(R.id.section);
        productdrawerAll = (TextView) mainView.findViewById(R.id.productdrawer_all);
        productdrawerAll.setText("全部");
        productdrawerAll.setSelected(true);
        productdrawerAgent = (TextView) mainView.findViewById(R.id.productdrawer_agent);
        productdrawerAgent.setText("代理");
        productdrawerAgent.setSelected(false);
        productdrawerAgent.setOnClickListener(this);
        productdrawerAll.setOnClickListener(this);
        // detailList has to be found before initPullToRefreshListView runs, because that method
        // configures it.
        detailList = (ScrollBottomLoadListView) mainView.findViewById(R.id.detailList);
        detailList.setOnScrollBottomListener(this);
        // Bound after the manual findViewById calls. The fields above are assigned by hand, and
        // this bind call does not target this fragment.
        ButterKnife.bind(mainView);
        //归位至默认
        initPullToRefreshListView();
        // Relies on the root element of fragment_products_spirit being a DrawerLayout; any other
        // root makes this cast throw ClassCastException.
        mDrawerLayout = (DrawerLayout) mainView;
        sectionBar.setListener(this);
        // The header is inflated before the ListView gets it. ImageViewHolder binds and wires its
        // fifteen images at once, so the click listeners exist before any data arrives.
        header = inflater.inflate(R.layout.product_spirit_header,null);
        imageViewHolder = new ImageViewHolder(header);
        mRecyclerView = (RecyclerView) header.findViewById(R.id.id_recyclerview_horizontal);
        // 设置RecyclerView 的属性
        LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(getActivity());
        // A horizontal orientation turns the RecyclerView into a single scrolling row of hot
        // products.
        linearLayoutManager
                .setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL,6,0));
        // 设置Adapter
        recyclerViewAdapter = new HorizontalScrollRecyclerViewAdapter(getActivity(), null);
        // The adapter starts with null data. getHotProduct later hands it the list from the
        // server.
        mRecyclerView .setAdapter(recyclerViewAdapter);
        // The brand adapter also starts with null data until getProductBrand's response arrives.
        adapter = new ProductsSpiritAdapter(getActivity(),null);
        mListView.setAdapter(adapter);
        // Gives the section bar the brand list so letter taps can act on it.
        sectionBar.setListView(mListView);
        // Subtracts one because position 0 is the header; the first brand row at position 1 maps
        // to adapter item 0. The brand's id becomes currentBrandId before the drawer opens, so the
        // load that the open triggers uses it. The drawer data is cleared so the previous brand's
        // products are not shown meanwhile. A tap on the header itself gives -1.
        mListView.setOnItemClickListener((adapterView, view, posion, l) -> {
            ProductBrand productBrand = adapter.getItem(posion -1);
            currentBrandId = productBrand.getId();
            currentBrandImage = productBrand.getPicurl();
            mDrawerLayout.openDrawer(Gravity.RIGHT);
            productDrawerDetailAdapter.setData(null);
        });
        // Adds the hot-product and hot-brand header above the brand rows; this header is the
        // reason for the minus one in the click handler.
        mListView.addHeaderView(header);
        // Ties loading to the drawer: closing ends any running refresh, and opening starts one,
        // which reaches onStartRun and requests page 0 for currentBrandId.
        mDrawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                detailList.endRun();

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Queued with post, so startRun runs on a later turn of the main thread's message
                // loop instead of inside the drawer callback.
                detailList.post(new Runnable() {
                    @Override
                    public void run() {
                        detailList.startRun();
                    }
                });

            }
        });
        return mainView;
    }
    /**
     * Product type code read from the arguments in initViews. initData and every request use it,
     * so initViews must run first.
     */
    String currentProductType;
    @Override
    protected void initData() {
        // These three requests run in parallel. Only getProductBrand shows the progress HUD, but
        // each success handler dismisses it, so the first response to arrive hides it.
        getProductBrand(currentProductType);
        getHotProductBrand(currentProductType);
        getHotProduct(currentProductType);

        // Created here and not in initViews, and given the product type so it has it when it is
        // built.
        productDrawerDetailAdapter = new ProductDrawerDetailAdapter(getActivity(),null,currentProductType);
        //设置收藏按钮的点击
        productDrawerDetailAdapter.setOnCollectionButtonClickListener((posion, product) -> {
            /**
             * 先判断有没有登录，如果没有登录，提示用户登录。如果已经登录，去改收藏
             */
            MyApplication myApplication = MyApplication.getInstance();
            // Login is judged only by a non-empty access_token in the application's token map.
            Map<String, String> mapToken = myApplication.getMapToken();
            String access_token = mapToken.get("access_token");
            if (!TextUtils.isEmpty(access_token)) {
                // An empty favid means the product is not yet favourited, so a favourite is added.
                // Otherwise the stored favid is the id sent to cancel it.
                if (TextUtils.isEmpty(product.getFavid())) {
                    doCollection(product.getTid(),product.getFid(),currentProductType,product,posion);

                } else {
                    doCancelCollection(product.getFavid(),product,posion);
                }
            } else {
                Toast.makeText(getActivity(), "请先登录后再试", Toast.LENGTH_SHORT).show();
            }
        });
        // The drawer list only gets its adapter here, after the adapter's listeners are set.
        detailList.setAdapter(productDrawerDetailAdapter);
        // Closes the drawer first, which also ends the list's refresh through the drawer listener,
        // then opens the detail screen with the product and the type code.
        productDrawerDetailAdapter.setHoleItemClickListener((position, data) -> {
            mDrawerLayout.closeDrawers();
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra(ProductDetailActivity.PRODUCT_DATA, data);
            intent.putExtra(ProductDetailActivity.CURRENT_TYPE_DATA, currentProductType);
            startActivity(intent);
        });
        // A tap on a hot product opens the same detail screen, with the product looked up by its
        // position in the strip.
        recyclerViewAdapter.setOnItemClickLitener((view, position)->{
            Product product = recyclerViewAdapter.getItemData(position);
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra(ProductDetailActivity.PRODUCT_DATA, product);
            intent.putExtra(ProductDetailActivity.CURRENT_TYPE_DATA, currentProductType);
            startActivity(intent);

        });

    }

    /**
     * Left empty on purpose, so the base class sets no title.
     */
    @Override
    protected void setDefaultFragmentTitle(String title) {//空实现

    }

    /**
     * Fetches all brands of one type and fills the brand list. The list only changes when the
     * message equals "OK"; any other message shows a toast. A network failure only hides the HUD,
     * so the list keeps its old content.
     */
    private void getProductBrand(String type){
        SVProgressHUD.showWithStatus(getActivity(), "加载中...");
        StringRequest stringRequest = new StringRequest(HttpUrl.productBrand+"?type="+type,
                (String response) -> {
                    SVProgressHUD.dismiss(getActivity());
                    GsonResponseListBean<ProductBrand> listBean = GsonUtil.fromJson(response, new TypeToken<GsonResponseListBean<ProductBrand>>() {
                    }.getType());
                    // Read before the message check. If the message is "OK", the list is handed
                    // over even when it is null.
                    List<ProductBrand> datas = listBean.getDataList();
                    if (TextUtils.equals(listBean.getMessage(), "OK")) {
                        adapter.setDatas(datas);
                        SVProgressHUD.dismiss(getActivity());
                    } else {
                        Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                    }

                },
                (VolleyError volleyError) -> {
                    SVProgressHUD.dismiss(getActivity());
                });
        // Every request in this class goes through the same singleton queue, obtained with the
        // application context.
        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).
                addToRequestQueue(stringRequest);
    }
    /**
     * Fetches hot products for the strip. There is no message check, so whatever list the reply
     * holds, null included, replaces the strip's data. Network errors are ignored.
     */
    private void getHotProduct(String type){
        StringRequest stringRequest = new StringRequest(HttpUrl.hotProduct+"?type="+type,
                (String response) -> {
                    // Hides the HUD shown by getProductBrand even though this request never shows
                    // it.
                    SVProgressHUD.dismiss(getActivity());
                    GsonResponseListBean<Product> listBean = GsonUtil.fromJson(response, new TypeToken<GsonResponseListBean<Product>>() {
                    }.getType());
                    List<Product> datas = listBean.getDataList();
                    recyclerViewAdapter.setData(datas);
                    Bundle bundle = getArguments();
                },
                (VolleyError volleyError) -> {
                });
        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).
                addToRequestQueue(stringRequest);
    }

    /**
     * 热门的品牌点击事件
     */
    private void onHotProductBrandClicked(ProductBrand productBrand) {
        Log.d("zane","zane = "+productBrand.getName());
        // Does the same as a brand-row tap, except that the drawer adapter's old data stays until
        // the page-0 load replaces it.
        currentBrandId = productBrand.getId();
        currentBrandImage = productBrand.getPicurl();
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }
    /**
     * Fills a three-by-five grid of hot-brand images. List index i goes to row i/5+1 and column
     * i%5+1; with seven brands, row one is full, image21 and image22 get entries 5 and 6, and
     * image23 to image25 are hidden. Each filled image's tag keeps its ProductBrand so
     * ImageViewHolder.onClick can find the brand. With more than fifteen entries no branch matches
     * and the grid is left untouched, and network errors are ignored.
     */
    private  void getHotProductBrand(String type){
        StringRequest stringRequest = new StringRequest(HttpUrl.hotProducBrand+"?type="+type,
                (String response) -> {
                    SVProgressHUD.dismiss(getActivity());
                    GsonResponseListBean<ProductBrand> listBean = GsonUtil.fromJson(response, new TypeToken<GsonResponseListBean<ProductBrand>>() {
                    }.getType());
                    List<ProductBrand> datas = listBean.getDataList();
                    // A null or empty list leaves every image as it was.
                    if (datas != null && datas.size() > 0){
                        // One to five brands use row one only. Rows two and three keep whatever
                        // visibility the layout gave them.
                        if (datas.size()<=5){
                            // Shows all five slots first; each size branch below then hides the
                            // slots it leaves empty.
                            imageViewHolder.image11.setVisibility(View.VISIBLE);
                            imageViewHolder.image12.setVisibility(View.VISIBLE);
                            imageViewHolder.image13.setVisibility(View.VISIBLE);
                            imageViewHolder.image14.setVisibility(View.VISIBLE);
                            imageViewHolder.image15.setVisibility(View.VISIBLE);
                            // Sizes are checked one by one. For example, a size of 3 loads image11
                            // to image13 and hides image14 and image15.
                            if (datas.size() == 5){
                                MyApplication.setGlide(getContext(),datas.get(0).getPicurl(),imageViewHolder.image11);
                                MyApplication.setGlide(getContext(),datas.get(1).getPicurl(),imageViewHolder.image12);
                                MyApplication.setGlide(getContext(),datas.get(2).getPicurl(),imageViewHolder.image13);
                                MyApplication.setGlide(getContext(),datas.get(3).getPicurl(),imageViewHolder.image14);
                                MyApplication.setGlide(getContext(),datas.get(4).getPicurl(),imageViewHolder.image15);
                                imageViewHolder.image11.setTag(datas.get(0));
                                imageViewHolder.image12.setTag(datas.get(1));
                                imageViewHolder.image13.setTag(datas.get(2));
                                imageViewHolder.image14.setTag(datas.get(3));
                                imageViewHolder.image15.setTag(datas.get(4));
                            }else if (datas.size() == 4){
                                MyApplication.setGlide(getContext(),datas.get(0).getPicurl(),imageViewHolder.image11);
                                MyApplication.setGlide(getContext(),datas.get(1).getPicurl(),imageViewHolder.image12);
                                MyApplication.setGlide(getContext(),datas.get(2).getPicurl(),imageViewHolder.image13);
                                MyApplication.setGlide(getContext(),datas.get(3).getPicurl(),imageViewHolder.image14);
                                // INVISIBLE and not GONE, so the empty slot still takes its space
                                // and the filled images keep their positions in the row.
                                imageViewHolder.image15.setVisibility(View.INVISIBLE);
                                imageViewHolder.image11.setTag(datas.get(0));
                                imageViewHolder.image12.setTag(datas.get(1));
                                imageViewHolder.image13.setTag(datas.get(2));
                                imageViewHolder.image14.setTag(datas.get(3));
                            }else if (datas.size() == 3){
                                MyApplication.setGlide(getContext(),datas.get(0).getPicurl(),imageViewHolder.image11);
                                MyApplication.setGlide(getContext(),datas.get(1).getPicurl(),imageViewHolder.image12);
                                MyApplication.setGlide(getContext(),datas.get(2).getPicurl(),imageViewHolder.image13);
                                imageViewHolder.image14.setVisibility(View.INVISIBLE);
                                imageViewHolder.image15.setVisibility(View.INVISIBLE);
                                imageViewHolder.image11.setTag(datas.get(0));
                                imageViewHolder.image12.setTag(datas.get(1));
                                imageViewHolder.image13.setTag(datas.get(2));
                            }else if (datas.size() == 2){
                                MyApplication.setGlide(getContext(),datas.get(0).getPicurl(),imageViewHolder.image11);
                                MyApplication.setGlide(getContext(),datas.get(1).getPicurl(),imageViewHolder.image12);
                                imageViewHolder.image13.setVisibility(View.INVISIBLE);
                                imageViewHolder.image14.setVisibility(View.INVISIBLE);
                                imageViewHolder.image15.setVisibility(View.INVISIBLE);
                                imageViewHolder.image11.setTag(datas.get(0));
                                imageViewHolder.image12.setTag(datas.get(1));
                            }else if (datas.size() == 1){
                                MyApplication.setGlide(getContext(),datas.get(0).getPicurl(),imageViewHolder.image11);
                                imageViewHolder.image12.setVisibility(View.INVISIBLE);
                                imageViewHolder.image13.setVisibility(View.INVISIBLE);
                                imageViewHolder.image14.setVisibility(View.INVISIBLE);
                                imageViewHolder.image15.setVisibility(View.INVISIBLE);
                                imageViewHolder.image11.setTag(datas.get(0));
                            }
                        }else if (datas.size() <=10){
                            MyApplication.setGlide(getContext(),datas.get(0).getPicurl(),imageViewHolder.image11);
                            MyApplication.setGlide(getContext(),datas.get(1).getPicurl(),imageViewHolder.image12);
                            MyApplication.setGlide(getContext(),datas.get(2).getPicurl(),imageViewHolder.image13);
                            MyApplication.setGlide(getContext(),datas.get(3).getPicurl(),imageViewHolder.image14);
                            MyApplication.setGlide(getContext(),datas.get(4).getPicurl(),imageViewHolder.image15);
                            imageViewHolder.image11.setTag(datas.get(0));
                            imageViewHolder.image12.setTag(datas.get(1));
                            imageViewHolder.image13.setTag(datas.get(2));
                            imageViewHolder.image14.setTag(datas.get(3));
                            imageViewHolder.image15.setTag(datas.get(4));
                            imageViewHolder.image11.setVisibility(View.VISIBLE);
                            imageViewHolder.image12.setVisibility(View.VISIBLE);
                            imageViewHolder.image13.setVisibility(View.VISIBLE);
                            imageViewHolder.image14.setVisibility(View.VISIBLE);
                            imageViewHolder.image15.setVisibility(View.VISIBLE);

                            // All of row two is shown before the size branch hides its unused
                            // tail.
                            imageViewHolder.image21.setVisibility(View.VISIBLE);
                            imageViewHolder.image22.setVisibility(View.VISIBLE);
                            imageViewHolder.image23.setVisibility(View.VISIBLE);
                            imageViewHolder.image24.setVisibility(View.VISIBLE);
                            imageViewHolder.image25.setVisibility(View.VISIBLE);
                            // Ten brands fill all of row two with entries 5 to 9.
                            if (datas.size() == 10){
                                MyApplication.setGlide(getContext(),datas.get(5).getPicurl(),imageViewHolder.image21);
                                MyApplication.setGlide(getContext(),datas.get(6).getPicurl(),imageViewHolder.image22);
                                MyApplication.setGlide(getContext(),datas.get(7).getPicurl(),imageViewHolder.image23);
                                MyApplication.setGlide(getContext(),datas.get(8).getPicurl(),imageViewHolder.image24);
                                MyApplication.setGlide(getContext(),datas.get(9).getPicurl(),imageViewHolder.image25);
                                imageViewHolder.image21.setTag(datas.get(5));
                                imageViewHolder.image22.setTag(datas.get(6));
                                imageViewHolder.image23.setTag(datas.get(7));
                                imageViewHolder.image24.setTag(datas.get(8));
                                imageViewHolder.image25.setTag(datas.get(9));
                            }else if (datas.size() == 9){
                                MyApplication.setGlide(getContext(),datas.get(5).getPicurl(),imageViewHolder.image21);
                                MyApplication.setGlide(getContext(),datas.get(6).getPicurl(),imageViewHolder.image22);
                                MyApplication.setGlide(getContext(),datas.get(7).getPicurl(),imageViewHolder.image23);
                                MyApplication.setGlide(getContext(),datas.get(8).getPicurl(),imageViewHolder.image24);
                                imageViewHolder.image25.setVisibility(View.INVISIBLE);
                                imageViewHolder.image21.setTag(datas.get(5));
                                imageViewHolder.image22.setTag(datas.get(6));
                                imageViewHolder.image23.setTag(datas.get(7));
                                imageViewHolder.image24.setTag(datas.get(8));
                            }else if (datas.size() == 8){
                                MyApplication.setGlide(getContext(),datas.get(5).getPicurl(),imageViewHolder.image21);
                                MyApplication.setGlide(getContext(),datas.get(6).getPicurl(),imageViewHolder.image22);
                                MyApplication.setGlide(getContext(),datas.get(7).getPicurl(),imageViewHolder.image23);
                                imageViewHolder.image24.setVisibility(View.INVISIBLE);
                                imageViewHolder.image25.setVisibility(View.INVISIBLE);
                                imageViewHolder.image21.setTag(datas.get(5));
                                imageViewHolder.image22.setTag(datas.get(6));
                                imageViewHolder.image23.setTag(datas.get(7));
                            }else if (datas.size() == 7){
                                MyApplication.setGlide(getContext(),datas.get(5).getPicurl(),imageViewHolder.image21);
                                MyApplication.setGlide(getContext(),datas.get(6).getPicurl(),imageViewHolder.image22);
                                imageViewHolder.image23.setVisibility(View.INVISIBLE);
                                imageViewHolder.image24.setVisibility(View.INVISIBLE);
                                imageViewHolder.image25.setVisibility(View.INVISIBLE);
                                imageViewHolder.image21.setTag(datas.get(5));
                                imageViewHolder.image22.setTag(datas.get(6));
                            }else if (datas.size() == 6){
                                MyApplication.setGlide(getContext(),datas.get(5).getPicurl(),imageViewHolder.image21);
                                imageViewHolder.image22.setVisibility(View.INVISIBLE);
                                imageViewHolder.image23.setVisibility(View.INVISIBLE);
                                imageViewHolder.image24.setVisibility(View.INVISIBLE);
                                imageViewHolder.image25.setVisibility(View.INVISIBLE);
                                imageViewHolder.image21.setTag(datas.get(5));
                            }
                        }else  if (datas.size() <=15){
                            MyApplication.setGlide(getContext(),datas.get(0).getPicurl(),imageViewHolder.image11);
                            MyApplication.setGlide(getContext(),datas.get(1).getPicurl(),imageViewHolder.image12);
                            MyApplication.setGlide(getContext(),datas.get(2).getPicurl(),imageViewHolder.image13);
                            MyApplication.setGlide(getContext(),datas.get(3).getPicurl(),imageViewHolder.image14);
                            MyApplication.setGlide(getContext(),datas.get(4).getPicurl(),imageViewHolder.image15);
                            imageViewHolder.image11.setTag(datas.get(0));
                            imageViewHolder.image12.setTag(datas.get(1));
                            imageViewHolder.image13.setTag(datas.get(2));
                            imageViewHolder.image14.setTag(datas.get(3));
                            imageViewHolder.image15.setTag(datas.get(4));
                            imageViewHolder.image11.setVisibility(View.VISIBLE);
                            imageViewHolder.image12.setVisibility(View.VISIBLE);
                            imageViewHolder.image13.setVisibility(View.VISIBLE);
                            imageViewHolder.image14.setVisibility(View.VISIBLE);
                            imageViewHolder.image15.setVisibility(View.VISIBLE);

                            MyApplication.setGlide(getContext(),datas.get(5).getPicurl(),imageViewHolder.image21);
                            MyApplication.setGlide(getContext(),datas.get(6).getPicurl(),imageViewHolder.image22);
                            MyApplication.setGlide(getContext(),datas.get(7).getPicurl(),imageViewHolder.image23);
                            MyApplication.setGlide(getContext(),datas.get(8).getPicurl(),imageViewHolder.image24);
                            MyApplication.setGlide(getContext(),datas.get(9).getPicurl(),imageViewHolder.image25);
                            imageViewHolder.image21.setTag(datas.get(5));
                            imageViewHolder.image22.setTag(datas.get(6));
                            imageViewHolder.image23.setTag(datas.get(7));
                            imageViewHolder.image24.setTag(datas.get(8));
                            imageViewHolder.image25.setTag(datas.get(9));
                            imageViewHolder.image21.setVisibility(View.VISIBLE);
                            imageViewHolder.image22.setVisibility(View.VISIBLE);
                            imageViewHolder.image23.setVisibility(View.VISIBLE);
                            imageViewHolder.image24.setVisibility(View.VISIBLE);
                            imageViewHolder.image25.setVisibility(View.VISIBLE);

                            // All of row three is shown before the size branch below hides its
                            // unused slots.
                            imageViewHolder.image31.setVisibility(View.VISIBLE);
                            imageViewHolder.image32.setVisibility(View.VISIBLE);
                            imageViewHolder.image33.setVisibility(View.VISIBLE);
                            imageViewHolder.image34.setVisibility(View.VISIBLE);
                            imageViewHolder.image35.setVisibility(View.VISIBLE);
                            if (datas.size() == 15){

                                // Entries 10 to 14 go to row three, so fifteen brands fill every
                                // slot in the grid.
                                MyApplication.setGlide(getContext(),datas.get(10).getPicurl(),imageViewHolder.image31);
                                MyApplication.setGlide(getContext(),datas.get(11).getPicurl(),imageViewHolder.image32);
                                MyApplication.setGlide(getContext(),datas.get(12).getPicurl(),imageViewHolder.image33);
                                MyApplication.setGlide(getContext(),datas.get(13).getPicurl(),imageViewHolder.image34);
                                MyApplication.setGlide(getContext(),datas.get(14).getPicurl(),imageViewHolder.image35);
                                imageViewHolder.image31.setTag(datas.get(10));
                                imageViewHolder.image32.setTag(datas.get(11));
                                imageViewHolder.image33.setTag(datas.get(12));
                                imageViewHolder.image34.setTag(datas.get(13));
                                imageViewHolder.image35.setTag(datas.get(14));
                            }else if (datas.size() == 14){
                                MyApplication.setGlide(getContext(),datas.get(10).getPicurl(),imageViewHolder.image31);
                                MyApplication.setGlide(getContext(),datas.get(11).getPicurl(),imageViewHolder.image32);
                                MyApplication.setGlide(getContext(),datas.get(12).getPicurl(),imageViewHolder.image33);
                                MyApplication.setGlide(getContext(),datas.get(13).getPicurl(),imageViewHolder.image34);
                                imageViewHolder.image35.setVisibility(View.INVISIBLE);
                                imageViewHolder.image31.setTag(datas.get(10));
                                imageViewHolder.image32.setTag(datas.get(11));
                                imageViewHolder.image33.setTag(datas.get(12));
                                imageViewHolder.image34.setTag(datas.get(13));
                            }else if (datas.size() == 13){
                                MyApplication.setGlide(getContext(),datas.get(10).getPicurl(),imageViewHolder.image31);
                                MyApplication.setGlide(getContext(),datas.get(11).getPicurl(),imageViewHolder.image32);
                                MyApplication.setGlide(getContext(),datas.get(12).getPicurl(),imageViewHolder.image33);
                                imageViewHolder.image34.setVisibility(View.INVISIBLE);
                                imageViewHolder.image35.setVisibility(View.INVISIBLE);
                                imageViewHolder.image31.setTag(datas.get(10));
                                imageViewHolder.image32.setTag(datas.get(11));
                                imageViewHolder.image33.setTag(datas.get(12));
                            }else if (datas.size() == 12){
                                MyApplication.setGlide(getContext(),datas.get(10).getPicurl(),imageViewHolder.image31);
                                MyApplication.setGlide(getContext(),datas.get(11).getPicurl(),imageViewHolder.image32);
                                imageViewHolder.image33.setVisibility(View.INVISIBLE);
                                imageViewHolder.image34.setVisibility(View.INVISIBLE);
                                imageViewHolder.image35.setVisibility(View.INVISIBLE);
                                imageViewHolder.image31.setTag(datas.get(10));
                                imageViewHolder.image32.setTag(datas.get(11));
                            }else if (datas.size() == 11){
                                // Eleven brands fill only image31 in row three.
                                MyApplication.setGlide(getContext(),datas.get(10).getPicurl(),imageViewHolder.image31);
                                imageViewHolder.image32.setVisibility(View.INVISIBLE);
                                imageViewHolder.image33.setVisibility(View.INVISIBLE);
                                imageViewHolder.image34.setVisibility(View.INVISIBLE);
                                imageViewHolder.image35.setVisibility(View.INVISIBLE);
                                imageViewHolder.image31.setTag(datas.get(10));
                            }
                        }
                    }

                },
                (VolleyError volleyError) -> {
                });
        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).
                addToRequestQueue(stringRequest);
    }

    /**
     * 热门品牌的点击事件
     */
    public class ImageViewHolder implements View.OnClickListener{
        /**
         * Images are named by row and then column, so image23 is row two, column three.
         * ButterKnife binds them from the header view.
         */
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
         * Binding has to come before the listener calls, because the image fields are null until
         * ButterKnife.bind fills them.
         */
        public ImageViewHolder(View parent){
            this.parent = parent;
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
        public void onClick(View view) {
            // The tag is set only by getHotProductBrand. A slot that has not been filled, for
            // example before the response arrives or after it failed, has a null tag and shows a
            // toast.
            ProductBrand productBrand = (ProductBrand) view.getTag();
            if (productBrand != null){
                onHotProductBrandClicked(productBrand);
            }else{
                Toast.makeText(getActivity(), "数据有误,刷新后重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows or hides the enlarged letter while the section bar is touched, and updates its text
     * each time.
     */
    @Override
    public void sectionBarClickListener(boolean isShow, String sectionText) {
        Log.d("zane", sectionText);
        sectionView.setVisibility(isShow?View.VISIBLE:View.GONE);
        sectionView.setText(sectionText);

    }

    /**
     * Switches between the two drawer tabs. The selected tab gets the red background and the other
     * gets a white one with its own left or right shape. A new load starts only when the tab
     * really changes.
     */
    @Override
    public void onClick(View view) {
        if (view == productdrawerAll){
            productdrawerAll.setSelected(true);
            productdrawerAll.setBackgroundResource(R.drawable.product_shape_red_textview_style);
            productdrawerAgent.setSelected(false);
            productdrawerAgent.setBackgroundResource(R.drawable.product_shape_white_right_textview_style);
            // Tapping the tab that is already selected does not reload; only a change starts a new
            // page-0 load through startRun.
            if (!TextUtils.equals(currentSelectedTab,"1")){
                currentSelectedTab = "1";
                detailList.startRun();
            }
        }else if (view == productdrawerAgent){
            productdrawerAll.setSelected(false);
            productdrawerAll.setBackgroundResource(R.drawable.product_shape_white_left_textview_style);
            productdrawerAgent.setSelected(true);
            productdrawerAgent.setBackgroundResource(R.drawable.product_shape_red_textview_style);
            if (!TextUtils.equals(currentSelectedTab,"2")){
                currentSelectedTab = "2";
                detailList.startRun();
            }

        }
    }

    /**
     * Always starts from page 0. The all tab sends an empty isagent, and the other tab sends "1".
     */
    @Override
    public void onStartRun(ZPulldownableListView listView) {
        if (TextUtils.equals(currentSelectedTab,"1")){
            getProductByBrand(currentBrandId,currentProductType,0,"");
        }else{
            getProductByBrand(currentBrandId,currentProductType,0,"1");
        }
    }
    /**
     * 获取具体品牌下的商品，分页的
     */
    public void getProductByBrand(String brandid,String type,int page,String isagent){
        MyApplication app = MyApplication.getInstance();
        Map<String, String> mapToken = app.getMapToken();
        String token = mapToken.get("access_token");
        if (!TextUtils.isEmpty(token)){
            Map<String, String> maps = new HashMap<>();
            maps.put("", "");
            JSONObject params = new JSONObject(maps);
            // Example query for type "1", brand "1", page 0 and the all tab:
            // ?type=1&brandid=1&page=0&isagent= with an empty last value.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, HttpUrl.productByBrand+"?type="+type+"&brandid="+brandid+"&page="+page+"&isagent="+isagent, params, jsonObject -> {
                GsonResponseBean<ProductsEntity> entityGsonResponseBean = GsonUtil.fromJson(jsonObject.toString(), new TypeToken<GsonResponseBean<ProductsEntity>>() {
                }.getType());
                // Becomes null when the reply has no data bean, so an "OK" reply without data
                // clears the list.
                List<Product> content = entityGsonResponseBean.getDataBean() == null ? null : entityGsonResponseBean.getDataBean().getContent();
                if (TextUtils.equals(entityGsonResponseBean.getMessage(),"OK")){

                    productDrawerDetailAdapter.setData(content);
                    if (entityGsonResponseBean.getDataBean() != null) {
                        // isHasMore is given page 0 here, and its result goes to
                        // detailList.hasMoreLoad to decide whether paging continues.
                        detailList.hasMoreLoad(entityGsonResponseBean.getDataBean().isHasMore(0));
                    }

                    // Recording the loaded page lets the next onBottomLoad ask for page+1; a first
                    // load of page 0 makes the next bottom load request page 1.
                    currentPage = page;
                } else {
                    productDrawerDetailAdapter.setData(null);
                    Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();

                }
                // Called on every success path as well as on the failure path, so the refresh
                // indicator never stays running after a response.
                detailList.endRun();
                SVProgressHUD.dismiss(getActivity());

            }, volleyError -> {
                // A network failure empties the drawer so no products of another brand stay
                // visible.
                productDrawerDetailAdapter.setData(null);
                detailList.endRun();
                SVProgressHUD.dismiss(getActivity());

            }) {
                //设置token
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Volley asks for the headers when it sends the request, so the token is read
                    // from the map at that time and not when the request was built.
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "bearer "+mapToken.get("access_token"));
                    return headers;
                }

            };
            SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).
                    addToRequestQueue(jsonObjectRequest);
        }else{
            // Without a token, the same URL is requested with no Authorization header, and the
            // reply is parsed from the raw string.
            StringRequest stringRequest = new StringRequest(HttpUrl.productByBrand+"?type="+type+"&brandid="+brandid+"&page="+page+"&isagent="+isagent,
                    (String response) -> {
                        SVProgressHUD.dismiss(getActivity());
                        GsonResponseBean<ProductsEntity> entityGsonResponseBean = GsonUtil.fromJson(response, new TypeToken<GsonResponseBean<ProductsEntity>>() {
                        }.getType());
                        List<Product> content = entityGsonResponseBean.getDataBean() == null ? null : entityGsonResponseBean.getDataBean().getContent();
                        if (TextUtils.equals(entityGsonResponseBean.getMessage(),"OK")) {
                            productDrawerDetailAdapter.setData(content);
                            if (entityGsonResponseBean.getDataBean() != null) {
                                detailList.hasMoreLoad(entityGsonResponseBean.getDataBean().isHasMore(0));
                            }
                            currentPage = page;
                        } else {
                            productDrawerDetailAdapter.setData(null);
                            Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                        detailList.endRun();
                        SVProgressHUD.dismiss(getActivity());
                    },
                    (VolleyError volleyError) -> {
                        productDrawerDetailAdapter.setData(null);
                        detailList.endRun();
                        SVProgressHUD.dismiss(getActivity());
                    });
            SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).
                    addToRequestQueue(stringRequest);
        }

    }
    /**
     * 加载更多时候
     * @param listView
     */
    @Override
    public void onBottomLoad(ScrollBottomLoadListView listView) {
        if (TextUtils.equals(currentSelectedTab,"1")){
            // currentPage is pre-incremented before the call, so after page 0 the first bottom
            // load requests page 1. A network failure of that request steps the counter back.
            loadProductByBrand(currentBrandId, currentProductType, ++currentPage, "");
        }else{
            // The agent tab pages the same way, with isagent "1".
            loadProductByBrand(currentBrandId, currentProductType, ++currentPage, "1");
        }

    }
    /**
     * 获取具体品牌下的商品，加载更多分页
     */
    public void loadProductByBrand(String brandid,String type,int page,String isagent){
        MyApplication app = MyApplication.getInstance();
        Map<String, String> mapToken = app.getMapToken();
        String token = mapToken.get("access_token");
        if (!TextUtils.isEmpty(token)){
            Map<String, String> maps = new HashMap<>();
            maps.put("", "");
            JSONObject params = new JSONObject(maps);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, HttpUrl.productByBrand+"?type="+type+"&brandid="+brandid+"&page="+page+"&isagent="+isagent, params, jsonObject -> {
                GsonResponseBean<ProductsEntity> entityGsonResponseBean = GsonUtil.fromJson(jsonObject.toString(), new TypeToken<GsonResponseBean<ProductsEntity>>() {
                }.getType());
                List<Product> content = entityGsonResponseBean.getDataBean() == null ? null : entityGsonResponseBean.getDataBean().getContent();
                if (TextUtils.equals(entityGsonResponseBean.getMessage(),"OK")){
                    productDrawerDetailAdapter.addData(content);
                    if (entityGsonResponseBean.getDataBean() != null) {
                        detailList.hasMoreLoad(entityGsonResponseBean.getDataBean().isHasMore(page));
                    }
                } else {
                    Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();

                }
                detailList.endRun();
            }, volleyError -> {
                detailList.endRun();
                // The guard keeps the counter from going below 0.
                if (currentPage>0){
                    currentPage-= 1;
                }
                Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
            }) {
                //设置token
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "bearer "+mapToken.get("access_token"));
                    return headers;
                }

            };
            SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).
                    addToRequestQueue(jsonObjectRequest);
        }else{
            // The anonymous path pages the same way as the authorised one, with no Authorization
            // header.
            StringRequest stringRequest = new StringRequest(HttpUrl.productByBrand+"?type="+type+"&brandid="+brandid+"&page="+page+"&isagent="+isagent,
                    (String response) -> {
                        SVProgressHUD.dismiss(getActivity());
                        GsonResponseBean<ProductsEntity> entityGsonResponseBean = GsonUtil.fromJson(response, new TypeToken<GsonResponseBean<ProductsEntity>>() {
                        }.getType());
                        List<Product> content = entityGsonResponseBean.getDataBean() == null ? null : entityGsonResponseBean.getDataBean().getContent();
                        if (TextUtils.equals(entityGsonResponseBean.getMessage(),"OK")) {
                            productDrawerDetailAdapter.addData(content);
                            if (entityGsonResponseBean.getDataBean() != null) {
                                detailList.hasMoreLoad(entityGsonResponseBean.getDataBean().isHasMore(page));
                            }
                        } else {
                            Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                        detailList.endRun();
                    },
                    (VolleyError volleyError) -> {
                        // As on the authorised path, the failure steps the page back so the same
                        // page is asked for next time.
                        detailList.endRun();
                        if (currentPage>0){
                            currentPage-= 1;
                        }
                        Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                    });
            SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).
                    addToRequestQueue(stringRequest);
        }
    }
    /**
     * 设置初始化PullToRefreshListView
     */
    private void initPullToRefreshListView() {
        detailList.setDivider(null);
        detailList.setOnPullDownListener(this);
        detailList.setVerticalFadingEdgeEnabled(false);

        detailList.setOnScrollBottomListener(this);//无论是以前的 模式还是刷新前，都必须设置加载上拉刷新
        detailList.hideBottomView();
    }
    /**
     * 显示没有加载结果的view
     */
    protected void onShowNoResultView() {
        if(mViewNoResult ==null){
            mViewNoResult = LayoutInflater.from(getContext()).inflate(R.layout.view_no_search_result,new FrameLayout(getContext()),false);
            mTextViewNoResult = (TextView) mViewNoResult.findViewById(R.id.tv);
            mTextViewNoResult.setTextColor(Color.BLACK);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MyApplication.getScreenHeight() - ZaneUtils.dipToPixel(getContext(),50));
            lp.gravity = Gravity.BOTTOM;
            mTextViewNoResult.setText(mNoResultTextId);
            // This replaces the black colour set a few lines above, so the text appears in grey.
            mTextViewNoResult.setTextColor(Color.argb(0xff, 0x7d, 0x7d, 0x7d));
            getActivity().addContentView(mViewNoResult,lp);
        }else{
            mViewNoResult.setVisibility(View.VISIBLE);
        }
        // Hides the drawer list's bottom view whenever the no-result view is shown.
        detailList.hideBottomView();
    }

    /**
     * 设置 没有搜索结果 时显示的语句。派生类可override
     * @param id R.string。某个string id。
     */
    protected void setNoResultTextId(int id){
        // Stores the resource id that onShowNoResultView uses the first time it inflates the view;
        // after that the text is not updated again.
        mNoResultTextId = id;
        mIsShowNoResultView = true;
    }
    /**
     * Ends any refresh still running on the drawer list once the view hierarchy is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        detailList.endRun();
    }

    /**
     * 隐藏 没有结果的说明
     */
    protected void hideNoResultView(){
        // Does nothing if the no-result view was never created.
        if(mViewNoResult !=null){
            mViewNoResult.setVisibility(View.GONE);
        }
    }

    /**
     * 没有结果提醒是否可见
     */
    protected boolean isNoResultViewVisible(){
        // False until onShowNoResultView has created the view, and afterwards true only while it
        // is VISIBLE.
        return mViewNoResult !=null && mViewNoResult.getVisibility()== View.VISIBLE;
    }

    /**
     * 停止pull list view 刷新
     */
    protected void onRefreshEnd(){
        detailList.endRun();
    }
    /**
     * 检查是否有数据。
     * 如果有结果，则不显示 没有结果的view
     */
    protected void onCheckNoResult(List streamBeans) {
        if (streamBeans != null) {
            if (streamBeans.size() == 0) {
                onShowNoResultView();
                return;
            }
            hideNoResultView();
        }
    }

    /**
     * 取消收藏商品
     */
    public void doCancelCollection(String id, Product product, int posion){
        MyApplication app = MyApplication.getInstance();
        Map<String, String> mapToken = app.getMapToken();
        Map<String, String> maps = new HashMap<>();
        maps.put("", "");
        JSONObject params = new JSONObject(maps);
        SVProgressHUD.showWithStatus(getActivity(),"请求中...");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.shop.example/api/product/productfavcancel?id="+id, params, jsonObject -> {
            GsonResponseBean<Object> gsonResponseBean = GsonUtil.fromJson(jsonObject.toString(), new TypeToken<GsonResponseBean<Object>>() {
            }.getType());
            SVProgressHUD.dismiss(getActivity());
            // Clearing favid makes the next tap on this product take the add-favourite branch in
            // initData's listener.
            product.setFavid("");
            int favCount = Integer.parseInt(product.getFavcount());
            if (favCount>0){
                favCount--;
            }
            product.setFavcount(favCount+"");
            // Only the row at posion is refreshed, with the same product object that was changed
            // in place.
            productDrawerDetailAdapter.updateItem(product , posion);
            Toast.makeText(getActivity(), gsonResponseBean.getMessage(), Toast.LENGTH_SHORT).show();
        }, volleyError -> {
            SVProgressHUD.dismiss(getActivity());
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "bearer "+mapToken.get("access_token"));
                return headers;
            }

        };

        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).
                addToRequestQueue(jsonObjectRequest);
    }

    /**
     * 收藏商品
     */
    public void doCollection(String tid,String fid,String type,Product product,int posion){
        MyApplication app = MyApplication.getInstance();
        Map<String, String> mapToken = app.getMapToken();
        Map<String, String> maps = new HashMap<>();
        maps.put("", "");
        JSONObject params = new JSONObject(maps);
        SVProgressHUD.showWithStatus(getActivity(),"请求中...");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.shop.example/api/product/productfav?tid="+tid+"&fid="+fid+"&type="+type, params, jsonObject -> {
            GsonResponseBean<Map<String,String>> gsonResponseBean = GsonUtil.fromJson(jsonObject.toString(), new TypeToken<GsonResponseBean<Map<String,String>>>() {
            }.getType());
            if (TextUtils.equals(gsonResponseBean.getMessage(),"收藏成功")){
                // Storing the returned id lets a later tap cancel this favourite through
                // doCancelCollection.
                product.setFavid((gsonResponseBean.getDataBean().get("id")).toString());
                int favCount = Integer.parseInt(product.getFavcount());
                favCount++;
                product.setFavcount(favCount+"");
                productDrawerDetailAdapter.updateItem(product , posion);
            }
            Toast.makeText(getActivity(), gsonResponseBean.getMessage(), Toast.LENGTH_SHORT).show();
            SVProgressHUD.dismiss(getActivity());
        }, volleyError -> {
            SVProgressHUD.dismiss(getActivity());

        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The header uses the token map read when this method was called, looked up again
                // when Volley sends the request.
                headers.put("Authorization", "bearer "+mapToken.get("access_token"));
                return headers;
            }

        };
        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).
                addToRequestQueue(jsonObjectRequest);
    }

}
