/*
 * A form element with no input that only inflates a divider layout for getView; it overrides no
 * data or submit method.
 */
package com.example.oa.activityuseflow.activityshowflow.types;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.jswoa.R;
import com.example.oa.activityuseflow.FlowBean;

public class TypeDivider extends CommenType  {
    private View root;
    public TypeDivider(Activity activity, FlowBean.FieldsInnerBean fieldsBean, ViewGroup parent) {
        super(activity, fieldsBean, parent);
        // Inflated with attachToRoot false, so parent's layout params apply and the caller adds
        // the view.
        root = LayoutInflater.from(activity).inflate(R.layout.type_show_divider, parent, false);
    }

    @Override
    public View getView() {
        return root;
    }


}
