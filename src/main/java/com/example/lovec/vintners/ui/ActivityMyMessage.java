/*
 * Shows a two-tab message screen: a ViewPager holds a post-list fragment and a reply-list
 * fragment, two text tabs switch between them, and an image cursor slides under the selected tab.
 * onCreate calls init, initData and initeCursor in that order. The page listener added in initData
 * uses mPager from init, and its animation uses offset and bmpw from initeCursor.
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
import com.example.lovec.vintners.frament.FragmentMyPost;
import com.example.lovec.vintners.frament.FragmentMyReply;

import java.util.ArrayList;

public class ActivityMyMessage extends FragmentActivity implements View.OnClickListener {
	MyNavigation title;
	ImageView iv_topTab;
	TextView pcbt_MyPost;
	TextView pcbt_MyReply;
	ViewPager mPager;
	private ArrayList<Fragment> fragmentsList;
	private int offset = 0;// 动画图片偏移量
	private int currIndex = 0;// 当前页卡编号
	private int bmpw;// 动画图片宽度

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activitymymessage);
		iv_topTab = (ImageView) findViewById(R.id.mymessage_TitleImg);
		title = (MyNavigation) findViewById(R.id.mymessage_Title);
		title.setTitle("我的消息");
		init();
		initData();
		initeCursor();
	}

	private void init() {
		mPager = (ViewPager) findViewById(R.id.mymessage_viewPage);
		pcbt_MyPost = (TextView) findViewById(R.id.mymessage_MyPost);
		pcbt_MyPost.setOnClickListener(this);
		pcbt_MyReply = (TextView) findViewById(R.id.mymessage_MyReply);
		pcbt_MyReply.setOnClickListener(this);
		// Tab 1 (posts) starts highlighted to match the pager's first page.
		setTextColor(1);
	}

	private void initData() {
		fragmentsList = new ArrayList<>();
		FragmentMyPost myPost = new FragmentMyPost();
		FragmentMyReply myReply = new FragmentMyReply();
		// List order fixes the page indices: 0 is posts and 1 is replies, which onClick and
		// setTextColor(i + 1) rely on.
		fragmentsList.add(myPost);
		fragmentsList.add(myReply);

		// 为Viewpager添加适配器
		new FragmentViewPagerAdapter(getSupportFragmentManager(), mPager,
				fragmentsList);
		mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				setTextColor(i + 1);
				// Both x values are measured from the view's laid-out place, so one tab step is
				// offset * 2 + bmpw. With a 1080 px screen and a 100 px image, offset is 220 and
				// the step is 540, so going from page 0 to 1 slides from 0 to 540.
				Animation animation = new TranslateAnimation(
						(offset * 2 + bmpw) * currIndex, (offset * 2 + bmpw)
								* i, 0, 0);
				animation.setDuration(200);
				// Keeps the cursor drawn at the end point, though the view itself does not move,
				// so the next animation starts from currIndex.
				animation.setFillAfter(true);
				iv_topTab.startAnimation(animation);
				iv_topTab.setVisibility(View.VISIBLE);
				currIndex = i;
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.mymessage_MyPost:
			mPager.setCurrentItem(0);
			setTextColor(1);
			break;
		case R.id.mymessage_MyReply:
			mPager.setCurrentItem(1);
			setTextColor(2);
			break;
		}
	}

	// 设置选中标签的文字颜色
	private void setTextColor(int index) {
		// Any index other than 1 or 2 leaves both colours unchanged.
		switch (index) {
		case 1:
			pcbt_MyPost.setTextColor(Color.rgb(204, 0, 0));// 选中的字体为红色
			pcbt_MyReply.setTextColor(Color.rgb(102, 102, 102));// 未选中的字体为灰色
			break;
		case 2:
			pcbt_MyPost.setTextColor(Color.rgb(102, 102, 102));
			pcbt_MyReply.setTextColor(Color.rgb(204, 0, 0));
			break;
		}
	}

	private void initeCursor() {
		bmpw = BitmapFactory.decodeResource(getResources(), R.mipmap.center)
				.getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// Centres the cursor in the left half of the screen by splitting the spare width on both
		// sides; an image wider than half the screen gives a negative offset.
		offset = (screenW / 2 - bmpw) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		iv_topTab.setImageMatrix(matrix);
	}

}
