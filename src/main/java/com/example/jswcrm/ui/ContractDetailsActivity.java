/*
 * Shows one contract read-only. initAfter reads the contract id from the "cid" extra and builds a
 * horizontal attachment list and a vertical product list, both from the same adapter class. It
 * then requests the contract, whose reply arrives as message 101. Gson parses that reply and
 * spreads it over the text views and both adapters. Any click on the back view closes the screen.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.base_library.BaseActivity;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.token.MyToken;
import com.example.base_library.utils.TimeUtil;
import com.example.control_library.MyLayoutManager;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.ContractDetailsAdapter;
import com.example.jswcrm.json.contract.ContractContentContent;
import com.example.jswcrm.json.contract.ContractDetails;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 合同的详情页
 */
public class ContractDetailsActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout back;
    Authority authority;
    Map<String,String> toKen;
    /**
     * Contract id from the "cid" extra, appended to the contract URL.
     */
    String id_2;
    TextView contract_title;
    TextView contract_number;
    TextView firstParty_name;
    TextView secondParty_name;
    TextView contract_start_time;
    TextView contract_end_time;

    RecyclerView contract_picture;
    /**
     * One adapter class serves both lists: mode "1" for attachments and "2" for products.
     */
    ContractDetailsAdapter adapterPicture;
    RecyclerView contract_product;
    ContractDetailsAdapter adapterProduct;
    TextView contract_money;
    TextView brf_firstParty_name;
    TextView brf_secondParty_name;
    TextView contract_Signing_time;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_contract_details;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        authority = AuthorityBean.getInstance().getAuthority();
        toKen = MyToken.getInstance().getMapToken();
        Bundle bundle = getIntent().getExtras();
        id_2 = bundle.getString("cid");
        back= (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        contract_title = (TextView) findViewById(R.id.contract_title);
        contract_number = (TextView) findViewById(R.id.contract_number);
        firstParty_name = (TextView) findViewById(R.id.firstParty_name);
        secondParty_name = (TextView) findViewById(R.id.secondParty_name);
        contract_start_time = (TextView) findViewById(R.id.contract_start_time);
        contract_end_time = (TextView) findViewById(R.id.contract_end_time);
        contract_picture = (RecyclerView) findViewById(R.id.contract_picture);
        contract_picture.setLayoutManager(MyLayoutManager.getLayoutManager(this,LinearLayoutManager.HORIZONTAL));
        adapterPicture  =new ContractDetailsAdapter("1",this);
        contract_picture.setAdapter(adapterPicture);
        contract_product = (RecyclerView) findViewById(R.id.contract_product);
        contract_product.setLayoutManager(MyLayoutManager.getLayoutManager(this,LinearLayoutManager.VERTICAL));
        adapterProduct = new ContractDetailsAdapter("2",this);
        contract_product.setAdapter(adapterProduct);
        contract_money = (TextView) findViewById(R.id.contract_money);
        brf_firstParty_name = (TextView) findViewById(R.id.brf_firstParty_name);
        brf_secondParty_name = (TextView) findViewById(R.id.brf_secondParty_name);
        contract_Signing_time = (TextView) findViewById(R.id.contract_Signing_time);
        // The dialog is dismissed as soon as any reply reaches onHandleMessage.
        showDialog("合同数据获取中...");
        // The reply arrives in onHandleMessage as what 101.
        myStringRequest("https://203.0.113.10:37777/api/contracts/"+id_2,toKen.get("access_token"),101);
    }

    @Override
    public void onClick(View v) {
        // Only the back view registers this listener, so any click here closes the screen.
        finish();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        if(msg.what==101){
            Gson gson = new Gson();
            ContractDetails contractDetails = gson.fromJson(msg.obj.toString(),ContractDetails.class);
            // A reply without content leaves every field as the layout set it.
            if(contractDetails.getContent()!=null){
                ContractContentContent c = contractDetails.getContent();
                contract_title.setText(c.getTitle());
                // The contract number is shown after a fixed label prefix.
                contract_number.setText("合同编号："+c.getNo());
                firstParty_name.setText(c.getPartyACompanyName());
                secondParty_name.setText(c.getPartyBCompanyName());
                // Null times are skipped instead of formatted, so those views keep their layout
                // text.
                if(c.getStartTime()!=null){
                   contract_start_time.setText(TimeUtil.getInstance().getDateToString(c.getStartTime()));
                }

                if(c.getEndTime()!=null)
                    contract_end_time.setText(TimeUtil.getInstance().getDateToString(c.getEndTime()));
                // A null or empty attachment list hides the picture row. An empty product list
                // only leaves its list unfilled and visible.
                if(c.getAttachments()!=null&&c.getAttachments().size()>0)
                    adapterPicture.setAttachments(c.getAttachments());
                else
                    contract_picture.setVisibility(View.GONE);

                if(c.getProducts()!=null&&c.getProducts().size()>0){
                    adapterProduct.setProducts(c.getProducts());
                }

                // The amount is shown exactly as String.valueOf renders it, with no currency
                // formatting.
                contract_money.setText(String.valueOf(c.getAmount()));
                brf_firstParty_name.setText(c.getPartyAChargeName());
                brf_secondParty_name.setText(c.getPartyBChargeName());
                // The signing time follows the same rule as the start and end times and is set
                // only when present.
                if(c.getSigningTime()!=null){
                    contract_Signing_time.setText(TimeUtil.getInstance().getDateToString( c.getSigningTime()));
                }

            }
        }
    }
}
