/*
 * Drives a ListView whose rows depend on a type string set together with the data: "1" shows
 * current visit plan entries with visit count and address, "2" shows visit clock-in history and
 * "3" shows plan entries by customer name only. Types "1" and "3" read visitListContents and type
 * "2" reads content. getCount, getItem and getView all branch on type in the same way, and an
 * unknown or unset type yields no rows. Only type "3" supports remove and insert, which together
 * let a caller move an entry. Each branch keeps its own holder class in the view tag.
 */
package com.example.jswcrm.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.utils.TimeUtil;
import com.example.data_library.tool.DoubleUtils;
import com.example.data_library.tool.MyDistanceUtil;
import com.example.jswcrm.R;
import com.example.jswcrm.json.visitClient.PunshTheClockContent;
import com.example.jswcrm.json.visitList.VisitListContent;

import java.util.ArrayList;

public class VisitPlanMapAdapter extends BaseAdapter {
    /**
     * Backs types "1" and "3"; content backs type "2".
     */
    ArrayList<VisitListContent> visitListContents = new ArrayList<>();
    ArrayList<PunshTheClockContent> content = new ArrayList<>();

    /**
     * Ignored unless type is "3"; a position outside the list throws IndexOutOfBoundsException.
     */
    public void remove(int position) {
        if ("3".equals(type)) {
            visitListContents.remove(position);
            this.notifyDataSetChanged();
        }


    }

    /**
     * Also limited to type "3"; index may range from 0 to the list size. Calling remove(from) and
     * then insert(item, to) moves an entry, e.g. moving B in [A, B, C] to index 0 gives [B, A, C].
     */
    public void insert(VisitListContent object, int index) {
        if ("3".equals(type)) {
            visitListContents.add(index, object);
            this.notifyDataSetChanged();
        }

    }

    public ArrayList<PunshTheClockContent> getContent() {
        return content;
    }

