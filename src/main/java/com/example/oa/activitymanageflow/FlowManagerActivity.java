/*
 * Lists flows fetched from the server, grouped under type headings, below a spacer and a header
 * that starts a new flow. initData shows a loading dialog and calls requestData. A successful
 * response is flattened by setContents into heading rows and flow rows for ItemAdapter, which
 * picks a row layout from each row's type field. Tapping a flow opens its form, and onFinished
 * closes the dialog and ends the list's refresh and load-more indicators.
 */
package com.example.oa.activitymanageflow;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridetia.adapers.AdapterEmpty;
import com.bridetia.adapers.ItemRecycleAdapter;
import com.bridetia.adapers.MultypeRecycleAdapter;
import com.bridetia.adapers.SectionRecycleAdapter;
import com.bridetia.adapers.TypeTrans;
import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.bridetia.statichelper.Tlog;
import com.example.jswoa.R;
import com.example.oa.frame.activity.HXRecyclerActivity;
import com.example.oa.statichelper.Requests;
import com.example.oa.statichelper.UiHelper;
import com.frame.activity.InitViewActivity;

import java.util.ArrayList;
import java.util.List;

public class FlowManagerActivity extends HXRecyclerActivity {


    @Override
    protected void initParams(InitViewActivity.ViewParams params) {
        super.initParams(params);
        params.showTitle = true;
        params.titleId = R.string.oaAppname;
    }

    @Override
    protected void initData() {
        super.initData();
        showDialog(getString(R.string.oaLoading));
        requestData();
    }

