/*
 * Field-type option whose setting is a list of answer choices the user types. The add button
 * appends an empty editable row, and each row's delete icon removes that row. getData collects the
 * rows' text in order. It returns null, after showing a toast, if there are no rows, any row is
 * empty, or two rows repeat a text. setData restores saved choices as rows.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.activitycreateformitem.activityselectitemfield.typeitem;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetia.singlehelper.ToustHelper;
import com.example.jswoa.R;
import com.example.oa.activityuseflow.FlowBean;

import java.util.ArrayList;
import java.util.List;

public class TypeSelect extends TypeInterface implements View.OnClickListener {

    private View content;
    private View rlShowHead;
    private LinearLayout llItems;
    private View rlAdd;
    private View ivSelect;
    private Activity activity;


    public TypeSelect(Activity activity, TypeBean bean) {
        this.activity = activity;
        this.bean = bean;
        content = LayoutInflater.from(activity).inflate(R.layout.type_select, null);
        rlAdd = content.findViewById(R.id.rlAdd);
        rlShowHead = content.findViewById(R.id.rlShowHead);
        ivSelect = content.findViewById(R.id.ivSelect);
        TextView tvName = (TextView) content.findViewById(R.id.tvName);
        TextView tvDesc = (TextView) content.findViewById(R.id.tvDesc);
        llItems = (LinearLayout) content.findViewById(R.id.llItems);
        // Only the add button gets this listener here; delete icons are wired up in addView.
        // onClick tells them apart by view id.
        rlAdd.setOnClickListener(this);
        tvName.setText(bean.name);
        tvDesc.setText(bean.placeholder);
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
            rlAdd.setVisibility(View.VISIBLE);
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            rlShowHead.setBackgroundResource(R.drawable.back_click);
            llItems.setVisibility(View.GONE);
            rlAdd.setVisibility(View.GONE);
            ivSelect.setVisibility(View.GONE);
        }
    }

    @Override
    public FlowBean.FieldsBean getData() {
        FlowBean.FieldsBean result = new FlowBean.FieldsBean(bean.type);

        List<String> items = new ArrayList<String>();
        // Texts are read from the rows as shown now, so removed rows are not included.
        for (int i = 0; i < llItems.getChildCount(); i++) {
            View itemView = llItems.getChildAt(i);
            EditText editText = (EditText) itemView.findViewById(R.id.etContent);
            String text = editText.getText().toString();
            items.add(text);
        }
        if (items.size() != 0) {
            for (int i = 0; i < items.size(); i++) {
                String temp = items.get(i);
                if (TextUtils.isEmpty(temp)) {
                    ToustHelper.getInstance().showToast("选项不能为空");
                    return null;
                }
                // Compares each text with every later one, so each pair is checked once. For
                // example, with "A", "B", "A", the check at i=0, j=2 matches and returns null.
                for (int j = i + 1; j < items.size(); j++) {
                    String tt = items.get(j);
                    if (temp.equals(tt)) {
                        ToustHelper.getInstance().showToast("选项名不能相同");
                        return null;
                    }
                }
            }
        }else{
            // With no rows at all, there are no choices to save and the result is null.
            ToustHelper.getInstance().showToast("还没有添加f没有选项");
            return null;
        }


        // Reached only when every text is non-empty and unique.
        result.setCandidates(items);

        return result;

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlAdd) {
            addView();
        } else if (id == R.id.ivDelete) {
            // The delete icon's tag holds its own row (set in addView), so the click removes that
            // row.
            View itemView = (View) v.getTag();
            llItems.removeView(itemView);
        }
    }

    private void addView() {
        addView("");
    }

    private void addView(String item) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.type_select_itemselect, null);
        View ivDelete = inflate.findViewById(R.id.ivDelete);
        // Storing the row on its icon lets onClick find which row to remove without searching.
        ivDelete.setTag(inflate);
        ivDelete.setOnClickListener(this);
        EditText etContent = (EditText) inflate.findViewById(R.id.etContent);
        etContent.setText(item);
        llItems.addView(inflate);
    }

    @Override
    public void setData(FlowBean.FieldsInnerBean bean) {
        super.setData(bean);
        List<String> candidates = bean.getCandidates();
        // Saved choices are added after any rows already present, one row per candidate, in order.
        for (String s : candidates) {
            addView(s);
        }

    }
}
