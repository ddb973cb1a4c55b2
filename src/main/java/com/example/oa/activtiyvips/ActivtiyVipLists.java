package com.example.oa.activtiyvips;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetia.adapers.BaseRecycleAdapter;
import com.bridetia.singlehelper.GlideHelper;
import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.example.jswoa.R;
import com.example.oa.frame.activity.HXRecyclerActivity;
import com.example.oa.statichelper.Requests;
import com.example.oa.statichelper.UiHelper;
import com.example.oa.statichelper.ViewHelper;
import com.frame.activity.InitViewActivity;

/**
 * The company's WeChat VIP members, page by page (pull to refresh, scroll for more). A row opens
 * the member's history; the right button opens the product map.
 */
public class ActivtiyVipLists extends HXRecyclerActivity {
    private InnerAdapter innerAdapter;
    private int page = 0;

    @Override
    protected void initParams(InitViewActivity.ViewParams params) {
        super.initParams(params);
        params.showBack = true;
        params.showTitle = true;
        params.showRight = true;
        params.titleId = R.string.vipList;
        params.rightId = R.string.vipMap;
    }

    @Override
    protected void initView() {
        super.initView();
        rvContent.setLoadingMoreEnabled(true);
    }

    @Override
    protected void initData() {
        super.initData();
        showDialog(getString(R.string.oaLoading));
        requestData();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return innerAdapter = new InnerAdapter(this);
    }

    @Override
    protected void onRightCLick() {
        super.onRightCLick();
        UiHelper.vipMap(this);
    }

    @Override
    protected void requestData() {
        page = 0;
        request();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        request();
    }

    private void request() {
        final int requestPage = page;
        Requests.getVipLists(new HResponse() {
            @Override
            public void onResponse(String response) {
                String s = Requests.checkData(response);
                VipListBean bean = s == null ? null : Requests.g.fromJson(s, VipListBean.class);
                if (bean == null || bean.getContent() == null) {
                    onErrorResponse(new RuntimeException("不能解析"));
                    return;
                }
                if (requestPage == 0) {
                    innerAdapter.replace(bean.getContent());
                } else {
                    innerAdapter.getDates().addAll(bean.getContent());
                    innerAdapter.notifyDataSetChanged();
                }
                page = requestPage + 1;
                rvContent.setLoadingMoreEnabled(!bean.isLast() && bean.getContent().size() > 0);
                if (innerAdapter.getItemCount() == 0) {
                    loading.setLodingImg(1);
                    loading.setVisibility(View.VISIBLE);
                } else {
                    loading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorResponse(Throwable error) {
                super.onErrorResponse(error);
                if (innerAdapter.getItemCount() == 0) {
                    loading.setLodingImg(2);
                    loading.setVisibility(View.VISIBLE);
                }
                LoginInitHelper.getInstance().checkLogin(ActivtiyVipLists.this);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dismissDialog();
                rvContent.refreshComplete();
                rvContent.loadMoreComplete();
            }
        }, requestPage);
    }

    private class InnerAdapter extends BaseRecycleAdapter<VipListBean.ContentBean, InnerAdapter.Holder> {
        InnerAdapter(Activity activity) {
            super(activity, R.layout.item_vip);
        }

        @Override
        protected void setContent(Holder holder, VipListBean.ContentBean bean, int position) {
            holder.tvName.setText(bean.getNickname());
            holder.tvAddress.setText((bean.getProvince() == null ? "" : bean.getProvince()) + " " + (bean.getCity() == null ? "" : bean.getCity()));
            ViewHelper.setsSex(holder.ivSex, bean.getSex());
            GlideHelper.getInstance().bindIconCircle(holder.ivHead, bean.getHeadimgurl());
        }

        @Override
        protected void itemClick(VipListBean.ContentBean bean) {
            super.itemClick(bean);
            UiHelper.vipDetail(ActivtiyVipLists.this, bean);
        }

        @Override
        protected Holder createHolder(View inflate, int viewType) {
            return new Holder(inflate);
        }

        class Holder extends RecyclerView.ViewHolder {
            private ImageView ivHead;
            private ImageView ivSex;
            private TextView tvName;
            private TextView tvAddress;

            Holder(View itemView) {
                super(itemView);
                ivHead = (ImageView) itemView.findViewById(R.id.ivHead);
                ivSex = (ImageView) itemView.findViewById(R.id.ivSex);
                tvName = (TextView) itemView.findViewById(R.id.tvName);
                tvAddress = (TextView) itemView.findViewById(R.id.tvAddress);
            }
        }
    }
}
