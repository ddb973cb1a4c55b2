package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.activitycreateformitem.activityselectitemfield;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bridetia.singlehelper.ToustHelper;
import com.example.jswoa.R;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.activitycreateformitem.activityselectitemfield.typeitem.CenterManager;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.activitycreateformitem.activityselectitemfield.typeitem.TypeBean;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.activitycreateformitem.activityselectitemfield.typeitem.TypeOnlyOne;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.activitycreateformitem.activityselectitemfield.typeitem.TypeSelect;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.activitycreateformitem.activityselectitemfield.typeitem.TypeSingle;
import com.example.oa.activityuseflow.FlowBean;
import com.example.oa.frame.activity.InitViewActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Edits one field of a form: its name, whether it must be filled in, and its type with the type's
 * settings. "data" is the field being edited (none for a new one). The right button returns the
 * field under "data" with code 200.
 */
public class FieldTypeActivity extends InitViewActivity {
    private EditText etName;
    private CheckBox cbMust;
    private CenterManager centerManager;
    private FlowBean.FieldsBean data;

    @Override
    protected void initParams(com.frame.activity.InitViewActivity.ViewParams params) {
        params.contentId = R.layout.activity_field_type;
        params.showTitle = true;
        params.showBack = true;
        params.showRight = true;
        params.titleId = R.string.fieldType;
        params.rightId = R.string.oaSure;
    }

    @Override
    protected void initView() {
        super.initView();
        etName = (EditText) findViewById(R.id.etName);
        cbMust = (CheckBox) findViewById(R.id.cbMust);
        LinearLayout llContent = (LinearLayout) findViewById(R.id.llContent);
        data = (FlowBean.FieldsBean) getIntent().getSerializableExtra("data");
        if (data == null) {
            data = new FlowBean.FieldsBean(TypeBean.Single.type);
        } else {
            etName.setText(data.getName());
            cbMust.setChecked(isRequired(data));
        }
        centerManager = new CenterManager(llContent, data);
        centerManager.addType(new TypeSingle(this, TypeBean.Single));
        centerManager.addType(new TypeSingle(this, TypeBean.Multi));
        centerManager.addType(new TypeSingle(this, TypeBean.Rich));
        centerManager.addType(new TypeSingle(this, TypeBean.Number));
        centerManager.addType(new TypeSingle(this, TypeBean.Date));
        centerManager.addType(new TypeSingle(this, TypeBean.DateRange));
        centerManager.addType(new TypeOnlyOne(this, TypeBean.Area, new ArrayList<>(Arrays.asList("省", "省-市", "省-市-区", "省-市-区-街道"))));
        centerManager.addType(new TypeOnlyOne(this, TypeBean.Geography, new ArrayList<>(Arrays.asList("可在地图上选择", "仅限GPS定位"))));
        centerManager.addType(new TypeSelect(this, TypeBean.SingleChoose));
        centerManager.addType(new TypeSelect(this, TypeBean.Choose));
        centerManager.addType(new TypeSingle(this, TypeBean.Image));
    }

    private static boolean isRequired(FlowBean.FieldsInnerBean bean) {
        return bean.getValidators() != null && bean.getValidators().size() > 0
                && "required".equals(bean.getValidators().get(0).getType());
    }

    @Override
    protected void onRightCLick() {
        super.onRightCLick();
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToustHelper.getInstance().showToast("请输入字段名称");
            return;
        }
        FlowBean.FieldsBean result = centerManager.getData();
        if (result == null) {
            return; // the type has shown what its settings lack
        }
        result.setId(data.getId());
        result.setName(name);
        if (cbMust.isChecked()) {
            ArrayList<FlowBean.FieldsInnerBean.ValidatorsBean> validators = new ArrayList<>();
            validators.add(new FlowBean.FieldsInnerBean.ValidatorsBean("required"));
            result.setValidators(validators);
        }
        Intent intent = new Intent();
        intent.putExtra("data", result);
        intent.putExtra("requestCode", getIntent().getIntExtra("requestCode", 0));
        setResult(200, intent);
        finish();
    }
}
