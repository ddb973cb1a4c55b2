/*
 * Displays approval steps as numbered rows, each showing a step title and its approvers' names,
 * and lets the user reorder rows by dragging a handle image. Steps arrive either as a whole list
 * through setArrayList(list) or one at a time through the single-step overload, and each change
 * redraws every row. The drag itself is run by an ItemTouchHelper that the caller creates and
 * passes in through setItemTouchHelper. The adapter only starts the drag from the handle's touch
 * listener, so the helper must be set first.
 */
package com.example.jswcrm.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.data_library.contractSteps.step.StepStaffDepartment;
import com.example.jswcrm.R;

import java.util.ArrayList;

public class CreateAuditStepsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<StepStaffDepartment> arrayList = new ArrayList<>();
    /**
     * Supplied from outside through setItemTouchHelper; each row's drag handle calls startDrag on
     * it, so it must be set before any handle is touched.
     */
    private ItemTouchHelper itemTouchHelper;

    public ItemTouchHelper getItemTouchHelper() {
        return itemTouchHelper;
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    public ArrayList<StepStaffDepartment> getArrayList() {
        return arrayList;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so the caller and getArrayList
     * share one list.
     */
    public void setArrayList(ArrayList<StepStaffDepartment> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Despite sharing the setter's name, this overload appends one step to the end of the current
     * list and redraws all rows, so a step added at index n shows the number n+1.
     */
    public void setArrayList(StepStaffDepartment staffDepartment) {
        arrayList.add(staffDepartment);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.create_audit_steps_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.initData(arrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        TextView step_number, step_title, step_personnel;
        ImageView touch_img;

        public MyViewHolder(View itemView) {
            super(itemView);
            step_number = itemView.findViewById(R.id.step_number);
            step_title = itemView.findViewById(R.id.step_title);
            step_personnel = itemView.findViewById(R.id.step_personnel);
            touch_img = itemView.findViewById(R.id.touch_img);
            touch_img.setOnTouchListener(this);
        }

        public void initData(StepStaffDepartment staffDepartment, int position) {

            step_title.setText(staffDepartment.title);
            // The number is derived from the adapter position rather than stored, so after rows
            // are moved and rebound the numbers follow list order.
            step_number.setText(String.valueOf(position + 1));
            String content = "审批人:";

            // 审批人姓名之间以顿号分隔
            for (int i = 0; i < staffDepartment.arrayList.size(); i++) {
                // Worked example: approvers A, B, C give 审批人:A、B、C; a single approver A gives
                // 审批人:A with no trailing separator; an empty approver list leaves only the prefix.
                if (i == 0) {
                    if (staffDepartment.arrayList.size() > 1) {
                        content = content + staffDepartment.arrayList.get(i).getName() + "、";
                    } else {
                        content = content + staffDepartment.arrayList.get(i).getName();
                    }
                } else if (i == staffDepartment.arrayList.size() - 1) {
                    content = content + staffDepartment.arrayList.get(i).getName();
                } else {
                    content = content + staffDepartment.arrayList.get(i).getName() + "、";
                }
            }

            step_personnel.setText(content);

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v == touch_img) {
                // Every touch event that reaches the handle calls startDrag, not only the first
                // press.
                itemTouchHelper.startDrag(this);
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // receives it.
            return false;
        }
    }
}
