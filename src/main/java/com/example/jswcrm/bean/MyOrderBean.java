/*
 * Binds one order row in a RecyclerView: the constructor caches the row's views, and initData
 * writes the amount, date and order code, shows the terminal and owner lines only for type "2",
 * and picks the row background, status colour and status text from the order's audit status.
 */
package com.example.jswcrm.bean;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.base_library.utils.TimeUtil;
import com.example.jswcrm.R;
import com.example.jswcrm.json.orders.OrdersContent;

public class MyOrderBean extends RecyclerView.ViewHolder {
    TextView my_order_title;
    TextView my_order_terminal;
    TextView my_order_owner;
    TextView my_order_date;
    TextView my_order_number;
    LinearLayout my_order_ll;
    TextView order_status;

    public MyOrderBean(View itemView) {
        super(itemView);
        my_order_ll = (LinearLayout) itemView.findViewById(R.id.my_order_ll);
        my_order_title = (TextView) itemView.findViewById(R.id.my_order_title);
        my_order_terminal = (TextView) itemView.findViewById(R.id.my_order_terminal);
        my_order_date = (TextView) itemView.findViewById(R.id.my_order_date);
        my_order_number = (TextView) itemView.findViewById(R.id.my_order_number);
        my_order_owner = (TextView) itemView.findViewById(R.id.my_order_owner);
        order_status = (TextView) itemView.findViewById(R.id.order_status);
    }

    public void initData(OrdersContent orderContent, int position, final Activity activity, String pulic) {

        my_order_title.setText("订单金额：￥" + orderContent.getTotalAmount());
        // The created date is preferred; when it is null the last modified date is shown instead,
        // e.g. created null with modified set gives the modified time.
        Long dateTime = orderContent.getCreatedDate() == null ? orderContent.getLastModifiedDate() : orderContent.getCreatedDate();
        my_order_date.setText("下单日期：" + TimeUtil.getInstance().getDateToString(dateTime));
        my_order_number.setText("订单编号：" + orderContent.getOrderCode());
        // 类型为 "2" 时显示终端和归属人
        if (pulic.equals("2")){
            // The type string must be non-null because equals is called on it; the else branch
            // hides both lines so a recycled row never keeps another order's terminal or owner.
            my_order_terminal.setVisibility(View.VISIBLE);
            my_order_terminal.setText("终端：" + orderContent.getBuyerName());
            my_order_owner.setVisibility(View.VISIBLE);
            my_order_owner.setText("归属人：" + orderContent.getOperationName());
        }else{
            my_order_terminal.setVisibility(View.GONE);
            my_order_owner.setVisibility(View.GONE);
        }
        // 订单状态
        if (orderContent.getAuditStatus().equals("InAudit")) { // 审批中
            // The audit status must be non-null; each recognised status sets the background
            // drawable, text colour and label together so the three stay consistent.
            my_order_ll.setBackgroundResource(R.drawable.order_item_wfc);
            order_status.setTextColor(Color.parseColor("#F39C11"));
            order_status.setText("审批中");
        } else if (orderContent.getAuditStatus().equals("Audited")) { // 结束
            my_order_ll.setBackgroundResource(R.drawable.order_item_complete);
            order_status.setTextColor(Color.parseColor("#999999"));
            order_status.setText("已结束");
        } else if (orderContent.getAuditStatus().equals("Reject")) { // 打回
            my_order_ll.setBackgroundResource(R.drawable.order_item_reject);
            order_status.setTextColor(Color.parseColor("#DE4549"));
            order_status.setText("已驳回");
        }
    }


}
