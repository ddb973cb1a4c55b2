/*
 * Lists visit clock-in records in a RecyclerView, one row each with the company, date, duration,
 * distance to the store and an assessment. Data arrives through setArrayList, which either
 * replaces the list or appends to it for paged loading, and every change triggers a full redraw.
 * The assessment text written during binding is read back by the row's click handler. When type is
 * "1" and company details were supplied, tapping a row still shown as in progress opens
 * VisitClietnActivity with those details, using the context captured in onCreateViewHolder.
 */
package com.example.jswcrm.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.utils.TimeUtil;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.data_library.tool.DoubleUtils;
import com.example.data_library.tool.MyDistanceUtil;
import com.example.jswcrm.R;
import com.example.jswcrm.json.visitClient.PunshTheClockContent;
import com.example.jswcrm.ui.VisitClietnActivity;

import java.util.ArrayList;

public class VisitClientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    ArrayList<PunshTheClockContent> arrayList = new ArrayList<>();
    Context mContext;
    /**
     * Sent as the "details" extra; while it is null, tapping a row does nothing.
     */
    ComapnyDetailsContent details;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Starts empty, so rows do not react to taps until setType("1") is called.
     */
    String type = "";

    public void setDetails(ComapnyDetailsContent details) {
        this.details = details;
    }

    public ArrayList<PunshTheClockContent> getArrayList() {
        return arrayList;
    }

    /**
     * Empties the list object the adapter holds in place; after a replace, that object is the one
     * the caller passed in.
     */
    public void clear() {
        this.arrayList.clear();
    }

    /**
     * True replaces and false appends. Example: with 10 rows, appending 10 gives 20, while
     * replacing with a list of 5 gives 5; the old list is emptied before being dropped. A null
     * flag throws a NullPointerException when unboxed.
     */
    public void setArrayList(ArrayList<PunshTheClockContent> arrayList, Boolean rl) {
        if (rl) {
            if (this.arrayList.size() > 0) {
                clear();
            }
            this.arrayList = arrayList;
        } else {
            this.arrayList.addAll(arrayList);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here because the click handler starts the activity from it.
        mContext = parent.getContext();
        return new MyViewsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.visit_client_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewsHolder myViewsHolder = (MyViewsHolder) holder;
        myViewsHolder.initData(arrayList.get(position), position);
    }

    @Override
    public int getItemCount() {

        return arrayList.size();
    }

    class MyViewsHolder extends RecyclerView.ViewHolder {
        TextView visit_client_item_comapnt_name, visit_client_item_date, visit_client_item_time, visit_client_item_assessment, visit_client_item_distance;
        RippleView visit_client_item_comapnt_itme;
        ImageView visit_client_item_comapnt_voice;

        public MyViewsHolder(View itemView) {
            super(itemView);
            visit_client_item_comapnt_name = (TextView) itemView.findViewById(R.id.visit_client_item_comapnt_name);
            visit_client_item_date = (TextView) itemView.findViewById(R.id.visit_client_item_date);
            visit_client_item_time = (TextView) itemView.findViewById(R.id.visit_client_item_time);
            visit_client_item_assessment = (TextView) itemView.findViewById(R.id.visit_client_item_assessment);
            visit_client_item_distance = (TextView) itemView.findViewById(R.id.visit_client_item_distance);
            //该客户拜访
            visit_client_item_comapnt_itme = (RippleView) itemView.findViewById(R.id.visit_client_item_comapnt_itme);
            visit_client_item_comapnt_voice = (ImageView) itemView.findViewById(R.id.visit_client_item_comapnt_voice);
        }

        public void initData(PunshTheClockContent visitContent, int position) {
            // The listener does not hold the record; it reads the assessment TextView at click
            // time, which the code below sets for this row, so a recycled row acts on its current
            // status.
            visit_client_item_comapnt_itme.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    if (!TextUtils.isEmpty(type) && "1".equals(type)) {

                        if (details != null && "拜访进行中".equals(visit_client_item_assessment.getText().toString())) {
                            Intent intent = new Intent(mContext, VisitClietnActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("details", details);
                            bundle.putString("type", "1");
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }

                    }
                }
            });
            visit_client_item_comapnt_name.setText(visitContent.getOperationCompanyName());
            visit_client_item_date.setText(TimeUtil.getInstance().getDateToString(visitContent.getCreateTime()));
            // A stored duration is shown with "分"; without one, the minutes elapsed from the
            // creation time to now are computed and shown with "分钟".
            if (visitContent.getDuration() != null) {
                visit_client_item_time.setText("拜访时长：" + visitContent.getDuration() + "分");
            } else {
                visit_client_item_time.setText("拜访时长：" + TimeUtil.getInstance().getTimeDifference(TimeUtil.getInstance().getDateToString(visitContent.getCreateTime()), TimeUtil.getInstance().getNowTime()) + "分钟");
            }
            // A stored distance is truncated to an int before formatting; otherwise it is computed
            // by MyDistanceUtil from the GPS latitude and longitude of the visit's begin record.
            if (visitContent.getDistance() != null) {
                visit_client_item_distance.setText("离店距离：" + DoubleUtils.doubleTrans1Two(visitContent.getDistance().intValue()) + "m");
            } else {
                double distance = MyDistanceUtil.myDistance(visitContent.getBeginRecord().getGps().getLatitude(), visitContent.getBeginRecord().getGps().getLongitude());
                visit_client_item_distance.setText("离店距离：" + DoubleUtils.doubleTrans1Two(distance) + "m");
            }

            // Only a visit with status 1 is graded: standard true gives grey "达标" and false gives
            // red "不达标". Anything else, such as status 0 or a null standard, falls through to
            // "拜访进行中", the text the click handler checks for.
            if (visitContent.getStandard() != null && visitContent.getStandard() && visitContent.getStatus() != null && visitContent.getStatus() == 1) {
                visit_client_item_assessment.setText("达标");
                visit_client_item_assessment.setTextColor(Color.parseColor("#999999"));
            } else if (visitContent.getStandard() != null && !visitContent.getStandard() && visitContent.getStatus() != null && visitContent.getStatus() == 1) {
                visit_client_item_assessment.setText("不达标");
                visit_client_item_assessment.setTextColor(Color.parseColor("#cc0000"));
            } else {
                visit_client_item_assessment.setText("拜访进行中");
                visit_client_item_assessment.setTextColor(Color.parseColor("#999999"));
            }


        }
    }
}
