package com.example.lovec.vintners.entity.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.lovec.vintners.R;

/**
 * The type News dateils title.
 */
public class NewsDateilsTitle extends RecyclerView.ViewHolder {
    /**
     * The Text view.
     */
    TextView textView;

    /**
     * Instantiates a new News dateils title.
     *
     * @param itemView the item view
     */
    public NewsDateilsTitle(final View itemView) {
        super(itemView);
        // The title view is looked up once here, so initData only has to set text when the holder
        // is rebound.
        textView = (TextView) itemView.findViewById(R.id.title);
    }

    /**
     * Init data.
     *
     * @param title the title
     */
    public void initData(String title){
        textView.setText(title);
    }
}
