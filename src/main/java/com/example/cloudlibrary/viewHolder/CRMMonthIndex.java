/*
 * Compound view that inflates the crm_month_index layout into itself and shows a month's sales
 * target against distributor orders, terminal sales and payments. Every constructor calls
 * initViews, so the views are found before initData is called. initData writes the amounts and,
 * for each of the three figures, sets a percentage of the month target and a bar height scaled
 * from 130dp. setTextViewHeight supplies the resized layout params. myOnclick forwards clicks on
 * the month_index container to a callback the caller supplies.
 */
package com.example.cloudlibrary.viewHolder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.base_library.utils.DisplayUtils;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.crm.CRMContent;
import com.example.data_library.tool.DoubleUtils;

public class CRMMonthIndex extends LinearLayout {
    View view;
    LinearLayout month_index;
    TextView index_money;//本月销售指标
    TextView distributor_order;//分销订货
    TextView distributor_order_money;//分销订货金额
    TextView tv_distributor_degree;//经销商达成度
    TextView terminal_quotient;//终端动销
    TextView terminal_quotient_money;//终端动销金额
    TextView tv_terminal_degree;//终端达成度
    TextView Payment;//经销商回款
    TextView tv_payment_degree;//回款达成度
    TextView month_index_time;//五个数值对应的时间

    public CRMMonthIndex(Context context) {
        super(context);
        initViews();
    }

    public CRMMonthIndex(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CRMMonthIndex(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public CRMMonthIndex(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public void initViews() {
        view = View.inflate(getContext(), R.layout.crm_month_index, this);
        month_index = (LinearLayout) view.findViewById(R.id.month_index);
        index_money = (TextView) view.findViewById(R.id.index_money);
        distributor_order = (TextView) view.findViewById(R.id.distributor_order);
        distributor_order_money = (TextView) view.findViewById(R.id.distributor_order_money);
        terminal_quotient = (TextView) view.findViewById(R.id.terminal_quotient);
        terminal_quotient_money = (TextView) view.findViewById(R.id.terminal_quotient_money);
        Payment = (TextView) view.findViewById(R.id.Payment);
        month_index_time = (TextView) view.findViewById(R.id.month_index_time);
        tv_target_degree = (TextView) view.findViewById(R.id.tv_target_degree);
        tv_distributor_degree = (TextView) view.findViewById(R.id.tv_distributor_degree);
        tv_terminal_degree = (TextView) view.findViewById(R.id.tv_terminal_degree);
        tv_payment_degree = (TextView) view.findViewById(R.id.tv_payment_degree);
    }

    TextView tv_target_degree;

    /**
     * A null monthSale shows a target of 0元 and skips all percentages. A null amount leaves the
     * three amount texts and all percentages untouched.
     */
    public void initData(CRMContent crmContent) {
        if (crmContent.getMonthSale()!=null){
            index_money.setText(String.valueOf(crmContent.getMonthSale().getAmount())+"元");
        }else {
            index_money.setText("0元");
        }
        if (crmContent.getAmount()!=null){
            distributor_order_money.setText(crmContent.getAmount().getSupplier()+"元");
            terminal_quotient_money.setText(crmContent.getAmount().getEnd()+"元");
            Payment.setText(crmContent.getAmount().getPayment()+"元");
            if (crmContent.getMonthSale()!=null) {
                // A percentage is computed only when both the figure and the target are above
                // zero, which keeps a zero target out of the division. Otherwise the degree view
                // keeps its previous text and height.
                if (crmContent.getAmount().getSupplier() > 0 && crmContent.getMonthSale().getAmount() > 0) {
                    int max_layout_height = DisplayUtils.dip2px(getContext(), 130);
                    // The ratio is figure over target. Supplier 50 against a target of 200 gives
                    // 0.25, so 25 is passed to getDecimalOne and the bar gets a quarter of the
                    // 130dp maximum. No cap is applied, so a figure above target gives a bar
                    // taller than that maximum.
                    Double double_height = crmContent.getAmount().getSupplier() / crmContent.getMonthSale().getAmount();
                    tv_distributor_degree.setText(DoubleUtils.getDecimalOne(double_height * 100) + "%");
                    // The params that are read and resized belong to distributor_order_money, and
                    // that same object is then set on tv_distributor_degree.
                    tv_distributor_degree.setLayoutParams(setTextViewHeight(distributor_order_money, max_layout_height * double_height));
                }
                if (crmContent.getAmount().getEnd() > 0 && crmContent.getMonthSale().getAmount() > 0) {
                    int max_layout_height = DisplayUtils.dip2px(getContext(), 130);
                    Double double_height = crmContent.getAmount().getEnd() / crmContent.getMonthSale().getAmount();

                    // This call already resizes terminal_quotient_money, because setTextViewHeight
                    // changes the params in place. The next lines compute the same height again
                    // and hand the object to tv_terminal_degree.
                    setTextViewHeight(terminal_quotient_money, max_layout_height * double_height);
                    tv_terminal_degree.setText(DoubleUtils.getDecimalOne(double_height * 100) + "%");
                    tv_terminal_degree.setLayoutParams(setTextViewHeight(terminal_quotient_money, max_layout_height * double_height));
                }
                if (crmContent.getAmount().getPayment() > 0 && crmContent.getMonthSale().getAmount() > 0) {
                    int max_layout_height = DisplayUtils.dip2px(getContext(), 130);
                    Double double_height = crmContent.getAmount().getPayment() / crmContent.getMonthSale().getAmount();
                    setTextViewHeight(tv_payment_degree, max_layout_height * double_height);
                    tv_payment_degree.setText(DoubleUtils.getDecimalOne(double_height * 100) + "%");
                    tv_payment_degree.setLayoutParams(setTextViewHeight(tv_payment_degree, max_layout_height * double_height));
                }
            }
        }
    }

    /**
     * Returns the view's current LayoutParams object, not a copy, with its height set to the
     * truncated pixel value. The cast requires the view's parent to be a LinearLayout.
     */
    public LinearLayout.LayoutParams setTextViewHeight(TextView textView, Double height) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) textView.getLayoutParams(); //取控件textView当前的布局参数
        linearParams.height = height.intValue();// 控件的高强制设
        return linearParams;
    }

    public interface MyOnclick {
        void myOnclick(View v);
    }

    /**
     * Registers the callback as month_index's click listener. Calling this again replaces the
     * previous listener.
     */
    public void myOnclick(final MyOnclick myOnclick) {
        month_index.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnclick.myOnclick(v);
            }
        });
    }
}
