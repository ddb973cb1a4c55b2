/*
 * Shows the company's channels as a list in one of two layouts chosen by the type string given at
 * construction: "1" gives a selectable row with a tick icon, "2" a plain name row. In type "1",
 * tapping the row or its icon flips that channel's select flag through selectRefreshList and then
 * reports the position to the SettingChannel listener. The selection is stored on the
 * ChannelContent objects themselves, so getContents returns the list carrying the user's choices.
 */
package com.example.jswcrm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.sql.ChannelContent;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.jswcrm.R;

import java.util.ArrayList;

public class AddCompanyChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<ChannelContent> contents = new ArrayList<>();

    /**
     * Selects the row layout and binder, "1" or "2"; it must not be null because
     * onCreateViewHolder calls equals on it.
     */
    String type;

    Context mContext;

    public AddCompanyChannelAdapter(String type) {
        this.type = type;
    }


    public ArrayList<ChannelContent> getContents() {
        return contents;
    }

    /**
     * Keeps the caller's list object, so both sides share later changes and selection flags.
     */
    public void setContents(ArrayList<ChannelContent> contents) {
        this.contents = contents;
        notifyDataSetChanged();
    }

    /**
     * Adds one channel at the end of the current list.
     */
    public void setContents(ChannelContent contents) {
        this.contents.add(contents);
        notifyDataSetChanged();
    }

    public void clean() {
        contents.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return type.equals("1") ?
                new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.look_over_person_item, parent, false)) :
                "2".equals(type) ? new MyViewHolders(LayoutInflater.from(parent.getContext()).inflate(R.layout.look_over_select_person_item, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The binder branch matches the holder type created for the same type value, so the casts
        // below hold.
        if ("1".equals(type)) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.initViews(contents.get(position), position);
        } else if ("2".equals(type)) {
            MyViewHolders myViewHolders = (MyViewHolders) holder;
            myViewHolders.initViews(contents.get(position), position);
        }

    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        //选择图标
        ImageView look_over_person_select;
        //头像
        RoundImageView look_over_person_headImg;
        //名字
        TextView look_over_person_name;
        //电话
        TextView look_over_person_num;
        //进入客户详情
        ImageView look_over_person_enter;
        //行数选择
        RippleView itme;

        public MyViewHolder(View itemView) {
            super(itemView);
            //选择图标
            look_over_person_select = (ImageView) itemView.findViewById(R.id.look_over_person_select);
            //头像
            look_over_person_headImg = (RoundImageView) itemView.findViewById(R.id.look_over_person_headImg);
            //名字
            look_over_person_name = (TextView) itemView.findViewById(R.id.look_over_person_name);
            //电话
            look_over_person_num = (TextView) itemView.findViewById(R.id.look_over_person_num);
            //选择行数
            itme = (RippleView) itemView.findViewById(R.id.select_Department_personnel);
            //进入客户详情
            look_over_person_enter = (ImageView) itemView.findViewById(R.id.look_over_person_enter);
        }

        public void initViews(ChannelContent userContent, int position) {
            // The row ripple and the tick icon do the same two steps, toggle then callback, so the
            // listener already sees the new select flag.
            itme.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    selectRefreshList(position);
                    if (itemOnClick != null) {
                        itemOnClick.myOnClick(position);
                    }

                }
            });
            //选择按钮
            look_over_person_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectRefreshList(position);
                    if (itemOnClick != null) {
                        itemOnClick.myOnClick(position);
                    }
                }
            });
            // A null select flag counts as unselected.
            if (userContent.getSelect() == null ? false : userContent.getSelect()) {
                look_over_person_select.setImageResource(R.drawable.yxsk_xz);

            } else {
                look_over_person_select.setImageResource(R.drawable.yxsk_wxz);
            }
            // Only the tick and the name are shown; the head image, number and detail arrow of
            // this layout are hidden.
            look_over_person_headImg.setVisibility(View.GONE);
            look_over_person_name.setText(userContent.getName() == null ? "" : userContent.getName());
            look_over_person_num.setVisibility(View.GONE);
            look_over_person_enter.setVisibility(View.GONE);
        }
    }


    class MyViewHolders extends RecyclerView.ViewHolder {
        RippleView rippleView;
        TextView client_name;
        public MyViewHolders(View itemView) {
            super(itemView);
            // The row's root view is cast directly, so look_over_select_person_item must have a
            // RippleView as its root.
            rippleView = (RippleView) itemView;
            client_name =itemView.findViewById(R.id.client_name);
        }

        public void initViews(ChannelContent userContent, int position) {
            rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {

                }
            });
            client_name.setText(userContent.getName());
        }
    }

    /**
     * Only the item at position is flipped and no other is cleared, so several channels can be
     * selected; flags [true, null, false] with position 1 become [true, true, false]. A position
     * outside the list changes nothing but still redraws.
     */
    public void selectRefreshList(int position) {
        for (int i = 0; i < contents.size(); i++) {
            if (i == position) {
                if (contents.get(position).getSelect() != null && contents.get(position).getSelect()) {
                    contents.get(position).setSelect(false);
                } else {
                    contents.get(position).setSelect(true);
                }
            }
        }
        notifyDataSetChanged();
    }



    /**
     * Null until setItemOnClick is called; taps then only toggle the selection.
     */
    SettingChannel itemOnClick;

    public void setItemOnClick(SettingChannel itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public interface SettingChannel {
        void myOnClick(int position);
    }
}
