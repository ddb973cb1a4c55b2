/*
 * Adds the who-can-use row. getView sets a label and a default hint and hides the explanation
 * text. onClick opens the who-can-use picker with this instance's request code. onActivityResult
 * stores the returned staff and post lists and lists their names in the hint. setData passes both
 * lists to StringHelper.getWhocanUseAND and writes the resulting JSONArray under "viewRanges".
 * Until a result arrives both lists are null, and setData passes those nulls to the helper.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.jswcrm.json.post.PostContent;
import com.example.jswoa.R;
import com.example.oa.statichelper.StringHelper;
import com.example.oa.statichelper.UiHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TypeWhoCanUse extends CommenTypes implements View.OnClickListener {
    private TextView tvHint;

    /**
     * Both lists stay null until a picker result arrives and are then replaced together.
     */
    ArrayList<StaffSubmit> staffSubmits;
    ArrayList<PostContent> stationBeens;
    private boolean isAll=true;
    public TypeWhoCanUse(Fragment fragment) {
        super(fragment);
    }

    @Override
    public View getView(Activity activity, LinearLayout rootView) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.type_introduction_copyto, rootView, false);
        TextView tvType = (TextView) inflate.findViewById(R.id.tvType);
        tvHint = (TextView) inflate.findViewById(R.id.tvHint);
        inflate.findViewById(R.id.llItem).setOnClickListener(this);
        TextView tvIntroduction = (TextView) inflate.findViewById(R.id.tvIntroduction);
        tvType.setText("\u8c01\u80fd\u4f7f\u7528");
        tvHint.setText("\u5168\u4f53\u4eba\u5458");
        tvIntroduction.setText(R.string.whoCanUseIntroduction);
        // Unlike the other rows built on the same layout, this one hides its explanation line.
        tvIntroduction.setVisibility(View.GONE);
        return inflate;
    }

    @Override
    public boolean setData(JSONObject data) {
        JSONArray whocanUse = StringHelper.getWhocanUseAND(staffSubmits,stationBeens);
        try {
            data.put("viewRanges", whocanUse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.setData(data);
    }

    @Override
    public void onClick(View v) {
        UiHelper.selectWhoCanUseMain(fragment, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The result is read whatever resultCode is. Both fields are assigned before the
            // loops, so a null list overwrites the stored one; the loop then throws and the hint
            // keeps its old text.
            staffSubmits = (ArrayList<StaffSubmit>) data.getSerializableExtra("staffSubmits");
            stationBeens = (ArrayList<PostContent>) data.getSerializableExtra("stationBeens");
            String name="";
            for (StaffSubmit staffSubmit:staffSubmits){
                name+=(staffSubmit.getName()+"\u3001");
            }
            for (PostContent stationBeen:stationBeens){
                name+=(stationBeen.getName()+"\u3001");
            }
            // Drops the trailing separator, so staff A plus post B shows as "A<sep>B".
            if (name.length()>0){
                name=name.substring(0,name.length()-1);
            }
            // When both lists are empty, the default hint set in getView is shown again.
            if (TextUtils.isEmpty(name)){
                tvHint.setText("\u5168\u4f53\u4eba\u5458");
            }else{
                tvHint.setText(name);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
