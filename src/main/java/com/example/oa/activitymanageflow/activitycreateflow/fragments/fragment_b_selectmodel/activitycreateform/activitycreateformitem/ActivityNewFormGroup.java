package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.activitycreateformitem;

import android.content.Intent;
import android.view.View;

import com.example.jswoa.R;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.ActivityNewForm;
import com.example.oa.activityuseflow.FlowBean;

/**
 * Designs a group of fields ("data": the group being edited, none for a new one): its name,
 * whether it may be filled in several times, and its fields. The right button returns the group
 * under "data" with code 200.
 */
public class ActivityNewFormGroup extends ActivityNewForm {
    private FlowBean.FieldsBean group;

    @Override
    protected void initParams(com.frame.activity.InitViewActivity.ViewParams params) {
        super.initParams(params);
        params.titleId = R.string.newFormGroup;
        params.rightId = R.string.oaSure;
    }

    @Override
    protected void initView() {
        super.initView();
        cbRepeat.setVisibility(View.VISIBLE);
        // Groups hold plain fields only.
        findViewById(R.id.tvAddGroup).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        group = (FlowBean.FieldsBean) getIntent().getSerializableExtra("data");
        if (group != null) {
            etName.setText(group.getName());
            cbRepeat.setChecked(group.isEnableRepeat());
            if (group.getFields() != null) {
                for (FlowBean.FieldsInnerBean field : group.getFields())
                    fields.add(unwrap(field));
            }
            showFields();
        }
    }

    @Override
    protected void onRightCLick() {
        String name = checkedName();
        if (name == null)
            return;
        FlowBean.FieldsBean result = new FlowBean.FieldsBean("Group");
        if (group != null)
            result.setId(group.getId());
        result.setName(name);
        result.setEnableRepeat(cbRepeat.isChecked());
        result.setFields(innerFields());
        Intent intent = new Intent();
        intent.putExtra("data", result);
        intent.putExtra("requestCode", getIntent().getIntExtra("requestCode", 0));
        setResult(200, intent);
        finish();
    }
}
