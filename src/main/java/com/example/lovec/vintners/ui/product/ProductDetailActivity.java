/*
 * Shows one product's details in two swipeable pages, a description page and a parameter page,
 * under a title and a price range, with a sliding cursor image under the active tab. The product
 * arrives either as a serialized extra with its type, or as a bare id and type read from the
 * launching URI's query, in which case a stub Product carries them. On each start it requests the
 * full product from HttpUrl.productDetail. It sends a bearer token header when signed in and none
 * otherwise. It then fills the pager, the title, the price and the favourite icons from the reply.
 * Tab labels and page swipes stay in step through setTextColor, which takes 1-based tab numbers
 * while the pager uses 0-based positions.
 */
package com.example.lovec.vintners.ui.product;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.WrapContentHeightViewPager;
import com.example.base_library.http.HttpUrl;
import com.example.data_library.JudgeSignIn;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.FragmentViewPagerAdapter;
import com.example.lovec.vintners.entity.products.Product;
import com.example.lovec.vintners.frament.product.ProductDetailFragment;
import com.example.lovec.vintners.frament.product.ProductDetailParameterFragment;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.ui.ActivityForumClassificationList_;
import com.google.gson.reflect.TypeToken;
import com.zz.utils.GsonResponseBean;
import com.zz.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProductDetailActivity extends ProductDetailBaseActivity {

    /**
     * Intent extra keys, read in onCreate and reused when this screen starts ProductAgentActivity,
     * so senders and this screen must use the same names.
     */
    public static  String PRODUCT_DATA = "product_data";
    public static  String CURRENT_TYPE_DATA = "current_type";
    public static  String DATA_TID = "data_tid";

    TextView titleName;
    TextView jiage;
    WrapContentHeightViewPager mPager;
    ImageView iv_topTab;
    TextView tv_productDeteail;
    TextView tv_productData;
    private RelativeLayout news;
    private RelativeLayout companyNews;

    //切换动画初次移动位置
    private int offset = 0;
    //动画图片宽度
    private int bmpw;
    //当前页卡编号
    private int currIndex = 0;
    /**
     * Fallback id from the extras or the launch URI; initData uses it only when product is null.
     */
    private String tid;
    /**
     * Rebuilt empty on every start; holds the two pages handed to the adapter after a successful
     * fetch.
     */
    private ArrayList<Fragment> fragmentsList;
    /**
     * Kept so initData can remove the listener added on the previous start before adding a new
     * one; otherwise each restart would stack another listener and run the cursor animation
     * several times per swipe.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_product_detail);
        currentType = getIntent().getStringExtra(CURRENT_TYPE_DATA);
        tid = getIntent().getStringExtra(DATA_TID);
        product = (Product) getIntent().getSerializableExtra(PRODUCT_DATA);
        Intent i_getvalue = getIntent();
        // A null product means the screen was opened from a URI, so its id and type query
        // parameters replace the extras and a stub Product is built from them, leaving product
        // non-null from here on.
        if (null == product){
            tid = i_getvalue.getData().getQueryParameter("id");
            currentType = i_getvalue.getData().getQueryParameter("type");
            product = new Product();
            product.setTid(tid);
            product.setType(currentType);
        }
        // init must run before initeCursor, which writes its matrix into the iv_topTab found by
        // init; both run before onStart, so the page listener sees offset and bmpw already set.
        init();
        initeCursor();
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Fetching here rather than in onCreate reloads the product each time the screen comes
        // back to the foreground, refreshing the title, price and favourite state from the server.
        initData();
    }

    private void initData(){
        fragmentsList = new ArrayList<>();
        if(null != product){
            // After onCreate product is non-null, so its tid is what normally gets sent; the raw
            // tid is only a fallback.
            getProductDetail(currentType, product.getTid());
        }else if(!TextUtils.isEmpty(tid)){
            getProductDetail(currentType, tid);
        }
        mPager.removeOnPageChangeListener(pageChangeListener);
        mPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageSelected(int position) {
                // Pager positions are 0-based while setTextColor takes 1 for the detail tab and 2
                // for the parameter tab.
                setTextColor(position + 1);
                // Each tab step moves the cursor by offset*2+bmpw, which is half the screen width:
                // with a 1080-pixel screen and a 100-pixel image, offset is 220 and the step is
                // 540, so going from page 0 to page 1 animates x from 0 to 540.
                Animation animation = new TranslateAnimation((offset * 2 + bmpw)
                        * currIndex, (offset * 2 + bmpw) * position, 0, 0);
                animation.setDuration(200);
                // Keeps the cursor at its end position after the animation; without it the image
                // would jump back under the first tab.
                animation.setFillAfter(true);
                iv_topTab.startAnimation(animation);
                iv_topTab.setVisibility(View.VISIBLE);
                // Remembered as the start point of the next animation.
                currIndex = position;

            }

            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Loads the product of the given type and id, both sent as query parameters. On success it
     * builds the two pages and fills the header views. The two branches share that handling but
     * differ in request kind and Authorization header. The signed-in branch also calls initDatas
     * when the reply holds no product, while the guest branch calls it only when it holds one.
     */
    private void getProductDetail(String type, String tid){
        MyApplication app = MyApplication.getInstance();
        // Declared final so the anonymous request class below can read the token inside
        // getHeaders.
        final Map<String, String> mapToken  = app.getMapToken();//读取token
        if (JudgeSignIn.judge(this)) {
            Map<String,String> maps = new HashMap<>();
            maps.put("","");
            JSONObject params = new JSONObject(maps);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, HttpUrl.productDetail+"?type="+type+"&tid="+tid, params,
                    // 请求成功的回调
                    jsonObject -> {

                        // The reply is an envelope whose data bean is the product; a null data
                        // bean skips every view update.
                        GsonResponseBean<Product> productGsonResponseBean = GsonUtil.fromJson(jsonObject.toString(), new TypeToken<GsonResponseBean<Product>>() {
                        }.getType());
                        Product products = productGsonResponseBean.getDataBean();
                        if (products != null) {
                            // Replaces the stub or extras product with the server copy, so the
                            // pages, the title and later clicks use the full data.
                            if (null != product)
                                product = products;
                            fragmentsList.add(ProductDetailFragment.newInstance(ProductDetailFragment.getBundle(product)));
                            fragmentsList.add(ProductDetailParameterFragment.newInstance(ProductDetailParameterFragment.getBundle(product, currentType)));
                            new FragmentViewPagerAdapter(getSupportFragmentManager(), mPager, fragmentsList);//viewpager适配器

                            // type selects which family of name and price getters to read, "1" to
                            // "6"; any other value leaves the title and price text unchanged.
                            if(TextUtils.equals(type, "1")){
                                titleName.setText(product.getProduct_pname());
                                jiage.setText("¥ " + product.getProduct_price_min() + "~" + product.getProduct_price_max());
                            } else if(TextUtils.equals(type, "2")){
                                titleName.setText(product.getProduct_wine_pname());
                                jiage.setText("¥ " + product.getProduct_wine_price_min() + "~" + product.getProduct_wine_price_max());
                            } else if(TextUtils.equals(type, "3")){
                                titleName.setText(product.getProduct_beer_pname());
                                jiage.setText("¥ " + product.getProduct_beer_price_mix() + "~" + product.getProduct_beer_price_max());
                            } else if(TextUtils.equals(type, "4")) {
                                titleName.setText(product.getProduct_foreign_pname());
                                jiage.setText("¥ " + product.getProduct_foreign_price_min() + "~" + product.getProduct_foreign_price_max());

                            } else if(TextUtils.equals(type, "5")){
                                titleName.setText(product.getProduct_ytj_pname());
                                jiage.setText("¥ " + product.getProduct_ytj_price_min() + "~" + product.getProduct_ytj_price_max());

                            } else if(TextUtils.equals(type, "6")){
                                titleName.setText(product.getProduct_bjj_pname());
                                jiage.setText("¥ " + product.getProduct_bjj_price_min() + "~" + product.getProduct_bjj_price_max());

                            }

                            // TextUtils.isEmpty treats null and "" alike: either shows grey icons
                            // labelled 收藏, any other favid shows yellow icons labelled 取消收藏.
                            if (TextUtils.isEmpty(product.getFavid())){
                                mCollection.setImageResource(R.drawable.collection_gray);
                                productDetailTitleCollection.setImageResource(R.mipmap.collection_gray);
                                fenxiangImg.setImageResource(R.mipmap.collection_gray);
                                fenxiangTxt.setText("收藏");
                            }else {
                                mCollection.setImageResource(R.mipmap.collection_yellow);
                                productDetailTitleCollection.setImageResource(R.mipmap.collection_yellow);
                                fenxiangImg.setImageResource(R.mipmap.collection_yellow);
                                fenxiangTxt.setText("取消收藏");
                            }
                        }
                        // Runs even when the reply carried no product, unlike the guest branch
                        // below.
                        initDatas();
                    },
                    volleyError -> {
                        // Any request or parse failure reported by Volley only shows a short
                        // toast; the pager stays without pages.
                        Toast.makeText(ProductDetailActivity.this, "加载数据失败", Toast.LENGTH_SHORT).show();
                    }){
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    // The token comes from the application-wide map read above; the header map is
                    // built fresh for each call.
                    map.put("Authorization","bearer "+mapToken.get("access_token"));
                    return map;
                }
            };
            SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(request);
        } else {
            // Guest path: a plain GET with no Authorization header, parsed from the raw response
            // string.
            StringRequest request = new StringRequest(HttpUrl.productDetail+"?type="+type+"&tid="+tid,
                    response -> {
                        GsonResponseBean<Product> productGsonResponseBean = GsonUtil.fromJson(response, new TypeToken<GsonResponseBean<Product>>() {
                        }.getType());
                        // This local shadows the field; inside a lambda this still means the
                        // activity, so the next line stores the result in the field.
                        Product product = productGsonResponseBean.getDataBean();
                        if (product != null) {
                            this.product = product;
                            fragmentsList.add(ProductDetailFragment.newInstance(ProductDetailFragment.getBundle(product)));
                            fragmentsList.add(ProductDetailParameterFragment.newInstance(ProductDetailParameterFragment.getBundle(product, currentType)));
                            new FragmentViewPagerAdapter(getSupportFragmentManager(), mPager, fragmentsList);//viewpager适配器
                            if(TextUtils.equals(type, "1")){
                                titleName.setText(product.getProduct_pname());
                                jiage.setText("¥ " + product.getProduct_price_min() + "~" + product.getProduct_price_max());

                            } else if(TextUtils.equals(type, "2")){
                                titleName.setText(product.getProduct_wine_pname());
                                jiage.setText("¥ " + product.getProduct_wine_price_min() + "~" + product.getProduct_wine_price_max());
                            } else if(TextUtils.equals(type, "3")){
                                titleName.setText(product.getProduct_beer_pname());
                                jiage.setText("¥ " + product.getProduct_beer_price_mix() + "~" + product.getProduct_beer_price_max());
                            } else if(TextUtils.equals(type, "4")) {
                                titleName.setText(product.getProduct_foreign_pname());
                                jiage.setText("¥ " + product.getProduct_foreign_price_min() + "~" + product.getProduct_foreign_price_max());

                            } else if(TextUtils.equals(type, "5")){
                                titleName.setText(product.getProduct_ytj_pname());
                                jiage.setText("¥ " + product.getProduct_ytj_price_min() + "~" + product.getProduct_ytj_price_max());

                            } else if(TextUtils.equals(type, "6")){
                                titleName.setText(product.getProduct_bjj_pname());
                                jiage.setText("¥ " + product.getProduct_bjj_price_min() + "~" + product.getProduct_bjj_price_max());

                            }
                            if (TextUtils.isEmpty(product.getFavid())){
                                mCollection.setImageResource(R.drawable.collection_gray);
                                productDetailTitleCollection.setImageResource(R.mipmap.collection_gray);
                                fenxiangImg.setImageResource(R.mipmap.collection_gray);
                                fenxiangTxt.setText("收藏");
                            }else {
                                mCollection.setImageResource(R.mipmap.collection_yellow);
                                productDetailTitleCollection.setImageResource(R.mipmap.collection_yellow);
                                fenxiangImg.setImageResource(R.mipmap.collection_yellow);
                                fenxiangTxt.setText("取消收藏");
                            }
                         // Only reached when a product was parsed.
                         initDatas();
                        }

                    },
                    volleyError -> {
                        Toast.makeText(ProductDetailActivity.this, "加载数据失败", Toast.LENGTH_SHORT).show();
                    });
            SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(request);
        }
    }


    /**
     * Binds the views, registers this activity as click listener for the two tab labels and the
     * two news rows, then highlights the detail label to match the pager's first page.
     */
    private void init() {
        titleName = (TextView) findViewById(R.id.title_name);
        jiage = (TextView) findViewById(R.id.jiage);
        mPager = (WrapContentHeightViewPager) findViewById(R.id.viewpager);
        iv_topTab = (ImageView) findViewById(R.id.mTitleImg);
        tv_productDeteail = (TextView) findViewById(R.id.productDetail);
        tv_productDeteail.setOnClickListener(this);
        tv_productData = (TextView)findViewById(R.id.productProperty);
        tv_productData.setOnClickListener(this);
        news = ((RelativeLayout) findViewById(R.id.news));
        companyNews = (RelativeLayout) findViewById(R.id.companyNews);
        companyNews.setOnClickListener(this);
        news.setOnClickListener(this);
        setTextColor(1);
    }

    /**
     * Dispatches clicks by view id. The tab labels set the pager page and recolour themselves;
     * when the page actually changes, onPageSelected recolours again and slides the cursor.
     */
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.detailedproduct_Agent:

                // Passes the current product, which after a successful load is the server copy,
                // together with its type.
                final Intent intent = new Intent(this, ProductAgentActivity.class);
                intent.putExtra(CURRENT_TYPE_DATA,currentType);
                intent.putExtra(PRODUCT_DATA,product);
                startActivity(intent);
                break;
            case R.id.news:
                // Both news rows open the forum list for the product's fid, titled by its brand,
                // or by its name when the brand is null; fid becomes a string by concatenation
                // with "".
                if (null != product){
                    if (null != product.getProduct_brand())
                        ActivityForumClassificationList_.intent(this)
                                .title(product.getProduct_brand()).fid(product.getFid()+"").start();
                    else
                        ActivityForumClassificationList_.intent(this)
                                .title(product.getProduct_name()).fid(product.getFid()+"").start();

                    }
                break;
            case R.id.companyNews:
                if (null != product.getProduct_brand())
                    ActivityForumClassificationList_.intent(this)
                            .fid(product.getFid()+"").title(product.getProduct_brand()).start();
                else
                    ActivityForumClassificationList_.intent(this)
                            .fid(product.getFid()+"").title(product.getProduct_name()).start();
                    break;
                case R.id.productDetail:
                    mPager.setCurrentItem(0);
                    setTextColor(1);
                    break;
                case R.id.productProperty:
                    mPager.setCurrentItem(1);
                    setTextColor(2);
                    break;
                default:
                    break;
            }
        }

    /**
     * 1 shows the detail label in orange and the parameter label in grey, 2 does the reverse; any
     * other value leaves both colours unchanged.
     */
    private void setTextColor(int position) {
        switch (position) {
            case 1:
                tv_productDeteail.setTextColor(Color.rgb(235,89,51));
                tv_productData.setTextColor(Color.rgb(102,102,102));
                break;
            case 2:
                tv_productDeteail.setTextColor(Color.rgb(102,102,102));
                tv_productData.setTextColor(Color.rgb(235,89,51));
                break;
        }
    }


    /*
* 初始化动画
*/
    private void initeCursor() {
        //获取滑块宽度
        bmpw = BitmapFactory.decodeResource(getResources(), R.mipmap.center)
                .getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The offset below centres the cursor image inside the left half of the screen, under the
        // first of two equal tabs: with a 720-pixel screen and an 80-pixel image, offset is
        // (360-80)/2 = 140.
        int screenW = dm.widthPixels;
        //计算初次滑动位置
        offset = (screenW / 2 - bmpw) / 2;
        // Shifts the drawn image by offset inside the ImageView; later moves come from the
        // TranslateAnimation in onPageSelected and start from this shifted place.
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset,0);
        iv_topTab.setImageMatrix(matrix);
    }
}
