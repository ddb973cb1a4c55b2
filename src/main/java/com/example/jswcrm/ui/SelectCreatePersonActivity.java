/*
 * Fetches the colleague list into a vertical pull-to-refresh list, lets the user tick staff,
 * mirrors the ticked ones in a horizontal strip inside a bottom bar, and posts them as employee
 * entries. Requests go through the BaseActivity helpers with request code 101 for fetching and 102
 * for submitting, and the replies come back in onHandleMessage keyed by msg.what. allStaff keeps
 * the last non-empty fetch and is the source for the name search, adapter holds what is on screen
 * (possibly filtered), and adapters holds the current selection shown in the strip.
 */
package com.example.jswcrm.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.control_library.HeadNavigation;
import com.example.data_library.contractSteps.staff.StaffList;
import com.example.data_library.contractSteps.staff.StaffListContent;
import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.SelectCreatePersonAdapter;
import com.example.jswcrm.json.Results;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCreatePersonActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    HeadNavigation title_hn;

    /**
     * Adapter of the vertical list; its items carry the select flags that submit reads.
     */
    SelectCreatePersonAdapter adapter;
    /**
     * Adapter of the horizontal strip of selected staff; its size drives the bottom bar's
     * visibility and the count on the confirm button.
     */
    SelectCreatePersonAdapter adapters;
    XRecyclerView person_xRecyclerView;
    RecyclerView person_RecyclerView;

    /**
     * Token map read once in initAfter; every request sends its "access_token" entry.
     */
    Map<String, String> toKen;

    /**
     * Bottom bar holding the selection strip and the confirm button; it is shown only while
     * adapters has items.
     */
    LinearLayout look_over_bottom;

    /**
     * 点击列表项
     */
    SelectCreatePersonAdapter.LookOverPersonItemOnClick itemOnClick = new SelectCreatePersonAdapter.LookOverPersonItemOnClick() {
        @Override
        public void myOnClick(int position) {


            // This check runs before the selection is rebuilt, so it uses the strip's size from
            // the previous click.
            if (adapters.getArrayList().size() > 0) {
                if (look_over_bottom.getVisibility() == View.GONE) {
                    look_over_bottom.setVisibility(View.VISIBLE);
                    rope = YoYo.with(Techniques.FadeInUp)
                            .duration(800)
                            .playOn(look_over_bottom);
                }
            }

            // The clicked item's select flag is read here, after the adapter has handled the tap.
            // A selected item is passed on its own to adapters, and a deselected one makes the
            // strip rebuild from every flagged item on screen.
            if (adapter.getArrayList().get(position).getSelect()) {

                adapters.setArrayList(adapter.getArrayList().get(position));
            } else {
                // Rebuilds the selection from all displayed items. For example, with items 0 and 2
                // flagged after item 1 is unticked, the strip gets [0, 2].
                ArrayList<StaffListContent> staffListContents = new ArrayList<StaffListContent>();
                for (StaffListContent staff : adapter.getArrayList()) {
                    if (staff.getSelect()) {
                        staffListContents.add(staff);
                    }
                }
                if (staffListContents.size() > 0) {
                    adapters.setArrayList(staffListContents);
                } else {
                    adapters.clean();
                }

            }

            if (adapters.getArrayList().size() > 0) {
                if (look_over_bottom.getVisibility() == View.GONE) {
                    look_over_bottom.setVisibility(View.VISIBLE);
                    rope = YoYo.with(Techniques.FadeInUp)
                            .duration(800)
                            .playOn(look_over_bottom);
                }
            } else {
                look_over_bottom.setVisibility(View.GONE);
            }
            // The label shows the strip size, for example "确定(2)" when two staff are selected.
            determinel.setText("确定(" + adapters.getArrayList().size() + ")");


        }
    };
    /**
     * 点击头像
     */
    SelectCreatePersonAdapter.LookOverPersonItemHeadOnClick itemHeadOnClick = new SelectCreatePersonAdapter.LookOverPersonItemHeadOnClick() {
        @Override
        public void myOnClick(int position) {

        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.activity_select_create_person;
    }

    TextView determinel;

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Token is fetched before any request is made, since the first fetch below uses it.
        toKen = MyToken.getInstance().getMapToken();
        determinel = (TextView) this.findViewById(R.id.determine);
        determinel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();

            }
        });
        person_xRecyclerView = (XRecyclerView) findViewById(R.id.person_xRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        person_xRecyclerView.setLayoutManager(layoutManager);
        // A fixed size lets the list skip relayout when the adapter's data changes.
        person_xRecyclerView.setHasFixedSize(true);
        person_xRecyclerView.setRefreshProgressStyle(22);
        person_xRecyclerView.setLoadingMoreProgressStyle(7);
        person_xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        person_xRecyclerView.setLoadingListener(this);

        title_hn = (HeadNavigation) findViewById(R.id.title_hn);
        // The header's complete action flags every displayed item as selected and places that same
        // list into both adapters. For example, with 5 shown, the label becomes "确定(5)".
        title_hn.setMycompleteOnClick(new HeadNavigation.MycompleteOnClick() {
            @Override
            public void myOnClick() {
                ArrayList<StaffListContent> staffListContents = new ArrayList();
                for (StaffListContent i : adapter.getArrayList()) {
                    i.setSelect(true);
                    staffListContents.add(i);

                }
                determinel.setText("确定(" + staffListContents.size() + ")");
                adapter.setArrayList(staffListContents);
                adapters.setArrayList(staffListContents);
            }
        });

        // The two adapters are built with different first arguments and listen for different
        // events: item taps here, avatar taps on the strip.
        adapter = new SelectCreatePersonAdapter("1", false);
        adapter.setItemOnClick(itemOnClick);
        person_xRecyclerView.setAdapter(adapter);


        LinearLayoutManager layoutManagers = new LinearLayoutManager(this);
        layoutManagers.setAutoMeasureEnabled(true);
        layoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);
        person_RecyclerView = (RecyclerView) findViewById(R.id.person_RecyclerView);
        person_RecyclerView.setLayoutManager(layoutManagers);
        adapters = new SelectCreatePersonAdapter("2", false);
        adapters.setItemHeadOnClick(itemHeadOnClick);
        person_RecyclerView.setAdapter(adapters);


        look_over_bottom = (LinearLayout) findViewById(R.id.look_over_bottom);
        // Hidden from the start, and revealed with a fade-in-up animation on the first selection.
        look_over_bottom.setVisibility(View.GONE);


        // The dialog is dismissed in onHandleMessage when the reply arrives.
        showDialog("员工获取中... ...");

        // Initial fetch under code 101. onRefresh and an empty search repeat the same request.
        myStringRequest("https://203.0.113.1:37777/jsw_api/public/app/colleague", toKen.get("access_token"), 101);
        edit_dcsearch=(EditText) findViewById(R.id.edit_dcsearch);
        edit_dcsearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Matching Enter on key-up only acts once per press, not also on key-down.
                // Returning false lets the EditText handle the key as usual.
                if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        // getCurrentFocus is used for the window token, so the keyboard is hidden
                        // from whichever view has focus.
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                    if (!TextUtils.isEmpty(edit_dcsearch.getText().toString())) {
                        String keyword = edit_dcsearch.getText().toString();
                        ArrayList<StaffListContent> staffListContents = new ArrayList();
                        // Filters allStaff, not the displayed list, so each search starts from the
                        // full last fetch. The match is a case-sensitive substring, so "an"
                        // matches "Zhang" but not "AN".
                        for (StaffListContent i : allStaff) {
                            if (i.getName().contains(edit_dcsearch.getText().toString())){
                                staffListContents.add(i);
                            }
                        }
                        adapter.setArrayList(staffListContents);

                    }else{
                        // An empty search box reloads from the server, which restores the full
                        // list in place of the filtered one.
                        myStringRequest("https://203.0.113.1:37777/jsw_api/public/app/colleague", toKen.get("access_token"), 101);
                    }

                }
                return false;
            }

        });
    }
    /**
     * allStaff starts empty and is replaced only by a non-empty fetch, so a search before the
     * first reply finds nothing.
     */
    EditText edit_dcsearch;
    ArrayList<StaffListContent> allStaff = new ArrayList<StaffListContent>();

    /**
     * Sends the flagged items of the displayed list, so staff ticked but hidden by the current
     * search are not included. Each one becomes a StaffSubmit of type "employee" carrying its
     * staff uuid and name.
     */
    public void submit() {
        List<StaffSubmit> staffSubmits=new ArrayList<>();
        for(StaffListContent i:adapter.getArrayList()){
            if(i.getSelect()){
                StaffSubmit staffSubmit=new StaffSubmit();
                staffSubmit.setType("employee");
                staffSubmit.targetId=i.getStaffUuid();
                staffSubmit.name=i.getName();
                staffSubmits.add(staffSubmit);
            }
        }
        Map<String, Object> params = new HashMap<String, Object>();
        // The whole list travels under the single key "ids".
        params.put("ids",staffSubmits);
        showDialog("提交中... ...");
        myStringRequestPost("https://203.0.113.1:37777/api/modules/employees", params, toKen.get("access_token"), 102);

    }

    @Override
    public void onRefresh() {
        myStringRequest("https://203.0.113.1:37777/jsw_api/public/app/colleague", toKen.get("access_token"), 101);
    }

    @Override
    public void onLoadMore() {
        // No further pages are requested; the load-more footer is simply closed.
        person_xRecyclerView.loadMoreComplete();

    }

    @Override
    public void onHandleMessage(Message msg) {
        // The dialog and the refresh spinner are cleared for every reply, including the one whose
        // msg.what is 2, which skips parsing.
        super.onHandleMessage(msg);
        dismissDialog();
        person_xRecyclerView.refreshComplete();
        if (msg.what != 2) {

            // Gson only fills fields marked @Expose, so response fields without that annotation
            // stay unset.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            if (msg.what == 101) {
                StaffList staffList = gson.fromJson(msg.obj.toString(), StaffList.class);
                // An empty or missing content list leaves both allStaff and the displayed list as
                // they were, and only a toast is shown.
                if (staffList.getContent() != null && staffList.getContent().size() > 0) {
                    allStaff = staffList.getContent();
                    adapter.setArrayList(allStaff);
                } else {
                    Toast.makeText(this, "还没有员工，快去要请吧.", Toast.LENGTH_LONG).show();
                }

            } else if (msg.what == 102) {
                Results results = gson.fromJson(msg.obj.toString(), Results.class);
                // An errCode of 0 means success and closes the screen. Any other code shows the
                // server's msg and keeps the selection for another try.
                if (results.getErrCode() == 0) {
                    Toast.makeText(this, "提交成功", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(this, results.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Handle of the last bottom-bar animation, replaced on each fade-in.
     */
    public YoYo.YoYoString rope;    //出入场动画
}
