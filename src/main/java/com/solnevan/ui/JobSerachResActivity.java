/*
 * Lists job search results in a pull-to-refresh list and lets the user narrow them with three
 * pop-up pickers. searchJob fetches a page of results. Its success callback replaces or extends
 * mList according to the shared loadMore flag set by search, then notifies the adapter. The
 * industry picker is built only after getAllIndus has loaded the industry list, and choosing an
 * industry starts a fresh page-0 search with that industry as catId. The time and salary pickers
 * only update their labels and stored selections, and tapping a row opens JobDetailActivity with
 * that row's Content.
 */
package com.solnevan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solnevan.MyView.SelectTypePop;
import com.solnevan.adapter.JobItemAdapter;
import com.solnevan.entity.Cityinfo;
import com.solnevan.entity.Content;
import com.solnevan.entity.IndusInfo;
import com.solnevan.entity.IndusRes;
import com.solnevan.entity.JobEntity;
import com.solnevan.myinterface.PopListener;
import com.solnevan.utils.SelectDataUtils;

import java.util.ArrayList;
import java.util.List;

public class JobSerachResActivity extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener{

    PullToRefreshListView lv_positionList;
    LinearLayout type,time,money;
    TextView typeText,timeText,moneyText;
    SelectTypePop timePop,moneyPop,typePop;
    /**
     * Raw industries from the server, converted into indusList entries for the industry picker.
     */
    private List<IndusInfo> indusInfos = new ArrayList<IndusInfo>();
    /**
     * Picker entries: a leading entry with id "-1" followed by one entry per loaded industry.
     */
    private List<Cityinfo> indusList = new ArrayList<Cityinfo>();
    /**
     * Current industry choice; search turns its id into the catId parameter.
     */
    private Cityinfo indusType = new Cityinfo();
    private Cityinfo selectTime = new Cityinfo();
    private Cityinfo selectMoney = new Cityinfo();
    /**
     * Set by search before each request and read by the success callback to decide between
     * replacing and appending mList, so it reflects the most recent call to search.
     */
    private  boolean loadMore = false;
    /**
     * Zero-based page of the last search request; pull-up increments it, pull-down resets it, and
     * a failed pull-up rolls it back.
     */
    private int page = 0;
    JobItemAdapter baseAdapter;
    /**
     * Backing list shared with baseAdapter; it is changed in place so the adapter shows the new
     * rows after notifyDataSetChanged.
     */
    List<Content> mList = new ArrayList<Content>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_srarch_res_layout);
        initView();
        initData();
    }

    private void initView(){
        lv_positionList = (PullToRefreshListView) findViewById(R.id.recruitList);
        lv_positionList.setOnItemClickListener(this);
        // Pull down reloads page 0, pull up appends the next page (the chosen industry is the catId).
        lv_positionList.setMode(PullToRefreshBase.Mode.BOTH);
        lv_positionList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                search(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                search(true);
            }
        });
        type = (LinearLayout) findViewById(R.id.type);
        time = (LinearLayout) findViewById(com.zz.R.id.time);
        money = (LinearLayout)findViewById(R.id.money);
        typeText = ((TextView) findViewById(R.id.type_text));
        moneyText = ((TextView) findViewById(R.id.money_text));
        timeText = (TextView) findViewById(R.id.time_text);
        type.setOnClickListener(this);
        time.setOnClickListener(this);
        money.setOnClickListener(this);
    }

    private void initData() {
        // The industry request is started first; typePop stays null until its response arrives.
        getAllIndus();

        baseAdapter = new JobItemAdapter(this, mList);
        lv_positionList.setAdapter(baseAdapter);
        timePop = new SelectTypePop(this, SelectDataUtils.getInstance().getTime(), new PopListener() {
            @Override
            public void onClik(int position, Cityinfo select) {
                // Stores the chosen time entry and shows its name in the filter label.
                timePop.dismiss();
                selectTime = select;
                timeText.setText(selectTime.getCity_name());
            }
        });
        moneyPop = new SelectTypePop(this, SelectDataUtils.getInstance().getMoney(), new PopListener() {
            @Override
            public void onClik(int position, Cityinfo select) {
                moneyPop.dismiss();
                selectMoney = select;
                moneyText.setText(selectMoney.getCity_name());
            }
        });
        // The initial load asks for page 0 with every filter empty; loadMore and page still hold
        // false and 0, so the result replaces the empty list.
        searchJob("","","","0","");  //根据搜索条件查询
    }

    /**
     * Example: after two pull-ups page is 2; a pull-down sets page to 0 and loadMore to false, so
     * the next response clears mList before adding.
     */
    private void search(boolean more) {
        loadMore = more;
        page = more ? page + 1 : 0;
        // Both a null id and the "-1" id of the leading picker entry produce an empty catId, so no
        // industry filter is sent.
        String catId = indusType.getId() == null || "-1".equals(indusType.getId()) ? "" : indusType.getId();
        // From here area, keyword and sort are always sent empty; only the industry and the page
        // vary.
        searchJob(catId, "", "", String.valueOf(page), "");
    }

    private void searchJob(String catId, String areaname, String keyword, String page, String sort){
        StringRequest request=new StringRequest("https://api.jobs-portal.example/api/job/search?catId="+catId+"&areaname="+areaname+"&keyword="+keyword+"&page="+page+"&sort="+sort, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson =new Gson();
                // The response JSON is parsed into JobEntity, whose nested content holds this
                // page's job list.
                JobEntity jobs = gson.fromJson(response,JobEntity.class);
                com.solnevan.entity.content.Content content = jobs.getContent();

                // A fresh search replaces the list, while a pull-up appends the new page after the
                // existing rows.
                if(!loadMore){
                    mList.clear();
                }
                mList.addAll(content.getContent());
                baseAdapter.notifyDataSetChanged();
                // Ends the refresh indicator for either pull direction once the list is updated.
                lv_positionList.onRefreshComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Undoes the page increment from search so the next pull-up asks for the same page
                // again; example: loading page 3 fails, page returns to 2, and the next pull-up
                // requests 3.
                if (loadMore && JobSerachResActivity.this.page > 0) {
                    JobSerachResActivity.this.page--;
                }
                // Shows a network-error toast and stops the refresh animation so the list can be
                // pulled again.
                Toast.makeText(JobSerachResActivity.this,"网络异常",Toast.LENGTH_LONG).show();
                lv_positionList.onRefreshComplete();
            }
        });
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(request);
    }

    /**
     * Loads the industry list, then builds the picker entries and typePop from it.
     */
    private void getAllIndus(){
        StringRequest request=new StringRequest("https://api.jobs-portal.example/api/job/resumeindustry", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                IndusRes indusRes = gson.fromJson(response,IndusRes.class);
                indusInfos.clear();
                    indusInfos.addAll(indusRes.getContent());
                    if (indusInfos != null) {
                        indusList.clear();
                        // The leading entry uses id "-1", which search maps to an empty catId.
                        Cityinfo cityinfo = new Cityinfo();
                        cityinfo.setCity_name("全部行业");
                        cityinfo.setId(String.valueOf(-1));
                        indusList.add(cityinfo);
                        // Each industry becomes an entry with its title as name and its numeric
                        // catId as a string id; example: three industries yield four entries, with
                        // position 0 being the leading one.
                        for (int i = 0; i < indusInfos.size(); i++) {
                            Cityinfo cityinfo1 = new Cityinfo();
                            cityinfo1.setCity_name(indusInfos.get(i).getCatTitle());
                            cityinfo1.setId(String.valueOf(indusInfos.get(i).getCatId()));
                            indusList.add(cityinfo1);
                        }
                        // The picker is rebuilt on each successful load; selecting an entry stores
                        // it, updates the label and runs search(false) at page 0.
                        typePop = new SelectTypePop(JobSerachResActivity.this, indusList, new PopListener() {
                            @Override
                            public void onClik(int position, Cityinfo select) {
                                typePop.dismiss();
                                indusType = select;
                                typeText.setText(indusType.getCity_name());
                                search(false);
                            }
                        });
                    }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // After a failure typePop is never created, so tapping the industry filter does
                // nothing.
                Toast.makeText(JobSerachResActivity.this,"网络异常",Toast.LENGTH_LONG).show();
            }
        });
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(request);
    }

    //item点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, JobDetailActivity.class);
        Bundle bundle = new Bundle();
        // List positions are offset by one from mList indices, so position 1 opens mList.get(0).
        bundle.putSerializable("value", mList.get(position-1));
        // The Content is passed as a Serializable extra under the key "value".
        intent.putExtras(bundle);
        startActivity(intent);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.type:
                // typePop is only created once the industry list has loaded
                if(typePop != null){
                    typePop.showPopupWindow(v);
                }
                break;
            case R.id.money:
                // The time and salary pickers are created in initData during onCreate, so they
                // exist before any click can arrive.
                moneyPop.showPopupWindow(v);
                break;
            case  com.zz.R.id.time:
                timePop.showPopupWindow(v);
                break;
        }
    }
}
