/*
 * Shows modules as tappable labels whose checked flag is toggled on tap and drawn as a highlighted
 * or plain label. Selection state lives in the module objects themselves: a tap calls
 * selectmodules, which flips the flag and redraws every row, and initData then picks the
 * background and text colour from that flag. The module whose name is tested in the click handler
 * cannot be toggled from the list.
 */
package com.example.jswcrm.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jswcrm.R;
import com.example.jswcrm.json.modules.CRMModulesContent;

import java.util.ArrayList;

public class CreateEnterpriseSuccessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The checked flag on each entry is the selection itself; toggles write into these objects, so
     * a caller holding this list through getModulesContents sees the current choices.
     */
    ArrayList<CRMModulesContent> modulesContents=new ArrayList<>();
    public ArrayList<CRMModulesContent> getModulesContents() {
        return modulesContents;
    }

    /**
     * Stores the passed list object itself, not a copy, and redraws all rows.
     */
    public void setModulesContents(ArrayList<CRMModulesContent> modulesContents) {
        this.modulesContents = modulesContents;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.create_enterprise_success_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder= (MyViewHolder) holder;
        myViewHolder.initData(modulesContents.get(position),position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView modules_name;
        public MyViewHolder(View itemView) {
            super(itemView);
            modules_name=itemView.findViewById(R.id.modules_name);
        }

        /**
         * The click listener is rebuilt on every bind and captures this bind's position; it stays
         * in step with the data because every toggle redraws all rows.
         */
        public void initData(CRMModulesContent modules,final int position){
            modules_name.setText(modules.getName());
            modules_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 酒商云模块不可切换选中状态
                    if(!modules.getName().equals("酒商云")){
                        selectmodules(position);
                    }
                }
            });
            // Both branches set the background and the text colour, so a recycled row never keeps
            // the previous module's look.
            if(modules.isChecked()){
                modules_name.setBackgroundResource(R.drawable.enterprise_success_check);
                modules_name.setTextColor(Color.parseColor("#3C95F1"));
            }else {
                modules_name.setBackgroundResource(R.drawable.enterprise_success);
                modules_name.setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    /**
     * Flips the checked flag of the entry at this position, then rebinds every row rather than
     * only the changed one.
     */
    public void selectmodules(int position){
        if(modulesContents.get(position).isChecked()){
            modulesContents.get(position).setChecked(false);
        }else {
            modulesContents.get(position).setChecked(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modulesContents.size();
    }
}
