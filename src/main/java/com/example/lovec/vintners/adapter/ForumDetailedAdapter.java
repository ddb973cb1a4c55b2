/*
 * Drives the thread detail RecyclerView. Position 0 is the opening post, shown in a header layout
 * that also carries the forum name, view count and reply count from the constructor; every later
 * position is a reply row with a floor label. Post bodies are HTML rendered by RichText, and
 * avatars load through GlideHelper. Taps go to four callbacks that receive the row view and
 * position. More pages are appended with myNotifyItemRangeInserted, and single rows are replaced
 * with myNotifyItemChanged.
 */
package com.example.lovec.vintners.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetia.singlehelper.GlideHelper;
import com.example.base_library.http.HttpUrl;
import com.example.control_library.Iamgshape.widget.CircleImageView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.forumdetailed.ForumDetailedContents;
import com.zzhoujay.richtext.RichText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class ForumDetailedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * This is the caller's list itself, and the adapter appends to it and replaces items in it.
     */
    ArrayList<ForumDetailedContents> arrayList;
    /**
     * views, replies and fname are fixed at construction and appear only in the position-0 header.
     */
    String views;
    String replies;
    String fname;
    MyClickAReplyFirst clickAReplyFrist;
    MyClickALikeFirst clickALikeFirst;
    MyClickAReply clickAReply;
    MyClickALike clickALike;

    public ForumDetailedAdapter(Context context, ArrayList<ForumDetailedContents> arrayList, String views,
                                String replies, String fname,
                                MyClickAReplyFirst clickAReplyFrist, MyClickALikeFirst clickALikeFirst,
                                MyClickAReply clickAReply, MyClickALike clickALike) {
        this.context = context;
        this.arrayList = arrayList;
        this.views = views;
        this.replies = replies;
        this.fname = fname;
        this.clickAReplyFrist = clickAReplyFrist;
        this.clickALikeFirst = clickALikeFirst;
        this.clickAReply = clickAReply;
        this.clickALike = clickALike;
    }

    public void myNotifyItemRangeInserted(ArrayList<ForumDetailedContents> arrayList){
        // The old size is read before addAll so it marks the first inserted index: with 20 rows
        // and 10 new ones, RecyclerView is told of 10 items starting at 20.
        int f = this.arrayList.size();
        this.arrayList.addAll(arrayList);
        notifyItemRangeInserted(f,arrayList.size());
    }
    public void myNotifyItemChanged(ForumDetailedContents forumDetailedContents,int position){
        // Replaces the row in place; the payload goes to notifyItemChanged, but only the
        // two-argument onBindViewHolder is overridden, so the row is rebound in full.
        this.arrayList.set(position,forumDetailedContents);
        this.notifyItemChanged(position,forumDetailedContents);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 0 gets the opening-post layout and type 1 the reply layout, matching
        // getItemViewType.
        return 0==viewType?new MyViewHolderFirst(LayoutInflater.from(parent.getContext()).inflate(R.layout.activityforumdetailed_itme,parent,false)):
                1==viewType?new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activityforumdetailed_itme2,parent,false)):null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The type decides which holder class the casts below expect, so it must agree with what
        // onCreateViewHolder built for that type.
        int itemType = getItemViewType(position);
        if(itemType==0){
            final ForumDetailedContents contents = arrayList.get(position);
            final MyViewHolderFirst first = (MyViewHolderFirst) holder;
            first.tv_title.setText(fname);
            first.tv_BrowsingRecord.setText(views);
            first.tv_Replies.setText(replies);
            // The header's like count is the opening post's HotreplyNumber support value turned
            // into text.
            first.tv_praise.setText(contents.getHotreplyNumber().getSupport()+"");

            first.tv_userName.setText(contents.getAuthor());
            // getDateline must be a numeric string; Long.parseLong throws NumberFormatException
            // otherwise.
            first.tv_Time.setText(paserTime(Long.parseLong(contents.getDateline())));
            RichText.from(contents.getHtmlMessage()).into(first.tv_Content);

            // Listeners capture the bind-time position; new rows are only appended at the end, so
            // an existing row's position does not shift when later pages load.
            first.mb_ClickAReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickAReplyFrist.onItemClick(first.itemView,position);
                }
            });

            first.mb_ClickALike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickALikeFirst.onItemClick(first.itemView,position);
                }
            });

            // The avatar URL is the fixed head prefix plus the thread author's id. The reply rows
            // below use their own author's id.
            GlideHelper.getInstance().bindImage(first.iv_userImg,HttpUrl.ForumDetailedHead+contents.getThread().getAuthorid());

        }else if(1==itemType){
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            ForumDetailedContents contents = arrayList.get(position);

            GlideHelper.getInstance().bindImage(myViewHolder.iv_userImg,HttpUrl.ForumDetailedHead+contents.getAuthorid());
            myViewHolder.tv_userName.setText(contents.getAuthor());
            myViewHolder.tv_Time.setText(paserTime(Long.parseLong(contents.getDateline())));
            myViewHolder.tv_goodText.setText(contents.getHotreplyNumber().getSupport()+"");
            // The floor label comes from the row position, so position 5 shows 5#.
            myViewHolder.tv_Floor.setText(setFloor(position));

            // Reply bodies are rendered from getText, while the opening post uses getHtmlMessage.
            RichText.from(contents.getText()).into(myViewHolder.tv_Content);

            // getAgree picks between the praise_small_yellow and like icons; both branches set it
            // so a recycled row does not keep the previous reply's icon.
            if(contents.getAgree()) {
                myViewHolder.ib_goodImg.setImageResource(R.mipmap.praise_small_yellow);
            }else {
                myViewHolder.ib_goodImg.setImageResource(R.mipmap.like);
            }

            myViewHolder.ib_goodImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickALike.onItemClick(myViewHolder.itemView,position);
                }
            });

            myViewHolder.ib_commentImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickAReply.onItemClick(myViewHolder.itemView,position);
                }
            });

        }

    }

    @Override
    public int getItemViewType(int position) {
        // A valid index maps to type 0 for the first row and type 1 for the rest, so with 3 items
        // positions 0, 1 and 2 give 0, 1 and 1.
        if(position>=0&&position<=getItemCount()-1){
            if(position==0){
                return 0;
            }else {
                return 1;
            }
        }
        return position;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up the reply cell's views once per inflated row by their forumdetailed_cell2 ids.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_userName;
        TextView tv_Floor;
        TextView tv_Content;
        TextView tv_Time;
        TextView tv_goodText;
        TextView tv_CommentText;
        CircleImageView iv_userImg;
        ImageButton ib_goodImg;
        ImageButton ib_commentImg;
        ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_userName = (TextView) itemView.findViewById(R.id.forumdetailed_cell2_userName);
            tv_Floor = (TextView) itemView.findViewById(R.id.forumdetailed_cell2_Floor);
            tv_Content = (TextView) itemView.findViewById(R.id.forumdetailed_cell2_Content);
            tv_Time = (TextView) itemView.findViewById(R.id.forumdetailed_cell2_Time);
            tv_goodText = (TextView) itemView.findViewById(R.id.forumdetailed_cell2_goodText);
            tv_CommentText = (TextView) itemView.findViewById(R.id.forumdetailed_cell2_CommentText);
            iv_userImg = (CircleImageView) itemView.findViewById(R.id.forumdetailed_cell2_userImg);
            ib_goodImg = (ImageButton) itemView.findViewById(R.id.forumdetailed_cell2_goodImg);
            ib_commentImg = (ImageButton) itemView.findViewById(R.id.forumdetailed_cell2_commentImg);
        }
    }

    /**
     * Looks up the opening-post cell's views once per inflated row by their forumdetailed_cell
     * ids.
     */
    public class MyViewHolderFirst extends RecyclerView.ViewHolder {

        TextView tv_Source;
        CircleImageView iv_userImg;
        TextView tv_title;
        TextView tv_BrowsingRecord;
        TextView tv_Replies;
        TextView tv_userName;
        TextView tv_Time;
        TextView tv_first;
        TextView tv_Content;
        ImageButton mb_ClickALike;
        ImageButton mb_ClickAReply;
        TextView tv_praise;
        ImageView imageView;

        public MyViewHolderFirst(View itemView) {
            super(itemView);
            iv_userImg = (CircleImageView) itemView.findViewById(R.id.forumdetailed_cell_userImg);
            tv_title = (TextView) itemView.findViewById(R.id.forumdetailed_cell_title);
            tv_BrowsingRecord = (TextView) itemView.findViewById(R.id.forumdetailed_cell_BrowsingRecord);
            tv_Replies = (TextView) itemView.findViewById(R.id.forumdetailed_cell_Replies);
            tv_userName = (TextView) itemView.findViewById(R.id.forumdetailed_cell_userName);
            tv_Time = (TextView) itemView.findViewById(R.id.forumdetailed_cell_Time);
            tv_first = (TextView) itemView.findViewById(R.id.forumdetailed_cell_first);
            tv_Content = (TextView) itemView.findViewById(R.id.forumdetailed_cell_Content);
            mb_ClickALike = (ImageButton) itemView.findViewById(R.id.forumdetailed_cell_ClickALike);
            mb_ClickAReply = (ImageButton) itemView.findViewById(R.id.forumdetailed_cell_ClickAReply);
            tv_praise = (TextView) itemView.findViewById(R.id.forumdetailed_cell_list_praiseNumber);
            imageView = (ImageView) itemView.findViewById(R.id.forumdetailed_cell_list_praiseImg);

        }
    }

    public String paserTime(long time) {
        // Each call sets user.timezone and the process-wide default TimeZone to Asia/Shanghai,
        // which also affects any other date formatting in the app, before formatting the value.
        System.setProperty("user.timezone", "Asia/Shanghai");
        TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
        TimeZone.setDefault(tz);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The argument is taken as seconds, and multiplying by 1000 gives the milliseconds Date
        // expects, so 90 becomes 90000.
        return format.format(new Date(time * 1000l));
    }

    /*** 楼层标识*/
    private String setFloor(int position){
        String Floor;
        // Positions 0 to 3 map to fixed labels; any higher position becomes the number followed by
        // a hash, so 7 becomes 7#.
        switch (position) {
            case 0:
                Floor="楼主";
                break;
            case 1:
                Floor="沙发";
                break;
            case 2:
                Floor="板凳";
                break;
            case 3:
                Floor="地板";
                break;
            default:
                Floor=position+"#";
                break;
        }
        return Floor;
    }

    /**
     * Each of the four callbacks gets the row's itemView and position. The two First interfaces
     * serve the opening post's reply and like buttons, and the other two serve a reply row's like
     * and comment buttons.
     */
    public interface MyClickAReplyFirst{
        public void onItemClick(View myViewHolder, int Position);
    }

    public interface MyClickALikeFirst{
        public void onItemClick(View myViewHolder, int Position);
    }

    public interface MyClickAReply{
        public void onItemClick(View myViewHolder, int Position);
    }

    public interface MyClickALike{
        public void onItemClick(View myViewHolder, int Position);
    }
}
