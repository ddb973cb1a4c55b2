/*
 * Comment screen with two pages, posted comments and comments on me, shown in a ViewPager under
 * two text tabs and a sliding indicator image. onCreate sets the layout and title; init binds the
 * tabs and colours the first; initData builds the fragment list, passes it to
 * FragmentViewPagerAdapter with the pager, and listens for page changes; initeCursor measures the
 * indicator and places it. Tab taps and swipes both recolour through setTextColor, and page
 * changes also slide the indicator from currIndex to the new page.
 */
package com.example.lovec.vintners.ui.quotation_system;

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
import com.example.lovec.vintners.frament.quotation_system.FragmentMyComments;
import com.example.lovec.vintners.frament.quotation_system.FragmentToMyComment;

import java.util.ArrayList;

import org.androidannotations.annotations.EActivity;

@EActivity
public class ActivityMyComments extends FragmentActivity implements View.OnClickListener{
    ViewPager mPager;// 页卡内容
    MyNavigation title;
    ImageView iv_topTab ;
    private ArrayList<Fragment> fragmentsList;

    TextView pcbt_MyPost;
    TextView pcbt_MyReply;
    private int offset = 0;// 动画图片偏移量
    private int bmpw;// 动画图片宽度
    private int currIndex = 0;// 当前页卡编号


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView on the next line.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activitymymessage);
        iv_topTab  = (ImageView) findViewById(R.id.mymessage_TitleImg);
        title = (MyNavigation) findViewById(R.id.mymessage_Title);
        title.setTitle("评论");
        init();
        initData();
        initeCursor();
    }

    private void init(){
        mPager = (ViewPager) findViewById(R.id.mymessage_viewPage);
        pcbt_MyPost = (TextView) findViewById(R.id.mymessage_MyPost);
        pcbt_MyPost.setOnClickListener(this);
        pcbt_MyPost.setText("发布的评论");
        pcbt_MyReply = (TextView) findViewById(R.id.mymessage_MyReply);
        pcbt_MyReply.setOnClickListener(this);
        pcbt_MyReply.setText("对我的评论");
        // The first tab is highlighted before any page event arrives.
        setTextColor(1);
    }

    private void initData(){
        fragmentsList = new ArrayList<Fragment>();
        FragmentMyComments fragmentPCPostCenter = new FragmentMyComments();
        fragmentsList.add(fragmentPCPostCenter);
        FragmentToMyComment fragmentPCRecored = new FragmentToMyComment();
        fragmentsList.add(fragmentPCRecored);
        // Only the constructor is called and the reference is not kept; it receives both the pager
        // and the fragment list.
        new FragmentViewPagerAdapter(getSupportFragmentManager(), mPager, fragmentsList);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // setTextColor numbers the tabs from 1
                setTextColor(position + 1);
                // One tab step is offset * 2 + bmpw, which equals half the screen width. For
                // example, with a 1080 px screen and a 200 px image, offset = (540 - 200) / 2 =
                // 170 and the step is 540, so moving from page 0 to page 1 slides the image from 0
                // to 540 px.
                Animation animation = new TranslateAnimation((offset * 2 + bmpw) * currIndex, (offset * 2 + bmpw) * position, 0, 0);
                animation.setDuration(200);
                animation.setFillAfter(true);// True:图片停在动画结束位置
                iv_topTab.startAnimation(animation);
                iv_topTab.setVisibility(View.VISIBLE);
                // currIndex is updated after the animation starts, so the next animation begins
                // where this one ends.
                currIndex = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.mymessage_MyPost:
                // When the pager actually changes page, the listener also calls setTextColor,
                // which gives the same colours.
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
     * The page number is counted from 1; any other value leaves both colours unchanged.
     */
    private void setTextColor(int page){

        switch(page){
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
     * 初始化动画
     */
    private void initeCursor() {
        // The full bitmap is decoded only to read its width.
        bmpw = BitmapFactory.decodeResource(getResources(),
                R.mipmap.center).getWidth();// 获取图片宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // This centres the indicator within half the screen; the result is negative if the image
        // is wider than half the screen.
        offset = (screenW / 2 - bmpw) / 2;// 计算偏移量

        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        // setImageMatrix affects drawing only when the ImageView's scale type is MATRIX.
        iv_topTab.setImageMatrix(matrix);// 设置动画初始位置

    }
}
