/*
 * Sets up a vertical pull-to-refresh list and a loading view. It registers the fragment as the
 * list's refresh and load-more listener and adds a reload listener to the loading view.
 */
package com.example.lovec.vintners.frament.quotation_system;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;

import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_offer_message)
public class FragmentOfferMessage extends Fragment implements XRecyclerView.LoadingListener{

    @ViewById(R.id.offer_RecyclerView)
    XRecyclerView recyclerView;
    @ViewById(R.id.offer_Loding)
    UniversalLoadingView mLoadingView;
    @AfterViews
    void initView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        // The list needs a layout manager before it can lay out any rows.
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that item changes do not change the list's own bounds, so
        // it can skip a full relayout.
        recyclerView.setHasFixedSize(true);

        recyclerView.setRefreshProgressStyle(22);//设置下拉刷新loading
        recyclerView.setLoadingMoreProgressStyle(7);//设置上拉加载更多的loading
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);//设置下拉的箭头
        // The fragment receives both list gestures through onRefresh and onLoadMore.
        recyclerView.setLoadingListener(this);

        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {

            }
        });
    }


    @Override
    public void onRefresh() {

    }
    @Override
    public void onLoadMore() {

    }
}
