package com.example.lovec.vintners.entity.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.control_library.Iamgshape.widget.CircleImageView;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.newlist.Childen;
import com.example.lovec.vintners.ui.ActivityNewsSpecialExpert_;

/**
 * The type News special expert.
 */
public class NewsSpecialExpert extends RecyclerView.ViewHolder {
    /**
     * The Items views.
     */
    View itemViews;
    /**
     * The Head.
     */
    CircleImageView head;
    /**
     * The Name.
     */
    TextView name, /**
     * The Introduce.
     */
    introduce;

    /**
     * Instantiates a new News special expert.
     *
     * @param itemView the item view
     */
    public NewsSpecialExpert(final View itemView) {
        super(itemView);
        itemViews = itemView;
        head = (CircleImageView) itemView.findViewById(R.id.special_expert_head);
        name = (TextView) itemView.findViewById(R.id.special_expert_name);
        introduce = (TextView) itemView.findViewById(R.id.special_expert_introduce);

    }

    /**
     * Init data.
     *
     * @param childen the childen
     * @param context the context
     */
    public void initData(final Childen childen, final Context context) {
        // The picture from childen.getUrl() loads into the circular head view.
        MyApplication.setGlide(context, childen.getUrl(), head);
        name.setText(childen.getCatname());
        introduce.setText(childen.getDescription());
        // The whole Childen object goes to the expert screen, not just an id. Each rebind replaces
        // the listener.
        itemViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNewsSpecialExpert_.intent(context).childen(childen).start();
            }
        });
    }
}
