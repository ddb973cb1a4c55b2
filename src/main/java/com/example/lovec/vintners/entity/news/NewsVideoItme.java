/*
 * Binds one video news row in a RecyclerView. The constructor caches the row's views. initData
 * fills in the title, category name and view count from a NewsPageListAttribute, tints the title
 * by its isFt flag, loads the picture through MyApplication.setGlide and hooks the row's ripple.
 * When the ripple completes, a topic item opens ActivityNewsSpecial_ with its category id and
 * name, and any other item opens ActivityNewsDetailed_ with a URL built from HttpUrl.NewsDetails.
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
import com.example.lovec.vintners.ui.ActivityNewsDetailed_;
import com.example.lovec.vintners.ui.ActivityNewsSpecial_;

public class NewsVideoItme extends RecyclerView.ViewHolder {
    RippleView news_video;
    TextView tv_title;
    ImageView iv_imageView;
    TextView tv_source;
    TextView tv_seeNumber;
    //专题
    TextView tv_special;
    public NewsVideoItme(View itemView) {
        super(itemView);
        news_video = (RippleView) itemView.findViewById(R.id.news_video);
        tv_title = (TextView) itemView.findViewById(R.id.newspagevideoTitle);
        iv_imageView = (ImageView) itemView.findViewById(R.id.newspagevideoImg);
        tv_source = (TextView) itemView.findViewById(R.id.newspagevideoSource);
        tv_seeNumber = (TextView) itemView.findViewById(R.id.advertisementSeeNumber);
        tv_special = (TextView) itemView.findViewById(R.id.newspageHeadlineItme_special);
    }

    public void initData(final NewsPageListAttribute attributes, final Context context) {
        tv_title.setText(attributes.getTitle());
        tv_source.setText(attributes.getCatName());
        tv_seeNumber.setText(attributes.getViewnum());
        // Items with isFt set get a grey title (153,153,153) and others a dark blue one
        // (52,74,107). Both branches set a colour, so a reused holder never keeps the previous
        // item's tint.
        if (attributes.isFt()) {
            tv_title.setTextColor(Color.rgb(153, 153, 153));
        } else {
            tv_title.setTextColor(Color.rgb(52, 74, 107));
        }
        MyApplication.setGlide(context, attributes.getPic(), iv_imageView);
        news_video.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The attributes object is captured when initData runs, so a click acts on the
                // item most recently bound to this holder, because each bind replaces the
                // listener.
                if (attributes.getTopic()) {
                    ActivityNewsSpecial_.intent(context)
                            .catId(attributes.getCatId())
                            .catName(attributes.getCatName())
                            .start();
                } else {
                    //详情
                    ActivityNewsDetailed_.intent(context)
                            .id(attributes.getAid())
                            .titles(attributes.getTitle())
                            .title("酒商新闻")
                            .imgs(attributes.getPic())
                            .url(HttpUrl.NewsDetails + attributes.getId() + ".html")
                            .start();
                }
            }
        });
        // Only topic items set the "专题" label and make it visible; other items hide it.
        if (attributes.getTopic()) {
            tv_special.setText("专题");
            tv_special.setVisibility(View.VISIBLE);
        } else {
            tv_special.setVisibility(View.GONE);
        }
    }
}
