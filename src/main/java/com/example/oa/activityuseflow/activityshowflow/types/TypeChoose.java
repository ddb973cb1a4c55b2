/*
 * Multi-select field shown as one tappable row. Tapping opens UiHelper.multiSelect with the
 * field's name, its candidates, the current choices and this widget's request code. A result code
 * of 200 with a "data" list replaces the choices. Choices are shown joined by "、" and submitted as
 * a JSON array of strings; saved choices are restored from the value bean's images list.
 */
package com.example.oa.activityuseflow.activityshowflow.types;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridetia.singlehelper.ToustHelper;
import com.example.jswoa.R;
import com.example.oa.activityscanfinishedform.ContentBean;
import com.example.oa.activityuseflow.FlowBean;
import com.example.oa.statichelper.Requests;
import com.example.oa.statichelper.UiHelper;
import com.example.oa.statichelper.ViewHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*多选按钮*/
public class TypeChoose extends CommenType implements View.OnClickListener {
    private View root;
    private TextView tvHint;
    /**
     * Current choices; the same list is handed to the picker on each tap.
     */
    private ArrayList<String> selects = new ArrayList<>();

    public TypeChoose(Activity activity, FlowBean.FieldsInnerBean fields, ViewGroup viewGroup) {
        super(activity, fields, viewGroup);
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
        // The request code lets CenterManager.onActivityResult send the picker's result back to
        // this widget.
        UiHelper.multiSelect(activity, bean.getName(), bean.getCandidates(), selects, 4, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            // The result extra key here is "data", unlike "datas" in TypeAprover.
            ArrayList<String> datas = (ArrayList<String>) data.getSerializableExtra("data");
            selects.clear();
            selects.addAll(datas);
            showData();
        }
    }

    @Override
    public void putData(ContentBean.ValuesBean.ValueBean data) {
        super.putData(data);
        selects.clear();
        // Saved choices come from getImages rather than getValue.
        selects.addAll(data.getImages());
        showData();
    }

    private void showData() {
        // For example, ["X", "Y", "Z"] shows as "X、Y、Z"; no choices gives empty text.
        String data = "";
        if (selects.size() != 0) {
            data = selects.get(0);
            for (int i = 1; i < selects.size(); i++) {
                data = data + "、" + selects.get(i);
            }
        }
        tvHint.setText(data);
    }


    @Override
    public boolean submit(JSONArray jsonArray) {
        // The value is a JSON array of the chosen strings. With no choices, submission fails only
        // when the field is required.
        if (selects.size() != 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("fieldId", bean.getId());
                jsonObject.put("type", bean.getSupportType());
                jsonObject.put("value", new JSONArray(Requests.g.toJson(selects)));
                jsonArray.put(jsonObject);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (isRequest(bean)) {
            ToustHelper.getInstance().showToast("请选择");
            return false;
        }
        return true;
    }

}
