/*
 * Binds one row of the DCAdapter list as either a colleague or a department, and handles the row's
 * call and details actions. Each initViews overload sets the letter header, avatar, name and
 * subtitle, and stores the activity in context, which the calling methods then use. A colleague
 * row's phone button runs callTask, which places the call when CALL_PHONE is held and otherwise
 * asks for it through EasyPermissions. Its details area opens ColleagueDetailsActivity for a
 * result.
 */
package com.brirerix.item;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.http.HttpUrl;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.data_library.ColleagueContentList;
import com.example.data_library.staff.oa.DepartmentContent;
import com.example.jswoa.R;
import com.example.lovec.vintners.MyApplication;
import com.evronia.contact.ColleagueDetailsActivity;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/*
    01 项目通讯录适配器（筛选）列表项
 */
public class DCItem extends RecyclerView.ViewHolder implements EasyPermissions.PermissionCallbacks{

    // 拨打电话
    final static int RC_CALL_PHONE = 0x101;

    TextView tv_catalog,tv_name,tv_number; // 拼音首字母 名称 项目数量
    RoundImageView iv_headimg; // 头像
    RippleView rv_phone,dc_item_details; // 拨打电话按钮、详情

    /**
     * Set by every initViews call; callTask, callPhone and onPermissionsDenied rely on a bind
     * having happened first.
     */
    Activity context;

    public DCItem(View itemView) {
        super(itemView);
        tv_catalog = (TextView)itemView.findViewById(R.id.cuc_catalog);
        iv_headimg = (RoundImageView)itemView.findViewById(com.example.lovec.vintners.R.id.dc_item_headimg);
        tv_name = (TextView)itemView.findViewById(com.example.lovec.vintners.R.id.dc_item_name);
        tv_number = (TextView)itemView.findViewById(com.example.lovec.vintners.R.id.dc_item_number);
        rv_phone = (RippleView) itemView.findViewById(com.example.lovec.vintners.R.id.dc_item_phone);
        dc_item_details = (RippleView) itemView.findViewById(com.example.lovec.vintners.R.id.dc_item_details);
    }

    public void initViews(final Activity context, int position, int  section,
            final ColleagueContentList colleagueContentList){

        this.context = context;

        // The header shows only on the first row of its letter group, where the adapter's
        // first-occurrence index equals this row's position.
        if(position == section){
            tv_catalog.setVisibility(View.VISIBLE);
            tv_catalog.setText(colleagueContentList.getInitials());
        }else {
            tv_catalog.setVisibility(View.GONE);
        }

        // 头像
        MyApplication.setGlideHead(context, HttpUrl.ForumDetailedHead+colleagueContentList.getUid(),iv_headimg);
        // 姓名
        tv_name.setText(colleagueContentList.getName());
        // 职位-部门
        tv_number.setText(colleagueContentList.getPost_name()+"-"+colleagueContentList.getDepartment_name());
        // 拨打电话
        rv_phone.setVisibility(View.VISIBLE);
        // The phone button is made visible again here because a department binding of this
        // recycled holder hides it.
        rv_phone.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The number is read from the bound colleague when the ripple completes, not when
                // the row is bound.
                callTask(colleagueContentList.getPhone());
            }
        });

        dc_item_details.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent intent = new Intent(context, ColleagueDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The whole colleague goes along as a serializable extra, with its uid as a string
                // and its name beside it; request code 1 lets the hosting activity tell this
                // result apart.
                bundle.putSerializable("details",colleagueContentList);
                bundle.putString("userId",String.valueOf(colleagueContentList.getUid()));
                bundle.putString("name",colleagueContentList.getName());
                intent.putExtras(bundle);
                context.startActivityForResult(intent,1);
            }
        });
    }

    public void initViews(Activity context, int position, int  section,
            final DepartmentContent departmentContent){

        this.context = context;

        // Department row 0 always shows its header, which is why the adapter's department search
        // begins at index 1.
        if(position > 0){
            if(position == section){
                tv_catalog.setVisibility(View.VISIBLE);
                tv_catalog.setText(departmentContent.getInitials());
            }else {
                tv_catalog.setVisibility(View.GONE);
            }
        }else {
            tv_catalog.setVisibility(View.VISIBLE);
            tv_catalog.setText(departmentContent.getInitials());
        }


        // 头像
        MyApplication.setGlideHead(context, HttpUrl.ForumDetailedHead+String.valueOf(departmentContent.getUid()),iv_headimg);
        // 姓名
        tv_name.setText(departmentContent.getName());
        // 数量
        tv_number.setText(departmentContent.getNumber()+"数量");
        // 拨打电话
        rv_phone.setVisibility(View.GONE);

        // An empty listener replaces any details action left from an earlier colleague binding of
        // this holder, so tapping a department row does nothing.
        dc_item_details.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
            }
        });

    }


    @AfterPermissionGranted(RC_CALL_PHONE)
    public void callTask(String phone) {
        // With permission already held the call starts at once from this tap.
        if (EasyPermissions.hasPermissions(context, Manifest.permission.CALL_PHONE)) {
            callPhone(phone);
        } else {
            // Without permission, EasyPermissions shows the rationale and requests CALL_PHONE
            // under RC_CALL_PHONE, and this tap places no call.
            EasyPermissions.requestPermissions(context, "拨打电话需要授权", RC_CALL_PHONE, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only shows a toast; nothing is retried.
        Toast.makeText(context, "由于您授权失败，无法拨打电话。", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Passes a permission result to EasyPermissions, which reports back through
        // onPermissionsGranted or onPermissionsDenied on this holder.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    void callPhone(String phone){
        // ACTION_CALL starts the call directly with the tel: number instead of opening the dialer.
        Intent intents = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intents.setData(data);
        // Permission is checked again just before starting, so without it the method returns
        // silently.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            context.startActivity(intents);
        }
    }

}
