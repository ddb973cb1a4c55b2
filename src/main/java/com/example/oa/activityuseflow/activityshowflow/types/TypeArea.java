/*
 * Region field shown as one tappable row. Tapping opens a CityPicker, built once with the field's
 * level; the parts confirmed in it are joined with "-" into one string that is displayed and later
 * submitted. putData restores a saved string as it is. submit writes fieldId, supportType and
 * value, and an empty selection fails only when the field is required.
 */
package com.example.oa.activityuseflow.activityshowflow.types;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridetia.singlehelper.ToustHelper;
import com.example.jswoa.R;
import com.example.oa.activityscanfinishedform.ContentBean;
import com.example.oa.activityuseflow.FlowBean;
import com.example.oa.activityuseflow.activityshowflow.types.itemselect.selectlocation.CityPicker;
import com.example.oa.statichelper.ViewHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*地区选择*/
public class TypeArea extends CommenType implements View.OnClickListener, CityPicker.CityPickerSure {
    private View root;
    private TextView tvHint;
    private CityPicker cityPicker;
    private String selectArea;

    public TypeArea(Activity activity, FlowBean.FieldsInnerBean fields, ViewGroup viewGroup) {
        super(activity, fields, viewGroup);
        // Uses the same select-row layout as TypeChoose.
        root = LayoutInflater.from(activity).inflate(R.layout.type_show_select, viewGroup, false);
        ViewHelper.setNameAndMust(root, fields);
        tvHint = root.findViewById(R.id.tvHint);
        root.setOnClickListener(this);
    }


    @Override
    public View getView() {
        return root;
    }


    @Override
    public void onClick(View v) {
        // The picker is built on the first tap and reused on later taps.
        if (cityPicker == null) {
            cityPicker = new CityPicker(activity, this, bean.getLevel());
        }
        cityPicker.show();
    }

    @Override
    public void putData(ContentBean.ValuesBean.ValueBean data) {
        super.putData(data);

        // The stored value is shown and kept whole, without splitting it into parts.
        selectArea = data.getValue();
        tvHint.setText(selectArea);
    }



    @Override
    public boolean submit(JSONArray jsonArray) {
        // A null or empty selection skips writing. A JSONException also falls through to the
        // required check below.
        if (!TextUtils.isEmpty(selectArea)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("fieldId", bean.getId());
                jsonObject.put("type", bean.getSupportType());
                jsonObject.put("value", selectArea);
                jsonArray.put(jsonObject);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (isRequest(bean)) {
            ToustHelper.getInstance().showToast("请选择地区");
            return false;
        }
        return true;
    }

    @Override
    public void sureed(List<String> datas) {
        String data = "";
        for (String temp : datas) {
            if (!TextUtils.isEmpty(temp))
                data += (data.isEmpty() ? "" : "-") + temp;
        }
        selectArea = data;
        tvHint.setText(selectArea);
    }


}
