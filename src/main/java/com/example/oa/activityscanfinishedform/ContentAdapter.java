/*
 * Renders each ContentBean.ValuesBean as one row: an optional title from its field name, a nested
 * vertical list of its values drawn by a FinishedAdapter, and a divider hidden on the last row.
 * Each holder owns its own inner adapter, and setContent only refills it through replace, so a
 * recycled row reuses that adapter.
 */
package com.example.oa.activityscanfinishedform;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bridetia.adapers.BaseRecycleAdapter;
import com.example.jswoa.R;

public class ContentAdapter extends BaseRecycleAdapter<ContentBean.ValuesBean,ContentAdapter.InnerHolder> {
    public ContentAdapter(Activity activity) {
        super(activity, R.layout.item_finished_content);
    }
    @Override
    protected void setContent(InnerHolder holder, ContentBean.ValuesBean bean, int position) {
        String title = bean.getField().getName();
        // dates is the adapter's item list; with three values, position 2 is the last row and its
        // divider is hidden, while positions 0 and 1 show theirs.
        if(position==dates.size()-1){
            holder.divider.setVisibility(View.GONE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(title)){
            holder.tvTitle.setText(title);
            holder.tvTitle.setVisibility(View.VISIBLE);
        }else{
            holder.tvTitle.setVisibility(View.GONE);
        }
        // A null or empty value list hides the whole llParent block instead of showing an empty
        // nested list.
        if(bean.getValue()!=null&&bean.getValue().size()>0){
            holder.innerAdapter.replace(bean.getValue());
            holder.llParent.setVisibility(View.VISIBLE);
        }else{
            holder.llParent.setVisibility(View.GONE);
        }

    }
    @Override
    protected InnerHolder createHolder(View inflate, int type) {
        return new InnerHolder(inflate);
    }
    class InnerHolder extends RecyclerView.ViewHolder {
        private RecyclerView innerContent;
        private TextView tvTitle;
        private FinishedAdapter innerAdapter;
        private View divider;
        private View llParent;
        public InnerHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
            llParent = itemView.findViewById(R.id.llParent);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            innerContent = (RecyclerView) itemView.findViewById(R.id.innerContent);
            // activity comes from the base adapter; the layout manager and inner adapter are set
            // once per holder here, not on each bind.
            innerContent.setLayoutManager(new LinearLayoutManager(activity));
            innerAdapter = new FinishedAdapter(activity);
            innerContent.setAdapter(innerAdapter);
        }
    }
}
