/*
 * Base class for every form widget. The constructor gives each instance a distinct request code
 * from a static counter and stores the activity and the field bean. Subclasses supply the view and
 * override the hooks for submitting, restoring values and activity results; by default these do
 * nothing or accept by returning true. findData sends saved values to putData or groupPutData by
 * matching field ids against the bean's id.
 */
package com.example.oa.activityuseflow.activityshowflow.types;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.example.oa.activityscanfinishedform.ContentBean;
import com.example.oa.activityuseflow.FlowBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CommenType {
    /**
     * Process-wide counter starting at 322 and never reset between forms. The first widget built
     * gets 322, the next 323, and so on.
     */
    protected static int GLOBLECODE = 322;
    protected int requestCode;
    protected Activity activity;
    protected FlowBean.FieldsInnerBean bean;


    public CommenType(Activity activity, FlowBean.FieldsInnerBean fields, ViewGroup viewGroup) {
        // Post-increment: this widget takes the current value and the counter moves on by one.
        requestCode = GLOBLECODE++;
        this.activity = activity;
        this.bean = fields;
    }


    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public abstract View getView();

    public FlowBean.FieldsInnerBean getBean() {
        return bean;
    }

    /**
     * Default accepts and writes nothing, so fields without input never block submission.
     */
    public boolean submit(JSONArray jsonArray) {
        return true;
    }

    public boolean submitToWho(JSONObject jsonObject) {
        return true;
    }

    public void putData(ContentBean.ValuesBean.ValueBean data) {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Looks only at the first validator. A null or empty list, or a null bean, raises an exception
     * that is swallowed, so the field counts as optional.
     */
    protected boolean isRequest(FlowBean.FieldsInnerBean fields) {
        try {
            FlowBean.FieldsInnerBean.ValidatorsBean validator = fields.getValidators().get(0);
            String type = validator.getType();
            if ("required".equals(type)) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    public void onDestroy() {

    }

    /**
     * groupData must not be null, because it is iterated without a check.
     */
    public void findData(List<ContentBean.ValuesBean> groupData, List<ContentBean.ValuesBean.ValueBean> data) {
        //普通类型--判断数据
        if (bean != null) {
            for (ContentBean.ValuesBean temp : groupData) {
                // A bean id of 0 never matches a Group entry.
                if ("Group".equals(temp.getType()) && bean.getId() != 0) {
                    if (bean.getId() == temp.getFieldId()) {
                        groupPutData(groupData, temp);
                    }
                }
            }
            if (data != null) {
                // Only the first value whose field id matches is passed to putData; later
                // duplicates are ignored.
                for (ContentBean.ValuesBean.ValueBean temp : data) {
                    if (temp.getFieldId() == bean.getId()) {
                        putData(temp);
                        break;
                    }
                }
            }
        }
    }

    public void groupPutData(List<ContentBean.ValuesBean> valueBeen, ContentBean.ValuesBean data) {

    }
}
