/*
 * Shows a list of staff entries in one of two row styles, chosen by the type string given to the
 * constructor: "1" gives a selectable row with avatar, name and check image, and "2" gives a
 * name-only row. Rows are bound from arrayList, which the caller fills through the setArrayList
 * overloads and empties with clean. In style "1", tapping the row or its check image flips that
 * entry's select flag through selectRefreshList, which redraws the list, and then passes the
 * position to the registered LookOverPersonItemOnClick. The holders read mContext, so
 * onCreateViewHolder has to run before any binding.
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

public class SelectSpecifiPersonnelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Captured from the parent in onCreateViewHolder; MyViewHolder needs it to load avatars.
     */
    Context mContext;
    ArrayList<PostContent> postContents = new ArrayList<>();
    /**
     * Backing list for every row; getItemCount and both holder styles read it by position.
     */
    ArrayList<StaffListContent> arrayList = new ArrayList<>();
    /**
     * Row style selector; only "1" and "2" are handled when creating and binding rows.
     */
    String type;


    public SelectSpecifiPersonnelAdapter(String type) {
        this.type = type;
    }


    public ArrayList<PostContent> getPostContents() {
        return postContents;
    }

    public void setPostContents(ArrayList<PostContent> postContents) {
        this.postContents = postContents;
        this.notifyDataSetChanged();
    }


    public ArrayList<StaffListContent> getArrayList() {
        return arrayList;
    }

    /**
     * Appends one entry to the current list and redraws. If the same object is added twice it
     * shows twice, and clicking either row flips the one shared flag.
     */
    public void setArrayList(StaffListContent staffListContents) {
        this.arrayList.add(staffListContents);
        this.notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes by the caller, and a
     * later clean, act on that same list.
     */
    public void setArrayList(ArrayList<StaffListContent> arrayList) {
        this.arrayList = arrayList;
        this.notifyDataSetChanged();
    }

    public void clean() {
        this.arrayList.clear();
        this.notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // type must be non-null because equals is called on it; "1" inflates the selectable person
        // row and "2" the name-only row.
        return type.equals("1") ? new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.look_over_person_item, parent, false)) : "2".equals(type) ? new MyViewHolders(LayoutInflater.from(parent.getContext()).inflate(R.layout.look_over_select_person_item, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast relies on the holder having been created under the same type value that is
        // checked here.
        if ("1".equals(type)) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.initViews(arrayList.get(position), position);
        } else if ("2".equals(type)) {
            MyViewHolders myViewHolders = (MyViewHolders) holder;
            myViewHolders.initViews(arrayList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RippleView itme;
        TextView look_over_person_name;
        TextView look_over_person_num;
        RoundImageView look_over_person_headImg;
        ImageView look_over_person_select;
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
         * Both the ripple on the whole row and the check image run the same toggle-then-notify
         * sequence, using num, the position captured at bind time.
         */
        public void initViews(final StaffListContent staffListContents, final int num) {
            itme.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    // The toggle comes first, so the list is already redrawn with the new state
                    // when the listener runs; the listener receives the position, not the entry.
                    selectRefreshList(num);
                    if (itemOnClick != null) {
                        itemOnClick.myOnClick(num);
                    }
                }
            });

            look_over_person_select.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectRefreshList(num);
                    if (itemOnClick != null) {
                        itemOnClick.myOnClick(num);
                    }
                }
            });

            // A null flag counts as unselected, so entries that were never toggled show the
            // unselected drawable.
            if (staffListContents.getSelect() == null || !staffListContents.getSelect()) {
                look_over_person_select.setImageResource(R.drawable.yxsk_wxz);
            } else {
                look_over_person_select.setImageResource(R.drawable.yxsk_xz);
            }

            // The avatar address is built from the entry's company uuid and staff uuid; a null
            // value for either is concatenated as the text "null".
            MyApplication.setGlideHead(mContext, "http://avatars.example/" + staffListContents.getCompanyUuid() + "/face/" + staffListContents.getStaffUuid() + ".png", look_over_person_headImg);

            look_over_person_name.setText(staffListContents.getName() == null ? "" : staffListContents.getName());
            // The count and enter views of this layout are not used in this list, so they are
            // hidden on every bind.
            look_over_person_num.setVisibility(View.GONE);
            look_over_person_enter.setVisibility(View.GONE);

        }

    }

    class MyViewHolders extends RecyclerView.ViewHolder {
        RippleView rippleView;
        TextView client_name;

        public MyViewHolders(View itemView) {
            super(itemView);
            // The inflated root is itself the RippleView, so itemView is cast directly.
            rippleView = (RippleView) itemView;
            client_name = (TextView) itemView.findViewById(R.id.client_name);
        }

        public void initViews(final StaffListContent staffListContents, int num) {

            rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {

                }
            });

            // Unlike style "1", the name is passed to setText without a null check.
            client_name.setText(staffListContents.getName());

        }
    }


    /**
     * 选中
     */
    public void selectRefreshList(final int num) {
        // Only the entry at num changes. Boolean.TRUE.equals treats null as false, so null or
        // false become true and true becomes false. An out-of-range num changes nothing but still
        // redraws.
        for (int i = 0; i < arrayList.size(); i++) {
            if (i == num) {
                if (Boolean.TRUE.equals(arrayList.get(num).getSelect())) {
                    arrayList.get(num).setSelect(false);
                } else {
                    arrayList.get(num).setSelect(true);
                }
            }
        }
        // Full redraw, so every row rebinds its check image from the updated flags.
        notifyDataSetChanged();
    }

    /**
     * Optional: both click paths check it for null before calling it.
     */
    LookOverPersonItemOnClick itemOnClick;

    public void setItemOnClick(LookOverPersonItemOnClick onClick) {
        this.itemOnClick = onClick;
    }

    public interface LookOverPersonItemOnClick {
        void myOnClick(int position);
    }

    LookOverPersonItemHeadOnClick itemHeadOnClick;

    public void setItemHeadOnClick(LookOverPersonItemHeadOnClick onClick) {
        this.itemHeadOnClick = onClick;
    }

    public interface LookOverPersonItemHeadOnClick {
        void myOnClick(int position);
    }
}
