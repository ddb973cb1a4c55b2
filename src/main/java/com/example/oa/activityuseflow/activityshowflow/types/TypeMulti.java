package com.example.oa.activityuseflow.activityshowflow.types;

import android.app.Activity;
import android.view.ViewGroup;

import com.example.jswoa.R;
import com.example.oa.activityuseflow.FlowBean;

/*多行文本 (also used for rich text)*/
public class TypeMulti extends TypeSingle {

    public TypeMulti(Activity activity, FlowBean.FieldsInnerBean fields, ViewGroup viewGroup) {
        super(activity, fields, viewGroup, R.layout.type_show_multi);
    }
}
