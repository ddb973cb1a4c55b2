package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;
import android.widget.TextView;

import com.example.base_library.UpdateApp;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.GetAuthenticationResult;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.CompanyNameDB;
import com.example.base_library.sql.SignIn;
import com.example.base_library.sql.UserInfoRolesDB;
import com.example.base_library.token.MyToken;
import com.example.base_library.update.GetVersion;
import com.example.base_library.userInfo.OtherUserInformation;
import com.example.base_library.userInfo.UserInformation;
import com.evronia.sample.LoginSampleHelper;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.myinterface.Token_;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * 设置: the app version with the update check, and signing out (the same clearing as the employee
 * page's 注销), after which the home screen opens signed out.
 */
@WindowFeature(Window.FEATURE_NO_TITLE)
@EActivity(R.layout.activitypersonalsettings)
public class ActivityPersonalSettings extends Activity {

    @ViewById(R.id.personalsettings_version)
    TextView tv_version;

    @Pref
    Token_ token;

    @AfterViews
    void initViews() {
        tv_version.setText("当前版本" + GetVersion.getVersionName(this));
    }

    @Click(R.id.personalsettings_back)
    void back() {
        finish();
    }

    @Click(R.id.personalsettings_version)
    void update() {
        UpdateApp.getInstance().update(this, true);
    }

    @Click(R.id.personalsettings_signOut)
    void signOut() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.content("你确定要退出登录吗？")
                .btnText("取消", "确定")
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit())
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
                        clearSignIn();
                        MainActivity_.intent(ActivityPersonalSettings.this).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
                        finish();
                    }
                });
    }

    /** Forgets the user in memory, in the Token prefs and in the sign-in tables. */
    void clearSignIn() {
        OtherUserInformation.getInstance().setUserInformationContent(null);
        GetAuthenticationResult.getInstance().setAuthenticationResult(null);
        UserInformation.getInstance().setUserInformationContent(null);
        MyApplication.getInstance().setMapToken(null);
        MyToken.getInstance().setMapToken(null);
        AuthorityBean.getInstance().setAuthority(null);
        token.clear();
        try {
            new BaseDaoImpl<CompanyNameDB, String>(this, CompanyNameDB.class).getDao().deleteBuilder().delete();
            new BaseDaoImpl<UserInfoRolesDB, String>(this, UserInfoRolesDB.class).getDao().deleteBuilder().delete();
            new BaseDaoImpl<SignIn, String>(this, SignIn.class).getDao().deleteBuilder().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyApplication.getInstance().setmIMKit(null);
        LoginSampleHelper.getInstance().setIMKit(null);
    }
}
