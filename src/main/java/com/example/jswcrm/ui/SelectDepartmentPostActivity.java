/*
 * Collects a department and a position as StaffSubmit objects and returns both to the caller. Each
 * ripple row opens a picker with request code 101. onActivityResult chooses which field to fill
 * from the picker's result code, 101 for the department and 102 for the position, and stamps that
 * field's type as "1" or "2". The confirm button calls back(), which needs both fields filled and
 * then finishes with result code 101, type "4" and the extras staffSubmits1 and staffSubmits2, the
 * keys SelectAuditorActivity reads.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.jswcrm.R;

public class SelectDepartmentPostActivity extends BaseActivity implements RippleView.OnRippleCompleteListener {


    TextView confirm_selection;

    RippleView select_departments;

    RippleView select_positions;


    TextView tv_post;
    TextView tv_departments;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_select_department_post;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        select_positions = (RippleView) this.findViewById(R.id.select_positions);
        select_positions.setOnRippleCompleteListener(this);
        select_departments = (RippleView) this.findViewById(R.id.select_departments);
        select_departments.setOnRippleCompleteListener(this);
        tv_post = (TextView) this.findViewById(R.id.post_tv);
        tv_departments = (TextView) this.findViewById(R.id.departments_tv);
        confirm_selection = (TextView) this.findViewById(R.id.confirm_selection);
        confirm_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }

    /**
     * Checks the department first. With neither chosen, only the department prompt shows, and the
     * activity stays open until both fields are set.
     */
    public void back() {

        if (staffSubmits1 == null) {
            Toast.makeText(this, "请选择部门", Toast.LENGTH_SHORT).show();
        } else if (staffSubmits2 == null) {
            Toast.makeText(this, "请选择岗位", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("type", "4");
            bundle.putSerializable("staffSubmits1", staffSubmits1);
            bundle.putSerializable("staffSubmits2", staffSubmits2);
            intent.putExtras(bundle);
            this.setResult(101, intent);//回传的标记
            finish();
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        // Both rows send type "2" and request code 101. The department row also adds selectType
        // "3".
        if (id == R.id.select_positions) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");


            openActivity(LookOverPersonActivity.class, bundle, 101);
        } else if (id == R.id.select_departments) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            bundle.putString("selectType", "3");
            openActivity(LookOverDepartmentActivity.class, bundle, 101);
        }
    }

    /**
     * Both fields stay null until a picker returns; back() tests exactly that null.
     */
    StaffSubmit staffSubmits1,//部门信息
            staffSubmits2;//岗位信息

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (101 == resultCode) {
            Bundle bundle = data.getExtras();
            // Both branches read the same key "staffSubmits", so the result code alone decides
            // which field is overwritten.
            staffSubmits1 = (StaffSubmit) bundle.getSerializable("staffSubmits");
            // setType replaces whatever type the picker gave, so the caller can tell the
            // department ("1") from the position ("2").
            staffSubmits1.setType("1");
            tv_departments.setText(staffSubmits1.getName());
        } else if (102 == resultCode) {
            Bundle bundle = data.getExtras();
            staffSubmits2 = (StaffSubmit) bundle.getSerializable("staffSubmits");
            staffSubmits2.setType("2");
            tv_post.setText(staffSubmits2.getName());
        }


    }
}
