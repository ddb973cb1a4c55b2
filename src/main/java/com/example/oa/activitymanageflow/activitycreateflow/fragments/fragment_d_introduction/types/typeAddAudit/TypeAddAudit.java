/*
 * Adds a section to a flow-creation form where extra audit flows can be appended, each limited to
 * certain staff and stations. getView builds the list and the add button. The add button opens the
 * group picker with the inherited request code, and a reply with result code 200 adds the returned
 * TypeAddAuditBean to the list. setData writes a "flows" array. It holds a default flow built from
 * the host activity's approval steps and the given copy-to section, followed by one flow per
 * listed bean.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.typeAddAudit;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.example.jswoa.R;
import com.example.oa.activitymanageflow.activitycreateflow.NewFlowActivity;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.CommenTypes;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.TypeCopyTo;
import com.example.oa.statichelper.StringHelper;
import com.example.oa.statichelper.UiHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class TypeAddAudit extends CommenTypes implements View.OnClickListener {
    private AddAuditAdapter adapter;
    /**
     * Supplies the copy-to staff for the default first flow that setData writes.
     */
    private TypeCopyTo typeCopyTo;
    private RecyclerView rvContent;

    public TypeAddAudit(Fragment fragment, TypeCopyTo typeCopyTo) {
        super(fragment);
        this.typeCopyTo = typeCopyTo;
    }

    @Override
    public View getView(Activity activity, LinearLayout parent) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.type_introduction_addaudit, parent, false);
        rvContent = (RecyclerView) inflate.findViewById(R.id.rvContent);
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        rvContent.setAdapter(adapter = new AddAuditAdapter(activity));
        inflate.findViewById(R.id.tvAddGroup).setOnClickListener(this);
        return inflate;
    }

    @Override
    public boolean setData(JSONObject jsonObject) {
        try {
            JSONArray array = new JSONArray();
            // 第一项默认项 审核流程
            NewFlowActivity activity = (NewFlowActivity) fragment.getActivity();
            JSONObject obj = new JSONObject();
            obj.put("enableCrossLevel", false);
            obj.put("enableSign", false);
            obj.put("viewRanges", StringHelper.getWhocanUseAND(null, null));
            JSONArray fragmentStepCreateApproveStep = activity.fragmentStepCreateApproveStep.innerObject();
            obj.put("ccStaffs", typeCopyTo.innerDate());
            obj.put("steps", fragmentStepCreateApproveStep);
            array.put(obj);
            for (TypeAddAuditBean bean : adapter.getDates()) {
                JSONObject flows = new JSONObject();
                flows.put("enableCrossLevel", false);
                flows.put("enableSign", false);
                flows.put("viewRanges", StringHelper.getWhocanUseAND(bean.staffSubmits, bean.stationBeens));
                flows.put("ccStaffs", StringHelper.getCopyTo(bean.copyTo));
                // auditS holds the steps as a JSON string, so it is parsed back into an array
                // here; malformed text throws.
                JSONArray jarray = new JSONArray(bean.auditS);
                flows.put("steps", jarray);
                array.put(flows);
            }
            // Written only after every flow is built, so an exception above leaves "flows" absent
            // while the method still returns true.
            jsonObject.put("flows", array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAddGroup) {
            UiHelper.selectGroupWhoCanUseMain(fragment, requestCode);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked; the bean under "data" is the one ActivityNewAudit
        // returns.
        if (resultCode == 200) {
            TypeAddAuditBean bean = (TypeAddAuditBean) data.getSerializableExtra("data");
            adapter.add(bean);
        }
    }
}
