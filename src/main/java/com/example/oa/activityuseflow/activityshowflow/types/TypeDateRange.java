/*
 * A begin/end date-time form field. Two rows open separate pickers, and each picker stores its
 * Date and shows it in its own hint. After either pick, showTotle recomputes the day count. The
 * end picker's earliest allowed time is the begin date when one is set. putData restores both ends
 * from a JSON object with begin and end millis, and submit sends them back in the same shape after
 * checking their order and the required rule.
 */
package com.example.oa.activityuseflow.activityshowflow.types;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bridetia.singlehelper.ToustHelper;
import com.bridetia.statichelper.Tlog;
import com.example.jswoa.R;
import com.example.oa.activityscanfinishedform.ContentBean;
import com.example.oa.activityuseflow.FlowBean;
import com.example.oa.statichelper.TimeHelper;
import com.example.oa.statichelper.ViewHelper;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description : 时间段
 */
public class TypeDateRange extends CommenType implements View.OnClickListener {
    private View root;
    private Date beginDate;
    private Date endDate;
    private TextView tvHint1;
    private TextView tvHint2;
    /**
     * Required markers for the two rows; their visibility follows only the first validator's type,
     * read in the constructor.
     */
    private View tvMust2;
    private View tvMust3;
    private TextView tvTotle;
    /**
     * Row holding the day count; hidden when the field does not ask for one.
     */
    private View llShowTotle;
    public TypeDateRange(Activity activity, FlowBean.FieldsInnerBean fieldsBean, ViewGroup parent) {
        super(activity, fieldsBean, parent);
        root = LayoutInflater.from(activity).inflate(R.layout.type_show_selects, parent, false);
        ViewHelper.setNameAndMust(root, fieldsBean);
        root.findViewById(R.id.llBeginTime).setOnClickListener(this);
        root.findViewById(R.id.llEndTime).setOnClickListener(this);
        llShowTotle = root.findViewById(R.id.llShowTotle);
        tvMust2 = root.findViewById(R.id.tvMust2);
        tvMust3 = root.findViewById(R.id.tvMust3);
        tvHint1 = (TextView) root.findViewById(R.id.tvHint1);
        tvHint2 = (TextView) root.findViewById(R.id.tvHint2);
        tvTotle = (TextView) root.findViewById(R.id.tvTotle);
        // Any failure reading the first validator, such as an empty or absent list, is treated as
        // not required and hides both markers.
        try {
            String type = fieldsBean.getValidators().get(0).getType();
            if ("required".equals(type)) {
                tvMust2.setVisibility(View.VISIBLE);
                tvMust3.setVisibility(View.VISIBLE);
            } else {
                tvMust2.setVisibility(View.GONE);
                tvMust3.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            tvMust2.setVisibility(View.GONE);
            tvMust3.setVisibility(View.GONE);
        }
        if (!fieldsBean.isShowDayCount()) {
            llShowTotle.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView() {
        return root;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.llBeginTime) {
            showTimeSelectorBegin();
        } else if (id == R.id.llEndTime) {
            showTimeSelectorEnd();
        }
    }

    private void showTimeSelectorBegin() {
        // Same columns as the end picker, without seconds, but with no range limit, so a begin
        // later than the current end is accepted here and only refused in submit.
        TimePickerView pvTime = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                beginDate = date;
                tvHint1.setText(TimeHelper.date2String(date));
                showTotle();
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    @Override
    public void putData(ContentBean.ValuesBean.ValueBean values) {
        super.putData(values);
        try {
            JSONObject jsonObject = new JSONObject(values.getValue());
            // Both values are read before either field is assigned, so a missing or non-numeric
            // key throws and leaves both dates and hints unchanged.
            long begin = jsonObject.getLong("begin");
            long end = jsonObject.getLong("end");
            beginDate = new Date(begin);
            tvHint1.setText(TimeHelper.date2String(beginDate));
            endDate = new Date(end);
            tvHint2.setText(TimeHelper.date2String(endDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTimeSelectorEnd() {
        Calendar calendar = Calendar.getInstance();
        // Without a begin date the range starts at the current time; with one, times before the
        // begin cannot be picked.
        if (beginDate != null) {
            calendar = TimeHelper.date2calendar(beginDate);
        }
        TimePickerView pvTime = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endDate = date;
                tvHint2.setText(TimeHelper.date2String(date));
                showTotle();
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(calendar, null)
                .build();
        pvTime.show();
    }

    private void showTotle() {
        // Cleared first so the count disappears while either end is still unset; a daysBetween
        // failure is logged and also leaves it blank.
        tvTotle.setText("");
        try {
            if (beginDate != null && endDate != null) {
                int i = TimeHelper.daysBetween(beginDate, endDate);
                tvTotle.setText(i + "天");
            }
        } catch (Exception e) {
            Tlog.e("exception : " + e.getMessage());
        }
    }

    @Override
    public boolean submit(JSONArray jsonObject) {
        if (beginDate != null && endDate != null) {
            // Equal begin and end are allowed; only a begin strictly later than the end is refused
            // with a toast.
            if (beginDate.getTime() > endDate.getTime()) {
                ToustHelper.getInstance().showToast("开始时间不能在结束时间之后");
                return false;
            }
            try {
                JSONObject item = new JSONObject();
                item.put("fieldId", bean.getId());
                // The value is a nested object with begin and end in epoch millis, the same shape
                // putData parses.
                JSONObject bo = new JSONObject();
                bo.put("begin", beginDate.getTime());
                bo.put("end", endDate.getTime());
                item.put("value", bo);
                item.put("type", bean.getSupportType());
                jsonObject.put(item);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Also reached when only one end is set: a half-filled range counts as empty, so it passes
        // if optional and fails with a toast if required.
        if (isRequest(bean)) {
            ToustHelper.getInstance().showToast("请选择时间");
            return false;
        }
        return true;
    }
}
