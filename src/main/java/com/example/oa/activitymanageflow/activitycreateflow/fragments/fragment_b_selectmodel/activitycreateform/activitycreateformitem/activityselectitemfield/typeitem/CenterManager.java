/*
 * Keeps a group of field-type options in one LinearLayout, lets the user choose one of them, and
 * returns the chosen option's settings. Each option is added to the layout with this object as its
 * click listener. A click marks that option selected and clears the others, and getData asks the
 * chosen option for its result.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.activitycreateformitem.activityselectitemfield.typeitem;

import android.view.View;
import android.widget.LinearLayout;

import com.example.oa.activityuseflow.FlowBean;

import java.util.ArrayList;
import java.util.List;

public class CenterManager implements View.OnClickListener {
    private List<TypeInterface> typeInterfaces = new ArrayList<TypeInterface>();
    private TypeInterface selectType;
    private LinearLayout linearLayout;
    private FlowBean.FieldsInnerBean bean;

    public CenterManager(LinearLayout linearLayout, FlowBean.FieldsInnerBean bean) {
        this.linearLayout = linearLayout;
        this.bean = bean;
    }

    public void selectItem(FlowBean.FieldsInnerBean data) {
    }

    public void addType(TypeInterface type) {
        // An option starts selected and receives the field's saved values only if its type code
        // equals the field's type. If no option matches, nothing is chosen until a click. If two
        // options match, both show as selected but the later one is kept.
        if (type != null && bean.getType().equals(type.bean.type)) {
            selectType = type;
            type.selected(true);
            type.setData(bean);
        } else {
            type.selected(false);
        }


        typeInterfaces.add(type);
        View view = type.getView();
        linearLayout.addView(view);
        view.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        for (TypeInterface type : typeInterfaces) {
            if (type.getView() == v) {
                type.selected(true);
                selectType = type;
            } else {
                type.selected(false);
            }
        }
    }

    public FlowBean.FieldsBean getData() {
        return selectType.getData();
    }
}
