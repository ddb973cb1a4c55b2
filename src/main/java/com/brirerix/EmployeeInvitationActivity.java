/*
 * Shows a company invitation passed in the "companyInvited" extra and lets the user close, refuse
 * or accept it. Refusing asks for confirmation first; accepting posts at once. Both post the first
 * invited_info entry's id, person uuid and company uuid, with status "1" for accept or "-1" for
 * refuse, authorized with the access token read at start. The response handler shows the server's
 * message and finishes; after an accept with error code 0, it also starts the login refresh
 * service.
 */
package com.brirerix;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.data_library.staff.oa.CompanyInvited;
import com.example.data_library.staff.oa.InvitedInfoBean;
import com.example.data_library.staff.oa.Result;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.service.RefreshLoginService_;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity itself is the ripple listener for all three buttons, and onComplete dispatches on
 * the view id.
 */
public class EmployeeInvitationActivity extends BaseActivity implements RippleView.OnRippleCompleteListener {
    RippleView rv_close,rv_refuse,rv_company_Join;
    TextView tv_userName,tv_company,tv_jobTitle,tv_department;
    /**
     * "1" after a refuse and "2" after a join; onHandleMessage reads it to decide whether to
     * refresh the login.
     */
    String type;
    CompanyInvited companyInvited;
    /**
     * Read from the application's token map when the views are set up; that map must already
     * exist, or initViews fails.
     */
    String token;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_employee_invitation;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

        Bundle bundle=getIntent().getExtras();
        companyInvited=(CompanyInvited) bundle.getSerializable("companyInvited");

        initViews();
    }

    void initViews(){
        token = MyApplication.getInstance().getMapToken().get("access_token");
        rv_close=(RippleView)findViewById(R.id.employee_invitation_close);
        rv_close.setOnRippleCompleteListener(this);
        rv_refuse=(RippleView)findViewById(R.id.employee_invitation_refuse);
        rv_refuse.setOnRippleCompleteListener(this);
        rv_company_Join=(RippleView)findViewById(R.id.employee_invitation_company_Join);
        rv_company_Join.setOnRippleCompleteListener(this);

        tv_userName=(TextView)findViewById(R.id.employee_invitation_userNme);
        // A null name leaves the greeting empty; otherwise the name is followed by the greeting
        // suffix.
        tv_userName.setText(companyInvited.getName()==null?"":companyInvited.getName()+"，你好");
        tv_company=(TextView)findViewById(R.id.employee_invitation_companyInformation);
        if (companyInvited.getCompany_info()!=null){
            // The invitation line is shown only when company info exists, and it is empty when the
            // company name is null.
            tv_company.setText(companyInvited.getCompany_info().getCompany_name()==null?"":companyInvited.getCompany_info().getCompany_name()+" 邀请你加入");
        }

        tv_jobTitle=(TextView)findViewById(R.id.employee_invitation_jobTitle);
        if (companyInvited.getPost_info()!=null){
            tv_jobTitle.setText(companyInvited.getPost_info().getName());
        }

        tv_department=(TextView)findViewById(R.id.employee_invitation_department);
        if (companyInvited.getDepartment_info()!=null){
            tv_department.setText(companyInvited.getDepartment_info().getName());
        }



    }


    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()){
            case R.id.employee_invitation_close:
                finish();
                break;
            case R.id.employee_invitation_refuse:
                type="1";
                popUpPromptBox("你确定拒绝该公司的邀请？");
                break;
            case R.id.employee_invitation_company_Join:
                type="2";
                // The progress HUD stays up until onHandleMessage dismisses it.
                SVProgressHUD.showWithStatus(this, "加入中... ...");
                Map<String,String> map=new HashMap<>();
                // Assumes invited_info has at least one entry; only the first is answered.
                InvitedInfoBean bean=companyInvited.getInvited_info().get(0);
                map.put("id",String.valueOf(bean.getId()));
                map.put("person_uuid",bean.getPerson_uuid());
                map.put("company_uuid",bean.getCompany_uuid());
                map.put("status","1");
                // Posts through the base class with the form map and token; the reply comes back
                // through onHandleMessage.
                myStringRequestPost("https://203.0.113.10:37777/jsw_api/public/app/invited",map,token);
                break;
        }
    }
    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // The HUD is dismissed for every message, including ones that are not parsed.
        SVProgressHUD.dismiss(this);
        // Only messages with what 1 are treated as a reply; msg.obj is parsed as Result JSON, and
        // its message is shown before the activity finishes.
        if (1==msg.what){
            Gson gson=new Gson();
            Result result=gson.fromJson(msg.obj.toString(),Result.class);
            Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();
            finish();
            //  刷新登陆
            if ("2".equals(type)) {
                // A refuse never refreshes the login; an accept does so only when the server's
                // error code is 0.
                if (result.getErrCode() == 0)
                    RefreshLoginService_.intent(this).refreshLogins().start();
            }
        }

    }

    /**
     * Builds a two-button confirm dialog showing the given text; the confirm button sends the
     * refusal with status "-1".
     */
    public void popUpPromptBox(String text) {
        BaseAnimatorSet bas_in = new BounceTopEnter();
        BaseAnimatorSet bas_out = new SlideBottomExit();
        //以下-信息框
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.content(text)
                .btnText("取消", "确定")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // The dialog is dismissed before the HUD is shown, and the HUD is cleared
                        // when the reply arrives.
                        SVProgressHUD.showWithStatus(EmployeeInvitationActivity.this, "反馈中... ...");
                        Map<String,String> map=new HashMap<>();
                        InvitedInfoBean bean=companyInvited.getInvited_info().get(0);
                        map.put("id",String.valueOf(bean.getId()));
                        map.put("person_uuid",bean.getPerson_uuid());
                        map.put("company_uuid",bean.getCompany_uuid());
                        map.put("status","-1");

                        myStringRequestPost("https://203.0.113.10:37777/jsw_api/public/app/invited",map,token);
                    }

                });
    }



}
