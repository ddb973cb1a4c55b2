/*
 * Fills a RecyclerView header row with an image slider built from a list of banners. initData
 * hides the slider when the list is empty. Otherwise it clears old slides and adds one text slide
 * per banner with its title, picture and click action. It then sets the transformer, the centered
 * bottom indicator, the description animation and the duration, and registers this holder as the
 * page listener. A tap on an advert banner opens its url externally; other banners open either an
 * in-app web page or the news detail screen, depending on the banner's jump flag.
 */
package com.example.lovec.vintners.entity.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.base_library.http.HttpUrl;
import com.example.base_library.views.banners.Animations.DescriptionAnimation;
import com.example.base_library.views.banners.SliderLayout;
import com.example.base_library.views.banners.SliderTypes.BaseSliderView;
import com.example.base_library.views.banners.SliderTypes.TextSliderView;
import com.example.base_library.views.banners.Tricks.ViewPagerEx;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.ui.ActivityNewsDetailed_;
import com.example.lovec.vintners.ui.NewsVrWebActivity_;
import com.example.lovec.vintners.view.banner.BannerType;

import java.util.ArrayList;

public class NewsBannerItme extends RecyclerView.ViewHolder implements ViewPagerEx.OnPageChangeListener {
    SliderLayout sliderLayout;
    int positions = 0;
    /**
     * Set on each initData call to the context passed in.
     */
    Context contexts;

    public NewsBannerItme(View itemView) {
        super(itemView);
        sliderLayout = (SliderLayout) itemView.findViewById(R.id.newpagelistheadlineBanners);
    }

    public void initData(final ArrayList<BannerType> bannerList, final Context context) {
        contexts=context;
        // An empty list only hides the slider; slides from an earlier bind stay in it but are not
        // shown.
        if (bannerList.size()>0) {
            sliderLayout.setVisibility(View.VISIBLE);
            // Clearing first matters because a recycled holder can be bound again; without it, the
            // new slides would be appended after the old ones.
            sliderLayout.removeAllSliders();
            for (int j = 0; j < bannerList.size(); j++) {
                // After the loop positions holds the last index, until onPageSelected reports the
                // page that is shown; each banner's tap uses its own entry.
                positions = j;
                // Captured as final so each click listener keeps its own banner instead of reading
                // the loop index when tapped.
                final BannerType banner = bannerList.get(j);
                TextSliderView textSliderView = new TextSliderView(context);
                textSliderView.description(bannerList.get(j).getTitle()).image(bannerList.get(j).getPic()).setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        //Banner是否是广告
                        if (banner.getAd()) {
                            // An advert without a url ignores the tap.
                            if (banner.getUrl()!=null&&!banner.getUrl().equals("")) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(banner.getUrl());
                                intent.setData(content_url);
                                context.startActivity(intent);
                            }
                        }else{
                            // A true jump flag shows the banner's url in the in-app web screen.
                            // Otherwise the detail screen is opened by id, with the page url built
                            // as the news-details base plus the id plus ".html"; id 42 gives base
                            // + "42.html".
                            if (banner.getJumpUrl()) {
                                NewsVrWebActivity_
                                        .intent(context)
                                        .url(banner.getUrl())
                                        .start();
                            }else {
                                ActivityNewsDetailed_.intent(context)
                                        .id(banner.getId())
                                        .titles(banner.getTitle())
                                        .title("酒商新闻")
                                        .imgs(banner.getPic())
                                        .url(HttpUrl.NewsDetails + banner.getId() + ".html")
                                        .start();
                            }
                        }
                    }
                });
                // Each slide carries a bundle holding its banner id under the key "pid".
                textSliderView.bundle(new Bundle());
                textSliderView.getBundle().putString("pid", bannerList.get(j).getId());
                sliderLayout.addSlider(textSliderView);
            }
            // Slider styling is applied once per bind, after all slides have been added.
            sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
            sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            sliderLayout.setCustomAnimation(new DescriptionAnimation());
            sliderLayout.setDuration(4000);
            sliderLayout.addOnPageChangeListener(this);
        } else {
            sliderLayout.setVisibility(View.GONE);
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps positions in step with the visible page.
        positions=position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
