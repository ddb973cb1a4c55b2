/*
 * Drives the news detail page as one RecyclerView whose rows are described by typeList. Each
 * NewsDetailsType carries a type code 0 to 5 and either a title or an index into another list.
 * getItemViewType maps the code to TYPE_0 through TYPE_5, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder fills it from typeList, from arrayList (recommended news) or from
 * newsComments. The activity fills those lists through the set, add and clear methods, and any
 * local broadcast with action "Item" redraws every row. The receiver registered in the constructor
 * stays until unregisterReceiver is called.
 */
package com.example.lovec.vintners.adapter.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.NewsPageListAttribute;
import com.example.lovec.vintners.entity.news.AdvertisementItme;
import com.example.lovec.vintners.entity.news.NewsCommentItem;
import com.example.lovec.vintners.entity.news.NewsCommentItem_;
import com.example.lovec.vintners.entity.news.NewsDateilsTitle;
import com.example.lovec.vintners.entity.news.NewsDetailedCommentItem;
import com.example.lovec.vintners.entity.news.NewsDetailedWebItem;
import com.example.lovec.vintners.entity.news.NewsDetailsType;
import com.example.lovec.vintners.entity.news.NewsDeteilsSeeMore;
import com.example.lovec.vintners.entity.news.NewsRecommendItem;
import com.example.lovec.vintners.json.newlist.NewsComment;
import com.example.lovec.vintners.ui.ActivityNewsDetailed;

import java.util.ArrayList;

