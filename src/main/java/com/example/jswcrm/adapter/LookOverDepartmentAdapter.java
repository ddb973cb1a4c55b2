/*
 * Shows departments followed by staff in one list, where positions below the department count bind
 * departments and later positions bind staff at position minus that count. The type string picks
 * one of two row layouts at creation and at binding. selectType decides how many rows are counted
 * and whether department rows show the select icon. Tapping a select icon flips that item's
 * checked flag through selectRefreshList, which sends a "data" or "delete" local broadcast with
 * the item and then redraws every row. A ripple on an unchecked department row broadcasts "add"
 * with its id and name.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;
import com.example.jswcrm.json.look.LookContentListDepartment;
import com.example.jswcrm.json.look.LookContentListStaff;

import java.util.ArrayList;

public class LookOverDepartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    ArrayList<LookContentListStaff> staff;	//员工
    ArrayList<LookContentListDepartment> arrayList;	//部门
    /**
     * Set in onCreateViewHolder and used by staff rows to load head images, so it stays null until
     * the first holder is created.
     */
    Context mContext;
    Activity activity;
    /**
     * "1" inflates the full person row with icons and counts, "2" the name-only row; any other
     * value leaves the adapter without holders.
     */
    String type;
    String selectType;

    public ArrayList<LookContentListDepartment> getArrayList() {
        return arrayList;
    }

    /**
     * Both lists start empty so getItemCount, clean and binding work before any data is set.
     */
    public LookOverDepartmentAdapter(String type, Activity activity, String selectType) {
        this.arrayList = new ArrayList<>();
        this.staff = new ArrayList<>();
        this.type = type;
        this.activity = activity;
        this.selectType = selectType;
    }

    public ArrayList<LookContentListStaff> getStaff() {
        return staff;
    }

    /**
     * Stores the caller's lists themselves without notifying, so the caller must refresh; later
     * setChecked and clear calls change those same lists.
     */
    public void setArrayList(ArrayList<LookContentListDepartment> arrayList1, ArrayList<LookContentListStaff> staff) {
        this.arrayList = arrayList1;
        this.staff = staff;
    }

    /**
     * Clears the lists in place, which also empties any lists the caller passed to setArrayList,
     * then redraws.
     */
    public void clean() {
        arrayList.clear();
        staff.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Kept for image loading in staff rows, which have no other context at hand.
        mContext = parent.getContext();
        // The holder class must match the casts in onBindViewHolder, which use the same type test.
        return  type.equals("1") ? new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.look_over_person_item, parent, false)):
                "2".equals(type) ? new MyViewHolders(LayoutInflater.from(parent.getContext()).inflate(R.layout.look_over_select_person_item, parent, false)):null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With 2 departments and 3 staff, position 1 binds department 1 and position 3 binds staff
        // 1, since 3 - 2 = 1.
        if ("1".equals(type)) {
            MyViewHolder holder1 = (MyViewHolder) holder;
            if (position<arrayList.size()) {
                holder1.initViews(arrayList.get(position),position);
            } else {
                holder1.initViews(staff.get(position - arrayList.size()), position);
            }
        } else if ("2".equals(type)) {
            MyViewHolders holders = (MyViewHolders) holder;
            if (position<arrayList.size()) {
                holders.initViews(arrayList.get(position),position);
            } else {
                holders.initViews(staff.get(position - arrayList.size()), position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count depends on selectType. "1" and "2" count both lists, "3" counts departments
        // only, and any other value counts staff only. With 2 departments and 3 staff this gives 5,
        // 2 or 3.
        return ("1".equals(selectType)||"2".equals(selectType))?arrayList.size()+staff.size():"3".equals(selectType)?arrayList.size():staff.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder  {

        ImageView look_over_person_select;
        RoundImageView look_over_person_headImg;
        TextView look_over_person_name;
        RippleView itme;
        ImageView look_over_person_enter;
        TextView look_over_person_num;

        public MyViewHolder(View itemView) {
            super(itemView);
            look_over_person_select = (ImageView) itemView.findViewById(R.id.look_over_person_select);
            look_over_person_headImg = (RoundImageView) itemView.findViewById(R.id.look_over_person_headImg);
            look_over_person_name = (TextView) itemView.findViewById(R.id.look_over_person_name);
            itme = (RippleView) itemView.findViewById(R.id.select_Department_personnel);
            look_over_person_enter = (ImageView) itemView.findViewById(R.id.look_over_person_enter);
            look_over_person_num = (TextView) itemView.findViewById(R.id.look_over_person_num);
        }

        /**
         * The count label joins staff and sub-department numbers: staff 0 and child 3 gives "3部门",
         * staff 4 and child 2 gives "4人 2部门", staff 4 and child 0 gives "4人", and both zero hides
         * the label.
         */
        public void initViews(final LookContentListDepartment content, final int position) {
            // Reset to visible first because recycled rows may still carry GONE from a staff row.
            look_over_person_num.setVisibility(View.VISIBLE);
            if (content.getStaff_num()==0&&content.getChild_num()==0){
                look_over_person_num.setVisibility(View.GONE);
            } else {
                look_over_person_num.setVisibility(View.VISIBLE);
                if (content.getStaff_num()==0&&content.getChild_num()>0) {
                    look_over_person_num.setText(content.getChild_num() + "部门");
                } else if (content.getStaff_num()>0&&content.getChild_num()>0){
                    look_over_person_num.setText(content.getStaff_num()+"人 "+content.getChild_num()+"部门");
                } else if (content.getStaff_num()>0&&content.getChild_num()<=0){
                    look_over_person_num.setText(content.getStaff_num()+"人");
                } else {
                    look_over_person_num.setVisibility(View.GONE);
                }
            }
            look_over_person_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Kind 1 makes selectRefreshList index the department list directly with the
                    // adapter position.
                    selectRefreshList(position,1);
                }
            });
            // A null checked flag counts as unchecked; a checked department hides its enter arrow.
            if (content.getChecked()!=null&&content.getChecked()) {
                look_over_person_select.setImageResource(R.drawable.yxsk_xz);
                look_over_person_enter.setVisibility(View.GONE);
            } else {
                look_over_person_select.setImageResource(R.drawable.yxsk_wxz);
                look_over_person_enter.setVisibility(View.VISIBLE);
            }
            // With selectType "2" departments cannot be selected here, only opened through the row
            // ripple.
            if (LookOverDepartmentAdapter.this.selectType.equals("2")){
                look_over_person_select.setVisibility(View.GONE);
            } else {
                look_over_person_select.setVisibility(View.VISIBLE);
            }
            // Opening a department is offered only while it is unchecked; the id is sent as a
            // string next to the name.
            itme.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    if (!content.getChecked()) {
                        Intent intent = new Intent("add");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", String.valueOf(content.getId()));
                        bundle.putString("title", content.getName());
                        intent.putExtras(bundle);
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
                        localBroadcastManager.sendBroadcast(intent);
                    }
                }
            });
            look_over_person_name.setText(content.getName()==null?"":content.getName());
        }

        /**
         * Staff rows have no count label; both the select icon and the whole row toggle selection
         * with kind 2, passing the adapter position, which selectRefreshList turns into a staff
         * index.
         */
        public void initViews(LookContentListStaff content, final int position) {
            look_over_person_num.setVisibility(View.GONE);
            look_over_person_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectRefreshList(position,2);
                }
            });
            if (content.getChecked()!=null&&content.getChecked()) {
                look_over_person_select.setImageResource(R.drawable.yxsk_xz);
            } else {
                look_over_person_select.setImageResource(R.drawable.yxsk_wxz);
            }
            itme.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    selectRefreshList(position,2);
                }
            });
            // The head image path is built from the staff member's company uuid and staff uuid.
            MyApplication.setGlideHead(mContext,"http://files.example/"+content.getCompany_uuid()+"/face/"+content.getStaff_uuid()+".png",look_over_person_headImg);
            look_over_person_name.setText(content.getName()==null?"":content.getName());
        }

    }

    /**
     * Kind 1 toggles the department at position; any other kind toggles staff at position minus
     * the department count. The loop acts only when an index equals the target, so an out-of-range
     * position changes nothing. Unchecking sends "delete" and checking sends "data" with ft false,
     * both with "type" "1" or "2" and the item under "ld" for departments or "ls" for staff.
     */
    public void selectRefreshList(int position,int type) {
        if (1==type) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (i == position) {
                    if (arrayList.get(position).getChecked()) {
                        arrayList.get(position).setChecked(false);
                        Intent intent = new Intent("delete");
                        Bundle bundle = new Bundle();
                        bundle.putString("type","1");
                        bundle.putSerializable("ld",arrayList.get(position));
                        intent.putExtras(bundle);
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
                        localBroadcastManager.sendBroadcast(intent);
                    } else {
                        arrayList.get(position).setChecked(true);
                        Intent intent = new Intent("data");
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ft",false);
                        bundle.putString("type","1");
                        bundle.putSerializable("ld",arrayList.get(position));
                        intent.putExtras(bundle);
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
                        localBroadcastManager.sendBroadcast(intent);
                    }
                }
            }
        } else {	//现在选择员工
            // With 2 departments, a tap on adapter position 4 gives p = 2, the third staff member.
            int p = position - arrayList.size();
            for (int i = 0; i < staff.size(); i++) {
                if (i == p) {
                    if (staff.get(p).getChecked()) {
                        staff.get(p).setChecked(false);
                        Intent intent = new Intent("delete");
                        Bundle bundle = new Bundle();
                        bundle.putString("type","2");
                        bundle.putSerializable("ls",staff.get(p));
                        intent.putExtras(bundle);
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
                        localBroadcastManager.sendBroadcast(intent);
                    } else {
                        staff.get(p).setChecked(true);
                        Intent intent = new Intent("data");
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ft",false);
                        bundle.putString("type","2");
                        bundle.putSerializable("ls",staff.get(p));
                        intent.putExtras(bundle);
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
                        localBroadcastManager.sendBroadcast(intent);
                    }
                }
            }
        }
        // Rebinds all rows so icons and enter arrows show the new checked state.
        notifyDataSetChanged();
    }

    class MyViewHolders extends RecyclerView.ViewHolder  {

        RippleView rippleView;
        TextView client_name;

        public MyViewHolders(View itemView) {
            super(itemView);
            // The item layout's root view must itself be a RippleView, as it is cast directly.
            rippleView = (RippleView) itemView;
            client_name = (TextView) itemView.findViewById(R.id.client_name);
        }

        public void initViews(final LookContentListDepartment content, int position) {
            client_name.setText(content.getName());
            rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {

                }
            });
        }

        public void initViews(LookContentListStaff content, int position) {
            client_name.setText(content.getName());
            rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {

                }
            });
        }
    }

}
