/*
 * Shows the category list and returns the one the user picks. initData reads the current choice
 * from the "data" extra, shows a loading dialog and fetches the categories, with the empty
 * category prepended as a choice. Tapping a row returns it under "data" with code 200 and closes
 * the screen. The right button opens the edit screen with the list minus its first entry; that
 * screen's 200 result replaces the list. selectData is shared with the adapter for the check mark,
 * and setSelectId resets it when the chosen category is no longer present after an edit.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.itemselect.activitymanageflowcategories;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetia.adapers.BaseRecycleAdapter;
import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.example.jswoa.R;
import com.example.oa.frame.activity.HXRecyclerActivity;
import com.example.oa.statichelper.Requests;
import com.example.oa.statichelper.UiHelper;
import com.frame.activity.InitViewActivity;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ActivityCategories extends HXRecyclerActivity {
    /**
     * The adapter matches this to rows by id in isSelcted, while setSelectId matches it by name.
     */
    private CategoriesBean selectData;

    @Override
    protected void initParams(InitViewActivity.ViewParams params) {
        super.initParams(params);
        params.showBack=true;
        params.showTitle=true;
        params.showRight = true;
        params.rightId = R.string.oaEdit;
        params.titleId= R.string.selecCategories;
    }


    @Override
    protected void initView() {
        super.initView();
        // All categories arrive in one request, so load-more is turned off.
        rvContent.setLoadingMoreEnabled(false);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Kept in the field so the response callbacks and onActivityResult work on the same
        // adapter.
        return adapter=new InnerAdapter(this);
    }

    private InnerAdapter adapter;

    @Override
    protected void initData() {
        super.initData();

        Serializable data = getIntent().getSerializableExtra("data");
        // With no extra, nothing has been chosen yet, so the empty category is the one marked.
        if (data == null) {
            selectData = CategoriesBean.getNullCategoriesBean();
        } else {
            selectData = (CategoriesBean) data;
        }
        showDialog(getString(R.string.oaLoading));
        requestData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==200){
            // The edit screen returns only the server's categories, so the empty entry is put back
            // at index 0 after the selection is checked.
            ArrayList<CategoriesBean> dates = (ArrayList<CategoriesBean>) data.getSerializableExtra("datas");
            setSelectId(dates);
            dates.add(0, CategoriesBean.getNullCategoriesBean());
            adapter.replace(dates);
        }
    }

    // falls back to the empty category when the selected one no longer exists
    private void setSelectId(ArrayList<CategoriesBean> dates) {
        // Matches by name, so renaming the selected category counts as removing it and the mark
        // moves to the empty entry.
        for (CategoriesBean bean:dates){
            if (selectData.getName().equals(bean.getName())){
                return;
            }
        }
        selectData = CategoriesBean.getNullCategoriesBean();
    }

    @Override
    protected void onRightCLick() {
        super.onRightCLick();
        ArrayList<CategoriesBean> dates = adapter.getDates();
        // Index 0 is the prepended empty category; removing it keeps that entry out of the edit
        // screen, and the size check covers an empty list.
        if (dates.size()>0){
            dates.remove(0);
        }
        UiHelper.editCategories(this, dates);
    }

    @Override
    protected void requestData() {
        Requests.getCategories(new HResponse() {
            @Override
            public void onResponse(String response) {
                String datas = Requests.checkData(response);
                // A null from checkData counts as unparseable and goes through onErrorResponse
                // like a network error.
                if (datas != null) {
                    Type type = new TypeToken<List<CategoriesBean>>() {}.getType();
                    final List<CategoriesBean> dates = Requests.g.fromJson(datas, type);
                    dates.add(0, CategoriesBean.getNullCategoriesBean());
                    adapter.replace(dates);
                    if (adapter.getItemCount() == 0) {
                        loading.setLodingImg(1);
                        loading.setVisibility(View.VISIBLE);
                    } else {
                        loading.setVisibility(View.GONE);
                    }
                } else {
                    onErrorResponse(new RuntimeException("\u4e0d\u80fd\u89e3\u6790"));
                }

            }

            @Override
            public void onErrorResponse(Throwable error) {
                super.onErrorResponse(error);
                // The error view appears only when nothing is listed, so a failed reload keeps
                // rows already shown; the login check runs on every error.
                if (adapter.getItemCount() == 0) {
                    loading.setLodingImg(2);
                    loading.setVisibility(View.VISIBLE);
                }
                LoginInitHelper.getInstance().checkLogin(ActivityCategories.this);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the dialog opened in initData and ends the list's refresh state.
                dismissDialog();
                rvContent.refreshComplete();
            }
        });
    }

    private class InnerAdapter extends BaseRecycleAdapter<CategoriesBean,InnerAdapter.Holder>{
        public InnerAdapter(Activity activity) {
            super(activity, R.layout.item_categories);

        }

        @Override
        protected void setContent(Holder holder, CategoriesBean dateCategories, int position) {
            if(isSelcted(dateCategories)==true){
                holder.ivSelect.setVisibility(View.VISIBLE);
            }else{
                holder.ivSelect.setVisibility(View.GONE);
            }
            holder.tvName.setText(dateCategories.getName());
        }


        @Override
        protected void itemClick(CategoriesBean bean) {
            super.itemClick(bean);
            // Result code 200 is the value TypeCategories.onActivityResult checks before reading
            // "data".
            selectData = bean;
            Intent i=new Intent();
            i.putExtra("data",selectData);
            setResult(200,i);
            onBackPressed();
        }

        @Override
        protected boolean isSelcted(CategoriesBean bean) {
            // Rows are marked by id equality with the current selectData, so the check mark
            // follows changes made in itemClick and setSelectId.
            return selectData.getId()==bean.getId();
        }

        @Override
        protected Holder createHolder(View rootView, int viewType) {
            return new Holder(rootView);
        }

        class Holder extends RecyclerView.ViewHolder {
            private TextView tvName;
            private ImageView ivSelect;

            public Holder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.tvName);
                ivSelect = (ImageView) itemView.findViewById(R.id.ivSelect);
            }
        }
    }
}
