/*
 * Admin home screen built on the photo-capable base activity. initAfter looks up the header views
 * and the ripple tiles, sends every tile tap to onComplete, and shows optional tiles according to
 * the company levels held in the shared AuthorityBean singleton. initData then fills the avatar
 * and the company text from that same authority, falling back to the signed-in user's forum head
 * image when no company UUID is present. Tapping the avatar creates a FounderBean that shows a
 * picker, and the photo result comes back through takeSuccess to that bean. The back key and the
 * platform switch both open the main screen and close this one.
 */
package com.example.lovec.vintners.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.AppConfig;
import com.example.base_library.BasePhotoActivitys;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.http.HttpUrl;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.utils.TimeUtil;
import com.example.cloudlibrary.ui.SalesTargetActivity;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.ui.CRMSettingsActivity;
import com.example.jswcrm.ui.ProductListActivity;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.FounderBean;
import com.example.oa.statichelper.UiHelper;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;

/**
 * 管理员 首页
 */
public class FounderActivity extends BasePhotoActivitys implements RippleView.OnRippleCompleteListener {
    /**
     * Assigned in initAfter before initData loads an image into it, so initData has to run after
     * the view lookups.
     */
    public RoundImageView user_headImg;
    RippleView company_management;//公司管理
    RippleView member_management;//成员管理
    RippleView supplier_management;//供应商管理
    RippleView target_management;//目标管理
    RippleView crm_management;//CRM管理
    RippleView oa_management;//OA管理
    RippleView warehouse_management;//仓库管理
    RippleView product_management;//产品管理
    RippleView one_key_binding;//一键绑定

    ImageView switching_platform;//切换平台

