/*
 * Binds one news-list row from a NewsPageListAttribute: the constructor looks up the row's views
 * once, and initData fills them and sets the tap handler each time the row is bound. A tap,
 * reported when the ripple finishes, opens either a topic screen or an article screen, chosen by
 * the topic flag. The ft flag sets the title colour and is cleared by that tap, so the new colour
 * appears on the next bind.
 */
package com.example.lovec.vintners.entity.news;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.http.HttpUrl;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.NewsPageListAttribute;
import com.example.lovec.vintners.ui.ActivityNewsDetailed_;
import com.example.lovec.vintners.ui.ActivityNewsSpecial_;

/**
 * The type News item.
 */
public class NewsItem extends RecyclerView.ViewHolder {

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
     * The News details.
     */
    RippleView news_details;
    /**
     * The Close.
     */
    ImageButton close;
    /**
     * The Tv special.
     */
    TextView tv_special;
    /**
     * The Item views.
     */
    View itemViews;

    /**
     * Instantiates a new News item.
     *
     * @param itemView the item view
     */
    public NewsItem(final View itemView) {
        super(itemView);
        itemViews = itemView;
        news_details = (RippleView) itemView.findViewById(R.id.news_details);
        newsImg = (ImageView) itemView.findViewById(R.id.newspageHeadlineItmeImg);
        newsTitle = (TextView) itemView.findViewById(R.id.newspageHeadlineItmeTitle);
        newsDate = (TextView) itemView.findViewById(R.id.newspageHeadlineItmeDate);
        newsComment = (TextView) itemView.findViewById(R.id.newspageHeadlineItmeComment);
        close = (ImageButton) itemView.findViewById(R.id.newspageHeadlineItmeImg_close);
        tv_special = (TextView) itemView.findViewById(R.id.newspageHeadlineItme_special);
    }

    /**
     * Init data.
     *
     * @param attributes the attributes
     * @param context    the context
     */
    public void initData(final NewsPageListAttribute attributes, final Context context) {
        // The listener runs after the ripple animation completes, not on touch. Clearing ft here
        // changes only the model; the title colour set below stays until initData runs again.
        news_details.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                attributes.setFt(false);
                // Topic is a Boolean, so the null test keeps a missing flag from being unboxed;
                // null and false both take the article branch.
                if (attributes.getTopic() != null && attributes.getTopic()) {
                    ActivityNewsSpecial_.intent(context).catId(attributes.getCatId()).catName(attributes.getCatName()).start();
                } else {
                    // The article screen gets aid as its id but builds the page url from getId():
                    // an id of 42 gives HttpUrl.NewsDetails followed by "42.html".
                    ActivityNewsDetailed_.intent(context).id(attributes.getAid()).titles(attributes.getTitle()).title("酒商新闻").imgs(attributes.getPic()).url(HttpUrl.NewsDetails + attributes.getId() + ".html").start();
                }
            }
        });

        // Same null-safe topic test as the tap handler, so the label shows on exactly the rows
        // that open the topic screen.
        if (attributes.getTopic() != null && attributes.getTopic()) {
            tv_special.setText("专题");
            tv_special.setVisibility(View.VISIBLE);
        } else {
            tv_special.setVisibility(View.GONE);
        }
        // The null test runs first, so the later calls never see null; a null or zero-length pic
        // hides the image and skips loading.
        if (attributes.getPic() == null || attributes.getPic().equals("") || attributes.getPic().length() <= 0) {
            newsImg.setVisibility(View.GONE);
        } else {
            newsImg.setVisibility(View.VISIBLE);
            MyApplication.setGlide(context, attributes.getPic(), newsImg);
        }
        // A null title, view count or category leaves that view's current text as it is.
        if (attributes.getTitle() != null) {
            newsTitle.setText(attributes.getTitle());
        }
        // ft true gives grey rgb(153,153,153); false gives rgb(52,74,107).
        if (attributes.isFt()) {
            newsTitle.setTextColor(Color.rgb(153, 153, 153));
        } else {
            newsTitle.setTextColor(Color.rgb(52, 74, 107));
        }
        if (attributes.getViewnum() != null) {
            newsComment.setText(attributes.getViewnum());
        }
        // The date view is filled with the category name.
        if (attributes.getCatName() != null) {
            newsDate.setText(attributes.getCatName());
        }
    }
}
