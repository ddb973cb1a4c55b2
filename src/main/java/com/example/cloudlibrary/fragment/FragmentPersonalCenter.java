/*
 * Drives a personal-center tab that binds profile, company and menu views, then fills them from
 * cached singletons (user info, authority, staff) on each resume and from two token-authenticated
 * requests whose replies return through onHandleMessage with code 103 (employee authority) or 104
 * (staff info). Menu taps open other screens by class name through AppConfig, and the menu buttons
 * routed through onClick are guarded by a sign-in check. Two local broadcasts are registered in
 * initAfter and unregistered in onDestroyView: "RefreshUI" refetches staff info and
 * "refreshSignIn" starts a loading service. Pull-to-refresh replays onResume and refetches
 * employee data, and the customer-service entry asks for the call permission before dialing.
 */
package com.example.cloudlibrary.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.andexert.library.RippleView;
import com.bridetia.statichelper.BridgeHelper;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.base_library.AppConfig;
import com.example.base_library.BaseDialog;
import com.example.base_library.BaseFragment;
import com.example.base_library.GetUserRoleMenu;
import com.example.base_library.UpdateApp;
import com.example.base_library.authority.authent.AuthenticationResult;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.GetAuthenticationResult;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.authority.business.BusinessCompanyContent;
import com.example.base_library.http.HttpUrl;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.CompanyNameDB;
import com.example.base_library.token.MyToken;
import com.example.base_library.update.GetVersion;
import com.example.base_library.userInfo.OtherUserInformation;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.UsersInformationContent;
import com.example.base_library.userInfo.user.UserInfoRoles;
import com.example.base_library.userInfo.user.UserInfoRolesNavs;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.cloudlibrary.MyApplication;
import com.example.cloudlibrary.R;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.control_library.MyTabButtonPlus;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.PromptLogin;
import com.example.data_library.staff.MyStaffinfo;
import com.example.data_library.staff.StaffInfo;
import com.example.data_library.staff.StaffInfoContent;
import com.example.data_library.staff.oa.Staff;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FragmentPersonalCenter extends BaseFragment implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks, RippleView.OnRippleCompleteListener,
        PullToRefreshBase.OnRefreshListener {

    /**
     * Last Authority passed to employeeUiThread; the profile-row click reads it to choose between
     * the employee-information screen and the personal-data screen.
     */
    Authority employeeInformation;
    TextView tv_signin;

    TextView systemAdministrator;

    PullToRefreshScrollView mPullToRefreshScrollView;
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    /**
     * Ties callTask's permission request to its AfterPermissionGranted annotation, so
     * EasyPermissions can rerun callTask once the user grants the permission.
     */
    static final int RC_CALL_PHONE = 257;

    LinearLayout audit_ll;
    LinearLayout linearLayout;
    Context context;

    /**
     * Returns the field set in initAfter to the host activity rather than the framework value, so
     * it is null until initAfter has run.
     */
    @Override
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    View view;
    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;


    /**
     * The field initializer for typeModular runs before this body, so "cloud" replaces the empty
     * default; the other constructor does the same with its argument.
     */
    public FragmentPersonalCenter() {
        typeModular="cloud";
    }
    public FragmentPersonalCenter(String typeModular) {
        this.typeModular=typeModular;
    }


    /**
     * Compared with "mian" in the switching-platform click and forwarded to the role-selection
     * screen as an extra.
     */
    String typeModular = "";
    Boolean ft = true;
    private String type = "";

    public void setType(String type) {
        this.type = type;
    }

    RippleView oa_company;

    RippleView oa_department;

    RippleView oa_colleague;

    MyTabButtonPlus pcb_test;

    private ImageView switching_platform;



    TextView tv_userGrade;

    MyTabButtonPlus pcb_qiyeruzhu;

    MyTabButtonPlus pcb_msg;//我的消息

    RippleView income_rv;//我的收入

    MyTabButtonPlus pcb_collection;//我的收藏

    MyTabButtonPlus pcbs_update;//版本更新

    MyTabButtonPlus pcb_feedback;

    RelativeLayout pcbs_feedback;//联系客服

    MyTabButtonPlus mtdp_audit;// 审核

    TextView tv_userName;

    RoundImageView iv_userHeadImg;

    MyTabButtonPlus pcb_juese;//切换角色

    TextView comapny_name;

    LinearLayout company_staff;

    ImageView personalcenter_duogang;

    TextView singOut;

    /**
     * Set only by getStaff_infoUiThread; onResume uses it to rebuild the header and the company
     * ripple reads department uid and name from it.
     */
    Staff staffs;
    UserInformationContent informationContent;
    UsersInformationContent usersInformationContent;

    public AuthenticationResult authentication;//认证信息

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragmentpersonalcenter;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Runs first so that dialogs and image loads that use the context field later point at the
        // host activity.
        setContext(getActivity());

        // Each "RefreshUI" broadcast refetches staff info; the matching unregister is in
        // onDestroyView.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("RefreshUI");
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter);

        // Enter and exit animations reused by the customer-service confirmation dialog.
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();

        authentication=GetAuthenticationResult.getInstance().getAuthenticationResult();
        // Both manager fields get the application-wide LocalBroadcastManager instance; they are
        // kept apart so each unregister in onDestroyView pairs with its own receiver.
        refresh = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilterr = new IntentFilter();
        intentFilterr.addAction("refreshSignIn");
        refresh.registerReceiver(refreshSignIn, intentFilterr);

        // Called last, after the receivers are in place, because it binds every view and may start
        // the employee request.
        initViews();
    }

    @Override
    public void onDestroyView() {
        // Both receivers are removed with the views, because their handlers either touch views or
        // start work on behalf of this screen.
        broadcastManager.unregisterReceiver(broadcastReceiver);
        refresh.unregisterReceiver(refreshSignIn);
        super.onDestroyView();
    }

    /**
     * Left empty; loading happens in initAfter and onResume instead.
     */
    @Override
    protected void lazyLoad() {

    }

    private void initViews() {

        // The test entry gets a click handler but is hidden a few lines below.
        pcb_test = (MyTabButtonPlus) findViewById(R.id.activitypersonalcenter_message);
        pcb_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.getStartActivityIntent(getActivity(), "com.example.lovec.vintners.ui.TestActivity");

            }
        });
        pcb_test.setVisibility(View.GONE);

        switching_platform = (ImageView) findViewById(R.id.switching_platform);
        mPullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.mPullToRefreshScrollView);
        // BOTH lets a pull from either the top or the bottom fire onRefresh.
        mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshScrollView.setOnRefreshListener(this);

        systemAdministrator = (TextView) findViewById(R.id.systemAdministrator);
        tv_signin = (TextView) findViewById(R.id.tv_signin);
        audit_ll = (LinearLayout) findViewById(R.id.audit_ll);
        linearLayout = (LinearLayout) findViewById(R.id.signin);
        iv_userHeadImg = (RoundImageView) findViewById(R.id.personalcenter_headImg);
        income_rv = (RippleView) findViewById(R.id.activitypersonalcenter_income_rv);

        // 打开消息中心
        findViewById(R.id.textView9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClassName(getContext(), "com.yangyimessage.ActivityMessageMain");
                startActivity(i);
            }
        });

        income_rv.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // When not signed in, the sign-in screen is opened and the host activity is
                // finished, so going back does not return here.
                if (JudgeSignIn.judge()) {
                    AppConfig.getStartActivityIntent(getActivity(), "com.example.lovec.vintners.ui.ActivityMyIncome_");
                } else {
                    AppConfig.getStartActivityIntent(getActivity(), "com.example.lovec.vintners.ui.ActivitySignIn_");
                    getActivity().finish();

                }
            }
        });



        pcb_msg = (MyTabButtonPlus) findViewById(R.id.activitypersonalcenter_msg);
        pcb_msg.setOnClickListener(this);
        pcb_collection = (MyTabButtonPlus) findViewById(R.id.activitypersonalcenter_collection);
        pcb_collection.setOnClickListener(this);
        pcbs_update = (MyTabButtonPlus) findViewById(R.id.activitypersonalcenter_update);
        pcbs_update.setOnClickListener(this);
        // Shows the installed version name as the content of the update row.
        pcbs_update.setContent("当前版本" + GetVersion.getVersionName(getActivity()));
        pcb_feedback = (MyTabButtonPlus) findViewById(R.id.activitypersonalcenter_feedbacks);
        pcb_feedback.setOnClickListener(this);
        pcbs_feedback = (RelativeLayout) findViewById(R.id.activitypersonalcenter_feedback);
        pcbs_feedback.setOnClickListener(this);
        mtdp_audit = (MyTabButtonPlus) findViewById(R.id.activitypersonalcenter_audit);
        mtdp_audit.setOnClickListener(this);
        tv_userName = (TextView) findViewById(R.id.personalcenter_userName);
        tv_userGrade = (TextView) findViewById(R.id.personalcenter_userGrade);

        pcb_qiyeruzhu = (MyTabButtonPlus) findViewById(R.id.activitypersonalcenter_qiyeruzhu);
        pcb_qiyeruzhu.setOnClickListener(this);
        // Shown by default; employeeUiThread hides it once an authority with content arrives.
        pcb_qiyeruzhu.setVisibility(View.VISIBLE);

        singOut= (TextView) findViewById(R.id.personalsetting_Cancellation);
        // The sign-out label only opens the settings screen through signOut.
        singOut.setOnClickListener(this::signOut);
        oa_company = (RippleView) findViewById(R.id.oa_company);
        oa_company.setOnRippleCompleteListener(this);
        oa_colleague = (RippleView) findViewById(R.id.oa_colleague);
        oa_colleague.setOnRippleCompleteListener(this);
        oa_department = (RippleView) findViewById(R.id.oa_department);
        oa_department.setOnRippleCompleteListener(this);
        company_staff = (LinearLayout) findViewById(R.id.company_staff);
        comapny_name = (TextView) findViewById(R.id.comapny_name);
        personalcenter_duogang = (ImageView) findViewById(R.id.personalcenter_duogang);
        // Stays hidden until employeeUiThread finds more than one office for the employee.
        personalcenter_duogang.setVisibility(View.GONE);

        pcb_juese = (MyTabButtonPlus) findViewById(R.id.activitypersonalcenter_juese);
        pcb_juese.setOnClickListener(this);//多角色

        // The employee request is sent only for a logged-in user; the reply arrives as message
        // 103.
        if (UserInformation.getInstance().getUserInformationContent()!=null){
            getEmployee();//个人信息
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // The role button and administrator label are reset to hidden on every resume and re-shown
        // below only if the current roles call for them.
        pcb_juese.setVisibility(View.GONE);
        systemAdministrator.setVisibility(View.GONE);
        informationContent = UserInformation.getInstance().getUserInformationContent();//用户登录状态
        usersInformationContent = OtherUserInformation.getInstance().getUserInformationContent();//其他用户信息

        // Cached authority and staff are applied first so the header fills before any network
        // reply.
        if (AuthorityBean.getInstance().getAuthority()!=null){
            employeeUiThread(AuthorityBean.getInstance().getAuthority());
        }

        if (MyStaffinfo.getInstance().getStaff()!=null){
            getStaff_infoUiThread(MyStaffinfo.getInstance().getStaff());
        }

        // Each authority sets flags: key "jihe" shows the audit row, key "staff" triggers a
        // staff-info fetch, authority ROLE_COMPANY shows the administrator label. For example, one
        // entry with key "staff" and authority ROLE_COMPANY shows the label, sends the staff
        // request and hides the audit row. The audit row also appears for the hard-coded test
        // username.
        if (informationContent!=null&&((informationContent.getAuthorities()!=null&&informationContent.getAuthorities().size()>0)||(informationContent.getUsername().equals("testuser1")))){
            Boolean key=false;
            Boolean staff=false;
            Boolean admin=false;
            for (int i = 0; i < informationContent.getAuthorities().size(); i++) {
                if (informationContent.getAuthorities().get(i).getKey().equals("jihe")){
                    key=true;
                }
                if (informationContent.getAuthorities().get(i).getKey().equals("staff")){
                    staff=true;
                }
                if (informationContent.getAuthorities().get(i).getAuthority().equals("ROLE_COMPANY")) {
                    admin=true;
                }
            }
            systemAdministrator.setVisibility(admin ? View.VISIBLE : View.GONE);
            if (staff){
                getStaff_info();
            }else {
                comapny_name.setVisibility(View.GONE);
            }

            if (key||informationContent.getUsername().equals("testuser1")){
                audit_ll.setVisibility(View.VISIBLE);
            }else {
                audit_ll.setVisibility(View.GONE);
            }
        }else {
            comapny_name.setVisibility(View.GONE);
            audit_ll.setVisibility(View.GONE);
        }



        // The staff header is used only when the cached staff uid equals the user uid as a string;
        // otherwise the username and member phone are shown, and a logged-out user gets the
        // sign-in prompt texts and the default head image.
        if (informationContent != null) {
            if (staffs != null&&!TextUtils.isEmpty(staffs.getContent().getUid())&&staffs.getContent().getUid().equals(informationContent.getUid() + "")) {
                StaffInfoContent staffInfos = this.staffs.getContent();
                tv_userName.setText(staffInfos.getName());
                if (staffInfos.getDepartment_info() != null && staffInfos.getPost_info() != null) {
                    tv_userGrade.setText(staffInfos.getDepartment_info().getName() + "  " + staffInfos.getPost_info().getName());
                }
                comapny_name.setText(staffInfos.getCompany_info().getCompany_name());
                comapny_name.setVisibility(View.VISIBLE);
                company_staff.setVisibility(View.VISIBLE);
            } else {
                tv_userName.setText(informationContent.getUsername());
                if (informationContent.getMember() != null && informationContent.getMember().getPhone() != null) {
                    tv_userGrade.setText(informationContent.getMember().getPhone() == null ? "" : informationContent.getMember().getPhone());
                } else {
                    tv_userGrade.setText("");
                }
            }
        } else {
            // Loads the forum head URL with an empty uid suffix, falling back to the default head
            // drawable.
            MyApplication.setGetNoCache(context, HttpUrl.ForumDetailedHead + "", iv_userHeadImg, R.mipmap.morenhead);
            tv_userName.setText("登录/注册");
            tv_userGrade.setText("点击登录/注册享受更多会员特权");
            tv_userGrade.setCompoundDrawables(null, null, null, null);
            company_staff.setVisibility(View.GONE);
            audit_ll.setVisibility(View.GONE);
            comapny_name.setVisibility(View.GONE);
            personalcenter_duogang.setVisibility(View.GONE);
        }

        //个人信息
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is re-created on each resume and reads informationContent and
                // employeeInformation when tapped. With a company present and crmRole "owner" the
                // extra "type" is "2", otherwise "1"; without employee content the personal-data
                // screen opens, and without a user the sign-in screen opens.
                if (informationContent != null) {
                    if (employeeInformation != null && employeeInformation.getContent() != null) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("content", employeeInformation.getContent());
                        bundle.putString("type", "2");
                        if (employeeInformation.getContent().getCompany() != null && employeeInformation.getContent().getCrmRole().equals("owner")) {//公司
                            bundle.putString("type", "2");
                        } else {//员工
                            bundle.putString("type", "1");
                        }
                        intent.putExtras(bundle);
                        AppConfig.getStartActivityIntent(getActivity(), "com.brirerix.EmployeeInformationActivity_", intent);
                    } else {
                        AppConfig.getStartActivityIntent(getActivity(), "com.example.lovec.vintners.ui.ActivityPersonalData_");
                    }

                } else {
                    AppConfig.getStartActivityIntent(getActivity(), "com.example.lovec.vintners.ui.ActivitySignIn_");
                }
            }
        });

