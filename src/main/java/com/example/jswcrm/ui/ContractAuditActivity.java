/*
 * Drives one approval flow instance through its review screen. initAfter reads the instance id and
 * list type from the intent and requests the instance, whose reply arrives as message 102. That
 * reply sets the approve/reject bar by list type and fills the step list. By the instance's
 * content type, it either requests the contract or order behind it (message 101) or embeds a form
 * fragment for a customer. The 101 handling reads approvalInformation, which the 102 handling
 * sets, so the instance must load first. Reject and approve results come back through
 * onActivityResult and are posted by submitAudit; their replies return as 104 or 103.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.bridetia.singlehelper.GlideHelper;
import com.example.base_library.AppConfig;
import com.example.base_library.BaseActivity;
import com.example.base_library.authority.ApproverAudits;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.authority.authent.authority.AwaitingAudit;
import com.example.base_library.authority.authent.authority.AwaitingAuditContentSteps;
import com.example.base_library.token.MyToken;
import com.example.base_library.utils.TimeUtil;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.data_library.contractSteps.step.Approvers;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.ContractAuditAdapter;
import com.example.jswcrm.json.Result;
import com.example.jswcrm.json.contract.ContractContentContent;
import com.example.jswcrm.json.contract.ContractDetails;
import com.example.jswcrm.json.orders.OrdersAuditing;
import com.example.jswcrm.json.orders.OrdersAuditingContent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 合同审批界面
 */
public class ContractAuditActivity extends BaseActivity implements RippleView.OnRippleCompleteListener{
    FrameLayout approval_information;
    RecyclerView caList;
    TextView approval_information_title;
    RippleView onclick_im;
    RoundImageView contract_headImg;
    TextView contract_name;
    TextView submit_time;
    TextView contract_department;
    ContractAuditAdapter auditAdapter;
    RippleView audit_ok;
    RippleView audit_no;
    RippleView audit_Resubmit;
    /**
     * Custom views that render contract or order content; each detail branch shows its own view
     * and hides the other one.
     */
    ContractInformation contract_information;
    OrderInformation order_information;
    NestedScrollView rl_layout;
    LinearLayout bottom_ll;
    LinearLayout bottom_resubmit_ll;

