/*
 * Lists the products the user follows, one page at a time, in a pull-to-refresh XRecyclerView, and
 * lets the user unfollow a product. onRefresh and onLoadMore set page and isLoadMore and then call
 * getData, which sends an authenticated GET. Its listener parses FollowProductResult and calls
 * notifyAdapter, which replaces or appends the items and compares the list size with
 * totalElements. onResume calls onRefresh, so every return to the screen reloads from page 0.
 * Unfollowing asks for confirmation in a dialog and then sends a DELETE; on success the item is
 * removed locally at the same position without a reload.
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
import com.example.lovec.vintners.adapter.offer.MyPointProductAdapter;
import com.example.lovec.vintners.entity.quotation_system.FollowProduct;
import com.example.lovec.vintners.entity.quotation_system.FollowProductResult;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.ui.quotation_system.base.BaseFragment;
import com.example.lovec.vintners.view.PopUpProductBox;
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

public class FragmentFollowProduct extends BaseFragment implements XRecyclerView.LoadingListener {
    private XRecyclerView mRecyclerView;
    private UniversalLoadingView mLoadingView;
    private MyPointProductAdapter mAdapter;
    private List<FollowProduct> mProductList;
    /**
     * Chooses append or replace in notifyAdapter, and which completion call the error listener
     * makes.
     */
    private boolean isLoadMore;
    /**
     * Zero-based page index: onRefresh resets it and onLoadMore increments it, both before the
     * request is sent.
     */
    private int page = 0;
    ImageView folder;

    PopUpProductBox popUpProductBox;

    /**
     * Last parsed response; notifyAdapter reads totalElements from it, so it must be set before
     * notifyAdapter is called.
     */
    private FollowProductResult mFollowResult;

    /**
     * Only an initial value; getData rebuilds it with the current page on every call.
     */
    private String mProductUrl = HttpUrl.QuteFollow +
            "?page=" + page;
    private String mUnFollowProductUrl = HttpUrl.unQuteFollow;
    /**
     * Taken from the application in initAfter; both request classes read access_token from it when
     * Volley asks for headers.
     */
    private Map<String, String> mapToken;
    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_point_product;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        mapToken = ((MyApplication) getActivity().getApplication()).getMapToken();
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();
        initViews();
        initEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts again at page 0 and replaces the whole list.
        onRefresh();
    }

    private void initViews() {
        popUpProductBox =new PopUpProductBox();
        mRecyclerView = (XRecyclerView) findViewById(R.id.point_product_recyclerView);
        mLoadingView = (UniversalLoadingView)findViewById(R.id.point_product_loadingView);
        folder = (ImageView) findViewById(R.id.folder);
        folder.setVisibility(View.GONE);

        // A span count of 1 gives a single-column list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerView.setLoadingListener(this);

        mAdapter = new MyPointProductAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // The loading view starts hidden; it appears only on reload, during an unfollow, or after
        // a failed fetch.
        mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
    }

    private void initEvents() {
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                // Reload fetches the current page value again without resetting it to 0.
                mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);

                getData();
            }
        });
    }


    /**
     * 获取网络数据
     */
    void getData() {
        // Created lazily so notifyAdapter always has a list to clear or extend.
        if (null == mProductList) {
            mProductList = new ArrayList<>();
        }
        // With page = 2 the URL becomes QuteFollow followed by ?page=2.
        mProductUrl = HttpUrl.QuteFollow + "?page=" + page;
        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(
                new MyProductRequest(mProductUrl));
    }

    private void notifyAdapter(List<FollowProduct> list) {
        boolean flag;
        if (isLoadMore) {
            mRecyclerView.loadMoreComplete();

            mProductList.addAll(list);
            mAdapter.add(list);

        } else {
            // On refresh the list is emptied and refilled, and then the list itself is handed to
            // the adapter through replace.
            mProductList.clear();
            mRecyclerView.refreshComplete();
            mProductList.addAll(list);

            mAdapter.replace(mProductList);
        }

        // True while more items remain on the server: 20 loaded out of 35 gives true, while 35 out
        // of 35 gives false.
        flag = mProductList.size() < mFollowResult.getContent().totalElements;

        // An empty result shows the folder placeholder image that onRefresh and onLoadMore hide
        // again.
        if (mProductList.size() == 0) {
            folder.setVisibility(View.VISIBLE);
            mRecyclerView.refreshComplete();
        }
        if (!flag) {
            mRecyclerView.refreshComplete();
        }
    }


    @Override
    public void onRefresh() {
        isLoadMore = false;
        folder.setVisibility(View.GONE);
        page = 0;

        getData();
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        folder.setVisibility(View.GONE);
        page++;

        getData();
    }


    /***
     * 取消关注对话框
     */
    public void unFollowDialog(final int position) {
        // The first button only closes the dialog; the second sends the DELETE for the item at
        // position.
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.content("取消关注本商品？")
                .btnText("取消", "确定")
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
                        // position indexes mProductList, which mirrors the adapter's order because
                        // both change together.
                        final FollowProduct product = mProductList.get(position);

                        Map<String, String> params = new HashMap<>();

                        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(
                                new UnFollowProductRequest(mUnFollowProductUrl + product.id, params,
                                        new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String s) {
                                                mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
                                                Log.e("error", s);
                                                // The item is removed from both the backing list and
                                                // the adapter at the same index, so they stay
                                                // aligned without a refetch.
                                                mProductList.remove(position);
                                                mAdapter.remove(position);
                                                Toast.makeText(getContext(), "取消关注成功", Toast.LENGTH_SHORT).show();
                                            }
                                        },
                                        new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError volleyError) {
                                                MyVolleyError.getVolleyError(getActivity(), volleyError);
                                                mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
                                                Toast.makeText(getContext(), "取消关注失败，请稍后重试。", Toast.LENGTH_SHORT).show();
                                            }
                                        }));
                        // Loading is shown right after the request is queued; each listener hides
                        // it again.
                        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
                        dialog.dismiss();
                    }
                });
    }

    /***
     * 显示商品弹窗
     * @param wine
     */
    public void showGoodsDlg(QuteWine wine){
        // Delegates to the popup helper, which needs the activity to show the dialog.
        popUpProductBox.showGoodsDlg(wine,getActivity());
    }

    /**
     * 取消关注
     */
    class UnFollowProductRequest extends StringRequest {

        private Map<String, String> maps;

        public UnFollowProductRequest(String url, Map<String, String> params,
                                      Response.Listener<String> listener,
                                      Response.ErrorListener errorListener) {
            super(Method.DELETE, url, listener, errorListener);
            this.maps = params;
        }

        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            return maps;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            Map<String, String> map = new HashMap<>();
            map.put("Authorization", "bearer " + mapToken.get("access_token"));
            return map;
        }
    }

    /**
     * 获取商品
     */
    class MyProductRequest extends StringRequest {

        public MyProductRequest(String url) {
            this(Method.GET, url);
        }

        public MyProductRequest(int method, String url) {
            super(method, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
                            Log.e("error", s);
                            // Stored before notifyAdapter runs, because notifyAdapter reads
                            // totalElements from it.
                            mFollowResult = new Gson().fromJson(s, FollowProductResult.class);
                            notifyAdapter(mFollowResult.getContent().getContent());
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            MyVolleyError.getVolleyError(getActivity(), volleyError);
                            // isLoadMore decides which XRecyclerView animation is ended, so the
                            // pull indicator does not keep spinning.
                            if (isLoadMore) {
                                mRecyclerView.loadMoreComplete();
                            } else {
                                mRecyclerView.refreshComplete();
                            }
                            // The failed state exposes the reload action set up in initEvents.
                            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
                        }
                    });
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            Map<String, String> map = new HashMap<>();
            // The header value is the word bearer followed by the stored access_token.
            map.put("Authorization", "bearer " + mapToken.get("access_token"));
            return map;
        }
    }
}
