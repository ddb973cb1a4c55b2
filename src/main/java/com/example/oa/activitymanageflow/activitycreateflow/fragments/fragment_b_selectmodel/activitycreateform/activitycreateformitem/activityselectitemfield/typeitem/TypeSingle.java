/*
 * Field-type option that needs no further setting, such as a plain text or date field. Its view
 * shows only the name, the hint and a check mark. getData always returns a FieldsBean holding just
 * the type code.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.activitycreateformitem.activityselectitemfield.typeitem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.jswoa.R;
import com.example.oa.activityuseflow.FlowBean;

public class TypeSingle extends TypeInterface {
    private View content;
    private TextView tvName;
    private TextView tvDesc;
    private View ivSelect;
    private Activity activity;


    public TypeSingle(Activity activity, TypeBean bean) {
        this.bean = bean;
        this.activity = activity;
        content = LayoutInflater.from(activity).inflate(R.layout.type_single, null);
        ivSelect = content.findViewById(R.id.ivSelect);
        tvName = (TextView) content.findViewById(R.id.tvName);
        tvDesc = (TextView) content.findViewById(R.id.tvDesc);
        tvName.setText(bean.name);
        tvDesc.setText(bean.placeholder);
    }

    @Override
    public View getView() {
        return content;
    }

    @Override
    public void selected(boolean selected) {
        // Selection is shown only by the check mark. Unlike TypeOnlyOne and TypeSelect, there is
        // no background or item list to toggle.
        if (selected) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
        }
    }

    @Override
    public FlowBean.FieldsBean getData() {
        return new FlowBean.FieldsBean(bean.type);

    }


}
