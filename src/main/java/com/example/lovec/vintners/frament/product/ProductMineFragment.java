/*
 * Shows the signed-in user's profile header and offers a back button and a customer-service call.
 * onCreateView binds the views, stores the hosting activity as the context and builds the dialog
 * animations. onResume re-reads the shared UserInformation singleton each time, so the header
 * follows sign-in changes made elsewhere. onClick either finishes the activity or opens a confirm
 * dialog that dials a fixed number, or asks for CALL_PHONE first.
 */
package com.example.lovec.vintners.frament.product;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridetia.singlehelper.GlideHelper;
import com.example.base_library.http.HttpUrl;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.ui.ActivitySignIn_;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 产品区_我的frg
 */
public class ProductMineFragment extends Fragment implements View.OnClickListener {
    /**
     * Replaced on every onResume; null means no user is signed in, and the header switches to the
     * sign-in prompt.
     */
    UserInformationContent informationContent;

    View view;
    @BindView(R.id.personalcenter_headImg)
    RoundImageView personalcenterHeadImg;
    @BindView(R.id.personalcenter_userName)
    TextView personalcenterUserName;
    @BindView(R.id.personalcenter_userGrade)
    TextView personalcenterUserGrade;
    @BindView(R.id.personalcenterName)
    LinearLayout personalcenterName;
    @BindView(R.id.activitypersonalcenter_feedback)
    TextView activitypersonalcenterFeedback;
    @BindView(R.id.personalcenter_settingImg)
    ImageView personalcenterSettingImg;
    @BindView(R.id.personalcenter_settingTitle)
    TextView personalcenterSettingTitle;
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.callService)
    RelativeLayout callService;
    /**
     * Enter and exit animations for the call-service dialog, created once in onCreateView and
     * reused on every show.
     */
    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;
    /**
     * Set from getActivity() in onCreateView and returned by the overriding getContext(), so it
     * stays null until the view has been created.
     */
    Context context;
    MyApplication myApplication;
    Map<String,String> mapToken;
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_product_mine,null);
        ButterKnife.bind(this,view);
        // Must run before any click, because onClick builds its MaterialDialog and the sign-in
        // intent from this context field.
        setContext(getActivity());
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();
        // The cast only works if the app's Application class is MyApplication.
        myApplication= (MyApplication) getActivity().getApplicationContext();
        mapToken=myApplication.getMapToken();
        initViews();
        return view;
    }

    private void initViews() {
        back.setOnClickListener(this);
        callService.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on resume rather than once at creation, so returning from the sign-in screen
        // refreshes the name, grade and avatar.
        informationContent = UserInformation.getInstance().getUserInformationContent();

        if (informationContent != null) {
            personalcenterUserName.setText(informationContent.getUsername());
            // Each link of the member → usergroup → grouptitle chain is checked; if any is null
            // the grade line is hidden instead of showing empty text.
            if (informationContent.getMember() != null && informationContent.getMember().getUsergroup() != null && informationContent.getMember().getUsergroup().getGrouptitle() != null) {
                personalcenterUserGrade.setText(informationContent.getMember().getUsergroup().getGrouptitle());
            } else {
                personalcenterUserGrade.setVisibility(View.GONE);
            }
            Log.e("error","headimg="+HttpUrl.ForumDetailedHead + informationContent.getUid());
            // The avatar URL is the ForumDetailedHead prefix followed by the uid, loaded without
            // cache so a changed avatar appears on the next resume.
            GlideHelper.getInstance().bindImageNoCach(personalcenterHeadImg, HttpUrl.ForumDetailedHead + informationContent.getUid());

        } else {
            // Only in the signed-out branch does the name text become a link to the sign-in
            // screen.
            personalcenterUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivitySignIn_.intent(context).start();
                }
            });
            // No uid is appended here, so only the bare prefix is requested.
            GlideHelper.getInstance().bindImageNoCach(personalcenterHeadImg, HttpUrl.ForumDetailedHead + "");
            personalcenterUserName.setText("登录/注册");
            personalcenterUserGrade.setText("点击登录/注册享受更多会员特权");
        }
    }

    @Override
    public void onClick(View view) {
        // Built on every click, including back, but only the callService branch shows it.
        final MaterialDialog dialog=new MaterialDialog(context);
        switch (view.getId()){
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.callService:
                dialog.content("是否联系客服")//
                        .btnText("取消", "确定")//
                        .showAnim(bas_in)//
                        .dismissAnim(bas_out)//
                        .show();
                // The listeners follow the btnText order: the first answers "取消" and only closes
                // the dialog, the second answers "确定" and tries to dial.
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
                                // ACTION_CALL dials without asking and needs the CALL_PHONE
                                // permission. Without it the permission is asked for instead, and
                                // the call is placed on the next confirm.
                                Intent intents = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + "5550123");
                                intents.setData(data);
                                if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
                                    startActivity(intents);
                                } else {
                                    // Request code 257 is what identifies this request when the
                                    // permission result comes back to the fragment.
                                    EasyPermissions.requestPermissions(ProductMineFragment.this, "拨打电话需要授权", 257, Manifest.permission.CALL_PHONE);
                                }
                                // Runs after either branch, so the dialog closes whether the call
                                // started or the permission prompt appeared.
                                dialog.dismiss();
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
