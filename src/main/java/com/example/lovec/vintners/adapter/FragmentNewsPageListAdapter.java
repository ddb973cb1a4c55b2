/*
 * RecyclerView adapter for a news feed with six row types. getItemViewType picks a type from each
 * item's flags, onCreateViewHolder inflates the matching holder class, and onBindViewHolder casts
 * to that class and calls its initData. When a non-empty banner list has been set, position 0
 * becomes a banner row bound from that list instead of from arrayList. The context field is
 * replaced by the RecyclerView's own context whenever a holder is created, and bindings use that
 * context.
 */
package com.example.lovec.vintners.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.NewsPageListAttribute;
import com.example.lovec.vintners.entity.news.AdvertisementItme;
import com.example.lovec.vintners.entity.news.NewsBannerItme;
import com.example.lovec.vintners.entity.news.NewsItem;
import com.example.lovec.vintners.entity.news.NewsPictureItme;
import com.example.lovec.vintners.entity.news.NewsVRWebItem;
import com.example.lovec.vintners.entity.news.NewsVideoItme;
import com.example.lovec.vintners.view.banner.BannerType;

import java.util.ArrayList;

public class FragmentNewsPageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    ArrayList<NewsPageListAttribute> arrayList;
    ArrayList<BannerType> bannerList;
    Context context;

    /**
     * Only stores the list. The banner row appears or updates when the adapter is next notified,
     * for example through refreshItem(0).
     */
    public void setBannerList(ArrayList<BannerType> bannerList){
        this.bannerList =bannerList;
    }
    public FragmentNewsPageListAdapter(ArrayList<NewsPageListAttribute>arrayList, Context context){
        this.arrayList=arrayList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Overwrites the constructor's context, so initData receives the parent's context once any
        // holder has been created.
        context=parent.getContext();
        // Stays null for any type outside 0–5; onBindViewHolder checks for null before binding.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                viewHolder = new NewsItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragmentnewpageheadline_itme, parent, false));
                break;
            case 1:
                viewHolder =new NewsPictureItme(LayoutInflater.from(parent.getContext()).inflate(R.layout.advertisement, parent, false));
                break;
            case 2:
                viewHolder =new NewsBannerItme(LayoutInflater.from(parent.getContext()).inflate(R.layout.newspagelistbanneritme, parent, false));
                break;
            case 3:
                viewHolder =new NewsVideoItme(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragmentnewspagelistvideoitme, parent, false));
                break;
            case 4:
                viewHolder =new AdvertisementItme(LayoutInflater.from(parent.getContext()).inflate(R.layout.advertisement_itme, parent, false));
                break;
            case 5:
                // The VR/web rows reuse the advertisement layout but bind through a different
                // holder class.
                viewHolder =new NewsVRWebItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.advertisement_itme, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int ViewType = getItemViewType(position);

        if(holder!=null){
            // The item is read for every type, including the banner type, which ignores it and
            // binds bannerList instead.
            NewsPageListAttribute newsPageAttribute = arrayList.get(position);
            switch (ViewType){
                case 0:
                    NewsItem newsItme = (NewsItem) holder;
                    newsItme.initData(newsPageAttribute, context);
                    break;
                case 1:
                    NewsPictureItme pictureItme = (NewsPictureItme) holder;
                    pictureItme.initData(newsPageAttribute,context);
                    break;
                case 2:
                    NewsBannerItme bannerItme = (NewsBannerItme) holder;
                    // Row 0 shows the banners while arrayList.get(0) still counts toward
                    // getItemCount, so that item's own content is not shown while banners are
                    // present.
                    bannerItme.initData(bannerList,context);
                    break;
                case 3:
                    NewsVideoItme videoItme = (NewsVideoItme) holder;
                    videoItme.initData(newsPageAttribute,context);
                    break;
                case 4:
                    AdvertisementItme advertisementItme =(AdvertisementItme)holder;
                    advertisementItme.initData(newsPageAttribute,context);
                    break;

                case 5:
                    NewsVRWebItem vrWebItem = (NewsVRWebItem) holder;
                    vrWebItem.initData(newsPageAttribute,context);
                    break;
            }
        }
    }
    /**
     * Lets callers re-bind one row after changing its data, for example position 0 after a new
     * banner list is set.
     */
    public void refreshItem(int position){
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return arrayList==null?0:arrayList.size();
    }

    /**
     * Flags are checked in a fixed order and the first match wins. A banner at position 0 comes
     * first, then image (1), video (3), ad (4), jump URL (5), and otherwise a headline (0). An
     * item marked as both image and video therefore gets type 1.
     */
    @Override
    public int getItemViewType(int position) {

        int Position = position;
        if (Position<0||Position>getItemCount()-1){
            return Position;
        }else if (Position ==0&&bannerList!=null&&bannerList.size()>0){
            return 2;
        }else if (arrayList.get(Position).isImage()){
            return 1;
        }else if (arrayList.get(Position).isVido()){
            return  3;
        }else if (arrayList.get(Position).getAd()!=null&&arrayList.get(Position).getAd()){
            return 4;
        }else if (arrayList.get(Position).getJumpUrl()!=null&&arrayList.get(Position).getJumpUrl()){
            return 5;
        }
        else  return 0;
    }
}
