/*
 * Reuses the who-can-use picker as the first step of adding a custom audit flow. Once staff or
 * stations are chosen, the right button opens the next screen instead of returning. That screen's
 * reply is combined with both lists into one TypeAddAuditBean, which is returned under "data" with
 * result code 200.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.typeAddAudit;

import android.content.Intent;

import com.bridetia.singlehelper.ToustHelper;
import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.itemwhocanuse.ActivityWhoCanUse;
import com.example.oa.statichelper.UiHelper;

import java.util.ArrayList;

public class ActivityNewAudit extends ActivityWhoCanUse {
    /**
     * Kept apart from the parent's codes 1 and 2, so super.onActivityResult passes over this
     * reply.
     */
    private static final int SELECT_AUDIT = 3;

    @Override
    protected void initView() {
        super.initView();
        tvRight.setText("下一步");
    }

    @Override
    protected void onRightCLick() {
        // At least one staff member or one station is required, and the parent's right-button
        // result is skipped entirely.
        if (staffSubmits.size() == 0 && stationBeens.size() == 0) {
            ToustHelper.getInstance().showToast("审核人有误!");
        } else {
            UiHelper.typeNewAudit(ActivityNewAudit.this, SELECT_AUDIT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200 && requestCode == SELECT_AUDIT) {
            // Expects the approval steps as a JSON string under "data" and the copy-to staff under
            // "copys", which are the keys ActivitySelectAudit fills.
            String sArray = data.getStringExtra("data");
            ArrayList<StaffSubmit> copys = (ArrayList<StaffSubmit>) data.getSerializableExtra("copys");
            TypeAddAuditBean bean = new TypeAddAuditBean(sArray, staffSubmits, stationBeens, copys);
            Intent i = new Intent();
            i.putExtra("data", bean);
            setResult(200, i);
            finish();
        }
    }
}
