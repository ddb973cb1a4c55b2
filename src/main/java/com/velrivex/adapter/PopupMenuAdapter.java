/*
 * Renders popup menu entries from a list of MyMenuItem, each with an optional text colour and
 * border. Clicking an entry's text reports its position to a
 * CircleFragment.OnMenuItemClickListener if one is set; setData swaps the list and redraws.
 */
package com.velrivex.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivex.activity.CircleFragment;
import com.example.base_library.MyMenuItem;
import com.example.lovec.vintners.R;

import java.util.List;

public class PopupMenuAdapter extends RecyclerView.Adapter {
    private List<MyMenuItem> menuItemList;
    public PopupMenuAdapter(List<MyMenuItem> menuItems) {
        this.menuItemList = menuItems;
    }

    /**
     * Unlike the constructor, this notifies the view so the new items appear at once.
     */
    public void setData(List<MyMenuItem> data) {
        this.menuItemList = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TRMViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TRMViewHolder holder1 = (TRMViewHolder) holder;
        MyMenuItem menuItem = menuItemList.get(position);
        // The colour must be a string Color.parseColor accepts, such as #333333, or it throws
        // IllegalArgumentException; an empty colour leaves the view's current colour in place.
        if (!TextUtils.isEmpty(menuItem.getColor())) {

            holder1.text.setTextColor(Color.parseColor(menuItem.getColor()));
        }
        // getFrame is a Boolean, so null counts as no border.
        if (menuItem.getFrame() != null && menuItem.getFrame()) {
            //设置边框
            holder1.ll_frame.setVisibility(View.VISIBLE);
        } else {
            holder1.ll_frame.setVisibility(View.GONE);
        }
        holder1.text.setText(menuItem.getText());
        // The position is read at bind time and used later by the click listener.
        final int pos = holder.getAdapterPosition();
        holder1.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onMenuItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return menuItemList == null ? 0 : menuItemList.size();
    }
    CircleFragment.OnMenuItemClickListener onMenuItemClickListener;

    public void setOnMenuItemClickListener(CircleFragment.OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public static class TRMViewHolder extends RecyclerView.ViewHolder{
        ViewGroup container;
        TextView text;
        LinearLayout ll_frame;

        TRMViewHolder(View itemView) {
            super(itemView);
            container = (ViewGroup) itemView;
            // Clicks are attached to this text view, not to the whole row.
            text = (TextView) itemView.findViewById(com.example.brirerix.R.id.trm_menu_item_text);
            ll_frame = (LinearLayout) itemView.findViewById(R.id.ll_frame);
        }
    }
}