    @Override
    protected void requestData() {
        Requests.allFlowManager(new HResponse() {
            @Override
            public void onResponse(String response) {
                String jsonArray = Requests.checkData(response);
                // Gson returns null for null input, so an unusable response reaches the null check
                // below and is treated as an error.
                ListsBean listsBean = Requests.g.fromJson(jsonArray, ListsBean.class);
                if (listsBean == null || listsBean.getContent() == null) {
                    onErrorResponse(new RuntimeException("不能解析"));
                } else {
                    setContents(listsBean.getContent());
                    loading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorResponse(Throwable error) {
                Tlog.e("request Error : " + error.getMessage());
                super.onErrorResponse(error);

                // The failure page appears only when no rows are shown yet, so a failed refresh
                // keeps the rows already on screen.
                if (itemAdapter.getItemCount() == 0) {
                    loading.setLodingImg(2);
                    loading.setVisibility(View.VISIBLE);
                }
                LoginInitHelper.getInstance().checkLogin(FlowManagerActivity.this);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dismissDialog();
                // Ends both list indicators together with the dialog once the request is over.
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Sections appear in this order: a spacer, the new-flow header, then the flow rows.
        // itemAdapter is assigned here, and both setContents and the error path read it.
        SectionRecycleAdapter sectionRecycleAdapter = new SectionRecycleAdapter();
        sectionRecycleAdapter.addSection(new AdapterEmpty(this, 12));
        sectionRecycleAdapter.addSection(new HeadAdapter());
        sectionRecycleAdapter.addSection(itemAdapter = new ItemAdapter(this));
        return sectionRecycleAdapter;
    }

    private ItemAdapter itemAdapter;

    /**
     * Flattens the flows into rows, adding a heading before the first flow and wherever a flow's
     * type differs from the one before it. Types A, A, B, empty give heading A, flow, flow,
     * heading B, flow, fallback heading, flow. Grouping goes by neighbours only, so A, B, A gives
     * three headings. An empty list returns without replacing anything, so the existing rows stay.
     */
    private void setContents(List<ListsBean.ContentBean> datas) {
        if (datas.size() == 0)
            return;
        List<ItemTrueBean> userDatas = new ArrayList<>();
        userDatas.add(new ItemTrueBean(datas.get(0).getType()));
        userDatas.add(new ItemTrueBean(datas.get(0)));
        for (int i = 1; i < datas.size(); i++) {
            if (needAdd(datas.get(i - 1), datas.get(i)))
                userDatas.add(new ItemTrueBean(datas.get(i).getType()));
            userDatas.add(new ItemTrueBean(datas.get(i)));
        }
        itemAdapter.replace(userDatas);
    }

    /**
     * True when two neighbouring types differ. Null and empty count as the same missing type, so
     * two missing types need no new heading, while missing next to present always does.
     */
    private boolean needAdd(ListsBean.ContentBean bean1, ListsBean.ContentBean bean2) {
        String s1 = bean1.getType();
        String s2 = bean2.getType();
        boolean re = true;
        if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)) {
            re = false;
        } else if (!TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)) {
            re = true;
        } else if (TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2)) {
            re = true;
        } else {
            re = !s1.equals(s2);
        }
        return re;
    }


    private class ItemAdapter extends MultypeRecycleAdapter<ItemTrueBean> {

        public ItemAdapter(Activity activity) {
            super(activity);
            addType(new TypeTrans(new TypeHead()));
            addType(new TypeTrans(new TypeContent()));
        }

        private class TypeContent extends MultypeRecycleAdapter.RecycleType
                implements View.OnClickListener {

            /**
             * Flow rows carry type 1, set by the ContentBean constructor.
             */
            @Override
            protected boolean accept(Object bean, int position) {
                ItemTrueBean data = (ItemTrueBean) bean;
                return data.type == 1;
            }

            @Override
            protected RecyclerView.ViewHolder getHolder(ViewGroup parent) {
                View inflate = LayoutInflater.from(activity)
                        .inflate(R.layout.item_progressmanager_type_content, parent, false);
                return new TypeTowHolder(inflate);
            }

            @Override
            protected void setContent(RecyclerView.ViewHolder holder, Object bean, int position) {
                ItemTrueBean data = (ItemTrueBean) bean;
                TypeTowHolder truehold = (TypeTowHolder) holder;
                truehold.tvTitle.setText(data.contentBean.getName());
                // The row keeps its ItemTrueBean as the view tag, so the shared click listener can
                // tell which flow was tapped.
                truehold.llItem.setTag(data);
                truehold.llItem.setOnClickListener(this);
            }

            class TypeTowHolder extends RecyclerView.ViewHolder {
                private TextView tvTitle;
                private View llItem;

                public TypeTowHolder(View itemView) {
                    super(itemView);
                    tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
                    llItem = itemView.findViewById(R.id.llItem);
                }
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.llItem:
                        ItemTrueBean tag = (ItemTrueBean) v.getTag();
                        // The helper converts formId to a long, which is then narrowed to int for
                        // scanForm.
                        UiHelper.scanForm(FlowManagerActivity.this, (int) com.bridetia.statichelper.StringHelper.getLong(tag.contentBean.getFormId()));
                        break;
                }
            }
        }

        private class TypeHead extends MultypeRecycleAdapter.RecycleType {

            @Override
            protected boolean accept(Object bean, int position) {
                ItemTrueBean data = (ItemTrueBean) bean;
                // Heading rows carry type 2, set by the String constructor.
                return data.type == 2;
            }

            @Override
            protected RecyclerView.ViewHolder getHolder(ViewGroup parent) {
                View inflate = LayoutInflater.from(activity)
                        .inflate(R.layout.item_progressmanager_type_head, parent, false);
                return new TypeOneHolder(inflate);
            }

            @Override
            protected void setContent(RecyclerView.ViewHolder holder, Object bean, int position) {
                ItemTrueBean data = (ItemTrueBean) bean;
                TypeOneHolder truehold = (TypeOneHolder) holder;
                truehold.tvTitle.setText(data.titleName);
            }

            private class TypeOneHolder extends RecyclerView.ViewHolder {
                private TextView tvTitle;

                public TypeOneHolder(View itemView) {
                    super(itemView);
                    tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
                }
            }
        }
    }

    /**
     * One row of ItemAdapter, either a flow with contentBean set or a heading with titleName set;
     * the type field tells them apart.
     */
    private class ItemTrueBean {
        int type = 1; //1标识是内容，2标识是Title
        ListsBean.ContentBean contentBean;
        String titleName;

        public ItemTrueBean(ListsBean.ContentBean contentBean) {
            this.contentBean = contentBean;
            type = 1;
        }

        public ItemTrueBean(String titleName) {
            // A missing or empty type is shown under a fixed fallback title.
            if (TextUtils.isEmpty(titleName))
                this.titleName = "其他";
            else
                this.titleName = titleName;
            type = 2;
        }
    }

    /**
     * A single fixed header view, inflated once, whose click calls UiHelper.newFlow.
     */
    private class HeadAdapter extends ItemRecycleAdapter implements View.OnClickListener {
        private View contentAdd;

        public HeadAdapter() {
            super(FlowManagerActivity.this);
            contentAdd = LayoutInflater.from(FlowManagerActivity.this)
                    .inflate(R.layout.progressmanager_head, null);
            contentAdd.setOnClickListener(this);
        }


        @Override
        public View getView(ViewGroup parent) {
            return contentAdd;
        }


        @Override
        public void onClick(View view) {
            UiHelper.newFlow(FlowManagerActivity.this);
        }
    }
}
