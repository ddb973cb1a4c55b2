/*
 * Shows the signed-in employee's profile: name, phone, department, post, manager and report
 * target. When the authority data carries a company, it shows admin shortcuts instead of the
 * staffing row. Data comes from the AuthorityContent in the launching intent's "content" extra,
 * the StaffInfo and AuthorityBean singletons, and UserInformation for the founder's phone. The
 * "type" extra picks the render path: "1" fills fields from the employee data, and anything else
 * shows the company operator name. Picking another post moves it to the front of both office lists
 * and re-renders; logging out clears cached session state, stored records and tokens, then closes
 * after a delay.
 */
package com.brirerix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.AppConfig;
import com.example.base_library.BaseActivity;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.GetAuthenticationResult;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.authority.authent.authority.AuthorityContent;
import com.example.base_library.authority.authent.authority.AuthorityContentEmployeeOffice;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.CompanyNameDB;
import com.example.base_library.sql.SignIn;
import com.example.base_library.sql.UserInfoRolesDB;
import com.example.base_library.token.MyToken;
import com.example.base_library.userInfo.OtherUserInformation;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.cloudlibrary.ui.AddWarehouseActivity;
import com.example.cloudlibrary.ui.SalesTargetActivity;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.staff.StaffInfo;
import com.example.data_library.staff.StaffInfoContent;
import com.example.data_library.staff.StaffInfoContentOffice;
import com.example.jswcrm.ui.ProductListActivity;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.evronia.sample.LoginSampleHelper;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity
public class EmployeeInformationActivity extends BaseActivity {

    /**
     * Generated preference holder for the token; it is cleared on logout along with the other
     * session state.
     */
    @Pref
    Token_ token;
    /**
     * Enter and exit animations for the logout confirmation dialog.
     */
    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;

    /**
     * Staff record from the StaffInfo singleton. Its office list is indexed in step with content's
     * employee office list, so setBack applies one picker index to both lists.
     */
    StaffInfoContent infoContent;

    LinearLayout admin_setting;

    LinearLayout Sales_target_setting;

    LinearLayout crmsetting;

    LinearLayout warehouse_setting;
    LinearLayout product_setting;

    RippleView personaldata_Cancellation;
    RoundImageView employee_invitation_headImg;
    View personaldata_faceRecognition;

    LinearLayout employee_invitation_department_post_ll_title,staffing;
    LinearLayout employee_invitation_department_post_ll;
    TextView employee_invitation_department;
    TextView employee_invitation_post;
    TextView manager;
    TextView employee_invitation_postCode;
    TextView employee_invitation_name;
    TextView employee_invitation_phone;
    TextView employee_invitation_ID;
    TextView report_object_tv;
    RippleView employee_invitation_department_post;

    /**
     * Deserialized from the "content" extra; it supplies the face image path and employee fields
     * and is handed on to the face recognition and job list screens.
     */
    AuthorityContent content;

    /**
     * Set only when both the company and staff uuids are present; otherwise it stays null, and
     * tapping the head image then does nothing.
     */
    String url;
    /**
     * "1" selects initData; any other value selects initDataFounder.
     */
    String type;

