/*
 * Shows a company's profile screen and handles its buttons for chatting, viewing the address on a
 * map, dialing the company phone and going back. After the views are bound, initViews shows a
 * loading indicator and starts getCompanyInformation. That method's result is handed to
 * companyInformationUiThread, which fills the text views and keeps the loaded CompanyInformation
 * for the map button. On failure, popUpPromptBox offers a retry or closes the screen. Dialing goes
 * from the prompt through callTask, and then through the EasyPermissions callbacks, before
 * callPhone is reached.
 */
package com.evronia.contact;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.andexert.library.RippleView;
import com.example.base_library.http.HttpUrl;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.data_library.staff.oa.CompanyInformation;
import com.example.data_library.staff.oa.CompanyInformationContent;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.myinterface.BRIRERIXClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.brirerix.CompanyProfileMap;
import com.evronia.adapter.CompanyProfileAdapter;
import com.evronia.sample.LoginSampleHelper;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The layout is inflated for this fragment from the annotation. The annotated fields and methods
 * are wired by the CompanyProfileFragment_ subclass, which is the class that should be
 * instantiated.
 */
@EFragment(R.layout.fragment_company_profile)
public class CompanyProfileFragment extends Fragment implements RippleView.OnRippleCompleteListener, EasyPermissions.PermissionCallbacks{

    @ViewById(R.id.company_application)
    RecyclerView rv_application;

    @ViewById(com.example.brirerix.R.id.company_log)
    RoundImageView company_log;

    @ViewById(com.example.brirerix.R.id.company_name)
    TextView tv_company_name;

    @ViewById(R.id.company_id)
    TextView tv_company_id;

    @ViewById(R.id.company_detail)
    TextView tv_company_detail;

    @ViewById(R.id.company_registration_name)
    TextView tv_company_registration_name;

    @ViewById(R.id.company_phone)
    TextView tv_company_phone;

    @ViewById(com.example.brirerix.R.id.company_address)
    TextView tv_company_address;

    @ViewById(com.example.brirerix.R.id.company_consultation)
    RippleView rv_company_consultation;

    @ViewById(R.id.company_profile_back)
    RippleView back;

    @ViewById(R.id.company_profile_look)
    RippleView loolAddress;

    @ViewById(R.id.company_profile_im)
    RippleView company_profile_im;

    @Pref
    Token_ token;

    @ViewById(R.id.company_phone_dial)
    RippleView company_phone_dial;

    @RestService
    BRIRERIXClient brirerixClient;

    /**
     * Stays null until a response arrives with error code 0 and a non-null content. The map button
     * relies on this, so it never needs to check getContent() for null.
     */
    CompanyInformation companyInformation;

    CompanyProfileAdapter adapter;

    final static int RC_CALL_PHONE = 257;

    /**
     * The HUD shown here is dismissed only in companyInformationUiThread, so every path of
     * getCompanyInformation must end there. The load is started before the adapter is set up,
     * because the request itself runs off the UI thread.
     */
    @AfterViews
    void initViews() {
        back.setOnRippleCompleteListener(this);
        loolAddress.setOnRippleCompleteListener(this);
        rv_company_consultation.setOnRippleCompleteListener(this);
        company_profile_im.setOnRippleCompleteListener(this);
        company_phone_dial.setOnRippleCompleteListener(this);
        SVProgressHUD.showWithStatus(getActivity(), "加载中... ...");
        getCompanyInformation();
        adapter = new CompanyProfileAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        // The horizontal orientation makes the application list scroll sideways. Fixed size lets
        // the RecyclerView skip re-measuring itself when the adapter contents change.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置横向行网格
        rv_application.setLayoutManager(layoutManager);
        rv_application.setHasFixedSize(true);
        rv_application.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Cases are matched on view ids from two different R classes, so an id must be unique
        // across both resources for the right branch to run.
        switch (rippleView.getId()) {
            case R.id.company_profile_back:
                getActivity().finish();
                break;
            case R.id.company_profile_im:
                // The chat button and the consultation button both open a chat with the profile
                // user supplied by the host activity.
                IParent iParent =  getSuperParent();
                if(iParent != null)
                    sendMessage(iParent.getYWProfileInfo());
                break;
            case R.id.company_profile_look:
                // Opens the map only when there is at least one address item and the first item
                // carries address info. The content is passed as a Serializable extra under the
                // "content" key. Any other case, including data that has not finished loading,
                // shows a toast instead.
                if (companyInformation != null && companyInformation.getContent().getAddress_items().size() > 0 && companyInformation.getContent().getAddress_items().get(0).getAddress_info() != null) {
                    Intent intent = new Intent(getActivity(), CompanyProfileMap.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("content", companyInformation.getContent());
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "公司还没有定位具体位置，暂时无法显示到地图上.", Toast.LENGTH_LONG).show();
                }
                break;
            case com.example.brirerix.R.id.company_consultation:
                IParent iParent2 =  getSuperParent();
                if(iParent2 != null)
                    sendMessage(iParent2.getYWProfileInfo());
                break;
            case R.id.company_phone_dial:
                // An empty phone field skips the prompt entirely, so callPhone is never given an
                // empty "tel:" number from here.
                if(!TextUtils.isEmpty(tv_company_phone.getText().toString())) {
                    popUpPromptBox("是否拨打客服电话?", "2");
                }
                break;
        }
    }

