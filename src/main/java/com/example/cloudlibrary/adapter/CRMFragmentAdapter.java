/*
 * Lists sales people with a sales amount and an order figure, and opens EmployeeCRMActivity for
 * the tapped person, passing that person's CRMContentSales under the key sales. The row count and
 * binding both come from salesArrayList only. Both setters store the caller's list object and
 * redraw every row.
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

import com.andexert.library.RippleView;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.crm.CRMContentSales;
import com.example.cloudlibrary.json.crm.SubordinateContent;
import com.example.cloudlibrary.ui.EmployeeCRMActivity;

import java.util.ArrayList;

public class CRMFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    ArrayList<CRMContentSales> salesArrayList = new ArrayList<CRMContentSales>();
    ArrayList<SubordinateContent> subordinateContents = new ArrayList<SubordinateContent>();
    Activity activity;

    public CRMFragmentAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<CRMContentSales> getSalesArrayList() {
        return salesArrayList;
    }

    public void setSalesArrayList(ArrayList<CRMContentSales> salesArrayList) {
        this.salesArrayList = salesArrayList;
        notifyDataSetChanged();
    }

    public void setSubordinateContents(ArrayList<SubordinateContent> subordinateContents) {
        this.subordinateContents = subordinateContents;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        return new CRMFragmentAdapter.MyViewHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.frgament_crm_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder1 myViewHolder = (MyViewHolder1) holder;
        myViewHolder.initData(salesArrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return salesArrayList.size();
    }

    public class MyViewHolder1 extends RecyclerView.ViewHolder {
        RippleView item;
        TextView crm_item_name, crm_item_target, crm_item_order;

        public MyViewHolder1(View itemView) {
            super(itemView);
            item = (RippleView) itemView;
            crm_item_name = (TextView) itemView.findViewById(R.id.crm_item_name);
            crm_item_target = (TextView) itemView.findViewById(R.id.crm_item_target);
            crm_item_order = (TextView) itemView.findViewById(R.id.crm_item_order);
        }

        public void initData(final CRMContentSales crmContentSales, int position) {
            crm_item_name.setText(crmContentSales.getName());
            // The ternary mixes int 0 with a double, so both sides become double. A null amount
            // shows as 0.0元, and an amount of 1500 shows as 1500.0元. getSale() itself must return
            // an object for this line to work.
            crm_item_target.setText(String.valueOf(crmContentSales.getSale().getAmount() == null
                    ? 0:crmContentSales.getSale().getAmount().doubleValue()) + "元");
            crm_item_order.setText(String.valueOf(crmContentSales.getOrder()));
            // The listener is replaced on every bind and captures the final crmContentSales, so a
            // reused holder opens the person it currently shows.
            item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    Intent intent = new Intent(activity, EmployeeCRMActivity.class);
                    Bundle bundle = new Bundle();
                    // Intent extras are parceled, so EmployeeCRMActivity receives a serialized
                    // copy under the key sales. Changes made there do not reach this list.
                    bundle.putSerializable("sales", crmContentSales);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            });

        }
    }

}
