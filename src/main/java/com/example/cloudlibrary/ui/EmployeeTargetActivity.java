/*
 * Shows and edits an employee's month-by-month sales targets. initAfter copies header values from
 * the extras and decides from AuthorityBean whether the user may edit. It then builds one
 * zero-amount TargetPerson per month between startTime and endTime, binds them to the adapter and
 * GETs the saved monthly targets (tag 100). onHandleMessage merges the saved amounts into matching
 * rows. submit POSTs the adapter's rows (tag 101) and closes on a non-empty reply. settingMoney
 * opens PopupSubmitWindow for the yearly figure, and a result with request code 100 updates a
 * single adapter row.
 */
package com.example.cloudlibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base_library.BaseActivity;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.token.MyToken;
import com.example.base_library.utils.TimeUtil;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.EmployeeTargetAdapter;
import com.example.cloudlibrary.json.salesTarget.SalesStaffSales;
import com.example.cloudlibrary.json.salesTarget.SalesTargetPerson;
import com.example.cloudlibrary.json.salesTarget.TargetPerson;
import com.example.control_library.MyLayoutManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 员工销售目标界面
 */
public class EmployeeTargetActivity extends BaseActivity{
    RecyclerView target_list; //列表数据
    String duuid;
    String uuid;
    EmployeeTargetAdapter adapter;
    String name;
    int position;
    TextView st_title;//部门或员工名称
    TextView st_year;//年度时间段
    TextView st_money;//总目标金额
    TextView st_unit;//货币单位
    /**
     * Set once in initAfter from the user's authority, and it gates both settingMoney and submit;
     * it stays false if the authority lookup throws.
     */
    Boolean modify=false;
    String startTime;//开始时间
    String endTime;//结束时间
    String amount;//总目标金额
    String saleUnit;//货币单位
    SalesStaffSales sales;//销售对象
    /**
     * Passed to the adapter, and only when true is the sales extra read, so with look false sales
     * stays null and settingMoney does nothing.
     */
    boolean look;
    /**
     * Months for the whole date range, created before any server data is read, so every month has
     * a row even if nothing is saved for it.
     */
    ArrayList<TargetPerson> arrayList=new ArrayList<>();
    @Override
    public int getLayoutResource() {
        return R.layout.activity_employee_target;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        uuid = bundle.getString("uuid");
        duuid = bundle.getString("duuid");
        name = bundle.getString("name");
        position=bundle.getInt("position");
        startTime=bundle.getString("startTime");
        endTime=bundle.getString("endTime");
        amount=bundle.getString("amount");
        saleUnit=bundle.getString("saleUnit");
        look=bundle.getBoolean("look");
        if (look) {
            sales = (SalesStaffSales) bundle.getSerializable("sales");
        }
        st_title=findViewById(R.id.st_title);
        st_title.setText(name+"的销售目标");
        st_year=findViewById(R.id.st_year);
        st_money=findViewById(R.id.st_money);
        st_unit=findViewById(R.id.st_unit);
        target_list=findViewById(R.id.target_list);
        st_year.setText(startTime+"~"+endTime);
        st_money.setText(amount);
        st_unit.setText(saleUnit);
        target_list.setLayoutManager(MyLayoutManager.getLayoutManager(1, this));
        try {
            // Editing is allowed for a company account, a main employee (is_main 1) or a manager
            // (is_manager 1), checked in that order.
            if (AuthorityBean.getInstance().getAuthority().getContent().getCompany() != null) {
                modify=true;
            } else {

                if (AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getIs_main()==1) {
                    modify= true;
                } else {
                    if (AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getIs_manager() == 1) {
                        modify = true;
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        //按开始和结束时间生成每月的默认目标数据
        ArrayList<Map<String,Object>> year= TimeUtil.getInstance().getDateRange(startTime,endTime);
        for (Map<String,Object>map:year) {
            // split("-") puts the year at index 0 and the month at index 1, and Long.valueOf drops
            // leading zeros, so "03" becomes 3.
            String[] tiems = ((String) map.get("startDate")).split("-");
            TargetPerson person=new TargetPerson();
            person.setMonth(Long.valueOf(tiems[1]));
            person.setYear(Long.valueOf(tiems[0]));
            // Months missing from the server reply keep this 0.00 amount and no sale unit.
            person.setAmount(0.00);
            arrayList.add(person);
        }
        adapter=new EmployeeTargetAdapter(this,look);
        adapter.setArrayList(arrayList);
        target_list.setAdapter(adapter);
        showDialog("数据读取中...");
        myStringRequest("https://203.0.113.10:37777/api/sale-decompose/employee/"+duuid+"/month",MyToken.getInstance().getToken(),100);
    }
    //修改年度目标
    public void settingMoney(View view) {
        if (modify && sales != null) {
            Bundle bundles=new Bundle();
            bundles.putString("type","3");
            bundles.putString("uuid",uuid);
            // uuid1 comes from the nested sale of the sales object, which is why sales must be
            // non-null here.
            bundles.putString("uuid1",sales.getSale().getSale().getUuid());
            bundles.putInt("position",position);
            bundles.putSerializable("sales",sales);
            openActivity(PopupSubmitWindow.class,bundles);
        }
    }
    public void submit(View view) {
        if (modify) {
            showDialog("保存中...");
            Map<String, Object> map = new HashMap<>();
            // The adapter's current rows are sent under the monthFormList key as the POST body.
            map.put("monthFormList", adapter.getArrayList());
            myStringRequestPost("https://203.0.113.10:37777/api/sale-decompose/employee/" + duuid + "/month", map, MyToken.getInstance().getToken(), 101);
        }
    }
    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        if (msg.what == 100) {
            Gson gson=new Gson();
            SalesTargetPerson person=gson.fromJson(msg.obj.toString(),SalesTargetPerson.class);
            if (null!=person.getContent()&&person.getContent().size()>0) {
                for (int i=0;i<person.getContent().size();i++) {
                    for (int j=0;j<arrayList.size();j++) {
                        // Each returned entry overwrites amount and unit on the row with the same
                        // year and month. Entries outside the built range match nothing and are
                        // dropped.
                        if (arrayList.get(j).getYear()==person.getContent().get(i).getYear()&&arrayList.get(j).getMonth()==person.getContent().get(i).getMonth()) {
                            arrayList.get(j).setAmount(person.getContent().get(i).getAmount());
                            arrayList.get(j).setSaleUnit(person.getContent().get(i).getSaleUnit());
                        }
                    }
                }
                // The list is set again so the adapter redraws with the merged amounts.
                adapter.setArrayList(arrayList);
            }
        }else if (msg.what == 101) {
            Gson gson = new Gson();
            SalesTargetPerson person = gson.fromJson(msg.obj.toString(), SalesTargetPerson.class);
            Toast.makeText(this,person.getMsg(),Toast.LENGTH_LONG).show();
            // The server message is always toasted, but the screen closes only when the reply
            // carries content.
            if (null != person.getContent() && person.getContent().size() > 0) {
                finish();
            }
        }else if (msg.what == 2) {
            Toast.makeText(this, "数据请求失败，请重试?", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==100) {
            try {
                Bundle bundle=data.getExtras();
                // This local position shadows the field and identifies the row to update, not the
                // position passed in the extras.
                int position=bundle.getInt("position");
                String amount=bundle.getString("amount");
                String saleUnit=bundle.getString("saleUnit");
                if (null!=adapter) {
                    adapter.refreshItem(position,amount,saleUnit);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
