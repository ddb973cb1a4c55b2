/*
 * Renders one colleague in a selectable list: a selection tick, avatar, name and "department-post"
 * line. Tapping the row toggles selection through adapter.refreshItem. The phone icon places a
 * call, asking for CALL_PHONE through EasyPermissions when it is not yet held. Since the
 * permission answer arrives at the activity, the holder stores itself in adapter.calling so the
 * answer can be forwarded back to it. It keeps the number in phoneNum so onPermissionsGranted can
 * dial after the asynchronous request.
 */
package com.example.cloudlibrary.viewHolder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.SelectPersonAdapter;
import com.example.cloudlibrary.json.colleague.ColleagueContent;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.jswcrm.MyApplication;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SelectPersonHolder extends RecyclerView.ViewHolder implements EasyPermissions.PermissionCallbacks {
    /**
     * 拨打电话权限框相应码
     */
    static final int RC_CALL_PHONE = 257;
    /**
     * Set on each phone tap before any permission request, and read back when the grant arrives.
     * It is empty until the first tap.
     */
    String phoneNum = "";
    RippleView item;
    TextView sp_item_name,sp_item_post;
    RoundImageView sp_head_img;
    ImageView sp_item_phone,select_img;
    /**
     * Read once at construction and reused for every bind.
     */
    Authority authority;
    Activity activity;
    public SelectPersonHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        item = (RippleView)itemView.findViewById(R.id.item_contacts);
        authority = AuthorityBean.getInstance().getAuthority();
        sp_head_img =(RoundImageView)itemView.findViewById(R.id.sp_head_img);
        sp_item_name =(TextView)itemView.findViewById(R.id.sp_item_name);
        sp_item_post = (TextView)itemView.findViewById(R.id.sp_item_post);
        sp_item_phone = (ImageView)itemView.findViewById(R.id.sp_item_phone);
        select_img = (ImageView)itemView.findViewById(R.id.select_img);
    }
    /**
     * This activity parameter hides the field. Image loading here uses the parameter, while
     * permission checks and calls use the activity stored by the constructor.
     */
    public void initData(final ColleagueContent content, final int position, Activity activity, final SelectPersonAdapter adapter){
        if (content.getSelect()){
            select_img.setImageResource(R.drawable.yxsk_xz);
        }else {
            select_img.setImageResource(R.drawable.yxsk_wxz);
        }
        String companuuid="";
        // The company uuid comes from the employee record when there is one, otherwise from the
        // company record.
        if (authority.getContent().getEmployee()!=null){
            companuuid = authority.getContent().getEmployee().getCompany_uuid();
        }else {
            companuuid = authority.getContent().getCompany().getCompanyUUID();
        }
        // The avatar address is built from the company uuid and the staff uuid.
        String url = "http://files.example/"+companuuid+"/face/"+content.getStaff_uuid()+".png";
        MyApplication.setGlideHead(activity,url,sp_head_img);
        sp_item_name.setText(content.getName());
        // For example, a department "Sales" and a post "Lead" show as "Sales-Lead".
        sp_item_post.setText(content.getDepartment_name()+"-"+content.getPost_name());
        item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                adapter.refreshItem(position);
            }
        });
        sp_item_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneNum = content.getPhone();
                // This holder is registered with the adapter before the request, so the activity's
                // forwarding reaches the row that asked.
                adapter.calling = SelectPersonHolder.this;
                callTask(content.getPhone());
            }
        });
    }
    /**
     * 获取拨打电话权限
     */
    public void callTask(String phone) {
        // With the permission already held, the call happens at once. Otherwise dialing waits for
        // onPermissionsGranted after the user answers.
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.CALL_PHONE)) {
            callPhone(phone);
            // have permission, do the thing!
        } else {
            // ask for one permission
            EasyPermissions.requestPermissions(activity, "拨打电话需要授权", RC_CALL_PHONE, Manifest.permission.CALL_PHONE);
        }
    }
    /**
     * A ViewHolder is not an Activity, so the system does not call this directly. SelectPersonActivity
     * forwards the result here, to the row that asked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forward results to EasyPermissions, which calls this holder's callbacks below
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    /**
     * The request code is not checked, so any forwarded grant dials the number stored in phoneNum.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
        callPhone(phoneNum);
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
        Toast.makeText(activity, "由于您授权失败，无法拨打电话。", Toast.LENGTH_LONG).show();
    }
    void callPhone(String phone){
        Intent intents = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intents.setData(data);
        // The permission is checked again before ACTION_CALL. Without it, the method returns
        // without starting anything.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(intents);
        }
    }
}
