/*
 * Lists CRM modules with a check mark that the user toggles by tapping a row. Each bind sets the
 * name and shows or hides the check icon from the item's checked flag. It then attaches a
 * ripple-complete listener that calls refreshStatus with the row's position. refreshStatus flips
 * that item's flag in the shared contents list and redraws the whole list, so getContents returns
 * the list with the user's choices applied.
 */
package com.example.jswcrm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.jswcrm.R;
import com.example.jswcrm.json.modules.CRMModulesContent;

import java.util.ArrayList;

/**
 * 本类的功能：CRM设置
 */

public class CRMFunctionSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<CRMModulesContent> contents = new ArrayList<>();

    public ArrayList<CRMModulesContent> getContents() {
        return contents;
    }

    public void setContents(ArrayList<CRMModulesContent> contents) {
        this.contents = contents;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.crm_function_settings_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.initData(contents.get(position), position);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView crm_function_settings_name;
        ImageView crm_function_settings_select;
        RippleView item;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The inflated root is itself the RippleView, so it is cast directly rather than
            // looked up by id.
            item = (RippleView) itemView;
            crm_function_settings_name = (TextView) itemView.findViewById(R.id.crm_function_settings_name);
            crm_function_settings_select = (ImageView) itemView.findViewById(R.id.crm_function_settings_select);

        }

        /**
         * Both visibility branches are set on every bind, so a recycled holder never shows a stale
         * check mark.
         */
        public void initData(CRMModulesContent content, final int position) {
            crm_function_settings_name.setText(content.getName());
            if (content.isChecked()) {
                crm_function_settings_select.setVisibility(View.VISIBLE);
            } else {
                crm_function_settings_select.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind and captures this bind's position, so a
            // recycled holder toggles the item it now shows.
            item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    refreshStatus(position);
                }
            });
        }
    }

    /**
     * Toggles the checked flag of the item at position by changing that item object in place. A
     * position outside 0..size-1 matches no index, and nothing changes. Example: item 2 that is
     * checked becomes unchecked, and after the redraw its check icon is hidden.
     */
    public void refreshStatus(int position) {
        for (int j = 0; j < contents.size(); j++) {
            if (position == j) {
                CRMModulesContent content = new CRMModulesContent();
                content = contents.get(position);
                if (contents.get(position).isChecked()) {
                    content.setChecked(false);
                } else {
                    content.setChecked(true);
                }
                contents.set(position, content);
                notifyDataSetChanged();
            }
        }
    }
}