    /**
     * Flow instance id from the intent extra "fiuuid". It is used in both the load URL and the
     * check URL, and is forwarded to AuditReasonActivity.
     */
    String fiuuid;
    Map<String,String> toKen;
    /**
     * Parsed instance from the 102 reply. It is null until that reply arrives, and the approve and
     * customer resubmit paths read it.
     */
    AwaitingAudit awaitingAudit; //获取审批信息
    Authority authority;
    ContractDetails contractDetails; //获取合同的详情
    OrdersAuditing ordersAuditing; //订单详情
    public boolean requestOk;
    /**
     * Next approvers for an approval. It is cleared and rebuilt on each resultCode 102 result, so
     * earlier choices do not pile up.
     */
    ArrayList<ApproverAudits> auditsesPerson = new ArrayList<>();
    /**
     * Holds the instance's content type, which the code checks against "contract", "order" and
     * "customer". It decides which branch the 101 handler runs and which path the resubmit button
     * takes.
     */
    String approvalInformation;//用来判断审批的信息，是什么，合同，销售，客户
    /**
     * List type from the intent extra "type". "check" shows the approve/reject bar, while
     * "finish", "cc" and "mine" hide it. Only "mine" lets a rejected step show the resubmit bar.
     */
    String type;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_contract_audit;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Token map whose "access_token" entry is sent with every request this screen makes.
        toKen = MyToken.getInstance().getMapToken();
        Bundle bundle = getIntent().getExtras();
        authority = AuthorityBean.getInstance().getAuthority();
        fiuuid = bundle.getString("fiuuid");
        type = bundle.getString("type");
        submit_time = (TextView) findViewById(R.id.submit_time);
        rl_layout = (NestedScrollView) findViewById(R.id.rl_layout);
        bottom_ll = (LinearLayout) findViewById(R.id.bottom_ll);
        bottom_resubmit_ll = (LinearLayout) findViewById(R.id.bottom_resubmit_ll);
        // The resubmit bar starts hidden here and is shown again only by the 102 handler when it
        // finds a rejected step.
        bottom_resubmit_ll.setVisibility(View.GONE);
        audit_Resubmit = (RippleView) findViewById(R.id.audit_Resubmit);
        audit_Resubmit.setOnRippleCompleteListener(this);
        approval_information = (FrameLayout) findViewById(R.id.approval_information);
        //审批流程
        caList = (RecyclerView) findViewById(R.id.audit_technological_process);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        //配置recyclervie
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        caList.setHasFixedSize(true);
        // Nested scrolling is off so the step list moves with the outer NestedScrollView instead
        // of scrolling by itself. Auto-measure lets the manager size the list to its content.
        caList.setNestedScrollingEnabled(false);
        caList.setLayoutManager(linearLayoutManager);
        approval_information_title = (TextView) findViewById(R.id.approval_information_title);
        onclick_im = (RippleView) findViewById(R.id.onclick_im);
        onclick_im.setOnRippleCompleteListener(this);
        contract_headImg = (RoundImageView) findViewById(R.id.contract_name_circle_headImg);
        contract_name = (TextView) findViewById(R.id.contract_name);
        contract_department = (TextView) findViewById(R.id.contract_department);
        //通过的按钮
        audit_ok = (RippleView) findViewById(R.id.audit_ok);
        audit_ok.setOnRippleCompleteListener(this);
        //驳回的按钮
        audit_no = (RippleView) findViewById(R.id.audit_no);
        audit_no.setOnRippleCompleteListener(this);
        contract_information = (ContractInformation) findViewById(R.id.contract_information);
        order_information = (OrderInformation) findViewById(R.id.order_information);
        // The loading dialog stays open until onHandleMessage dismisses it at the start of any
        // reply.
        showDialog("数据读取中...");
        // The approve/reject bar stays hidden until the 102 reply is handled and the list type is
        // checked.
        bottom_ll.setVisibility(View.GONE);
        // Loads the flow instance; the reply arrives in onHandleMessage as what 102.
        myStringRequest("https://203.0.113.10:37777/api/oa/flow-instance/"+fiuuid,toKen.get("access_token"),102);
    }
    @Override
    public void onComplete(RippleView rippleView) {
        // Each button registered in initAfter lands here and is told apart by its view id.
        int id = rippleView.getId();
        if(id == R.id.audit_ok){
            //审批通过
            Bundle bundle = new Bundle();
            // Hands the instance and its id to AuditReasonActivity and closes this screen, so the
            // approval continues there.
            bundle.putSerializable("awaitingAudit",awaitingAudit);
            bundle.putString("fiuuid",fiuuid);
            openActivity(AuditReasonActivity.class,bundle);
            finish();
        }else if(id == R.id.audit_no){
            // Opens the rejection-reason screen with request code 101. A result code 101 brings
            // the reason back to onActivityResult.
            openActivity(ContractRejectContentActivity.class,101);
        }else if(id == R.id.audit_Resubmit){
            //重新提交
            if(contractDetails!=null&&approvalInformation.equals("contract")){
                //重新更新合同
                Bundle bundle1 = new Bundle();
                bundle1.putString("type","2");
                bundle1.putSerializable("contractDetails",contractDetails);
                openActivity(AddClietnContractActivity.class,bundle1,103);
            }else if(ordersAuditing!=null&&approvalInformation.equals("order")){
                //重新更新订单
                Bundle bundle1 = new Bundle();
                bundle1.putString("type","2");
                // The order detail travels under the same "contractDetails" key as a contract,
                // with type "2", to the same edit screen and request code 103.
                bundle1.putSerializable("contractDetails",ordersAuditing);
                openActivity(AddClietnContractActivity.class,bundle1,103);
            }else if(approvalInformation.equals("customer")){
                //客户，重新编辑流程，点击后
                Intent intent=new Intent();
                Bundle b=new Bundle();
                // sourceId and formId become strings by concatenation with "". The target activity
                // is started by its class name through AppConfig.
                b.putString("data",""+awaitingAudit.getContent().getSourceId());
                b.putString("flowId",awaitingAudit.getContent().getFlowId());
                b.putString("formId",""+awaitingAudit.getContent().getFormId());
                intent.putExtras(b);
                AppConfig.getStartActivityIntent(this,
                        "com.example.oa.activityuseflow.activityshowflow.ActivityReCompileFlow",intent);
            }
        }
    }

    //提交审核数据，这里的数据是需要向后台传递一个方法
    void submitAudit(Map<String,Object> lo,int wat){
        // POSTs the given map to the instance's check endpoint. wat is the message code its reply
        // comes back under: 104 for a rejection, 103 for an approval.
        showDialog("提交中...");
        myStringRequestPost("https://203.0.113.10:37777/api/oa/flow-instance/"+fiuuid+"/check",lo, toKen.get("access_token"),wat);
    }

    //接受到服务器传过来的数据
    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Every reply closes the loading dialog first, whichever branch then handles it.
        dismissDialog();
        if(msg.what==101){
            dismissDialog();
            rl_layout.setFocusable(true);
            rl_layout.setFocusableInTouchMode(true);
            rl_layout.requestFocus();
            // approvalInformation was set by the 102 handling that issued this request, so it
            // chooses which detail class to parse.
            if(approvalInformation.equals("contract")){
                Gson gson =new Gson();
                contractDetails = gson.fromJson(msg.obj.toString(),ContractDetails.class);
                if(contractDetails.getContent()!=null){
                    ContractContentContent content  = contractDetails.getContent();
                    //设置头像,和个人信息,部门相关信息
                    GlideHelper.getInstance().bindIconStaff(contract_headImg,content.getPartyACompanyUuid()
                            ,content.getOperationStaffUuid());
                    //设置时间
                    submit_time.setText(TimeUtil.getInstance().
							getDateToString(content.getStartTime()));
                    //设置名字
                    contract_name.setText(content.getOperationName());
                    // An empty department name hides the line instead of leaving a blank row.
                    if(!TextUtils.isEmpty(content.getOperationDepartmentName())){
                        contract_department.setText(content.getOperationDepartmentName());
                        contract_department.setVisibility(View.VISIBLE);
                    }else
                        contract_department.setVisibility(View.GONE);
                    contract_information.initData(content);
                    contract_information.setVisibility(View.VISIBLE);
                    order_information.setVisibility(View.GONE);
                }
            }else if(approvalInformation.equals("order")){
                Gson gson =new Gson();
                ordersAuditing = gson.fromJson(msg.obj.toString(),OrdersAuditing.class);
                if(ordersAuditing.getContent()!=null){
                    OrdersAuditingContent content = ordersAuditing.getContent();
                    //设置时间
                    submit_time.setText(TimeUtil.getInstance().
							getDateToString(content.getCreatedDate()));
                    //设置头像
                    GlideHelper.getInstance().bindIconStaff(contract_headImg,content.getOperationCompanyUuid(),
                            content.getOperationStaffUuid());
                    contract_name.setText(content.getOperationName());
                    if(!TextUtils.isEmpty(content.getOperationDepartmentName())){
                        contract_department.setText(content.getOperationDepartmentName());
                        contract_department.setVisibility(View.VISIBLE);
                    }else
                        contract_department.setVisibility(View.GONE);
                    order_information.initData(content);
                    order_information.setVisibility(View.VISIBLE);
                    contract_information.setVisibility(View.GONE);
                }
            }


        }else if(102==msg.what){
            // Only "check" shows the approve/reject bar. Any other value leaves it as initAfter
            // hid it.
            if(type.equals("check")){
                //待审批
                bottom_ll.setVisibility(View.VISIBLE);
            }else if(type.equals("finish")){
                //已完成
                bottom_ll.setVisibility(View.GONE);
            }else if(type.equals("cc")){
                //抄送
                bottom_ll.setVisibility(View.GONE);
            }else if(type.equals("mine")){
                //我发起的
                bottom_ll.setVisibility(View.GONE);
            }
            //获取审批的数据
            Gson gson =new Gson();
            awaitingAudit = gson.fromJson(msg.obj.toString(),AwaitingAudit.class);
            if(awaitingAudit.getContent()!=null){
                //设置标题
                approval_information_title.setText(awaitingAudit.getContent().getTitle());
                //设置时间
                submit_time.setText(TimeUtil.getInstance().
						getDateToString(awaitingAudit.getContent().getCreateTime()));
                // The contract URL is built from the type plus "s" and the source id, while orders
                // use a fixed path. Both replies come back as 101.
                if(awaitingAudit.getContent().getType().equals("contract")){
                    //请求合同
                    myStringRequest("https://203.0.113.10:37777/api/"+awaitingAudit.getContent().getType()+"s/"+awaitingAudit.getContent().getSourceId()
                            ,toKen.get("access_token"),101);
                }else if(awaitingAudit.getContent().getType().equals("order")){
                    //如果是订单，展示餐该信息
                    // 请求订单
                    myStringRequest("https://203.0.113.10:37777/api/orders/"+awaitingAudit.getContent().getSourceId()
                            ,toKen.get("access_token"),101);

                }else if(awaitingAudit.getContent().getType().equals("customer")){
                    //如果是客户，展示餐该信息
                    //请求头像
                    String companyUUid;
                    // The avatar's company uuid comes from the signed-in user's company when
                    // present, otherwise from their employee record.
                    if(AuthorityBean.getInstance().getAuthority().getContent().getCompany()!=null)
                        companyUUid = AuthorityBean.getInstance().getAuthority().getContent().getCompany().getCompanyUUID();
                    else
                        companyUUid = AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getCompany_uuid();
                    GlideHelper.getInstance().bindIconStaff(contract_headImg,companyUUid,awaitingAudit.getContent().getStaff());
                    //设置名字
                    contract_name.setText(awaitingAudit.getContent().getName());
                    //显示
                    if(approval_information.getVisibility()==View.GONE){
                        approval_information.setVisibility(View.VISIBLE);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager
                                .beginTransaction();
                        Fragment ff = null;
                        try {
                            // The form fragment is created by class name through reflection. It
                            // receives the instance title and the source id as string arguments,
                            // and any failure is only printed.
                            ff = (Fragment) Class.forName("com.example.oa.activityscanfinishedform.FragmentFinishedForm").newInstance();
                            Intent i = new Intent();
                            i.putExtra("title", awaitingAudit.getContent().getTitle()); //传个title到fragment里面
                            i.putExtra("data", awaitingAudit.getContent().getSourceId()+""); //传个data到fragment里面
                            ff.setArguments(i.getExtras());
                            fragmentTransaction.add(R.id.approval_information, ff).commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                //获取类型，根据类型来进行判断，数据分为3种，客户，合同，订单,再根据TYPE类型来决定是否展示下方的审批按钮
                approvalInformation = awaitingAudit.getContent().getType();
                // The adapter is built once, so the type and audit status it holds come from the
                // first 102 reply.
                if(auditAdapter==null){
                    //设置类型
                    auditAdapter  =new ContractAuditAdapter(awaitingAudit.getContent().getType(),this
                            , awaitingAudit.getContent().getAuditStatus());
                    caList.setAdapter(auditAdapter);
                }
                //设置数据
                if(awaitingAudit.getContent().getSteps().size()>0){
                    // 审批流程
                    //显示审批流程
                    ArrayList<AwaitingAuditContentSteps> auditContentStepses = awaitingAudit.getContent().getSteps();
                    //去除流程中，多余的数据。比如当前提交认，后台不该提供这个信息，这个信息确是我方提供的数据，这里我们直接给删除，
                    int position = -1;
                    // Finds the first step in which any approver has a null audit status and
                    // removes it. For steps A (null), B (Audited) and C (Reject), A is dropped and
                    // B and C remain. If no step has a null status, position stays -1 and nothing
                    // is removed.
                    for(int i=0;i<auditContentStepses.size();i++){
                        Boolean ft = false;
                        for(int k=0;k<auditContentStepses.get(i).getApproverAuditValues().size();k++){
                            if(auditContentStepses.get(i).getApproverAuditValues().get(k).getAuditStatus()==null){
                                ft = true;
                            }
                        }
                        if(ft){
                            //如果是提交人
                            position = i;
                            break;
                        }
                    }
                    if(position>=0&&position<auditContentStepses.size())
                        auditContentStepses.remove(position);
					//如果是我发起的，并且流程中有被驳回的，显示重新提交的按钮
                    for(int i=0;i<auditContentStepses.size();i++){
                        Boolean ft = false;
                        for(int k=0;k<auditContentStepses.get(i).getApproverAuditValues().size();k++){
                            if("Reject".equals(auditContentStepses.get(i).getApproverAuditValues().get(k).getAuditStatus())){
                                if("mine".equals(type)){
                                    bottom_resubmit_ll.setVisibility(View.VISIBLE);
                                }
                                ft = true;
                                break;
                            }
                        }
                        if(ft){
                            break;
                        }
                    }
                    // With no approvers object, the adapter gets an empty staff map instead of
                    // null.
                    if(awaitingAudit.getContent().getApperovers()!=null)
                        auditAdapter.setAuditValues(auditContentStepses,awaitingAudit.getContent().getApperovers().getStaffMap());
                    else
                        auditAdapter.setAuditValues(auditContentStepses,new HashMap<>());
                }
            }
        }
        else if(103==msg.what){
            //审批通过
        }
        else if(104==msg.what){
            //审批不通过
            Gson gson =new Gson();
            Result result = gson.fromJson(msg.obj.toString(),Result.class);
            // Only errCode 0 ends the screen, returning result code 101 to the caller. The
            // server's message is toasted in both outcomes.
            if(result.getErrCode()==0){
                Intent intent = new Intent();
                setResult(101,intent);
                finish();
            }
            Toast.makeText(this,result.getMsg(), Toast.LENGTH_LONG).show();

        }else
            dismissDialog();
    }
    //返回来的数据，当点击不通过的时候，我们将驳回信息传递，当鼠标点击同意的时候，我们需要将负责人，发送
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //接受上一个界面传递过来的数据
        if(resultCode==101){
            // resultCode 101 carries the rejection text under "content".
            String content = data.getExtras().getString("content");
            Map<String,Object> mMap = new HashMap<>();
            // A rejection is posted as status "Reject" with the text and step index "0", and its
            // reply returns as 104.
            mMap.put("auditStatus","Reject");
            mMap.put("remarkes",content);
            mMap.put("rejectStepIndex","0");
            submitAudit(mMap,104);
        }else if(102==resultCode){//选择下一步接受人
            // The chosen approvers arrive as a serialised list under "list". Each one is copied
            // into an ApproverAudits that carries the signed-in employee's company uuid.
            ArrayList<Approvers> approversArrayList = (ArrayList<Approvers>) data.getExtras().getSerializable("list");
            auditsesPerson.clear();
            for(int i=0;i<approversArrayList.size();i++){
                ApproverAudits audits = new ApproverAudits();
                audits.setName(approversArrayList.get(i).getName());
                audits.setUid(approversArrayList.get(i).getId());
                audits.setStaffUuid(approversArrayList.get(i).getStaffUuid());
                audits.setCompanyUuid(authority.getContent().getEmployee().getCompany_uuid());
                audits.setPostCode(approversArrayList.get(i).getPostUuid());
                auditsesPerson.add(audits);
            }
            // An approval is posted as status "Audited" with an empty remark and step index plus
            // the approver list, and its reply returns as 103.
            Map<String,Object> mMap = new HashMap<>();
            mMap.put("auditStatus","Audited");
            mMap.put("remarkes","");
            mMap.put("rejectStepIndex","");
            mMap.put("approverAudits",auditsesPerson);
            submitAudit(mMap,103);
        }
    }
}
