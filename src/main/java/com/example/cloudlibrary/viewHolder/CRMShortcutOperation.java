/*
 * Compound view that inflates crm_shortcut_operation into itself and shows CRM counts: customers,
 * orders, visited customers, visits and contracts. Each constructor runs initViews, so the
 * TextViews exist before initData copies values from a CRMContent into them. myOnclick wires a
 * caller's callback to the shortcut-operation TextView.
 */
package com.example.cloudlibrary.viewHolder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.crm.CRMContent;

public class CRMShortcutOperation extends LinearLayout {

    View view;
    TextView client_number;
    TextView order_number;
    TextView visit_client_number;
    TextView visit_number;
    TextView contract_number;
    TextView shortcutOperation;

    public CRMShortcutOperation(Context context) {
        super(context);
        initViews();
    }

    public CRMShortcutOperation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CRMShortcutOperation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public CRMShortcutOperation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public void initViews() {
        view = View.inflate(getContext(), R.layout.crm_shortcut_operation, this);
        shortcutOperation = (TextView) view.findViewById(R.id.tv_shortcutOperation);
        client_number = (TextView) view.findViewById(R.id.client_number);
        order_number = (TextView) view.findViewById(R.id.order_number);
        visit_client_number = (TextView) view.findViewById(R.id.visit_client_number);
        visit_number = (TextView) view.findViewById(R.id.visit_number);
        contract_number = (TextView) view.findViewById(R.id.contract_number);
    }

    /**
     * getVisit() is used without a null check, so it must be non-null. Orders and contracts fall
     * back to 0 when null.
     */
    public void initData(CRMContent crmContent) {
        client_number.setText(String.valueOf(crmContent.getCustomer()));
        visit_client_number.setText(String.valueOf(crmContent.getVisit().getCustomer()));
        visit_number.setText(String.valueOf(crmContent.getVisit().getVisit()));
        // A null order count shows 0 rather than the text "null", which String.valueOf produces
        // for a null object.
        order_number.setText(String.valueOf(crmContent.getOrder() == null ? 0 : crmContent.getOrder()));
        contract_number.setText(String.valueOf(crmContent.getContract() != null ? crmContent.getContract() : 0));
    }

    public interface MyOnclick {
        void OnclickShortcutOperation(View v);
    }

    /**
     * Only clicks on tv_shortcutOperation reach the callback, which receives the clicked view.
     * Calling this again replaces the listener.
     */
    public void myOnclick(final MyOnclick myOnclick) {
        shortcutOperation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnclick.OnclickShortcutOperation(v);
            }
        });
    }
}
