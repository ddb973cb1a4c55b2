/*
 * Shows contract approval flow instances in a RecyclerView and picks one of two row layouts from
 * the type string given to the constructor. With type "cc", rows also show an audit status icon
 * and label; any other type shows a plain row. The adapter owns its list: setArrayList and clear
 * replace or empty it and then ask the view to redraw. When a row's ripple finishes, it opens
 * ContractAuditActivity for a result with request code 101, passing the instance uuid, the type
 * and the audit status.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bridetia.singlehelper.GlideHelper;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.utils.TimeUtil;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.data_library.flowInstance.FlowInstanceContent;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;
import com.example.jswcrm.ui.ContractAuditActivity;

import java.util.ArrayList;

/**
 * 待审批合同
 */
public class WaitingApprovalContractAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getArrayList hands out this same instance, so the rows do not change after edits made
     * through it until a notify call is made.
     */
    ArrayList<FlowInstanceContent> arrayList = new ArrayList<>();
    Activity activity;
    /**
     * type is tested in both onCreateViewHolder and onBindViewHolder to choose the layout and
     * holder class, and it is also forwarded to the audit screen as the "type" extra.
     */
    String type;
    String style;

    public WaitingApprovalContractAdapter(Activity activity , String type , String style){
        this.activity = activity;
        this.type = type;
        this.style = style;
    }


    public ArrayList<FlowInstanceContent> getArrayList() {
        return arrayList;
    }

    /**
     * The entries are copied into the adapter's own list rather than keeping the caller's
     * reference, so later changes to the caller's list do not reach the rows.
     */
    public void setArrayList(ArrayList<FlowInstanceContent> arrayList) {
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }

    public void clear(){
        arrayList.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row in one adapter uses the same layout, and the cast in
        // onBindViewHolder matches because it tests type the same way.
        return type.equals("cc") ? new AuditedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_audited_item, parent, false)) :
                new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.waiting_approval_contract_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (type.equals("cc")) {
            AuditedViewHolder myViewHolder = (AuditedViewHolder) holder;
            myViewHolder.initData(arrayList.get(position), position);
        } else {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.initData(arrayList.get(position), position);
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Holder for the "cc" layout; the row's root view itself is cast to RippleView, so that
     * layout's root must be one.
     */
    class AuditedViewHolder extends RecyclerView.ViewHolder {

        RippleView item;
        RoundImageView wac_headImg;
        TextView wac_person, wac_date, wac_title, wrap_status;
        ImageView wrap_img;

        public AuditedViewHolder(View itemView) {
            super(itemView);
            item = (RippleView) itemView;
            wac_headImg = (RoundImageView) itemView.findViewById(R.id.wac_headImg);
            wac_person = (TextView) itemView.findViewById(R.id.wac_person);
            wac_date = (TextView) itemView.findViewById(R.id.wac_date);
            wac_title = (TextView) itemView.findViewById(R.id.wac_title);
            wrap_img = (ImageView) itemView.findViewById(R.id.wrap_img);
            wrap_status = (TextView) itemView.findViewById(R.id.wrap_status);
        }

        /**
         * Only the values "InAudit", "Audited" and "Reject" set the icon and label; for any other
         * value a recycled holder keeps the icon and label of the item it showed before.
         */
        public void initData(final FlowInstanceContent content, final int position) {
            // 审批中、InAudit、审批已结束Audited、已驳回
            if (content.getAuditStatus().equals("InAudit")) {
                wrap_img.setImageResource(R.drawable.xx_spz);
                wrap_status.setText("审批中");
            } else if (content.getAuditStatus().equals("Audited")) {
                wrap_img.setImageResource(R.drawable.xx_end);
                wrap_status.setText("已结束");
            } else if (content.getAuditStatus().equals("Reject")) {
                wrap_img.setImageResource(R.drawable.xx_ybh);
                wrap_status.setText("已驳回");
            }

            Authority authority = AuthorityBean.getInstance().getAuthority();
            // The avatar path is built from the logged-in employee's company uuid and the row's
            // staff id, e.g. company "c1" and staff "s9" give a path ending in "/c1/face/s9.png".
            String url = "http://media-store.example/" + authority.getContent().getEmployee().getCompany_uuid()
                    + "/face/" + content.getStaff() + ".png";
            MyApplication.setGlide(activity, url, wac_headImg);
            wac_person.setText(content.getName());
            wac_title.setText(content.getTitle());

            // With a null createTime the date text is not touched, so a recycled row keeps the
            // date of its previous item.
            if (content.getCreateTime() != null) {
                wac_date.setText(TimeUtil.getInstance().getDateToStringNoHM(content.getCreateTime()));
            }

            // The listener captures this bind's content and is replaced on every bind, so a reused
            // holder opens the item it shows now.
            item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    Intent intent = new Intent(activity, ContractAuditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("fiuuid", content.getUuid());
                    bundle.putString("type" , type);
                    bundle.putString("status", content.getAuditStatus());
                    intent.putExtras(bundle);
                    // 101 is the request code that the hosting activity sees in onActivityResult
                    // when the audit screen returns.
                    activity.startActivityForResult(intent, 101);
                }
            });
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RippleView item;
        RoundImageView wac_headImg;
        TextView wac_person, wac_date, wac_title, wac_state;

        public MyViewHolder(View itemView) {
            super(itemView);
            item = (RippleView) itemView;
            wac_headImg = (RoundImageView) itemView.findViewById(R.id.wac_headImg);
            wac_person = (TextView) itemView.findViewById(R.id.wac_person);
            wac_date = (TextView) itemView.findViewById(R.id.wac_date);
            wac_title = (TextView) itemView.findViewById(R.id.wac_title);
            wac_state = (TextView) itemView.findViewById(R.id.wac_state);
        }

        public void initData(final FlowInstanceContent content, final int position) {
            Authority authority = AuthorityBean.getInstance().getAuthority();

            // Unlike the "cc" row, the avatar here is bound from the company uuid alone, so it
            // does not vary with the row's staff.
            GlideHelper.getInstance().bindIconCircle(wac_headImg,authority.getContent().getEmployee().getCompany_uuid());
            wac_person.setText(content.getName());
            wac_title.setText(content.getTitle());
            if (content.getCreateTime() != null) {
                wac_date.setText(TimeUtil.getInstance().getDateToStringNoHM(content.getCreateTime()));
            }

            item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    // The extras and request code match the "cc" row, so the audit screen tells
                    // the two lists apart only through the "type" extra.
                    Intent intent = new Intent(activity, ContractAuditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("fiuuid", content.getUuid());
                    bundle.putString("type" , type);
                    bundle.putString("status", content.getAuditStatus());
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 101);
                }
            });
        }
    }
}
