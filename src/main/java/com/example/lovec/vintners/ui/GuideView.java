/*
 * Shows three inflated guide pages in a ViewPager, with a row of indicator dots kept in step with
 * the page. Swiping reports the page through onPageSelected to setCurDot, and tapping a dot moves
 * the pager through setCurView and then updates the dots. The enter button on the last page opens
 * the main screen and closes the guide.
 */
package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.ViewPagerAdapter;

import java.util.ArrayList;

public class GuideView extends Activity implements View.OnClickListener,ViewPager.OnPageChangeListener {
	private ViewPager mViewPager;
	private Button mButton;
	/**
	 * Only the length is read. It sets how many dots are fetched and what the bounds checks allow,
	 * so it must match the three pages and the children of the dot layout.
	 */
	private static final int[] pics={0,1,2};
	/**
	 * Index of the dot currently shown disabled, which marks the selected page.
	 */
	private int currentIndex;
	private ImageView[] dots;
	private ArrayList<View> mList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_guide_view);
		mList=new ArrayList<View>();
		LinearLayout.LayoutParams desc=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT);
		View view=LayoutInflater.from(this).inflate(R.layout.layout1, null);
		mList.add(view);
		view=LayoutInflater.from(this).inflate(R.layout.layout2, null);
		mList.add(view);
		view=LayoutInflater.from(this).inflate(R.layout.layout3, null);
		mList.add(view);
		// At this point view holds the third page, so the enter button is looked up only there.
		mButton=(Button)view.findViewById(R.id.button_enters);
		mButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				//跳转
				MainActivity_.intent(GuideView.this).start();
				finish();
			}
		});
		//初始化
		init();
		iniDots();
	}
	private void init() {

		mViewPager=(ViewPager)findViewById(R.id.viewpager);
		ViewPagerAdapter adapter=new ViewPagerAdapter(mList);
		mViewPager.setAdapter(adapter);
		mViewPager.addOnPageChangeListener(this);
	}
	  /** 
     * 初始化底部边点 
     */  
    private void iniDots() {  
        LinearLayout ll = (LinearLayout) findViewById(R.id.mainactivity_ll_dots);  
        // The dot row is hidden, yet its children are still fetched and given click handlers
        // below, so the indicator state is kept even though it is not shown.
        ll.setVisibility(View.GONE);
        dots = new ImageView[pics.length];  
  
        // 循环取得小点图片  
        for (int i = 0; i < pics.length; i++) {  
            // Expects the dot layout to have at least three ImageView children; fewer would give
            // null here and fail on setEnabled.
            dots[i] = (ImageView) ll.getChildAt(i);  
            dots[i].setEnabled(true);  
            dots[i].setOnClickListener(this);  
            // The tag stores the dot's index, so onClick can read back which page to open.
            dots[i].setTag(i);  
        }  
  
        currentIndex = 0;  
        // A disabled dot marks the selected page, here page 0 at start.
        dots[currentIndex].setEnabled(false);  
    }  
    /** 
     * 跳转到当前页 
     */  
    private void setCurView(int position) {  
 
        if (position < 0 || position >= pics.length) {  
            return;  
        }  
        mViewPager.setCurrentItem(position);  
    }  
  
  	/**
  	 * 根据当前位置设置状态变化
  	 * @param position
  	 */
    private void setCurDot(int position) {  
        // Example: a swipe from page 0 to 2 disables dot 2, re-enables dot 0 and sets currentIndex
        // to 2. A repeat of the current position, or one out of range, returns early.
        if (position < 0 || position > pics.length - 1 || currentIndex == position) {  
            return;  
        }  
        dots[position].setEnabled(false);  
        dots[currentIndex].setEnabled(true);  
  
        currentIndex = position;  
    }  
	/**
	 * 状态改变的时候
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	
	/**
	 * 页面改变的时候
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	/**
	 * 跳转到之后
	 */
	@Override
	public void onPageSelected(int arg0) {
		setCurDot(arg0);
		
	}

	/**
	 * 点击事件
	 * @param v
	 */
    @Override  
    public void onClick(View v) {  
  
        // The tag was set to the dot's index in iniDots; the cast unboxes it.
        int position = (Integer) v.getTag();  
        // When the pager moves, onPageSelected may already have updated the dots, in which case
        // the direct setCurDot call below returns early.
        setCurView(position);  
        setCurDot(position);  
    }  
}
