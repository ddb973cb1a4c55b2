/*
 * Shows a product detail screen that subclasses fill in. onCreate sets the base layout, lets
 * setContent add views through addView, binds the views, wires clicks and a title fade linked to
 * scrolling, then calls initDatas. initDatas reads product and currentType to style the agent
 * button, set the favourite icons and build the banner. Favourite clicks need a login token and
 * call doCollection or doCancelCollection. Their responses update the icons and product's favid,
 * which decides the next request. Other clicks go to onViewClicked, and any touch outside a
 * focused EditText hides the keyboard.
 */
package com.example.lovec.vintners.ui.product;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.base_library.views.banners.Animations.DescriptionAnimation;
import com.example.base_library.views.banners.SliderLayout;
import com.example.base_library.views.banners.SliderTypes.BaseSliderView;
import com.example.base_library.views.banners.SliderTypes.DefaultSliderView;
import com.example.base_library.views.banners.Tricks.ViewPagerEx;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.products.Product;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.tool.PercentLinearLayout;
import com.google.gson.reflect.TypeToken;
import com.zz.component.ObservableScrollView;
import com.zz.component.view.ZaneSliderLayout;
import com.zz.utils.GsonResponseBean;
import com.zz.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class ProductDetailBaseActivity extends FragmentActivity implements View.OnClickListener, BaseSliderView.OnSliderClickListener {

    @BindView(R.id.productSlider)
    ZaneSliderLayout sliderLayout;
    @BindView(R.id.detailedproduct_Agent_image)
    ImageView detailedproductAgentImage;
    @BindView(R.id.detailedproduct_Agent_text)
    TextView detailedproductAgentText;
    @BindView(R.id.detailedproduct_Agent)
    LinearLayout mAgent;

    @BindView(R.id.detailedproduct_fenxiang)
    LinearLayout mFenXiang;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mCollection)
    ImageView mCollection;

    @BindView(R.id.view_container)
    RelativeLayout mContainer;
    @BindView(R.id.bottom_layout)
    PercentLinearLayout bottomLayout;

    @BindView(R.id.scroll)
    ObservableScrollView mScroll;
    @BindView(R.id.mTitle)
    RelativeLayout mTitle;
    @BindView(R.id.productDetailTitle)
    RelativeLayout productDetailTitle;
    @BindView(R.id.productDetailTitleBack)
    ImageView productDetailTitleBack;
    @BindView(R.id.productDetailTitleCollection)
    ImageView productDetailTitleCollection;
    /**
     * Category code from "1" to "6". initDatas uses it to choose which picture getters fill the
     * banner, and doCollection sends it as the type query parameter.
     */
    String currentType;
    Product product;
    /**
     * Banner image URLs collected by initDatas. The list is only appended to, so each initDatas
     * call with a matching type adds four more entries.
     */
    ArrayList bannerList = new ArrayList<>();
    @BindView(R.id.fenxiang_img)
    ImageView fenxiangImg;
    @BindView(R.id.fenxiang_txt)
    TextView fenxiangTxt;


    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_detail_product_base);
        // Runs before ButterKnife.bind, so the bound fields are still null here. That is why
        // addView looks up the container itself when mContainer is null.
        setContent();
        ButterKnife.bind(this);
        mAgent.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mFenXiang.setOnClickListener(this);
        productDetailTitleBack.setOnClickListener(this);
        productDetailTitleCollection.setOnClickListener(this);
        mScroll.smoothScrollTo(0, 0);
        mScroll.setFocusable(false);
        productDetailTitle.setFocusable(true);
        // The plain title bar starts visible and the product title bar starts fully transparent;
        // the scroll listener below cross-fades the two.
        mTitle.setAlpha(1);
        productDetailTitle.setAlpha(0);
        mScroll.setOnScrollViewScrollListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fades the product title in over the first 30 pixels. At scrollY 15 the alpha is 0.5,
            // so productDetailTitle is half opaque and mTitle is hidden. At 0 the alpha is 0 and
            // mTitle shows again. A negative scrollY leaves productDetailTitle's alpha unchanged
            // and shows mTitle.
            if (scrollY < 30) {
                float alpha = (float) scrollY / 30;
                Log.e("zane", alpha + "");
                if (alpha >= 0)
                    productDetailTitle.setAlpha(alpha);
                if (alpha > 0)
                    mTitle.setAlpha(0);
                else
                    mTitle.setAlpha(1);

            } else {
                mTitle.setAlpha(0);
                productDetailTitle.setAlpha(1);
            }
        });
        // Needs product and currentType to be set already. If product is null, nothing is
        // rendered.
        initDatas();
    }

    /**
     * Hook for subclasses. It is called after the base layout is set and before views are bound,
     * and it is the last point before initDatas where product and currentType can be assigned.
     */
    public void setContent() {
    }

    public void addView(View view) {
        if (mContainer == null) {
            mContainer = (RelativeLayout) findViewById(R.id.view_container);
        }
        mContainer.addView(view);
    }

    public void addView(int vId) {
        if (mContainer == null) {
            mContainer = (RelativeLayout) findViewById(R.id.view_container);
        }
        // Inflated with no parent, so the root's layout attributes are dropped and the container
        // applies its default layout params.
        View view = getLayoutInflater().inflate(vId, null);
        mContainer.addView(view);
    }

    @Override
    public void onClick(View view) {
        // Ids not matched here fall to onViewClicked for the subclass. This includes the agent
        // button registered in onCreate.
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.productDetailTitleBack:
                finish();
                break;

            // The bottom favourite button toggles the favourite in the same way as the title bar.
            case R.id.productDetailTitleCollection:
            case R.id.detailedproduct_fenxiang:
            {
                MyApplication myApplication = MyApplication.getInstance();
                // Both favourite requests send access_token as a bearer header. Without a token
                // the user sees a login prompt and no request is sent.
                if (myApplication.getMapToken() == null || TextUtils.isEmpty(myApplication.getMapToken().get("access_token"))) {
                    Toast.makeText(this, "请先登录后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (product != null) {
                    // An empty favid means the product is not a favourite, so this adds one.
                    // Otherwise favid is the server id of the favourite to remove. Nothing happens
                    // while product is null.
                    if (TextUtils.isEmpty(product.getFavid())) {
                        doCollection(product.getTid(), product.getFid(), currentType);
                    } else {
                        //取消收藏
                        doCancelCollection(product.getFavid());
                    }
                }
            }
            break;
            default:
                onViewClicked(view);
                break;

        }
    }

    /**
     * Receives each click whose id onClick does not handle itself.
     */
    public abstract void onViewClicked(View view);

    /**
     * Posts a cancel for the given favourite id through the shared Volley queue, with a progress
     * HUD shown until a response arrives. On success it resets both collection icons, the bottom
     * icon and the label to the not-favourited state, and clears favid so the next click adds
     * again. On error it only dismisses the HUD.
     */
    public void doCancelCollection(String id) {
        MyApplication application = (MyApplication) getApplicationContext();
        Map<String, String> mapToken = application.getMapToken();
        Map<String, String> maps = new HashMap<>();
        maps.put("", "");
        JSONObject paramsObject = new JSONObject(maps);
        SVProgressHUD.showWithStatus(this, "请求中...");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                "https://api.winetrade.example/api/product/productfavcancel?id=" + id,
                paramsObject, jsonObject -> {
            SVProgressHUD.dismiss(this);
            Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
            mCollection.setImageResource(R.drawable.collection_gray);
            productDetailTitleCollection.setImageResource(R.mipmap.collection_gray);
            product.setFavid("");
            fenxiangImg.setImageResource(R.mipmap.collection_gray);
            fenxiangTxt.setText("收藏");
        }, volleyError -> {
            SVProgressHUD.dismiss(this);
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The token map is captured when the request is built; the header is read from it
                // when Volley sends the request.
                headers.put("Authorization", "bearer " + mapToken.get("access_token"));
                return headers;
            }
        };
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Adds a favourite by posting tid, fid and type as query parameters. It uses the same HUD,
     * queue and bearer header as doCancelCollection.
     */
    public void doCollection(String tid, String fid, String type) {
        MyApplication application = (MyApplication) getApplicationContext();
        Map<String, String> mapToken = application.getMapToken();
        Map<String, String> maps = new HashMap<>();
        maps.put("", "");
        JSONObject paramsObject = new JSONObject(maps);
        SVProgressHUD.showWithStatus(this, "请求中...");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                "https://api.winetrade.example/api/product/productfav?tid=" + tid + "&fid=" + fid + "&type=" + type,
                paramsObject, jsonObject -> {
            GsonResponseBean<Map<String, String>> gsonResponseBean = GsonUtil.fromJson(jsonObject.toString(), new TypeToken<GsonResponseBean<Map<String, String>>>() {
            }.getType());
            // Success is recognised only by this exact message text. On success the returned data
            // id becomes favid, so the next click cancels that favourite. The server message is
            // shown as a toast whatever it says.
            if (TextUtils.equals(gsonResponseBean.getMessage(), "收藏成功")) {
                mCollection.setImageResource(R.mipmap.collection_yellow);
                productDetailTitleCollection.setImageResource(R.mipmap.collection_yellow);
                product.setFavid(gsonResponseBean.getDataBean().get("id").toString());
                fenxiangImg.setImageResource(R.mipmap.collection_yellow);
                fenxiangTxt.setText("取消收藏");
            }
            Toast.makeText(this, gsonResponseBean.getMessage(), Toast.LENGTH_SHORT).show();
            SVProgressHUD.dismiss(this);
        }, volleyError -> {
            SVProgressHUD.dismiss(this);
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "bearer " + mapToken.get("access_token"));
                return headers;
            }
        };
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(jsonObjectRequest);
    }

    public void onAgentClick() {
    }

    public void initDatas() {
        if (product != null) {
            // Only the agent flag "1" shows the bottom layout and uses the lighter orange; any
            // other value, including null, hides it.
            if (!TextUtils.equals(product.getProduct_isagent(), "1")) {
                mAgent.setBackgroundColor(getResources().getColor(R.color.company_orange_dark));
                bottomLayout.setVisibility(View.GONE);
            } else {
                mAgent.setBackgroundColor(getResources().getColor(R.color.company_orange));
                bottomLayout.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(product.getFavid())) {
                mCollection.setImageResource(R.drawable.collection_gray);
                productDetailTitleCollection.setImageResource(R.mipmap.collection_gray);
            } else {
                mCollection.setImageResource(R.mipmap.collection_yellow);
                productDetailTitleCollection.setImageResource(R.mipmap.collection_yellow);
            }
            // For example, currentType "3" loads the four beer pictures. A value outside "1" to
            // "6" adds nothing, and addBanner then leaves the slider as it was.
            if (TextUtils.equals(currentType, "1")) {
                bannerList.add(product.getProduct_pic1());
                bannerList.add(product.getProduct_pic2());
                bannerList.add(product.getProduct_pic3());
                bannerList.add(product.getProduct_pic4());
            } else if (TextUtils.equals(currentType, "2")) {
                bannerList.add(product.getProduct_wine_pic1());
                bannerList.add(product.getProduct_wine_pic2());
                bannerList.add(product.getProduct_wine_pic3());
                bannerList.add(product.getProduct_wine_pic4());
            } else if (TextUtils.equals(currentType, "3")) {
                bannerList.add(product.getProduct_beer_pic1());
                bannerList.add(product.getProduct_beer_pic2());
                bannerList.add(product.getProduct_beer_pic3());
                bannerList.add(product.getProduct_beer_pic4());
            } else if (TextUtils.equals(currentType, "4")) {
                bannerList.add(product.getProduct_foreign_pic1());
                bannerList.add(product.getProduct_foreign_pic2());
                bannerList.add(product.getProduct_foreign_pic3());
                bannerList.add(product.getProduct_foreign_pic4());
            } else if (TextUtils.equals(currentType, "5")) {
                bannerList.add(product.getProduct_ytj_image());
                bannerList.add(product.getProduct_ytj_image2());
                bannerList.add(product.getProduct_ytj_image3());
                bannerList.add(product.getProduct_ytj_image4());
            } else if (TextUtils.equals(currentType, "6")) {
                bannerList.add(product.getProduct_bjj_image1());
                bannerList.add(product.getProduct_bjj_image2());
                bannerList.add(product.getProduct_bjj_image3());
                bannerList.add(product.getProduct_bjj_image4());
            }
            addBanner(bannerList);
        }

    }

    /**
     * Rebuilds the slider from the URLs. Old slides are removed first, then one DefaultSliderView
     * per URL is added with this activity as its click listener, and the slider advances every
     * 4000 ms. An empty list changes nothing.
     */
    public void addBanner(ArrayList<String> bannerList) {
        if (bannerList.size() > 0) {
            sliderLayout.removeAllSliders();
            for (int j = 0; j < bannerList.size(); j++) {
                DefaultSliderView textSliderView = new DefaultSliderView(this);
                textSliderView.image(bannerList.get(j))
                        .setOnSliderClickListener(this);
                textSliderView.bundle(new Bundle());
                sliderLayout.addSlider(textSliderView);
            }
            sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
            sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            sliderLayout.setCustomAnimation(new DescriptionAnimation());
            sliderLayout.setDuration(4000);
            sliderLayout.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }
                @Override
                public void onPageSelected(int position) {
                    positions = position;
                }
                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }
    /**
     * Index of the slider page selected last, kept up to date by the listener added in addBanner.
     */
    private int positions;

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes through HideKeyboard, which always ends by passing the event on to
        // normal dispatch.
        return HideKeyboard(ev);
    }

    private boolean HideKeyboard(MotionEvent ev) {
        // Only a finger-down can hide the keyboard; other actions go straight to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Hides the keyboard using the focused EditText's window token.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when v is an EditText and the touch falls outside its rectangle in the window.
     * Example: at left 100 and top 200, 300 wide and 50 high, the box spans 100 to 400 by 200 to
     * 250, so a touch at (150, 300) returns true. The edges are exclusive, so a touch exactly on a
     * border counts as outside. A null or non-EditText view returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
//获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
