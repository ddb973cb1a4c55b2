/*
 * RecyclerView adapter that lists forum threads from the caller's list, keeping that list by
 * reference and reading it at every bind and click. Each row shows a tag, a title, an author and a
 * reply count. The tag is "置顶" for pinned threads, "精华" for digest threads, and otherwise the
 * forum name. Tapping the right-hand area marks the thread as read and opens its detail screen.
 * Tapping the tag, or the area around it, opens that forum's thread list. The read flag set on
 * click decides the title colour the next time the row is bound.
 */
package com.example.lovec.vintners.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.control_library.AutoFitTextView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.forum.ForumListContenListSelect;
import com.example.lovec.vintners.ui.ActivityForumClassificationList_;
import com.example.lovec.vintners.ui.ActivityForumDetailed_;

import java.util.List;

public class FragmentMainForumAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<ForumListContenListSelect> contenLists;

    public FragmentMainForumAdapter(Context context, List<ForumListContenListSelect> contenLists){
        this.context = context;
        this.contenLists = contenLists;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0, but getItemViewType only returns 0 for the
        // non-negative positions RecyclerView passes in.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                viewHolder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.forummainfragment_itme, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Every row here resolves to type 0, so only the case-0 branch below does any binding.
        int ViewType = getItemViewType(position);

        switch (ViewType){
            case 0:
                final MyViewHolder viewHolder = (MyViewHolder) holder;
                // The forum name is captured here so the fallback tag can show it when the thread
                // is neither pinned nor a digest.
                final String sign = contenLists.get(position).getFname();

                // The listener captures the bind-time position, so it reads whatever item sits at
                // that index in the shared list when the click happens.
                viewHolder.rl_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ForumListContenListSelect contenList = contenLists.get(position);
                        // Only the model flag changes here and no notify call follows, so the grey
                        // title appears once the row is bound again.
                        contenList.setFt(true);

                        ActivityForumDetailed_.intent(context)
                                .fname(contenList.getSubject())
                                .replies(""+contenList.getReplies())
                                .tid(""+contenList.getTid())
                                .views(""+contenList.getViews())
                                .start();

                    }
                });

                //所属版块 或 标签
                if (contenLists.get(position).getDisplayorder()>0){
                    // Pinned takes precedence over digest: a thread with displayorder 1 that is
                    // also a digest still gets the yellow "置顶" tag.
                    viewHolder.tv_sign.setText("置顶");
                    viewHolder.tv_sign.setBackgroundResource(R.drawable.textview_style10_radius_bg_yellow);
                }
                else if (contenLists.get(position).getDigest()){
                    viewHolder.tv_sign.setText("精华");
                    viewHolder.tv_sign.setBackgroundResource(R.drawable.textview_style10_radius_bg_red);
                }else {
                    viewHolder.tv_sign.setText(sign);
                    viewHolder.tv_sign.setBackgroundResource(R.drawable.textview_style10_radius_bg_blue);
                }
                // White text is applied after every branch, so each of the three coloured
                // backgrounds gets the same text colour.
                viewHolder.tv_sign.setTextColor(Color.WHITE);
                viewHolder.tv_sign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the sign-area listener below, this one also passes fb(false) to
                        // the list screen.
                        ActivityForumClassificationList_.intent(context)
                                .title(contenLists.get(position).getFname())
                                .fid(""+contenLists.get(position).getFid())
                                .fb(false).start();
                    }
                });

                viewHolder.rl_sign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityForumClassificationList_.intent(context)
                                .title(contenLists.get(position).getFname())
                                .fid(""+contenLists.get(position).getFid())
                                .start();
                    }
                });

                // Read threads (ft true) get a grey 0x999999 title and unread threads get
                // 0x344a6b. Both cases are set every time because a recycled holder keeps the
                // previous row's colour.
                if (contenLists.get(position).getFt()){
                    viewHolder.tv_title.setTextColor(Color.rgb(0x99,0x99,0x99));
                }else {
                    viewHolder.tv_title.setTextColor(Color.rgb(0x34,0x4a,0x6b));
                }

                //标题
                viewHolder.tv_title.setText(contenLists.get(position).getSubject());
                //作者
                viewHolder.tv_brand.setText(contenLists.get(position).getAuthor());
                //评论
                viewHolder.tv_reply.setText(contenLists.get(position).getReplies()+"回");

                break;
        }

    }

    @Override
    public int getItemCount() {
        return contenLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = 0;
        // Returns 0 for every position RecyclerView supplies, so the list uses a single row
        // layout.
        if (position>= 0)return itemViewType;
        else return position;
    }

    /**
     * Caches the row's child views once per inflated layout so that binding does not repeat
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_sign;
        RelativeLayout rl_right;
        AutoFitTextView tv_sign;
        TextView tv_title;
        TextView tv_brand;
        TextView tv_reply;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl_sign = (RelativeLayout) itemView.findViewById(R.id.forumlistSignRL);
            rl_right = (RelativeLayout) itemView.findViewById(R.id.forumlistRLRight);
            tv_sign = (AutoFitTextView) itemView.findViewById(R.id.forumlistSign);
            tv_title = (TextView) itemView.findViewById(R.id.forumlistTitle);
            tv_brand = (TextView) itemView.findViewById(R.id.forumlistBrand);
            tv_reply = (TextView) itemView.findViewById(R.id.forumlistReply);
        }
    }
}
