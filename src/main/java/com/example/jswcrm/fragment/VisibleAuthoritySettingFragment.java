/*
 * Shows one level of the company's department tree for choosing who may see something. getInstance
 * packs the parent id, preselected staff, title and selection mode into the arguments. initAfter
 * reads them back, builds the list and requests the departments and staff under that parent with
 * the stored access token; onRefresh repeats the same request. onHandleMessage parses the reply
 * and hands departments, plus staff unless the mode is "3", to the adapter. The fragment reports
 * to other screens only through local broadcasts: "remove" from the back button, and "data" with
 * the server's pre-checked items in mode "1".
 */
package com.example.jswcrm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseFragment;
import com.example.base_library.token.MyToken;
import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.LookOverDepartmentAdapter;
import com.example.jswcrm.json.look.LookContentListDepartment;
import com.example.jswcrm.json.look.LookContentListStaff;
import com.example.jswcrm.json.look.LookList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 可见权限设置
 */

public class VisibleAuthoritySettingFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * Parent department id sent as pid; "0" marks the top level, the only level that shows the
     * back button.
     */
    String id_2;
    String title;
    XRecyclerView person_xRecyclerView;
    TextView person_title;
    List<StaffSubmit> staffSubmits;
    LookOverDepartmentAdapter adapter;
    LinearLayout back;
    Map<String, String> toKen;
    RippleView all_options;
    /**
     * Selection mode: "1" reports the server's checked items, "2" and "3" clear every check, and
     * "3" also leaves staff out of the list.
     */
    String seleType;

    public static VisibleAuthoritySettingFragment getInstance(String id, ArrayList<StaffSubmit> staffSubmits, String title, String seleType) {
        // The Intent only serves to build a Bundle; getExtras hands its extras to the fragment as
        // arguments, and initAfter reads them back under the same keys.
        Intent i = new Intent();
        i.putExtra("id", id);
        i.putExtra("staffSubmits", staffSubmits);
        i.putExtra("title", title);
        i.putExtra("seleType", seleType);
        VisibleAuthoritySettingFragment fragment = new VisibleAuthoritySettingFragment();
        fragment.setArguments(i.getExtras());
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_visible_authority_setting;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        id_2 = getArguments().getString("id");
        staffSubmits = (List<StaffSubmit>) getArguments().getSerializable("staffSubmits");
        title = getArguments().getString("title");
        seleType = getArguments().getString("seleType");
        // The token map is captured once here and reused by onRefresh.
        toKen = MyToken.getInstance().getMapToken();
        adapter = new LookOverDepartmentAdapter("1", getActivity(), seleType);
        person_xRecyclerView = (XRecyclerView) findViewById(R.id.person_xRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        person_xRecyclerView.setLayoutManager(layoutManager);
        person_xRecyclerView.setHasFixedSize(true);
        person_xRecyclerView.setRefreshProgressStyle(22);
        person_xRecyclerView.setLoadingMoreProgressStyle(7);
        person_xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        person_xRecyclerView.setLoadingListener(this);
        all_options = (RippleView) findViewById(R.id.all_options);
        all_options.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

            }
        });
        showDialog("数据获取中...");
        // Message code 101 routes the reply to the parsing branch in onHandleMessage.
        myStringRequest("https://203.0.113.1:37777/api/company/department?pid=" + id_2 + "&sys=crm", toKen.get("access_token"), 101);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the host through a local broadcast to remove this level; what the receiver
                // does is decided outside this class.
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
                broadcastManager.sendBroadcast(new Intent("remove"));
            }
        });
        // Only the root level shows the back button; deeper levels keep the layout's default
        // visibility.
        if ("0".equals(id_2)) {
            back.setVisibility(View.VISIBLE);
        }
        person_title = (TextView) findViewById(R.id.person_title);
        person_title.setText(title);
        // The adapter is attached after the request is sent; its rows arrive later through
        // onHandleMessage.
        person_xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onRefresh() {
        myStringRequest("https://203.0.113.1:37777/api/company/department?pid=" + id_2 + "&sys=crm", toKen.get("access_token"), 101);
    }

    @Override
    public void onLoadMore() {
        // There is no paging, so the load-more indicator is just closed.
        person_xRecyclerView.loadMoreComplete();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        person_xRecyclerView.refreshComplete();
        // A message with code 2 only closes the dialog and refresh indicator and is not parsed.
        if (msg.what != 2) {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            if (msg.what == 101) {
                // Any exception in this block ends in the failure toast. That covers a parse
                // failure, a missing department or staff list, and a null seleType at the equals
                // call.
                try {
                    LookList department = gson.fromJson(msg.obj.toString(), LookList.class);
                    // Proceeds when either list has entries. Both getDepartment and getStaff must
                    // be non-null, or the catch is reached.
                    if (department.getContent() != null && (department.getContent().getDepartment().size() > 0 || department.getContent().getStaff().size() > 0)) {
                        ArrayList<LookContentListDepartment> listDepartments = new ArrayList<>();
                        ArrayList<LookContentListStaff> staffs = new ArrayList<>();
                        // Collects the items the server already marks checked and broadcasts them
                        // as "data", with "ft" set to true and the lists under "dList" and
                        // "sList".
                        if (seleType.equals("1")) {
                            for (LookContentListDepartment lookContentListDepartment : department.getContent().getDepartment()) {
                                if (lookContentListDepartment.getChecked()) {
                                    listDepartments.add(lookContentListDepartment);
                                }
                            }
                            for (LookContentListStaff lookContentListStaff : department.getContent().getStaff()) {
                                if (lookContentListStaff.getChecked()) {
                                    staffs.add(lookContentListStaff);
                                }
                            }
                            Intent intent = new Intent("data");
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ft", true);
                            bundle.putSerializable("dList", listDepartments);
                            bundle.putSerializable("sList", staffs);
                            intent.putExtras(bundle);
                            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
                            broadcastManager.sendBroadcast(intent);
                        } else if ("2".equals(seleType) || "3".equals(seleType)) {
                            // Clears every check so that the lists start unselected in modes 2 and
                            // 3.
                            for (int i = 0; i < department.getContent().getDepartment().size(); i++) {
                                department.getContent().getDepartment().get(i).setChecked(false);
                            }
                            for (int i = 0; i < department.getContent().getStaff().size(); i++) {
                                department.getContent().getStaff().get(i).setChecked(false);
                            }
                        }
                        if ("3".equals(seleType)) {
                            // Mode 3 passes an empty staff list, so only departments are shown.
                            adapter.setArrayList(department.getContent().getDepartment(), new ArrayList<LookContentListStaff>());
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.setArrayList(department.getContent().getDepartment(), department.getContent().getStaff());
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        // No content or both lists empty: a toast is shown and the adapter keeps
                        // its previous rows.
                        Toast.makeText(getActivity(), "还没部门.", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "数据获取失败.", Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detaching, sets the support Fragment's private mChildFragmentManager field to null
        // by reflection, so the fragment no longer holds the child manager from this attachment.
        // If the field cannot be reached or set, the error is rethrown as a RuntimeException.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
