package com.example.oa.activityuseflow.activityshowflow.types;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bridetia.singlehelper.ToustHelper;
import com.example.jswoa.R;
import com.example.oa.activityscanfinishedform.ContentBean;
import com.example.oa.activityuseflow.FlowBean;
import com.example.oa.statichelper.ViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*单行文本*/
public class TypeSingle extends CommenType {
    protected View root;
    protected EditText etContent;

    public TypeSingle(Activity activity, FlowBean.FieldsInnerBean fields, ViewGroup viewGroup) {
        this(activity, fields, viewGroup, R.layout.type_show_single);
    }

    protected TypeSingle(Activity activity, FlowBean.FieldsInnerBean fields, ViewGroup viewGroup, int layout) {
        super(activity, fields, viewGroup);
        root = LayoutInflater.from(activity).inflate(layout, viewGroup, false);
        ViewHelper.setNameAndMust(root, fields);
        etContent = (EditText) root.findViewById(R.id.etContent);
        if (!TextUtils.isEmpty(fields.getPlaceholder())) {
            etContent.setHint(fields.getPlaceholder());
        }
    }

    @Override
    public View getView() {
        return root;
    }

    @Override
    public void putData(ContentBean.ValuesBean.ValueBean data) {
        super.putData(data);
        etContent.setText(data.getValue());
    }

    /**
     * The text as typed, trimmed. Empty text is left out; a required field then blocks
     * submission with a toast.
     */
    @Override
    public boolean submit(JSONArray jsonArray) {
        String text = etContent.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            try {
                JSONObject item = new JSONObject();
                item.put("fieldId", bean.getId());
                item.put("type", bean.getSupportType());
                item.put("value", text);
                jsonArray.put(item);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (isRequest(bean)) {
            ToustHelper.getInstance().showToast("请填写" + bean.getName());
            return false;
        }
        return true;
    }
}
