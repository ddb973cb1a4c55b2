package com.example.jswcrm.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.control_library.comapny.ConstantsBean;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.ClientPhoneListAdapter;
import com.example.jswcrm.adapter.MyClientAdapter;
import com.example.jswcrm.json.customer.Customer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的客户: my clients page by page, a name filter over the loaded rows, a call button per row
 * (choosing among the contacts' phones), and the ways to the map, the public pool and adding a
 * client. The "type" extra goes to the rows: "1" opens the client's details, "3" or another
 * value hands the client back to the caller.
 */
public class MyClientActivity extends BaseActivity implements XRecyclerView.LoadingListener, EasyPermissions.PermissionCallbacks {

    XRecyclerView mXRecyclerView;
    MyClientAdapter adapter;
    EditText edit_dcsearch;
    RecyclerView phone_list;
    LinearLayout client_phone_ll;
    String type;
    String token;
    int page = 0;
    /** Every client loaded so far; the filter shows the matching ones. */
    List<ComapnyDetailsContent> loaded = new ArrayList<>();
    String phoneNumber;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_my_client;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        type = extras == null || extras.getString("type") == null ? "1" : extras.getString("type");
        token = MyToken.getInstance().getToken();
        mXRecyclerView = (XRecyclerView) findViewById(R.id.my_client_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(layoutManager);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mXRecyclerView.setLoadingListener(this);
        adapter = new MyClientAdapter(this, type);
        mXRecyclerView.setAdapter(adapter);
        phone_list = (RecyclerView) findViewById(R.id.phone_list);
        phone_list.setLayoutManager(new LinearLayoutManager(this));
        client_phone_ll = (LinearLayout) findViewById(R.id.client_phone_ll);
        client_phone_ll.setVisibility(View.GONE);
        ((RippleView) findViewById(R.id.client_phone_cancel)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                client_phone_ll.setVisibility(View.GONE);
            }
        });
        adapter.setMakeACallOnClick(new MyClientAdapter.MakeACallOnClick() {
            @Override
            public void callClient(ComapnyDetailsContent clientBeen) {
                chooseNumber(clientBeen);
            }
        });
        ((RippleView) findViewById(R.id.addclient)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                openActivity(AddClientActivity.class);
            }
        });
        ((RippleView) findViewById(R.id.client_map)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                openActivity(ClientMapActivity.class);
            }
        });
        ((RippleView) findViewById(R.id.client_high_seas)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                openActivity(CustomerHighSeasActivity.class, bundle);
            }
        });
        edit_dcsearch = (EditText) findViewById(R.id.edit_dcsearch);
        edit_dcsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showFiltered();
            }
        });
        showDialog("获取中...");
        getCustomerList();
    }

    /** My clients, one page. */
    void getCustomerList() {
        myStringRequest("https://203.0.113.1:37777/api/customer?page=" + page + "&enablepage=true", token, "2");
    }

    void showFiltered() {
        String key = edit_dcsearch.getText().toString().trim();
        List<ComapnyDetailsContent> shown = new ArrayList<>();
        for (ComapnyDetailsContent c : loaded) {
            if (key.length() == 0 || (c.getName() != null && c.getName().contains(key))) {
                shown.add(c);
            }
        }
        adapter.close();
        adapter.setContent(shown);
    }

    @Override
    public void onRefresh() {
        page = 0;
        getCustomerList();
    }

    @Override
    public void onLoadMore() {
        page++;
        getCustomerList();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
        if (msg.what == 2) {
            if (page > 0) {
                page--;
            }
            return;
        }
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        Customer customer = gson.fromJson(msg.obj.toString(), Customer.class);
        List<ComapnyDetailsContent> rows = customer == null || customer.getContent() == null ? null : customer.getContent().getContent();
        if (page == 0) {
            loaded.clear();
        }
        if (rows != null && rows.size() > 0) {
            loaded.addAll(rows);
        } else if (page > 0) {
            page--;
        } else {
            Toast.makeText(this, "你还没有客户，快去添加吧.", Toast.LENGTH_LONG).show();
        }
        showFiltered();
    }

    /** One phone number is called at once; several are offered as a list. */
    void chooseNumber(ComapnyDetailsContent client) {
        ArrayList<String> phones = new ArrayList<>();
        if (client.getConstants() != null) {
            for (ConstantsBean bean : client.getConstants()) {
                if (bean.getInformation() == null) {
                    continue;
                }
                for (ConstantsBean.InformationBeanX info : bean.getInformation()) {
                    String t = info.getType() == null ? "" : info.getType();
                    if (t.equals("手机") || t.equals("tel") || t.equals("phone") || t.contains("电话")) {
                        phones.add(info.getValue());
                    }
                }
            }
        }
        if (phones.isEmpty()) {
            Toast.makeText(this, "该客户还没有添加联系方式，请填写后再试.", Toast.LENGTH_LONG).show();
        } else if (client.getConstants().size() == 1 && phones.size() == 1) {
            callTask(phones.get(0));
        } else {
            ClientPhoneListAdapter phoneAdapter = new ClientPhoneListAdapter();
            phone_list.setAdapter(phoneAdapter);
            phoneAdapter.setConstantsBeen(client.getConstants());
            phoneAdapter.setCallClientOnClick(new ClientPhoneListAdapter.CallClientOnClick() {
                @Override
                public void callClient(String phone) {
                    client_phone_ll.setVisibility(View.GONE);
                    callTask(phone);
                }
            });
            client_phone_ll.setVisibility(View.VISIBLE);
        }
    }

    public void callTask(String number) {
        phoneNumber = number;
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            callPhone();
        } else {
            EasyPermissions.requestPermissions(this, "拨打电话需要授权", 257, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        callPhone();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "由于您授权失败，无法拨打电话。", Toast.LENGTH_LONG).show();
    }

    void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }
}
