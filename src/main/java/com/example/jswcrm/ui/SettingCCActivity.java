/*
 * Hosts the copy-recipient settings screen for an approval flow, taking the flow's step list from
 * the launching intent and creating three helper beans, for recipients, range of use and label,
 * each given this activity. Results that come back with request code 101 are forwarded to the
 * recipient bean, and the "more" button's completion is matched by its id in onComplete.
 */
package com.example.jswcrm.ui;

import android.content.Intent;

import com.andexert.library.RippleView;
import com.bridetia.activity.BaseActivity;
import com.example.data_library.contractSteps.step.StepStaffDepartment;
import com.example.jswcrm.R;
import com.example.jswcrm.bean.SetCCLabel;
import com.example.jswcrm.bean.SetCCRangeOfUseBean;
import com.example.jswcrm.bean.SettingCCBean;

import java.util.ArrayList;

/*
 *
 * 设置流程抄送人页面
 *
 *
 * */
public class SettingCCActivity extends BaseActivity implements RippleView.OnRippleCompleteListener{

    RippleView setting_more;
    ArrayList<StepStaffDepartment> arrayList = new ArrayList<>();
    SettingCCBean renBean;//抄送人
    SetCCRangeOfUseBean rangeOfUseBean;//使用范围
    SetCCLabel setCCLabel;//标签


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_cc;
    }

    @Override
    public void initView() {
        // Replaces the initial empty list with the serialized "list" extra; if that key is absent,
        // getSerializable returns null and arrayList becomes null.
        arrayList = (ArrayList<StepStaffDepartment>) getIntent().getExtras().getSerializable("list");
        //抄送人
        renBean = new SettingCCBean(this);
        //适用范围
        rangeOfUseBean = new SetCCRangeOfUseBean(this);
        //标签
        setCCLabel = new SetCCLabel(this);

        setting_more = (RippleView) getView(R.id.setting_more);
        setting_more.setOnRippleCompleteListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 101 is routed to the recipient bean; every other result reaches only
        // the superclass handler.
        if (requestCode == 101) {
            //抄送人
            renBean.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int i = rippleView.getId();
        if (i == R.id.setting_more) {
        }
    }
}
