package com.example.oa.activityuseflow.activityshowflow.types.itemselect.selects;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetia.adapers.BaseRecycleAdapter;
import com.bridetia.singlehelper.ToustHelper;
import com.example.jswoa.R;
import com.example.oa.frame.activity.HRecyclerActivity;
import com.frame.activity.InitViewActivity;

import java.util.ArrayList;

/**
 * Multiple choice among the options "lists", starting from "selects", at most "maxSelect" (0 for
 * no limit). The right button returns the choices in list order under "data" with code 200.
 */
public class ActivityChoose extends HRecyclerActivity {
    private InnerAdapter innerAdapter;

    @Override
    protected void initParams(InitViewActivity.ViewParams params) {
        super.initParams(params);
        params.showBack = true;
        params.showTitle = true;
        params.showRight = true;
        params.rightId = R.string.oaSure;
    }

    @Override
    protected void initView() {
        super.initView();
        loading.setVisibility(View.GONE);
        String title = getIntent().getStringExtra("title");
        if (title != null)
            tvTitle.setText(title);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        innerAdapter = new InnerAdapter(this);
        innerAdapter.setSelectMode(BaseRecycleAdapter.SELECT_MULTI);
        innerAdapter.setMaxSelect(getIntent().getIntExtra("maxSelect", 0));
        ArrayList<String> lists = (ArrayList<String>) getIntent().getSerializableExtra("lists");
        ArrayList<String> selects = (ArrayList<String>) getIntent().getSerializableExtra("selects");
        if (selects != null && lists != null) {
            for (String select : selects) {
                if (lists.contains(select))
                    innerAdapter.selected.add(select);
            }
        }
        innerAdapter.replace(lists);
        return innerAdapter;
    }

    @Override
    protected void onRightCLick() {
        super.onRightCLick();
        ArrayList<String> result = new ArrayList<>();
        for (String option : innerAdapter.getDates()) {
            if (innerAdapter.selected.contains(option))
                result.add(option);
        }
        Intent intent = new Intent();
        intent.putExtra("data", result);
        setResult(200, intent);
        finish();
    }

    private class InnerAdapter extends BaseRecycleAdapter<String, InnerAdapter.Holder> {
        InnerAdapter(Activity activity) {
            super(activity, R.layout.item_categories);
        }

        @Override
        protected void setContent(Holder holder, String bean, int position) {
            holder.tvName.setText(bean);
            holder.ivSelect.setVisibility(isSelcted(bean) ? View.VISIBLE : View.GONE);
        }

        @Override
        protected void selectsLimited() {
            ToustHelper.getInstance().showToast("最多选择" + maxSelect + "项");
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
