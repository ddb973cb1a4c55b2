/*
 * Builds the CRM home tab from several server requests whose replies all arrive in
 * onHandleMessage, keyed by msg.what. lazyLoad requests the analysis (code 100). That reply is
 * parsed into crmHome and fills the target card, the shortcut and month-index views and up to
 * three subordinates, then requests the departments the user is in charge of (code 102). A 102
 * reply switches the target card to the department target when the employee's own department is
 * among them. Code 103 caches the employee Authority. crmHome and departmentFt are shared between
 * the handler and the click listeners, which read them at click time.
 */
package com.example.cloudlibrary.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.AppConfig;
import com.example.base_library.BaseFragment;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.token.MyToken;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.utils.TimeUtil;
import com.example.cloudlibrary.CloudMainTab;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.CRMFragmentAdapter;
import com.example.cloudlibrary.json.crm.CRMContentSales;
import com.example.cloudlibrary.json.crm.CRMDepartment;
import com.example.cloudlibrary.json.crm.CRMDepartmentContent;
import com.example.cloudlibrary.json.crm.CRMHome;
import com.example.cloudlibrary.ui.EmployeeTargetActivity;
import com.example.cloudlibrary.ui.MyEmployeeListActivity;
import com.example.cloudlibrary.ui.SalesTargetActivity;
import com.example.cloudlibrary.viewHolder.CRMMonthIndex;
import com.example.cloudlibrary.viewHolder.CRMShortcutOperation;
import com.example.control_library.MyLayoutManager;
import com.example.jswcrm.ui.MyClientActivity;
import com.example.jswcrm.ui.OrdersLIstActivity;
import com.example.jswcrm.ui.VisitClientListActivity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.Iterator;

public class CRMFrgament extends BaseFragment implements RippleView.OnRippleCompleteListener, View.OnClickListener {

