package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.ToustHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.example.jswoa.R;
import com.example.oa.activityuseflow.FlowBean;
import com.example.oa.frame.activity.InitViewActivity;
import com.example.oa.statichelper.Requests;
import com.example.oa.statichelper.UiHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Designs a form: its name and its fields in order ("formId": the template to start from, empty
 * for a blank form; "name": its name). Fields and groups are added and edited in their own screens;
 * saving posts the form (api/oa/form/) and returns the new form's "formId" and "name" with code
 * 200.
 */
public class ActivityNewForm extends InitViewActivity {
    protected static final int REQUEST_ADD = 301;
    protected static final int REQUEST_EDIT = 302;
    protected EditText etName;
    protected CheckBox cbRepeat;
    protected LinearLayout llFields;
    protected final ArrayList<FlowBean.FieldsBean> fields = new ArrayList<>();
    private int editIndex = -1;

    @Override
    protected void initParams(com.frame.activity.InitViewActivity.ViewParams params) {
        params.contentId = R.layout.activity_new_form;
        params.showTitle = true;
        params.showBack = true;
        params.showRight = true;
        params.titleId = R.string.newForm;
        params.rightId = R.string.oaSave;
    }

    @Override
    protected void initView() {
        super.initView();
        etName = (EditText) findViewById(R.id.etName);
        cbRepeat = (CheckBox) findViewById(R.id.cbRepeat);
        llFields = (LinearLayout) findViewById(R.id.llFields);
        findViewById(R.id.tvAddField).setOnClickListener(this);
        findViewById(R.id.tvAddGroup).setOnClickListener(this);
        cbRepeat.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        String name = getIntent().getStringExtra("name");
        if (name != null)
            etName.setText(name);
        String formId = getIntent().getStringExtra("formId");
        if (!TextUtils.isEmpty(formId)) {
            showDialog(getString(R.string.oaLoading));
            Requests.showFlow(new HResponse() {
                @Override
                public void onResponse(String response) {
                    String s = Requests.checkData(response);
                    FlowBean flowBean = s == null ? null : Requests.g.fromJson(s, FlowBean.class);
                    if (flowBean == null) {
                        onErrorResponse(new RuntimeException("不能解析"));
                        return;
                    }
                    if (TextUtils.isEmpty(etName.getText()))
                        etName.setText(flowBean.getName());
                    if (flowBean.getFields() != null) {
                        for (FlowBean.FieldsBean field : flowBean.getFields())
                            fields.add(unwrap(field));
                    }
                    showFields();
                }

                @Override
                public void onErrorResponse(Throwable error) {
                    super.onErrorResponse(error);
                    if (!LoginInitHelper.getInstance().checkLogin(ActivityNewForm.this))
                        ToustHelper.getInstance().showToast("模板获取失败");
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    dismissDialog();
                }
            }, formId);
        }
    }

    /**
     * A stored form wraps each plain field in an outer field whose first child is the field
     * itself; the designer edits the field itself. Groups stay as they are.
     */
    protected static FlowBean.FieldsBean unwrap(FlowBean.FieldsInnerBean field) {
        if (field instanceof FlowBean.FieldsBean) {
            FlowBean.FieldsBean outer = (FlowBean.FieldsBean) field;
            if ("Group".equals(outer.getType()) || outer.getFields() == null || outer.getFields().size() == 0)
                return outer;
            field = outer.getFields().get(0);
        }
        return Requests.g.fromJson(Requests.g.toJson(field), FlowBean.FieldsBean.class);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tvAddField) {
            UiHelper.selectType(this, null, REQUEST_ADD);
        } else if (id == R.id.tvAddGroup) {
            UiHelper.selectTypeGroup(this, null, REQUEST_ADD);
        } else if (id == R.id.tvDelete) {
            fields.remove((int) (Integer) v.getTag());
            showFields();
        } else if (v.getTag() instanceof Integer) {
            editIndex = (Integer) v.getTag();
            FlowBean.FieldsBean field = fields.get(editIndex);
            if ("Group".equals(field.getType())) {
                UiHelper.selectTypeGroup(this, field, REQUEST_EDIT);
            } else {
                UiHelper.selectType(this, field, REQUEST_EDIT);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 200 || data == null)
            return;
        FlowBean.FieldsBean field = (FlowBean.FieldsBean) data.getSerializableExtra("data");
        if (requestCode == REQUEST_EDIT && editIndex >= 0 && editIndex < fields.size()) {
            fields.set(editIndex, field);
        } else if (requestCode == REQUEST_ADD) {
            fields.add(field);
        }
        showFields();
    }

    protected void showFields() {
        llFields.removeAllViews();
        for (int i = 0; i < fields.size(); i++) {
            FlowBean.FieldsBean field = fields.get(i);
            View row = LayoutInflater.from(this).inflate(R.layout.item_form_field, llFields, false);
            ((TextView) row.findViewById(R.id.tvName)).setText(field.getName());
            ((TextView) row.findViewById(R.id.tvType)).setText(field.getType());
            View tvDelete = row.findViewById(R.id.tvDelete);
            tvDelete.setTag(i);
            tvDelete.setOnClickListener(this);
            row.setTag(i);
            row.setOnClickListener(this);
            llFields.addView(row);
        }
    }

    /**
     * The name, or null with a toast when it or the fields are missing.
     */
    protected String checkedName() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToustHelper.getInstance().showToast("请输入名称");
            return null;
        }
        if (fields.size() == 0) {
            ToustHelper.getInstance().showToast("请添加字段");
            return null;
        }
        return name;
    }

    @Override
    protected void onRightCLick() {
        super.onRightCLick();
        final String name = checkedName();
        if (name == null)
            return;
        String content;
        try {
            JSONObject form = new JSONObject();
            form.put("name", name);
            form.put("fields", new JSONArray(Requests.g.toJson(fields)));
            content = form.toString();
        } catch (Exception e) {
            ToustHelper.getInstance().showToast("解析出错");
            return;
        }
        showDialog("正在提交");
        Requests.createForm(new HResponse() {
            @Override
            public void onResponse(String response) {
                String s = Requests.checkData(response);
                FlowBean created = s == null ? null : Requests.g.fromJson(s, FlowBean.class);
                if (created == null) {
                    onErrorResponse(new RuntimeException("不能解析"));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("formId", created.getId() + "");
                intent.putExtra("name", TextUtils.isEmpty(created.getName()) ? name : created.getName());
                setResult(200, intent);
                finish();
            }

            @Override
            public void onErrorResponse(Throwable error) {
                super.onErrorResponse(error);
                if (!LoginInitHelper.getInstance().checkLogin(ActivityNewForm.this))
                    ToustHelper.getInstance().showToast("提交失败,请重试");
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dismissDialog();
            }
        }, content);
    }

    protected List<FlowBean.FieldsInnerBean> innerFields() {
        return new ArrayList<FlowBean.FieldsInnerBean>(fields);
    }
}
