/*
 * Adds load-more at the list bottom to the pull-down refresh fragment: after the parent builds the
 * view, it registers itself as the scroll-bottom listener and hides the footer, and it hides the
 * footer again whenever the empty-result view appears.
 */
package com.zz.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BottomLoadFragment extends PullDownloadRefreshFragments implements ScrollBottomLoadListView.OnScrollBottomListener {

    protected  ScrollBottomLoadListView mLoadListView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The casts assume the layout's list is a ScrollBottomLoadListView and that mListView is
        // already set when super.onCreateView returns; otherwise they throw.
        mLoadListView = ((ScrollBottomLoadListView) mListView);
        ((ScrollBottomLoadListView) mListView).setOnScrollBottomListener(this);
        ((ScrollBottomLoadListView) mListView).hideBottomView();
        return view;
    }
    @Override
    protected void onShowNoResultView(){
        super.onShowNoResultView();
        // The footer must not stay visible under the empty-result view.
        mLoadListView.hideBottomView();
    }
}
