package com.example.oa.activityuseflow.activityshowflow.types.itemselect.activityselectaprover;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridetia.adapers.BaseRecycleAdapter;
import com.bridetia.singlehelper.ToustHelper;
import com.example.base_library.authority.ApproverAudits;
import com.example.base_library.authority.authent.authority.AwaitingAuditContentApperovers;
import com.example.base_library.authority.authent.authority.AwaitingAuditContentApperoversApprovers;
import com.example.jswoa.R;
import com.example.oa.frame.activity.HRecyclerActivity;
import com.example.oa.statichelper.UiHelper;
import com.frame.activity.InitViewActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Picks one approver for each step of the flow ("data": the flow config). A step with a single
 * candidate is filled in already; tapping a step opens ActivitySelectItem on its candidates. The
 * right button returns the approvers in step order under "datas" with code 200.
 */
public class ActivitgySelectAprover extends HRecyclerActivity {
    private static final int REQUEST_ITEM = 500;
    private AwaitingAuditContentApperovers config;
    private final HashMap<Integer, ApproverAudits> chosen = new HashMap<>();
    private InnerAdapter innerAdapter;
    private int choosingStep;

    @Override
    protected void initParams(InitViewActivity.ViewParams params) {
        super.initParams(params);
        params.showBack = true;
        params.showTitle = true;
        params.showRight = true;
        params.titleId = R.string.selectAprover;
        params.rightId = R.string.oaSure;
    }

    @Override
    protected void initView() {
        config = (AwaitingAuditContentApperovers) getIntent().getSerializableExtra("data");
        super.initView();
        loading.setVisibility(View.GONE);
        if (config != null && config.getApprovers() != null) {
            for (int i = 0; i < config.getApprovers().size(); i++) {
                ArrayList<ApproverAudits> candidates = candidates(i);
                if (candidates != null && candidates.size() == 1)
                    chosen.put(i, candidates.get(0));
            }
            innerAdapter.replace(config.getApprovers());
        }
    }

    private ArrayList<ApproverAudits> candidates(int step) {
        if (config.getStaffMap() == null)
            return null;
        return config.getStaffMap().get(config.getApprovers().get(step).getId() + "");
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return innerAdapter = new InnerAdapter(this);
    }

    @Override
    protected void onRightCLick() {
        super.onRightCLick();
        ArrayList<ApproverAudits> result = new ArrayList<>();
        for (int i = 0; i < innerAdapter.getItemCount(); i++) {
            ApproverAudits audits = chosen.get(i);
            if (audits == null) {
                ToustHelper.getInstance().showToast("请为每一步选择审核人");
                return;
            }
            result.add(audits);
        }
        Intent intent = new Intent();
        intent.putExtra("datas", result);
        setResult(200, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ITEM && resultCode == 200 && data != null) {
            chosen.put(choosingStep, (ApproverAudits) data.getSerializableExtra("data"));
            innerAdapter.notifyDataSetChanged();
        }
    }

    private class InnerAdapter extends BaseRecycleAdapter<AwaitingAuditContentApperoversApprovers, InnerAdapter.Holder> {
        InnerAdapter(Activity activity) {
            super(activity, R.layout.item_aprover_step);
        }

        @Override
        protected void setContent(Holder holder, AwaitingAuditContentApperoversApprovers bean, int position) {
            holder.tvType.setText(bean.getName());
            ApproverAudits audits = chosen.get(position);
            holder.tvHint.setText(audits == null ? "请选择" : audits.getName());
        }

        @Override
        protected void itemClick(AwaitingAuditContentApperoversApprovers bean) {
            super.itemClick(bean);
            choosingStep = getDates().indexOf(bean);
            ArrayList<ApproverAudits> candidates = candidates(choosingStep);
            if (candidates == null || candidates.size() == 0) {
                ToustHelper.getInstance().showToast("该步骤没有可选的审核人");
                return;
            }
            UiHelper.selectAproverItem(ActivitgySelectAprover.this, candidates, REQUEST_ITEM);
        }

        @Override
        protected Holder createHolder(View inflate, int viewType) {
            return new Holder(inflate);
        }

        class Holder extends RecyclerView.ViewHolder {
            private TextView tvType;
            private TextView tvHint;

            Holder(View itemView) {
                super(itemView);
                tvType = (TextView) itemView.findViewById(R.id.tvType);
                tvHint = (TextView) itemView.findViewById(R.id.tvHint);
            }
        }
    }
}
