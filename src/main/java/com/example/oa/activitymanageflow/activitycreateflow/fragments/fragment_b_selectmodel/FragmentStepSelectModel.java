package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetia.adapers.BaseRecycleAdapter;
import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.ToustHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.example.jswoa.R;
import com.example.oa.activityuseflow.FlowBean;
import com.example.oa.frame.activity.activityfragmentstep.FragmentStepInterface;
import com.example.oa.frame.fragment.HFragment;
import com.example.oa.statichelper.Requests;
import com.example.oa.statichelper.UiHelper;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * First wizard step: the form the flow uses. The user starts from a form template (or a blank
 * form) and designs the form in ActivityNewForm; the saved form is the step's choice. getData
 * writes "formId" and "name".
 */
public class FragmentStepSelectModel extends HFragment implements FragmentStepInterface<JSONObject>, View.OnClickListener {
    public static final int REQUEST_CODE_CREATE_FORM = 401;
    private InnerAdapter adapter;
    private TextView tvSelected;
    private String formId;
    private String formName;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_select_model;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        super.initAfter(savedInstanceState);
        tvSelected = (TextView) findViewById(R.id.tvSelected);
        findViewById(R.id.tvNewForm).setOnClickListener(this);
        RecyclerView rvContent = (RecyclerView) findViewById(R.id.rvContent);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(adapter = new InnerAdapter(getActivity()));
        requestModels();
    }

    private void requestModels() {
        Requests.formModels(new HResponse() {
            @Override
            public void onResponse(String response) {
                String s = Requests.checkData(response);
                if (s == null) {
                    onErrorResponse(new RuntimeException("不能解析"));
                    return;
                }
                List<FlowBean> models = Requests.g.fromJson(s, new TypeToken<List<FlowBean>>() {}.getType());
                adapter.replace(models);
            }

            @Override
            public void onErrorResponse(Throwable error) {
                super.onErrorResponse(error);
                if (getActivity() != null)
                    LoginInitHelper.getInstance().checkLogin(getActivity());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvNewForm) {
            UiHelper.newForm(this, "", "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CREATE_FORM && resultCode == 200 && data != null) {
            formId = data.getStringExtra("formId");
            formName = data.getStringExtra("name");
            tvSelected.setText(formName);
        }
    }

    @Override
    public boolean canGoBefor() {
        return true;
    }

    @Override
    public boolean canGoNext() {
        if (formId == null) {
            ToustHelper.getInstance().showToast("请先创建表单");
            return false;
        }
        return true;
    }

    @Override
    public String getTitle() {
        return "选择表单模板";
    }

    @Override
    public JSONObject getData(JSONObject data) {
        try {
            data.put("formId", formId);
            data.put("name", formName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private class InnerAdapter extends BaseRecycleAdapter<FlowBean, InnerAdapter.Holder> {
        InnerAdapter(Activity activity) {
            super(activity, R.layout.item_categories);
        }

        @Override
        protected void setContent(Holder holder, FlowBean bean, int position) {
            holder.tvName.setText(bean.getName());
            holder.ivSelect.setVisibility(View.GONE);
        }

        @Override
        protected void itemClick(FlowBean bean) {
            super.itemClick(bean);
            UiHelper.newForm(FragmentStepSelectModel.this, bean.getId() + "", bean.getName());
        }

        @Override
        protected Holder createHolder(View inflate, int viewType) {
            return new Holder(inflate);
        }

        class Holder extends RecyclerView.ViewHolder {
            private TextView tvName;
            private ImageView ivSelect;

            Holder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.tvName);
                ivSelect = (ImageView) itemView.findViewById(R.id.ivSelect);
            }
        }
    }
}