    PullToRefreshScrollView mScrollView;
    RippleView oa_submit, crm_client, crm_more, crm_order, crm_visit;
    TextView employee_target_money, target_unit1, employee_year, department_number;
    LinearLayout subordinate_ll;
    CardView department_cv, subordinate_cv;
    CRMShortcutOperation shortcutOperation;
    CRMMonthIndex monthIndex;
    CRMHome crmHome;
    CRMFragmentAdapter adapter;
    RecyclerView employee_list;
    /**
     * True when the target card shows the department target (set by a 102 reply) and false when it
     * shows the personal one (reset by each 100 reply); onClick picks its destination from it.
     */
    Boolean departmentFt = false;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_crm;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        subordinate_ll = (LinearLayout) findViewById(R.id.subordinate_ll);
        // Reads crmHome when clicked and passes the full sales list, not the three rows shown in
        // the adapter.
        subordinate_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("sales", crmHome.getContent().getSales());
                openActivity(MyEmployeeListActivity.class, bundle);
            }
        });
        oa_submit = (RippleView) findViewById(R.id.oa_submit);
        oa_submit.setOnRippleCompleteListener(this);
        crm_client = (RippleView) findViewById(R.id.crm_client);
        crm_client.setOnRippleCompleteListener(this);
        crm_more = (RippleView) findViewById(R.id.crm_more);
        crm_more.setOnRippleCompleteListener(this);
        crm_order = (RippleView) findViewById(R.id.crm_order);
        crm_order.setOnRippleCompleteListener(this);
        crm_visit = (RippleView) findViewById(R.id.crm_visit);
        crm_visit.setOnRippleCompleteListener(this);
        department_number = (TextView) findViewById(R.id.department_number);
        employee_list = (RecyclerView) findViewById(R.id.employee_list);
        employee_list.setLayoutManager(MyLayoutManager.getLayoutManager(1, getActivity()));
        adapter = new CRMFragmentAdapter(getActivity());
        employee_list.setAdapter(adapter);
        shortcutOperation = (CRMShortcutOperation) findViewById(R.id.shortcutOperation);
        monthIndex = (CRMMonthIndex) findViewById(R.id.monthIndex);
        mScrollView = (PullToRefreshScrollView) findViewById(R.id.mScrollView);
        // With Mode.BOTH, pulling down and pulling up both call lazyLoad, which reloads the whole
        // page rather than fetching another page.
        mScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                lazyLoad();
            }
        });
        employee_year = (TextView) findViewById(R.id.employee_year);
        employee_target_money = (TextView) findViewById(R.id.employee_target_money);
        target_unit1 = (TextView) findViewById(R.id.target_unit1);
        department_cv = (CardView) findViewById(R.id.department_cv);
        department_cv.setOnClickListener(this);
        // Both cards stay hidden until a 100 reply decides whether to show them.
        department_cv.setVisibility(View.GONE);
        subordinate_cv = (CardView) findViewById(R.id.subordinate_cv);
        subordinate_cv.setVisibility(View.GONE);
        // Starts the first load as soon as the views are bound.
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        myStringRequest("https://203.0.113.23:37777/api/analysis",
                MyToken.getInstance().getToken(), 100);
    }

    @Override
    public void onComplete(RippleView view) {
        int resID = view.getId();
        if (resID == R.id.oa_submit) {
            // Switches tabs by replaying a completion on the host's first bottom-menu button; the
            // cast requires the host to be CloudMainTab.
            CloudMainTab activity = (CloudMainTab) getActivity();
            activity.onComplete((RippleView) activity.findViewById(R.id.bottom_menu_rv1));
        } else if (resID == R.id.crm_client) {
            // With no cached Authority, the tap only starts the employee request (103); its reply
            // only caches the result, so a second tap is what opens the client list.
            if (AuthorityBean.getInstance().getAuthority() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                openActivity(MyClientActivity.class, bundle);
            } else {
                getEmployee();
            }
        } else if (resID == R.id.crm_more) {
            AppConfig.getStartActivityIntent(getActivity(), "com.example.jswcrm.ui.CRMHemoMoreActivity");
        } else if (resID == R.id.crm_order) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            // The order list gets the company UUID under the key customerUuid.
            bundle.putString("customerUuid", AuthorityBean.getInstance().getCompany_uuid());
            openActivity(OrdersLIstActivity.class, bundle);
        } else if (resID == R.id.crm_visit) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "0");
            openActivity(VisitClientListActivity.class, bundle);
        }
    }

    void getEmployee() {
        // The progress dialog is closed in onHandleMessage, which runs for every reply.
        showDialog("客户信息整理中...");
        myStringRequest("https://203.0.113.23:37777/api/employee",
                MyToken.getInstance().getToken(), 103);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Dialog dismissal and refresh completion run for every message code, so any reply stops
        // the pull-to-refresh spinner.
        dismissDialog();
        mScrollView.onRefreshComplete();
        if (msg.what == 103) {
            Gson gson = new Gson();
            Authority authority = gson.fromJson(msg.obj.toString(), Authority.class);
            employeeUiThread(authority);
        } else if (msg.what == 100) {
            Gson gson = new Gson();
            crmHome = gson.fromJson(msg.obj.toString(), CRMHome.class);
            // A reply with null content updates nothing and sends no department request.
            if (crmHome.getContent() != null) {

                // The department request is sent before the card is filled, and its 102 reply may
                // later replace the personal target shown here.
                myStringRequest("https://api.example/public/department/chargeDepartment?uid=" + UserInformation.getInstance().getUserInformationContent().getUid().toString(),
                        MyToken.getInstance().getToken(), 102);
                if (crmHome.getContent().getSale() != null) {
                    // The label shows the inner sale's name when there is one, otherwise the
                    // record's creation time formatted by TimeUtil.
                    employee_year.setText(crmHome.getContent().getSale().getSale() == null ? TimeUtil.getInstance().getDateToStringNoH(crmHome.getContent().getSale().getCreateTime()) : crmHome.getContent().getSale().getSale().getName());
                    employee_target_money.setText(String.valueOf(crmHome.getContent().getSale().getAmount()));
                    target_unit1.setText(crmHome.getContent().getSale().getSaleUnit());
                    department_cv.setVisibility(View.VISIBLE);
                    // Resetting to false means each reload shows the personal target until a 102
                    // reply says otherwise.
                    departmentFt = false;
                } else {
                    department_cv.setVisibility(View.GONE);
                }
                shortcutOperation.initData(crmHome.getContent());
                monthIndex.initData(crmHome.getContent());
                if (crmHome.getContent().getSales() != null) {
                    // The adapter gets at most the first three subordinates: with 5 sales, items
                    // 0, 1 and 2 are shown, while the count text below still reads "5人".
                    if (crmHome.getContent().getSales().size() <= 3) {
                        adapter.setSalesArrayList(crmHome.getContent().getSales());
                    } else {
                        ArrayList<CRMContentSales> sales = new ArrayList();
                        for (int i = 0; i < 3; i++) {
                            sales.add(crmHome.getContent().getSales().get(i));
                        }
                        adapter.setSalesArrayList(sales);
                    }
                    // The subordinate card is shown only when there is at least one subordinate;
                    // when getSales is null, neither card visibility nor count is touched.
                    if (crmHome.getContent().getSales() == null || crmHome.getContent().getSales().size() <= 0) {
                        subordinate_cv.setVisibility(View.GONE);
                    } else {
                        subordinate_cv.setVisibility(View.VISIBLE);
                    }
                    department_number.setText(String.valueOf(crmHome.getContent().getSales().size()) + "人");
                }
            }
        } else if (msg.what == 102) {
            CRMDepartment department = new Gson().fromJson(msg.obj.toString(), CRMDepartment.class);
            // The reply is ignored when the list is empty or no Authority is cached, since the
            // employee's department id comes from it.
            if (department.getContent() != null && department.getContent().size() > 0 && AuthorityBean.getInstance().getAuthority() != null) {
                Iterator<CRMDepartmentContent> it = department.getContent().iterator();
                while (it.hasNext()) {
                    // The first department whose id equals the employee's department id fills the
                    // card from departmentSale; later entries are not checked.
                    if (it.next().getId() == AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getDepartment_id().intValue()) {
                        // Any exception while reading departmentSale ends handling, leaving fields
                        // set so far and departmentFt unchanged.
                        try {
                            employee_year.setText(crmHome.getContent().getDepartmentSale().getSale() == null ? TimeUtil.getInstance().getDateToStringNoH(crmHome.getContent().getDepartmentSale().getCreateTime()) : crmHome.getContent().getDepartmentSale().getSale().getName());
                            employee_target_money.setText(String.valueOf(crmHome.getContent().getDepartmentSale().getAmount()));
                            target_unit1.setText(crmHome.getContent().getDepartmentSale().getSaleUnit());
                            department_cv.setVisibility(View.VISIBLE);
                            departmentFt = true;
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
            }
        } else if (msg.what == 104) {
        }
    }


    void employeeUiThread(Authority authority) {
        // Only caches the Authority for later checks such as the client button; no screen is
        // opened here.
        AuthorityBean.getInstance().setAuthority(authority);
    }

    @Override
    public void onClick(View view) {
        int v = view.getId();
        if (v == R.id.department_cv) {
            // The department target opens SalesTargetActivity with only level "department" in the
            // bundle.
            if (departmentFt) {
                crmHome.getContent().getDepartmentSale().getOperationDepartmentId();
                if (crmHome.getContent().getDepartmentSale().getSale() != null) {
                    crmHome.getContent().getDepartmentSale().getSale().getUuid();
                }
                Bundle bundle = new Bundle();
                bundle.putString("level", "department");
                openActivity(SalesTargetActivity.class, bundle);
                return;
            }
            // A personal target without an inner sale object makes the tap do nothing.
            if (crmHome.getContent().getSale().getSale() == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // uuid, name, times, amount and unit come from the inner sale, duuid from the outer
            // record's id, with position 0 and look set to false.
            bundle.putString("uuid", crmHome.getContent().getSale().getSale().getUuid());
            bundle.putString("duuid", String.valueOf(crmHome.getContent().getSale().getId()));
            bundle.putString("name", crmHome.getContent().getSale().getSale().getName());
            bundle.putInt("position", 0);
            bundle.putString("startTime", crmHome.getContent().getSale().getSale().getStartTime());
            bundle.putString("endTime", crmHome.getContent().getSale().getSale().getEndTime());
            bundle.putString("amount", String.valueOf(crmHome.getContent().getSale().getSale().getAmount()));
            bundle.putString("saleUnit", crmHome.getContent().getSale().getSale().getSaleUnit());
            bundle.putBoolean("look", false);
            openActivity(EmployeeTargetActivity.class, bundle);
        }
    }
}
