/*
 * Compound view for one interview-invitation row: it inflates its layout into itself, fills the
 * texts from an AboutFaceItemList and styles the row as overdue or current. It also lets the user
 * call the contact number. setViewDate must run before the number is tapped, since it stores both
 * the activity used for the permission request and the number used in the call. Tapping the number
 * opens a confirm dialog, and confirming runs callTask. callTask either calls at once or asks for
 * CALL_PHONE through EasyPermissions, whose callbacks lead back to the call or to a toast on
 * denial.
 */
package com.solnevan.MyView;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.tool.quotation_system.DateUtils;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.solnevan.entity.AboutFaceItemList;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/** 面试邀约列表自定义view
 *
 */
public class BookingSuccess extends RelativeLayout  implements EasyPermissions.PermissionCallbacks{
    TextView tv_time,tv_explain,tv_phone,tv_name,tv_address,tv_contactr;
    RelativeLayout rl;
    ImageView iv_be_overdue;
    LinearLayout ll;
    Context  mContext;
    /**
     * Set only in setViewDate and used for the permission request and the denial toast, so it is
     * null until that call.
     */
    Activity activity;
    static  final int RC_CALL_PHONE = 257;
    /**
     * Number from the latest setViewDate call; callPhone builds the tel: URI from it.
     */
    String phone;

    /**
     * Each of the four constructors stores the context and runs initViews, so every instance gets
     * the same child views.
     */
    public BookingSuccess(Context context) {
        super(context);
        this.mContext = context;
        initViews(context);
    }

    public BookingSuccess(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews(context);
    }

    public BookingSuccess(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BookingSuccess(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initViews(context);
    }

    public void initViews(Context context) {
        // With this as root the layout is attached as children of this RelativeLayout, and the
        // returned view is this layout itself.
        View view = View.inflate(context, R.layout.booking_success, this);
        tv_time = (TextView) view.findViewById(R.id.booking_success_time);
        tv_name = (TextView) view.findViewById(R.id.booking_success_contactr);
        tv_contactr = (TextView) view.findViewById(R.id.booking_success_adderss);
        tv_phone = (TextView) view.findViewById(R.id.booking_success_phone);
        tv_explain = (TextView) view.findViewById(R.id.booking_success_explain);
        tv_address = (TextView) view.findViewById(R.id.booking_success_adderss);
        rl=(RelativeLayout)view.findViewById(R.id.booking_success_view);
        iv_be_overdue=(ImageView) view.findViewById(R.id.booking_success_be_overdue);
        ll=(LinearLayout)view.findViewById(R.id.linearLayout_bg);
        // The overdue marker starts hidden; only setRlBg shows it.
        iv_be_overdue.setVisibility(GONE);
    }

    public void setViewDate(AboutFaceItemList item, Activity activity) {
        this.activity = activity;
        // A null status leaves backgrounds and marker as an earlier call or the layout left them;
        // 1 picks the overdue style, any other value the current style.
        if (item.getOverduestatus() != null) {
            if (item.getOverduestatus() == 1) {
                setRlBg();
            } else {
                setRlBgs();
            }
        }

        phone = item.getContacts_phone();
        tv_phone.setText(item.getContacts_phone());
        tv_phone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpLoding(mContext);
            }
        });
                tv_contactr.setText(item.getContacts());
        // Times are multiplied by 1000L, so they are taken as seconds and converted to
        // milliseconds in long arithmetic; a start of 1500000000 becomes 1500000000000 before
        // formatting. The two formatted times are joined with "-".
        tv_time.setText(DateUtils.formatDate(item.getStart_time() * 1000L, "MM-dd HH:mm") + "-" + DateUtils.formatDate(item.getEnd_time() * 1000L, "MM-dd HH:mm"));
        tv_explain.setText(item.getDescription());
        tv_address.setText(item.getAddress());
        tv_name.setText(item.getContacts());
    }

    //过期后的view
    public void setRlBg() {
        rl.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_bg_dashed_gray);
        ll.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_bg_gray);
        iv_be_overdue .setVisibility(VISIBLE);
    }

    //没有过期
    public void setRlBgs() {
        rl.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_bg_dashed_green);
        ll.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_bg_green);
        iv_be_overdue.setVisibility(GONE);
    }
    //弹出联系人号码
    public void popUpLoding(Context context) {
        // The dialog bounces in from the top on show and slides out to the bottom on dismiss.
        BaseAnimatorSet bas_in = new BounceTopEnter();
        BaseAnimatorSet bas_out = new SlideBottomExit();
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.content("你是否要拨打电话？")
                .btnText("取消", "确定")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();
        // The listeners are attached after show(). The left button only closes the dialog, and the
        // right one runs callTask before closing.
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
                        // If the permission is missing, callTask only starts the request. The call
                        // then happens through the annotated rerun of callTask.
                        callTask();
                        dialog.dismiss();
                    }
                }
        );
    }

    /**
     * EasyPermissions reruns this method when RC_CALL_PHONE is granted, so a grant given at the
     * prompt still reaches callPhone.
     */
    @AfterPermissionGranted(RC_CALL_PHONE)
    public void callTask() {
        if (EasyPermissions.hasPermissions(mContext, Manifest.permission.CALL_PHONE)) {
            // Have permission, do the thing!
            callPhone();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(activity, "拨打电话需要授权", RC_CALL_PHONE, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to EasyPermissions, which dispatches to the callbacks below and to the
        // @AfterPermissionGranted method for the matching code.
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
        // Any denial shows this toast, whatever the request code.
        Toast.makeText(activity,"由于您授权失败，无法拨打电话。",Toast.LENGTH_LONG).show();
    }


    void callPhone()
    {
        // ACTION_CALL places the call directly instead of opening the dialer;
        // FLAG_ACTIVITY_NO_HISTORY keeps the call screen out of the back stack.
        Intent intents = new Intent(Intent.ACTION_CALL);
        intents.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        Uri data = Uri.parse("tel:" + phone);
        intents.setData(data);
        // ACTION_CALL throws SecurityException without CALL_PHONE, so the permission is checked
        // again here. Without it, the method returns silently and no call is made.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
        {
            return;
        }
        mContext.startActivity(intents);
    }

}
