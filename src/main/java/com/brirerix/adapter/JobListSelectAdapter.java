/*
 * Lists office entries, each showing department name, post name and post code, and reports a tap
 * through MyOnClick with that entry and its position. Rows come from setList. The listener is read
 * only at tap time, so it may be set before or after the list.
 */
package com.brirerix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.authority.authent.authority.AuthorityContentEmployeeOffice;
import com.example.lovec.vintners.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位选择
 */

public class JobListSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<AuthorityContentEmployeeOffice> list = new ArrayList<>();

    public List<AuthorityContentEmployeeOffice> getList() {
        return list;
    }

    /**
     * Keeps the passed list itself rather than a copy, so the caller's later changes to it appear
     * after the next notify.
     */
    public void setList(List<AuthorityContentEmployeeOffice> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.job_list_select_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position){
        MyViewHolder myViewHolder = (MyViewHolder)holder;
        myViewHolder.initViews(list.get(position),position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView employee_invitation_item_department,employee_invitation_item_post,employee_invitation_item_postCode;
        RippleView employee_invitation_item_department_post;

        public MyViewHolder(View itemView) {
            super(itemView);
            employee_invitation_item_department = (TextView) itemView.findViewById(R.id.employee_invitation_item_department);
            employee_invitation_item_post = (TextView) itemView.findViewById(R.id.employee_invitation_item_post);
            employee_invitation_item_postCode = (TextView) itemView.findViewById(R.id.employee_invitation_item_postCode);
            employee_invitation_item_department_post = (RippleView)itemView.findViewById(R.id.employee_invitation_item_department_post);
        }

        public void initViews(AuthorityContentEmployeeOffice content,int position){
            // The first row's ripple view is hidden, and since the tap listener is attached to
            // that view, row 0 never raises onClick.
            if(position == 0) employee_invitation_item_department_post.setVisibility(View.GONE);
            else employee_invitation_item_department_post.setVisibility(View.VISIBLE);

            // Every entry needs a non-null department and post, or binding throws.
            employee_invitation_item_department.setText(content.getDepartment().getName());
            employee_invitation_item_post.setText(content.getPost().getName());
            employee_invitation_item_postCode.setText(content.getPost_code());

            // Rebinding a recycled holder replaces this listener, so a tap always reports the
            // entry and position most recently bound.
            employee_invitation_item_department_post.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    // Taps that happen before any listener is set are ignored.
                    if(myOnClick != null)myOnClick.onClick(content,position);
                }
            });
        }
    }

    MyOnClick myOnClick;

    public MyOnClick getMyOnClick() {
        return myOnClick;
    }

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    /**
     * Receives the tapped entry together with its adapter position.
     */
    public static interface MyOnClick { void onClick(AuthorityContentEmployeeOffice data,int position);}

}
