/*
 * Lists a customer's addresses or contacts in a pull-to-refresh list and runs per-row actions
 * against the server. The "type" extra picks the mode: "1" and "3" fetch addresses over the
 * network, while "2" shows the contacts already held in the passed-in details object. Row
 * callbacks from the adapter store the tapped row in positions and send a request tagged with a
 * numeric code. onHandleMessage later branches on that code to update the local list and the
 * adapter. Edit screens are opened with request code 101, and onActivityResult reloads or rebuilds
 * the list when they return, while finish and onPause set result 101 outside mode "3".
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.control_library.comapny.AddressDetails;
import com.example.control_library.comapny.ComapnyDetails;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.control_library.comapny.ConstantsBean;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.LookAllAddressOrInformationAdapter;
import com.example.jswcrm.json.AddressDetailsList;
import com.example.jswcrm.json.Result;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LookAllAddressOrInformationActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    XRecyclerView mXRecyclerView;//地址或联系人列表控件
    /**
     * Token map read once in initAfter; its access_token entry is sent with the address requests.
     */
    Map<String, String> toKen;
    LookAllAddressOrInformationAdapter adapter;
    /**
     * Customer details from the caller; its customer UUID goes into every request URL, and in mode
     * "2" it also supplies the contact list.
     */
    ComapnyDetailsContent details;

    String title,type;//地址联系方式标题

    TextView list_title;//列表标题

    @Override
    public int getLayoutResource() {
        return R.layout.activity_look_all_address_or_information;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        toKen = MyToken.getInstance().getMapToken();
        Bundle bundle = this.getIntent().getExtras();
        details = (ComapnyDetailsContent) bundle.getSerializable("details");
        title = bundle.getString("title");
        type = bundle.getString("type");
        // The adapter gets the mode string and starts empty; it is filled later through
        // setAddresses or setConstants.
        adapter = new LookAllAddressOrInformationAdapter(this,type);
        list_title = (TextView) findViewById(R.id.list_title);
        list_title.setText(title);
        mXRecyclerView = (XRecyclerView) findViewById(R.id.address_or_information_list);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(layoutManager);
        mXRecyclerView.setHasFixedSize(true);
        //下拉进度样式
        mXRecyclerView.setRefreshProgressStyle(22);
        //上拉加载更多进度样式
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        //箭头图片
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mXRecyclerView.setLoadingListener(this);
        // Address modes need details to build the URL. The adapter is attached before any data
        // arrives, and the reply is applied under code 103 in onHandleMessage.
        if (("1".equals(type) || "3".equals(type)) && details != null) {
            showDialog("获取中... ...");
            myStringRequest("https://203.0.113.23:37777/api/customer/" + details.getCustomUuid() + "/address", toKen.get("access_token"), 103, "2");
            adapter.setEditAddressOnClick(editAddressOnClick);
            mXRecyclerView.setAdapter(adapter);
        } else if ("2".equals(type) && details != null && details.getConstants().size() > 0) {
            adapter.setConstants(details.getConstants());
            adapter.setConstantsOnClick(constantsOnClick);
            mXRecyclerView.setAdapter(adapter);
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh refetches addresses, and refreshComplete then runs in onHandleMessage.
        // Contacts have no server source here, so the spinner is stopped at once.
        if (("1".equals(type) || "3".equals(type))) {
            myStringRequest("https://203.0.113.23:37777/api/customer/" + details.getCustomUuid() + "/address", toKen.get("access_token"), 103, "2");
        } else if ("2".equals(type)) {
            mXRecyclerView.refreshComplete();
        }
    }

    @Override
    public void onLoadMore() {
        // There is no paging, so load-more ends immediately.
        mXRecyclerView.loadMoreComplete();
    }

    /**
     * Adapter index of the row last acted on. It is stored before each request so the reply
     * handler knows which row to change; a later tap replaces it.
     */
    int positions;
    /**
     * Contact row actions: 2 opens the contact editor, whose return comes back as request code
     * 101, and 3 deletes the contact with its reply handled under code 105.
     */
    LookAllAddressOrInformationAdapter.EditConstantsOnClick constantsOnClick = new LookAllAddressOrInformationAdapter.EditConstantsOnClick() {
        @Override
        public void editConstants(int position, int type, final ConstantsBean constantsBean) {
            //2： 编辑
            if (2 == type) {
                Intent intent = new Intent(myContext, AddContactPersonActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", details.getCustomUuid());
                bundle.putString("type", "2");
                bundle.putSerializable("bean", constantsBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, 101);
            } else if (3 == type) {
                positions = position;
                showDialog("删除中");
                // Contact delete sends MyToken's plain token rather than the access_token map
                // entry, along with an empty parameter map.
                myStringRequestMethod("https://203.0.113.23:37777/api/customer/" + details.getCustomUuid() + "/constant/" + constantsBean.getId(), new HashMap<String, String>(), MyToken.getInstance().getToken(), 105, 3);
            }
        }
    };
    /**
     * 编辑地址，设为默认，删除
     */
    LookAllAddressOrInformationAdapter.EditAddressOnClick editAddressOnClick = new LookAllAddressOrInformationAdapter.EditAddressOnClick() {
        // Each address action maps to a code read in onHandleMessage: 1 marks primary (102), 2
        // marks default (101) and 3 deletes (104). Action 4 opens the address editor, whose return
        // arrives in onActivityResult as request code 101.
        @Override
        public void editAddress(int position, int type, final AddressDetails address) {
            if (1 == type) {//设为主要
                showDialog("修改中... ...");
                positions = position;
                Map<String, String> map = new HashMap<>();
                myStringRequestPost("https://203.0.113.23:37777/api/customer/" + details.getCustomUuid() + "/address/" + address.getId() + "/primary", map, toKen.get("access_token"), 102, "2", 2);
            } else if (2 == type) {//设为默认
                showDialog("修改中... ...");
                positions = position;
                Map<String, String> map = new HashMap<>();
                myStringRequestPost("https://203.0.113.23:37777/api/customer/" + details.getCustomUuid() + "/address/" + address.getId() + "/default", map, toKen.get("access_token"), 101, "2", 2);
            } else if (3 == type) {//删除
                positions = position;
                showDialog("删除中... ...");
                Map<String, String> map = new HashMap<>();
                myStringRequestPost("https://203.0.113.23:37777/api/customer/" + details.getCustomUuid() + "/address/" + address.getId(), map, toKen.get("access_token"), 104, "2", 3);
            } else if (4 == type) {
                Intent intent = new Intent(myContext, AddAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", details.getCustomUuid());
                bundle.putString("type", "2");
                // The tapped address goes in under "details", and the customer UUID is sent as
                // both "id" and "cid".
                bundle.putSerializable("details", address);
                bundle.putString("cid", details.getCustomUuid());
                intent.putExtras(bundle);
                startActivityForResult(intent, 101);
            }
        }
    };

    /**
     * Local list of the last fetched addresses, kept so primary and default flags and deletions
     * can be applied by index without a refetch.
     */
    List<AddressDetails> addressDetailsList = new ArrayList<>();


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both editors return under request code 101, and the list is refreshed whatever
        // resultCode is.
        if (requestCode == 101) {
            try {
                if (("1".equals(type) || "3".equals(type))) {
                    myStringRequest("https://203.0.113.23:37777/api/customer/" + details.getCustomUuid() + "/address", toKen.get("access_token"), 103, "2");
                } else if ("2".equals(type)) {
                    mXRecyclerView.loadMoreComplete();
                    // In contact mode the editor must return a ComapnyDetails under "details",
                    // whose content replaces details before the adapter is rebuilt. A missing
                    // extra throws and ends in the catch below.
                    ComapnyDetails comapnyDetails = (ComapnyDetails) data.getExtras().getSerializable("details");
                    details = comapnyDetails.getContent();
                    if ("2".equals(type) && details != null && details.getConstants().size() > 0) {
                        adapter.clear();
                        adapter.setConstants(details.getConstants());
                        adapter.setConstantsOnClick(constantsOnClick);
                        mXRecyclerView.setAdapter(adapter);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Every reply, including code 2, first stops the refresh spinner and closes the dialog;
        // code 2 gets no further handling.
        mXRecyclerView.refreshComplete();
        dismissDialog();
        if (msg.what != 2) {
            Gson gson = new Gson();
            if (msg.what == 102) {
                Result result = gson.fromJson(msg.obj.toString(), Result.class);
                Toast.makeText(myContext, result.getMsg(), Toast.LENGTH_LONG).show();
                // Success is judged by the message text containing 成功. Only the row at positions
                // is then marked primary: positions 1 over three rows gives false, true, false.
                if (result.getMsg().contains("成功")) {
                    for (int i = 0; i < addressDetailsList.size(); i++) {
                        if (positions == i) {
                            addressDetailsList.get(i).setPrimary(true);
                        } else {
                            addressDetailsList.get(i).setPrimary(false);
                        }
                    }
                    adapter.setAddresses(addressDetailsList);
                }
            } else if (msg.what == 101) {
                Result result = gson.fromJson(msg.obj.toString(), Result.class);
                Toast.makeText(myContext, result.getMsg(), Toast.LENGTH_LONG).show();
                // Same pattern for the default flag, driven by the code-101 reply.
                if (result.getMsg().contains("成功")) {
                    for (int i = 0; i < addressDetailsList.size(); i++) {
                        if (positions == i) {
                            addressDetailsList.get(i).setDefault(true);
                        } else {
                            addressDetailsList.get(i).setDefault(false);
                        }
                    }
                    adapter.setAddresses(addressDetailsList);
                }
            } else if (msg.what == 103) {
                AddressDetailsList detailsList = gson.fromJson(msg.obj.toString(), AddressDetailsList.class);
                // Null or empty content clears both lists, so no earlier rows stay on screen.
                if (detailsList.getContent() != null && detailsList.getContent().size() > 0) {
                    adapter.clear();
                    addressDetailsList.clear();
                    // addressDetailsList is refilled separately from the adapter, so later
                    // index-based edits work on it.
                    addressDetailsList.addAll(detailsList.getContent());
                    adapter.setAddresses(detailsList.getContent());
                } else {
                    adapter.clear();
                    addressDetailsList.clear();
                    adapter.setAddresses(addressDetailsList);
                }
            } else if (msg.what == 104) {
                Result detailsLists = gson.fromJson(msg.obj.toString(), Result.class);
                Toast.makeText(myContext, detailsLists.getMsg(), Toast.LENGTH_LONG).show();
                // A delete counts as done only with errCode 0 and non-null content. The row at
                // positions is then dropped from the local list and the list is handed back to the
                // adapter.
                if (detailsLists.getErrCode() == 0 && detailsLists.getContent() != null) {
                    addressDetailsList.remove(positions);
                    adapter.setAddresses(addressDetailsList);
                }
            } else if (msg.what == 105) {
                Result detailsLists = gson.fromJson(msg.obj.toString(), Result.class);
                Toast.makeText(myContext, detailsLists.getMsg(), Toast.LENGTH_LONG).show();
                // Contacts are not held in addressDetailsList, so the removal is made on the
                // adapter's own list.
                if (detailsLists.getErrCode() == 0 && adapter.getConstants() != null) {
                    adapter.getConstants().remove(positions);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Whenever the screen pauses outside mode "3", result 101 is set, so the caller sees 101 even
     * if nothing changed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!"3".equals(type)) { // a picked address is handed back by the adapter
            deleteAddress();
        }
    }

    @Override
    public void finish() {
        if (!"3".equals(type)) { // a picked address is handed back by the adapter
            deleteAddress();
        }
        super.finish();
    }

    /**
     * Sets result code 101 with an empty Intent and does nothing else.
     */
    void deleteAddress() {
        Intent intent = new Intent();
        setResult(101, intent);
    }
}
