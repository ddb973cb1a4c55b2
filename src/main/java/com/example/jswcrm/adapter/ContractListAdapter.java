/*
 * Shows a page-by-page list of contracts, each with title, client company and end date. A tap on a
 * row opens the contract's details screen. setArrayList adds a batch to the end of the list, and
 * clean() empties it. A caller that wants to replace the contents must call clean first.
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
import com.example.base_library.utils.TimeUtil;
import com.example.jswcrm.R;
import com.example.jswcrm.json.contract.ContractContentContent;
import com.example.jswcrm.ui.ContractDetailsActivity;

import java.util.ArrayList;

public class ContractListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    public ContractListAdapter(Activity activity){this.activity = activity;}

    ArrayList<ContractContentContent> arrayList = new ArrayList<ContractContentContent>();

    public ArrayList<ContractContentContent> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<ContractContentContent> arrayList) {
        // Appends instead of replacing, so each loaded page adds to what is already shown. The
        // argument must be non-null for addAll.
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place. This keeps the list object that getArrayList handed out.
     */
    public void clean(){
        arrayList.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder)holder;
        viewHolder.initData(arrayList.get(position),position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }



    class MyViewHolder extends RecyclerView.ViewHolder {

        RippleView item;
        TextView contract_name;
        TextView contract_client;
        TextView contract_time;


        public MyViewHolder(View itemView) {
            super(itemView);

            item = (RippleView)itemView;
            contract_name = (TextView)itemView.findViewById(R.id.contract_name);
            contract_client = (TextView)itemView.findViewById(R.id.contract_client);
            contract_time = (TextView)itemView.findViewById(R.id.contract_time);

        }

        public void initData(final ContractContentContent content,int position){

            contract_name.setText(content.getTitle());
            contract_client.setText("客户："+content.getPartyBCompanyName());
            // The end time goes through TimeUtil's shared instance to become a date string after a
            // fixed label.
            contract_time.setText("截止日期："+ TimeUtil.getInstance().getDateToString(content.getEndTime()));
            // The listener is set again on every bind, so a recycled row opens the contract bound
            // to it now. It fires when the ripple animation finishes, not on the first touch.
            item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    Intent intent =new Intent(activity, ContractDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // Only the contract's uuid is passed, under the key "cid". The details screen
                    // reads it from the extras.
                    bundle.putString("cid",content.getUuid());
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            });

        }

    }
}
