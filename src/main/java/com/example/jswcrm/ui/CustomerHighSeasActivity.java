/*
 * Lists customers from the shared pool ("seas=true"), with pull-to-refresh, keyword search and
 * dialing a customer's phone. initAfter wires the views and loads page 0. getCustomerList builds
 * the query from the page field and the search box, and onHandleMessage fills or resets the
 * adapter from the reply. Dialing goes through the adapter's call callback. A customer with
 * several contacts opens a picker panel, and one with a single contact is dialed directly. Both
 * paths end in callTask, which stores the number in a field, then checks or requests CALL_PHONE
 * through EasyPermissions before callPhone starts the call.
 */
package com.example.jswcrm.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.base_library.BaseActivity;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.token.MyToken;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.control_library.comapny.ConstantsBean;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.ClientPhoneListAdapter;
import com.example.jswcrm.adapter.MyClientAdapter;
import com.example.jswcrm.json.customer.Customer;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class CustomerHighSeasActivity extends BaseActivity implements XRecyclerView.LoadingListener, EasyPermissions.PermissionCallbacks {
    XRecyclerView mXRecyclerView;
    Context mContext;
    MyClientAdapter adapter;
    ClientPhoneListAdapter clientPhoneListAdapter;
    RecyclerView phone_list;
    Authority authority;
    EditText et_dcsearch;
    String token;
    String type;
    Map<String, String> tokenMap;
    LinearLayoutManager layoutManager;
    /**
     * Page index sent to the server. When it is 0, the next successful response replaces the
     * adapter content instead of appending to it.
     */
    int page = 0;
    RippleView addclient;
    LinearLayout client_phone_ll;
    RippleView client_phone_cancel;
    public YoYo.YoYoString rope;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_customer_high_seas;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Callers must start this screen with a "type" extra, which is passed on to the adapter.
        // If there are no extras at all, getExtras() returns null and this line throws.
        type = getIntent().getExtras().getString("type");
        mContext = CustomerHighSeasActivity.this;
        authority = AuthorityBean.getInstance().getAuthority();
        tokenMap = MyToken.getInstance().getMapToken();
        tokenMap = MyToken.getInstance().getMapToken();
        token = tokenMap.get("access_token");
        et_dcsearch = (EditText) findViewById(R.id.edit_dcsearch);
        mXRecyclerView = ((XRecyclerView) findViewById(R.id.dc_xRecyclerView));
        addclient = (RippleView) findViewById(R.id.addclient);
        addclient.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                openActivity(AddClientActivity.class);
            }
        });

        LinearLayoutManager layoutManagers = new LinearLayoutManager(CustomerHighSeasActivity.this);
        layoutManagers.setAutoMeasureEnabled(true);
        layoutManagers.setOrientation(LinearLayoutManager.VERTICAL);
        phone_list = (RecyclerView) findViewById(R.id.phone_list);
        phone_list.setLayoutManager(layoutManagers);

        LinearLayoutManager layoutManager = new LinearLayoutManager(CustomerHighSeasActivity.this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(layoutManager);

        mXRecyclerView.setHasFixedSize(true);
        mXRecyclerView.setRefreshProgressStyle(22);//设置下拉刷新Progress 样式
        mXRecyclerView.setLoadingMoreProgressStyle(7);//设置 加载更多 Progress 样式
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);//设置 下拉刷新 Progress 箭头图标
        mXRecyclerView.setLoadingListener(this);
