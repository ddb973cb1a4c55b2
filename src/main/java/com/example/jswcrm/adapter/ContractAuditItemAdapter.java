/*
 * Shows the approval steps of a contract in a RecyclerView, one text row per step, with an icon
 * and text chosen by the step's audit status. The caller hands in the whole step list through
 * setAuditValues. That replaces the list the adapter reads and redraws every row. Each row is
 * inflated once per holder and filled by initViews when bound.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.base_library.authority.authent.authority.AwaitingAuditContentStepsApproverAuditValues;
import com.example.jswcrm.R;

import java.util.ArrayList;

public class ContractAuditItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setAuditValues is called. getAuditValues returns
     * this same list object, not a copy.
     */
    ArrayList<AwaitingAuditContentStepsApproverAuditValues> auditValues = new ArrayList<>();
    String type;

    Activity activity;


    public ContractAuditItemAdapter(String type ,Activity activity){
        this.type = type;
        this.activity = activity;
    }

    public ArrayList<AwaitingAuditContentStepsApproverAuditValues> getAuditValues() {
        return auditValues;
    }

    /**
     * The list is swapped by reference and the whole list is rebound. A null argument makes the
     * next getItemCount call throw, because size() is called on it.
     */
    public void setAuditValues(ArrayList<AwaitingAuditContentStepsApproverAuditValues> auditValues) {
        this.auditValues = auditValues;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_audit_item_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder)holder;
        myViewHolder.initViews(auditValues.get(position),position);
    }

    @Override
    public int getItemCount() {
        return auditValues.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView jieguo;
        ColorStateList defaultColors;


        public MyViewHolder(View itemView) {
            super(itemView);
            // The layout's own text colours are captured once per holder, before any binding
            // changes them. A recycled row can then get them back when it is rebound.
            jieguo = (TextView)itemView.findViewById(R.id.contract_audit_item_jieguo);
            defaultColors = jieguo.getTextColors();
        }

        public void initViews(AwaitingAuditContentStepsApproverAuditValues  contentAuditValues , int position ){
            // getAuditStatus() is dereferenced, so a null status throws. The row is cleared first;
            // only the "Audited" and "InAudit" values then fill it.
            jieguo.setTextColor(defaultColors);
            jieguo.setText("");
            jieguo.setCompoundDrawables(null, null, null, null);
            if (contentAuditValues.getAuditStatus().equals("Audited")){
                // setCompoundDrawables draws only a drawable that has bounds, so the bounds are
                // set to the drawable's minimum size first. The "InAudit" branch repeats this with
                // its own icon.
                Drawable drawable= activity.getResources().getDrawable(R.drawable.htsp_ty);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jieguo.setCompoundDrawables(drawable, null, null, null);

                jieguo.setText(contentAuditValues.getName());
                // Only this branch sets a text colour. An "InAudit" row uses the layout's
                // original colour.
                jieguo.setTextColor(Color.parseColor("#53DA4A"));

            }else if (contentAuditValues.getAuditStatus().equals("InAudit")){
                Drawable drawable= activity.getResources().getDrawable(R.drawable.htsp_ddcl);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jieguo.setCompoundDrawables(drawable, null, null, null);

                // The pending step does not show the bare name: it is wrapped in a fixed prefix
                // and suffix, with no colour change.
                jieguo.setText("等待"+contentAuditValues.getName()+"处理");

            }

        }

    }

}
