/*
 * Shows one employee's CRM summary: profile, yearly sales target, shortcut operations and monthly
 * indicators. initAfter takes the staff uuid from a serialized CRMContentSales extra and sends a
 * token-authorised GET tagged 100. The reply arrives in onHandleMessage, which parses it with Gson
 * and fills the views and the two view holders. Pull-to-refresh and choosing another staff member
 * in SubordinateListActivity (request code 101) resend the same request. staff_uuid is the shared
 * state that decides whose data each reload fetches.
 */
package com.example.cloudlibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.example.base_library.BaseActivity;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.token.MyToken;
import com.example.base_library.utils.TimeUtil;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.crm.CRMContent;
import com.example.cloudlibrary.json.crm.CRMContentSales;
import com.example.cloudlibrary.json.crm.CRMHome;
import com.example.cloudlibrary.viewHolder.CRMMonthIndex;
import com.example.cloudlibrary.viewHolder.CRMShortcutOperation;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.jswcrm.MyApplication;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class EmployeeCRMActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener, View.OnClickListener {
    /**
     * Read only in initAfter, to seed staff_uuid; later switches change staff_uuid but not this
     * object.
     */
    CRMContentSales sales;
    String staff_uuid;//员工uuid
    PullToRefreshScrollView mScrollView;//刷新滚动控件
    TextView employee_switch;//切换
    RoundImageView employee_img;//头像
    TextView employee_name;//名字
    TextView employee_post;//职位
    TextView employee_year;//年份
    TextView employee_target_money;//目标金额
    TextView target_unit1;//目标单位
    TextView target_modify;//目标修改
    CRMShortcutOperation shortcutOperation;//快捷操作
    CRMMonthIndex monthIndex;//月度指标
    @Override
    public int getLayoutResource() {
        return R.layout.activity_employee_crm;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        sales= (CRMContentSales) getIntent().getExtras().getSerializable("sales");
        staff_uuid=sales.getStaffUuid();
        employee_switch=findViewById(R.id.employee_switch);
        employee_switch.setOnClickListener(this);
        employee_img=findViewById(R.id.employee_img);
        employee_name=findViewById(R.id.employee_name);
        employee_post=findViewById(R.id.employee_post);
        employee_year=findViewById(R.id.employee_year);
        employee_target_money=findViewById(R.id.employee_target_money);
        target_unit1=findViewById(R.id.target_unit1);
        target_modify=findViewById(R.id.target_modify);
        // Hidden until a response arrives and the current user's authority allows editing the
        // target.
        target_modify.setVisibility(View.GONE);
        shortcutOperation=findViewById(R.id.shortcutOperation);
        monthIndex=findViewById(R.id.monthIndex);
        mScrollView=findViewById(R.id.mScrollView);
        // BOTH lets a pull from either end fire onRefresh, and both directions reload the same
        // data.
        mScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mScrollView.setOnRefreshListener(this);
        showDialog("数据读取中...");
        // The 100 tag is what onHandleMessage checks before parsing the reply as CRMHome.
        myStringRequest("https://203.0.113.10:37777/api/analysis?staffuuid="+staff_uuid, MyToken.getInstance().getToken(),100);
    }
    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // The dialog and the refresh animation end for every message, whatever its what value, so
        // a failed request does not leave a spinner running.
        dismissDialog();
        mScrollView.onRefreshComplete();
        if (msg.what == 100) {
            Gson gson=new Gson();
            CRMHome crmHome=gson.fromJson(msg.obj.toString(),CRMHome.class);
            // With no content the views keep their previous values, so a failed reload leaves the
            // last employee shown.
            if (null!=crmHome.getContent()) {
                CRMContent crmContent=crmHome.getContent();
                shortcutOperation.initData(crmHome.getContent());
                monthIndex.initData(crmHome.getContent());
                // The avatar path is built from the company uuid and the staff uuid, both taken
                // from the response's employee block.
                String url="http://cloud-storage.example/"+crmHome.getContent().getEmployee().getCompany_uuid()+"/face/"+crmHome.getContent().getEmployee().getStaff_uuid()+".png";
                MyApplication.setGetNoCache(this,url,employee_img,R.mipmap.morenhead);
                employee_name.setText(crmContent.getEmployee().getName());
                try {
                    // get(0) throws when the post list is empty or null, and the catch then hides
                    // the post label instead of showing a blank.
                    employee_post.setText(crmContent.getEmployee().getDepartment_post().get(0).getPost_name());
                }catch (Exception e) {
                    employee_post.setVisibility(View.GONE);
                }
                // When the sale has no name, the current year is shown in its place.
                employee_year.setText(String.valueOf(null==crmContent.getSale().getSale().getName()? TimeUtil.getInstance().getNowYear() : crmContent.getSale().getSale().getName()));
                employee_target_money.setText(String.valueOf(crmContent.getSale().getAmount()));
                target_unit1.setText(crmContent.getSale().getSaleUnit());
                try {
                    // Company accounts, managers (is_manager 1) and main employees (is_main 1) see
                    // the edit link. Any exception while reading authority is swallowed and leaves
                    // the link in its previous state, which is GONE on the first load.
                    if (AuthorityBean.getInstance().getAuthority().getContent().getCompany() != null) {
                        target_modify.setVisibility(View.VISIBLE);
                    } else {
                        if (AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getIs_manager()==1 ||AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getIs_main()==1) {
                            target_modify.setVisibility(View.VISIBLE);
                        } else {
                            target_modify.setVisibility(View.GONE);
                        }
                    }
                }catch (Exception e) {
                }

            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        showDialog("数据读取中...");
        myStringRequest("https://203.0.113.10:37777/api/analysis?staffuuid="+staff_uuid, MyToken.getInstance().getToken(),100);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.employee_switch) {//切换员工
            // 101 is the request code that onActivityResult matches to reload for the chosen
            // subordinate.
            openActivity(SubordinateListActivity.class,101);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==101) {
            try {
                // If the user backs out, data can be null and the empty catch skips the reload.
                // resultCode is not checked.
                staff_uuid=data.getExtras().getString("staff_uuid");
                showDialog("数据读取中...");
                myStringRequest("https://203.0.113.10:37777/api/analysis?staffuuid="+staff_uuid, MyToken.getInstance().getToken(),100);
            }catch (Exception e) {}
        }
    }
}
