/*
 * Lets the user choose which departments or staff, and which stations, may use something. It opens
 * two picker screens and sums up each pick as a line of names joined by 、. Department picks arrive
 * under request code 1 and are stored in staffSubmits. Station picks arrive under code 2 and
 * replace stationBeens only with result code 200. The right title button sends both lists back
 * with result code 200, and both are protected so ActivityNewAudit can check and reuse them.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.itemwhocanuse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.jswcrm.json.post.PostContent;
import com.example.jswoa.R;
import com.example.oa.statichelper.UiHelper;
import com.frame.activity.InitViewActivity;

import java.util.ArrayList;

public class ActivityWhoCanUse extends InitViewActivity {
    private TextView tvHintSelectStation;
    private TextView tvHintSelectDepartment;
    /**
     * Request codes that route onActivityResult; a subclass must use other values, as
     * ActivityNewAudit does with 3.
     */
    private final int SELECT_DEPARTMENT = 1;
    private final int SELECT_STATION = 2;

    /**
     * Both start empty, so confirming without any pick returns two empty lists.
     */
    protected ArrayList<StaffSubmit> staffSubmits = new ArrayList<>();
    protected ArrayList<PostContent> stationBeens = new ArrayList<>();
    @Override
    protected void initParams(ViewParams params) {
        params.contentId = R.layout.activity_whocanuse;
        params.titleId = R.string.selectLocation;
        params.showTitle = true;
        params.showRight = true;
        params.showBack = true;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView tvBack = (TextView) findViewById(R.id.ivBack);
        tvHintSelectDepartment = (TextView) findViewById(R.id.tvHintSelectDepartment);
        tvHintSelectStation = (TextView) findViewById(R.id.tvHintSelectStation);
        tvBack.setText(getString(R.string.back));
        // 父类 处理了标题  OnClick
        findViewById(R.id.rlSelectDepart).setOnClickListener(this);
        findViewById(R.id.rlSelectStation).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.rlSelectDepart) {
            // UiHelper opens the department picker with this request code, and its reply is read
            // in onActivityResult.
            UiHelper.selectWhoCanUse(this, SELECT_DEPARTMENT);
        } else if (id == R.id.rlSelectStation) {
            UiHelper.selectPosition(this, SELECT_STATION);
        }
    }

    @Override
    protected void onRightCLick() {
        super.onRightCLick();
        Intent i = new Intent();
        // A caller reads the choices back under the keys "staffSubmits" and "stationBeens".
        i.putExtra("staffSubmits", staffSubmits);
        i.putExtra("stationBeens", stationBeens);
        setResult(200, i);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_DEPARTMENT) {
            try {
                // The department reply is read without testing resultCode, and the try block
                // catches a missing intent or list.
                staffSubmits = (ArrayList<StaffSubmit>) data.getSerializableExtra("staffSubmits");
                String text = "";
                for (StaffSubmit staffSubmit : staffSubmits) {
                    text = text + staffSubmit.getName() + "、";
                }
                if (text.length() > 0) {
                    // Drops the trailing 、: for names A and B the loop builds "A、B、", which
                    // becomes "A、B"; an empty list leaves an empty hint.
                    text = text.substring(0, text.length() - 1);
                }
                tvHintSelectDepartment.setText(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == SELECT_STATION) {
            if (resultCode == 200) {
                // Reads the "datas" list that ActivitySelectPosition returns.
                stationBeens = (ArrayList<PostContent>) data.getSerializableExtra("datas");
                String text = "";
                for (PostContent staffSubmit : stationBeens) {
                    text = text + staffSubmit.getName() + "、";
                }
                if (text.length() > 0) {
                    text = text.substring(0, text.length() - 1);
                }
                tvHintSelectStation.setText(text);
            }
        }
    }
}
