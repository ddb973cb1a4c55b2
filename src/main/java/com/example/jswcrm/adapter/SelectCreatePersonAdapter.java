/*
 * Lists staff or posts so a person can be picked; the row layout follows type ("1" or "2") and the
 * data list follows the post flag. A tap on a type "1" row toggles that staff entry's select flag
 * through selectRefreshList, then calls the optional LookOverPersonItemOnClick listener with the
 * position. Callers read the choice back through getArrayList. mContext is captured in
 * onCreateViewHolder and used later to load avatars, so it is set before any holder binds.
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
import com.example.data_library.contractSteps.staff.StaffListContent;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;
import com.example.jswcrm.json.post.PostContent;

import java.util.ArrayList;

public class SelectCreatePersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    String type;
    ArrayList<StaffListContent> arrayList = new ArrayList<>();
    Context mContext;
    /**
     * When true, rows and the item count come from postContents; otherwise from arrayList.
     */
    Boolean post;
    ArrayList<PostContent> postContents = new ArrayList<>();

    public ArrayList<PostContent> getPostContents() {
        return postContents;
    }

    public void setPostContents(ArrayList<PostContent> postContents) {
        // Keeps the caller's list object, so changes either side show in both after the next
        // notify.
        this.postContents = postContents;
        notifyDataSetChanged();
    }

    public ArrayList<StaffListContent> getArrayList() {
        return arrayList;
    }

    /**
     * Replaces the whole staff list with the caller's own list object.
     */
    public void setArrayList(ArrayList<StaffListContent> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Overload that appends a single staff entry instead of replacing the list.
     */
    public void setArrayList(StaffListContent staffListContent) {
        this.arrayList.add(staffListContent);
        notifyDataSetChanged();
    }

    /**
     * Empties only the staff list; postContents is left untouched.
     */
    public void clean() {
        this.arrayList.clear();
        notifyDataSetChanged();
    }

    public SelectCreatePersonAdapter(String type, Boolean post) {
        this.type = type;
        this.post = post;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Saved for MyViewHolder.initViews, which needs a context to load avatars after creation.
        mContext = viewGroup.getContext();
        return type.equals("1") ? new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.look_over_person_item, viewGroup, false)) :
                "2".equals(type) ? new MyViewHolders(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.look_over_select_person_item, viewGroup, false)) :
                        null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if ("1".equals(type)) {
            MyViewHolder viewHolder1 = (MyViewHolder) viewHolder;
            // The post flag chooses the overload: staff entries when false, PostContent entries
            // when true.
            if (!post) {
                viewHolder1.initViews(arrayList.get(i), i);
            } else {
                viewHolder1.initViews(postContents.get(i), i);
            }
        } else if ("2".equals(type)) {
            MyViewHolders viewHolders = (MyViewHolders) viewHolder;
            viewHolders.initViews(arrayList.get(i), i);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows post, not type, so it must match the list onBindViewHolder reads.
        return !post ? arrayList.size() :
                postContents.size();
    }

    /**
     * Flips the select flag of the entry at position only. An out-of-range position matches no
     * index and changes nothing, but the list is still redrawn. Example: three entries and
     * position 1 toggle only entry 1, from true to false or false to true.
     */
    public void selectRefreshList(int position) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (i == position) {
                if (arrayList.get(position).getSelect()) {
                    arrayList.get(position).setSelect(false);
                } else {
                    arrayList.get(position).setSelect(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the entry at position only when it lies inside the list; an out-of-range position
     * matches no loop index, so nothing is removed and nothing throws.
     */
    public void selectDelete(int position) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (i == position) {
                arrayList.remove(position);
                break;
            }
        }
        notifyDataSetChanged();
    }

    class MyViewHolders extends RecyclerView.ViewHolder {

        RippleView rippleView;
        TextView client_name;

        /**
         * The inflated root view is itself the RippleView.
         */
        public MyViewHolders(View itemView) {
            super(itemView);
            rippleView = (RippleView) itemView;
            client_name = (TextView) itemView.findViewById(R.id.client_name);
        }

        public void initViews(StaffListContent content, int position) {
            // A tap on these rows shows only the ripple; no selection change or callback runs.
            rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                }
            });

            client_name.setText(content.getName());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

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

        public void initViews(StaffListContent content, int position) {
            // Listeners are set again on every bind so the captured position is the row now shown,
            // not the one a recycled holder showed before.
            itme.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    // Toggles first, so the listener sees the new select state when it reads the
                    // list.
                    selectRefreshList(position);
                    if (itemOnClick != null) {
                        itemOnClick.myOnClick(position);
                    }
                }
            });

            look_over_person_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectRefreshList(position);
                    if (itemOnClick != null) {
                        itemOnClick.myOnClick(position);
                    }
                }
            });

            // The select icon is hidden, so the ripple tap is the only visible way to choose a
            // row.
            look_over_person_select.setVisibility(View.GONE);
            // The avatar path is built from the entry's company and staff UUIDs and loaded through
            // setGlideHead with mContext.
            MyApplication.setGlideHead(mContext, "http://storage.example/" + (content.getCompanyUuid()) + "/face/" + (content.getStaffUuid()) + ".png", look_over_person_headImg);
            // A null name is shown as empty text rather than the string "null".
            look_over_person_name.setText(content.getName() == null ? "" : content.getName());
            look_over_person_num.setVisibility(View.GONE);
            look_over_person_enter.setVisibility(View.GONE);
        }

        public void initViews(PostContent content, int position) {
            // Post rows set the unselected icon and then hide it below; no avatar is loaded for
            // them.
            look_over_person_select.setImageResource(R.drawable.yxsk_wxz);
            itme.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    selectRefreshList(position);
                    if (itemOnClick != null) {
                        itemOnClick.myOnClick(position);
                    }
                }
            });

            look_over_person_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectRefreshList(position);
                    if (itemOnClick != null) {
                        itemOnClick.myOnClick(position);
                    }
                }
            });
            look_over_person_name.setText(content.getName() == null ? "" : content.getName());
            look_over_person_num.setVisibility(View.GONE);
            look_over_person_select.setVisibility(View.GONE);
            look_over_person_enter.setVisibility(View.GONE);
        }
    }

    /**
     * Both listeners are optional; itemOnClick is null-checked before each call.
     */
    LookOverPersonItemOnClick itemOnClick;
    LookOverPersonItemHeadOnClick itemHeadOnClick;

    public void setItemOnClick(LookOverPersonItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public void setItemHeadOnClick(LookOverPersonItemHeadOnClick itemHeadOnClick) {
        this.itemHeadOnClick = itemHeadOnClick;
    }

    public interface LookOverPersonItemOnClick {
        public void myOnClick(int position);
    }

    public interface LookOverPersonItemHeadOnClick {
        public void myOnClick(int position);
    }
}
