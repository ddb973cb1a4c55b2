package com.example.oa.activityuseflow.activityshowflow.types;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.jswoa.R;
import com.example.oa.activityuseflow.FlowBean;

/*空白间隔*/
public class TypeSpace extends CommenType {
    private View root;

    public TypeSpace(Activity activity, FlowBean.FieldsInnerBean fieldsBean, ViewGroup parent) {
        super(activity, fieldsBean, parent);
        root = LayoutInflater.from(activity).inflate(R.layout.type_show_space, parent, false);
    }

    @Override
    public View getView() {
        return root;
    }
}