//登录注册：
        tv_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (informationContent != null) {
                    AppConfig.getStartActivityIntent(getActivity(), "com.example.lovec.vintners.ui.ActivityPersonalData_");
                } else {
                    AppConfig.getStartActivityIntent(getActivity(), "com.example.lovec.vintners.ui.ActivitySignIn_");

                }
            }
        });

        // Starts hidden; the role checks below decide whether it appears.
        switching_platform.setVisibility(View.GONE);

        // Counts ROLE_COMPANY_EMPLOYEE roles that have at least one nav, and sets sp when any of
        // their navs has an id above 4. For example, two such roles, one with nav ids 2 and 6,
        // give jues 2 and sp true, so the platform icon fades in and the role button is shown.
        if (UserInformation.getInstance().getUserInformationContent()!=null){
            Boolean sp=false;
            int jues=0;
            UserInformationContent content = UserInformation.getInstance().getUserInformationContent();
            for (UserInfoRoles userInfoRoles:content.getAuthorities()) {
                if (userInfoRoles.getNavs().size()>0&&userInfoRoles.getAuthority().equals("ROLE_COMPANY_EMPLOYEE")){
                    jues++;
                    for (UserInfoRolesNavs userInfoRolesNavs:userInfoRoles.getNavs()) {
                        if (userInfoRolesNavs.getId()>4){
                            sp=true;
                        }else {
                            switching_platform.setVisibility(View.GONE);
                        }

                    }
                }
            }
            if (sp){
                YoYo.with(Techniques.FadeInRight).duration(800).playOn(switching_platform);
                switching_platform.setVisibility(View.VISIBLE);
            }else if (AuthorityBean.getInstance().getAuthority()!=null&&AuthorityBean.getInstance().getAuthority().getContent()!=null&&AuthorityBean.getInstance().getAuthority().getContent().getCompany()!=null){
                switching_platform.setVisibility(View.VISIBLE);
            }

            if (jues>1){
                pcb_juese.setVisibility(View.VISIBLE);
            }else {
                pcb_juese.setVisibility(View.GONE);
            }

        }else {
            switching_platform.setVisibility(View.GONE);
        }

        switching_platform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The "mian" module loads the role menu in place; any other module opens the main
                // screen and finishes the host activity.
                if (typeModular.equals("mian")) {
                    GetUserRoleMenu.getMenu(getActivity());
                } else {
                    AppConfig.getStartActivityIntent(getActivity(), "com.example.lovec.vintners.ui.MainActivity_");
                    getActivity().finish();
                }

            }
        });
    }

    LocalBroadcastManager broadcastManager;
    LocalBroadcastManager refresh;

    /**
     * Refetches staff info on "RefreshUI"; the reply returns as message 104.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getStaff_info();
        }
    };

    @Override
    public void onClick(View view) {


        // The enterprise entry opens before the sign-in check and has no branch below, so a
        // signed-out tap opens it and also shows the login prompt.
        if (view.getId() == R.id.activitypersonalcenter_qiyeruzhu) {

            AppConfig.getStartActivityIntent(getActivity(), "com.example.jswcrm.ui.CreateEnterpriseActivity");

        }
        // Built on every click although only the customer-service branch uses it.
        final MaterialDialog dialog = new MaterialDialog(context);

        // Every branch below needs a signed-in user; otherwise PromptLogin shows its login prompt.
        if (JudgeSignIn.judge(getActivity())) {
            int id = view.getId();
            if (id == R.id.activitypersonalcenter_income) {
                AppConfig.getStartActivityIntent(getActivity(), "com.example.lovec.vintners.ui.ActivityMyIncome_");
            } else if (id == R.id.activitypersonalcenter_feedbacks) {
                AppConfig.getStartActivityIntent(getActivity(), "com.example.lovec.vintners.ui.ActivityFeedback_");
            } else if (id == R.id.activitypersonalcenter_collection) {
                AppConfig.getStartActivityIntent(getActivity(), "com.example.lovec.vintners.ui.ActivityCollection");
            } else if (id == R.id.activitypersonalcenter_msg) {
                AppConfig.getStartActivityIntent(getActivity(), "com.example.lovec.vintners.ui.ActivityMyMessage");
            } else if (id == R.id.activitypersonalcenter_feedback) {
                // Asks for confirmation before any call is placed.
                dialog.content("是否联系客服")
                        .btnText("取消", "确定")
                        .showAnim(bas_in)
                        .dismissAnim(bas_out)
                        .show();
                // The first button only closes the dialog; the second starts the
                // permission-checked call and then closes it.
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
                                callTask();
                                dialog.dismiss();
                            }
                        }
                );
            } else if (id == R.id.activitypersonalcenter_audit) {//审核申请绑定
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The scan screen receives the status 101 in its extras.
                bundle.putInt("status", 101);
                intent.putExtras(bundle);
                AppConfig.getStartActivityIntent(getActivity(), "com.example.lovec.vintners.ui.ScanQRCodeActivity_", intent);
            } else if (id == R.id.activitypersonalcenter_update) {

                UpdateApp.getInstance().update(getActivity(), true);
            } else if (id == R.id.activitypersonalcenter_juese) {

                // The role-selection screen receives the current typeModular, and the host
                // activity is finished.
                Intent intents = new Intent();
                Bundle bundles = new Bundle();
                bundles.putString("typeModular", typeModular);
                intents.putExtras(bundles);

                AppConfig.getStartActivityIntent(getActivity(), "com.example.lovec.vintners.ui.RoleSelectionActivity_", intents);
                getActivity().finish();
            }
        } else {
            PromptLogin.popUpLoding(getActivity());
        }
    }

    @AfterPermissionGranted(RC_CALL_PHONE)
    public void callTask() {
        // Calls at once when CALL_PHONE is held; otherwise it asks, and EasyPermissions can rerun
        // this method through the RC_CALL_PHONE annotation after a grant.
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
            // Have permission, do the thing!
            callPhone();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "拨打电话需要授权",
                    RC_CALL_PHONE, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and the matching annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // A grant for RC_CALL_PHONE is left to the annotated callTask; callPhone runs here only
        // for other request codes.
        if (requestCode != RC_CALL_PHONE) {
            callPhone();
        }
        // Some permissions have been granted
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shows the toast for any denied request code.
        Toast.makeText(getActivity(), "由于您授权失败，无法拨打电话。", Toast.LENGTH_LONG).show();
    }

    void callPhone() {
        // ACTION_CALL dials without a confirmation screen, which is why CALL_PHONE must be held
        // first.
        Intent intents = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:4000000000");
        intents.setData(data);
        startActivity(intents);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // msg.obj holds the JSON reply text. 103 comes from getEmployee and is parsed as an
        // Authority; 104 comes from getStaff_info and is parsed as Staff.
        if (msg.what == 103) {

            Gson gson = new Gson();
            Authority rf = gson.fromJson(msg.obj.toString(), Authority.class);
            employeeUiThread(rf);
        } else if (msg.what == 104) {
            Gson gson = new Gson();
            Staff staff = gson.fromJson(msg.obj.toString(), Staff.class);
            // Caching the staff in MyStaffinfo lets the next onResume render it before a new
            // request returns.
            MyStaffinfo.getInstance().setStaff(staff);
            getStaff_infoUiThread(staff);
        }
    }

    public void signOut(View view) {
        AppConfig.getStartActivityIntent(getActivity(), "com.example.lovec.vintners.ui.ActivityPersonalSettings_");
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        // The company screen gets the department uid as userId and the staff name, each falling
        // back to an empty string when no staff info is cached.
        if (id == R.id.oa_company) {//公司

            Intent companyContact=new Intent();
            Bundle registerBundleContact=new Bundle();
            registerBundleContact.putString("type","CompanyProfileFragment");
            if(staffs!=null&&staffs.getContent()!=null&&staffs.getContent().getDepartment_info()!=null){
                registerBundleContact.putString("userId", String.valueOf(staffs.getContent().getDepartment_info().getUid()));//单位id
            }else {
                registerBundleContact.putString("userId", "");//单位id
            }
            registerBundleContact.putString("appKey","YOUR_APP_KEY");
            registerBundleContact.putString("name",staffs!=null&&staffs.getContent()!=null?staffs.getContent().getName():"");
            companyContact.putExtras(registerBundleContact);
            AppConfig.getStartActivityIntent(getActivity(), "com.evronia.contact.ContactProfileActivity_",companyContact);

        } else if (id == R.id.oa_department) {//部门同事
            // The department and all-colleagues entries open the same list screen and differ only
            // in the "type" extra.
            Intent departmentColleagueListIntent=new Intent();
            Bundle departmentColleagueListBundle=new Bundle();
            departmentColleagueListBundle.putString("type","department");
            departmentColleagueListIntent.putExtras(departmentColleagueListBundle);
            AppConfig.getStartActivityIntent(getActivity(), "com.brirerix.DepartmentColleagueListActivity_",departmentColleagueListIntent);

        } else if (id == R.id.oa_colleague) {//全部同事

            Intent colleagueListIntent=new Intent();
            Bundle colleagueListBundle=new Bundle();
            colleagueListBundle.putString("type","colleague");
            colleagueListIntent.putExtras(colleagueListBundle);
            AppConfig.getStartActivityIntent(getActivity(), "com.brirerix.DepartmentColleagueListActivity_",colleagueListIntent);

        }
    }

    //进行网络请求
    void getStaff_info() {
        // Sends the stored token; message code 104 routes the reply to the staff branch of
        // onHandleMessage.
        myStringRequest("https://203.0.113.10:37777/jsw_api/public/app/staff_info", MyToken.getInstance().getToken(), 104);
    }

    /**
     * Ignores a null staff or null content. Otherwise it publishes the content to StaffInfo, keeps
     * the staff for onResume, tags the push registration with the post code when push is enabled,
     * and shows name, department and post, and company, using empty text for missing names.
     */
    void getStaff_infoUiThread(Staff staff) {

        if (staff != null&&staff.getContent()!=null) {
            StaffInfoContent staffInfos = staff.getContent();
            StaffInfo.getInstance().setInfoContent(staffInfos);
            this.staffs = staff;

            if (staffs != null && staffInfos != null) {
                if (BridgeHelper.openJpush){
                    JPushInterface.addTags(getApplicationContext(), staff.getContent().getPost_id(), Collections.singleton(staff.getContent().getPost_code()));
                }

                tv_userName.setText(staffInfos.getName() == null ? "" : staffInfos.getName());
                if (staffInfos.getDepartment_info() != null && staffInfos.getPost_info() != null) {
                    tv_userGrade.setText((staffInfos.getDepartment_info().getName() == null ? "" : staffInfos.getDepartment_info().getName()) + "  " + (staffInfos.getPost_info().getName() == null ? "" : staffInfos.getPost_info().getName()));
                }
                if (staffInfos.getCompany_info() != null) {
                    comapny_name.setText(staffInfos.getCompany_info().getCompany_name());
                }
                comapny_name.setVisibility(View.VISIBLE);
                company_staff.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends the stored token; message code 103 routes the reply to employeeUiThread.
     */
    void getEmployee() {
        myStringRequest("https://203.0.113.10:37777/api/employee", MyToken.getInstance().getToken(), 103);
    }

    /**
     * Stores the authority locally and in AuthorityBean even when it is null, so later resumes
     * reuse it.
     */
    void employeeUiThread(Authority eif) {
        this.employeeInformation = eif;
        AuthorityBean.getInstance().setAuthority(eif);
        if (eif != null && eif.getContent() != null) {
            tv_signin.setVisibility(View.VISIBLE);
            pcb_qiyeruzhu.setVisibility(View.GONE);
        }
        try {
            // Rewrites the company-name table so it holds at most one row: existing rows are
            // deleted, then one row is written from the owner's company or from the employee's
            // company info. When neither is present, the table is only cleared. A null eif or
            // content throws inside the try and is only logged.
            BaseDao<CompanyNameDB, String> cDao = new BaseDaoImpl<CompanyNameDB, String>(getActivity(), CompanyNameDB.class);
            List<CompanyNameDB> content = cDao.getDao().queryForAll();
            CompanyNameDB companyNameDB = new CompanyNameDB();
            boolean hasName = true;
            if (eif.getContent().getCompany() != null) {
                companyNameDB.setUid(eif.getContent().getCompany().getCompanyUUID());
                companyNameDB.setcName(eif.getContent().getCompany().getName());
            } else if (eif.getContent().getEmployee() != null && eif.getContent().getEmployee().getCompany_info() != null) {
                companyNameDB.setUid(eif.getContent().getEmployee().getCompany_uuid());
                companyNameDB.setcName(eif.getContent().getEmployee().getCompany_info().getCompany_name());
            } else {
                hasName = false;
            }

            if (content != null && content.size() > 0) {
                cDao.getDao().deleteBuilder().delete();
            }
            if (hasName) {
                cDao.getDao().create(companyNameDB);
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
        // With both company and staff uuids the avatar path is the company uuid, "/face/", then
        // the staff uuid with ".png". Otherwise the forum head URL plus the user uid is used, and
        // any exception there is swallowed.
        if (eif != null && eif.getContent() != null && eif.getContent().getEmployee() != null && eif.getContent().getEmployee().getCompany_uuid() != null && eif.getContent().getEmployee().getStaff_uuid() != null) {
            String url = "http://files.example/" + eif.getContent().getEmployee().getCompany_uuid() + "/face/" + eif.getContent().getEmployee().getStaff_uuid() + ".png";
            MyApplication.setGetNoCache(context, url, iv_userHeadImg, R.mipmap.morenhead);
        } else {
            try {
                MyApplication.setGetNoCache(context, HttpUrl.ForumDetailedHead + UserInformation.getInstance().getUserInformationContent().getUid() + "", iv_userHeadImg, R.mipmap.morenhead);
            } catch (Exception eE) {
            }


        }
        // For a company owner the header shows the operator name, a founder label and the company
        // name.
        if (eif != null && eif.getContent() != null && eif.getContent().getCompany() != null) {
            BusinessCompanyContent bc = eif.getContent().getCompany();
            tv_userName.setText(bc.getOperName() == null ? "" : bc.getOperName());
            tv_userGrade.setText("公司创始人");
            Drawable drawable = getResources().getDrawable(R.drawable.grzx_chuangshiren);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first or the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_userGrade.setCompoundDrawables(drawable, null, null, null);
            tv_userGrade.setCompoundDrawablePadding(5);
            comapny_name.setText(bc.getName());
            comapny_name.setVisibility(View.VISIBLE);
        }

        // The multi-post marker appears only for more than one office; for example, two offices
        // show it and one hides it.
        if (eif != null && eif.getContent() != null && eif.getContent().getEmployee() != null && eif.getContent().getEmployee().getOffice() != null && eif.getContent().getEmployee().getOffice().size() > 1) {
            personalcenter_duogang.setVisibility(View.VISIBLE);
        } else {
            personalcenter_duogang.setVisibility(View.GONE);
        }


    }


    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Calls onResume directly to rebuild the header from caches, then refetches employee data.
        onResume();
        getEmployee();

        // Ends the refresh indicator at once, before the employee reply arrives.
        mPullToRefreshScrollView.onRefreshComplete();
    }

    private BaseDialog mDialog;
    private BaseDialog.Builder builder;

    private BroadcastReceiver refreshSignIn = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Starts the loading service by class name, using the context passed to the receiver.
            context.startService(new Intent().setClassName(context, "com.example.lovec.vintners.service.ServiceLoding_"));

        }
    };
}
