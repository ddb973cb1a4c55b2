/*
 * Builds the OA dashboard from one request (what 100) that returns the pending approval works and
 * the quick navigation entries. onHandleMessage fills a count label, a preview of at most three
 * works and a grid of quick entries. The same request is repeated by initAfter, onResume, the
 * fragment being shown again, pull-to-refresh and a local "Refresh" broadcast, and each reply
 * rebuilds the views. The ripple buttons open approval screens by class name once a login check
 * passes, and the click handlers pass the last parsed dashboard to the quick-menu and
 * quick-approval screens. The broadcast receiver is registered when the quick-menu editor is
 * opened and removed in onDestroy.
 */
package com.example.cloudlibrary.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.statichelper.BridgeHelper;
import com.example.base_library.AppConfig;
import com.example.base_library.BaseFragment;
import com.example.base_library.http.HttpUrl;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.CloudMainTab;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.OAFragmentAdapter;
import com.example.cloudlibrary.json.oa.OAHome;
import com.example.cloudlibrary.json.oa.OAHomeContent;
import com.example.cloudlibrary.json.oa.OAHomeContentWorks;
import com.example.cloudlibrary.ui.AddOAQuickMenuActivity;
import com.example.cloudlibrary.ui.OAQuickApprovalListActivity;
import com.example.control_library.MyLayoutManager;
import com.example.oa.statichelper.UiHelper;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;

/**
 * The fragment itself handles ripple completions, plain clicks and pull-to-refresh through the
 * three listener interfaces.
 */
public class OAFrgament extends BaseFragment implements RippleView.OnRippleCompleteListener, View.OnClickListener, PullToRefreshBase.OnRefreshListener {

