package com.example.oa.activityuseflow.activityshowflow.types;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.base_library.authority.authent.authority.AwaitingAuditContentApperovers;
import com.example.base_library.authority.authent.authority.AwaitingAuditContentApperoversApprovers;
import com.example.jswoa.R;
import com.example.oa.activityuseflow.FlowBean;
import com.example.oa.activityuseflow.activityshowflow.ActivityUseFlow;

/*抄送人 and the submit button, the last row of the form*/
public class TypeToWho extends CommenType implements View.OnClickListener {
    private View root;

    public TypeToWho(Activity activity, FlowBean.FieldsBean fields, ViewGroup viewGroup, AwaitingAuditContentApperovers bean, String trueConfit) {
        super(activity, fields, viewGroup);
        root = LayoutInflater.from(activity).inflate(R.layout.type_show_towho, viewGroup, false);
        TextView tvCopyTo = (TextView) root.findViewById(R.id.tvCopyTo);
        tvCopyTo.setText(names(bean));
        View tvSubmit = root.findViewById(R.id.tvSubmit);
        // Only the fill-in screen submits; the read-only preview hides the button.
        if (activity instanceof ActivityUseFlow) {
            tvSubmit.setOnClickListener(this);
        } else {
            tvSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * The flow's copy-to people, joined with "、"; "无" when there are none.
     */
    private String names(AwaitingAuditContentApperovers bean) {
        StringBuilder data = new StringBuilder();
        if (bean != null && bean.getCcStaff() != null) {
            for (AwaitingAuditContentApperoversApprovers temp : bean.getCcStaff()) {
                if (data.length() > 0)
                    data.append("、");
                data.append(temp.getName());
            }
        }
        return data.length() == 0 ? "无" : data.toString();
    }

    @Override
    public View getView() {
        return root;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSubmit) {
            ((ActivityUseFlow) activity).submit();
        }
    }
}
