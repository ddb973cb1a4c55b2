/*
 * Base for one selectable field-type option: it supplies the option's view, shows or hides its
 * selected state and builds the field's settings. setData does nothing unless a subclass overrides
 * it.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.activitycreateformitem.activityselectitemfield.typeitem;

import android.view.View;

import com.example.oa.activityuseflow.FlowBean;

public abstract class  TypeInterface {
    public TypeBean bean;
    public void setData(FlowBean.FieldsInnerBean bean) {

    }
    public abstract View getView();
    public abstract  void selected(boolean selected);
    public abstract  FlowBean.FieldsBean getData();

}
