/*
 * A group of sub-fields that can be repeated as several copies. Each copy is a CenterManager that
 * builds its own sub-field views inside llAddView, under a title row. managerList and titles are
 * kept in the same order, so index i of each refers to the same copy. groupPutData splits a flat
 * list of saved values into copies, and submit gathers every copy's values into one flat array.
 * Activity results are passed on to each copy.
 */
package com.example.oa.activityuseflow.activityshowflow.types;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jswoa.R;
import com.example.oa.activityscanfinishedform.ContentBean;
import com.example.oa.activityuseflow.FlowBean;
import com.example.oa.activityuseflow.activityshowflow.CenterManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description :表格和区域
 */
public class TypeGroup extends CommenType implements View.OnClickListener {
    private View root;
    private LinearLayout llAddView;
    private List<CenterManager> managerList = new ArrayList<>();
    private FlowBean.FieldsBean fieldsBean;
    private List<TextView> titles = new ArrayList<>();
    /**
     * Passed to every CenterManager.addAll call when a copy is built.
     */
    private boolean upImage;

    public TypeGroup(Activity activity, FlowBean.FieldsInnerBean fieldsBean, ViewGroup parent, boolean upImage) {
        super(activity, fieldsBean, parent);
        this.upImage = upImage;
        // The constructor needs a FieldsBean at runtime; any other FieldsInnerBean fails this
        // cast.
        this.fieldsBean = (FlowBean.FieldsBean) fieldsBean;
        root = LayoutInflater.from(activity).inflate(R.layout.type_show_group, null);
        llAddView = (LinearLayout) root.findViewById(R.id.llAddView);
        // The first copy gets no delete button, so it cannot be removed and at least one copy
        // remains.
        addFields(false);
        TextView tvAdd = (TextView) root.findViewById(R.id.tvAdd);
        if (!((FlowBean.FieldsBean) fieldsBean).isEnableRepeat()) {
            tvAdd.setVisibility(View.GONE);
            root.findViewById(R.id.viewDivider).setVisibility(View.GONE);
        } else {
            tvAdd.setText("+ 添加" + bean.getName());
            tvAdd.setOnClickListener(this);
        }
    }

    @Override
    public View getView() {
        return root;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvAdd) {
            addFields(true);
        } else if (id == R.id.tvDelete) {
            // The plain tag holds the copy's manager and the keyed tag holds its title row, both
            // set in addFields; removing the copy from both lists together keeps them aligned, and
            // notifyDate then renumbers the rest.
            CenterManager tempManager = (CenterManager) v.getTag();
            View title = (View) v.getTag(R.layout.type_show_group_title);
            TextView tvTitle = (TextView) title.findViewById(R.id.tvTitle);
            titles.remove(tvTitle);
            managerList.remove(tempManager);
            llAddView.removeView(title);
            tempManager.removeView();
            notifyDate();
        }
    }

    private void notifyDate() {
        // Each title gets its position. With 3 copies, they read name + "1", "2" and "3".
        String titleS = TextUtils.isEmpty(bean.getName()) ? "" : bean.getName();
        for (int i = 0; i < titles.size(); i++) {
            if (fieldsBean.isEnableRepeat()) {
                titles.get(i).setText(titleS + (i + 1));
            } else {
                titles.get(i).setText(titleS);
            }
        }
    }

    @Override
    public void groupPutData(List<ContentBean.ValuesBean> values, ContentBean.ValuesBean valuesBean) {
        super.groupPutData(values, valuesBean);
        int itemSize = valuesBean.getField().getFields().size();
        int totleSize = valuesBean.getValue().size();
        // Example: with 3 sub-fields and 9 values, size is 3, and the copies take values 0-2, 3-5
        // and 6-8; integer division drops a trailing partial copy, so 10 values still give 3
        // copies.
        int size = totleSize / itemSize;
        // Copy 0 already exists from the constructor, so only the later copies are added, each
        // with a delete button.
        managerList.get(0).innterData(values, valuesBean.getValue().subList(0, itemSize));
        for (int i = 1; i < size; i++) {
            addFields(true);
            managerList.get(i).innterData(values, valuesBean.getValue().subList(i * itemSize, (i + 1) * itemSize));
        }
    }

    @Override
    public boolean submit(JSONArray jsonObject) {
        try {
            JSONObject item = new JSONObject();
            item.put("fieldId", bean.getId());
            item.put("type", bean.getSupportType());
            JSONArray jsonValue = new JSONArray();
            // Every copy appends into the same jsonValue, giving the flat, copy-ordered list that
            // groupPutData splits by sub-field count; the first copy that refuses ends the submit
            // before anything reaches jsonObject.
            for (CenterManager manager : managerList) {
                boolean isSubmit = manager.getJson(jsonValue);
                if (!isSubmit) {
                    return false;
                }
            }
            item.put("value", jsonValue);
            jsonObject.put(item);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void addFields(boolean delete) {
        CenterManager tempManager = new CenterManager(llAddView, activity);
        managerList.add(tempManager);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.type_show_group_title, llAddView, false);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tvTitle);
        titles.add(tvTitle);
        TextView tvDelete = (TextView) inflate.findViewById(R.id.tvDelete);
        if (delete) {
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setTag(tempManager);
            tvDelete.setTag(R.layout.type_show_group_title, inflate);
            tvDelete.setOnClickListener(this);
        }
        String titleS = TextUtils.isEmpty(bean.getName()) ? "" : bean.getName();
        // The title row is hidden only when the group has no name and cannot repeat, since its
        // text would be empty.
        if (TextUtils.isEmpty(titleS) && !fieldsBean.isEnableRepeat()) {
            inflate.findViewById(R.id.title).setVisibility(View.GONE);
        }
        if (fieldsBean.isEnableRepeat()) {
            // Numbered by the list size after adding, so a third copy reads name plus 3.
            tvTitle.setText(titleS + managerList.size());
        } else {
            tvTitle.setText("" + titleS);
        }
        llAddView.addView(inflate);
        List<FlowBean.FieldsInnerBean> trans = CenterManager.trans(fieldsBean.getFields(), false);
        tempManager.addAll(trans, null, upImage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each copy receives every result, whatever its request code.
        for (CenterManager manager : managerList) {
            manager.onActivityResult(requestCode, resultCode, data);
        }
    }

}
