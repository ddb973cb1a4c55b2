package com.example.oa.activtiyvips;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bridetia.adapers.BaseRecycleAdapter;
import com.bridetia.singlehelper.GlideHelper;
import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswoa.R;
import com.example.oa.frame.activity.InitViewActivity;
import com.example.oa.statichelper.Requests;
import com.example.oa.statichelper.TimeHelper;
import com.example.oa.statichelper.ViewHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * One VIP member ("data": VipListBean.ContentBean) and the products they scanned
 * (api/weixin/members/history.json).
 */
public class ActivityVipOne extends InitViewActivity implements LoadingPage.OnLoadReapplication {
    private VipListBean.ContentBean member;
    private LoadingPage loading;
    private InnerAdapter innerAdapter;

    @Override
    protected void initParams(com.frame.activity.InitViewActivity.ViewParams params) {
        params.contentId = R.layout.activity_vip_one;
        params.showTitle = true;
        params.showBack = true;
        params.titleId = R.string.vipDetail;
    }

    @Override
    protected void initView() {
        super.initView();
        member = (VipListBean.ContentBean) getIntent().getSerializableExtra("data");
        loading = (LoadingPage) findViewById(R.id.loading);
        loading.setOnLoadReapplication(this);
        ((TextView) findViewById(R.id.tvName)).setText(member.getNickname());
        ViewHelper.setsSex((ImageView) findViewById(R.id.ivSex), member.getSex());
        GlideHelper.getInstance().bindIconCircle((ImageView) findViewById(R.id.ivHead), member.getHeadimgurl());
        RecyclerView rvContent = (RecyclerView) findViewById(R.id.rvContent);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(innerAdapter = new InnerAdapter(this));
    }

    @Override
    protected void initData() {
        super.initData();
        showDialog(getString(R.string.oaLoading));
        Requests.oneVip(new HResponse() {
            @Override
            public void onResponse(String response) {
                String s = Requests.checkData(response);
                List<HistoryBean> histories = s == null ? null
                        : Requests.g.<List<HistoryBean>>fromJson(s, new TypeToken<List<HistoryBean>>() {}.getType());
                if (histories == null) {
                    onErrorResponse(new RuntimeException("不能解析"));
                    return;
                }
                innerAdapter.replace(histories);
                if (histories.size() == 0) {
                    loading.setLodingImg(1);
                    loading.setVisibility(View.VISIBLE);
                } else {
                    loading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorResponse(Throwable error) {
                super.onErrorResponse(error);
                loading.setLodingImg(2);
                loading.setVisibility(View.VISIBLE);
                LoginInitHelper.getInstance().checkLogin(ActivityVipOne.this);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dismissDialog();
            }
        }, member.getOpenid());
    }

    @Override
    public void loadReapplication(RippleView rippleView) {
        initData();
    }

    /**
     * One scan of a product by the member.
     */
    public static class HistoryBean {
        private String productName;
        private String productCode;
        private String address;
        private long createTime;

        public String getProductName() {
            return productName;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getAddress() {
            return address;
        }

        public long getCreateTime() {
            return createTime;
        }
    }

    private class InnerAdapter extends BaseRecycleAdapter<HistoryBean, InnerAdapter.Holder> {
        InnerAdapter(Activity activity) {
            super(activity, R.layout.item_vip_history);
        }

        @Override
        protected void setContent(Holder holder, HistoryBean bean, int position) {
            holder.tvProduct.setText(bean.getProductName());
            holder.tvAddress.setText(bean.getAddress());
            holder.tvTime.setText(bean.getCreateTime() == 0 ? "" : TimeHelper.normalTimeHMS(bean.getCreateTime()));
        }

        @Override
        protected Holder createHolder(View inflate, int viewType) {
            return new Holder(inflate);
        }

        class Holder extends RecyclerView.ViewHolder {
            private TextView tvProduct;
            private TextView tvAddress;
            private TextView tvTime;

            Holder(View itemView) {
                super(itemView);
                tvProduct = (TextView) itemView.findViewById(R.id.tvProduct);
                tvAddress = (TextView) itemView.findViewById(R.id.tvAddress);
                tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            }
        }
    }
}
