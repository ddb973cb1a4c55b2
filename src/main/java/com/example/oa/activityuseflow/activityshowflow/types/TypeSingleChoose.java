package com.example.oa.activityuseflow.activityshowflow.types;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridetia.singlehelper.ToustHelper;
import com.example.jswoa.R;
import com.example.oa.activityscanfinishedform.ContentBean;
import com.example.oa.activityuseflow.FlowBean;
import com.example.oa.statichelper.UiHelper;
import com.example.oa.statichelper.ViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*单选框*/
public class TypeSingleChoose extends CommenType implements View.OnClickListener {
    private View root;
    private TextView tvHint;
    private String select;

    public TypeSingleChoose(Activity activity, FlowBean.FieldsInnerBean fields, ViewGroup viewGroup) {
        super(activity, fields, viewGroup);
        root = LayoutInflater.from(activity).inflate(R.layout.type_show_select, viewGroup, false);
        ViewHelper.setNameAndMust(root, fields);
        tvHint = (TextView) root.findViewById(R.id.tvHint);
        root.setOnClickListener(this);
    }

    @Override
    public View getView() {
        return root;
    }

    @Override
    public void onClick(View v) {
        UiHelper.singleSelect(activity, bean.getName(), bean.getCandidates(), select, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the picker's success code; "data" holds the chosen option.
        if (resultCode == 200 && data != null) {
            select = data.getStringExtra("data");
            tvHint.setText(select);
        }
    }

    @Override
    public void putData(ContentBean.ValuesBean.ValueBean data) {
        super.putData(data);
        select = data.getValue();
        tvHint.setText(select);
    }

    @Override
    public boolean submit(JSONArray jsonArray) {
        if (!TextUtils.isEmpty(select)) {
            try {
                JSONObject item = new JSONObject();
                item.put("fieldId", bean.getId());
                item.put("type", bean.getSupportType());
                item.put("value", select);
                jsonArray.put(item);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (isRequest(bean)) {
            ToustHelper.getInstance().showToast("请选择" + bean.getName());
            return false;
        }
        return true;
    }
}
