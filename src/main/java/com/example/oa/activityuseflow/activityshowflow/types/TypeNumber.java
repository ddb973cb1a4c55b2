package com.example.oa.activityuseflow.activityshowflow.types;

import android.app.Activity;
import android.text.InputType;
import android.view.ViewGroup;

import com.example.oa.activityuseflow.FlowBean;

/*数字*/
public class TypeNumber extends TypeSingle {

    public TypeNumber(Activity activity, FlowBean.FieldsInnerBean fields, ViewGroup viewGroup) {
        super(activity, fields, viewGroup);
        // Digits with an optional decimal point, for amounts and quantities.
        etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
