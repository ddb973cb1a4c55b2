/*
 * Shows a two-tab location screen: a ViewPager holding a "set" and a "get" MapsLocationFragment,
 * two text tabs above it, and an image cursor that slides under the selected tab. initAfter sets
 * things up in a fixed order: init binds the pager and tabs, initData fills the pager and listens
 * to it, and initeCursor measures and places the cursor. Tab clicks move the pager, and each page
 * change recolours the tabs and animates the cursor. currIndex carries the last selected page from
 * one page-change callback to the next. The settings link opens MapsLocationSettingActivity.
 */
package com.example.lovec.vintners.ui.mapsTest;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.base_library.BaseActivitys;
import com.example.control_library.MyNavigation;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.FragmentViewPagerAdapter;

import java.util.ArrayList;

/**
 * Activity：位置信息
 */
public class MapsLocationActivity extends BaseActivitys implements View.OnClickListener {
    //顶部切换tab
    ViewPager mPager;
    TextView pcbt_MyPost;
    TextView pcbt_MyReply;
    ImageView iv_topTab;
    MyNavigation title;
    TextView settings;
    /**
     * Left gap that centres the cursor inside its half-screen tab; it stays 0 until initeCursor
     * runs.
     */
    private int offset = 0;    //游标左侧偏移
    /**
     * Start point of the next cursor animation; 0 at first, matching the first tab being
     * highlighted.
     */
    private int currIndex = 0; //当前页卡编号
    /**
     * Width in pixels of the center mipmap, which is the cursor image.
     */
    private int bmpw; //动画图片宽
    private ArrayList<Fragment> fragmentsList;//添加显示的fragment到list里面


    @Override
    public int getLayoutResource() {
        return R.layout.activitymymessage;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        iv_topTab = (ImageView) findViewById(R.id.mymessage_TitleImg);
        title = (MyNavigation) findViewById(R.id.mymessage_Title);
        title.setTitle("位置信息");
        settings = (TextView) getView(R.id.settings);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MapsLocationSettingActivity.class);
            }
        });
        // init must run before initData, which calls methods on mPager; initeCursor runs last so
        // offset and bmpw are set before any page is selected.
        init();
        initData();
        initeCursor();
    }

    /**
     * 初始化控件
     */
    private void init() {
        mPager = (ViewPager) findViewById(R.id.mymessage_viewPage);
        pcbt_MyPost = (TextView) findViewById(R.id.mymessage_MyPost);
        pcbt_MyPost.setText("当前位置");
        pcbt_MyPost.setOnClickListener(this);
        pcbt_MyReply = (TextView) findViewById(R.id.mymessage_MyReply);
        pcbt_MyReply.setOnClickListener(this);
        pcbt_MyReply.setText("历史位置");
        // Highlights the first tab to match the pager's starting page.
        setTextColor(1);
    }

    /**
     * 初始化ViewPager
     */
    private void initData() {
        fragmentsList = new ArrayList<>();
        fragmentsList.add(new MapsLocationFragment("set"));
        fragmentsList.add(new MapsLocationFragment("get"));
        // The adapter is given both the pager and the fragment list; this class keeps no reference
        // to it.
        new FragmentViewPagerAdapter(getSupportFragmentManager(), mPager, fragmentsList);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //滑动的时候
            }

            @Override
            public void onPageSelected(int position) {
                setTextColor(position + 1);
                // one is the distance between the two tab slots, e.g. a 1080-pixel screen and a
                // 60-pixel cursor give offset (540-60)/2 = 240, so one = 240*2+60 = 540, which is
                // half the screen.
                int one = offset * 2 + bmpw;
                // Moves from the old page's slot to the new one; setFillAfter keeps the cursor at
                // the end point, since the animation alone does not move the view.
                Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
                animation.setDuration(200);
                animation.setFillAfter(true);
                iv_topTab.startAnimation(animation);
                iv_topTab.setVisibility(View.VISIBLE);
                // Saved only after the animation starts, so the next change begins from this page.
                currIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 滑动状态改变
            }
        });

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mymessage_MyPost:
                // The pager counts tabs from 0, while setTextColor takes 1 or 2.
                mPager.setCurrentItem(0);
                setTextColor(1);
                break;
            case R.id.mymessage_MyReply:
                mPager.setCurrentItem(1);
                setTextColor(2);
                break;
        }
    }

    /**
     * 设置字体颜色
     *
     * @param position 1 或 2
     */
    private void setTextColor(int position) {
        // The selected tab turns red and the other grey; any value other than 1 or 2 leaves both
        // colours unchanged.
        switch (position) {
            case 1:
                pcbt_MyPost.setTextColor(Color.rgb(204, 0, 0));
                pcbt_MyReply.setTextColor(Color.rgb(102, 102, 102));
                break;
            case 2:
                pcbt_MyPost.setTextColor(Color.rgb(102, 102, 102));
                pcbt_MyReply.setTextColor(Color.rgb(204, 0, 0));
                break;
        }
    }

    /**
     * 初始化动画游标
     */
    private void initeCursor() {
        bmpw = BitmapFactory.decodeResource(getResources(), R.mipmap.center).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Half the screen minus the cursor width, split evenly on both sides, centres the cursor
        // under the first tab.
        offset = (screenW / 2 - bmpw) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        // The matrix shift sets the cursor's starting spot; later moves are TranslateAnimations
        // measured from that spot.
        iv_topTab.setImageMatrix(matrix);
    }

}
