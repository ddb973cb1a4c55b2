/*
 * Binds small view details. One method fills a form field's label and shows a required marker from
 * the field's first validator; the other picks a gender icon from a code string.
 */
package com.example.oa.statichelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jswoa.R;
import com.example.oa.activityuseflow.FlowBean;

public class ViewHelper {

    public static void setNameAndMust(View itemView, FlowBean.FieldsInnerBean flowShowBean){
        TextView tvTypeName = itemView.findViewById(R.id.tvTypeName);
        View tvMust = itemView.findViewById(R.id.tvMust);
        String name = flowShowBean.getName();
        tvTypeName.setText(name);
        try {
            // Only the first validator is checked, so a "required" one in second place shows no
            // marker; a null or empty validator list throws here and is caught below.
            if ("required".equals(flowShowBean.getValidators().get(0).getType()))
                tvMust.setVisibility(View.VISIBLE);
            else  tvMust.setVisibility(View.GONE);
        }catch (Exception e){
            tvMust.setVisibility(View.GONE);
        }
    }

    public static void setsSex(ImageView ivSex, String gender){
        // Only the exact string "2" picks the first image; any other value, null included, gets
        // the other one.
        if ("2".equals(gender)){
            ivSex.setImageResource(R.mipmap.hylb_nv);
        }else {
            ivSex.setImageResource(R.mipmap.hylb_nan);
        }
    }

}
