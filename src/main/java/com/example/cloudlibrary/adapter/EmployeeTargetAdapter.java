/*
 * Lists monthly sales targets, one row per TargetPerson, showing year-month and the amount with
 * its unit. When the adapter is built with look set, tapping an amount opens PopupSubmitWindow for
 * a result and passes the row position. refreshItem then writes a new amount and unit into that
 * row and redraws only that row.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.salesTarget.TargetPerson;
import com.example.cloudlibrary.ui.PopupSubmitWindow;

import java.util.ArrayList;

public class EmployeeTargetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<TargetPerson> arrayList = new ArrayList<>();
    Activity activity;
    /**
     * Fixed at construction. When it is false, amounts are not tappable.
     */
    boolean look;

    public EmployeeTargetAdapter(Activity activity, boolean look) {
        this.activity = activity;
        this.look = look;
    }

    public ArrayList<TargetPerson> getArrayList() {
        return arrayList;
    }

    public void clear(){
        arrayList.clear();
        notifyDataSetChanged();
    }

    public void setArrayList(ArrayList<TargetPerson> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmployeeTargetItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.employee_target_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmployeeTargetItem item= (EmployeeTargetItem) holder;
        item.initData(arrayList.get(position),position);
    }

    /**
     * Indexes at or beyond the list size are ignored, while a negative index would throw. amount
     * must parse as a double, so for example "1500" is stored as 1500.0, while null or non-numeric
     * text throws.
     */
    public void  refreshItem(int position,String amount,String saleUnit){
        if (position < arrayList.size()) {
            TargetPerson targetPerson = arrayList.get(position);
            targetPerson.setSaleUnit(saleUnit);
            targetPerson.setAmount(Double.valueOf(amount));
            arrayList.set(position, targetPerson);
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class EmployeeTargetItem extends RecyclerView.ViewHolder{
        TextView st_date;
        TextView st_money;

        public EmployeeTargetItem(View itemView) {
            super(itemView);
            st_date = itemView.findViewById(R.id.st_date);
            st_money = itemView.findViewById(R.id.st_money);
        }

        public void initData(TargetPerson targetPerson,final int position){
            // Year and month are joined with a dash exactly as the getters return them, and the
            // amount is followed directly by the unit with no separator.
            st_date.setText(targetPerson.getYear()+"-"+targetPerson.getMonth());
            st_money.setText(targetPerson.getAmount()+ targetPerson.getSaleUnit());
            if (look) {
                st_money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, PopupSubmitWindow.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        bundle.putString("type", "4");
                        intent.putExtras(bundle);
                        // Request code 100 and type "4" identify this popup. The position extra is
                        // the same index that refreshItem takes.
                        activity.startActivityForResult(intent, 100);
                    }
                });
            }
        }
    }
}
