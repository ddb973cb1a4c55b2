package com.example.oa.activityuseflow.activityshowflow.types.itemselect.selects;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetia.adapers.BaseRecycleAdapter;
import com.example.jswoa.R;
import com.example.oa.frame.activity.HRecyclerActivity;
import com.frame.activity.InitViewActivity;

import java.util.ArrayList;

/**
 * Single choice among the options "lists", the current one "select" ticked. A tapped option is
 * returned under "data" with code 200.
 */
public class ActivitySingleChoose extends HRecyclerActivity {
    private String select;

    @Override
    protected void initParams(InitViewActivity.ViewParams params) {
        super.initParams(params);
        params.showBack = true;
        params.showTitle = true;
    }

    @Override
    protected void initView() {
        select = getIntent().getStringExtra("select");
        super.initView();
        loading.setVisibility(View.GONE);
        String title = getIntent().getStringExtra("title");
        if (title != null)
            tvTitle.setText(title);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        InnerAdapter innerAdapter = new InnerAdapter(this);
        innerAdapter.replace((ArrayList<String>) getIntent().getSerializableExtra("lists"));
        return innerAdapter;
    }

    private class InnerAdapter extends BaseRecycleAdapter<String, InnerAdapter.Holder> {
        InnerAdapter(Activity activity) {
            super(activity, R.layout.item_categories);
        }

        @Override
        protected void setContent(Holder holder, String bean, int position) {
            holder.tvName.setText(bean);
            holder.ivSelect.setVisibility(bean.equals(select) ? View.VISIBLE : View.GONE);
        }

        @Override
        protected void itemClick(String bean) {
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
