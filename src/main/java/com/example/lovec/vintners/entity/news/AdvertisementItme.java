/*
 * Binds one advertisement row of a RecyclerView list: a full-width image, a title and a tap
 * target. The constructor looks up the three views once. initData sizes the image from the screen
 * width, loads the picture through the application's Glide helper and sets the title. When the
 * ripple on the row completes, it opens the item's url with a VIEW intent.
 */
package com.example.lovec.vintners.entity.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.YWChannel;
import com.andexert.library.RippleView;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.NewsPageListAttribute;

public class AdvertisementItme extends RecyclerView.ViewHolder {
    RippleView news_advertisements;
    ImageView imageView;
    TextView title;

    public AdvertisementItme(View itemView) {
        super(itemView);
        news_advertisements=((RippleView)itemView.findViewById(R.id.news_advertisements));
        imageView=(ImageView)itemView.findViewById(R.id.ad_img);
        title=(TextView)itemView.findViewById(R.id.ad_title);
    }
    public void initData(final NewsPageListAttribute attributes,final Context context){
        DisplayMetrics dm = YWChannel.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp =imageView.getLayoutParams();
        // The image spans the screen width. Its height wraps the picture but is bounded between a
        // third of the width and six times it; on a 1080 px wide screen that is between 360 and
        // 6480 px.
        lp.width = dm.widthPixels;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setMaxWidth(dm.widthPixels);
        imageView.setMaxHeight(dm.widthPixels*6);
        imageView.setMinimumHeight(dm.widthPixels/3);
        imageView.setLayoutParams(lp);
        MyApplication.setGlide(context,attributes.getPic(),imageView);
        title.setText(attributes.getTitle());
        news_advertisements.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // A null or empty url makes the tap do nothing; otherwise Android resolves an
                // activity able to view the url.
                if (attributes.getUrl()!=null&&!attributes.getUrl().equals("")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(attributes.getUrl());
                    intent.setData(content_url);
                    context.startActivity(intent);
                }
            }
        });
    };
}
