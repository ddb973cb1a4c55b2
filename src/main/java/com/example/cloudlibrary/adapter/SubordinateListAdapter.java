/*
 * Lists subordinates, each row showing a name and a face image, and turns a tap into a result for
 * the hosting activity. The tapped staff uuid is placed in an Intent under "staff_uuid", set with
 * result code 100, and the activity then finishes. Data enters only through
 * setSubordinateContents, which swaps the list reference and redraws every row. The post text view
 * is hidden on every bind.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.crm.SubordinateContent;
import com.example.jswcrm.MyApplication;

import java.util.ArrayList;

public class SubordinateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Starts empty, so getItemCount is 0 before any data arrives. It must never become null,
     * because getItemCount calls size() on it without a check. The setter keeps the caller's list
     * object, so later changes by the caller show up only on the next redraw.
     */
    ArrayList<SubordinateContent> subordinateContents = new ArrayList<>();
    Activity activity;

    public SubordinateListAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<SubordinateContent> getSubordinateContents() {
        return subordinateContents;
    }

    /**
     * Replaces the list and issues a full notifyDataSetChanged. No item-level animations or diffs
     * are used.
     */
    public void setSubordinateContents(ArrayList<SubordinateContent> subordinateContents) {
        this.subordinateContents = subordinateContents;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubordinateList(LayoutInflater.from(parent.getContext()).inflate(R.layout.subordinate_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubordinateList subordinateList = (SubordinateList) holder;
        // The cast holds because onCreateViewHolder only ever creates SubordinateList holders.
        subordinateList.initData(subordinateContents.get(position));
    }

    @Override
    public int getItemCount() {
        return subordinateContents.size();
    }

    class SubordinateList extends RecyclerView.ViewHolder{
        View view;
        TextView subordinate_name;
        TextView subordinate_post;
        ImageView subordinate_img;
        public SubordinateList(View itemView) {
            super(itemView);
            view = itemView;
            subordinate_name = (TextView) itemView.findViewById(R.id.subordinate_name);
            subordinate_post = (TextView) itemView.findViewById(R.id.subordinate_post);
            subordinate_img = (ImageView) itemView.findViewById(R.id.subordinate_img);
        }

        public void initData(final SubordinateContent content){
            // Built the same way as in the staff adapter: company uuid, "/face/", staff uuid and
            // ".png".
            String subordinateImg = "http://images.example/"+content.getCompany_uuid()+"/face/"+content.getStaff_uuid()+".png";
            // The mipmap resource is passed along with the URL and target view to the
            // application's loader helper.
            MyApplication.setGetNoCache(activity,subordinateImg,subordinate_img,R.mipmap.morenhead);
            subordinate_name.setText(content.getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("staff_uuid",content.getStaff_uuid());
                    i.putExtras(bundle);
                    // Result code 100 together with the "staff_uuid" extra is what the activity
                    // that started this screen receives. finish() closes this screen right after
                    // the tap.
                    activity.setResult(100,i);
                    activity.finish();
                }
            });
            // Hidden on every bind, so the post text never shows even though the view exists in
            // the layout.
            subordinate_post.setVisibility(View.GONE);
        }
    }
}
