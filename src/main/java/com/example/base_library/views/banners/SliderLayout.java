package com.example.base_library.views.banners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.base_library.views.banners.Animations.BaseAnimationInterface;
import com.example.base_library.views.banners.SliderTypes.BaseSliderView;
import com.example.base_library.views.banners.Transformers.BaseTransformer;
import com.example.base_library.views.banners.Transformers.FadeTransformer;
import com.example.base_library.views.banners.Transformers.FlipHorizontalTransformer;
import com.example.base_library.views.banners.Transformers.RotateUpTransformer;
import com.example.base_library.views.banners.Transformers.StackTransformer;
import com.example.base_library.views.banners.Transformers.ZoomInTransformer;
import com.example.base_library.views.banners.Tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

/**
 * Image slider (banner): a pager of BaseSliderView pages that turns to the next page every
 * getDuration() ms (back to the first after the last), pauses while touched, shows a row of dots
 * for the current page and runs an optional BaseAnimationInterface on the page that comes in.
 */
public class SliderLayout extends RelativeLayout {

    /**
     * Page change effects (Default: plain sliding).
     */
    public enum Transformer {
        Default, Fade, FlipHorizontal, RotateUp, Stack, ZoomIn
    }

    /**
     * Where the page dots are drawn.
     */
    public enum PresetIndicators {
        Center_Bottom, Right_Bottom, Left_Bottom, Center_Top, Right_Top, Left_Top
    }

    private final ViewPagerEx mViewPager;
    private final LinearLayout mIndicator;
    private final List<BaseSliderView> mSliders = new ArrayList<>();
    private final List<View> mPageViews = new ArrayList<>();
    private final SliderAdapter mAdapter = new SliderAdapter();
    private final Handler mCycleHandler = new Handler(Looper.getMainLooper());
    private BaseAnimationInterface mCustomAnimation;
    private long mDuration = 4000;
    private boolean mCycling;
    private int mCurrent;

    private final Runnable mCycleTask = new Runnable() {
        @Override
        public void run() {
            if (mSliders.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mSliders.size(), true);
            }
            if (mCycling) {
                mCycleHandler.postDelayed(this, mDuration);
            }
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewPager = new ViewPagerEx(context);
        mViewPager.setAdapter(mAdapter);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(mIndicator);
        setPresetIndicator(PresetIndicators.Center_Bottom);
        mViewPager.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                View old = pageView(mCurrent);
                View next = pageView(position);
                if (mCustomAnimation != null && position != mCurrent) {
                    if (old != null) {
                        mCustomAnimation.onPrepareCurrentItemLeaveScreen(old);
                        mCustomAnimation.onCurrentItemDisappear(old);
                    }
                    if (next != null) {
                        mCustomAnimation.onPrepareNextItemShowInScreen(next);
                        mCustomAnimation.onNextItemAppear(next);
                    }
                }
                mCurrent = position;
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private View pageView(int position) {
        return position >= 0 && position < mPageViews.size() ? mPageViews.get(position) : null;
    }

    public <T extends BaseSliderView> void addSlider(T slider) {
        mSliders.add(slider);
        mPageViews.add(null);
        mAdapter.notifyDataSetChanged();
        rebuildIndicator();
        startAutoCycle();
    }

    public void removeAllSliders() {
        mSliders.clear();
        mPageViews.clear();
        mCurrent = 0;
        mAdapter.notifyDataSetChanged();
        rebuildIndicator();
    }

    public void setPresetTransformer(Transformer transformer) {
        BaseTransformer t;
        switch (transformer) {
            case Fade:
                t = new FadeTransformer();
                break;
            case FlipHorizontal:
                t = new FlipHorizontalTransformer();
                break;
            case RotateUp:
                t = new RotateUpTransformer();
                break;
            case Stack:
                t = new StackTransformer();
                break;
            case ZoomIn:
                t = new ZoomInTransformer();
                break;
            case Default:
            default:
                t = null;
                break;
        }
        mViewPager.setPageTransformer(transformer == Transformer.Stack, t);
    }

    public void setPresetIndicator(PresetIndicators preset) {
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin, margin, margin, margin);
        String name = preset.name();
        lp.addRule(name.endsWith("Bottom") ? ALIGN_PARENT_BOTTOM : ALIGN_PARENT_TOP);
        if (name.startsWith("Center")) {
            lp.addRule(CENTER_HORIZONTAL);
        } else if (name.startsWith("Right")) {
            lp.addRule(ALIGN_PARENT_RIGHT);
        } else {
            lp.addRule(ALIGN_PARENT_LEFT);
        }
        mIndicator.setLayoutParams(lp);
    }

    public void setCustomAnimation(BaseAnimationInterface animation) {
        mCustomAnimation = animation;
    }

    /**
     * Time each page is shown, in ms.
     */
    public void setDuration(long duration) {
        if (duration >= 500) {
            mDuration = duration;
            if (mCycling) {
                stopAutoCycle();
                startAutoCycle();
            }
        }
    }

    public void addOnPageChangeListener(ViewPagerEx.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    public void startAutoCycle() {
        mCycleHandler.removeCallbacks(mCycleTask);
        mCycling = true;
        mCycleHandler.postDelayed(mCycleTask, mDuration);
    }

    public void stopAutoCycle() {
        mCycling = false;
        mCycleHandler.removeCallbacks(mCycleTask);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mCycleHandler.removeCallbacks(mCycleTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCycling) {
                    mCycleHandler.removeCallbacks(mCycleTask);
                    mCycleHandler.postDelayed(mCycleTask, mDuration);
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        mCycleHandler.removeCallbacks(mCycleTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCycling) {
            mCycleHandler.removeCallbacks(mCycleTask);
            mCycleHandler.postDelayed(mCycleTask, mDuration);
        }
    }

    private void rebuildIndicator() {
        mIndicator.removeAllViews();
        if (mSliders.size() <= 1) {
            return;
        }
        int size = (int) (7 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mSliders.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            mIndicator.addView(dot, lp);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == mCurrent ? Color.WHITE : Color.argb(120, 255, 255, 255));
            mIndicator.getChildAt(i).setBackgroundDrawable(d);
        }
    }

    private class SliderAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mSliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt after removeAllSliders/addSlider.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = mPageViews.get(position);
            if (v == null) {
                v = mSliders.get(position).getView();
                mPageViews.set(position, v);
            }
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
