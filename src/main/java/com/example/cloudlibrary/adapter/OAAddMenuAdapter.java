/*
 * Adapter for OA menu entries that inflates oa_add_menu_item rows held in OAAddMenuHolder, with
 * the row count taken from its content list.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.oa.OAMenuItem;
import com.example.cloudlibrary.viewHolder.OAAddMenuHolder;

import java.util.ArrayList;

public class OAAddMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<OAMenuItem> content = new ArrayList<>();
    Activity activity;
    public OAAddMenuAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OAAddMenuHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_add_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OAAddMenuHolder holder1 = (OAAddMenuHolder) holder;
    }



    @Override
    public int getItemCount() {
        // The count follows the size of content, so an empty list shows no rows.
        return content.size();
    }
}
