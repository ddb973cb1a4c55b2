/*
 * Adds the copy-to row to the form. getView sets the label and the initial hint. onClick opens a
 * staff picker with this instance's request code. onActivityResult takes the returned staff list,
 * sets each entry's type to "staff", joins the names into the hint and keeps the list. innerDate
 * turns the kept list into a JSONArray through StringHelper.getCopyTo; setData adds no keys of its
 * own.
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
import com.example.jswoa.R;
import com.example.oa.statichelper.StringHelper;
import com.example.oa.statichelper.UiHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TypeCopyTo extends CommenTypes implements View.OnClickListener{
    private TextView tvHint;
    public TypeCopyTo(Fragment fragment) {
        super(fragment);
    }

    @Override
    public View getView(Activity activity, LinearLayout rootView) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.type_introduction_copyto, rootView, false);
        TextView tvType = (TextView) inflate.findViewById(R.id.tvType);
        inflate.findViewById(R.id.llItem).setOnClickListener(this);
        tvHint = (TextView) inflate.findViewById(R.id.tvHint);
        TextView tvIntroduction = (TextView) inflate.findViewById(R.id.tvIntroduction);
        tvType.setText("\u6284\u9001\u4eba");
        tvHint.setText("0\u4eba");
        tvIntroduction.setText(R.string.topeopleIntroduction);
        return inflate;
    }

    @Override
    public boolean setData(JSONObject data) {
        return super.setData(data);
    }

    /**
     * Starts empty so innerDate can be called before any selection; each result replaces it rather
     * than merging.
     */
    ArrayList<StaffSubmit> staffSubmits=new ArrayList<StaffSubmit>();

    public JSONArray  innerDate(){
        return StringHelper.getCopyTo(staffSubmits);
    }

    @Override
    public void onClick(View v) {
        UiHelper.selectCopyTo(fragment,requestCode, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            String names="";
            // The result is read whatever resultCode is; a null Intent or missing extra throws
            // into the empty catch, so the previous list and hint stay.
            ArrayList<StaffSubmit> staffSubmits = (ArrayList<StaffSubmit>) data.getExtras().getSerializable("staffSubmits");
            for (StaffSubmit staffSubmit : staffSubmits) {
                staffSubmit.setType("staff");
                names+=staffSubmit.getName()+"\u3001";
            }
            if (!TextUtils.isEmpty(names)){
                // Cuts the separator added after the last name, so names A and B become "A<sep>B";
                // an empty list leaves names empty and the hint blank.
                names=names.substring(0,names.length()-1);
            }
            tvHint.setText(names);
            this.staffSubmits=staffSubmits;

        }catch (Exception e){
        }
    }
}
