/*
 * Lets the user pick a post from a list fetched once with request 102, in single or multi mode set
 * by the boolean "data" extra. In single mode, tapping a row returns one StaffSubmit built from
 * that post's name and id. In multi mode, the content adapter's selected list is mirrored into a
 * horizontal strip. Tapping the strip copies the strip back into the selection, and the confirm
 * button returns the strip's PostContent list. Every path finishes with result code 102 and the
 * key "staffSubmits".
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.SelectStationAdapter;
import com.example.jswcrm.json.post.Post;
import com.example.jswcrm.json.post.PostContent;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择岗位
 */
public class SelectStationActivity extends BaseActivity implements XRecyclerView.LoadingListener, SelectStationAdapter.ContentAdapter.ContentAdapterItemOnClick, SelectStationAdapter.SelectAdapter.SelectAdapterItemOnClick, View.OnClickListener {
    private XRecyclerView person_xRecyclerView;
    private SelectStationAdapter.ContentAdapter person_xRecyclerViewAdapter;
    private RecyclerView person_RecyclerView;
    private SelectStationAdapter.SelectAdapter person_RecyclerViewAdapter;

    private TextView determine;//确定
    /**
     * False when the "data" extra is absent, which gives single mode.
     */
    private boolean multiSelect;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_look_over_person;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

        multiSelect = getIntent().getBooleanExtra("data", false);

        findViewById(R.id.title).setVisibility(View.VISIBLE);
        // The shared layout's person_fragment section is hidden in this screen.
        findViewById(R.id.person_fragment).setVisibility(View.GONE);

        person_xRecyclerView = (XRecyclerView) findViewById(R.id.person_xRecyclerView);
        person_xRecyclerView.setVisibility(View.VISIBLE);
        person_xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        person_xRecyclerView.setRefreshProgressStyle(22);
        person_xRecyclerView.setLoadingMoreProgressStyle(7);
        person_xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        person_xRecyclerView.setLoadingListener(this);
        person_xRecyclerView.setAdapter(person_xRecyclerViewAdapter = new SelectStationAdapter.ContentAdapter(this, multiSelect, this));

        // In single mode the bottom bar is hidden, and determine and person_RecyclerViewAdapter
        // stay null; only multi-mode branches use them.
        if (!multiSelect) {
            findViewById(R.id.look_over_bottom).setVisibility(View.GONE);
        } else {
            person_xRecyclerViewAdapter.setSelectMode(2);
            determine = (TextView) findViewById(R.id.determine);
            determine.setOnClickListener(this);
            person_RecyclerView = (RecyclerView) findViewById(R.id.person_RecyclerView);
            person_RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            person_RecyclerView.setAdapter(person_RecyclerViewAdapter = new SelectStationAdapter.SelectAdapter(this, this));
        }

        showDialog("数据读取中...");
        onRefresh();//数据读取
    }

    @Override
    public void onRefresh() {
        // Once rows are loaded, pull-to-refresh skips the network and only closes the indicators,
        // so the list is fetched at most once while it is non-empty.
        if (person_xRecyclerViewAdapter.getDates().size() != 0) {
            dismissDialog();
            person_xRecyclerView.refreshComplete();
            person_xRecyclerView.loadMoreComplete();
        } else {
            myStringRequest("https://203.0.113.10:37777/jsw_api/public/personnel/App_post/read", MyToken.getInstance().getToken(), 102);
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

        } else if (msg.what == 102) {
            Gson gson = new Gson();
            Post post = gson.fromJson(msg.obj.toString(), Post.class);
            // An empty reply leaves the list empty, so the next refresh sends the request again.
            if (post.getContent() != null && post.getContent().size() > 0) {
                person_xRecyclerViewAdapter.replace(post.getContent());
            }
        }
    }

    @Override
    public void myOnClick(PostContent bean) {
        if (multiSelect) {
            person_RecyclerViewAdapter.replace(person_xRecyclerViewAdapter.selected);
            determine.setText("确定(" + person_xRecyclerViewAdapter.selected.size() + ")");
        } else {
            StaffSubmit person = new StaffSubmit();

            person.name = bean.getName();
            person.setPostUuid(String.valueOf(bean.getId()));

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
        List<PostContent> dates = person_RecyclerViewAdapter.getDates();
        person_xRecyclerViewAdapter.selected.clear();
        person_xRecyclerViewAdapter.selected.addAll(dates);
        person_xRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.determine) {
            ArrayList<PostContent> staffSubmits = new ArrayList<>();
            // The entries are copied into an ArrayList because putSerializable needs a
            // Serializable type, which the List interface is not.
            staffSubmits.addAll(person_RecyclerViewAdapter.getDates());
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("staffSubmits", staffSubmits);
            intent.putExtras(bundle);
            setResult(102, intent);
            finish();
        }
    }
}
