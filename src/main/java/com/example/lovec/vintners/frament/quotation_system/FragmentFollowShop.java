/*
 * Shows the shops the signed-in user follows as a paged, pull-to-refresh list, and lets the user
 * unfollow one after confirming in a dialog. Every resume calls onRefresh, which resets to page 0,
 * while onLoadMore bumps page. Both go through getData, which queues a GET whose response handler
 * reads isLoadMore to either replace or append rows in mShopList and the adapter. mShopList and
 * the adapter are filled together, so an index in one is the same row in the other, and
 * unFollowBox relies on that when it removes a row. Both request types send the bearer token from
 * mapToken, which initAfter loads.
 */
package com.example.lovec.vintners.frament.quotation_system;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.http.HttpUrl;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.offer.MyPointShopAdapter;
import com.example.lovec.vintners.entity.quotation_system.FollowShop;
import com.example.lovec.vintners.entity.quotation_system.FollowShopResult;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.ui.quotation_system.base.BaseFragment;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentFollowShop extends BaseFragment implements XRecyclerView.LoadingListener {

    private XRecyclerView mRecyclerView;
    private UniversalLoadingView mLoadingView;
    private List<FollowShop> mShopList;
    private MyPointShopAdapter mAdapter;
    /**
     * Zero-based page index sent as the query parameter; onRefresh resets it to 0 and onLoadMore
     * increments it before each request.
     */
    private int page = 0;
    /**
     * getData rebuilds this from page before every request.
     */
    private String mShopUrl = HttpUrl.ShopFollow + "?page="+ page;
    private FollowShopResult mShopRequestResult;
    /**
     * Most recent list request; onRefresh cancels it if it is still pending.
     */
    private MyShopRequest mShopRequest;

    ImageView folder;
    /**
     * True while the pending list request is a load-more; notifyAdapter and the error listener
     * read it to choose append versus replace and which progress indicator to end.
     */
    private boolean isLoadMore;
    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;

    private String mUnFollowShopUrl = HttpUrl.unShopFollow;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_point_shop;
    }

    /**
     * Token map from the application; getHeaders in both request classes reads its access_token
     * entry when the request is sent.
     */
    private Map<String, String> mapToken;
    @Override
    public void initAfter(Bundle savedInstanceState) {
        mapToken =((MyApplication)(getActivity().getApplication())).getMapToken();
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();
        // initViews must run before initEvents, which registers a listener on the mLoadingView
        // that initViews looks up.
        initViews();
        initEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refetched from the first page on every resume.
        onRefresh();
    }

    private void initViews(){
        mRecyclerView = (XRecyclerView) findViewById(R.id.point_shop_recyclerView);
        mLoadingView = (UniversalLoadingView) findViewById(R.id.point_shop_loadingView);
        folder = (ImageView) findViewById(R.id.folder);
        // Hidden until notifyAdapter finds an empty first page.
        folder.setVisibility(View.GONE);

        // A one-column grid, which lays rows out like a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // The fragment itself receives onRefresh and onLoadMore from the pull gestures.
        mRecyclerView.setLoadingListener(this);
        mAdapter = new MyPointShopAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initEvents(){
        // Retry from the failed state re-requests the current page with the current isLoadMore
        // flag, so a failed load-more retries that same page.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
                getData();
            }
        });
    }

    void getData(){
        // Rebuilt here because page may have changed since the last call; for example, after two
        // load-mores the URL ends with ?page=2.
        mShopUrl = HttpUrl.ShopFollow + "?page=" + page;
        mShopRequest = new MyShopRequest(mShopUrl);
        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(
                mShopRequest
        );
        // The list is created on the first call; Volley delivers responses on the main thread
        // after this returns, so it exists by the time notifyAdapter uses it.
        if (mShopList == null){
            mShopList= new ArrayList<>();
        }
    }

    /**
     * GET request for one page of followed shops; its listeners are inner classes of the fragment
     * and act on its fields directly.
     */
    class MyShopRequest extends StringRequest{

        public MyShopRequest(String url) {
            this(Method.GET, url);
        }

        public MyShopRequest(int method, String url) {
            super(method, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    // On success the overlay is hidden and the JSON is parsed into
                    // mShopRequestResult, which is kept because notifyAdapter reads its
                    // totalElements; the page's shops are then handed on.
                    mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
                    Log.e("error", s);
                    mShopRequestResult = new Gson().fromJson(s, FollowShopResult.class);
                    notifyAdapter(mShopRequestResult.getContent().getContent());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    MyVolleyError.getVolleyError(FragmentFollowShop.this.getActivity(),volleyError);
                    // Ends whichever indicator the failed request started, then switches the
                    // overlay to the failed state, whose reload listener retries.
                    if (isLoadMore){
                        mRecyclerView.loadMoreComplete();
                    }else {
                        mRecyclerView.refreshComplete();
                    }
                    Log.e("error", "" + volleyError.getMessage());
                    mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
                }
            });
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            Map<String, String> map = new HashMap<>();
            // Sends the token as a bearer Authorization header, read from mapToken at send time.
            map.put("Authorization","bearer "+mapToken.get("access_token"));
            return map;
        }
    }

    /**
     * Merges one page into mShopList and the adapter, then decides whether more pages exist.
     * Load-more appends the page to both; refresh clears mShopList, refills it and hands the whole
     * list to the adapter to replace its rows.
     */
    private void notifyAdapter(List<FollowShop> list){
        boolean can;
        if (isLoadMore){
            mRecyclerView.loadMoreComplete();
            mShopList.addAll(list);
            mAdapter.add(list);
        }else {
            mShopList.clear();
            mRecyclerView.refreshComplete();
            mShopList.addAll(list);
            mAdapter.replace(mShopList);
        }

        // More pages exist while fewer rows are held than the server's total; e.g. with
        // totalElements 25 and pages of 10, sizes 10 and 20 keep load-more on and size 25 turns it
        // off.
        can = mShopList.size() < mShopRequestResult.getContent().totalElements;
        mRecyclerView.setLoadingMoreEnabled(can);

        // An empty result on page 0 shows the folder view; the refresh header is also ended here
        // and when no more pages remain.
        if(mShopList.size()==0){
            if (page==0){
                folder.setVisibility(View.VISIBLE);
            }
            mRecyclerView.refreshComplete();
        }

        if (!can){
            mRecyclerView.refreshComplete();
        }
    }


    @Override
    public void onRefresh() {
        // The flag must be set before getData, because the response handler reads it to choose
        // between replacing and appending. A request still in flight is dropped first.
        if (mShopRequest != null) {
            // A cancelled Volley request delivers to neither listener, so a pending load-more
            // would leave its footer spinning unless it is ended here.
            mShopRequest.cancel();
            if (isLoadMore) {
                mRecyclerView.loadMoreComplete();
            }
        }
        isLoadMore = false;
        folder.setVisibility(View.GONE);
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // No pending request is cancelled here; page is incremented before getData so the rebuilt
        // URL asks for the next page.
        isLoadMore = true;
        folder.setVisibility(View.GONE);
        page++;
        getData();
    }

    /**
     * DELETE request that sends maps as its form parameters, with the same bearer header as
     * MyShopRequest.
     */
    class UnFollowShopRequest extends StringRequest{

        private Map<String,String> maps;

        public UnFollowShopRequest(String url, Map<String, String> map,
                                   Response.Listener<String> listener, Response.ErrorListener errorListener){
            super(Method.DELETE,url,listener,errorListener);
            this.maps=map;
        }

        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            return maps;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            Map<String, String> map = new HashMap<>();
            map.put("Authorization","bearer "+mapToken.get("access_token"));
            return map;
        }
    }

    /**
     * Asks for confirmation, then unfollows the shop at position. The left button only closes the
     * dialog; the right one sends a DELETE to mUnFollowShopUrl with the shop id appended, shows
     * the loading overlay until a response arrives, and closes the dialog without waiting.
     */
    public void unFollowBox(final int position){
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.content("取消关注本店铺？")
                .btnText("取消","确定")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Read from mShopList, whose indexes match the adapter's rows because
                        // notifyAdapter fills both together.
                        FollowShop shopBean = mShopList.get(position);

                        // The request carries no parameters; the shop is identified only by the
                        // URL.
                        Map<String, String> params = new HashMap<String, String>();
                        SingleVolleyRequestQueue.getInstance(FragmentFollowShop.this.getActivity().getApplication()).addToRequestQueue(
                                new UnFollowShopRequest(
                                        mUnFollowShopUrl + shopBean.id,
                                        params,
                                        new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String s) {
                                                mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
                                                Log.e("error",s);
                                                // Removes the row from both lists at the same index
                                                // so they stay aligned; nothing is refetched.
                                                mShopList.remove(position);
                                                mAdapter.remove(position);
                                                Toast.makeText(getContext(),"取消关注成功", Toast.LENGTH_SHORT).show();
                                            }
                                        }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError volleyError) {
                                        MyVolleyError.getVolleyError(FragmentFollowShop.this.getActivity(),volleyError);
                                        // On failure the overlay is hidden rather than set to
                                        // failed, so the list stays usable and no row is removed.
                                        mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
                                        Toast.makeText(getContext(),"取消关注失败，请稍后重试。", Toast.LENGTH_SHORT).show();
                                    }
                                }));
                        // Shown right after queuing; both listeners set it back to GONE.
                        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
                        dialog.dismiss();
                    }
                }
        );
    }
}
