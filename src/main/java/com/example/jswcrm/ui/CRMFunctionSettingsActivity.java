/*
 * Lets the user pick which CRM modules are enabled. On start it fetches the module list with the
 * stored access token, tagged 102, and hands it to the adapter. The complete button gathers the
 * checked modules and posts their ids, tagged 103. Both replies come back through onHandleMessage,
 * which routes on the tag. Pull-to-refresh and load-more only stop their spinners, so the list is
 * fetched once per screen.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.CRMFunctionSettingsAdapter;
import com.example.jswcrm.json.Result;
import com.example.jswcrm.json.modules.CRMModules;
import com.example.jswcrm.json.modules.CRMModulesContent;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CRMFunctionSettingsActivity extends BaseActivity implements  XRecyclerView.LoadingListener{

    XRecyclerView settings_XRecyclerView;
    CRMFunctionSettingsAdapter adapters;
    RippleView complete;
    //token
    Map<String, String> toKen;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_crm_function_settings;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        //获取本地存储的token
        toKen = MyToken.getInstance().getMapToken();
        settings_XRecyclerView= (XRecyclerView)findViewById(R.id.settings_XRecyclerView);
        LinearLayoutManager layoutManagers = new LinearLayoutManager(this);
        layoutManagers.setAutoMeasureEnabled(true);
        //设置XRecyclerView显示模式：
        layoutManagers.setOrientation(LinearLayoutManager.VERTICAL);
        settings_XRecyclerView = (XRecyclerView) findViewById(R.id.settings_XRecyclerView);
        settings_XRecyclerView.setLayoutManager(layoutManagers);
        settings_XRecyclerView.setHasFixedSize(true);
        settings_XRecyclerView.setRefreshProgressStyle(22);
        settings_XRecyclerView.setLoadingMoreProgressStyle(7);
        settings_XRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        settings_XRecyclerView.setLoadingListener(this);
        adapters=new CRMFunctionSettingsAdapter();
        settings_XRecyclerView.setAdapter(adapters);

        complete=(RippleView)findViewById(R.id.complete);

        // The dialog opened here is closed by dismissDialog at the top of onHandleMessage,
        // whatever reply arrives.
        showDialog("模块获取中... ...");
        myStringRequest("https://203.0.113.10:37777/api/modules",toKen.get("access_token"),102);

        complete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Ids are sent as strings: for modules 4, 7 and 9 with 4 and 9 checked, the body
                // holds ids = ["4", "9"].
                ArrayList<CRMModulesContent>keyValue =adapters.getContents();
                List<String>values=new ArrayList<String>();
                for(CRMModulesContent  bean:keyValue){
                    if(bean.isChecked()){
                        values.add(String.valueOf(bean.getId()));
                    }
                }
                // With nothing checked no request is sent and the button does nothing visible.
                if(values.size()>0){
                    Map<String, Object> jsonMap = new HashMap<>();
                    jsonMap.put("ids", values);
                    myStringRequestPost("https://203.0.113.10:37777/api/modules", jsonMap, toKen.get("access_token"), 103);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Only ends the refresh animation; no new request is made.
        settings_XRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        settings_XRecyclerView.loadMoreComplete();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);

        dismissDialog();
        // Replies whose what is 2 are skipped, and a module reply with a null or empty content
        // list leaves the adapter as it was.
        if (msg.what != 2) {
            Gson gson = new Gson();
            if (msg.what == 102) {
                CRMModules modules =gson.fromJson(msg.obj.toString(), CRMModules.class);
                if (modules != null && modules.getContent()!=null && modules.getContent().size()>0) {
                    adapters.setContents(modules.getContent());
                }
            }else if(msg.what == 103){
                Result result=gson.fromJson(msg.obj.toString(), Result.class);
                // An errCode of 0 shows a fixed success message; any other code shows the server's
                // msg.
                if(result.getErrCode()==0){
                  Toast.makeText(this,"设置成功.",Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
