/*
 * Shows the user's saved addresses in a pull-to-refresh XRecyclerView, fetched page by page from
 * the offer REST client. initAfter, the reload button, pull-to-refresh and load-more all funnel
 * into doInitView. doInitView runs in the background with the stored bearer token and hands its
 * outcome to myHandle on the main thread. Adding an address opens NewAddressActivity_ with request
 * 1000 and reloads from the first page when it returns RESULT_OK. When the screen is opened with
 * isClickBack set, tapping an address returns its fields to the caller and closes the screen.
 */
package com.example.lovec.vintners.ui.quotation_system;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.offer.AddressAdapter;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.address.Address;
import com.example.lovec.vintners.json.address.AddressContent;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.tool.quotation_system.AppStackUtils;
import com.example.lovec.vintners.ui.quotation_system.base.BaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

//地址管理
@EActivity
public class AddressActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @ViewById(R.id.address_RecylerView)
    XRecyclerView recyclerView;
    @ViewById(R.id.address_loadingView)
    UniversalLoadingView loadingView;
    @Bean
    AddressAdapter adapter;
    @RestService
    OfferRestClient restClient;
    @Pref
    Token_ token;
    Context context;

    /**
     * Zero-based index of the page last requested. Refresh, reload and initAfter set it to 0, and
     * load-more increments it.
     */
    private int page = 0;

    @AfterViews
    void initViews() {
        context = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(this);
        // The reload button restarts from the first page, so a failed load is retried from scratch
        // rather than at the page that failed.
        loadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                page = 0;
                doInitView(page);
            }
        });
        adapter.setMyItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_address;
    }

    /**
     * Extra that turns row taps into a pick-and-return action. When it is absent it stays false
     * and taps do nothing.
     */
    @Extra
    boolean isClickBack;

    @Override
    public void initAfter(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        page = 0;
        doInitView(page);
    }

    @Background
    void doInitView(int page) {
        // The token preference falls back to an empty string when none is stored.
        restClient.setBearerAuth(token.accessToken().getOr(""));
        try {
            // Uses the parameter, not the field; every caller in this class passes the field's
            // current value.
            Result<Address> result = restClient.getAddAddressList(page);
            // A non-zero errCode is passed on as null, which myHandle shows as the failed-load state.
            if (result.getErrCode() == 0) {
                myHandle(result);
            } else {
                myHandle(null);
            }
        } catch (Exception e) {
            // Any exception from the request or its parsing also lands in the failed-load state.
            myHandle(null);
        }
    }

    @UiThread
    void myHandle(Result<Address> result) {
        // Ends the load-more indicator on every outcome, failures included, so the footer does not
        // keep spinning.
        recyclerView.loadMoreComplete();
        if (result == null) {
            loadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
        } else {
            loadingView.postLoadState(UniversalLoadingView.State.GONE);
            // A first page replaces the list, so page 0 after a refresh drops stale rows, while
            // later pages append. The last flag then turns off further load-more.
            if (result.getContent().getFirst()) {
                adapter.clean();
            }
            adapter.install(result.getContent().getContent());
            recyclerView.setNoMore(result.getContent().getLast());
        }
    }

   @Click(R.id.layout_back)
    public void doOnClick(View v){
         switch (v.getId()){
             case R.id.layout_back:
                 back();
                break;
         }
    }

    //添加地址
    @Click(R.id.address_add)
    void myClick() {
        //跳转到新增地址界面 返回地址
        NewAddressActivity_.intent(this).startForResult(1000);
    }

    @OnActivityResult(1000)
    void refushAddress(int resultCode) {
        if (resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    public void back() {
        // Closing goes through AppStackUtils, which removes this screen via the app's activity
        // stack helper; the back key is routed here as well.
        AppStackUtils.getInstance().killActivity(this);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void onRefresh() {

        // The pull indicator is cleared at once, and the reloaded page arrives later through
        // myHandle.
        recyclerView.refreshComplete();
        page = 0;
        doInitView(page);
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before the request is sent. myHandle ends the load-more state.
        page = page + 1;
        doInitView(page);
    }

    AddressAdapter.MyItemClickListener itemClickListener = new AddressAdapter.MyItemClickListener() {
        @Override
        public void onItemClick(AddressContent address) {

            if (isClickBack) {
                Intent intent = new Intent();
                intent.putExtra("province", address.getProvince());
                intent.putExtra("city", address.getCity());
                intent.putExtra("district", address.getDistrict());
                intent.putExtra("address", address.getAddress());
                intent.putExtra("addressId", address.getId());
                // The caller has to read the extras instead of checking for RESULT_OK.
                setResult(RESULT_CANCELED, intent);
                finish();
            }

        }
    };
}
