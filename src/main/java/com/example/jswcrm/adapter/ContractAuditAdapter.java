/*
 * Draws a contract's approval flow as a vertical timeline, one row per approval step.
 * setAuditValues supplies the steps together with a map from step id to the step's assigned
 * approvers, and that map is used only for steps with no audit records yet. Each bind resets the
 * row and marks the first and last steps. It then picks one display: a rejection with its reason,
 * a nested ContractAuditItemAdapter list for several approvers, a single approver's approved or
 * waiting state, or the names of the approvers still expected.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.base_library.authority.ApproverAudits;
import com.example.base_library.authority.authent.authority.AwaitingAuditContentSteps;
import com.example.base_library.utils.TimeUtil;
import com.example.control_library.MyLayoutManager;
import com.example.jswcrm.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 本类的功能:客户合同审批
 */

public class ContractAuditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<AwaitingAuditContentSteps> auditValues = new ArrayList<>();
    /**
     * Overall status of the whole flow; "Audited" or "Reject" shows the flow-ended marker on the
     * first row.
     */
    String status;
    /**
     * Keys are step ids converted to strings, matching the lookup in initViews.
     */
    HashMap<String, ArrayList<ApproverAudits>> staffMap = new HashMap<>();

    /**
     * type and activity must be set here, before any holder is created, because each holder uses
     * them to build its nested approver list.
     */
    public ContractAuditAdapter(String type, Activity activity, String status) {
        this.type = type;
        this.activity = activity;
        this.status = status;
    }

    public ArrayList<AwaitingAuditContentSteps> getAuditValues() {
        return auditValues;
    }

    public void setAuditValues(ArrayList<AwaitingAuditContentSteps> auditValues,
                               HashMap<String, ArrayList<ApproverAudits>> staffMap) {
        // Both collections are replaced together, so each step's fallback approver lookup matches
        // the steps being shown.
        this.auditValues = auditValues;
        this.staffMap = staffMap;
        notifyDataSetChanged();
    }

    String type;
    Activity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_audit_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.initViews(auditValues.get(position), position);
    }

    @Override
    public int getItemCount() {
        return auditValues.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView dian1;
        TextView dian2;
        TextView xian1;
        TextView caName;
        TextView fzrsh;
        TextView shbz;
        TextView jieguo;
        RecyclerView list_jieguo;
        TextView add;
        TextView reject;
        TextView reject_x;
        TextView lcjs;
        LinearLayout jieguo_ll;
        TextView time;
        /**
         * Each row owns its own nested adapter, built once in the constructor and refilled on each
         * bind of a step with several approvers.
         */
        ContractAuditItemAdapter auditItemAdapter;
        Drawable caNameBackground;
        ColorStateList jieguoColors;

        public MyViewHolder(View itemView) {
            super(itemView);

            dian1 = (TextView) itemView.findViewById(R.id.contract_audit_item_d1);
            dian2 = (TextView) itemView.findViewById(R.id.contract_audit_item_d2);
            xian1 = (TextView) itemView.findViewById(R.id.contract_audit_item_x);
            caName = (TextView) itemView.findViewById(R.id.contract_audit_item_name);
            fzrsh = (TextView) itemView.findViewById(R.id.contract_audit_item_rzshr);
            shbz = (TextView) itemView.findViewById(R.id.contract_audit_item_shbz);
            jieguo = (TextView) itemView.findViewById(R.id.contract_audit_item_jieguo);
            list_jieguo = (RecyclerView) itemView.findViewById(R.id.contract_audit_item_jieguo_list);
            list_jieguo.setLayoutManager(MyLayoutManager.getLayoutManager(activity, LinearLayoutManager.VERTICAL));
            auditItemAdapter = new ContractAuditItemAdapter(type, activity);
            list_jieguo.setAdapter(auditItemAdapter);
            add = (TextView) itemView.findViewById(R.id.contract_audit_item_add);
            reject = (TextView) itemView.findViewById(R.id.contract_audit_item_Reject);
            reject_x = (TextView) itemView.findViewById(R.id.contract_audit_item_Reject_x);
            lcjs = (TextView) itemView.findViewById(R.id.contract_audit_item_lcjs);
            jieguo_ll = (LinearLayout) itemView.findViewById(R.id.contract_audit_item_jieguo_ll);
            time = (TextView) itemView.findViewById(R.id.contract_audit_item_time);
            // The layout's original background and text colors are kept so initViews can restore
            // them after an earlier bind changed them.
            caNameBackground = caName.getBackground();
            jieguoColors = jieguo.getTextColors();

        }

        /**
         * Everything a branch below may change is reset first, because holders are reused across
         * steps.
         */
        public void initViews(AwaitingAuditContentSteps contentAuditValues, int postion) {
            dian1.setVisibility(View.GONE);
            dian2.setVisibility(View.GONE);
            shbz.setVisibility(View.GONE);
            lcjs.setVisibility(View.GONE);
            jieguo_ll.setVisibility(View.GONE);
            // Undoes the multi-approver background that an earlier bind may have set.
            caName.setBackgroundDrawable(caNameBackground);
            time.setText("");
            jieguo.setTextColor(jieguoColors);
            // The first step gets the top dot, plus the flow-ended label when the overall status
            // is finished.
            if (postion == 0) {
                dian1.setVisibility(View.VISIBLE);
                if (status.equals("Audited") || status.equals("Reject")) {//部分通过或者不通过
                    lcjs.setVisibility(View.VISIBLE);
                }
            }

            // The last step gets the bottom dot and the step note, so a one-step flow gets both
            // dots.
            if (postion == auditValues.size() - 1) {
                dian2.setVisibility(View.VISIBLE);
                shbz.setVisibility(View.VISIBLE);
            }

            // Any rejecting approver decides the row's display: the first one found is shown with
            // its name and reason, and the loop stops there.
            Boolean ff = false;
            for (int i = 0; i < contentAuditValues.getApproverAuditValues().size(); i++) {
                if (contentAuditValues.getApproverAuditValues().get(i).getAuditStatus().equals("Reject")) {//审批不通过
                    ff = true;
                    list_jieguo.setVisibility(View.GONE);
                    jieguo_ll.setVisibility(View.VISIBLE);
                    // The rejected result uses the htsp_cx icon and black text. Its bounds are set
                    // to its minimum size because setCompoundDrawables draws with the bounds
                    // already on the drawable.
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.htsp_cx);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    jieguo.setCompoundDrawables(drawable, null, null, null);
                    jieguo.setText(contentAuditValues.getApproverAuditValues().get(i).getName());
                    jieguo.setTextColor(Color.parseColor("#000000"));
                    caName.setText(contentAuditValues.getApproverAuditValues().get(i).getName());
                    reject.setText("审批理由：" + contentAuditValues.getApproverAuditValues().get(i).getRemarks());
                    reject.setVisibility(View.VISIBLE);
                    reject_x.setVisibility(View.VISIBLE);
                    break;
                }
            }
            // With no rejection, the display depends on how many approvers have records for this
            // step.
            if (!ff) {
                if (auditItemAdapter != null) {
                    if (contentAuditValues.getApproverAuditValues().size() > 1) {//多人审批
                        reject.setVisibility(View.GONE);
                        reject_x.setVisibility(View.GONE);
                        jieguo_ll.setVisibility(View.GONE);
                        list_jieguo.setVisibility(View.VISIBLE);

                        // For two or more approvers, the nested list shows each one, and the name
                        // badge is blanked and given the multi-approver background.
                        auditItemAdapter.setAuditValues(contentAuditValues.getApproverAuditValues());
                        caName.setText("");
                        caName.setBackgroundResource(R.drawable.shenpi_duoren);
                    } else if (contentAuditValues.getApproverAuditValues().size() == 1) {//单人审批
                        reject.setVisibility(View.GONE);
                        reject_x.setVisibility(View.GONE);
                        list_jieguo.setVisibility(View.GONE);
                        jieguo_ll.setVisibility(View.VISIBLE);
                        // An approved record shows a green name and the record's date, and a
                        // waiting record shows "等待" plus the name plus "处理".
                        if (contentAuditValues.getApproverAuditValues().get(0).getAuditStatus().equals("Audited")) {//通过
                            Drawable drawable = activity.getResources().getDrawable(R.drawable.htsp_ty);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            jieguo.setCompoundDrawables(drawable, null, null, null);
                            jieguo.setText(contentAuditValues.getApproverAuditValues().get(0).getName());
                            jieguo.setTextColor(Color.parseColor("#53DA4A"));

                            caName.setText(contentAuditValues.getApproverAuditValues().get(0).getName());
                            time.setText(TimeUtil.getInstance().getDateToStringNoHM(contentAuditValues.getApproverAuditValues().get(0).getCreateTime()));
                        } else if (contentAuditValues.getApproverAuditValues().get(0).getAuditStatus().equals("InAudit")) {//等待审批
                            Drawable drawable = activity.getResources().getDrawable(R.drawable.htsp_ddcl);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            jieguo.setCompoundDrawables(drawable, null, null, null);
                            jieguo.setText("等待" + contentAuditValues.getApproverAuditValues().get(0).getName() + "处理");
                            caName.setText(contentAuditValues.getApproverAuditValues().get(0).getName());
                        }
                    } else {//无审批记录，按步骤id查找审核人
                        jieguo_ll.setVisibility(View.VISIBLE);
                        list_jieguo.setVisibility(View.GONE);
                        reject.setVisibility(View.GONE);
                        lcjs.setVisibility(View.GONE);
                        reject_x.setVisibility(View.GONE);
                        // With no records, the step's expected approvers come from staffMap under
                        // the step id as a string; for example, id 12 looks up "12".
                        ArrayList<ApproverAudits> auditses = staffMap.get(contentAuditValues.getId() + "");
                        if ((auditses != null) && (auditses.size() > 0)) {
                            String name = "";
                            // Names are joined by commas with no trailing comma: A, B and C give
                            // "A,B,C", shown as "等待A,B,C审核", while the badge shows only the first
                            // name, A.
                            for (int j = 0; j < auditses.size(); j++) {
                                if (j == auditses.size() - 1) {
                                    name = name + auditses.get(j).getName();
                                } else {
                                    name = name + auditses.get(j).getName() + ",";
                                }
                            }
                            jieguo.setText("等待" + name + "审核");
                            caName.setText(auditses.get(0).getName());
                        } else {
                            caName.setText("等待");
                            jieguo.setText("等待审核");
                        }


                    }
                }
            }
        }
    }

}
