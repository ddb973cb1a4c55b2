package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.control_library.comapny.AddressDetails;
import com.example.control_library.comapny.ComapnyDetails;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.jswcrm.R;
import com.google.gson.Gson;

/**
 * 客户详情: one client ("details") with its registry data, its primary address and its contacts;
 * from here the client's addresses and contacts are listed or added, the client is visited, its
 * visits are listed and its further settings (superior/subordinate, products, grade) are opened.
 * The client is fetched again on start and after each change so the counts stay current.
 */
public class ClientDetailsActivity extends BaseActivity {

    ComapnyDetailsContent details;
    TextView client_details_name, client_details_legal, client_details_address, client_details_address_num, client_details_contact_num;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_client_details;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        details = (ComapnyDetailsContent) getIntent().getExtras().getSerializable("details");
        client_details_name = (TextView) findViewById(R.id.client_details_name);
        client_details_legal = (TextView) findViewById(R.id.client_details_legal);
        client_details_address = (TextView) findViewById(R.id.client_details_address);
        client_details_address_num = (TextView) findViewById(R.id.client_details_address_num);
        client_details_contact_num = (TextView) findViewById(R.id.client_details_contact_num);
        ((RippleView) findViewById(R.id.client_details_addresses)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                openList("1", "全部地址");
            }
        });
        ((RippleView) findViewById(R.id.client_details_contacts)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                openList("2", "全部联系人");
            }
        });
        ((RippleView) findViewById(R.id.client_details_add_address)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Bundle bundle = new Bundle();
                bundle.putString("id", details.getCustomUuid());
                bundle.putString("type", "1");
                openActivity(AddAddressActivity.class, bundle, 101);
            }
        });
        ((RippleView) findViewById(R.id.client_details_add_contact)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Bundle bundle = new Bundle();
                bundle.putString("id", details.getCustomUuid());
                bundle.putString("type", "1");
                openActivity(AddContactPersonActivity.class, bundle, 101);
            }
        });
        ((RippleView) findViewById(R.id.client_details_visit)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("details", details);
                bundle.putString("type", "1");
                openActivity(VisitClietnActivity.class, bundle);
            }
        });
        ((RippleView) findViewById(R.id.client_details_visit_list)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("customUuid", details.getCustomUuid());
                bundle.putSerializable("details", details);
                openActivity(VisitClientListActivity.class, bundle);
            }
        });
        ((RippleView) findViewById(R.id.client_details_more)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("details", details);
                openActivity(ClientDetailsMoreActivity.class, bundle, 101);
            }
        });
        show();
        load();
    }

    void openList(String type, String title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("details", details);
        bundle.putString("title", title);
        bundle.putString("type", type);
        openActivity(LookAllAddressOrInformationActivity.class, bundle, 101);
    }

    /** The client as the server has it now. */
    void load() {
        myStringRequest("https://203.0.113.10:37777/api/customer/" + details.getCustomUuid(), MyToken.getInstance().getToken(), "2", 102);
    }

    void show() {
        client_details_name.setText(details.getName() == null ? "" : details.getName());
        client_details_legal.setText(details.getCompany() == null || details.getCompany().getOperName() == null ? "" : "法人：" + details.getCompany().getOperName());
        String address = "";
        if (details.getAddresses() != null) {
            for (AddressDetails a : details.getAddresses()) {
                if (a.isPrimary() || address.length() == 0) {
                    address = a.getAddress() == null ? "" : a.getAddress();
                }
            }
        }
        client_details_address.setText(address);
        client_details_address_num.setText("地址(" + (details.getAddresses() == null ? 0 : details.getAddresses().size()) + ")");
        client_details_contact_num.setText("联系人(" + (details.getConstants() == null ? 0 : details.getConstants().size()) + ")");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            load();
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (msg.what == 102) {
            ComapnyDetails fresh = new Gson().fromJson(msg.obj.toString(), ComapnyDetails.class);
            if (fresh != null && fresh.getContent() != null) {
                details = fresh.getContent();
                show();
            }
        }
    }
}