    TextView userNmae;//昵称
    TextView company_name;//企业名称
    TextView creation_time;//创建时间
    TextView accountNumber;//账户中心
    /**
     * Snapshot of the singleton authority taken in initData, so it is refreshed each time initData
     * runs.
     */
    Authority authority;
    /**
     * Created only when the avatar is tapped, so it stays null until then; takeSuccess checks for
     * that before forwarding a photo.
     */
    FounderBean founderBean;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_founder;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        user_headImg = (RoundImageView) getView(R.id.user_headImg);
        user_headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap makes a new bean that shares this activity's handler, so only the most
                // recent picker receives the photo in takeSuccess.
                founderBean = new FounderBean(FounderActivity.this, mHandler);
                founderBean.popBox();
            }
        });
        userNmae = (TextView) getView(R.id.userNmae);
        company_name = (TextView) getView(R.id.company_name);
        creation_time = (TextView) getView(R.id.creation_time);
        company_management = (RippleView) getView(R.id.company_management);//公司管理
        company_management.setOnRippleCompleteListener(this);
        member_management = (RippleView) getView(R.id.member_management);//成员管理
        member_management.setOnRippleCompleteListener(this);
        crm_management = (RippleView) getView(R.id.crm_management);//crm管理
        crm_management.setOnRippleCompleteListener(this);
        oa_management = (RippleView) getView(R.id.oa_management);//oa管理
        oa_management.setOnRippleCompleteListener(this);
        warehouse_management = (RippleView) getView(R.id.warehouse_management);//仓库管理
        warehouse_management.setOnRippleCompleteListener(this);
        target_management = (RippleView) getView(R.id.target_management);//目标管理
        product_management = (RippleView) getView(R.id.product_management);//产品管理
        product_management.setOnRippleCompleteListener(this);
        target_management.setOnRippleCompleteListener(this);
        supplier_management = (RippleView) getView(R.id.supplier_management);//供应商管理
        supplier_management.setOnRippleCompleteListener(this);
        one_key_binding = (RippleView) getView(R.id.One_key_binding);//一键绑定
        one_key_binding.setOnRippleCompleteListener(this);
        // These five tiles start hidden, and the company-levels loop below is the only place that
        // shows them again. A company with no levels therefore sees only the company, member,
        // warehouse and product tiles.
        crm_management.setVisibility(View.GONE);
        oa_management.setVisibility(View.GONE);
        target_management.setVisibility(View.GONE);
        supplier_management.setVisibility(View.GONE);
        one_key_binding.setVisibility(View.GONE);
        accountNumber = (TextView) getView(R.id.accountNumber);
        accountNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole authority content is passed as a serializable extra. Unlike initData,
                // this call chain does not null-check getAuthority or getContent.
                bundle.putSerializable("content", AuthorityBean.getInstance().getAuthority().getContent());
                // Type "2" is sent only when a company exists and the CRM role is exactly "owner".
                // Any other role, or no company, sends "1".
                if (AuthorityBean.getInstance().getAuthority().getContent().getCompany() != null && AuthorityBean.getInstance().getAuthority().getContent().getCrmRole().equals("owner")) {
                    bundle.putString("type", "2");
                } else {
                    bundle.putString("type", "1");
                }
                intent.putExtras(bundle);
                // The employee screen is named by a class-name string rather than by a class
                // reference.
                AppConfig.getStartActivityIntent(FounderActivity.this, "com.brirerix.EmployeeInformationActivity_", intent);
            }
        });

        // 0: CRM / OA / 目标管理   1: 供应商管理   2: 一键绑定
        if (AuthorityBean.getInstance().getAuthority().getContent().getCompanyLevels() != null) {
            // Each level value reveals its own group. For example, [0, 2] shows the CRM, OA,
            // target and one-key binding tiles but leaves the supplier tile hidden. Duplicate
            // values repeat the same calls, and values other than 0, 1 and 2 are ignored.
            ArrayList<Integer> cl = AuthorityBean.getInstance().getAuthority().getContent().getCompanyLevels();
            for (Integer lv : cl) {
                switch (lv) {
                    case 0:
                        crm_management.setVisibility(View.VISIBLE);
                        oa_management.setVisibility(View.VISIBLE);
                        target_management.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        supplier_management.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        one_key_binding.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        switching_platform = (ImageView) getView(R.id.switching_platform);
        switching_platform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main screen and finishes this one, so back from the main screen does
                // not return here.
                MainActivity_.intent(FounderActivity.this).start();
                finish();
            }
        });
        // initData writes into the views looked up above, so it must stay after them.
        initData();
    }

    public void initData() {
        authority = AuthorityBean.getInstance().getAuthority();
        // The company avatar address uses the company UUID as both the folder and the file name.
        // Every link in the chain is null-checked because any part of the authority may be
        // missing.
        if (authority != null && authority.getContent() != null && authority.getContent().getCompany() != null && authority.getContent().getCompany().getCompanyUUID() != null) {
            String url = "http://files.example/" + authority.getContent().getCompany().getCompanyUUID() + "/face/" + authority.getContent().getCompany().getCompanyUUID() + ".png";
            MyApplication.setGetNoCache(this, url, user_headImg, R.mipmap.morenhead);
        }else if (UserInformation.getInstance().getUserInformationContent()!=null){
            String s=HttpUrl.ForumDetailedHead+UserInformation.getInstance().getUserInformationContent().getUid();
            MyApplication.setGetNoCache(this, s, user_headImg, R.mipmap.morenhead);
        }
        // Name, company and creation date are filled only when a company exists; otherwise the
        // text views keep their layout defaults.
        if (authority != null && authority.getContent() != null && authority.getContent().getCompany() != null) {
            userNmae.setText(authority.getContent().getCompany().getOperName());
            company_name.setText(authority.getContent().getCompany().getName());
            // The start date is formatted by the shared TimeUtil and prefixed with the
            // creation-time label.
            creation_time.setText("创建时间：" + TimeUtil.getInstance().getDateToString(authority.getContent().getCompany().getStartDate()));
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // This activity is the single listener for all tiles, so they are told apart by the id of
        // the RippleView whose ripple finished.
        int id = rippleView.getId();
        if (id == R.id.company_management) {//公司管理
            AppConfig.getStartActivityIntent(this, "com.example.cloudlibrary.ui.founder.CompanyManagementActivity");
        } else if (id == R.id.member_management) {//成员管理
            AppConfig.getStartActivityIntent(this, "com.example.cloudlibrary.ui.founder.MemberManagementActivity");
        } else if (id == R.id.crm_management) {//CRM管理
            openActivity(CRMSettingsActivity.class);
        } else if (id == R.id.oa_management) {//OA管理
            UiHelper.newFlowLists(this);
        } else if (id == R.id.warehouse_management) {//仓库管理
        } else if (id == R.id.supplier_management) {//供应商管理
        } else if (id == R.id.target_management) {//目标管理
            Bundle targetBundle = new Bundle();
            // The "company" level is passed to the sales target screen in its bundle.
            targetBundle.putString("level", "company");
            openActivity(SalesTargetActivity.class, targetBundle);
        } else if (id == R.id.One_key_binding) {//一键绑定
        } else if (id == R.id.product_management) {// 产品管理
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            openActivity(ProductListActivity.class, bundle);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The base class handles the result first. The result is then handed to the bean, tagged
        // "face", only if an avatar tap has created one.
        if (founderBean != null) {
            founderBean.takeSuccess(result, "face");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reopens the main screen by class name and finishes this one. Returning false
        // without calling super means the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppConfig.getStartActivityIntent(this, "com.example.lovec.vintners.ui.MainActivity_");
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
