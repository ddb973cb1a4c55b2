/*
 * Shows the user's saved items as two swipeable pages, an article list and a post list, under two
 * text tabs. Tapping a tab moves the ViewPager, and each page change recolors the tabs and slides
 * a cursor image under the selected tab. The cursor geometry is computed once in initeCursor and
 * shared with the page-change listener through offset, bmpw and currIndex.
 */
package com.example.lovec.vintners.ui;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.control_library.MyNavigation;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.FragmentViewPagerAdapter;
import com.example.lovec.vintners.frament.FragmentArticle;
import com.example.lovec.vintners.frament.FragmentPost;

import java.util.ArrayList;

/**
 * 我的收藏
 */

public class ActivityCollection extends FragmentActivity implements View.OnClickListener {
    //标题
    MyNavigation title;

    ImageView iv_topTab;
    TextView tv_Article;
    TextView tv_Post;
    TextView tv_Product;
    TextView tv_Section;
    TextView tv_Position;
    TextView tv_bianji;

    /**
     * The order of fragmentsList fixes the tab index: 0 is articles and 1 is posts, matching
     * onClick and setTextColor.
     */
    ViewPager mPager;//页卡内容
    private ArrayList<Fragment> fragmentsList;//填充两个Fragment

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activitycollection);

        iv_topTab = (ImageView) findViewById(R.id.collection_TitleImg);

        title = (MyNavigation) findViewById(R.id.collection_Title);
        title.setTitle("我的收藏");

        init();
        initData();
        initeCursor();
    }

    private void init() {
        mPager = (ViewPager) findViewById(R.id.collection_viewPage);
        tv_Article = (TextView) findViewById(R.id.collection_Article);
        tv_Article.setOnClickListener(this);
        tv_Post = (TextView) findViewById(R.id.collection_Post);
        tv_Post.setOnClickListener(this);

        // The first tab is marked at start because the pager opens on its first page.
        setTextColor(0);
    }

    private void initData() {
        //为mPager准备数据
        fragmentsList = new ArrayList<Fragment>();

        Fragment fragmentArticle = new FragmentArticle();
        Fragment fragmentPost = new FragmentPost();


        fragmentsList.add(fragmentArticle);
        fragmentsList.add(fragmentPost);
        //给mPager 设置适配器
        new FragmentViewPagerAdapter(getSupportFragmentManager(), mPager, fragmentsList);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTextColor(position);
                //改变位移动画
                Animation animation = new TranslateAnimation(
                        (offset * 2 + bmpw) * currIndex, (offset * 2 + bmpw)
                        * position, 0, 0);
                animation.setDuration(200);
                // setFillAfter keeps the image at the end point, so the next animation, which
                // starts from the currIndex slot, begins where this one stopped.
                animation.setFillAfter(true);
                iv_topTab.startAnimation(animation);
                iv_topTab.setVisibility(View.VISIBLE);

                // currIndex is updated only after the animation is built, because the animation's
                // start X needs the old index.
                currIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //设置图片居中
    private int offset = 0;// 动画图片偏移量
    /**
     * Holds the last selected page, which is the start slot of the next cursor animation.
     */
    private int currIndex = 0;// 当前页卡编号
    private int bmpw;// 动画图片宽度

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collection_Article:
                mPager.setCurrentItem(0);
                setTextColor(0);
                break;
            case R.id.collection_Post:
                mPager.setCurrentItem(1);
                setTextColor(1);
                break;
        }
    }

    //改变tab选中项的颜色
    private void setTextColor(int position) {
        switch (position) {
            case 0:
                tv_Article.setTextColor(Color.rgb(204, 0, 0));
                tv_Post.setTextColor(Color.rgb(102, 102, 102));
                break;
            case 1:
                tv_Article.setTextColor(Color.rgb(102, 102, 102));
                tv_Post.setTextColor(Color.rgb(204, 0, 0));
                break;
        }
    }

    /**
     * Called in onCreate after the listener is registered and before any user input, so offset and
     * bmpw are set before the first onPageSelected. The offset (screenW/2 - bmpw)/2 centres the
     * image within the left half, and the matrix translation puts it there at the start.
     */
    private void initeCursor() {
        bmpw = BitmapFactory.decodeResource(getResources(),
                R.mipmap.center).getWidth();// 获取图片宽度

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        offset = (screenW / 2 - bmpw) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        iv_topTab.setImageMatrix(matrix);// 设置动画初始位置
    }


}
