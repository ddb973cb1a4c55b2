/*
 * Holds the views of one row in a comment history list, found once by id in the constructor.
 * Nothing is bound here. Every field is public so the code using the holder can set the date,
 * image, product and shop names, and rating, and attach listeners to the delete text and the more
 * icon.
 */
package com.example.lovec.vintners.entity.offer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.view.RatingBarView;

public class CommentHistoryViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_date;
    public ImageView iv_pimg;
    public TextView tv_title;
    public TextView tv_shopName;
    public RatingBarView rv_rating;
    public LinearLayout layout;
    public TextView tv_delete;
    public ImageView im_more;

    public CommentHistoryViewHolder(View itemView) {
        super(itemView);
        tv_date = (TextView) itemView.findViewById(R.id.comment_history_date);
        iv_pimg = (ImageView) itemView.findViewById(R.id.comment_history_img);
        tv_title = (TextView) itemView.findViewById(R.id.comment_history_product_name);
        tv_shopName = (TextView) itemView.findViewById(R.id.comment_history_shop_name);
        rv_rating = (RatingBarView) itemView.findViewById(R.id.comment_history_rating);
        layout = (LinearLayout) itemView.findViewById(R.id.comment_history_ll);
        tv_delete = (TextView) itemView.findViewById(R.id.comment_history_delete);
        im_more = (ImageView) itemView.findViewById(R.id.comment_history_more);
    }
}
