/*
 * Binds a news row that shows up to three attachment images beside a title, view count and
 * category. The constructor finds the views once; initData sets the tap handler, the topic label
 * and the title colour from ft, then loads images from the attachment list. Here the text fields
 * are set straight from the model, and a tap leaves ft unchanged.
 */
package com.example.lovec.vintners.entity.news;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.http.HttpUrl;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.NewsPageListAttribute;
import com.example.lovec.vintners.json.newlist.NewsPageListattAchments;
import com.example.lovec.vintners.ui.ActivityNewsDetailed_;
import com.example.lovec.vintners.ui.ActivityNewsSpecial_;

import java.util.ArrayList;

/**
 * The type News picture itme.
 */
public class NewsPictureItme extends RecyclerView.ViewHolder {

    /**
     * The News img 1.
     */
    ImageView newsImg1, /**
     * The News img 2.
     */
    newsImg2, /**
     * The News img 3.
     */
    newsImg3;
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
     * The News advertisement.
     */
    RippleView news_advertisement;
    /**
     * The Tv special.
     */
    TextView tv_special;

    /**
     * Instantiates a new News picture itme.
     *
     * @param itemView the item view
     */
    public NewsPictureItme(final View itemView) {
        super(itemView);
        news_advertisement = (RippleView) itemView.findViewById(R.id.news_advertisement);
        newsImg1 = (ImageView) itemView.findViewById(R.id.advertisementImg1);
        newsImg2 = (ImageView) itemView.findViewById(R.id.advertisementImg2);
        newsImg3 = (ImageView) itemView.findViewById(R.id.advertisementImg3);
        newsTitle = (TextView) itemView.findViewById(R.id.advertisementTitle);
        newsDate = (TextView) itemView.findViewById(R.id.advertisementDate);
        newsComment = (TextView) itemView.findViewById(R.id.advertisementComment);
        tv_special = (TextView) itemView.findViewById(R.id.newspageHeadlineItme_special);
    }

    /**
     * Init data.
     *
     * @param attributes the attributes
     * @param context    the context
     */
    public void initData(final NewsPageListAttribute attributes, final Context context) {

        // Runs once the ripple finishes: topic rows open the topic screen with category id and
        // name, others open the article screen with aid as id and a url of HttpUrl.NewsDetails +
        // getId() + ".html".
        news_advertisement.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (attributes.getTopic()) {
                    ActivityNewsSpecial_.intent(context).catId(attributes.getCatId()).catName(attributes.getCatName()).start();
                } else {
                    ActivityNewsDetailed_.intent(context).id(attributes.getAid()).titles(attributes.getTitle()).title("酒商新闻").imgs(attributes.getPic()).url(HttpUrl.NewsDetails + attributes.getId() + ".html").start();
                }

            }
        });
        // The label is shown on the same rows the tap sends to the topic screen.
        if (attributes.getTopic()) {
            tv_special.setText("专题");
            tv_special.setVisibility(View.VISIBLE);
        } else {
            tv_special.setVisibility(View.GONE);
        }


        newsTitle.setText(attributes.getTitle());
        // ft true gives grey rgb(153,153,153); false gives rgb(52,74,107).
        if (attributes.isFt()) {
            newsTitle.setTextColor(Color.rgb(153, 153, 153));
        } else {
            newsTitle.setTextColor(Color.rgb(52, 74, 107));
        }
        newsComment.setText(attributes.getViewnum());
        newsDate.setText(attributes.getCatName());
        // The attachment count decides how many image views get a picture; newsImg1's visibility
        // is never changed here, only its image.
        ArrayList<NewsPageListattAchments> lists = attributes.getAttachments();
        // One attachment fills the first view and hides the other two. An empty list matches no
        // branch, so no image view is changed.
        if (1 == lists.size()) {

            MyApplication.setGlide(context, lists.get(0).getAttachment(), newsImg1);
            newsImg2.setVisibility(View.GONE);
            newsImg3.setVisibility(View.GONE);
        } else if (2 == lists.size()) {
            MyApplication.setGlide(context, lists.get(0).getAttachment(), newsImg1);

            MyApplication.setGlide(context, lists.get(1).getAttachment(), newsImg2);
            newsImg2.setVisibility(View.VISIBLE);

            newsImg3.setVisibility(View.GONE);
        } else if (lists.size() >= 3) {
            MyApplication.setGlide(context, lists.get(0).getAttachment(), newsImg1);

            MyApplication.setGlide(context, lists.get(1).getAttachment(), newsImg2);

            MyApplication.setGlide(context, lists.get(2).getAttachment(), newsImg3);
            newsImg2.setVisibility(View.VISIBLE);
            newsImg3.setVisibility(View.VISIBLE);
        }
    }
}
