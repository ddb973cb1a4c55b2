/*
 * Lists a company's hot job posts in an XRecyclerView with pull-to-refresh and load-more.
 * searchJob sends a GET for comId and the current page, parses JobEntity with Gson, and passes the
 * items to JobItemsAdapter. Refresh sets page to 0 and load more adds 1 before the request. An
 * empty page or an error steps page back by one, so the next request asks for the same page again.
 * Page 0 cleans the adapter before setList.
 */
package com.solnevan.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.ui.quotation_system.base.BaseFragment;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.solnevan.adapter.JobItemsAdapter;
import com.solnevan.entity.JobEntity;
import com.solnevan.entity.content.Content;

/**
 * 热招
 */
@SuppressLint("ValidFragment")
public class HotPostsFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    JobItemsAdapter jobItemsAdapter;
    String comId;
    XRecyclerView recyclerView;
    /**
     * The zero-based page is shared between the loading callbacks and the response handlers, which
     * may step it back.
     */
    int page = 0;

    public HotPostsFragment(){}
    public HotPostsFragment(String comId){
        this.comId = comId;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_company_hot_jobs;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        recyclerView = (XRecyclerView) findViewById(R.id.hot_job_lv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(com.example.src_library.R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(this);
        jobItemsAdapter = new JobItemsAdapter();
        recyclerView.setAdapter(jobItemsAdapter);
        searchJob();
    }

    private void searchJob() {
        // comId and the current page go in the query string, so the request reads page at the
        // moment it is built.
        StringRequest companyJobRequest = new StringRequest("https://api.recruit.example/api/job/hotjobpost?companyId=" + comId + "&page=" + page, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Gson mgson = new Gson();
                JobEntity jobs = mgson.fromJson(s, JobEntity.class);

                Content content = jobs.getContent();
               //  刷新列表
                if(content.getContent() != null && content.getContent().size() > 0){
                    // After a refresh, page is 0, so the old items are cleaned before the new list
                    // is set.
                    if(page == 0){
                        jobItemsAdapter.clean();
                    }
                    jobItemsAdapter.setList(content.getContent());
                    // Ends the pull-to-refresh indicator and the load-more footer when a page
                    // brings items.
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                }else {
                    // For example, if page 2 comes back empty, page returns to 1, so the next load
                    // more asks for 2 again.
                    if(page > 0){
                        page--;
                    }else {
                        jobItemsAdapter.clean();
                    }
                    // An empty page marks the list as having no more items, which stops further
                    // load-more calls. An empty page 0 also empties the list.
                    recyclerView.refreshComplete();
                    recyclerView.setNoMore(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The error path uses the same step-back and ends both indicators, so neither
                // spinner is left running.
                if(page > 0){
                    page--;
                }
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                MyVolleyError.getVolleyError(getActivity(), volleyError);
            }
        });

        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(companyJobRequest);

    }

    @Override
    public void onRefresh() {
        //刷新
        page = 0;
        // Any earlier setNoMore(true) is not reset here.
        searchJob();
    }

    @Override
    public void onLoadMore() {
        //加载更多
        page++;
        // The increment happens before the request, and the response handlers undo it if the page
        // is empty or fails.
        searchJob();
    }
}
