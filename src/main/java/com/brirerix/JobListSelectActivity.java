/*
 * Shows the employee's office entries as a list and lets the user pick one to set as their post.
 * initViews fills the adapter from the content extra and wires a row tap to setting, which runs
 * the network call on a background thread. setting hands the Result, or null on any exception, to
 * settingUiThread. That method closes the progress dialog opened at tap time and, on success,
 * returns the tapped position to the caller and finishes.
 */
package com.brirerix;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.example.base_library.BaseActivity;
import com.example.base_library.authority.authent.authority.AuthorityContent;
import com.example.base_library.authority.authent.authority.AuthorityContentEmployeeOffice;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.myinterface.BRIRERIXClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirerix.adapter.JobListSelectAdapter;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * 职位选择界面
 */
@EActivity
public class JobListSelectActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    @ViewById(R.id.job_list)
    XRecyclerView mXRecyclerView;

    JobListSelectAdapter adapter;

    /**
     * Must arrive from the launching intent with a non-null employee, since initViews reads its
     * office list and each tap reads its staff uuid.
     */
    @Extra
    AuthorityContent content;

    @RestService
    BRIRERIXClient brirerixClient;

    @Pref
    Token_ token;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_job_list_select;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

    }

    @AfterViews
    void initViews(){
        adapter = new JobListSelectAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(linearLayoutManager);
        mXRecyclerView.setHasFixedSize(true);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(com.example.src_library.R.drawable.iconfont_downgrey);
        // Pull-to-refresh and load-more gestures are routed to onRefresh and onLoadMore below.
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.setAdapter(adapter);

        adapter.setMyOnClick(new JobListSelectAdapter.MyOnClick() {
            @Override
            public void onClick(AuthorityContentEmployeeOffice data,int position) {
                Map<String,String> map = new HashMap<>();
                // The employee's staff uuid with the tapped row's post code; the row position is
                // carried through to the result.
                map.put("staff_uuid",content.getEmployee().getStaff_uuid());
                map.put("post_code",data.getPost_code());
                showDialog("修改中... ...");
                setting(map,position);
            }
        });
        // The adapter keeps this list itself, so the rows are the employee's own office entries in
        // their given order.
        adapter.setList(content.getEmployee().getOffice());
    }

    @Background
    void setting(Map<String,String> map,int position){
       try {
           // Sends the stored access token as bearer auth; when no token is stored an empty string
           // is sent and the call is still made.
           brirerixClient.setBearerAuth(token.accessToken().getOr(""));
           settingUiThread(brirerixClient.setting(map),position);
       }catch (Exception e){
           settingUiThread(null,position);
       }
    }

    @UiThread
    void settingUiThread(Result result,int position){
        dismissDialog();
        if(result != null){
            // Only error code 0 counts as success; any other code shows the server's message and
            // keeps the screen open for another try.
            if(result.getErrCode() == 0){
                Toast.makeText(this,"设置成功.", Toast.LENGTH_LONG).show();
                Intent intent = new Intent();
                Bundle b = new Bundle();
                // The caller reads the tapped row back under this key, spelled exactly as written
                // here.
                b.putInt("postion",position);
                intent.putExtras(b);
                // Result code 1 with the position extra is the only result this screen sets before
                // finishing.
                setResult(1,intent);
                finish();
            }else Toast.makeText(this,result.getMsg(), Toast.LENGTH_LONG).show();
        }else Toast.makeText(this,"设置失败请重试.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded; the spinner is simply stopped so the gesture ends at once.
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Load-more is likewise ended immediately, since the whole list is already present.
        mXRecyclerView.loadMoreComplete();
    }
}
