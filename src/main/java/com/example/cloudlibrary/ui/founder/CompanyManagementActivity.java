/*
 * Company settings screen that shows the current company logo and splash image and lets the user
 * replace either one. initDatas builds each image address from the company UUID held by
 * AuthorityBean and loads it with MyApplication.setGetNoCache. Both ripple buttons open the same
 * UploadLogoBean picker. The button tapped records "logo" or "splash" in type, and when
 * BasePhotoActivitys delivers a taken photo to takeSuccess, that tag tells the bean which image
 * the result is for.
 */
package com.example.cloudlibrary.ui.founder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BasePhotoActivitys;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.bean.SettingManagementBean;
import com.example.cloudlibrary.bean.UploadLogoBean;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.jswcrm.MyApplication;
import com.jph.takephoto.model.TResult;

public class CompanyManagementActivity extends BasePhotoActivitys implements RippleView.OnRippleCompleteListener {

    public RippleView upload_logo,rv_splash;
    public RoundImageView company_logo,company_splash;
    String type;
    UploadLogoBean uploadLogoBean;
    SettingManagementBean smBean;
    Authority authority ;
@SuppressLint("SetTextI18n")
    @Override
    public void initAfter(Bundle savedInstanceState) {
        TextView base_title = (TextView) getView(R.id.base_title);
        base_title.setText("公司管理");
        TextView right_button = (TextView) getView(R.id.right_button);
        right_button.setText("完成");
        right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        upload_logo = (RippleView) getView(R.id.upload_logo);
        upload_logo.setOnRippleCompleteListener(this);
        rv_splash = (RippleView) getView(R.id.rv_splash);
        rv_splash.setOnRippleCompleteListener(this);
        // The null check keeps an existing bean if initAfter runs again on the same instance.
        if (uploadLogoBean==null){
            uploadLogoBean = new UploadLogoBean(CompanyManagementActivity.this, mHandler);
        }
        company_logo=(RoundImageView)getView(R.id.company_logo);
        company_splash=(RoundImageView)getView(R.id.company_splash);
         smBean=new SettingManagementBean(CompanyManagementActivity.this,mHandler);
        initDatas();
    }

    public void initDatas() {
       authority = AuthorityBean.getInstance().getAuthority();
       // A missing link anywhere from authority down to the company UUID ends the load, and both
       // image views stay as they were.
       if (authority==null||authority.getContent()==null||authority.getContent().getCompany()==null||authority.getContent().getCompany().getCompanyUUID()==null){
           return;
       }
        // Each address uses the UUID twice, once as the folder and once as the file name, under a
        // logo or splash subfolder.
        String logoAddress="http://company-files.example/"+authority.getContent().getCompany().getCompanyUUID()+"/logo/"+authority.getContent().getCompany().getCompanyUUID()+".png";
        MyApplication.setGetNoCache(CompanyManagementActivity.this, logoAddress, company_logo,R.mipmap.morentupian);
        String splashAddress="http://company-files.example/"+authority.getContent().getCompany().getCompanyUUID()+"/splash/"+authority.getContent().getCompany().getCompanyUUID()+".png";
        MyApplication.setGetNoCache(CompanyManagementActivity.this, splashAddress, company_splash,R.mipmap.morentupian);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_company_management;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int i = rippleView.getId();
        if (i ==R.id.upload_logo ) {
            uploadLogoBean.popBox();
            // type is set after popBox returns. takeSuccess reads whatever value the last tap
            // left, which is null if neither button was tapped.
            type="logo";
        }else if (i ==R.id.rv_splash  ) {
            uploadLogoBean.popBox();
            type="splash";
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if(uploadLogoBean!=null)
            uploadLogoBean.takeSuccess(result,type);

    }
}