//        client adapter
        adapter = new MyClientAdapter(CustomerHighSeasActivity.this, type);
        mXRecyclerView.setAdapter(adapter);
        // Decides how to call the tapped customer from its contact groups (getConstants): several
        // groups open the picker panel, and a single group is dialed from its first phone-type
        // entry.
        adapter.setMakeACallOnClick(new MyClientAdapter.MakeACallOnClick() {
            @Override
            public void callClient(ComapnyDetailsContent clientBeen) {
                clientPhoneListAdapter = new ClientPhoneListAdapter();
                ClientPhoneListAdapter.CallClientOnClick callClientOnClick = new ClientPhoneListAdapter.CallClientOnClick() {
                    @Override
                    public void callClient(String phone) {
                        // After a number is chosen from the picker, the panel is hidden whether or
                        // not the call permission is later granted.
                        callTask(phone);
                        client_phone_ll.setVisibility(View.GONE);
                    }
                };
                // With two or more contact groups the user picks a number. A fresh
                // ClientPhoneListAdapter is installed on every tap, so the panel never shows an
                // earlier customer's list.
                if (clientBeen.getConstants() != null && clientBeen.getConstants().size() > 1) {
                    client_phone_ll.setVisibility(View.VISIBLE);
                    rope = YoYo.with(Techniques.FadeInUp)
                            .duration(800)
                            .playOn(client_phone_ll);
                    phone_list.setAdapter(clientPhoneListAdapter);
                    clientPhoneListAdapter.setConstantsBeen(clientBeen.getConstants());
                    clientPhoneListAdapter.setCallClientOnClick(callClientOnClick);
                } else if (clientBeen.getConstants() != null && 1 == clientBeen.getConstants().size() && clientBeen.getConstants().get(0).getInformation().size() > 0) {
                    for (ConstantsBean.InformationBeanX informationBeanX : clientBeen.getConstants().get(0).getInformation()) {
                        if (informationBeanX.getType().equals("手机") || informationBeanX.getType().equals("tel") || informationBeanX.getType().equals("phone")) {
                            callTask(informationBeanX.getValue());
                            break;
                        }
                    }
                } else {
                    Toast.makeText(CustomerHighSeasActivity.this, "该客户还没有添加联系方式，请填写后再试.", Toast.LENGTH_LONG).show();
                }
            }
        });

        findViewById(R.id.client_map).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openActivity(ClientMapActivity.class);
            }
        });

        et_dcsearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the release of Enter. Checking ACTION_UP keeps the down and up
                // events of one key press from each starting a search.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(CustomerHighSeasActivity.this.getCurrentFocus().getWindowToken(), 0);
                    }
                    if (!TextUtils.isEmpty(et_dcsearch.getText().toString())) {
                        // A new search restarts at page 0, so the results replace the current
                        // list.
                        page = 0;
                        getCustomerList();
                    } else {
                        Toast.makeText(CustomerHighSeasActivity.this, "请输入内容后再试", Toast.LENGTH_LONG).show();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // normal handling.
                return false;
            }
        });

        page = 0;

        client_phone_ll = (LinearLayout) findViewById(R.id.client_phone_ll);
        client_phone_cancel = (RippleView) findViewById(R.id.client_phone_cancel);
        client_phone_cancel.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                client_phone_ll.setVisibility(View.GONE);
            }
        });
        getCustomerList();

    }

    //    客户列表
    public void getCustomerList() {
        String keyword = et_dcsearch.getText().toString().trim();
        // Builds the query from page, paging on, shared-pool filter, and, only for a non-empty
        // trimmed keyword, a URL-encoded keyword. For example, page 0 with keyword "abc" adds
        // "&keyword=abc", while an empty box adds nothing.
        myStringRequest("https://203.0.113.1:37777/api/customer?page=" + page + "&enablepage=true&seas=true" + (keyword.length() == 0 ? "" : "&keyword=" + com.example.base_library.URLCode.getURLEncoderString(keyword)), tokenMap.get("access_token"), "2");
    }


    @Override
    public void onRefresh() {
        page = 0;
        getCustomerList();
    }

    @Override
    public void onLoadMore() {
        // Only ends the load-more indicator. No request is sent and page is not changed.
        mXRecyclerView.loadMoreComplete();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Stops the pull-to-refresh spinner for every incoming message, including ones the block
        // below skips.
        mXRecyclerView.refreshComplete();
        if (msg.what != 2) {
            // Parse errors, and a null nested list when the outer content is present, are caught
            // here and only logged, so the list keeps its previous rows.
            try {
                // With this builder, only fields marked @Expose in the Customer classes are filled
                // from the JSON.
                Gson gson = new GsonBuilder()
                        .excludeFieldsWithoutExposeAnnotation()
                        .create();
                Customer jsonClient = gson.fromJson(msg.obj.toString(), Customer.class);
                if (jsonClient.getContent() != null && jsonClient.getContent().getContent().size() > 0) {
                    // page 0 means a refresh or new search, so the old rows are cleared before the
                    // new ones are set.
                    if (page == 0)//点击刷新时，先清空ClientHomePage。
                        adapter.close();
                    adapter.setContent(jsonClient.getContent().getContent());
                } else {
                    // An empty or missing result offers to open AddClientActivity instead of
                    // changing the list.
                    NormalDialogStyleOne("你还没有客户是否去添加?");
                }
            } catch (Exception e) {
                Log.e("error", "error" + e.toString());
            }
        }
    }

    /**
     * Creates a new vertical manager on each call and also keeps it in the layoutManager field,
     * replacing any earlier one.
     */
    public LinearLayoutManager getManager() {
        layoutManager = new LinearLayoutManager(CustomerHighSeasActivity.this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    //    提示是否添加客户
    private void NormalDialogStyleOne(String contentString) {
        // Bounce-in and slide-out animations for the dialog; they are stored in the fields
        // declared below.
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();
        final MaterialDialog dialog = new MaterialDialog(CustomerHighSeasActivity.this);
        dialog.content(contentString)
                .btnText("取消", "确定")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        openActivity(AddClientActivity.class);
                    }
                }
        );
    }

    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;

//    拨打电话权限
    String phoneNumber;

    public void callTask(final String phoneNumbers) {

        // The number is kept in a field because, when permission must first be requested,
        // callPhone runs later from the permission callback and reads it from here.
        phoneNumber = phoneNumbers;
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            // Have permission, do the thing!
            callPhone();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(CustomerHighSeasActivity.this, "拨打电话需要授权", 257, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passing the result on to EasyPermissions is what makes it call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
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
//        打电话
        Intent intents = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intents.setData(data);
        startActivity(intents);
    }

}
