/*
 * Binds one VR news row in a RecyclerView. The constructor looks up the row's views once. initData
 * then fills the title and picture from a NewsPageListAttribute, and wires both the VR icon and
 * the ripple on the whole row to open NewsVrWebActivity_ with the item's URL.
 */
package com.example.lovec.vintners.entity.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.NewsPageListAttribute;
import com.example.lovec.vintners.ui.NewsVrWebActivity_;

public class NewsVRWebItem extends RecyclerView.ViewHolder {
    RippleView news_advertisements;
    ImageView imageView;
    TextView tv_title;
    TextView tv_advertisement;
    //VR的显示控件
    ImageView vr_img;

    public NewsVRWebItem(View itemView) {
        super(itemView);
        news_advertisements = (RippleView) itemView.findViewById(R.id.news_advertisements);
        imageView = (ImageView) itemView.findViewById(R.id.ad_img);
        tv_title = (TextView) itemView.findViewById(R.id.ad_title);
        tv_advertisement = (TextView) itemView.findViewById(R.id.advertisement);
        vr_img = (ImageView) itemView.findViewById(R.id.vr_img);
    }

    /**
     * Call this on every bind. Holders are reused, so it sets the VR icon visible and the
     * advertisement label gone each time instead of relying on what an earlier item left behind.
     */
    public void initData(final NewsPageListAttribute attributes, final Context context) {
        //设置显示控件可见
        vr_img.setVisibility(View.VISIBLE);
        //获取点击事件，跳转到VR影像
        vr_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsVrWebActivity_.intent(context)
                        .url(attributes.getUrl())
                        .start();
            }
        });
        tv_title.setText(attributes.getTitle());
        tv_advertisement.setVisibility(View.GONE);
        MyApplication.setGlide(context, attributes.getPic(), imageView);
        // The row opens the same VR screen only when the ripple animation completes, not on the
        // raw tap, so the touch effect finishes before the activity starts.
        news_advertisements.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                //详情
                NewsVrWebActivity_.intent(context)
                        .url(attributes.getUrl())
                        .start();
            }
        });
    }

}
