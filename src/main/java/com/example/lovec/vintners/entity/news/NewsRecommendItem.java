/*
 * Binds a recommended-news row in the details list from a NewsPageListAttribute. A tap on the
 * whole row hands the item back to the NewsDateilsAdapter through refreshNews instead of opening a
 * screen. The look and close flags drive a marker image on the close button.
 */
package com.example.lovec.vintners.entity.news;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.news.NewsDateilsAdapter;
import com.example.lovec.vintners.entity.NewsPageListAttribute;

/**
 * The type News recommend item.
 */
public class NewsRecommendItem extends RecyclerView.ViewHolder {

    /**
     * The News img.
     */
    ImageView newsImg;
    /**
     * The News title.
     */
    TextView newsTitle, /**
     * The News date.
     */
    newsDate, /**
     * The News comment.
     */
    newsComment;
    /**
     * The Close.
     */
    ImageButton close;

    /**
     * Instantiates a new News recommend item.
     *
     * @param itemView the item view
     */
    public NewsRecommendItem(final View itemView) {
        super(itemView);

        newsImg = (ImageView) itemView.findViewById(R.id.newspageHeadlineItmeImg);
        newsTitle = (TextView) itemView.findViewById(R.id.newspageHeadlineItmeTitle);
        newsDate = (TextView) itemView.findViewById(R.id.newspageHeadlineItmeDate);
        newsComment = (TextView) itemView.findViewById(R.id.newspageHeadlineItmeComment);
        close = (ImageButton) itemView.findViewById(R.id.newspageHeadlineItmeImg_close);
    }

    /**
     * Init data.
     *
     * @param attributes the attributes
     * @param context    the context
     * @param adapter    the adapter
     */
    public void initData(final NewsPageListAttribute attributes, final Context context, final NewsDateilsAdapter adapter) {
        // Set on every bind so the listener holds the attributes of the item now shown in this
        // row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.refreshNews(attributes);
            }
        });
        // The null test runs first; a null or zero-length pic hides the image and skips loading.
        if (attributes.getPic() == null || attributes.getPic().equals("") || attributes.getPic().length() <= 0) {
            newsImg.setVisibility(View.GONE);
        } else {
            newsImg.setVisibility(View.VISIBLE);
            MyApplication.setGlide(context, attributes.getPic(), newsImg);
        }

        newsTitle.setText(attributes.getTitle());
        // ft true gives grey rgb(153,153,153); false gives rgb(52,74,107).
        if (attributes.isFt()) {
            newsTitle.setTextColor(Color.rgb(153, 153, 153));
        } else {
            newsTitle.setTextColor(Color.rgb(52, 74, 107));
        }
        // look decides whether the marker shows at all, and close picks its image only then: look
        // true with close false shows choose_grey, while look false hides the button whatever
        // close holds.
        if (attributes.isLook()) {
            close.setVisibility(View.VISIBLE);
            if (attributes.isClose()) {
                close.setImageResource(R.mipmap.choose_red);
            } else {
                close.setImageResource(R.mipmap.choose_grey);
            }
        } else {
            close.setVisibility(View.GONE);
        }

        // The date view is filled with the category name.
        newsComment.setText(attributes.getViewnum());
        newsDate.setText(attributes.getCatName());

    }
}
