/*
 * Binds one contract row in a RecyclerView: the constructor caches the row's views, and initData
 * fills them from a contract record, opens the contract details screen when the row's ripple
 * finishes, and colours the status label by audit status. Holders are reused, so initData replaces
 * the click listener and the status text and colour on every bind, and nothing from an earlier
 * contract stays on the row.
 */
package com.example.jswcrm.bean;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.utils.TimeUtil;
import com.example.jswcrm.R;
import com.example.jswcrm.json.contract.ContractContentContent;
import com.example.jswcrm.ui.ContractDetailsActivity;

public class ContractViewHilder extends RecyclerView.ViewHolder {
    TextView contract_name;
    TextView contract_number;
    TextView contract_date;
    RippleView item;
    TextView in_execution;

    public ContractViewHilder(View itemView) {
        super(itemView);
        // The row's root view itself is cast, so the item layout must have a RippleView as its
        // outermost element or this throws ClassCastException.
        item = (RippleView) itemView;
        contract_name = (TextView) itemView.findViewById(R.id.contract_name);
        contract_number = (TextView) itemView.findViewById(R.id.contract_number);
        contract_date = (TextView) itemView.findViewById(R.id.contract_date);
        in_execution = (TextView) itemView.findViewById(R.id.in_execution);
    }

    public void initData(final ContractContentContent contentContent, int position, final Activity activity) {
        contract_name.setText(contentContent.getTitle());
        contract_number.setText("合同编号：" + contentContent.getNo());
        // The created date is formatted through the shared TimeUtil singleton.
        contract_date.setText("合同日期：" + TimeUtil.getInstance().getDateToString(contentContent.getCreatedDate()));

        item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Only the contract uuid is passed to the details screen, under the key "cid".
                Intent intent = new Intent(activity, ContractDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cid", contentContent.getUuid());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
        // The audit status must be non-null because equals is called on it; Audited shows as in
        // execution, Reject as rejected, and any other value, for example InAudit, falls through
        // to the ended label.
        if (contentContent.getAuditStatus().equals("Audited")) { // 审核通过
            in_execution.setText("执行中");
            in_execution.setTextColor(Color.parseColor("#017AFF"));
        } else if (contentContent.getAuditStatus().equals("Reject")) { // 打回
            in_execution.setText("驳回");
            in_execution.setTextColor(Color.parseColor("#cc0000"));
        } else { // 结束
            in_execution.setText("已结束");
            in_execution.setTextColor(Color.parseColor("#666666"));
        }
    }


}
