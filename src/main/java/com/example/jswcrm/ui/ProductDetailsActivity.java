/*
 * Shows one product's details, starting from the list item passed in the intent. Its code and
 * channel go into a single info request, and the reply arrives in the success callback of
 * netWorkRequest. That callback parses the JSON into the shared details field, builds four tab
 * fragments, fills the title and price, and loads the image banner. The settings button reads the
 * same details field and only opens the settings screen once a reply with content has been parsed.
 */
package com.example.jswcrm.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.base_library.BaseActivitys;
import com.example.base_library.BaseFragment;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.base_library.views.banners.Tricks.ViewPagerEx;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.BaseFragmentAdapter;
import com.example.jswcrm.fragment.ParameterDetailsFragment;
import com.example.jswcrm.fragment.ParameterDetailsPriceSystemFragment;
import com.example.jswcrm.fragment.ProductDisplayFragment;
import com.example.jswcrm.json.product.GoodsImages;
import com.example.jswcrm.json.product.ProductDetails;
import com.example.jswcrm.json.product.ProductListContentContent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品详情
 */

public class ProductDetailsActivity extends BaseActivitys implements View.OnClickListener, ViewPagerEx.OnPageChangeListener {

    /**
     * Image banner, filled only after a successful reply with either the gallery images or a
     * single fallback image.
     */
    BGABanner sliderLayout;
    ViewPager mViewPager;
    private TabLayout mTabLayout;
    /**
     * Four fixed tab titles. They are handed to the fragment adapter together with the four
     * fragments built in success, so both lists must keep the same order and length.
     */
    ArrayList<String> mTitles = new ArrayList<String>();
    ArrayList<BaseFragment> mFragments;
    /**
     * Parsed reply. It stays null until success runs, and onClick checks it before passing it on.
     */
    ProductDetails details;
    String code;
    TextView product_originalPrice;
    TextView product_details_Price;
    TextView product_details_title;
    ImageView product_details_sc;
    ImageView product_details_back;
    ProductListContentContent contentContent;
    /**
     * Sales channel taken from the list item and sent along with the product code.
     */
    private String channel;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_product__details;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // The calling screen must put a ProductListContentContent under "productContent". Its code
        // and channel are read here, before setupViewPager builds the request from them.
        contentContent = (ProductListContentContent) getIntent().getExtras().getSerializable("productContent");
        code = contentContent.getProductCode();
        channel = contentContent.getChannel();
        product_originalPrice = (TextView) findViewById(R.id.product_originalPrice);
        // Draws the original price with a strike-through line so it reads as crossed out next to
        // the current price.
        product_originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        sliderLayout = (BGABanner) findViewById(R.id.product_details_banner);
        mTitles.add("产品展示");
        mTitles.add("参数详情");
        mTitles.add("价格体系");
        mTitles.add("销售渠道");
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.product_details_tabs);
        product_details_title = (TextView) findViewById(R.id.product_details_title);
        product_details_Price = (TextView) findViewById(R.id.product_details_Price);
        product_details_back = (ImageView) findViewById(R.id.product_details_back);
        product_details_back.setOnClickListener(this);
        product_details_sc = (ImageView) findViewById(R.id.product_details_sc);
        product_details_sc.setOnClickListener(this);
        // Only sends the request. The pager, tabs and banner are set up later, when the reply
        // reaches the success callback.
        setupViewPager();
    }

    private void setupViewPager() {
        // The reply comes back asynchronously through the INetWorkData callback attached to
        // netWorkRequest.
        netWorkRequest.myStringRequest( "https://api.shop.example/public/lib/info?goods_code=" + code+"&channel="+channel );

    }

    /**
     * Created when the activity object is constructed. A failure reaches accessFailure, which does
     * nothing, so the screen stays empty and details stays null.
     */
    NetWorkRequest netWorkRequest = new NetWorkRequest(this, new INetWorkData() {
        @Override
        public void success(String obj, int what) {
            // Any what code other than 2 is parsed as product details.
            if (what != 2) {
                Gson gson = new Gson();
                details = gson.fromJson(obj, ProductDetails.class);
                // Without content, the tabs and banner stay empty but details is still non-null,
                // which is why onClick also checks getContent.
                if (details.getContent() != null) {
                    mFragments = new ArrayList<BaseFragment>();
                    // The fragments line up by index with mTitles. The fourth tab reuses the
                    // parameter fragment with the same attributes as the second.
                    mFragments.add(new ProductDisplayFragment(details.getContent().getGoods_content()));
                    mFragments.add(new ParameterDetailsFragment(details.getContent().getGoods_attrs()));
                    mFragments.add(new ParameterDetailsPriceSystemFragment(details.getContent().getGoods_attrs(), details.getContent().getGoods_code()));
                    mFragments.add(new ParameterDetailsFragment(details.getContent().getGoods_attrs()));
                    BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);
                    mViewPager.setAdapter(adapter);
                    mTabLayout.setupWithViewPager(mViewPager);
                    product_details_title.setText(details.getContent().getGoods_name());
                    // The shop price is shown after a yuan sign exactly as returned, so 12.5
                    // becomes "￥12.5".
                    product_details_Price.setText("￥" + details.getContent().getShop_price());
                    List<GoodsImages> imgList = new ArrayList<GoodsImages>();
                    List<String> content = new ArrayList<String>();
                    // Each gallery image gets an empty caption so imgList and content stay the
                    // same length. With no gallery images, the product's original_img becomes the
                    // only slide.
                    if (details.getContent().getGoods_images() != null && details.getContent().getGoods_images().size() > 0) {
                        for (int j = 0; j < details.getContent().getGoods_images().size(); j++) {
                            imgList.add(details.getContent().getGoods_images().get(j));
                            content.add("");
                        }
                    } else {
                        GoodsImages goodsImages = new GoodsImages();
                        goodsImages.setImage_url(details.getContent().getOriginal_img());
                        imgList.add(goodsImages);
                        content.add("");
                    }
                    sliderLayout.setAdapter(new BGABanner.Adapter<ImageView, GoodsImages>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, ImageView itemView, GoodsImages model, int position) {
                            // Each slide loads its image URL through the app-wide Glide helper.
                            MyApplication.setGlide( ProductDetailsActivity.this,model.getImage_url(),itemView );
                        }
                    });
                    sliderLayout.setData(imgList, content);
                }
            }
        }

        @Override
        public void accessFailure(int what) {

        }
    });

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.product_details_back) {
            finish();
        } else if (id == R.id.product_details_sc) {
            // details is null until the reply arrives, so an early tap only shows a toast. Request
            // code 101 is passed to the settings screen.
            if (details != null && details.getContent() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("details", details);
                bundle.putSerializable("productContent", contentContent);
                // The settings screen reads both objects back under these same keys.
                openActivity(ProductDetailsMoreSettingActivity.class, bundle, 101);
            } else {
                Toast.makeText(this, "没有读取到产品详情，请稍后再试", Toast.LENGTH_LONG).show();
            }
        }
    }
}
