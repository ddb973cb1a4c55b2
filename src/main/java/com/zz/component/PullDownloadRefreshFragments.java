/*
 * Base fragment for pull-down refresh lists: initViews inflates the layout and configures the
 * ZPulldownableListView with this fragment as its pull listener. When mIsCreateRefresh is true, it
 * also queues an initial refresh. Subclasses call onRefreshEnd to stop a refresh, and they call
 * onCheckNoResult with their loaded data to show or hide an empty-result view. That view is
 * inflated lazily, added to the activity's content rather than to the fragment, reused by toggling
 * its visibility, and detached in onDestroyView.
 */
package com.zz.component;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.BaseFragments;
import com.zz.utils.ZaneUtils;

import java.util.List;

public abstract class PullDownloadRefreshFragments extends BaseFragments implements ZPulldownableListView.OnPullDownListener {
    public PullDownloadRefreshFragments() {
    }


    private Context context;
    protected ZPulldownableListView mListView;

    /**
     * This flag is read only in initView, so a subclass must change it before initViews runs, for
     * example in its constructor.
     */
    protected boolean mIsCreateRefresh = true; //标记所有子fragment是否在onCreate之后刷新,默认是
    View view;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragement_pulldownloadrefresh, null);
        initView(view);
        return view;
    }

    @Override
    protected void initData() {

    }

    private void initView(View view) {
        mListView = (ZPulldownableListView) view.findViewById(R.id.lv);
        mListView.setDivider(null);
        mListView.setOnPullDownListener(this);
        mListView.setVerticalFadingEdgeEnabled(false);
        // post defers startRun to a later pass of the UI thread's message queue instead of running
        // it while the view is still being built.
        if(mIsCreateRefresh) mListView.post(new Runnable() {
            @Override
            public void run() {
                mListView.startRun();
            }
        });
    }

    public ZPulldownableListView getListView() {
        return mListView;
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is detached; the context
        // field is overwritten on each call.
        context = this.getActivity();
        return context;
    }

    protected TextView mTextViewNoResult;
    private View mViewNoResult;
    private int mNoResultTextId;
    private boolean mIsShowNoResultView = false;

    protected void onRefreshEnd() {
        mListView.endRun();
    }

    protected void onShowNoResultView() {
        // The first call inflates and attaches the view, and later calls only make it visible
        // again, so mNoResultTextId takes effect only when the view is first created.
        if (mViewNoResult == null) {
            // The throwaway FrameLayout only supplies layout params for inflation; attachToRoot is
            // false, so the view is not added to it.
            mViewNoResult = LayoutInflater.from(getContext()).inflate(R.layout.view_no_search_result, new FrameLayout(getContext()), false);
            mTextViewNoResult = (TextView) mViewNoResult.findViewById(R.id.tv);
            mTextViewNoResult.setTextColor(Color.BLACK);
            // Width matches parent. Height is the screen height less 50dp, anchored to the
            // bottom, leaving the top 50dp uncovered. For example, a 1920px screen at density 3
            // gives 1920 - 150 = 1770px.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, MyApplication.getScreenHeight() - ZaneUtils.dipToPixel(getContext(), 50));
            lp.gravity = Gravity.BOTTOM;
            mTextViewNoResult.setText(mNoResultTextId);
            mTextViewNoResult.setTextColor(Color.argb(255, 125, 125, 125));
            // The view goes into the activity's content rather than this fragment's hierarchy, so
            // it outlives the fragment's view unless onDestroyView removes it.
            getActivity().addContentView(mViewNoResult, lp);
        } else {
            mViewNoResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Call this before the first onShowNoResultView, because the text is applied only when the
     * view is inflated.
     */
    protected void setNoResultTextId(int id) {
        mNoResultTextId = id;
        mIsShowNoResultView = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any refresh still running when the fragment's view is torn down.
        mListView.endRun();
        // The view is removed explicitly because the activity keeps it after this fragment's view
        // is gone.
        if (mViewNoResult != null && mViewNoResult.getParent() instanceof ViewGroup) {
            ((ViewGroup) mViewNoResult.getParent()).removeView(mViewNoResult);
        }
        // Clearing the reference makes the next onShowNoResultView inflate and attach a fresh
        // view.
        mViewNoResult = null;

    }

    protected void hideNoResultView() {
        if (mViewNoResult != null) {
            mViewNoResult.setVisibility(View.GONE);
        }
    }

    protected boolean isNoResultViewVisible() {
        boolean isVisible = false;
        isVisible = mViewNoResult != null && mViewNoResult.getVisibility() == View.VISIBLE;
        return isVisible;
    }

    /**
     * A null list leaves the view as it is, an empty list shows it, and a non-empty list hides it.
     */
    protected void onCheckNoResult(List dataList) {

        if (dataList != null) {
            if (dataList.size() == 0) {
                onShowNoResultView();
            } else {
                hideNoResultView();
            }
        }
    }

    @Override
    protected void setDefaultFragmentTitle(String defaultFragmentTitle) {

    }
}
