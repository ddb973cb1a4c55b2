/*
 * Add or edit screen for a staff member, switched by the "type" extra: "add", or any other value
 * for edit. Add mode builds an AddStaffBean and loads the second radio group. Edit mode builds an
 * EditStaffBean for the given staff UUID and fetches the staff details first. One NetWorkRequest
 * serves all three server calls, and its what code decides how a reply is handled: 100 and 102
 * carry a Result that closes the screen on error code 0, and 101 carries StaffDetails that fill
 * the edit form through initDate. Handler message 2 collects the radio selection and passes it to
 * addAccount.
 */
package com.example.cloudlibrary.ui.founder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.andexert.library.RippleView;
import com.example.base_library.BaseActivitys;
import com.example.base_library.Result;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.bean.AddStaffBean;
import com.example.cloudlibrary.bean.EditStaffBean;
import com.example.cloudlibrary.bean.MyRadioGroupBean;
import com.example.cloudlibrary.json.staff.MyRadioGroup;
import com.example.cloudlibrary.json.staff.StaffDetails;
import com.example.cloudlibrary.json.staff.StaffDetailsContent;
import com.example.data_library.InterfaceAddress;
import com.example.jswcrm.json.staff.StaffListItemContent;

import java.util.Map;

public class AddStaffActivity extends BaseActivitys {
    AddStaffBean addStaffBean;
    String type;
    EditStaffBean editStaffBean;
    StaffListItemContent content;
    /**
     * Both groups are created in either mode, but this class loads and reads only radioGroupBean2.
     */
    MyRadioGroupBean radioGroupBean1,radioGroupBean2;
    @Override
    public void initAfter(Bundle savedInstanceState) {
        TextView base_title = (TextView) getView(R.id.base_title);
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        radioGroupBean2 = new MyRadioGroupBean(AddStaffActivity.this,mHandler);
        radioGroupBean1 = new MyRadioGroupBean(AddStaffActivity.this,mHandler);
        if (type.equals("add")){
            addStaffBean = new AddStaffBean(AddStaffActivity.this, mHandler);
            radioGroupBean2.initDate();
            base_title.setText("添加员工");}
        else {
            base_title.setText("修改员工");
            content = (StaffListItemContent) bundle.getSerializable("content");
            // The edit bean is built before the detail request is sent, so the fields that
            // initDate fills already exist when reply 101 arrives.
            editStaffBean=new EditStaffBean(AddStaffActivity.this,mHandler,content.getStaff_uuid());
            content = (StaffListItemContent) bundle.getSerializable("content");
            showDialog("数据读取中...");
            InterfaceAddress.getInstance().getCompanyDetailStaff(netWorkRequest, content.getStaff_uuid());
        }
        RippleView submit_data = (RippleView) getView(R.id.submit_data);
        submit_data.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (type.equals("add")){
                    // A null map means nothing is sent, and neither the dialog nor a request is
                    // started.
                    Map<String, Object> map = addStaffBean.submitData();
                    if (map != null) {
                        showDialog("添加中...");
                        InterfaceAddress.getInstance().addCompanyStaff(netWorkRequest, map);
                    }
                }
               else {
                    Map<String, Object> map = editStaffBean.submitData();
                    if (map != null) {
                        showDialog("添加中...");
                        InterfaceAddress.getInstance().modifyCompanyStaff(netWorkRequest, map);
                    }
                }
            }
        });
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            case 1:
                break;
            case 2:

                // Walks the selected options: dTypr takes the id of each selected one in turn, and
                // the loop stops at id "1". Selected ids "3" then "1" give dTypr "1" and found
                // true. Only "3" selected gives dTypr "3" and found false. Nothing selected gives
                // "" and false.
                Boolean found=false;
                 String    dTypr="";
                for (MyRadioGroup myRadioGroup:radioGroupBean2.getRadioGroupList()) {
                    if (!myRadioGroup.getSelect()){
                        continue;
                    }
                    dTypr  =myRadioGroup.getId();

                    if (myRadioGroup.getId().equals("1")){
                        found= true;
                        break;
                    }
                }
                addStaffBean.addAccount(found,dTypr);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (type.equals("add")){
            addStaffBean.onActivityResult(requestCode, resultCode, data);
        }else {
            editStaffBean.onActivityResult(requestCode, resultCode, data);
        }

    }

    NetWorkRequest netWorkRequest = new NetWorkRequest(this, new INetWorkData() {
        @Override
        public void success(String obj, int what) {
            dismissDialog();
            // what tells which request answered: replies 100 and 102 end the screen on success,
            // and reply 101 fills the edit form.
            if (100==what||102==what) {
                Result result = com.alibaba.fastjson.JSON.parseObject(obj, Result.class);
                Toast.makeText(myContext,result.getMsg(),Toast.LENGTH_LONG).show();
                if (result.getErrCode() == 0) {
                    finish();
                }
                return;

            }
            if (101==what){
                StaffDetails staffDetails=com.alibaba.fastjson.JSON.parseObject(obj, StaffDetails.class);
                initDate(staffDetails);
            }


        }

        @Override
        public void accessFailure(int what) {
            dismissDialog();
            // Only codes 100 and 101 have a failure message; any other code just dismisses the
            // dialog.
            if (100==what) {
                Toast.makeText(myContext,"添加失败请重试.",Toast.LENGTH_LONG).show();
            }
            else if (101==what){
                Toast.makeText(myContext, "员工信息读取失败请重试.",Toast.LENGTH_LONG).show();
            }
        }

    });
    /**
     * Copies name, phone, ID card and report name from the staff record into the edit bean's
     * views, then hands the whole reply to the bean for the rest of the form.
     */
    public void initDate(StaffDetails details) {
            StaffDetailsContent detailsContent=  details.getContent();
            editStaffBean.et_name.setText(detailsContent.getStaff().getName());
            editStaffBean.et_phone.setText(detailsContent.getStaff().getPhone());
            editStaffBean.et_id.setText(detailsContent.getStaff().getId_card());
            editStaffBean.tv_object.setText(detailsContent.getStaff().getReport_name());
            detailsContent.getStaff().getReport_staff_post_code();
            editStaffBean.initDate(details);
    }


    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_staff;
    }
}
