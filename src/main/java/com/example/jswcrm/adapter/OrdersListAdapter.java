/*
 * Lists orders in one of two layouts, chosen by the type passed at construction: type "2" shows
 * submitted items with an audit-status icon and label, and type "1" shows contract rows. For
 * contract rows, sbType then decides whether the seller or the buyer is named. setArrayList
 * appends, so pages of results pile up until clear is called. Tapping a row waits for the ripple
 * to finish, then opens the audit screen for a result or opens the order details screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.utils.TimeUtil;
import com.example.jswcrm.R;
import com.example.jswcrm.json.orders.OrdersContent;
import com.example.jswcrm.ui.ContractAuditActivity;
import com.example.jswcrm.ui.OrdersDetailsActivity;

import java.util.ArrayList;

public class OrdersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Grows with each setArrayList call; only clear empties it.
     */
    ArrayList<OrdersContent> arrayList = new ArrayList<>();
    Activity activity;
    String sbType;
    String type;

    public OrdersListAdapter(Activity activity, String type, String sbType) {
        this.activity = activity;
        this.type = type;
        this.sbType = sbType;
    }

    public ArrayList<OrdersContent> getArrayList() {
        return arrayList;
    }

    /**
     * Appends the batch instead of replacing it, e.g. two calls with 10 orders each leave 20 rows.
     */
    public void setArrayList(ArrayList<OrdersContent> arrayList) {
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }

    public void clear() {
        arrayList.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is fixed by type for the whole adapter rather than per item, so viewType is
        // not consulted, and onBindViewHolder casts using the same type test.
        if ("2".equals(type)) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_submitted_item, parent, false));
        } else if ("1".equals(type)) {
            return new MyViewHolders(LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_list_item, parent, false));
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if ("2".equals(type)) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.initData(arrayList.get(position), position);
        } else if ("1".equals(type)) {
            MyViewHolders myViewHolder = (MyViewHolders) holder;
            myViewHolder.initData(arrayList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RippleView item;
        ImageView my_submitted_img;
        TextView my_submitted_title;
        TextView my_submitted_content;
        TextView my_submitted_date;
        LinearLayout my_submitted_ll;
        TextView my_submitted_status, order_status;
        LinearLayout status_ll;

        public MyViewHolder(View itemView) {
            super(itemView);
            item = (RippleView) itemView;
            my_submitted_img = itemView.findViewById(R.id.my_submitted_img);
            my_submitted_title = itemView.findViewById(R.id.my_submitted_title);
            my_submitted_content = itemView.findViewById(R.id.my_submitted_content);
            my_submitted_date = itemView.findViewById(R.id.my_submitted_date);
            my_submitted_ll = itemView.findViewById(R.id.my_submitted_ll);
            my_submitted_status = itemView.findViewById(R.id.my_submitted_status);
            order_status = itemView.findViewById(R.id.order_status);
            status_ll = itemView.findViewById(R.id.status_ll);
        }

        /**
         * order_status is made visible on every bind. The title, an order-code line and the
         * last-modified date formatted by TimeUtil fill the text fields.
         */
        public void initData(OrdersContent content, int position) {
            order_status.setVisibility(View.VISIBLE);
            my_submitted_title.setText(content.getTitle());
            my_submitted_content.setText("订单编号:" + content.getOrderCode());
            my_submitted_date.setText(TimeUtil.getInstance().getDateToString(content.getLastModifiedDate()));
            // Three audit states map to an icon and a label: InAudit, Audited and Reject. For any
            // other status neither is set here, so the row shows whatever the layout or a previous
            // binding left.
            if (content.getAuditStatus().equals("InAudit")) {
                my_submitted_img.setImageResource(R.drawable.xx_spz);
                my_submitted_status.setText("审批中");
            } else if (content.getAuditStatus().equals("Audited")) {
                my_submitted_img.setImageResource(R.drawable.xx_end);
                my_submitted_status.setText("已结束");
            } else if (content.getAuditStatus().equals("Reject")) {
                my_submitted_img.setImageResource(R.drawable.xx_ybh);
                my_submitted_status.setText("已驳回");
            }

            // Wired to the ripple's completion callback, so the screen opens after the touch
            // animation ends rather than on the raw click.
            item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    Intent intent = new Intent(activity, ContractAuditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("fiuuid", content.getUuid());
                    // The audit status is passed under both the "type" key and the "status" key.
                    bundle.putString("type", content.getAuditStatus());
                    bundle.putString("status", content.getAuditStatus());
                    intent.putExtras(bundle);
                    // Started for a result with request code 101, so the hosting activity can
                    // react when the audit screen returns.
                    activity.startActivityForResult(intent, 101);
                }
            });
        }
    }

    class MyViewHolders extends RecyclerView.ViewHolder {

        RippleView item;
        TextView contract_name;
        TextView contract_client;
        TextView contract_time;
        TextView contract_clients;

        public MyViewHolders(View itemView) {
            super(itemView);
            item = (RippleView) itemView;
            contract_name = itemView.findViewById(R.id.contract_name);
            contract_client = itemView.findViewById(R.id.contract_client);
            contract_time = itemView.findViewById(R.id.contract_time);
            contract_clients = itemView.findViewById(R.id.contract_clients);
        }

        /**
         * Uses the adapter's sbType: "3" names the seller and "4" names the buyer; for any other
         * value this method does not set contract_client.
         */
        public void initData(OrdersContent content, int position) {
            contract_name.setText(content.getTitle());
            if(sbType.equals("3")){
                contract_client.setText("卖家：" + content.getSellerName());
            }else if(sbType.equals("4")){
                contract_client.setText("买家：" + content.getBuyerName());
            }
            // The date shown after the deadline label comes from getLastModifiedDate.
            contract_time.setText("截止日期：" + TimeUtil.getInstance().getDateToString(content.getLastModifiedDate()));
            item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    Intent intent = new Intent(activity, OrdersDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // Only the order's uuid is passed, under the key "cid".
                    bundle.putString("cid", content.getUuid());
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            });
        }
    }
}