    /**
     * Casts the host activity. It returns null while the fragment is detached, because
     * getActivity() is then null. Otherwise the host must implement IParent, or the cast throws
     * ClassCastException.
     */
    private IParent getSuperParent() {
        return (IParent) getActivity();
    }

    private void sendMessage(YWProfileInfo mYWProfileInfo) {
        // Without a logged-in IM kit there is nothing to open, so the call is silently ignored.
        if (LoginSampleHelper.getInstance().getIMKit() == null) {
            return;
        }
        // Compares the target user id with the current login id so the user cannot open a chat
        // with themselves.
        if (mYWProfileInfo.userId.equals(LoginSampleHelper.getInstance().getIMKit().getIMCore().getLoginUserId())) {
            IMNotificationUtils.getInstance().showToast(getActivity(), "这是您自己，无法发送消息");
            return;
        }
        // The chatting activity is addressed by the target user id together with the IM core's app
        // key.
        final Intent intent = LoginSampleHelper.getInstance().getIMKit()
                .getChattingActivityIntent(mYWProfileInfo.userId,
                        LoginSampleHelper.getInstance().getIMKit().getIMCore()
                                .getAppKey());
        startActivity(intent);
    }

    @Background
    void getCompanyInformation() {
        try{
            // A missing stored token is sent as an empty bearer value rather than skipping the
            // header.
            brirerixClient.setBearerAuth(token.accessToken().getOr(""));
            // Any exception from the request, including network or parsing failures, is turned
            // into a null result. A null result makes the UI method show the retry prompt, and
            // that method also dismisses the HUD.
            companyInformationUiThread(brirerixClient.getcompany_info());
        } catch (Exception e) {
            companyInformationUiThread(null);
        }
    }

    @UiThread
    void companyInformationUiThread(CompanyInformation companyInformation) {
        // The HUD is dismissed first, so it disappears on every outcome, including the ones that
        // show nothing else.
        SVProgressHUD.dismiss(getActivity());
        if(companyInformation != null) {
            // Only error code 0 with content counts as success. Error code 1, or a null response,
            // shows the retry prompt. Any other error code, or code 0 without content, leaves the
            // fields unchanged with no prompt.
            if (companyInformation != null && companyInformation.getErrCode() == 0 && companyInformation.getContent() != null ) {
                this.companyInformation = companyInformation;
                CompanyInformationContent content = companyInformation.getContent();
                // The logo URL is a fixed prefix plus the company uid. The id label is "jsw" plus
                // the uid, so uid 42 shows "jsw42".
                MyApplication.setGlide(getActivity(), HttpUrl.ForumDetailedHead + content.getUid(), company_log);
                tv_company_name.setText(content.getCompany());
                tv_company_id.setText("jsw" + content.getUid());
                // The registration name repeats the company name, with null shown as an empty
                // string. Unlike the name field, this field and the ones below never receive null.
                tv_company_registration_name.setText(content.getCompany() == null ? "" : content.getCompany());
                tv_company_detail.setText(content.getSeo_description() == null ? "" : content.getSeo_description());
                tv_company_phone.setText(content.getPhone() == null ? "" : content.getPhone());
            }else if(companyInformation.getErrCode() == 1) {
                popUpPromptBox("获取公司信息失败，是否重新加载?", "1");
            }
        }else {
            popUpPromptBox("获取公司信息失败，是否重新加载?", "1");
        }
    }

    /**
     * The type selects what the dialog's buttons mean. With "1" (load failure), cancel closes the
     * activity and confirm reloads. With any other value (dialing), cancel only closes the dialog
     * and confirm goes to callTask.
     */
    public void popUpPromptBox(String msg, final String type) {
        BaseAnimatorSet bas_in = new BounceTopEnter();
        BaseAnimatorSet bas_out = new SlideBottomExit();
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.content(msg)
                .btnText("取消", "确定")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        if(type.equals("1"))
                         getActivity().finish();
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // A retry calls getCompanyInformation again without re-showing the HUD,
                        // yet companyInformationUiThread still dismisses it when the result
                        // arrives.
                        if(type.equals("1"))
                         getCompanyInformation();
                        else
                            callTask();
                    }
                });
    }

    /**
     * If the permission is missing, EasyPermissions requests it. Once the user grants it, the
     * annotation makes EasyPermissions call this method again, and the second pass reaches
     * callPhone.
     */
    @AfterPermissionGranted(RC_CALL_PHONE)
    public void callTask() {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
            callPhone();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "拨打电话需要授权",
                    RC_CALL_PHONE, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The system result has to be forwarded so that EasyPermissions can dispatch it to the
        // granted and denied callbacks and to the annotated callTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // RC_CALL_PHONE is handled by the annotated callTask.
        if (requestCode != RC_CALL_PHONE)
            callPhone();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown for any denied request code, since the only code requested here is RC_CALL_PHONE.
        Toast.makeText(getActivity(), "由于您授权失败，无法拨打电话。", Toast.LENGTH_LONG).show();
    }

    /**
     * ACTION_CALL places the call directly rather than opening the dialer, so it needs CALL_PHONE.
     * That is why it is reached only through callTask. The number is read from the phone field at
     * the moment of the call.
     */
    void callPhone() {
        Intent intents = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + tv_company_phone.getText().toString());
        intents.setData(data);
        startActivity(intents);
    }
}
