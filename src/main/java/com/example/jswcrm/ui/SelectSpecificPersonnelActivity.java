/*
 * Lists the staff of one flow step, fetched by the "id" extra, and returns the rows the user
 * ticked to the calling screen. A vertical XRecyclerView holds the rows and their select flags. A
 * horizontal RecyclerView gets its own adapter and head-click listener but is never filled here.
 * Both a row click and the confirm button collect the selected rows, stamp each with the "type"
 * extra, and finish with result code 102 and the list under "staffSubmits". Reply 101 fills the
 * list; any code other than 2 and 101 is read as a post list and passed to the adapter.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.YoYo;
import com.example.base_library.BaseAppCompatActivity;
import com.example.base_library.token.MyToken;
import com.example.data_library.contractSteps.staff.StaffList;
import com.example.data_library.contractSteps.staff.StaffListContent;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.SelectSpecifiPersonnelAdapter;
import com.example.jswcrm.json.post.Post;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Map;

/*
* 查看指定人
* */
public class SelectSpecificPersonnelActivity extends BaseAppCompatActivity implements XRecyclerView.LoadingListener{

    XRecyclerView person_xRecyclerView;
    RecyclerView person_RecyclerView;
    TextView determinel;//确定
    RelativeLayout title;

    SelectSpecifiPersonnelAdapter adapter;
    SelectSpecifiPersonnelAdapter adapters;

    /**
     * Read once in initAfter; onRefresh sends its "access_token" entry with every request.
     */
    Map<String,String> toKen;

    public YoYo.YoYoString rope;

    int id_2;//按指定人查看时需要的ID
    String type;//合同流程
    LinearLayout look_over_bottom;//底部

    @Override
    public int getLayoutResource() {
        return R.layout.activity_look_over_person;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when the "id" extra is absent, so the request then goes to staff
        // id 0.
        id_2 = bundle.getInt("id");
        type = bundle.getString("type");
        title = (RelativeLayout) findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        //获取token
        toKen = MyToken.getInstance().getMapToken();

        determinel = (TextView) findViewById(R.id.determine);
        determinel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        person_xRecyclerView = (XRecyclerView) findViewById(R.id.person_xRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        person_xRecyclerView.setVisibility(View.VISIBLE);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        person_xRecyclerView.setLayoutManager(layoutManager);
        person_xRecyclerView.setHasFixedSize(true);
        person_xRecyclerView.setRefreshProgressStyle(22);
        person_xRecyclerView.setLoadingMoreProgressStyle(7);
        person_xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        person_xRecyclerView.setLoadingListener(this);
        adapter = new SelectSpecifiPersonnelAdapter("1");
        adapter.setItemOnClick(itemOnClick);
        person_xRecyclerView.setAdapter(adapter);


        LinearLayoutManager layoutManagers = new LinearLayoutManager(this);
        layoutManagers.setAutoMeasureEnabled(true);
        layoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);
        person_RecyclerView = (RecyclerView) findViewById(R.id.person_RecyclerView);
        person_RecyclerView.setLayoutManager(layoutManagers);
        adapters = new SelectSpecifiPersonnelAdapter("2");
        adapters.setItemHeadOnClick(itemHeadOnClick);
        person_RecyclerView.setAdapter(adapters);

        look_over_bottom = (LinearLayout) findViewById(R.id.look_over_bottom);
        // The bottom bar is hidden in this screen.
        look_over_bottom.setVisibility(View.GONE);

        showDialog("数据读取中...");//提示框
        onRefresh();//数据读取
    }

    //点击事件处理
    SelectSpecifiPersonnelAdapter.LookOverPersonItemOnClick itemOnClick=new SelectSpecifiPersonnelAdapter.LookOverPersonItemOnClick() {
        @Override
        public void myOnClick(int position) {
            ArrayList<StaffListContent> staffSubmits = new ArrayList<>();//选中的人员
            // Collects every row whose select flag is true; with nothing ticked the result is an
            // empty list.
            for (StaffListContent lists:adapter.getArrayList()){
                if (lists.getSelect()){
                    lists.setType(type);
                    staffSubmits.add(lists);
                }
            }
            Intent intent=new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("staffSubmits",staffSubmits);
            intent.putExtras(bundle);//选中的人
            // Result code 102 and the "staffSubmits" key are what the calling screen receives; the
            // extra is an ArrayList of StaffListContent.
            setResult(102,intent);//提交回调
            finish();
        }
    };

    /**
     * Header clicks in the horizontal strip do nothing.
     */
    SelectSpecifiPersonnelAdapter.LookOverPersonItemHeadOnClick itemHeadOnClick = new SelectSpecifiPersonnelAdapter.LookOverPersonItemHeadOnClick() {
        @Override
        public void myOnClick(int position) {

        }
    };

    /**
     * Runs when the confirm button is tapped and builds the same result as a row click: selected
     * rows stamped with type, result code 102, then finish.
     */
    public void submit(){

        ArrayList<StaffListContent> staffSubmits = new ArrayList<>();//选中的人员
        for (StaffListContent lists:adapter.getArrayList()){
            if (lists.getSelect()){
                lists.setType(type);
                staffSubmits.add(lists);
            }
        }

        Intent intent=new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("staffSubmits",staffSubmits);
        intent.putExtras(bundle);//选中的人
        setResult(102,intent);//提交回调
        finish();
    }

    @Override
    public void onRefresh() {
        // The whole staff list comes from one request with no page parameter, so there is nothing
        // to page through.
        myStringRequest("https://203.0.113.10:37777/api/oa/flow-staff/"+id_2, toKen.get("access_token"),101);
    }

    @Override
    public void onLoadMore() {
        // Load-more only ends the footer animation, since every row already arrived with the
        // refresh.
        person_xRecyclerView.loadMoreComplete();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        person_xRecyclerView.refreshComplete();
        // Code 2 is ignored, but the dialog and refresh indicator above have already been closed
        // for it.
        if (msg.what==2){

        }else if (msg.what==101){
            com.google.gson.Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            StaffList staffList = gson.fromJson(msg.obj.toString(),StaffList.class);
            // An empty or missing list only shows a toast and leaves the adapter as it was.
            if (staffList.getContent()!=null&&staffList.getContent().size()>0){
                adapter.setArrayList(staffList.getContent());
            }else {
                Toast.makeText(SelectSpecificPersonnelActivity.this,"还没有获取到数据.", Toast.LENGTH_LONG).show();
            }
        }else {
            // Other codes are parsed with a plain Gson, with no @Expose filter, as a post list
            // that is handed to the adapter's post contents.
            com.google.gson.Gson gson = new com.google.gson.Gson();
            Post post=gson.fromJson(msg.obj.toString(), Post.class);
            if (post.getContent()!=null&&post.getContent().size()>0){
                adapter.setPostContents(post.getContent());
            }
        }
    }
}
