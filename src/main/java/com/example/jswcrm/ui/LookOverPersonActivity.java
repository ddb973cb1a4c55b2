/*
 * Lets the user pick colleagues or posts and hands the choice back to the calling screen. The
 * launch extra "type" sets the mode: types 1 and 3 load a staff list, every other type loads a
 * post list, and type 2 shows that list with a flag passed to the adapter. onRefresh sends the
 * request, and onHandleMessage parses the reply into the vertical list's adapter. A row tap or the
 * confirm button then packs the choice into StaffSubmit objects and finishes with result code 102
 * under the key "staffSubmits".
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.YoYo;
import com.example.base_library.BaseAppCompatActivity;
import com.example.base_library.token.MyToken;
import com.example.data_library.contractSteps.staff.StaffListContents;
import com.example.data_library.contractSteps.staff.StaffLists;
import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.LookOverPersonAdapter;
import com.example.jswcrm.json.post.Post;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Map;

public class LookOverPersonActivity extends BaseAppCompatActivity implements XRecyclerView.LoadingListener {
    @Override
    public int getLayoutResource() {
        return R.layout.activity_look_over_person;
    }

    LinearLayout look_over_bottom;
    FrameLayout person_fragment;
    XRecyclerView person_xRecyclerView;
    RecyclerView person_RecyclerView;
    /**
     * adapter backs the vertical, selectable list; adapters backs the horizontal strip in
     * person_RecyclerView and receives the head-click listener.
     */
    LookOverPersonAdapter adapter, adapters;
    RelativeLayout title;
    TextView determinel;
    /**
     * Mode string from the launch intent, compared against "1" to "4" in initAfter, the row click
     * listener and onRefresh.
     */
    String type;

    Map<String, String> toKen;
    String id_2;
    public YoYo.YoYoString rope;

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // The launching intent must carry extras holding a "type" string, because getExtras() is
        // dereferenced directly.
        type = getIntent().getExtras().getString("type");
        title = (RelativeLayout) findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        toKen = MyToken.getInstance().getMapToken();
        person_fragment = (FrameLayout) findViewById(R.id.person_fragment);
        determinel = (TextView) findViewById(R.id.determine);
        determinel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        person_xRecyclerView = (XRecyclerView) findViewById(R.id.person_xRecyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        person_xRecyclerView.setLayoutManager(layoutManager);
        person_xRecyclerView.setHasFixedSize(true);
        person_xRecyclerView.setRefreshProgressStyle(22);
        person_xRecyclerView.setLoadingMoreProgressStyle(7);
        person_xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        person_xRecyclerView.setLoadingListener(this);
        // Types 1 and 3 build the adapter with false as its second argument, and type 2 builds it
        // with true. Both branches show the vertical list and hide person_fragment.
        if ("1".equals(type) || "3".equals(type)) {
            person_xRecyclerView.setVisibility(View.VISIBLE);
            person_fragment.setVisibility(View.GONE);
            adapter = new LookOverPersonAdapter("1", false);
        } else if ("2".equals(type)) {
            person_xRecyclerView.setVisibility(View.VISIBLE);
            person_fragment.setVisibility(View.GONE);
            adapter = new LookOverPersonAdapter("1", true);
        }
        adapter.setItemOnClick(itemOnClick);
        person_xRecyclerView.setAdapter(adapter);


        LinearLayoutManager layoutManagers = new LinearLayoutManager(this);
        layoutManagers.setAutoMeasureEnabled(true);
        layoutManagers.setOrientation(OrientationHelper.HORIZONTAL);
        person_RecyclerView = (RecyclerView) findViewById(R.id.person_RecyclerView);
        person_RecyclerView.setLayoutManager(layoutManagers);

        // A second adapter, created with mode "2", drives the horizontal strip; its head taps go
        // to itemHeadOnClick.
        adapters = new LookOverPersonAdapter("2", false);
        adapters.setItemHeadOnClick(itemHeadOnClick);
        person_RecyclerView.setAdapter(adapters);


        look_over_bottom = (LinearLayout) findViewById(R.id.look_over_bottom);
        // The bottom bar starts hidden, and onHandleMessage dismisses the loading dialog shown
        // next when a reply arrives.
        look_over_bottom.setVisibility(View.GONE);
        showDialog("数据读取中...");
        // Reuses the pull-to-refresh path for the first load, which resets page and sends the
        // request for this mode.
        onRefresh();
    }

    /**
     * Turns every row flagged as selected in adapter's list into its own StaffSubmit and returns
     * them together as an ArrayList. With nothing selected, the result still carries an empty
     * list. Called by the confirm button and by any row tap in type 3.
     */
    public void submit() {
        ArrayList<StaffSubmit> staffSubmits = new ArrayList<>();
        StaffSubmit staffSubmit;
        //传多个值
        for (StaffListContents staffListContent : adapter.getArrayList()) {
            if (staffListContent.getSelect()) {
                staffSubmit = new StaffSubmit();
                staffSubmit.setType("");
                // Here targetId is the uid as text, whereas a single tap in the default click
                // branch uses staff_uuid as targetId.
                staffSubmit.targetId = String.valueOf(staffListContent.getUid());
                staffSubmit.name = staffListContent.getName();
                staffSubmit.setUid(staffListContent.getUid());
                staffSubmit.setStaff_uuid(staffListContent.getStaff_uuid());
                staffSubmit.setPost_code(staffListContent.getPost_code());
                staffSubmit.setCompany_uuid(staffListContent.getCompany_uuid());
                staffSubmit.setDepartment_name(staffListContent.getDepartment_name());
                staffSubmit.setPost_name(staffListContent.getPost_name());
                // The final type is "employee", overwriting the empty value set at the start of
                // the loop body.
                staffSubmit.setType("employee");
                staffSubmits.add(staffSubmit);
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("staffSubmits", staffSubmits);
        intent.putExtras(bundle);
        // Uses the same result code as the single-pick paths, so the caller finds either this
        // ArrayList or a lone StaffSubmit under the same key.
        setResult(102, intent);
        finish();

    }

    //人员adapter点击事件
    LookOverPersonAdapter.LookOverPersonItemOnClick itemOnClick = new LookOverPersonAdapter.LookOverPersonItemOnClick() {
        @Override
        public void myOnClick(int position) {
            // In type 2 the rows are posts, so position indexes adapter's post contents and only
            // the name and the post id as a string are returned.
            if ("2".equals(type)) {
                StaffSubmit staffSubmit = new StaffSubmit();
                staffSubmit.name = adapter.getPostContents().get(position).getName();
                staffSubmit.setPostUuid(String.valueOf(adapter.getPostContents().get(position).getId()));
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("staffSubmits", staffSubmit);
                intent.putExtras(bundle);
                setResult(102, intent);
                finish();
            } else if ("3".equals(type)) {
                submit();
            } else if (!"4".equals(type)) {
                StaffSubmit staffSubmit = new StaffSubmit();
                staffSubmit.name = adapter.getArrayList().get(position).getName();
                staffSubmit.targetId = adapter.getArrayList().get(position).getStaff_uuid();
                staffSubmit.setUid(adapter.getArrayList().get(position).getUid());
                staffSubmit.setStaff_uuid(adapter.getArrayList().get(position).getStaff_uuid());
                staffSubmit.setPost_code(adapter.getArrayList().get(position).getPost_code());
                staffSubmit.setCompany_uuid(adapter.getArrayList().get(position).getCompany_uuid());
                staffSubmit.setDepartment_name(adapter.getArrayList().get(position).getDepartment_name());
                staffSubmit.setPost_name(adapter.getArrayList().get(position).getPost_name());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("staffSubmits", staffSubmit);
                intent.putExtras(bundle);
                setResult(102, intent);
                finish();
            }
        }


    };
    //人员adapter的头部点击事件
    LookOverPersonAdapter.LookOverPersonItemHeadOnClick itemHeadOnClick = new LookOverPersonAdapter.LookOverPersonItemHeadOnClick() {
        @Override
        public void myOnClick(int position) {
        }
    };
    /**
     * Page index, set to 0 by onRefresh and raised by one on each load-more.
     */
    int page = 0;

    @Override
    public void onRefresh() {
        page = 0;
        // Types 1 and 3 query the colleague endpoint with code 101. Every other type queries the
        // post endpoint with code 102, which onHandleMessage handles in its default branch.
        if ("1".equals(type) || "3".equals(type)) {
            myStringRequest("https://203.0.113.10:37777/jsw_api/public/app/colleague", MyToken.getInstance().getToken(), 101);
        } else {
            myStringRequest("https://203.0.113.10:37777/jsw_api/public/personnel/App_post/read", MyToken.getInstance().getToken(), 102);
        }
    }

    @Override
    public void onLoadMore() {
        page += 1;
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Every reply clears the loading dialog and both XRecyclerView indicators before its
        // payload is examined, so even code 2 stops them.
        dismissDialog();
        person_xRecyclerView.refreshComplete();
        person_xRecyclerView.loadMoreComplete();
        StaffLists staffList;
        Post post;
        switch (msg.what) {
            case 2:
                break;
            case 101:
                // Staff replies are parsed with a Gson that skips fields lacking @Expose, so it
                // fills only the annotated StaffLists fields.
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                staffList = gson.fromJson(msg.obj.toString(), StaffLists.class);
                // A null or empty content list keeps the adapter's previous rows and shows a toast
                // inviting the user to add staff.
                if (staffList.getContent() != null && staffList.getContent().size() > 0) {
                    adapter.setArrayList(staffList.getContent());
                } else {
                    Toast.makeText(this, "还没有员工，快去要请吧.", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                //岗位数据
                Gson gsons = new Gson();
                // Post replies use a default Gson. An empty or null post list leaves the adapter
                // unchanged and shows no message.
                post = gsons.fromJson(msg.obj.toString(), Post.class);
                if (post.getContent() != null && post.getContent().size() > 0) {
                    adapter.setPostContents(post.getContent());
                }
        }
    }

}
