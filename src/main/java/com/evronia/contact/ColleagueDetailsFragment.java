/*
 * Shows one colleague from the ColleagueContentList argument, then refreshes the fields from a
 * server request whose JSON reply comes back through onHandleMessage. Three RippleViews share
 * onComplete: calling goes through a confirm dialog, then callTask's CALL_PHONE check via
 * EasyPermissions, then callPhone; messaging opens an IM chat for the host's profile; adding
 * pushes AddContactFragment into the host. The host activity must implement IParent, since
 * getSuperParent casts to it. contentList is shared by display and dialling, so a phone from the
 * server replaces the number that will be called.
 */
package com.evronia.contact;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.andexert.library.RippleView;
import com.example.base_library.BaseFragment;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.data_library.ColleagueContentList;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;
import com.evronia.json.colleague.Colleague;
import com.evronia.json.colleague.ColleagueContent;
import com.evronia.sample.LoginSampleHelper;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description: 同事详情
 */
@EFragment
public class ColleagueDetailsFragment extends BaseFragment implements RippleView.OnRippleCompleteListener, EasyPermissions.PermissionCallbacks {
    /**
     * 拨打电话权限的请求码
     */
    static final int RC_CALL_PHONE = 257;
    /**
     * Set through the generated builder's contentList call; initView reads it without a null
     * check, so the fragment must be built with one.
     */
    @FragmentArg
    ColleagueContentList contentList;
    TextView tv_phone;
    RippleView aliwx_bottom_btn;
    TextView tv_userName;
    TextView colleague_department;
    TextView colleague_position;
    RoundImageView rv_colleague_headImg;
    RippleView colleague_Phone_rv;
    RippleView aliwx_btn_send_message;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_colleague_details;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Setup runs through lazyLoad, so both entry points bind the views and start the request
        // in the same way.
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        initView();
    }


    /**
     * Binds every view, fills it from the argument row and wires the three buttons to this
     * listener before sending the detail request, so the views exist when the reply is shown.
     */
    void initView() {
        rv_colleague_headImg = (RoundImageView) findViewById(R.id.colleague_headImg);
        tv_userName = (TextView) findViewById(R.id.colleague_userNmae);
        tv_userName.setText(contentList.getName());
        colleague_department = (TextView) findViewById(R.id.colleague_department);
        colleague_department.setText(contentList.getDepartment_name());
        colleague_position = (TextView) findViewById(R.id.colleague_position);
        colleague_position.setText(contentList.getPost_name());

        tv_phone = (TextView) findViewById(R.id.colleague_Phone);
        tv_phone.setText(contentList.getPhone());
        //拨打电话点击事件
        colleague_Phone_rv = (RippleView) findViewById(R.id.colleague_Phone_rv);
        colleague_Phone_rv.setOnRippleCompleteListener(this);
        //发消息点击事件
        aliwx_btn_send_message = (RippleView) findViewById(R.id.aliwx_btn_send_message);
        aliwx_btn_send_message.setOnRippleCompleteListener(this);
        //添加联系人点击事件
        aliwx_bottom_btn = (RippleView) findViewById(R.id.aliwx_bottom_btn);
        aliwx_bottom_btn.setOnRippleCompleteListener(this);
        // The request is keyed by the row's staff uuid and carries the access_token entry of the
        // application's token map.
        String colleague_info = "https://dev.app.example/api/public/app/colleague_info?uuid=" + contentList.getStaff_uuid();
        String accesstoken = MyApplication.getInstance().getMapToken().get("access_token");
        myStringRequest(colleague_info, accesstoken);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Dispatches on the id of the RippleView that finished its ripple; any other id does
        // nothing.
        switch (rippleView.getId()) {
            case R.id.colleague_Phone_rv://拨打电话
                // An empty phone shows no dialog, so this path never reaches callTask or callPhone
                // with an empty number.
                if (!TextUtils.isEmpty(contentList.getPhone())) {
                    popUpPromptBox("是否给同事拨打电话?");
                }
                break;
            case R.id.aliwx_btn_send_message://发消息
                IParent parent = getSuperParent();
                // getSuperParent yields null when the fragment is detached, since getActivity then
                // returns null and the cast keeps it null.
                if (parent != null) {
                    sendMessage(parent.getYWProfileInfo());
                }
                break;
            case R.id.aliwx_bottom_btn://添加联系人
                getSuperParent().addFragment(new AddContactFragment(), true);
                break;

        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Only a message with what 1 is read as the detail reply; the string form of msg.obj is
        // parsed as a Colleague, and malformed JSON makes Gson throw.
        if (1 == msg.what) {
            Gson gson = new Gson();
            Colleague colleague = gson.fromJson(msg.obj.toString(), Colleague.class);
            // A non-zero errCode or missing content leaves the argument's values on screen.
            if (colleague != null && colleague.getErrCode() == 0 && colleague.getContent() != null) {
                showColleague(colleague.getContent());
            }
        }
    }


    /**
     * Shows the details the server returned over those of the passed-in row; empty fields keep the
     * row's values. The phone shown is also the one dialled.
     */
    private void showColleague(ColleagueContent content) {
        if (!TextUtils.isEmpty(content.getName())) tv_userName.setText(content.getName());
        if (!TextUtils.isEmpty(content.getDepartment_name())) colleague_department.setText(content.getDepartment_name());
        if (!TextUtils.isEmpty(content.getPost_name())) colleague_position.setText(content.getPost_name());
        if (!TextUtils.isEmpty(content.getPhone())) {
            // Writing back into contentList makes onComplete's empty check and callPhone use the
            // server's number.
            contentList.setPhone(content.getPhone());
            tv_phone.setText(content.getPhone());
        }
    }

    private IParent getSuperParent() {
        // Throws ClassCastException if the host activity is not an IParent.
        return (IParent) getActivity();
    }

    private void sendMessage(YWProfileInfo mYWProfileInfo) {
        // Without an IM kit the tap does nothing.
        if (LoginSampleHelper.getInstance().getIMKit() == null) {
            return;
        }
        // Blocks chatting with oneself by comparing against the logged-in IM user; the profile's
        // userId must be non-null for equals.
        if (mYWProfileInfo.userId.equals(LoginSampleHelper.getInstance().getIMKit().getIMCore().getLoginUserId())) {
            IMNotificationUtils.getInstance().showToast(getActivity(), "这是您自己，无法发送消息");
            return;
        }
        // The chat uses the IM core's app key rather than the one the profile was built with.
        Intent intent = LoginSampleHelper.getInstance().getIMKit().getChattingActivityIntent(mYWProfileInfo.userId, LoginSampleHelper.getInstance().getIMKit().getIMCore().getAppKey());
        startActivity(intent);
    }


    /**
     * @Description: 打电话弹出框
     */
    public void popUpPromptBox(String content) {
        // The left button only dismisses; the right one dismisses and then starts callTask.
        BaseAnimatorSet bas_in = new BounceTopEnter();
        BaseAnimatorSet bas_out = new SlideBottomExit();
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.content(content)
                .btnText("取消", "确定")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        callTask();
                    }
                });
    }

    /**
     * 处理拨打电话事件入口
     */
    @AfterPermissionGranted(RC_CALL_PHONE)
    public void callTask() {
        // With CALL_PHONE already held it dials at once; otherwise it asks under RC_CALL_PHONE,
        // the code that ties the grant back to this method's annotation.
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
            callPhone();
        } else {
            EasyPermissions.requestPermissions(this, "拨打电话需要授权", RC_CALL_PHONE, Manifest.permission.CALL_PHONE);
        }
    }

    /**
     * 权限请求结果回调
     **/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions 中的方法，会自动中转至 onPermissionsGranted() 或 onPermissionsDenied() 中
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * EasyPermissions 中的方法- 当权限被允许 - 拨打电话
     **/
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // RC_CALL_PHONE is handled by the annotated callTask, which EasyPermissions reruns on grant.
        if (requestCode != RC_CALL_PHONE)
            callPhone();
    }

    /**
     * EasyPermissions 中的方法- 当权限被拒绝 - 弹出提示
     **/
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown for any denied request code, not only RC_CALL_PHONE.
        Toast.makeText(getActivity(), "由于您授权失败，无法拨打电话。", Toast.LENGTH_LONG).show();
    }

    /**
     * @Description: 拨打电话
     */
    void callPhone() {
        Intent intents;
        // ACTION_CALL places the call without the dialer's confirmation, which is why CALL_PHONE
        // is needed; a phone of 12345 becomes the URI tel:12345.
        intents = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + contentList.getPhone());
        intents.setData(data);
        startActivity(intents);
    }
}
