/*
 * Account screen of the quotation section. After the base fragment inflates its layout, initAfter
 * binds the click handler and fills the header with the company name and a verification label from
 * the cached authentication result. Taps close the host activity, open other screens, or start a
 * hotline call. hotLineCall asks for confirmation in a dialog, callTask checks the CALL_PHONE
 * permission, and callPhone places the call. Permission results pass from
 * onRequestPermissionsResult through EasyPermissions, which calls callTask again when
 * RC_CALL_PHONE is granted and onPermissionsDenied when it is refused.
 */
package com.example.lovec.vintners.frament.quotation_system;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.base_library.authority.authent.AuthenticationResult;
import com.example.base_library.authority.authent.GetAuthenticationResult;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.ui.ActivityPersonalData_;
import com.example.lovec.vintners.ui.quotation_system.AddressActivity_;
import com.example.lovec.vintners.ui.quotation_system.CommentHistoryActivity_;
import com.example.lovec.vintners.ui.quotation_system.UserAuthDataActivity_;
import com.example.lovec.vintners.ui.quotation_system.base.BaseFragment;
import com.flyco.animation.BounceEnter.BounceEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FragmentMySetting extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    static final int RC_CALL_PHONE = 0x101;
    private MaterialDialog mDialog;
    AuthenticationResult authenticationResult;
    TextView tv_companyName,tv_level,tv_auth;
    RoundImageView head_img;
    MyApplication myApplication;

    public static FragmentMySetting newInstance() {
        return new FragmentMySetting();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_my_setting;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Binding must happen before any tap, or the @OnClick handler receives no clicks.
        ButterKnife.bind(this,getContentView());
        initVews();
    }

    void initVews(){
        myApplication= (MyApplication) getActivity().getApplication();
        // The header reflects the authentication result as it stands at setup time. This class
        // does not refresh it later.
        authenticationResult= GetAuthenticationResult.getInstance().getAuthenticationResult();
        tv_companyName= (TextView) findViewById(R.id.user_name);
        tv_level= (TextView) findViewById(R.id.user_level);
        tv_auth=(TextView) findViewById(R.id.user_register);
        head_img=(RoundImageView) findViewById(R.id.user_avastar);

        // Each label is set only when both the value and its view exist. A missing result leaves
        // the layout's default text.
        if(authenticationResult!=null && authenticationResult.getContent()!=null){
            if(authenticationResult.getContent().getCompanyName()!=null && tv_companyName!=null){
                tv_companyName.setText(authenticationResult.getContent().getCompanyName());
            }

            if(authenticationResult.getContent().getStatus()!=null && tv_auth!=null){
                // Status 1 shows as verified, and any other non-null status shows as awaiting
                // verification.
                tv_auth.setText(authenticationResult.getContent().getStatus()==1?"已认证":"等待认证");
            }
        }
    }

    @OnClick({R.id.user_back_main,R.id.user_register_data,R.id.user_comment_layout,R.id.user_address_layout,R.id.hot_line_layout,R.id.user_avastar})
    public void doOnClick(View v){
        switch (v.getId()){
            case R.id.user_back_main:
                getActivity().finish();
                break;
            case R.id.user_register_data:
                openActivity(UserAuthDataActivity_.class);
                break;
            case R.id.user_comment_layout:
                CommentHistoryActivity_.intent(getActivity()).start();
                break;
            case R.id.user_address_layout:
                openActivity(AddressActivity_.class);
                break;
            case R.id.hot_line_layout:
                hotLineCall();
                break;
            case R.id.user_avastar:
                ActivityPersonalData_.intent(this).start();
                break;
        }
    }
    public void hotLineCall() {
        // A new dialog is made for each tap and kept in mDialog so both button listeners can
        // dismiss it.
        mDialog = new MaterialDialog(getActivity());
        mDialog.content("是否联系客服")
                .btnText("取消", "确定")
                .showAnim(new BounceEnter())
                .dismissAnim(new SlideBottomExit())
                .show();

        // The left button only closes the dialog. The right button starts callTask and then closes
        // it.
        mDialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        mDialog.dismiss();
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        callTask();
                        mDialog.dismiss();
                    }
                });
    }

    /**
     * With the permission held, the call is placed at once. Otherwise EasyPermissions shows the
     * rationale and asks for it, and after a grant the annotation runs this method again, which
     * then takes the first branch.
     */
    @AfterPermissionGranted(RC_CALL_PHONE)
    public void callTask() {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
            callPhone();
        } else {
            EasyPermissions.requestPermissions(this, "拨打电话需要授权",
                    RC_CALL_PHONE, Manifest.permission.CALL_PHONE);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passing results to EasyPermissions triggers the granted and denied callbacks and the
        // annotated retry. Without it, no call follows the system prompt.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // RC_CALL_PHONE is handled by the @AfterPermissionGranted method callTask()
        if (requestCode != RC_CALL_PHONE) {
            callPhone();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The denial toast is shown for every request code.
        Toast.makeText(getActivity(), "由于您授权失败，无法拨打电话。", Toast.LENGTH_LONG).show();
    }


    /**
     * ACTION_CALL places the call directly and needs CALL_PHONE, which is why callTask checks the
     * permission first.
     */
    void callPhone(){
        Intent intents = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:4000000000");
        intents.setData(data);
        startActivity(intents);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Clears the base fragment's loading indicator on every visibility change, whether the
        // fragment is being hidden or shown.
        dismissDialogLoading();
        super.onHiddenChanged(hidden);
    }

}
