package com.example.oa.activityuseflow.activityshowflow.types.itemselect.activityselectaprover;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetia.adapers.BaseRecycleAdapter;
import com.example.base_library.authority.ApproverAudits;
import com.example.jswoa.R;
import com.example.oa.frame.activity.HRecyclerActivity;
import com.frame.activity.InitViewActivity;

import java.util.ArrayList;

/**
 * The candidates of one approval step ("datas"). The tapped one is returned under "data" with
 * code 200.
 */
public class ActivitySelectItem extends HRecyclerActivity {

    @Override
    protected void initParams(InitViewActivity.ViewParams params) {
        super.initParams(params);
        params.showBack = true;
        params.showTitle = true;
        params.titleId = R.string.selectAprover;
    }

    @Override
    protected void initView() {
        super.initView();
        loading.setVisibility(View.GONE);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        InnerAdapter innerAdapter = new InnerAdapter(this);
        innerAdapter.replace((ArrayList<ApproverAudits>) getIntent().getSerializableExtra("datas"));
        return innerAdapter;
    }

    private class InnerAdapter extends BaseRecycleAdapter<ApproverAudits, InnerAdapter.Holder> {
        InnerAdapter(Activity activity) {
            super(activity, R.layout.item_categories);
        }

        @Override
        protected void setContent(Holder holder, ApproverAudits bean, int position) {
            holder.tvName.setText(bean.getName());
            holder.ivSelect.setVisibility(View.GONE);
        }

        @Override
        protected void itemClick(ApproverAudits bean) {
            super.itemClick(bean);
            Intent intent = new Intent();
            intent.putExtra("data", bean);
            setResult(200, intent);
            finish();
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
