/*
 * A compound view that inflates the contract_information layout into itself and shows one
 * contract's amount, number, customer, signing date, end date and product list. Each constructor
 * stores the context and calls initViews, which finds the text views and wires a vertical
 * RecyclerView to a ContractInformationAdapter. initData then fills those views and the adapter
 * from a ContractContentContent. It must run only after construction, because it writes through
 * the fields that initViews sets.
 */
package com.example.jswcrm.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.base_library.utils.TimeUtil;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.ContractInformationAdapter;
import com.example.jswcrm.json.contract.ContractContentContent;

public class ContractInformation extends LinearLayout {
    /**
     * Kept from the constructor and used to build the layout manager; inflation itself uses
     * getContext().
     */
    Context context;
    View view;
    //合同内容
    RecyclerView product_list;
    /**
     * Created once in initViews and reused; each initData call hands it a new product list.
     */
    ContractInformationAdapter adapter;
    TextView contract_money;
    //合同编号
    TextView contract_number;
    //客户
    TextView client_name;
    //签订时间
    TextView signing_time;
    //有效期
    TextView effective_time;

    public ContractInformation(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ContractInformation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public ContractInformation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public ContractInformation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    public void initViews() {
        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // the findViewById calls below search them.
        view = inflate(getContext(), R.layout.contract_information, this);
        product_list = (RecyclerView) findViewById(R.id.product_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        // With auto-measure on, nested scrolling off and a fixed size, the list sizes to its rows
        // and scrolls with its surrounding container rather than on its own.
        mLayoutManager.setAutoMeasureEnabled(true);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        product_list.setLayoutManager(mLayoutManager);
        product_list.setHasFixedSize(true);
        product_list.setNestedScrollingEnabled(false);
        adapter = new ContractInformationAdapter();
        product_list.setAdapter(adapter);
        contract_money = (TextView) findViewById(R.id.contract_money);
        contract_number = (TextView) findViewById(R.id.contract_number);
        client_name = (TextView) findViewById(R.id.client_name);
        signing_time = (TextView) findViewById(R.id.signing_time);
        effective_time = (TextView) findViewById(R.id.effective_time);
    }

    public void initData(ContractContentContent contentContent) {
        contract_money.setText("￥" + contentContent.getAmount());
        // The contract number label shows the contract's title value.
        contract_number.setText("合同编号：" + contentContent.getTitle());
        client_name.setText("客户：" + contentContent.getPartyBChargeName());
        // The signing date comes from the created date, and both dates pass through the same
        // TimeUtil formatter.
        signing_time.setText("签订时间：" + TimeUtil.getInstance().getDateToStringNoHM(contentContent.getCreatedDate()));
        effective_time.setText("有效期：" + TimeUtil.getInstance().getDateToStringNoHM(contentContent.getEndTime()));
        // The adapter receives the products as returned by the contract, with no filtering here.
        adapter.setProducts(contentContent.getProducts());
    }
}
