/*
 * Builds the introduction step's form from a fixed set of section objects and passes fragment
 * callbacks on to them. The constructor creates five sections in display order and adds each one's
 * view to the LinearLayout as it is registered. The TypeCopyTo instance is also given to
 * TypeAddAudit. onActivityResult goes to the first section whose requestCode matches, setData
 * gives the same JSONObject to every section, and canGoNext holds only if every section agrees.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.CommenTypes;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.TypeCategories;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.TypeCopyTo;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.TypeIntroDuction;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.TypeWhoCanUse;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.typeAddAudit.TypeAddAudit;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CenterManagerIntroduction {
    private List<CommenTypes> typesList=new ArrayList<>();
    private LinearLayout linearLayout;
    private Activity activity;
    private Fragment fragment;
    public CenterManagerIntroduction(Activity activity, LinearLayout llContent, Fragment fragment) {
        this.linearLayout=llContent;
        this.activity=activity;
        this.fragment=fragment;
        // Created before the others so that this single instance can be both registered and passed
        // to TypeAddAudit.
        TypeCopyTo typeCopyTo=new TypeCopyTo(fragment);
        addType(new TypeIntroDuction(fragment));
        addType(typeCopyTo);
        addType(new TypeWhoCanUse(fragment));
        addType(new TypeAddAudit(fragment,typeCopyTo));
        addType(new TypeCategories(fragment));
    }

    /**
     * Registration order decides both iteration order and on-screen order. It needs linearLayout
     * and activity, which the constructor assigns first.
     */
    public void addType(CommenTypes commonTypes){
        typesList.add(commonTypes);
        linearLayout.addView(commonTypes.getView(activity,linearLayout));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        for (CommenTypes types : typesList) {
            // Only the first matching section gets the result. A result whose code matches no
            // section is ignored.
            if(types.requestCode==requestCode){
                types.onActivityResult(requestCode,resultCode,data);
                break;
            }
        }
    }

    public void setData(JSONObject data){
        for (CommenTypes types : typesList) {
            types.setData(data);
        }
    }

    public boolean canGoNext(){
        boolean flag=true;
        for (CommenTypes types : typesList) {
            // Stops at the first section that refuses, so later sections' canGoNext is not called.
            if(!types.canGoNext()){
                flag=false;
                break;
            }
        }
        return flag;
    }
}
