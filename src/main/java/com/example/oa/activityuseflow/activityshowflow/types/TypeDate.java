/*
 * A single date-and-time form field: tapping the row opens a picker, the chosen Date is kept in
 * selectDate and shown in tvHint, putData restores a saved value from its millisecond string, and
 * submit writes the selection as epoch milliseconds into the form's JSON array or rejects an empty
 * required field.
 */
package com.example.oa.activityuseflow.activityshowflow.types;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bridetia.singlehelper.ToustHelper;
import com.bridetia.statichelper.StringHelper;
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
 * description : 时间
 */
public class TypeDate extends CommenType implements View.OnClickListener {
    private View root;
    /**
     * Null until the user picks a time or putData restores one; submit treats null as not filled.
     */
    private Date selectDate;
    private TextView tvHint;

    public TypeDate(Activity activity, FlowBean.FieldsInnerBean fieldsBean, ViewGroup parent) {
        super(activity, fieldsBean, parent);
        root = LayoutInflater.from(activity).inflate(R.layout.type_show_select, parent, false);
        ViewHelper.setNameAndMust(root, fieldsBean);
        tvHint = (TextView) root.findViewById(R.id.tvHint);
        root.setOnClickListener(this);
    }


    @Override
    public View getView() {
        return root;
    }

    @Override
    public void onClick(View v) {
        // The boolean array enables the year, month, day, hour and minute columns and hides
        // seconds; setRangDate with the current Calendar and null makes now the earliest
        // selectable time, with no upper bound.
        TimePickerView pvTime = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectDate = date;
                tvHint.setText(TimeHelper.date2String(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(Calendar.getInstance(), null)
                .build();
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    @Override
    public void putData(ContentBean.ValuesBean.ValueBean values) {
        super.putData(values);
        String string = values.getValue();
        long aLong = StringHelper.getLong(string);
        // A parsed value of 0 counts as no stored date, so the hint keeps its placeholder and
        // selectDate stays null.
        if (aLong != 0) {
            selectDate = new Date(aLong);
            tvHint.setText(TimeHelper.date2String(selectDate));
        }
    }

    @Override
    public boolean submit(JSONArray jsonObject) {
        if (selectDate != null) {
            try {
                JSONObject item = new JSONObject();
                item.put("fieldId", bean.getId());
                item.put("type", bean.getSupportType());
                item.put("value", selectDate.getTime());
                jsonObject.put(item);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached when nothing was chosen or the JSON build failed; an optional field passes
        // without adding an entry, while a required one shows a toast asking for a time and fails.
        if (isRequest(bean)) {
            ToustHelper.getInstance().showToast("请选择时间");
            return false;
        }
        return true;
    }
}
