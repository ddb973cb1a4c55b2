/*
 * Lists OA menu items as a multi-select list of titles, each with a selected or unselected mark.
 * Each tap flips one item's select flag and redraws. setContent copies the given items into the
 * adapter's own list, so adding to or removing from the caller's list later does not change the
 * rows. The item objects are shared, though, and getContent returns the internal list with the
 * current flags.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.oa.OAMenuItem;

import java.util.ArrayList;

public class AddOAQuickMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    ArrayList<OAMenuItem> content = new ArrayList<>();
    Activity activity;

    public AddOAQuickMenuAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<OAMenuItem> getContent() {
        return content;
    }

    public void setContent(ArrayList<OAMenuItem> content) {
        // Clearing before addAll makes the new items replace the old ones instead of being
        // appended.
        this.content.clear();
        this.content.addAll(content);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddOAQuickMenuAdapter.AddOAQuickMenuItem(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_oaquick_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddOAQuickMenuItem item = (AddOAQuickMenuItem) holder;
        item.initData(content.get(position), position);
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    class AddOAQuickMenuItem extends RecyclerView.ViewHolder {
        RippleView items;
        ImageView menu_img;
        ImageView menu_select;
        TextView menu_title;

        public AddOAQuickMenuItem(View itemView) {
            super(itemView);
            items = (RippleView) itemView;
            menu_img = (ImageView) itemView.findViewById(R.id.menu_img);
            menu_select = (ImageView) itemView.findViewById(R.id.menu_select);
            menu_title = (TextView) itemView.findViewById(R.id.menu_title);
            // The menu icon is hidden once here, and binding never shows it again.
            menu_img.setVisibility(View.GONE);
        }

        public void initData(OAMenuItem oaMenuItem, final int position) {
            // Drawable yxsk_xz marks a selected item and yxsk_wxz an unselected one. Both branches
            // are needed because holders are reused.
            if (oaMenuItem.getSelect()) {
                menu_select.setImageResource(R.drawable.yxsk_xz);
            } else {
                menu_select.setImageResource(R.drawable.yxsk_wxz);
            }
            menu_title.setText(oaMenuItem.getName());
            items.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    refresh(position);
                }
            });
        }
    }

    /**
     * Toggles one item and leaves the others' flags as they are. position must be a valid index,
     * as it is when it comes from a bound row.
     */
    public void refresh(int position) {
        if (content.get(position).getSelect()) {
            content.get(position).setSelect(false);
        } else {
            content.get(position).setSelect(true);
        }
        notifyDataSetChanged();
    }
}