public class NewsDateilsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<NewsDetailsType> typeList;
    ArrayList<NewsPageListAttribute>arrayList;
    Context context;
    MyApplication myApplication;
    ActivityNewsDetailed thiss;
    LocalBroadcastManager broadcastManager;
    ArrayList<NewsComment>newsComments;

    /**
     * Appends to the existing comments rather than replacing them, and creates the list on first
     * use.
     */
    public void setNewsComments(ArrayList<NewsComment> newsComments) {
        if(this.newsComments==null){
            this.newsComments=new ArrayList<>();
        }
        this.newsComments.addAll( newsComments);
    }

    /**
     * Adds one comment at the end, creating the list if it does not exist yet.
     */
    public void addNewsComments(NewsComment newsComments) {
        if(this.newsComments==null){
            this.newsComments=new ArrayList<>();
        }
        this.newsComments.add( newsComments);
    }

    /**
     * Empties the list in place, so typeList entries that index comments point at nothing until
     * comments are added again.
     */
    public void clearNewsComments() {
        if(this.newsComments!=null){
            this.newsComments.clear();
        }
    }
    public void clearArrayList(){
        if(arrayList!=null)
            arrayList.clear();
    }

    /**
     * Appends recommended items the same way as setNewsComments; a null argument throws in addAll.
     */
    public void setArrayList(ArrayList<NewsPageListAttribute> arrayList) {
        if(this.arrayList==null){
            this.arrayList=new ArrayList<>();
        }
        this.arrayList.addAll( arrayList);
    }

    /**
     * Registers for "Item" broadcasts as soon as the adapter is built, so the activity has to call
     * unregisterReceiver later. The activity also serves as the context and as the target of
     * refreshNews.
     */
    public NewsDateilsAdapter(ArrayList<NewsDetailsType> typeList,ActivityNewsDetailed thiss){
        this.typeList=typeList;
        this.thiss=thiss;
        this.context=thiss;
        broadcastManager=LocalBroadcastManager.getInstance(thiss);
        broadcastManager.registerReceiver(broadcastReceiver,new IntentFilter("Item"));
        }
        private BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any "Item" broadcast redraws all rows; nothing in the intent is read.
                NewsDateilsAdapter.this.notifyDataSetChanged();
            }
        };

    /** Lets go of the "Item" receiver registered in the constructor; the page calls it when it is destroyed. */
    public void unregisterReceiver() {
        broadcastManager.unregisterReceiver(broadcastReceiver);
    }
    /**
     * Adds one like to the comment at the given index, treating a null count as zero, so the first
     * like gives 1 and a count of 4 becomes 5. It also marks the comment as liked by the user. No
     * redraw is triggered here.
     */
    NewsCommentItem.OnClickLikes onClickLikes=new NewsCommentItem.OnClickLikes() {
        @Override
        public void onClick(int position, int typePosition) {
            NewsComment comments=newsComments.get(position);
            comments.setSupport(newsComments.
                    get(position).getSupport()==null?1: newsComments.
                    get(position).
                    getSupport()+1);
            comments.setMySupport(true);
            newsComments.set(position,comments);
        }
    };
    NewsCommentItem.OnClickComment onClickComment=new NewsCommentItem.OnClickComment() {
        @Override
        public void onClick(int position, int typePosition,NewsComment newsUserComment) {
        }
    };

    /**
     * TYPE_n stands for type code n in NewsDetailsType; getItemViewType returns these values and
     * onCreateViewHolder switches on them.
     */
    final int TYPE_0=0xe000;
    final int TYPE_1=0xe001;
    final int TYPE_2=0xe002;
    final int TYPE_3=0xe003;
    final int TYPE_4=0xe004;
    final int TYPE_5=0xe005;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_0:
                holder = new NewsDetailedWebItem(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.news_detailed_web_item
                                , parent
                                , false));
                break;
            case TYPE_1:
                holder = new NewsDateilsTitle(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.news_dateils_title
                                , parent
                                , false));
                break;
            case TYPE_2:
                holder = new NewsRecommendItem(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.fragmentnewpageheadline_itme
                                , parent
                                , false));
                break;
            case TYPE_3:
                // Comment and advertisement rows are built in code rather than inflated into
                // parent, so they get full-width, wrap-content params set by hand.
                ViewGroup parents = NewsCommentItem_.build(parent.getContext());
                parents.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                holder = new NewsDetailedCommentItem(parents);
                break;
            case TYPE_4:
                holder = new NewsDeteilsSeeMore(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.news_deteils_see_more
                                , parent
                                , false));
                break;
            case TYPE_5:
                ViewGroup parentss = AdvertisementViewGroup_.build(parent.getContext());
                parentss.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                holder = new AdvertisementItme(parentss);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For web and title rows the NewsDetailsType title carries the content. For
        // recommendation, comment and see-more rows its position field is an index into arrayList
        // or newsComments, not the adapter position.
        if(holder instanceof NewsDetailedWebItem){
            NewsDetailedWebItem webItem= (NewsDetailedWebItem) holder;
            webItem.initData(typeList.get(position).getTitle());
        }else if(holder instanceof NewsDateilsTitle){
            NewsDateilsTitle title= (NewsDateilsTitle) holder;
            title.initData(typeList.get(position).getTitle());
        }else if(holder instanceof NewsRecommendItem){
            NewsRecommendItem item= (NewsRecommendItem) holder;
            item.initData(arrayList.get(typeList.get(position).getPosition()),context,this);
        }else if(holder instanceof NewsDetailedCommentItem){
            NewsCommentItem newsCommentItem= (NewsCommentItem) holder.itemView;
            // Adapter position and comment index are passed separately: comment 0 shown at adapter
            // row 5 gets 5 and 0.
            newsCommentItem.initData(newsComments.get(typeList.get(position).getPosition()),position,typeList.get(position).getPosition(),onClickLikes,onClickComment);
        }else if(holder instanceof NewsDeteilsSeeMore){
            NewsDeteilsSeeMore more= (NewsDeteilsSeeMore) holder;
            // The see-more row receives its index as a string.
            more.initData(typeList.get(position).getTitle(),context,typeList.get(position).getPosition()+"");
        }else if(holder instanceof AdvertisementItme){
            AdvertisementViewGroup viewGroup= (AdvertisementViewGroup) holder.itemView;
            // Each bind of an advertisement row starts a fresh background fetch, and the row is
            // updated later on the UI thread.
            viewGroup.getAdvertisement(thiss);
        }
    }

    @Override
    public int getItemCount() {
        return typeList==null?0: typeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a row whose type code is 3 returns TYPE_3 and is built as a comment row.
        if(position>=0&&position< typeList.size()){
            if(typeList.get(position).getType()==0){
                return TYPE_0;
            }else if(typeList.get(position).getType()==1){
                return TYPE_1;
            }else if(typeList.get(position).getType()==2){
                return TYPE_2;
            }else if(typeList.get(position).getType()==3){
                return TYPE_3;
            }else if(typeList.get(position).getType()==4){
                return TYPE_4;
            }else if(typeList.get(position).getType()==5){
                return TYPE_5;
            }
            return position;
        }
        return super.getItemViewType(position);
    }
    /**
     * Recommendation rows receive this adapter in initData, and this method is their route to the
     * activity's refreshNews.
     */
    public void refreshNews(NewsPageListAttribute attributes){
        thiss.refreshNews(attributes);
    }

}
