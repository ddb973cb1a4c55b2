/*
 * Lets the user pick copy-to staff through a single list row and returns them to the caller.
 * Tapping the row opens a staff picker through UiHelper, and its reply replaces both the stored
 * list and the hint text. The right title button returns the current list under "copys" with
 * result code 200. If nothing was picked, that list is empty.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.typeAddAudit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bridetia.activity.BaseActivity;
import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.jswoa.R;
import com.example.oa.statichelper.UiHelper;

import java.util.ArrayList;

/**
 * 说明 ：添加抄送
 */
public class ActivitySelectCopyTo extends BaseActivity implements View.OnClickListener {
    private TextView tvHint;
    /**
     * Replaced wholesale by each picker reply; it starts empty, so finishing early still returns a
     * list.
     */
    private ArrayList<StaffSubmit> staffSubmits = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectcopyto;
    }

    @Override
    public void initView() {
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvRight).setOnClickListener(this);
        ((TextView)findViewById(R.id.tvTitle)).setText("选择抄送人");
        TextView tvType = (TextView) findViewById(R.id.tvType);
        findViewById(R.id.llItem).setOnClickListener(this);
        tvHint = (TextView) findViewById(R.id.tvHint);
        TextView tvIntroduction = (TextView) findViewById(R.id.tvIntroduction);
        tvType.setText("抄送人");
        // Placeholder text until the first pick replaces it.
        tvHint.setText("无");
        tvIntroduction.setText(R.string.topeopleIntroduction);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.llItem) {
            UiHelper.selectCopyTo(this, 2,2);
        } else if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.tvRight) {
            Intent i = new Intent();
            i.putExtra("copys", staffSubmits);
            setResult(200, i);
            finish();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Any reply is read whatever its request or result code; a missing intent or list
            // throws and is swallowed, which leaves the previous pick in place.
            ArrayList<StaffSubmit> staffSubmits = (ArrayList<StaffSubmit>) data.getExtras().getSerializable("staffSubmits");

            String name = "";
            for (StaffSubmit staffSubmit : staffSubmits) {
                // Each picked entry is tagged with type "staff" before it is stored and returned.
                staffSubmit.setType("staff");
                name = name + staffSubmit.getName() + "、";
            }
            // Removes the trailing 、, so "A、B、" becomes "A、B"; an empty selection sets an empty
            // hint in place of "无".
            if (!TextUtils.isEmpty(name)) {
                name = name.substring(0, name.length() - 1);
            }
            tvHint.setText(name);
            this.staffSubmits = staffSubmits;

        } catch (Exception e) {
        }


    }
}
