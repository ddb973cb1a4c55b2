/*
 * Collects a sales target (fiscal year, start and end time, unit, product list, viewing staff and
 * a delegation flag) and posts it to the server. Field values live in the MyTabButtonPlus
 * controls, which are filled by time pickers, a wheel picker and two child activities. Those child
 * activities return through onActivityResult under request codes 101 and 103. keepSetting checks
 * the fields in a fixed order, builds a map and posts it with request code 100. onHandleMessage
 * receives that reply and closes the screen when the server reports success.
 */
package com.example.cloudlibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.Result;
import com.example.base_library.Util;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.token.MyToken;
import com.example.base_library.utils.TimeUtil;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.SalesTargetSettingAdapter;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.MyTabButtonPlus;
import com.example.control_library.toggleButton.ToggleButton;
import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.jswcrm.json.product.ProductListContentContent;
import com.example.jswcrm.ui.ContractSelectProductActivity;
import com.example.jswcrm.ui.LookOverDepartmentActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * 目标设置
 */
public class SalesTargetSettingActivity extends BaseActivity implements View.OnClickListener, RippleView.OnRippleCompleteListener {

    MyTabButtonPlus sales_year, sales_sTime, sales_eTime, sales_unit, sales_task;
    RippleView sales_product;
    RecyclerView product_list;
    SalesTargetSettingAdapter adapter;
    ToggleButton sales_check;
    /**
     * Sent as openDepartmentManager. It starts true and the toggle inverts it, so switching the
     * toggle on sets it false and switching it off sets it true.
     */
    Boolean check = true;//是否下放
    /**
     * Unit labels for the wheel picker, filled lazily on the first unit click.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    /**
     * The year picker opens only while this list is empty.
     */
    ArrayList<String> yearList = new ArrayList<>();
    /**
     * Staff chosen in the department picker, sent as viewRanges and replaced wholesale by each
     * result from that picker.
     */
    ArrayList<StaffSubmit> staffSubmits = new ArrayList<>();
    String type;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_sales_target_setting;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        sales_year = (MyTabButtonPlus) findViewById(R.id.sales_year);
        sales_year.setOnClickListener(this);
        sales_sTime = (MyTabButtonPlus) findViewById(R.id.sales_sTime);
        sales_sTime.setOnClickListener(this);
        sales_eTime = (MyTabButtonPlus) findViewById(R.id.sales_eTime);
        sales_eTime.setOnClickListener(this);
        sales_unit = (MyTabButtonPlus) findViewById(R.id.sales_unit);
        sales_unit.setOnClickListener(this);
        sales_task = (MyTabButtonPlus) findViewById(R.id.sales_task);
        sales_task.setOnClickListener(this);
        sales_product = (RippleView) findViewById(R.id.sales_product);
        sales_product.setOnRippleCompleteListener(this);
        product_list = (RecyclerView) findViewById(R.id.product_list);
        product_list.setLayoutManager(MyLayoutManager.getLayoutManager(1, this));
        adapter = new SalesTargetSettingAdapter(this);
        product_list.setAdapter(adapter);
        sales_check = (ToggleButton) findViewById(R.id.sales_check);
        sales_check.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    check = false;
                } else {
                    check = true;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.sales_year) {
            if (yearList.size() <= 0) {
                // The selectable range runs from the current time to a fixed upper bound, so past
                // times cannot be picked.
                TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // Keeps only the year: the picked text is split at the space to drop the
                        // time, then at '-' to take the first field, so a value shaped yyyy-MM-dd
                        // HH:mm yields yyyy.
                        String[] year = time.split(" ");
                        String[] year2 = year[0].split("-");
                        sales_year.setContent(year2[0]);
                    }
                }, TimeUtil.getInstance().getNowTime(), "2038-12-31 00:00");
                timeSelector.show();
            }

        } else if (i == R.id.sales_sTime) {
            // Start and end times are stored as the full picker text; keepSetting converts them
            // with dataOne only when saving.
            TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    sales_sTime.setContent(time);
                }
            }, TimeUtil.getInstance().getNowTime(), "2038-12-31 00:00");
            timeSelector.show();
        } else if (i == R.id.sales_eTime) {
            TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    sales_eTime.setContent(time);
                }
            }, TimeUtil.getInstance().getNowTime(), "2038-12-31 00:00");
            timeSelector.show();
        } else if (i == R.id.sales_unit) {
            // Filling only when the list is empty keeps repeated clicks from appending the three
            // labels again.
            if (arrayList.size() <= 0) {
                arrayList.add("万元");
                arrayList.add("千万");
                arrayList.add("亿元");
            }
            Util.alertBottomWheelOption(this, arrayList, new Util.OnWheelViewClick() {
                @Override
                public void onClick(View view, int postion) {
                    // postion indexes arrayList, so the label shown is the one selected on the
                    // wheel.
                    sales_unit.setContent(arrayList.get(postion));
                }
            });
        } else if (i == R.id.sales_task) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "3");
            bundle.putString("selectType", "1");
            bundle.putString("address", type);
            // onActivityResult routes this pick by resultCode, not requestCode, so the department
            // picker must return 101 as its result code for the names to appear.
            openActivity(LookOverDepartmentActivity.class, bundle, 101);
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        Bundle bundle = new Bundle();
        bundle.putString("pType", "1");
        // Request code 103 routes the returned product list to the adapter in onActivityResult.
        openActivity(ContractSelectProductActivity.class, bundle, 103);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any failure here is caught and only printed, leaving the previous selection in place;
        // this includes a null data Intent when a child screen closes without a result.
        try {
            if (requestCode == 103) {
                ArrayList<ProductListContentContent> contentContent = (ArrayList<ProductListContentContent>) data.getExtras().getSerializable("content");
                ArrayList<ProductListContentContent> arrayList1 = new ArrayList<>();
                // Only entries flagged as selected are kept, and the adapter's list is replaced
                // rather than appended to, so each product pick overrides the last.
                for (ProductListContentContent productListContentContent : contentContent) {
                    if (productListContentContent.getSelect()) {
                        arrayList1.add(productListContentContent);
                    }
                }
                adapter.setContentContents(arrayList1);
            } else if (101 == resultCode) {
                // If the extra is missing, staffSubmits becomes null and the label is left
                // unchanged, and keepSetting will then send null for viewRanges.
                staffSubmits = (ArrayList<StaffSubmit>) data.getExtras().getSerializable("staffSubmits");
                if (staffSubmits != null) {
                    String conten = "";
                    // Joins names with the '、' separator: names A, B and C give A、B、C, and an
                    // empty list leaves the label blank.
                    for (int i = 0; i < staffSubmits.size(); i++) {
                        if (i == 0) {
                            conten += staffSubmits.get(i).getName();
                        } else {
                            conten += "、" + staffSubmits.get(i).getName();
                        }
                    }
                    sales_task.setContent(conten);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存设置
     *
     * @param v
     */
    public void keepSetting(View v) {
        Map<String, Object> map = new HashMap<>();
        String companyUuid;
        // The company UUID comes from the company record when it is present, otherwise from the
        // employee record's company_uuid.
        if (AuthorityBean.getInstance().getAuthority().getContent().getCompany() != null) {
            companyUuid = AuthorityBean.getInstance().getAuthority().getContent().getCompany().getCompanyUUID();
        } else {
            companyUuid = AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getCompany_uuid();
        }
        map.put("companyUuid", companyUuid);
        // Checks run nested in the order year, start, end, unit, products; the first empty field
        // shows a toast and nothing is sent.
        if (TextUtils.isEmpty(sales_year.getContent())) {
            Toast.makeText(this, "请选择财年", Toast.LENGTH_LONG).show();
        } else {
            map.put("name", sales_year.getContent());//财年
            if (TextUtils.isEmpty(sales_sTime.getContent())) {
                Toast.makeText(this, "请选择开始时间", Toast.LENGTH_LONG).show();
            } else {
                // dataOne converts the picker text only for the request; the raw text stays in the
                // control.
                map.put("startTime", TimeUtil.getInstance().dataOne(sales_sTime.getContent()));//开始时间
                if (TextUtils.isEmpty(sales_eTime.getContent())) {
                    Toast.makeText(this, "请选择结束时间", Toast.LENGTH_LONG).show();
                } else {
                    map.put("endTime", TimeUtil.getInstance().dataOne(sales_eTime.getContent()));//结束时间
                    map.put("openDepartmentManager", check);//是否下放到部门管理者
                    if (TextUtils.isEmpty(sales_unit.getContent())) {
                        Toast.makeText(this, "请选择目标单位", Toast.LENGTH_LONG).show();
                    } else {
                        map.put("saleUnit", sales_unit.getContent());
                        // amount is always sent blank.
                        map.put("amount", "");
                        // The list is whatever onActivityResult last set on the adapter, so at
                        // least one selected product is required before posting.
                        if (adapter != null && adapter.getContentContents().size() > 0) {
                            map.put("products", adapter.getContentContents());//产品
                            // staffSubmits is empty if no department pick was made, or null if the
                            // last pick came back without the extra.
                            map.put("viewRanges", staffSubmits);//查看范围
                            showDialog("目标设置中...");
                            // Request code 100 ties the reply to the branch in onHandleMessage,
                            // which also dismisses the dialog shown just above.
                            myStringRequestPost("https://203.0.113.10:37777/api/sale", map, MyToken.getInstance().getToken(), 100);
                        } else {
                            Toast.makeText(this, "请选择目标产品", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Dismisses the progress dialog for every message, before checking which request it
        // answers.
        dismissDialog();
        if (msg.what == 100) {
            Gson gson = new Gson();
            Result result = gson.fromJson(msg.obj.toString(), Result.class);
            Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();
            // Only errCode 0 closes the screen. Any other code shows the server message and leaves
            // the entered values in place for another attempt.
            if (result.getErrCode() == 0) {
                finish();
            }
        }
    }
}
