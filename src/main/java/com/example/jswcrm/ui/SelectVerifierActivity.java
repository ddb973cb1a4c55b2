/*
 * Lets the user choose approvers from the colleague list, fetched once with request 101. The "num"
 * extra sets the mode: -1 means single pick, and any other value means multi pick, with values
 * above 1 also used as the selection limit. A single pick returns one StaffSubmit. In multi mode,
 * the content adapter's selected list is mirrored into a horizontal strip, and the confirm button
 * returns one StaffSubmit per strip entry. Results always use code 102 and the key "staffSubmits".
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.data_library.contractSteps.staff.StaffListContents;
import com.example.data_library.contractSteps.staff.StaffLists;
import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.SelectVerifierAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择审批人
 */
public class SelectVerifierActivity extends BaseActivity implements XRecyclerView.LoadingListener, SelectVerifierAdapter.ContentAdapter.ContentAdapterItemOnClick, SelectVerifierAdapter.SelectAdapter.SelectAdapterItemOnClick, View.OnClickListener {

    private XRecyclerView person_xRecyclerView;
    private SelectVerifierAdapter.ContentAdapter person_xRecyclerViewAdapter;
    private RecyclerView person_RecyclerView;
    private SelectVerifierAdapter.SelectAdapter person_RecyclerViewAdapter;

    private TextView determine;//确定

    /**
     * The -1 initial value is always overwritten in initAfter.
     */
    private int multiNum = -1;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_look_over_person;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

        // getIntExtra falls back to 0, so a missing extra gives multi mode with no limit. For
        // example, num 3 sets a limit of 3, while num 0 or 1 sets none; only an explicit -1 gives
        // single pick.
        multiNum = getIntent().getIntExtra("num", 0);

        findViewById(R.id.title).setVisibility(View.VISIBLE);
        findViewById(R.id.person_fragment).setVisibility(View.GONE);

        person_xRecyclerView = (XRecyclerView) findViewById(R.id.person_xRecyclerView);
        person_xRecyclerView.setVisibility(View.VISIBLE);
        person_xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        person_xRecyclerView.setRefreshProgressStyle(22);
        person_xRecyclerView.setLoadingMoreProgressStyle(7);
        person_xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        person_xRecyclerView.setLoadingListener(this);
        // The second argument is true for every num except -1, matching the multi-mode branch
        // below.
        person_xRecyclerView.setAdapter(person_xRecyclerViewAdapter = new SelectVerifierAdapter.ContentAdapter(this, multiNum != -1, this));

        if (multiNum == -1) {
            findViewById(R.id.look_over_bottom).setVisibility(View.GONE);
        } else {
            person_xRecyclerViewAdapter.setSelectMode(2);
            // Only values above 1 set a limit, so 0 and 1 leave the adapter's limit unchanged.
            if (multiNum > 1) {
                person_xRecyclerViewAdapter.setMaxSelect(multiNum);
            }
            determine = (TextView) findViewById(R.id.determine);
            determine.setOnClickListener(this);
            person_RecyclerView = (RecyclerView) findViewById(R.id.person_RecyclerView);
            person_RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            person_RecyclerView.setAdapter(person_RecyclerViewAdapter = new SelectVerifierAdapter.SelectAdapter(this, this));
        }

        showDialog("数据读取中...");
        onRefresh();//数据读取
    }

    @Override
    public void onRefresh() {
        // Once rows are loaded, pull-to-refresh skips the network and only closes the indicators.
        if (person_xRecyclerViewAdapter.getDates().size() != 0) {
            dismissDialog();
            person_xRecyclerView.refreshComplete();
            person_xRecyclerView.loadMoreComplete();
        } else {
            myStringRequest("https://203.0.113.10:37777/jsw_api/public/app/colleague", MyToken.getInstance().getToken(), 101);
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        person_xRecyclerView.refreshComplete();
        person_xRecyclerView.loadMoreComplete();
        // Code 2 is ignored apart from the indicator cleanup above.
        if (msg.what == 2) {

        } else if (msg.what == 101) {
            com.google.gson.Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            StaffLists staffList = gson.fromJson(msg.obj.toString(), StaffLists.class);
            // An empty list shows a toast and leaves the adapter empty, so the next refresh
            // requests the list again.
            if (staffList.getContent() != null && staffList.getContent().size() > 0) {
                person_xRecyclerViewAdapter.replace(staffList.getContent());
            } else {
                Toast.makeText(SelectVerifierActivity.this, "还没有员工，快去请吧.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void myOnClick(StaffListContents bean) {
        // Multi mode mirrors the selection into the strip and shows the count on the button, for
        // example "确定(2)" for two people.
        if (multiNum != -1) {
            person_RecyclerViewAdapter.replace(person_xRecyclerViewAdapter.selected);
            determine.setText("确定(" + person_xRecyclerViewAdapter.selected.size() + ")");
        } else {
            StaffSubmit person = new StaffSubmit();

            person.name = bean.getName();
            // In this single-pick path targetId is the staff UUID, while the confirm path in
            // onClick sets targetId from uid.
            person.targetId = bean.getStaff_uuid();
            person.setUid(bean.getUid());
            person.setStaff_uuid(bean.getStaff_uuid());
            person.setPost_code(bean.getPost_code());
            person.setCompany_uuid(bean.getCompany_uuid());
            person.setDepartment_name(bean.getDepartment_name());
            person.setPost_name(bean.getPost_name());

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("staffSubmits", person);
            intent.putExtras(bundle);
            setResult(102, intent);
            finish();
        }
    }

    @Override
    public void myOnClick() {
        List<StaffListContents> dates = person_RecyclerViewAdapter.getDates();
        person_xRecyclerViewAdapter.selected.clear();
        person_xRecyclerViewAdapter.selected.addAll(dates);
        person_xRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.determine) {
            ArrayList<StaffSubmit> staffSubmits = new ArrayList<>();

            // One StaffSubmit is built per strip entry. targetId is the uid as a string, and type
            // ends up as "employee" because the later setType call overrides the first.
            for (StaffListContents lists : person_RecyclerViewAdapter.getDates()) {
                StaffSubmit staffSubmit = new StaffSubmit();
                staffSubmit.setType("");
                staffSubmit.targetId = String.valueOf(lists.getUid());
                staffSubmit.name = lists.getName();
                staffSubmit.setUid(lists.getUid());
                staffSubmit.setStaff_uuid(lists.getStaff_uuid());
                staffSubmit.setPost_code(lists.getPost_code());
                staffSubmit.setCompany_uuid(lists.getCompany_uuid());
                staffSubmit.setDepartment_name(lists.getDepartment_name());
                staffSubmit.setPost_name(lists.getPost_name());
                staffSubmit.setType("employee");
                staffSubmits.add(staffSubmit);
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // An ArrayList of StaffSubmit is sent here, unlike the single StaffSubmit from a
            // single pick, so the caller must check which type it receives.
            bundle.putSerializable("staffSubmits", staffSubmits);
            intent.putExtras(bundle);
            setResult(102, intent);
            finish();
        }
    }
}
