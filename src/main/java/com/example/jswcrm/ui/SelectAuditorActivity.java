/*
 * Lets the user pick an auditor target and hands the choice back to the caller with result code
 * 101 and a "type" extra. Three ripple rows return at once, with types "1", "2" and "3". The other
 * two rows open SelectDepartmentPostActivity or LookOverPersonActivity, and onActivityResult
 * relays what those return, as type "4" with two StaffSubmit extras or as type "5" with one. The
 * flags ctro, ctrd and cs track the checked image of the three direct rows, and opening either
 * picker clears all three.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.jswcrm.R;

public class SelectAuditorActivity extends BaseActivity implements RippleView.OnRippleCompleteListener {


    TextView confirm_selection;

    RippleView confirm_the_reported_object;
    ImageView confirm_the_reported_object_img;

    RippleView confirm_the_reporting_department;
    ImageView confirm_the_reporting_department_img;

    RippleView select_departments_positions;

    RippleView select_personnel;

    RippleView custom_select;
    ImageView custom_select_img;

    TextView select_dp;
    TextView select_personnels;


    /**
     * Boxed Booleans that are unboxed in the if tests of onComplete, so they must hold a value
     * before any row can be tapped; initAfter sets them to false.
     */
    Boolean ctro, ctrd, cs;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_select_auditor;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        confirm_selection = (TextView) this.findViewById(R.id.confirm_selection);
        confirm_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Each row starts unchecked, matching the images the layout shows before any tap.
        ctro = false;
        ctrd = false;
        cs = false;

        // Every ripple row routes to onComplete, which tells them apart by view id; the click
        // fires after the ripple animation ends, not on touch.
        confirm_the_reported_object = (RippleView) this.findViewById(R.id.confirm_the_reported_object);
        confirm_the_reported_object.setOnRippleCompleteListener(this);
        confirm_the_reported_object_img = (ImageView) findViewById(R.id.confirm_the_reported_object_img);
        confirm_the_reporting_department = (RippleView) this.findViewById(R.id.confirm_the_reporting_department);
        confirm_the_reporting_department.setOnRippleCompleteListener(this);
        confirm_the_reporting_department_img = (ImageView) findViewById(R.id.confirm_the_reporting_department_img);
        select_departments_positions = (RippleView) this.findViewById(R.id.select_departments_positions);
        select_departments_positions.setOnRippleCompleteListener(this);
        select_personnel = (RippleView) this.findViewById(R.id.select_personnel);
        select_personnel.setOnRippleCompleteListener(this);
        custom_select = (RippleView) this.findViewById(R.id.custom_select);
        custom_select.setOnRippleCompleteListener(this);
        custom_select_img=(ImageView)findViewById(R.id.custom_select_img);

        select_dp = (TextView) this.findViewById(R.id.select_dp);
        select_personnels = (TextView) this.findViewById(R.id.select_personnels);
    }


    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The row's flag and image are toggled, but the activity finishes in the same call, so the
        // new state is only seen for the moment before the screen closes.
        if (id == R.id.confirm_the_reported_object) {
            if (ctro) {
                ctro = false;
                confirm_the_reported_object_img.setBackgroundResource(R.drawable.yxsk_wxz);
            } else {
                ctro = true;
                confirm_the_reported_object_img.setBackgroundResource(R.drawable.yxsk_xz);
            }
            // The caller reads "type" to learn which row was chosen; this row carries no other
            // extras.
            bundle.putString("type", "1");
            intent.putExtras(bundle);
            this.setResult(101, intent);//回传的标记
            finish();
        } else if (id == R.id.confirm_the_reporting_department) {
            if (ctrd) {
                ctrd = false;
                confirm_the_reporting_department_img.setBackgroundResource(R.drawable.yxsk_wxz);
            } else {
                ctrd = true;
                confirm_the_reporting_department_img.setBackgroundResource(R.drawable.yxsk_xz);
            }
            bundle.putString("type", "2");
            intent.putExtras(bundle);
            this.setResult(101, intent);//回传的标记
            finish();
        } else if (id == R.id.select_departments_positions) {
            // Request code 101. SelectDepartmentPostActivity answers with result code 101, which
            // onActivityResult turns into a type "4" reply.
            openActivity(SelectDepartmentPostActivity.class, 101);
            // All three direct-row flags and images are reset, so no direct option looks selected
            // while a picker result is pending.
            cs = false;
            custom_select_img.setBackgroundResource(R.drawable.yxsk_wxz);
            ctrd = false;
            confirm_the_reporting_department_img.setBackgroundResource(R.drawable.yxsk_wxz);
            ctro = false;
            confirm_the_reported_object_img.setBackgroundResource(R.drawable.yxsk_wxz);
        } else if (id == R.id.select_personnel) {

            // A separate Bundle is built for the child's arguments because bundle is kept for this
            // activity's own result.
            Bundle bundles=new Bundle();
            bundles.putString("type", "1");
            // The person picker is started with type "1" and request code 102. Its reply is
            // matched on the result code, not on this request code.
            openActivity(LookOverPersonActivity.class,bundles, 102);
            cs = false;
            custom_select_img.setBackgroundResource(R.drawable.yxsk_wxz);
            ctrd = false;
            confirm_the_reporting_department_img.setBackgroundResource(R.drawable.yxsk_wxz);
            ctro = false;
            confirm_the_reported_object_img.setBackgroundResource(R.drawable.yxsk_wxz);
        } else if (id == R.id.custom_select) {
            if (cs) {
                cs = false;
                custom_select_img.setBackgroundResource(R.drawable.yxsk_wxz);
            } else {
                cs = true;
                custom_select_img.setBackgroundResource(R.drawable.yxsk_xz);
            }
            bundle.putString("type", "3");
            intent.putExtras(bundle);
            this.setResult(101, intent);//回传的标记
            finish();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code the child set, so the department/position reply (101) and
        // the person reply (102) are told apart even though the request codes also differ.
        if (101 == resultCode) {
            Bundle bundle1 = data.getExtras();
            StaffSubmit staff1 = (StaffSubmit) bundle1.getSerializable("staffSubmits1");
            StaffSubmit staff2 = (StaffSubmit) bundle1.getSerializable("staffSubmits2");
            // Joins the two names with "、" after the first name. For example, names "A" and "B"
            // give "A、B". If the first name is null, only "B" is shown. If the second name is
            // null, the text is "A、".
            select_dp.setText((staff1.getName()==null?"":staff1.getName()+"、")+(staff2.getName()==null?"":staff2.getName()));

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Re-wraps both StaffSubmit objects under the same keys they arrived with, so the
            // caller reads the same keys whether or not this screen sits in between.
            bundle.putString("type", "4");
            bundle.putSerializable("staffSubmits1", staff1);
            bundle.putSerializable("staffSubmits2", staff2);
            intent.putExtras(bundle);
            this.setResult(101, intent);//回传的标记
            finish();

        }else if(102==resultCode){
            Bundle bundle1 = data.getExtras();
            // The person picker returns a single StaffSubmit under the key "staffSubmits", and it
            // is passed on as type "5".
            StaffSubmit staff = (StaffSubmit) bundle1.getSerializable("staffSubmits");
            select_personnels.setText(staff.getName());
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("type", "5");
            bundle.putSerializable("staffSubmits",staff);
            intent.putExtras(bundle);
            this.setResult(101, intent);//回传的标记
            finish();
        }
    }
}
