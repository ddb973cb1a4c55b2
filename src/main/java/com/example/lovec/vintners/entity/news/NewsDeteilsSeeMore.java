package com.example.lovec.vintners.entity.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.lovec.vintners.ui.ActivityNewsComment_;

/**
 * The type News deteils see more.
 */
public class NewsDeteilsSeeMore extends RecyclerView.ViewHolder {
    /**
     * The Text view.
     */
    TextView textView;

    /**
     * Instantiates a new News deteils see more.
     *
     * @param itemView the item view
     */
    public NewsDeteilsSeeMore(final View itemView) {
        super(itemView);
        // The item view itself must be a TextView. The cast throws for any other root.
        textView = (TextView) itemView;
    }

    /**
     * Init data.
     *
     * @param title   the title
     * @param context the context
     * @param id      the id
     */
    public void initData(String title, final Context context, final String id){
        textView.setText(title);
        // Each rebind replaces the previous listener, so a click always opens the comments for the
        // id last passed in.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNewsComment_.intent(context).id(id).start();
            }
        });
    }
}