    /**
     * Finishes the activity; the logout confirm button posts it with a one-second delay.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        public void run() {
            finish();
        }
    };
    /**
     * Kept as a field so the dismiss listener and the close button in the popup can both close it.
     */
    CustomPopWindow mListPopWindow;
    UserInformationContent userInformationContent;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_employee_information;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // The launching intent must carry extras, because getSerializable is called without a null
        // check; "type" is also dereferenced later without a check, so it must be present.
        Bundle bundle = getIntent().getExtras();
        content = (AuthorityContent) bundle.getSerializable("content");
        type = bundle.getString("type");
        initAfter();
    }

    /**
     * Snapshot of AuthorityBean's authority; a non-null company inside it switches the screen into
     * admin mode.
     */
    Authority authority;

    public void initAfter() {
        personaldata_Cancellation = (RippleView) findViewById(R.id.personaldata_Cancellation);
        manager = (TextView) findViewById(R.id.employee_invitation_department_manager);
        report_object_tv = (TextView) findViewById(R.id.report_object_tv);
        // Both singletons are read once here, so later changes to them are not reflected until the
        // activity is recreated.
        infoContent = StaffInfo.getInstance().getInfoContent();
        authority = AuthorityBean.getInstance().getAuthority();
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();


        //设置负责人和汇报对象
        if (infoContent != null){
            // Requires a non-empty office list whose first entry has a charge. For example,
            // offices [A, B] where A's charge is named "Li" show "Li"; a null name shows empty
            // text.
            if ( infoContent.getOffice().size() > 0 && infoContent.getOffice().get(0).getCharge()!=null){
                manager.setText(infoContent.getOffice().get(0).getCharge().getName()==null?"":infoContent.getOffice().get(0).getCharge().getName());
            }
            // A missing report-staff record leaves the report target empty instead of failing.
            report_object_tv.setText(infoContent.getReport_staff_info()==null?"":infoContent.getReport_staff_info().getName());
        }


        userInformationContent = UserInformation.getInstance().getUserInformationContent();

       /**
        * 管理员设置 CRM 仓库等
        **/
        staffing = (LinearLayout) findViewById(R.id.staffing);
        crmsetting = (LinearLayout)findViewById(R.id.crmsetting);
        warehouse_setting = (LinearLayout)findViewById(R.id.warehouse_setting);
        // This view id is looked up through the module's own R class, while the ids around it use
        // the app's R class.
        product_setting = (LinearLayout) findViewById(com.example.brirerix.R.id.product_setting);
        admin_setting = (LinearLayout)findViewById(R.id.admin_setting);
        Sales_target_setting = (LinearLayout)findViewById(R.id.Sales_target_setting);



        //销售目标设置
        Sales_target_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("level", "company");
                // The sales target screen is opened at the company level.
                openActivity(SalesTargetActivity.class, bundle);
            }
        });



        // All three links of the chain must be non-null for admin mode. Then the staffing row
        // hides and the CRM, warehouse, product, admin and sales target rows show; otherwise the
        // visibilities are reversed.
        if (authority != null && authority.getContent()!=null && authority.getContent().getCompany()!=null){
            staffing.setVisibility(View.GONE);
            crmsetting.setVisibility(View.VISIBLE);
            warehouse_setting.setVisibility(View.VISIBLE);
            product_setting.setVisibility(View.VISIBLE);
            admin_setting.setVisibility(View.VISIBLE);
            Sales_target_setting.setVisibility(View.VISIBLE);
        }else {
            staffing.setVisibility(View.VISIBLE);
            crmsetting.setVisibility(View.GONE);
            warehouse_setting.setVisibility(View.GONE);
            product_setting.setVisibility(View.GONE);
            admin_setting.setVisibility(View.GONE);
            Sales_target_setting.setVisibility(View.GONE);
        }

        crmsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CRM settings screen is started by its class name string through AppConfig
                // rather than by a class reference.
                AppConfig.getStartActivityIntent(EmployeeInformationActivity.this,
                        "com.example.jswcrm.ui.CRMSettingsActivity");

            }
        });


        //仓库设置
        warehouse_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Both the warehouse and product screens receive type "1" in their bundle.
                bundle.putString("type", "1");
                openActivity(AddWarehouseActivity.class, bundle);

            }
        });
        //产品设置
        product_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                openActivity(ProductListActivity.class, bundle);

            }
        });


        employee_invitation_headImg = (RoundImageView) findViewById(R.id.employee_invitation_headImg);
        personaldata_faceRecognition = findViewById(R.id.personaldata_faceRecognition);
        //人脸识别
        personaldata_faceRecognition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();

                Bundle bundle = new Bundle();

                // The whole authority content is forwarded to face recognition under the key
                // "information".
                bundle.putSerializable("information",content);

                intent.putExtras(bundle);

                AppConfig.getStartActivityIntent(EmployeeInformationActivity.this,"com.example.jswcrm.ui.FaceRecognitionActivity",intent);
            }
        });

        if (content != null
                && content.getEmployee() != null
                && content.getEmployee().getCompany_uuid() != null
                && content.getEmployee().getStaff_uuid() != null){
            // The image path is built as company uuid, then "/face/", then staff uuid plus ".png";
            // for company "c1" and staff "s9" it ends in "c1/face/s9.png".
            url = "http://storage.example/" + content.getEmployee().getCompany_uuid() + "/face/"
                    + content.getEmployee().getStaff_uuid() + ".png";
            // Loads the face image into the round head view, passing the morenhead mipmap as the
            // fallback resource.
            MyApplication.setGetNoCache(EmployeeInformationActivity.this,url,employee_invitation_headImg, com.example.brirerix.R.mipmap.morenhead);
        }

        employee_invitation_phone = (TextView)findViewById(R.id.employee_invitation_phone);
        employee_invitation_department = (TextView)findViewById(R.id.employee_invitation_department);
        employee_invitation_post = (TextView)findViewById(R.id.employee_invitation_post);
        employee_invitation_postCode = (TextView)findViewById(R.id.employee_invitation_postCode);


        employee_invitation_name = (TextView)findViewById(R.id.employee_invitation_name);
        employee_invitation_ID = (TextView)findViewById(R.id.employee_invitation_ID);
        employee_invitation_department_post = (RippleView)findViewById(R.id.employee_invitation_department_post);

        employee_invitation_department_post_ll_title = (LinearLayout)findViewById(R.id.employee_invitation_department_post_ll_title);

        employee_invitation_department_post_ll = (LinearLayout)findViewById(R.id.employee_invitation_department_post_ll);

        //注销
        personaldata_Cancellation.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                //以下-信息框
                MaterialDialog dialog = new MaterialDialog(EmployeeInformationActivity.this);
                dialog.content("你确定要注销吗？")
                        .btnText("取消","确定")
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

                                /**
                                 * 清除缓存
                                 */
                                OtherUserInformation.getInstance().setUserInformationContent(null);
                                GetAuthenticationResult.getInstance().setAuthenticationResult(null);
                                UserInformation.getInstance().setUserInformationContent(null);
                                MyApplication.getInstance().setMapToken(null);
                                MyToken.getInstance().setMapToken(null);
                                AuthorityBean.getInstance().setAuthority(null);
                                token.clear();
                                if (UserInformation.getInstance().getUserInformationContent()==null){
                                    Log.e("error","NO");
                                }
                                /**
                                 * 清除登录保存信息
                                 */
                                BaseDao<CompanyNameDB,String> cDao = new BaseDaoImpl<>(
                                        EmployeeInformationActivity.this,CompanyNameDB.class);

                                // Any database failure is swallowed, so the later token and IM
                                // cleanup still runs.
                                try {
                                    cDao.getDao().deleteBuilder();
                                    // Removes every stored company row by querying all of them and
                                    // deleting that list.
                                    cDao.delete(cDao.getDao().queryForAll());
                                    // Deletes all UserInfoRolesDB and SignIn rows through
                                    // unconditioned delete builders.
                                    new BaseDaoImpl<UserInfoRolesDB, String>(EmployeeInformationActivity.this, UserInfoRolesDB.class).getDao().deleteBuilder().delete();
                                    new BaseDaoImpl<SignIn, String>(EmployeeInformationActivity.this, SignIn.class).getDao().deleteBuilder().delete();
                                }catch (Exception e){
                                }


                                /**
                                 *  SharedPreferences 删除login信息
                                 */
                                SharedPreferences settings = getSharedPreferences("myToken",
                                        Context.MODE_PRIVATE);
                                // The two token removals take effect only at commit below, which
                                // runs after the IM kit references on the application and the
                                // helper are cleared.
                                SharedPreferences.Editor editor = settings.edit();
                                editor.remove("access_token");
                                editor.remove("refresh_token");
                                MyApplication.getInstance().setmIMKit(null);
                                LoginSampleHelper loginHelper = LoginSampleHelper.getInstance();
                                loginHelper.setIMKit(null);
                                editor.commit();
                                dialog.dismiss();
                                // Finishes one second after the dialog is dismissed, through the
                                // shared runnable.
                                handler.postDelayed(runnable, 1000);
                            }
                        });

            }
        });

        //点击职位
        employee_invitation_department_post.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                    // Request code 1 ties this launch to setBack; the picker receives the same
                    // content object.
                    JobListSelectActivity_.intent(EmployeeInformationActivity.this).content(content).startForResult(1);

            }
        });

       // The enlarged-head popup is wired only when a face URL was built, so handleListView never
       // loads a null url.
       if (!TextUtils.isEmpty(url)){
           employee_invitation_headImg.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   PopupMenu();
               }
           });
       }


        // A missing "type" extra throws here, since equals is called on it directly.
        if (type.equals("1")){
            initData();
        }else {
            initDataFounder();
        }
    }

    /**
     * Moves the chosen office to the front of both lists and re-renders. For example, index 2 in
     * [A, B, C] gives [C, A, B], and initData then shows C's department and post. Any exception
     * ends the method without re-rendering.
     */
    @OnActivityResult(1)
    void setBack(Intent intent) {
        try {
            int title = intent.getExtras().getInt("postion");
            AuthorityContentEmployeeOffice content_ =
                    content.getEmployee().getOffice().get(title);
            content.getEmployee().getOffice().remove(title);
            content.getEmployee().getOffice().add(0,content_);
            StaffInfoContentOffice office_ = infoContent.getOffice().get(title);
            infoContent.getOffice().remove(title);
            infoContent.getOffice().add(0,office_);
            initData();
        } catch (Exception unused) {
        }

    }

    /**
     * Needs authority with a non-null company, which holds when the screen is in admin mode. The
     * phone is shown only when JudgeSignIn.judge passes and the member's phone is present.
     */
    void initDataFounder(){
        employee_invitation_name.setText(authority.getContent().getCompany().getOperName());

        if ( JudgeSignIn.judge(this) && userInformationContent != null &&
                userInformationContent.getMember() != null &&
                userInformationContent.getMember().getPhone()!=null){
            employee_invitation_phone.setText(userInformationContent.getMember().getPhone());
        }

    }

    /**
     * Expects content to be non-null. The department and post rows show only when infoContent has
     * at least one office; the post-switch row shows only with two or more, so one office hides it
     * and two show it.
     */
    void initData(){

        if (content.getEmployee()!=null){
            employee_invitation_phone.setText(content.getEmployee().getPhone()==null?"":content.getEmployee().getPhone());
            if (infoContent!=null && infoContent.getOffice().size() > 0){
                employee_invitation_department.setText(infoContent.getOffice().get(0).getDepartment().getName());
                employee_invitation_post.setText(infoContent.getOffice().get(0).getPost().getName());
                employee_invitation_department_post_ll.setVisibility(View.VISIBLE);
                employee_invitation_department_post_ll_title.setVisibility(View.VISIBLE);
                employee_invitation_postCode.setText(infoContent.getOffice().get(0).getPost_code());
                if (infoContent.getOffice().size() > 1){
                    employee_invitation_department_post.setVisibility(View.VISIBLE);
                }else {
                    employee_invitation_department_post.setVisibility(View.GONE);
                }
            }else {
                employee_invitation_department_post_ll.setVisibility(View.GONE);
                employee_invitation_department_post_ll_title.setVisibility(View.GONE);
            }



            // The name is set only when post info exists and the employee has at least one office.
            // The ID row shows just a label when an ID card number is present and is hidden
            // otherwise.
            if (content.getEmployee().getPost_info()!=null
                    && content.getEmployee().getOffice().size() > 0){
                employee_invitation_name.setText(content.getEmployee().getName());
                if (!TextUtils.isEmpty(content.getEmployee().getId_card()))
                    employee_invitation_ID.setText("身份证号:");
                else employee_invitation_ID.setVisibility(View.GONE);
            }
        }

    }



    /**
     * Inflates the enlarged head-image layout and shows it full width, wrapping its height,
     * centered over the round head view.
     */
    void PopupMenu() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_employeelnformation_head_img,null);
        handleListView(contentView);

        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(EmployeeInformationActivity.this)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        // The null check covers a dismiss that arrives before the create chain has
                        // assigned mListPopWindow.
                        if (mListPopWindow != null) {
                            mListPopWindow.dissmiss();
                        }
                    }
                })
                .setTouchIntercepter(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false leaves every touch unconsumed, so the popup's own
                        // handling still receives it.
                        return false;
                    }
                })

                .setView(contentView)
                .size(WindowManager.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(employee_invitation_headImg, Gravity.CENTER, 0, 0);
    }

    /**
     * Loads the same face URL into the enlarged image and makes the close icon dismiss the popup.
     */
    private void handleListView(View contentView) {

       ImageView image_head = (ImageView) contentView.findViewById(R.id.popup_employeelnformation_head_imgs);
        MyApplication.setGetNoCache(this,url,image_head, com.example.brirerix.R.mipmap.morenhead);
        ImageView close_whits = (ImageView) contentView.findViewById(R.id.close_whits);

        close_whits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListPopWindow != null) {
                    mListPopWindow.dissmiss();
                }
            }
        });
    }


}
