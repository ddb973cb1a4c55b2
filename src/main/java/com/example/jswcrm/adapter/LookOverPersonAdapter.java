/*
 * Lists either staff entries or posts, with type choosing the full row ("1") or the name-only row
 * ("2") and post choosing, for type "1", whether postContents or arrayList backs the rows. Taps on
 * a full row or its select icon call selectRefreshList, which flips the select flag of the staff
 * entry at that position and redraws, then hand the position to the optional itemOnClick listener.
 * All setters, clean and selectDelete call notifyDataSetChanged themselves.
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
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.data_library.contractSteps.staff.StaffListContents;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;
import com.example.jswcrm.json.post.PostContent;

import java.util.ArrayList;

public class LookOverPersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<PostContent> postContents;
    ArrayList<StaffListContents> arrayList;
    /**
     * Captured in onCreateViewHolder and used only to load staff head images.
     */
    Context mContext;
    LookOverPersonItemOnClick itemOnClick;
    LookOverPersonItemHeadOnClick itemHeadOnClick;
    String type;
    Boolean post;//为true时显示岗位列表,否则显示员工列表

    public ArrayList<PostContent> getPostContents() {
        return postContents;
    }

    public void setPostContents(ArrayList<PostContent> postContents) {
        this.postContents = postContents;
        notifyDataSetChanged();
    }

    /**
     * Both lists start empty so counting and binding are valid before data arrives.
     */
    public LookOverPersonAdapter(String type,Boolean post) {
        this.postContents = new ArrayList<>();
        this.arrayList = new ArrayList<>();
        this.type = type;
        this.post = post;
    }

    public ArrayList<StaffListContents> getArrayList() {
        return arrayList;
    }

    /**
     * Keeps the caller's list itself, so later toggles and removals change that same list.
     */
    public void setArrayList(ArrayList<StaffListContents> arrayList1) {
        this.arrayList = arrayList1;
        notifyDataSetChanged();
    }

    /**
     * Appends a single entry rather than replacing the list.
     */
    public void setArrayList(StaffListContents staffListContents) {
        this.arrayList.add(staffListContents);
        notifyDataSetChanged();
    }

    /**
     * Empties only the staff list; postContents keeps its entries.
     */
    public void clean() {
        arrayList.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return  type.equals("1") ? new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.look_over_person_item, parent, false)):
                "2".equals(type) ? new MyViewHolders(LayoutInflater.from(parent.getContext()).inflate(R.layout.look_over_select_person_item, parent, false)):null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if ("1".equals(type)) {
            MyViewHolder holder1 = (MyViewHolder) holder;
            // The same position indexes posts when post is true and staff when it is false.
            if (!post) {
                holder1.initViews(arrayList.get(position), position);
            } else {
                holder1.initViews(postContents.get(position), position);
            }
        } else if ("2".equals(type)) {
            MyViewHolders holders = (MyViewHolders) holder;
            // Name-only rows always come from the staff list, whatever post holds.
            holders.initViews(arrayList.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        // Type "1" with post true and 4 posts against 10 staff gives 4 rows; type "2" or post
        // false gives 10.
        return ("2".equals(type) || !post)?arrayList.size():postContents.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder  {

        ImageView look_over_person_select;
        RoundImageView look_over_person_headImg;
        TextView look_over_person_name;
        TextView look_over_person_num;
        RippleView itme;
        ImageView look_over_person_enter;

        public MyViewHolder(View itemView) {
            super(itemView);
            look_over_person_select = (ImageView) itemView.findViewById(R.id.look_over_person_select);
            look_over_person_headImg = (RoundImageView) itemView.findViewById(R.id.look_over_person_headImg);
            look_over_person_name = (TextView) itemView.findViewById(R.id.look_over_person_name);
            look_over_person_num = (TextView) itemView.findViewById(R.id.look_over_person_num);
            itme = (RippleView) itemView.findViewById(R.id.select_Department_personnel);
            look_over_person_enter = (ImageView) itemView.findViewById(R.id.look_over_person_enter);
        }

        /**
         * Staff rows hide the select icon, count and enter arrow, leaving the head image and name.
         */
        public void initViews(final StaffListContents content, final int position) {
            itme.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    // The flag is toggled before the listener runs, so the listener sees the new
                    // state.
                    selectRefreshList(position);
                    if (itemOnClick!=null){
                        itemOnClick.myOnClick(position);
                    }
                }
            });
            look_over_person_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectRefreshList(position);
                    if (itemOnClick!=null){
                        itemOnClick.myOnClick(position);
                    }
                }
            });
            look_over_person_select.setVisibility(View.GONE);
            MyApplication.setGlideHead(mContext,"http://files.example/"+content.getCompany_uuid()+"/face/"+content.getStaff_uuid()+".png",look_over_person_headImg);
            look_over_person_name.setText(content.getName()==null?"":content.getName());
            look_over_person_num.setVisibility(View.GONE);
            look_over_person_enter.setVisibility(View.GONE);
        }

        /**
         * Post rows get the same click handling as staff rows but load no head image.
         */
        public void initViews(final PostContent content, final int position) {
            look_over_person_select.setImageResource(R.drawable.yxsk_wxz);
            itme.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    selectRefreshList(position);
                    if (itemOnClick!=null){
                        itemOnClick.myOnClick(position);
                    }
                }
            });
            look_over_person_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectRefreshList(position);
                    if (itemOnClick!=null){
                        itemOnClick.myOnClick(position);
                    }
                }
            });
            look_over_person_name.setText(content.getName()==null?"":content.getName());
            look_over_person_num.setVisibility(View.GONE);
            look_over_person_select.setVisibility(View.GONE);
            look_over_person_enter.setVisibility(View.GONE);
        }

    }

    /**
     * Flips the select flag of the staff entry whose index equals position; out-of-range positions
     * change nothing but still redraw.
     */
    public void selectRefreshList(int position) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (i==position){
                if (arrayList.get(position).getSelect()) {
                    arrayList.get(position).setSelect(false);
                }else {
                    arrayList.get(position).setSelect(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the staff entry at position when it exists; the break stops the loop right after
     * removal, when later indices have already shifted down.
     */
    public void selectDelete(int position){
        for (int i = 0; i < arrayList.size(); i++) {
            if (i == position){
                arrayList.remove(position);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setItemOnClick(LookOverPersonItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public void setItemHeadOnClick(LookOverPersonItemHeadOnClick itemHeadOnClick) {
        this.itemHeadOnClick = itemHeadOnClick;
    }

    class MyViewHolders extends RecyclerView.ViewHolder  {

        RippleView rippleView;
        TextView client_name;

        public MyViewHolders(View itemView) {
            super(itemView);
            rippleView = (RippleView) itemView;
            client_name = (TextView) itemView.findViewById(R.id.client_name);
        }

        public void initViews(StaffListContents content, int position) {
            rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {

                }
            });
            client_name.setText(content.getName());
        }
    }

    /**
     * Called with the adapter position after the row's select flag has been toggled.
     */
    public interface LookOverPersonItemOnClick{
        public void myOnClick(int position);
    }

    public interface LookOverPersonItemHeadOnClick{
        public void myOnClick(int position);
    }
}
