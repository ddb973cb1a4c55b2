/*
 * Shows either audit work items or quick-navigation shortcuts in one RecyclerView, depending on
 * the type string fixed at construction. Type "1" binds works through MyViewHolder1 and type "2"
 * binds quickNavs through MyViewHolder2. Callers fill the matching list through setWorks or
 * setQuickNavs, and each call swaps the list reference and redraws the whole view. Only the list
 * that matches type is counted or bound. Each holder uses the stored activity to launch a screen
 * from its row's click listener: the contract audit screen for works, and a form application
 * through UiHelper for shortcuts.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridetia.singlehelper.GlideHelper;
import com.example.base_library.utils.TimeUtil;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.oa.OAHomeContentQuickNavs;
import com.example.cloudlibrary.json.oa.OAHomeContentWorks;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.jswcrm.ui.ContractAuditActivity;
import com.example.oa.statichelper.UiHelper;

import java.util.ArrayList;

public class OAFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 until setWorks runs; setWorks stores the caller's
     * list itself, so the caller's later changes appear on the next refresh.
     */
    private ArrayList<OAHomeContentWorks> works = new ArrayList<>();
    private ArrayList<OAHomeContentQuickNavs> quickNavs = new ArrayList<>();
    /**
     * Read by onCreateViewHolder, onBindViewHolder and getItemCount; compared with equals, so it
     * must not be null, and a value other than "1" or "2" gives a count of 0.
     */
    String type;
    /**
     * Context for the Intent built in MyViewHolder1 and for the form launch in MyViewHolder2.
     */
    Activity activity;

    public OAFragmentAdapter(String type, Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    public void setWorks(ArrayList<OAHomeContentWorks> works) {
        this.works = works;
        notifyDataSetChanged();
    }

    public void setQuickNavs(ArrayList<OAHomeContentQuickNavs> quickNavs) {
        this.quickNavs = quickNavs;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because one adapter instance shows only one row kind; inflating with
        // attachToRoot false leaves attaching the view to RecyclerView.
        return type.equals("1") ? new MyViewHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.frgament_oa_item1, parent, false)) : type.equals("2") ? new MyViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.frgament_oa_item2, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (type.equals("1")) {
            MyViewHolder1 myViewHolder = (MyViewHolder1) holder;
            // The whole list is works, so position indexes it directly; the cast holds because
            // onCreateViewHolder built MyViewHolder1 for the same type.
            myViewHolder.initData(works.get(position), position);
        } else if (type.equals("2")) {
            MyViewHolder2 myViewHolder = (MyViewHolder2) holder;
            myViewHolder.initData(quickNavs.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // Keeps the count tied to the same list that onBindViewHolder indexes, so a position can
        // never point past the bound list.
        return type.equals("1") ? works.size() : type.equals("2") ? quickNavs.size() : 0;
    }

    public class MyViewHolder1 extends RecyclerView.ViewHolder {
        View itemView;
        TextView oa_item1_title;
        TextView oa_item1_name;
        TextView oa_item1_time;
        TextView oa_item1_state;

        public MyViewHolder1(View itemView) {
            super(itemView);
            this.itemView = itemView;
            oa_item1_title = (TextView) itemView.findViewById(R.id.oa_item1_title);
            oa_item1_name = (TextView) itemView.findViewById(R.id.oa_item1_name);
            oa_item1_time = (TextView) itemView.findViewById(R.id.oa_item1_time);
            oa_item1_state = (TextView) itemView.findViewById(R.id.oa_item1_state);
        }

        public void initData(OAHomeContentWorks works, int position) {
            oa_item1_title.setText(works.getTitle());
            oa_item1_name.setText(works.getName());
            // The creation time goes through TimeUtil before display, so the raw createTime value
            // is never shown.
            oa_item1_time.setText(TimeUtil.getInstance().getDateToString(works.getCreateTime()));
            // Shows the raw status first so an unrecognised code still appears; InAudit, Audited
            // and Reject are then replaced by Chinese labels.
            oa_item1_state.setText(works.getAuditStatus());
            if (works.getAuditStatus().equals("InAudit")) {
                oa_item1_state.setText("等待审核");
            } else if (works.getAuditStatus().equals("Audited")) {
                oa_item1_state.setText("已结束");
            } else if (works.getAuditStatus().equals("Reject")) {
                oa_item1_state.setText("已驳回");
            }
            // A new listener is set on every bind, so a recycled row opens the item it now shows
            // rather than one it showed earlier.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ContractAuditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("fiuuid", works.getUuid());
                    // Only InAudit items open in "check" mode; Audited, Reject and any other
                    // status open in "mine". fiuuid carries the item's uuid, and style is always
                    // "customer".
                    if (works.getAuditStatus().equals("InAudit")) {
                        bundle.putString("type", "check");
                    } else {
                        bundle.putString("type", "mine");
                    }
                    bundle.putString("style", "customer");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            });
        }
    }

    public class MyViewHolder2 extends RecyclerView.ViewHolder {
        View itemView;
        RoundImageView so_img;
        TextView so_name;

        public MyViewHolder2(View itemView) {
            super(itemView);
            this.itemView = itemView;
            so_img = (RoundImageView) itemView.findViewById(R.id.shortcut_operation_img);
            so_name = (TextView) itemView.findViewById(R.id.shortcut_operation_name);
        }

        public void initData(OAHomeContentQuickNavs quickNavs, int position) {
            // R.drawable.jqqd is the default image passed to GlideHelper for the icon URL.
            GlideHelper.getInstance().bindImageWithDefault(so_img,quickNavs.getIcon(),R.drawable.jqqd);
            so_name.setText(quickNavs.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Concatenating flowId with "" turns it into the String that applyForm takes;
                    // formId and a fixed title are passed as they are.
                    UiHelper.applyForm(activity,quickNavs.getFlowId()+"",quickNavs.getFormId(),"审核表单");
                }
            });
        }
    }

}
