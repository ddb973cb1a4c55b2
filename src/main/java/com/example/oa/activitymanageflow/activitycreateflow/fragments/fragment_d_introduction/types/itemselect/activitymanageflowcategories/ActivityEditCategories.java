/*
 * Edits the category names as a column of editable rows. initView builds one row per category from
 * the "datas" extra; the new button appends an empty row, and each row's delete icon removes that
 * row. The right button collects each row's trimmed name, in screen order, into
 * {"ids":[{"name":...},...]} and posts it. When the reply parses, the server's list goes back
 * under "datas" with code 200, and ActivityCategories replaces its list with it.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.itemselect.activitymanageflowcategories;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.ToustHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.bridetia.statichelper.Tlog;
import com.example.jswoa.R;
import com.example.oa.frame.activity.InitViewActivity;
import com.example.oa.statichelper.Requests;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityEditCategories extends InitViewActivity {

    private LinearLayout llItems;

    @Override
    protected void initParams(com.frame.activity.InitViewActivity.ViewParams params) {
        params.contentId = R.layout.activity_edit_categories;
        params.showTitle = true;
        params.showRight = true;
        params.showBack = true;
        params.titleId = R.string.editCategories;
    }

    @Override
    protected void initView() {
        super.initView();
        llItems = (LinearLayout) findViewById(R.id.llItems);
        findViewById(R.id.llNew).setOnClickListener(this);
        // The caller must pass the list; a missing extra is null and makes the loop throw.
        dates = (ArrayList<CategoriesBean>) getIntent().getSerializableExtra("datas");
        for (CategoriesBean tempBean : dates) {
            addItem(tempBean.getName());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ivDelete) {
            // The delete icon sits two levels below the row root that addItem adds to llItems, so
            // its grandparent is the row to remove; changing item_edit_categories nesting would
            // break this.
            View parent = (View) v.getParent().getParent();
            llItems.removeView(parent);
        } else if (id == R.id.llNew) {
            addItem("");
        }
    }

    @Override
    protected void onRightCLick() {
        super.onRightCLick();
        int childCount = llItems.getChildCount();
        try {
            JSONObject data=new JSONObject();
            JSONArray ids = new JSONArray();
            // The array is attached before it is filled; org.json keeps the reference, so names
            // added later appear in data.
            data.put("ids", ids);
            for (int i = 0; i < childCount; i++) {
                View childAt = llItems.getChildAt(i);
                EditText etName = (EditText) childAt.findViewById(R.id.etName);
                // Only names are sent, with no ids, and blank rows go as empty names: an untouched
                // new row gives {"name":""}.
                String trim = etName.getText().toString().trim();
                JSONObject child = new JSONObject();
                child.put("name", trim);
                ids.put(child);
            }
            requestData(data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            ToustHelper.getInstance().showToast("\u64cd\u4f5c\u5931\u8d25,\u8bf7\u91cd\u8bd5");
        }
    }

    private void requestData(String content) {
        showDialog("\u6b63\u5728\u63d0\u4ea4...");
        Requests.editCategories(new HResponse() {
            @Override
            public void onResponse(String response) {
                Tlog.i(response);
                // When checkData returns null the screen stays open without a message; the toast
                // comes only from onErrorResponse.
                String data = Requests.checkData(response);
                if (data != null) {
                    Type type = new TypeToken<ArrayList<CategoriesBean>>() {
                    }.getType();
                    ArrayList<CategoriesBean> dates = Requests.g.fromJson(data, type);
                    Intent i=new Intent();
                    i.putExtra("datas",dates);
                    // 200 is the code ActivityCategories.onActivityResult checks before reading
                    // "datas".
                    setResult(200,i);
                    onBackPressed();
                }
            }

            @Override
            public void onErrorResponse(Throwable error) {
                super.onErrorResponse(error);
                ToustHelper.getInstance().showToast("\u64cd\u4f5c\u5931\u8d25,\u8bf7\u91cd\u8bd5");
                LoginInitHelper.getInstance().checkLogin(ActivityEditCategories.this);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dismissDialog();
            }
        }, content);
    }


    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Filled from the intent extra in initView and read only there.
     */
    ArrayList<CategoriesBean> dates;

    private void addItem(String text) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_edit_categories, llItems, false);
        EditText etName = (EditText) inflate.findViewById(R.id.etName);
        etName.setText(text);
        inflate.findViewById(R.id.ivDelete).setOnClickListener(this);
        // Each new row takes focus, so after initView the last row built is the focused one.
        etName.requestFocus();
        llItems.addView(inflate);
    }
}
