/*
 * Lists departments and then staff in one RecyclerView. An adapter position below
 * departmentSales.size() maps to that department, and any other position maps to staff index
 * position minus that size. For example, with 2 departments and 3 staff there are 5 rows, and
 * position 3 is staff index 1. Each SalesTargetHolder receives this adapter plus uuid, activity
 * and duuid. refreshItem uses the same position mapping to attach target details to the matching
 * entry's sale object.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.salesTarget.SalesDepartmentSales;
import com.example.cloudlibrary.json.salesTarget.SalesStaffSales;
import com.example.cloudlibrary.json.salesTarget.SalesTargetDecomposeList;
import com.example.cloudlibrary.json.salesTarget.SalesTargetDetails;
import com.example.cloudlibrary.viewHolder.SalesTargetHolder;

import java.util.ArrayList;

/**
 * 销售目标适配器
 */

public class SalesTargetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<SalesDepartmentSales> departmentSales;
    ArrayList<SalesStaffSales> staffSales;
    Activity activity;
    String uuid;
    String duuid;
    /**
     * staffSales is assigned here and again in setSalesList, which also sets departmentSales.
     * getItemCount reads both lists, so neither may be null.
     */
    public SalesTargetAdapter(Activity activity, ArrayList<SalesStaffSales> staffSales,ArrayList<SalesDepartmentSales> departmentSales,String uuid,String duuid) {
        this.staffSales = staffSales;
        this.activity = activity;
        this.uuid = uuid;
        this.duuid = duuid;
        setSalesList(staffSales,departmentSales);
    }


    /**
     * Empties the lists the caller passed in, since they are held by reference. Nothing is
     * notified here, so a refresh has to follow.
     */
    public void clear(){
        staffSales.clear();
        departmentSales.clear();
    }
    /**
     * Keeps the caller's list objects rather than copies.
     */
    public void setSalesList(ArrayList<SalesStaffSales> staffSales,ArrayList<SalesDepartmentSales> departmentSales) {
        this.staffSales = staffSales;
        this.departmentSales = departmentSales;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SalesTargetHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_target_item, parent, false),this,uuid,activity,duuid);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SalesTargetHolder holder1 = (SalesTargetHolder) holder;
        if(position<departmentSales.size()){
            holder1.initData(departmentSales.get(position),position);
        }else{

            holder1.initData(staffSales.get(position-departmentSales.size()),position);
        }

    }

    /**
     * Each entry without a sale gets a new SalesTargetDecomposeList before the details are set on
     * it. The two conditions cover every position, and one past the last staff entry throws from
     * get.
     */
    public void refreshItem(int position,SalesTargetDetails targetDetails) {// 将目标数据刷进去

        if(position < departmentSales.size()){
            SalesDepartmentSales department = departmentSales.get(position);
            if(department.getSale() == null){
                department.setSale(new SalesTargetDecomposeList());
                department.getSale().setSale(targetDetails);
            }else{
                department.getSale().setSale(targetDetails);
            }
            notifyDataSetChanged();
        }else if(position>=departmentSales.size()){
            SalesStaffSales staff = staffSales.get(position-departmentSales.size());
            if(staff.getSale() == null){
                staff.setSale(new SalesTargetDecomposeList());
                staff.getSale().setSale(targetDetails);
            }else{
                staff.getSale().setSale(targetDetails);
            }
            notifyDataSetChanged();
        }


    }

    @Override
    public int getItemCount() {
        // Departments come first in the count, which matches the position split in
        // onBindViewHolder.
        return departmentSales.size() + staffSales.size();
    }

}
