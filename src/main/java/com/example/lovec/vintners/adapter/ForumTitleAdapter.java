package com.example.lovec.vintners.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.forum.ForumMenuTypes;
import com.example.lovec.vintners.ui.ActivityForumClassificationList_;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal row of forum sections at the top of the forum screen: each shows the section's
 * picture and name and opens that section's thread list.
 */
public class ForumTitleAdapter extends RecyclerView.Adapter<ForumTitleAdapter.MyViewHolder> {
    private List<ForumMenuTypes> list = new ArrayList<>();

    public ForumTitleAdapter(List<ForumMenuTypes> list) {
        this.list.addAll(list);
    }

    /**
     * Shows the given sections instead of the current ones.
     */
    public void replace(List<ForumMenuTypes> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.forum_title_itme, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ForumMenuTypes type = list.get(position);
        holder.tv_name.setText(type.getName());
        if (type.getPic() != null && type.getPic().length() > 0) {
            MyApplication.setGlide(holder.itemView.getContext(), type.getPic(), holder.iv_pic);
        } else {
            Glide.with(holder.iv_pic).clear(holder.iv_pic);
            holder.iv_pic.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityForumClassificationList_.intent(v.getContext())
                        .fid(String.valueOf(type.getFid()))
                        .title(type.getName())
                        .start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_pic = (ImageView) itemView.findViewById(R.id.forum_title_itme_img);
            tv_name = (TextView) itemView.findViewById(R.id.forum_title_itme_name);
        }
    }
}
