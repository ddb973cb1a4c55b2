/*
 * Lets the user build a list of people to copy on a step, one choice at a time. A tap on the
 * select_cc ripple opens SelectAuditorActivity. When a result comes back, the returned "type" is
 * turned into an Approvers entry and a readable label. Both go into two lists kept side by side on
 * this object, and both lists grow with every choice. The labels are then joined with "、" into the
 * caosongren TextView.
 */
package com.example.jswcrm.bean;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bridetia.activity.BasePlugin;
import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.data_library.contractSteps.step.Approvers;
import com.example.jswcrm.R;
import com.example.jswcrm.ui.SelectAuditorActivity;
import com.example.jswcrm.ui.SettingCCActivity;

import java.util.ArrayList;

public class SettingCCBean extends BasePlugin implements RippleView.OnRippleCompleteListener{

    /**
     * Host activity, used to find views and to start the picker activity.
     */
    SettingCCActivity ccActivity;

    public RippleView select_departments;

    RippleView select_cc;
    /**
     * Shows the joined labels, and its existing text is read once to seed content.
     */
    TextView caosongren;

    public SettingCCBean(SettingCCActivity ccActivity ){
        this.ccActivity=ccActivity;
        this.bindActivity(ccActivity);
        select_cc= (RippleView) ccActivity.getView(R.id.select_cc);
        select_cc.setOnRippleCompleteListener(this);

        caosongren= (TextView) ccActivity.getView(R.id.caosongren);
    }

    /**
     * One Approvers per accepted result, in the order chosen; nothing removes entries here, so
     * picking the same option twice adds it twice.
     */
    ArrayList<Approvers> approverses=new ArrayList<>();

    /**
     * Display labels in the same order as approverses, except that it can start with one extra
     * label taken from text already in caosongren.
     */
    ArrayList<String> content=new ArrayList<String>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The test is on resultCode, not requestCode, so the picker must finish with result code
        // 101; data is then read without a null check.
        if(101==resultCode){
            // The first result keeps any text already shown; for example, existing "A" plus a type
            // 1 result gives content ["A", label] and shows "A、label".
            if(content.isEmpty() && !TextUtils.isEmpty(caosongren.getText().toString())){
                content.add(caosongren.getText().toString());
            }
            Bundle bundle=data.getExtras();
            String  type= bundle.getString("type");
            // Types "1" to "5" pick the approver kind; any other value adds nothing, but the text
            // is still rebuilt below.
            if("1".equals(type)){
                Approvers approvers=new Approvers();
                approvers.type="report";
                approverses.add(approvers);
                content.add("发送到发起人的汇报对象");
            }else if("2".equals(type)){
                Approvers approvers=new Approvers();
                approvers.type="department_manager";
                content.add("发送到发起人所属的部门经理");
                approverses.add(approvers);

            }else if("3".equals(type)){
                content.add("提交人自己选择");
                Approvers approvers=new Approvers();
                approvers.type="select";
                approverses.add(approvers);
            }else if("4".equals(type)){
                // Type 4 carries two selections: the first gives the department id, the second the
                // post id.
                StaffSubmit staffSubmits1= (StaffSubmit) bundle.getSerializable("staffSubmits1");
                StaffSubmit staffSubmits2= (StaffSubmit) bundle.getSerializable("staffSubmits2");
                Approvers approvers=new Approvers();
                approvers.type="department_post";
                approvers.departmentId=staffSubmits1.getTargetId();
                approvers.postUuid=staffSubmits2.getTargetId();


                // For names "Sales" and "Manager" this gives "Sales、Manager"; if the first name is
                // null, it is just "Manager".
                approvers.name=(staffSubmits1.getName()==null?"":(staffSubmits1.getName()+"、"))+staffSubmits2.getName();

                content.add(approvers.name);
                approverses.add(approvers);


            }else if("5".equals(type)){
                StaffSubmit staffSubmits= (StaffSubmit) bundle.getSerializable("staffSubmits");
                Approvers approvers=new Approvers();
                approvers.type="staff";
                approvers.staffUuid=staffSubmits.getTargetId();
                approvers.name=staffSubmits.getName();
                content.add(approvers.name);
                approverses.add(approvers);
            }

            // Joins all labels with "、" and no trailing separator: ["A","B","C"] becomes "A、B、C",
            // and an empty list gives "".
            String csg="";
            for (int i = 0; i <content.size() ; i++) {
                if(i==content.size()-1){
                    csg+=content.get(i);
                }else{
                    csg+=content.get(i)+"、";
                }
            }
            caosongren.setText(csg);

        }

    }

    /**
     * Starts the picker with request code 101; onActivityResult above tests the result code rather
     * than this request code.
     */
    @Override
    public void onComplete(RippleView rippleView) {
            Intent intent=new Intent(ccActivity, SelectAuditorActivity.class);
            ccActivity.startActivityForResult(intent,101);

    }
}
