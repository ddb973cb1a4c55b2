package com.example.cloudlibrary.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base_library.BaseActivity;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.SalesTargetNavigationAdapter;
import com.example.cloudlibrary.fragment.SalesTargetFragment;
import com.example.cloudlibrary.json.salesTarget.STNavigation;
import com.example.cloudlibrary.json.salesTarget.SalesDepartmentSales;
import com.example.cloudlibrary.json.salesTarget.SalesTarget;
import com.example.cloudlibrary.json.salesTarget.SalesTargetDetails;
import com.example.control_library.MyLayoutManager;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 销售目标. Opened with the "level" extra (company, department, ...) from the founder page, the CRM
 * tab, the sales report and an employee's page. Shows the company's sales target and its breakdown
 * (SalesTargetFragment) for one level at a time: a department row sends "fragments" type "add" to go
 * down into it, a breadcrumb entry sends "fragments" type "delete" to go back up to it.
 */
public class SalesTargetActivity extends BaseActivity {
    TextView st_name;   // 目标名称
    TextView st_money;  // 目标金额
    RecyclerView st_navigation;
    SalesTargetNavigationAdapter navigationAdapter;
    SalesTargetDetails target;
    LocalBroadcastManager broadcastManager;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_sales_target;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        st_name = (TextView) findViewById(R.id.st_name);
        st_money = (TextView) findViewById(R.id.st_money);
        st_navigation = (RecyclerView) findViewById(R.id.st_navigation);
        st_navigation.setLayoutManager(MyLayoutManager.getLayoutManager(2, this));
        navigationAdapter = new SalesTargetNavigationAdapter(this);
        st_navigation.setAdapter(navigationAdapter);
        broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(fragments, new IntentFilter("fragments"));
        // the company's owner sets new targets
        TextView st_setting = (TextView) findViewById(R.id.st_setting);
        boolean founder = AuthorityBean.getInstance().getAuthority() != null && AuthorityBean.getInstance().getAuthority().getContent() != null
                && AuthorityBean.getInstance().getAuthority().getContent().getCompany() != null;
        st_setting.setVisibility(founder ? View.VISIBLE : View.GONE);
        st_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SalesTargetSettingActivity.class, 100);
            }
        });
        loadTargets();
    }

    void loadTargets() {
        showDialog("数据读取中...");
        myStringRequest("https://203.0.113.10:37777/api/sale", MyToken.getInstance().getToken(), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {   // a new target may have been set
            navigationAdapter.setFgramentList(new ArrayList<STNavigation>());
            loadTargets();
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        if (msg.what == 100) {
            SalesTarget salesTarget = new Gson().fromJson(msg.obj.toString(), SalesTarget.class);
            if (salesTarget.getContent() == null || salesTarget.getContent().getContent() == null
                    || salesTarget.getContent().getContent().isEmpty()) {
                Toast.makeText(this, "暂无销售目标", Toast.LENGTH_LONG).show();
                return;
            }
            target = salesTarget.getContent().getContent().get(0);
            st_name.setText(target.getName() + "年度销售任务：");
            st_money.setText(target.getAmount() + target.getSaleUnit());
            String pid = "0";
            // a department manager starts at the own department
            if ("department".equals(getIntent().getStringExtra("level"))) {
                try {
                    pid = String.valueOf(AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getDepartment_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            showLevel(new STNavigation(target.getName(), "0", pid), target.getUuid());
        }
    }

    /** Adds the breadcrumb entry and shows the breakdown of its level. */
    void showLevel(STNavigation navigation, String duuid) {
        navigationAdapter.setFgramentList(navigation);
        getSupportFragmentManager().beginTransaction().replace(R.id.st_fragments,
                new SalesTargetFragment("2", target.getUuid(), navigation.getPid(), duuid)).commitAllowingStateLoss();
    }

    private BroadcastReceiver fragments = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (target == null || bundle == null) {
                return;
            }
            if ("add".equals(bundle.getString("type"))) {
                SalesDepartmentSales sales = (SalesDepartmentSales) bundle.getSerializable("sales");
                showLevel(new STNavigation(sales.getDepartment().getName(),
                        String.valueOf(navigationAdapter.getFgramentList().size()),
                        String.valueOf(sales.getDepartment().getId())), sales.getSale().getSale().getUuid());
            } else if ("delete".equals(bundle.getString("type"))) {
                STNavigation navigation = (STNavigation) bundle.getSerializable("STNavigation");
                int position = Integer.parseInt(navigation.getPosition());
                ArrayList<STNavigation> kept = new ArrayList<>(navigationAdapter.getFgramentList().subList(0, position));
                navigationAdapter.setFgramentList(kept);
                showLevel(navigation, target.getUuid());
            }
        }
    };

    @Override
    public void onDestroy() {
        broadcastManager.unregisterReceiver(fragments);
        super.onDestroy();
    }
}