    RippleView oa_notice, oa_waiting_approval, oa_submit, oa_cc;
    TextView oa_number,shengpi_num;
    ImageView create_operation;
    TextView add_operation;
    RecyclerView oa_examine_list, oa_operation_list;
    /**
     * Built with "1" and "2"; onHandleMessage feeds works to adapterItem1 and quick entries to
     * adapterItem2.
     */
    OAFragmentAdapter adapterItem1, adapterItem2;
    PullToRefreshScrollView mScrollView;
    /**
     * Last parsed dashboard reply; it is null until the first 100 reply arrives, which both list
     * click handlers check for.
     */
    OAHome oaHome;
    /**
     * Obtained only in the add_operation click, so onDestroy must check it for null.
     */
    LocalBroadcastManager broadcastManager;
    LinearLayout quickapproval_list;
    private TextView tvNoMessage;
    private TextView tvQueck;
    CardView quickapproval_cv;
    @Override
    public int getLayoutResource() {
        return R.layout.frgament_oa;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        tvNoMessage = (TextView) findViewById(R.id.tvNoMessage);
        tvQueck = (TextView) findViewById(R.id.tvQueck);
        shengpi_num = (TextView) findViewById(R.id.shengpi_num);
        oa_notice = (RippleView) findViewById(R.id.oa_notice);
        oa_notice.setOnRippleCompleteListener(this);
        oa_waiting_approval = (RippleView) findViewById(R.id.oa_waiting_approval);
        oa_waiting_approval.setOnRippleCompleteListener(this);
        oa_submit = (RippleView) findViewById(R.id.oa_submit);
        oa_submit.setOnRippleCompleteListener(this);
        oa_cc = (RippleView) findViewById(R.id.oa_cc);
        oa_cc.setOnRippleCompleteListener(this);
        oa_number = (TextView) findViewById(R.id.oa_number);
        adapterItem1 = new OAFragmentAdapter("1", getActivity());
        adapterItem2 = new OAFragmentAdapter("2", getActivity());

        oa_examine_list = (RecyclerView) findViewById(R.id.oa_examine_list);
        oa_examine_list.setLayoutManager(MyLayoutManager.getLayoutManager(getActivity(), OrientationHelper.VERTICAL));
        oa_examine_list.setAdapter(adapterItem1);

        oa_operation_list = (RecyclerView) findViewById(R.id.oa_operation_list);
        oa_operation_list.setLayoutManager(MyLayoutManager.getLayoutManager(3, getActivity(), 4));
        oa_operation_list.setAdapter(adapterItem2);

        create_operation = (ImageView) findViewById(R.id.create_operation);
        create_operation.setOnClickListener(this);
        add_operation = (TextView) findViewById(R.id.add_operation);
        add_operation.setOnClickListener(this);

        mScrollView = (PullToRefreshScrollView) findViewById(R.id.mScrollView);
        // BOTH mode lets a pull from either end trigger onRefresh, which reloads the same
        // dashboard.
        mScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mScrollView.setOnRefreshListener(this);
        quickapproval_list = (LinearLayout) findViewById(R.id.quickapproval_list);
        quickapproval_list.setOnClickListener(this);
        quickapproval_cv = (CardView) findViewById(R.id.quickapproval_cv);
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        myStringRequest("https://203.0.113.10:37777/api/oa/dashboard", MyToken.getInstance().getToken(), 100);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        // Every button is gated on the login check; if it fails, nothing is opened here.
        if (LoginInitHelper.getInstance().checkLogin(getActivity())) {
            if (id == R.id.oa_notice) {
                // The notice button assumes the host activity is CloudMainTab and hands it a
                // completion for its first bottom-menu ripple, as if that item had been tapped.
                CloudMainTab activity = (CloudMainTab) getActivity();
                activity.onComplete((RippleView) activity.findViewById(R.id.bottom_menu_rv1));
            } else if (id == R.id.oa_submit) {
                // The three approval screens differ only by the type extra (mine, cc or check);
                // all share style customer and request code 101.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("type", "mine");
                bundle.putString("style", "customer");
                intent.putExtras(bundle);
                AppConfig.startActivityForResult(this, "com.example.jswcrm.ui.MySubmittedActivity", intent, 101);
            } else if (id == R.id.oa_cc) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("type", "cc");
                bundle.putString("style", "customer");
                intent.putExtras(bundle);
                AppConfig.startActivityForResult(this, "com.example.jswcrm.ui.WaitingApprovalContractActivity", intent, 101);
            } else if (id == R.id.oa_waiting_approval) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("type", "check");
                bundle.putString("style", "customer");
                intent.putExtras(bundle);
                AppConfig.startActivityForResult(this, "com.example.jswcrm.ui.WaitingApprovalContractActivity", intent, 101);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.create_operation) {
            // A static test flag chooses between launching an activity by class name and the
            // helper's flow list.
            if (BridgeHelper.isTest) {
                AppConfig.getStartActivityIntent(getActivity(), "com.example.oa.ActivityMain");
            } else {
                UiHelper.applyFolwLists(getActivity());
            }

        } else if (i == R.id.add_operation) {
            // The editor opens only after a dashboard with quick entries has been parsed; the
            // entries travel as a serializable extra.
            if (oaHome != null && oaHome.getContent().getQuickNavs() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("quickNavses", oaHome.getContent().getQuickNavs());
                broadcastManager = LocalBroadcastManager.getInstance(getActivity());
                IntentFilter intentFilter = new IntentFilter("Refresh");
                // Unregistering before registering keeps a single registration when the editor is
                // opened repeatedly; the receiver reloads the dashboard when a Refresh broadcast
                // arrives.
                broadcastManager.unregisterReceiver(broadcastReceiver);
                broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
                openActivity(AddOAQuickMenuActivity.class, bundle);
            }

        } else if (i == R.id.quickapproval_list) {
            ArrayList<OAHomeContentWorks> works;
            // Falls back to an empty list, so the approval list screen gets a non-null works
            // extra.
            if (oaHome!=null&&oaHome.getContent().getWorks()!=null){
                works=oaHome.getContent().getWorks();
            }else {
                works=new ArrayList<>();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("workses",works);
            openActivity(OAQuickApprovalListActivity.class, bundle);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible again, not when it is hidden.
        if (!hidden) {
            lazyLoad();
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            lazyLoad();
        }
    };

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (msg.what == 100) {
            // Uses the shared Gson held by HttpUrl instead of creating a new one.
            Gson gson = HttpUrl.g;
            oaHome = gson.fromJson(msg.obj.toString(), OAHome.class);
            // A reply without content leaves every view as it was.
            if (oaHome.getContent() != null) {
                // With no works, the badge is hidden and the empty-text label is shown.
                if (oaHome.getContent().getWorks() == null || oaHome.getContent().getWorks().size() == 0) {
                    shengpi_num.setVisibility(View.GONE);
                    tvNoMessage.setVisibility(View.VISIBLE);
                } else {
                    tvNoMessage.setVisibility(View.GONE);
                }
                // The label counts all works: with 5 works it reads 5条, even though only three are
                // previewed below.
                oa_number.setText(String.valueOf(oaHome.getContent().getWorks() == null ? 0 : oaHome.getContent().getWorks().size()) + "条");
                // Up to three works go to the preview whole, or as an empty list when there are
                // none. With more than three, only the first three are copied and the badge is
                // shown.
                if (oaHome.getContent().getWorks() == null || oaHome.getContent().getWorks().size() <= 3) {
                    quickapproval_cv.setVisibility(View.VISIBLE);
                    adapterItem1.setWorks(oaHome.getContent().getWorks() == null ? new ArrayList<OAHomeContentWorks>() : oaHome.getContent().getWorks());
                } else {
                    shengpi_num.setVisibility(View.VISIBLE);
                    quickapproval_cv.setVisibility(View.VISIBLE);
                    ArrayList<OAHomeContentWorks> workses = new ArrayList<>();
                    for (int i = 0; i < 3; i++) {
                        workses.add(oaHome.getContent().getWorks().get(i));
                    }
                    adapterItem1.setWorks(workses);
                }
                // Without quick entries, the grid is hidden and tvQueck takes its place.
                if (oaHome.getContent().getQuickNavs() == null || oaHome.getContent().getQuickNavs().size() <= 0) {
                    tvQueck.setVisibility(View.VISIBLE);
                    oa_operation_list.setVisibility(View.GONE);
                } else {
                    tvQueck.setVisibility(View.GONE);
                    oa_operation_list.setVisibility(View.VISIBLE);
                    adapterItem2.setQuickNavs(oaHome.getContent().getQuickNavs());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered only when the add_operation path has obtained the manager
        // and so may have registered it.
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // The pull indicator is closed before the request is sent, so it does not wait for the
        // reply.
        mScrollView.onRefreshComplete();
        lazyLoad();
    }
}