    /**
     * Appends rather than replaces, so calling it twice with the same 5 records shows 10 rows; the
     * type is switched at the same time.
     */
    public void setContent(String type, ArrayList<PunshTheClockContent> content) {
        this.content.addAll(content);
        this.type = type;
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the list by reference, so remove and insert then change the caller's list too.
     */
    public void setVisitListContents(String type, ArrayList<VisitListContent> visitListContents) {
        this.type = type;
        this.visitListContents = visitListContents;
        this.notifyDataSetChanged();
    }

    public ArrayList<VisitListContent> getVisitListContents() {
        return visitListContents;
    }

    /**
     * Null until a setter runs; while null, getCount is 0 and getItem returns null.
     */
    String type;

    @Override
    public int getCount() {
        return "3".equals(type) ? visitListContents.size() :
                "2".equals(type) ? content.size() :
                        "1".equals(type) ? visitListContents.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return "3".equals(type) ? visitListContents.get(position) :
                "2".equals(type) ? content.get(position) :
                        "1".equals(type) ? visitListContents.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change when remove or insert shifts entries.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        // Each branch casts the recycled view's tag to its own holder type. A convertView built
        // under another type is not reused and a new row is inflated instead.
        if ("1".equals(type)) {

            CurrentVisitItem visitItem;
            if (convertView != null && convertView.getTag() instanceof CurrentVisitItem) {
                visitItem = (CurrentVisitItem) convertView.getTag();
            } else {
                visitItem = new CurrentVisitItem();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.current_visit_plan_map_item, parent, false);
                visitItem.imageView = (ImageView) convertView.findViewById(R.id.current_visit_dian);
                visitItem.current_visit_address = (TextView) convertView.findViewById(R.id.current_visit_address);
                visitItem.current_visit_number = (TextView) convertView.findViewById(R.id.current_visit_number);
                visitItem.current_visit_title = (TextView) convertView.findViewById(R.id.current_visit_title);
                convertView.setTag(visitItem);
            }
            // The visit count is shown followed by "次".
            visitItem.current_visit_number.setText(visitListContents.get(position).getVisitCount() + "次");
            visitItem.current_visit_title.setText(visitListContents.get(position).getCustomerName());
            visitItem.current_visit_address.setText(visitListContents.get(position).getAddress());

        } else if ("2".equals(type)) {
            VisitPlanMapItemHistory history;
            if (convertView != null && convertView.getTag() instanceof VisitPlanMapItemHistory) {
                history = (VisitPlanMapItemHistory) convertView.getTag();
            } else {
                history = new VisitPlanMapItemHistory();

                // Inflated without the parent, unlike the other two branches, so the layout_
                // attributes on the XML root are not applied.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.visit_client_list_item, null);
                history.visit_client_item_comapnt_name = (TextView) convertView.findViewById(R.id.visit_client_item_comapnt_name);
                history.visit_client_item_date = (TextView) convertView.findViewById(R.id.visit_client_item_date);
                history.visit_client_item_time = (TextView) convertView.findViewById(R.id.visit_client_item_time);
                history.visit_client_item_assessment = (TextView) convertView.findViewById(R.id.visit_client_item_assessment);
                history.visit_client_item_distance = (TextView) convertView.findViewById(R.id.visit_client_item_distance);
                //该客户拜访
                history.visit_client_item_comapnt_itme = (RippleView) convertView.findViewById(R.id.visit_client_item_comapnt_itme);
                history.visit_client_item_comapnt_voice = (ImageView) convertView.findViewById(R.id.visit_client_item_comapnt_voice);
                convertView.setTag(history);
            }
            history.visit_client_item_comapnt_name.setText(content.get(position).getOperationCompanyName());
            history.visit_client_item_date.setText(TimeUtil.getInstance().getDateToString(content.get(position).getCreateTime()));

            // A stored duration is shown in "分"; otherwise the minutes from creation to now are
            // computed and shown in "分钟".
            if (content.get(position).getDuration() != null) {
                history.visit_client_item_time.setText("拜访时长：" + content.get(position).getDuration() + "分");
            } else {
                history.visit_client_item_time.setText("拜访时长：" + TimeUtil.getInstance().getTimeDifference(TimeUtil.getInstance().getDateToString(content.get(position).getCreateTime()), TimeUtil.getInstance().getNowTime()) + "分钟");
            }
            // A stored distance is truncated to an int before formatting; otherwise it is computed
            // by MyDistanceUtil from the begin record's GPS latitude and longitude.
            if (content.get(position).getDistance() != null) {
                history.visit_client_item_distance.setText("离店距离：" + DoubleUtils.doubleTrans1Two(content.get(position).getDistance().intValue()) + "m");
            } else {
                double distance = MyDistanceUtil.myDistance(content.get(position).getBeginRecord().getGps().getLatitude(), content.get(position).getBeginRecord().getGps().getLongitude());
                history.visit_client_item_distance.setText("离店距离：" + DoubleUtils.doubleTrans1Two(distance) + "m");
            }
            // Graded only when status is 1: standard true shows grey "达标" and false shows red
            // "不达标". Any other combination, including null fields, shows "拜访进行中".
            if (content.get(position).getStandard() != null && content.get(position).getStandard() && content.get(position).getStatus() != null && content.get(position).getStatus() == 1) {
                history.visit_client_item_assessment.setText("达标");
                history.visit_client_item_assessment.setTextColor(Color.parseColor("#999999"));
            } else if (content.get(position).getStandard() != null && !content.get(position).getStandard() && content.get(position).getStatus() != null && content.get(position).getStatus() == 1) {
                history.visit_client_item_assessment.setText("不达标");
                history.visit_client_item_assessment.setTextColor(Color.parseColor("#cc0000"));
            } else {
                history.visit_client_item_assessment.setText("拜访进行中");
                history.visit_client_item_assessment.setTextColor(Color.parseColor("#999999"));
            }


        } else if ("3".equals(type)) {
            VisitPlanMapItem item;
            if (convertView != null && convertView.getTag() instanceof VisitPlanMapItem) {
                item = (VisitPlanMapItem) convertView.getTag();
            } else {
                item = new VisitPlanMapItem();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.visitplanmap_item, parent, false);
                item.company_name = (TextView) convertView.findViewById(R.id.compant_name);
                item.diandian = (ImageView) convertView.findViewById(R.id.compant_Little);
                convertView.setTag(item);

            }

            // Only the customer name is set; the image view is left as inflated.
            item.company_name.setText(visitListContents.get(position).getCustomerName());


        }

        // For a type outside "1" to "3", convertView is returned as passed, which can be null;
        // getCount reports zero rows for such types.
        return convertView;
    }

    /**
     * Holder for type "1" rows, kept in the row's tag.
     */
    static class CurrentVisitItem {
        TextView current_visit_number;
        TextView current_visit_title;
        TextView current_visit_address;
        ImageView imageView;
    }

    /**
     * Holder for type "2" rows, built from the visit client list item layout.
     */
    static class VisitPlanMapItemHistory {
        TextView visit_client_item_comapnt_name;
        TextView visit_client_item_date;
        TextView visit_client_item_time;
        TextView visit_client_item_assessment;
        TextView visit_client_item_distance;
        RippleView visit_client_item_comapnt_itme;
        ImageView visit_client_item_comapnt_voice;
    }

    /**
     * Holder for type "3" rows.
     */
    static class VisitPlanMapItem {
        TextView company_name;
        ImageView diandian;
    }

}
