/*
 * Lists the custom audit flows added so far, one row per TypeAddAuditBean, and lets the user
 * delete any of them. Each row is labelled with its 1-based position and shows the bean's staff
 * names followed by its station names. The delete button carries its bean as a tag, and the
 * adapter itself is the click listener that removes it.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.typeAddAudit;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridetia.adapers.BaseRecycleAdapter;
import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.jswcrm.json.post.PostContent;
import com.example.jswoa.R;

import java.util.ArrayList;

public class AddAuditAdapter extends BaseRecycleAdapter<TypeAddAuditBean, AddAuditAdapter.InnerHolder> {

    public AddAuditAdapter(Activity activity) {
        super(activity, R.layout.item_typeaddaudit);
    }

    @Override
    protected void setContent(InnerHolder holder, TypeAddAuditBean bean, int position) {
        // Numbering comes from the adapter position, so row 0 is labelled 1.
        holder.tvType.setText("自定义流程" + (position + 1));
        ArrayList<StaffSubmit> staffSubmits = bean.staffSubmits;
        ArrayList<PostContent> stationBeens = bean.stationBeens;
        // Tagging with the bean rather than the position keeps the right item targeted after other
        // rows have been removed.
        holder.tvDelete.setTag(bean);
        holder.tvDelete.setOnClickListener(this);
        try {
            String content = "";
            // Staff names come first, then station names, all joined by 、; a null list throws and
            // is caught, which leaves the hint with whatever text it held before.
            for (StaffSubmit staffSubmit : staffSubmits) {
                content = content + staffSubmit.getName() + "、";
            }
            for (PostContent stationBeen : stationBeens) {
                content = content + stationBeen.getName() + "、";
            }
            if (content.length() > 0) {
                content = content.substring(0, content.length() - 1);
            }
            holder.tvHint.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvDelete) {
            TypeAddAuditBean bean = (TypeAddAuditBean) v.getTag();
            // Removes by object, so the row that goes is the one whose button was tapped.
            remove(bean);
        }
    }

    @Override
    protected InnerHolder createHolder(View inflate, int type) {
        return new InnerHolder(inflate);
    }

    class InnerHolder extends RecyclerView.ViewHolder {
        TextView tvType, tvHint, tvDelete;

        public InnerHolder(View itemView) {
            super(itemView);
            tvType = (TextView) itemView.findViewById(R.id.tvType);
            tvHint = (TextView) itemView.findViewById(R.id.tvHint);
            tvDelete = (TextView) itemView.findViewById(R.id.tvDelete);
        }
    }
}
