/*
 * Field-type option whose setting is exactly one choice from a fixed list of labels. Clicking a
 * label marks it and clears the others. getData turns the chosen label into a FieldsBean: an
 * onlyGps flag for "Geography", or a one-based level for "Area". setData turns saved values back
 * into a click on the matching label. Other type codes carry only the code.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.activitycreateformitem.activityselectitemfield.typeitem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jswoa.R;
import com.example.oa.activityuseflow.FlowBean;

import java.util.List;

public class TypeOnlyOne extends TypeInterface implements View.OnClickListener {
    private View content;
    private View rlShowHead;
    private LinearLayout llItems;
    private View ivSelect;
    /**
     * Text of the chosen label, read from its icon's tag. It is set to the first label when the
     * rows are built.
     */
    private String selectString;
    /**
     * Labels in display order; row i of llItems shows the entry at index i.
     */
    private List<String> selected;
    private Activity activity;


    public TypeOnlyOne(Activity activity, TypeBean bean, List<String> selected) {
        this.activity = activity;
        this.bean = bean;
        this.selected = selected;
        content = LayoutInflater.from(activity).inflate(R.layout.type_onlyone, null);
        rlShowHead = content.findViewById(R.id.rlShowHead);
        TextView tvName = (TextView) content.findViewById(R.id.tvName);
        TextView tvDesc = (TextView) content.findViewById(R.id.tvDesc);
        llItems = (LinearLayout) content.findViewById(R.id.llItems);
        ivSelect = content.findViewById(R.id.ivSelect);
        tvName.setText(bean.name);
        tvDesc.setText(bean.placeholder);
        // Rows are added in list order, so a list index also works as a row index.
        for (String items : selected) {
            addView(items);
        }
    }

    @Override
    public View getView() {
        return content;
    }

    @Override
    public void selected(boolean selected) {
        if (selected) {
            rlShowHead.setBackgroundResource(R.color.selectedBack);
            llItems.setVisibility(View.VISIBLE);
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            rlShowHead.setBackgroundResource(R.drawable.back_click);
            llItems.setVisibility(View.GONE);
            ivSelect.setVisibility(View.GONE);
        }
    }

    @Override
    public FlowBean.FieldsBean getData() {
        FlowBean.FieldsBean result = new FlowBean.FieldsBean(bean.type);
        if ("Geography".equals(bean.type)) {
            // Needs at least two labels. onlyGps is true only when the second label (index 1) is
            // chosen.
            if (selected.get(1).equals(selectString)) {
                result.setOnlyGps(true);
            }else{
                result.setOnlyGps(false);
            }
        } else if ("Area".equals(bean.type)) {
            // The chosen label's index plus one becomes the level. For example, the third of three
            // labels gives level 3. If no label matches, no level is set.
            for (int i = 0; i < selected.size(); i++) {
                if (selected.get(i).equals(selectString)) {
                    result.setLevel(i + 1);
                    return result;
                }
            }
        }
        return result;
    }


    @Override
    public void setData(FlowBean.FieldsInnerBean bean) {
        super.setData(bean);
        // Here bean means the parameter (the saved field), not the inherited TypeBean. For
        // "Geography" with onlyGps set, the second row is clicked; otherwise the first row chosen
        // at construction stays.
        if ("Geography".equals(bean.getType())) {
            if (bean.isOnlyGps()) {
                View tempView = llItems.getChildAt(1);
                onClick(tempView);
            }
        } else if ("Area".equals(bean.getType())) {
            // Picks the option at the one-based position given by the level the field held.
            View tempView = llItems.getChildAt(bean.getLevel() - 1);
            // A saved level outside the row count gives null, and the current choice is kept.
            if (tempView != null) {
                onClick(tempView);
            }
        }

    }

    @Override
    public void onClick(View v) {
        v.getId();
        // Works on row views. A view that is not a row clears every icon and leaves selectString
        // unchanged.
        for (int i = 0; i < llItems.getChildCount(); i++) {
            View tempView = llItems.getChildAt(i);
            if (v == tempView) {
                tempView.findViewById(R.id.ivSelectIcon).setSelected(true);

                selectString = (String) tempView.findViewById(R.id.ivSelectIcon).getTag();
            } else {
                tempView.findViewById(R.id.ivSelectIcon).setSelected(false);
            }
        }

    }

    private void addView(String s) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.type_onlyone_itemselect, null);
        TextView tvItemName = (TextView) inflate.findViewById(R.id.tvItemName);
        inflate.findViewById(R.id.ivSelectIcon).setTag(s);
        inflate.setOnClickListener(this);
        tvItemName.setText(s);
        // The first row added becomes the default choice, so selectString is never left unset when
        // there is at least one label.
        if (llItems.getChildCount() == 0) {
            inflate.findViewById(R.id.ivSelectIcon).setSelected(true);
            selectString = (String) inflate.findViewById(R.id.ivSelectIcon).getTag();
        }
        llItems.addView(inflate);
    }


}
