/*
 * Shows the user's followed products and followed shops as two pages of a ViewPager, with a pair
 * of tab labels above it. initAfter binds views and calls initViews, which reads the token map
 * from the application, hooks up click listeners and installs PointPagerAdapter. Tab styling stays
 * in step both ways: tapping a label selects its page, and swiping to a page restyles the labels
 * through setTabProduct or setTabShop.
 */
package com.example.lovec.vintners.frament.quotation_system;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.ui.quotation_system.base.BaseFragment;

import java.util.Map;

/**
 * 关注的店铺 商品
 */
public class FragmentMyPoint extends BaseFragment implements View.OnClickListener {
    Context context;
    TextView pointShopTv,pointGoodsTv;
    ImageView iv_button;
    MyApplication application;
    Map<String,String> mapToken;
    private ViewPager mPager;

    public static FragmentMyPoint newInstance() {
        return new FragmentMyPoint();
    }

    @Override
    public int  getLayoutResource(){
        return R.layout.fragment_my_point;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Binds before initViews so any annotated fields are set when it runs.
        ButterKnife.bind(this, getContentView());
        initViews();
    }

    void initViews(){
        context=getActivity();
        application = ((MyApplication) getActivity().getApplication());
        mapToken=application.getMapToken();
        pointGoodsTv=(TextView)findViewById(R.id.point_goods_tv);
        pointGoodsTv.setOnClickListener(this);
        pointShopTv=(TextView)findViewById(R.id.point_shop_tv);
        pointShopTv.setOnClickListener(this);
        iv_button = (ImageView) findViewById(R.id.point_add);
        iv_button.setOnClickListener(this);
        // Styled before the adapter is attached so the labels already match page 0, the page shown
        // first.
        setTabProduct();
        mPager = (ViewPager) findViewById(R.id.point_pager);
        mPager.setAdapter(new PointPagerAdapter(getChildFragmentManager()));
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With two pages, even means page 0 (products) and odd means page 1 (shops),
                // matching getItem.
                if (position%2==0){
                    setTabProduct();
                }else {
                    setTabShop();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.point_goods_tv:
                setTabProduct();
                // setCurrentItem fires onPageSelected only when the page actually changes; the
                // direct style call keeps the labels right when that page is already current.
                mPager.setCurrentItem(0);
                break;
            case R.id.point_shop_tv:
                setTabShop();
                mPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * setTabProduct and setTabShop mirror each other. The label not named gets the red rounded
     * background and white text, and the named one gets textview_style11 with grey text.
     */
    private void setTabProduct(){
        pointGoodsTv.setBackgroundResource(R.drawable.textview_style11);
        pointGoodsTv.setTextColor(getResources().getColor(R.color.c666666));
        pointShopTv.setBackgroundResource(R.drawable.textview_style11_right_red);
        pointShopTv.setTextColor(getResources().getColor(R.color.white));
    }
    private void setTabShop(){
        pointGoodsTv.setBackgroundResource(R.drawable.textview_style11_left_red);
        pointGoodsTv.setTextColor(getResources().getColor(R.color.white));
        pointShopTv.setBackgroundResource(R.drawable.textview_style11);
        pointShopTv.setTextColor(getResources().getColor(R.color.c666666));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Closes any loading dialog whenever visibility flips, in either direction, before the
        // base class handles the change.
        dismissDialogLoading();
        super.onHiddenChanged(hidden);
    }

    class PointPagerAdapter extends FragmentPagerAdapter {

        public PointPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at two, so pos in getItem is 0 or 1 and the modulo test reduces to pos == 0.
            return 2;
        }

        @Override
        public Fragment getItem(int pos) {

            // FragmentPagerAdapter asks for an item only when its fragment manager holds no
            // fragment yet for that position, so each page is created once and then reused.
            return pos % 2 == 0 ? new FragmentFollowProduct() : new FragmentFollowShop();
        }
    }
}
