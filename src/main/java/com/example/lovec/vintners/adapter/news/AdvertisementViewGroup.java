/*
 * A banner view that asks AdClient for advertisements and shows the first one as a screen-wide
 * image that opens the ad's URL when tapped. getAdvertisement fetches off the UI thread and hands
 * the result to refreshAd. refreshAd, on the UI thread, either hides the image or calls initData,
 * which sizes and binds it. The caller passes the activity so initData can read the display size.
 * The subclass carries out the thread switches, so instances must come from
 * AdvertisementViewGroup_.build.
 */
package com.example.lovec.vintners.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.advertisement.Advertisement;
import com.example.lovec.vintners.myinterface.AdClient;
import com.example.lovec.vintners.ui.ActivityNewsDetailed;

import java.util.ArrayList;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;

@EViewGroup(R.layout.advertisement_view_group)
public class AdvertisementViewGroup extends LinearLayout {
    @ViewById(R.id.advertisement_img)
    ImageView imageView;
    @RestService
    AdClient adClient;

    public AdvertisementViewGroup(Context context) {
        super(context);

    }

    /**
     * Any exception from the request, a network failure for example, becomes a null result, and
     * refreshAd then hides the image; the argument passed to the client is fixed.
     */
    @Background
    public void getAdvertisement(ActivityNewsDetailed thiss) {
        try {
            Result<ArrayList<com.example.lovec.vintners.json.advertisement.Advertisement>> advertisement = adClient.getAdvertisement("2");
            refreshAd(advertisement,thiss);
        }catch (Exception e){
            refreshAd(null,thiss);
        }
    }

    /**
     * A null result hides the image. A result with a nonzero error code, or with null or empty
     * content, leaves visibility unchanged. Otherwise only the first advertisement in the list is
     * shown.
     */
    @UiThread
    void refreshAd(Result<ArrayList<Advertisement>>advertisement,ActivityNewsDetailed thiss) {
        if (advertisement != null) {
            if (advertisement.getErrCode() == 0 && advertisement.getContent() != null && advertisement.getContent().size() > 0) {
                initData(advertisement.getContent().get(0),thiss);
            }
        } else {
            imageView.setVisibility(GONE);
        }
    }

    /**
     * Sizes the image to the full screen width and one third of it in height, so a 1080 px wide
     * screen gives 1080 x 360, then loads the image URL through MyApplication.setGlide.
     */
    public void initData(Advertisement advertisement,ActivityNewsDetailed thiss){
        imageView.setVisibility(VISIBLE);
        DisplayMetrics dm = new DisplayMetrics();
        thiss.getWindowManager().getDefaultDisplay().getMetrics(dm);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = dm.widthPixels;
        layoutParams.height = dm.widthPixels / 3;
        imageView.setMaxWidth(dm.widthPixels);
        imageView.setMaxHeight(dm.widthPixels / 3);
        imageView.setMinimumHeight(dm.widthPixels / 3);
        imageView.setLayoutParams(layoutParams);
        MyApplication.setGlide(
                getContext(),
                advertisement.getDisplayContent().getImage(),
                imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty URL starts an ACTION_VIEW intent; a tap on an ad with a null or
                // empty URL does nothing.
                if (advertisement.getUrl() != null && advertisement.getUrl().length() > 0) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(advertisement.getUrl());
                    intent.setData(content_url);
                    getContext().startActivity(intent);
                }
            }
        });
    }

}
