/*
 * Base screen whose content scrolls inside a PullToWaveScrollView, with an optional header floated
 * above it in the FrameLayout fl. onCreate requires the ptwsv view, registers this activity for
 * wave value changes and schedules a one-time demo pull. Subclasses put their content into the
 * scroll view through addView. A float header pushes the scroll content down by its measured
 * height, and onWaveValueChange moves the header down as the user pulls so it follows the
 * stretched content.
 */
package com.example.lovec.vintners.ui.base;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.lovec.vintners.R;
import com.nineoldandroids.view.ViewHelper;
import com.zz.zlibrary.utils.SystemUtils;
import com.zz.zlibrary.view.PullToWaveBase;
import com.zz.zlibrary.view.PullToWaveScrollView;

public class BaseVirticalWaveScrollViewActivity extends AppCompatActivity implements
        PullToWaveBase.WaveValueListener {

    protected PullToWaveScrollView WaveView;
    protected FrameLayout fl;
    /**
     * Subclasses set this during onCreate, before the 50 ms delay ends, to get the demo pull when
     * the screen opens.
     */
    protected boolean demoWave = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_title);
        WaveView = (PullToWaveScrollView) findViewById(R.id.ptwsv);
        if(WaveView==null)
            throw new RuntimeException("PullToWaveScrollView No Find");
        // Waits 50 ms, then retries every 20 ms until the inner wave view has a width, meaning it
        // has been laid out, and then scrolls by minus 100 dp. If demoWave is false or pulling is
        // disabled, it stops without retrying.
        WaveView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(demoWave&&WaveView.isPullToWaveEnabled())
                    if(WaveView.getWaveView().getWidth()!=0)
                        WaveView.smoothScroll(-SystemUtils.dipToPixel(BaseVirticalWaveScrollViewActivity.this,100));
                    else
                        WaveView.postDelayed(this, 20);
            }
        },50);

        fl=(FrameLayout)findViewById(R.id.fl);
        WaveView.setWaveValueListener(this);

    }
    protected void setBackgroundColor(int color){
        WaveView.setBackgroundColor(color);
    }
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    protected void useOverScroll(boolean use){
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
            WaveView.getWaveView().setOverScrollMode(use ?
                    View.OVER_SCROLL_ALWAYS : View.OVER_SCROLL_NEVER);
    }

    private View headerView;//记录添加的FloatHeader View
    /**
     * Only one float header is allowed; a second add throws.
     */
    protected void addHeaderFloatView(View view){
        if(headerView!=null)
            throw new RuntimeException("Has added a headerfloatview");
        fl.addView(view);
        headerView = view;
        // The height spec is UNSPECIFIED, so the header measures to its natural height. That
        // height then becomes the top padding of the scroll content, so nothing starts hidden
        // beneath the header.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());
        WaveView.getWaveView().setPadding(
                WaveView.getWaveView().getPaddingLeft(),
                view.getMeasuredHeight(),
                WaveView.getWaveView().getPaddingRight(),
                WaveView.getWaveView().getPaddingBottom());
    }
    //Float Header有确切高度
    protected void addHeaderFloatViewWithHeightSpec(View view,int hight){
        if(headerView!=null)
            throw new RuntimeException("Has added a headerfloatview");
        fl.addView(view);
        headerView = view;
        // Same steps as addHeaderFloatView except the height is forced to hight with EXACTLY, so
        // the top padding equals hight.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(hight,
                        View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());
        WaveView.getWaveView().setPadding(
                WaveView.getWaveView().getPaddingLeft(),
                view.getMeasuredHeight(),
                WaveView.getWaveView().getPaddingRight(),
                WaveView.getWaveView().getPaddingBottom());
    }


    @Override
    public void onWaveValueChange(int value) {
        if(headerView!=null){
            if(value>0)
                value=0;
            ViewHelper.setTranslationY(headerView,-value);
        }
    }


    protected void addView(View view) {
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void addView(int layoutid) {
        View view = LayoutInflater.from(this).inflate(layoutid, null);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Content goes into the wave scroll view, not into fl, which holds only the float header.
     */
    protected void addView(View view, ViewGroup.LayoutParams lp) {
        WaveView.addView(view, lp);
    }

    protected void addView(int layoutid, ViewGroup.LayoutParams lp) {
        View view = LayoutInflater.from(this).inflate(layoutid, null);
        addView(view, lp);
    }


}
