/*
 * Runs the module setup screen shown after an enterprise is created: it refreshes the OAuth token,
 * loads the module list, and posts the ids of the modules the user checked. Network results come
 * back through onHandleMessage, keyed by the request code passed to each call. Code 100 stores the
 * new token and then triggers the module fetch. Code 101 fills the adapter. Code 102 reports the
 * result of the post from initialization(). The adapter's module list is the state shared between
 * loading the modules and submitting them, so initialization() only sends what the 101 response
 * put there.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.JsonToken;
import com.example.base_library.token.MyToken;
import com.example.control_library.MyLayoutManager;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.CreateEnterpriseSuccessAdapter;
import com.example.jswcrm.json.Result;
import com.example.jswcrm.json.modules.CRMModules;
import com.example.jswcrm.json.modules.CRMModulesContent;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CreateEnterpriseSuccessActivity extends BaseActivity implements RippleView.OnRippleCompleteListener {

    RippleView create_comapny_success;
    RecyclerView crm_list;

    /**
     * Holds the module entries, including their checked flags; initialization() reads them back
     * from here when the user confirms.
     */
    CreateEnterpriseSuccessAdapter adapter;
    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_create_enterprise_success;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        create_comapny_success = (RippleView) findViewById(R.id.create_comapny_success);
        create_comapny_success.setOnRippleCompleteListener(this);
        crm_list = (RecyclerView) findViewById(R.id.crm_list);
        crm_list.setLayoutManager(MyLayoutManager.getLayoutManager(this, LinearLayoutManager.HORIZONTAL));
        adapter = new CreateEnterpriseSuccessAdapter();
        crm_list.setAdapter(adapter);
        showDialog("模块获取中");
        // Starts the chain: the token refresh answers with code 100, and the module fetch is
        // issued only after it succeeds.
        refreshoken("https://auth.company.example/oauth/token?grant_type=refresh_token&refresh_token=" + MyToken.getInstance().getRefreshToken(), 100);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        initialization();

    }

    public void initialization() {
        Map<String, Object> map = new HashMap<>();
        ArrayList<String> ids = new ArrayList<>();
        for (CRMModulesContent crmModulesContent : adapter.getModulesContents()) {
            // The entry matched by this name is appended locally in the 101 handler and never
            // given an id, so it is left out of the submitted ids.
            if (crmModulesContent.isChecked() && !crmModulesContent.getName().equals("酒商云")) {
                ids.add(crmModulesContent.getId());
            }
        }
        showDialog("初始化中...");
        map.put("ids", ids);
        // Posts the selected ids as the "ids" field; the reply arrives as code 102. Tapping retry
        // in the failure dialog runs this again with the adapter's current checks.
        myStringRequestPost("https://203.0.113.1:37777/api/modules?pid=root", map, MyToken.getInstance().getToken(), 102);
    }

    @Override
    public void onHandleMessage(Message msg) {
        // Dismissing first closes whichever progress dialog the finished request opened, whatever
        // its code.
        dismissDialog();
        super.onHandleMessage(msg);
        if (msg.what != 2) {
            JsonToken jsonToken = null;
            Gson gson = new Gson();
            if (msg.what == 101) {
                CRMModules crmModules = gson.fromJson(msg.obj.toString(), CRMModules.class);
                CRMModulesContent crmModulesContent = new CRMModulesContent();
                crmModulesContent.setName("酒商云");
                crmModulesContent.setChecked(true);
                // The extra entry is appended only when the server returned at least one module.
                // An empty or missing list leaves the adapter unchanged.
                if (crmModules != null && crmModules.getContent() != null && crmModules.getContent().size() > 0) {
                    crmModules.getContent().add(crmModulesContent);
                    adapter.setModulesContents(crmModules.getContent());
                }
            } else if (msg.what == 102) {
                Result result = gson.fromJson(msg.obj.toString(), Result.class);
                Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();
                // errCode 0 means success and closes the screen. Any other code offers a retry,
                // and the toast shows the server message in both cases.
                if (result.getErrCode() == 0) {
                    finish();
                } else {
                    bas_in = new BounceTopEnter();
                    bas_out = new SlideBottomExit();
                    final MaterialDialog dialog = new MaterialDialog(this);
                    dialog.content("初始化失败，是否重试?")
                            .btnText("取消", "确定")
                            .showAnim(bas_in)
                            .dismissAnim(bas_out)
                            .show();
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {//left btn click listener
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    finish();
                                }
                            },
                            new OnBtnClickL() {//right btn click listener
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    initialization();
                                }
                            }
                    );
                }
            } else if (msg.what == 100) {
                jsonToken = gson.fromJson(msg.obj.toString(), JsonToken.class);

                // Other components listening on the local "token" action receive the refreshed
                // token object as the serializable "token" extra.
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
                Intent intent = new Intent("token");
                Bundle bundle = new Bundle();
                bundle.putSerializable("token", jsonToken);
                intent.putExtras(bundle);
                localBroadcastManager.sendBroadcast(intent);

                Map<String, String> map = new HashMap<>();
                map.put("access_token", jsonToken.getAccess_token());
                map.put("refresh_token", jsonToken.getRefresh_token());
                // The new pair is saved into MyToken before the next request, because that request
                // reads its token from MyToken.
                MyToken.getInstance().setMapToken(map);

                myStringRequest("https://203.0.113.1:37777/api/modules?pid=root", MyToken.getInstance().getToken(), 101);
            }
        }
    }
}
