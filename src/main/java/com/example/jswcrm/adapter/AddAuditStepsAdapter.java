/*
 * RecyclerView adapter that shows the chosen staff as numbered approval or carbon-copy steps. Rows
 * come from arrayList. The approvers list is never displayed and is only searched on click, to
 * find the approver whose type matches the row. When one matches, SelectSpecificPersonnelActivity
 * is started for a result with request code 102, carrying that approver's id and type. The type
 * string chooses the row label and whether rows react to clicks.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.data_library.contractSteps.step.Approvers;
import com.example.jswcrm.R;
import com.example.jswcrm.ui.SelectSpecificPersonnelActivity;

import java.util.ArrayList;

public class AddAuditStepsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<StaffSubmit> arrayList = new ArrayList<>();
    ArrayList<Approvers> approvers = new ArrayList<>();
    //判断类型：3是抄送人，1、2、4是审批人
    String type;
    Activity activity;

    public AddAuditStepsAdapter(String type, Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Replaces the approver list and redraws the rows.
     */
    public void setApprovers(ArrayList<Approvers> arrayList) {
        this.approvers = arrayList;
        notifyDataSetChanged();
    }

    public void setApprovers(Approvers arrayList) {
        // Adds without notifying, which is enough because approvers are only read when a row is
        // clicked.
        this.approvers.add(arrayList);
    }

    public void setArrayList(ArrayList<StaffSubmit> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public void setArrayList(StaffSubmit arrayList) {
        // Appends one step and redraws every row.
        this.arrayList.add(arrayList);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_audit_steps_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.initData(arrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RippleView rippleView;
        TextView step_name, step_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            rippleView = (RippleView) itemView;
            step_name = itemView.findViewById(R.id.step_name);
            step_content = itemView.findViewById(R.id.step_content);
        }

        public void initData(StaffSubmit arrayList, int position) {
            // Numbering starts at 1 from position + 1. For a type outside 1 to 4 the label is not
            // set and keeps whatever text the view already had.
            if ("2".equals(type) || "4".equals(type) || "1".equals(type)) {
                step_name.setText("审批" + (position + 1));
            } else if ("3".equals(type)) {
                step_name.setText("抄送人" + (position + 1));
            }
            step_content.setText(arrayList.getName());
            // Rows of type "1" never get a click listener.
            if ("2".equals(type) || "3".equals(type) || "4".equals(type)) {
                rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        // Clicks do nothing for "staff" rows or while no approvers are loaded.
                        if (approvers.size() > 0 && !arrayList.type.equals("staff")) {
                            int id = -1;
                            String type = "";
                            // The first approver with the same type wins.
                            for (Approvers approver : approvers) {
                                if (arrayList.type.equals(approver.getType())) {
                                    type = approver.getType();
                                    id = approver.getId();
                                    break;
                                }
                            }
                            // id stays -1 when nothing matched, and an id of 0 also blocks the
                            // launch.
                            if (id > 0) {
                                Intent it = new Intent(activity, SelectSpecificPersonnelActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", id);
                                bundle.putString("type", type);
                                it.putExtras(bundle);
                                // The hosting activity must handle request code 102 in its result
                                // callback.
                                activity.startActivityForResult(it, 102);
                            }
                        }
                    }
                });


            }
        }
    }


}
