/*
 * Shows the approvers chosen for a flow as one line of names and writes them under
 * "approverAudits" at submission. During construction, if every configured approver maps to
 * exactly one staff entry, those entries are preselected and shown. Otherwise the row becomes
 * tappable and opens a picker with this widget's request code; a result code of 200 replaces the
 * selection with the returned "datas" list. submitToWho refuses with a toast while nothing is
 * selected.
 */
package com.example.oa.activityuseflow.activityshowflow.types;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridetia.singlehelper.ToustHelper;
import com.bridetia.statichelper.Tlog;
import com.example.base_library.authority.ApproverAudits;
import com.example.base_library.authority.authent.authority.AwaitingAuditContentApperovers;
import com.example.base_library.authority.authent.authority.AwaitingAuditContentApperoversApprovers;
import com.example.jswoa.R;
import com.example.oa.activityuseflow.FlowBean;
import com.example.oa.statichelper.Requests;
import com.example.oa.statichelper.UiHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*审核人*/
public class TypeAprover extends CommenType implements View.OnClickListener {
    /**
     * Holds the configured approvers and a map from approver id, as a string, to its candidate
     * staff.
     */
    private AwaitingAuditContentApperovers configBean;
    private View root;
    private TextView tvVerfier;
    /**
     * Current selection; it is both displayed and serialized for submission.
     */
    private ArrayList<ApproverAudits> selectApprover = new ArrayList<>();

    public TypeAprover(Activity activity, FlowBean.FieldsBean fields, ViewGroup viewGroup, AwaitingAuditContentApperovers bean, String trueConfit) {
        super(activity, fields, viewGroup);
        this.configBean = bean;
        // Inflated against the parent without attaching it; CenterManager adds the view itself.
        root = LayoutInflater.from(activity).inflate(R.layout.type_show_approver, viewGroup, false);
        tvVerfier = root.findViewById(R.id.tvVerfier);
        // A JSONException from init is only logged, and the widget keeps whatever state init had
        // reached.
        try {
            init();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Tlog.i("xixi");
    }

    @Override
    public View getView() {
        return root;
    }


    private void init() throws JSONException {
        ArrayList<ApproverAudits> tempSelectApprover = new ArrayList<>();
        // With no approvers the text shows "无" and no click listener is set, so the selection
        // stays empty and submitToWho fails.
        if (configBean.getApprovers() == null || configBean.getApprovers().size() == 0) {
            tvVerfier.setText("无");
            return;
        }

        // With a null staff map nothing is shown and the row is not tappable.
        if (configBean.getStaffMap() != null) {
            for (AwaitingAuditContentApperoversApprovers temp : configBean.getApprovers()) {
                ArrayList<ApproverAudits> approverAudits = configBean.getStaffMap().get(temp.getId() + "");
                // For example, approvers 5 and 7 with "5" mapped to [A] and "7" mapped to [B, C]:
                // reaching id 7 makes the row tappable and returns, so A is not preselected
                // either.
                if (approverAudits != null && approverAudits.size() == 1) {
                    tempSelectApprover.add(approverAudits.get(0));
                    continue;
                }
                root.findViewById(R.id.llVertifier).setOnClickListener(this);
                return;
            }

            // Reached only when every approver had exactly one candidate.
            selectApprover.clear();
            selectApprover.addAll(tempSelectApprover);
            setTvContent();
        }
    }

    private void setTvContent() {
        // Joins names with "、" and trims the trailing separator; an empty selection gives empty
        // text.
        String data = "";
        for (ApproverAudits temp : selectApprover) {
            data += temp.getName() + "、";
        }
        if (data.length() > 0)
            data = data.substring(0, data.length() - 1);
        tvVerfier.setText(data);
    }



    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.llVertifier) {
            UiHelper.selectAprover(activity, configBean, requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the selection untouched; a 200 result must carry the
        // "datas" extra.
        if (resultCode == 200) {
            ArrayList<ApproverAudits> returnDatas = (ArrayList<ApproverAudits>) data.getSerializableExtra("datas");
            selectApprover.clear();
            selectApprover.addAll(returnDatas);
            setTvContent();
        }
    }

    @Override
    public boolean submitToWho(JSONObject jsonObject) {
        if (selectApprover.size() == 0) {
            ToustHelper.getInstance().showToast("请选择审核人");
            return false;
        } else {
            // The text from toJson is parsed back into a JSONArray so it nests as an array, not a
            // quoted string.
            String json = Requests.g.toJson(selectApprover);
            try {
                JSONArray jsonArray = new JSONArray(json);
                jsonObject.put("approverAudits", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
                ToustHelper.getInstance().showToast("解析出错");
                return false;
            }
            return true;
        }
    }
}
