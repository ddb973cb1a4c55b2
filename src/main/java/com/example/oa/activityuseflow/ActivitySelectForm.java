/*
 * Lists the flow forms returned by the server and opens the chosen one for filling in. initData
 * shows a loading dialog and calls requestData, which parses the reply into a ListsBean, wraps
 * each content entry as an ItemTrueBean and puts them into the single ContentAdapter section held
 * by a SectionRecycleAdapter. An empty list and a failed request both show the loading view, but
 * with different images. Tapping a row passes that entry's id, form id and name to
 * UiHelper.applyForm.
 */
package com.example.oa.activityuseflow;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bridetia.adapers.BaseRecycleAdapter;
import com.bridetia.adapers.SectionRecycleAdapter;
import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.example.jswoa.R;
import com.example.oa.activitymanageflow.ListsBean;
import com.example.oa.frame.activity.HXRecyclerActivity;
import com.example.oa.statichelper.Requests;
import com.example.oa.statichelper.UiHelper;
import com.frame.activity.InitViewActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivitySelectForm extends HXRecyclerActivity {
    /**
     * Assigned only inside getAdapter; setContents and onErrorResponse both read it, so the list
     * must be built before a response arrives.
     */
    private ContentAdapter adapter;

    @Override
    protected void initParams(InitViewActivity.ViewParams params) {
        super.initParams(params);
        params.contentId = R.layout.activity_selectform;
        // The frame's own title is turned off because initView shows the layout's rlTitle bar
        // instead, with tvRight acting as the close button.
        params.showTitle = false;
        params.showBack = false;
        params.showRight = true;
        params.titleId = R.string.selectformTitle;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        findViewById(R.id.rlTitle).setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.selectformTitle);
        findViewById(R.id.tvRight).setOnClickListener(this);
        // The whole list arrives in one request, so paging is switched off and only
        // pull-to-refresh stays.
        rvContent.setLoadingMoreEnabled(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tvRight:
                onBackPressed();
                break;
        }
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
                ListsBean listsBean = Requests.g.fromJson(jsonArray, ListsBean.class);
                // A null parse result or a missing content list goes through onErrorResponse, so
                // failure handling stays in one place.
                if (null == listsBean||null==listsBean.getContent()) {
                    onErrorResponse(new RuntimeException("不能解析"));
                } else {
                    setContents(listsBean.getContent());
                    // Image 1 marks an empty result; onErrorResponse uses image 2 for a failure.
                    if (listsBean.getContent().size() == 0) {
                        loading.setLodingImg(1);
                        loading.setVisibility(View.VISIBLE);
                    }else{
                        loading.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onErrorResponse(Throwable e) {
                super.onErrorResponse(e);
                // The error page appears only when no rows are shown, so a failed refresh keeps
                // the rows already loaded.
                if (adapter.getItemCount() == 0) {
                    loading.setLodingImg(2);
                    loading.setVisibility(View.VISIBLE);
                }
                LoginInitHelper.getInstance().checkLogin(ActivitySelectForm.this);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Ends both the refresh and the load-more indicators and closes the dialog opened
                // in initData.
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                dismissDialog();
            }
        });
    }


    @Override
    protected RecyclerView.Adapter getAdapter() {
        SectionRecycleAdapter adapter1 = new SectionRecycleAdapter();
        adapter1.addSection(adapter = new ContentAdapter(this));
        return adapter1;
    }


    /**
     * Wraps every entry in order, so three beans give three rows in the same order. An empty list
     * returns early and leaves the adapter's previous rows in place.
     */
    private void setContents(List<ListsBean.ContentBean> datas) {
        if (datas.size() != 0) {
            List<ItemTrueBean> userDatas = new ArrayList<>();
            userDatas.add(new ItemTrueBean(datas.get(0)));
            for (int i = 1; i < datas.size(); i++) {
                ListsBean.ContentBean bean2 = datas.get(i);
                userDatas.add(new ItemTrueBean(bean2));
            }
            adapter.replace(userDatas);
        }
    }

    /**
     * Returns true when the two types differ. For example, both empty gives false, "A" and ""
     * gives true, "A" and "A" gives false, and "A" and "B" gives true.
     */
    private boolean needAdd(ListsBean.ContentBean bean1, ListsBean.ContentBean bean2) {
        boolean empty1 = TextUtils.isEmpty(bean1.getType());
        boolean empty2 = TextUtils.isEmpty(bean2.getType());
        if (empty1 && empty2) {
            return false;
        } else if (empty1 ^ empty2) {
            return true;
        }

        return !bean1.getType().equals(bean2.getType());
    }

    private class ContentAdapter extends BaseRecycleAdapter<ItemTrueBean, ContentAdapter.InnerHolder> {

        public ContentAdapter(Activity activityContext) {
            super(activityContext, R.layout.item_user_flow);
        }


        @Override
        protected void setContent(InnerHolder holder, ItemTrueBean data, final int position) {
            holder.tvTitle.setText(data.contentBean.getName());
            // The tag carries the row's bean, so the one click listener can tell which row was
            // tapped.
            holder.llItem.setTag(data);
            holder.llItem.setOnClickListener(this);
        }

        @Override
        protected InnerHolder createHolder(View contextView, int type) {
            return new InnerHolder(contextView);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.llItem:
                    ItemTrueBean data = (ItemTrueBean) v.getTag();
                    // If reading the name throws, the title stays empty and the form is still
                    // opened.
                    String title = "";
                    try{
                        title= data. contentBean.getName();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    // The numeric id is joined with "" to pass it as a string.
                    UiHelper.applyForm(ActivitySelectForm.this, data.contentBean.getId() + "", data.contentBean.getFormId(),title);
                    break;
            }
        }

        class InnerHolder extends RecyclerView.ViewHolder {
            private View llItem;
            private TextView tvTitle;

            public InnerHolder(View itemView) {
                super(itemView);
                llItem = itemView.findViewById(R.id.llItem);
                tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            }
        }
    }

    /**
     * Type 1 wraps a content entry; type 2 holds only a section title, and a blank title is
     * replaced by a fixed default label.
     */
    private class ItemTrueBean {
        int type = 1;
        ListsBean.ContentBean contentBean;
        String titleName;

        public ItemTrueBean(ListsBean.ContentBean contentBean) {
            this.contentBean = contentBean;
            type = 1;
        }

        public ItemTrueBean(String titleName) {
            if (TextUtils.isEmpty(titleName)) {
                this.titleName = "其他";
            } else {
                this.titleName = titleName;
            }
            type = 2;
        }
    }
}
