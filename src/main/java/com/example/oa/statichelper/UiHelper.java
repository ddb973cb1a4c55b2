/*
 * Static launchers for screens: each method builds an explicit Intent for one screen, attaches
 * extras under string keys that the receiving screen reads back, and starts it either as plain
 * navigation or for a result. Result-returning methods deliver to the caller's onActivityResult
 * under the request code given, or under a fixed one. The Fragment overloads start from the
 * fragment, so the result comes back to the fragment. A few launches go through PendingUtils or
 * TransitionUtils instead of starting directly. selectsPicture hands the whole job to the Matisse
 * picker. No state is kept between calls.
 */
package com.example.oa.statichelper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.example.base_library.AppConfig;
import com.example.base_library.authority.ApproverAudits;
import com.example.base_library.authority.authent.authority.AwaitingAuditContentApperovers;
import com.example.base_library.stack.PendingUtils;
import com.example.jswcrm.ui.LookOverDepartmentActivity;
import com.example.jswcrm.ui.SelectStationActivity;
import com.example.jswcrm.ui.SelectVerifierActivity;
import com.example.oa.ActivityMain;
import com.example.oa.activityanalyze.activityanalyzeclient.ActivityAnalyzeClient;
import com.example.oa.activityanalyze.activityanalyzeorder.ActivityAnalyzeOrder;
import com.example.oa.activityanalyze.activityanalyzeproduct.ActivityAnalyzeProduct;
import com.example.oa.activityanalyze.activityanalyzesee.ActivityAnalysesee;
import com.example.oa.activitymanageflow.FlowManagerActivity;
import com.example.oa.activitymanageflow.activitycreateflow.NewFlowActivity;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.FragmentStepSelectModel;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.ActivityNewForm;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.activitycreateformitem.ActivityNewFormGroup;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.activitycreateformitem.activityselectitemfield.FieldTypeActivity;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.itemselect.activitymanageflowcategories.ActivityCategories;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.itemselect.activitymanageflowcategories.ActivityEditCategories;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.itemselect.activitymanageflowcategories.CategoriesBean;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.itemwhocanuse.ActivitySelectPosition;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.itemwhocanuse.ActivityWhoCanUse;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.typeAddAudit.ActivityNewAudit;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.typeAddAudit.ActivitySelectAudit;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.typeAddAudit.ActivitySelectCopyTo;
import com.example.oa.activityuseflow.ActivitySelectForm;
import com.example.oa.activityuseflow.FlowBean;
import com.example.oa.activityuseflow.activityshowflow.ActivityScanFlow;
import com.example.oa.activityuseflow.activityshowflow.ActivityUseFlow;
import com.example.oa.activityuseflow.activityshowflow.types.activityshowflowflow.ActivityShowFlowFlow;
import com.example.oa.activityuseflow.activityshowflow.types.itemselect.activityselectaprover.ActivitgySelectAprover;
import com.example.oa.activityuseflow.activityshowflow.types.itemselect.activityselectaprover.ActivitySelectItem;
import com.example.oa.activityuseflow.activityshowflow.types.itemselect.activityshowphoto.ActivityShowPhotos;
import com.example.oa.activityuseflow.activityshowflow.types.itemselect.selects.ActivityChoose;
import com.example.oa.activityuseflow.activityshowflow.types.itemselect.selects.ActivitySingleChoose;
import com.example.oa.activtiyvips.ActivityVipMap;
import com.example.oa.activtiyvips.ActivityVipOne;
import com.example.oa.activtiyvips.ActivtiyVipLists;
import com.example.oa.activtiyvips.VipListBean;
import com.example.oa.frame.dynamic.TransitionUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no fields; every member is static, so callers never create an instance.
 */
public class UiHelper {
    /**
     * Plain navigation to the main screen with no extras and no result expected.
     */
    public static void startMain(Activity activity){
        Intent intent = new Intent(activity, ActivityMain.class);
        activity.startActivity(intent);
    }

    public static void newFlowLists(Activity activity){
        Intent intent = new Intent(activity, FlowManagerActivity.class);
        // Routed through PendingUtils.startActivity instead of activity.startActivity, unlike most
        // plain launches here.
        PendingUtils.startActivity(activity ,intent);
    }

    public static void applyFolwLists(Activity activity){
        Intent intent = new Intent(activity, ActivitySelectForm.class);
        activity.startActivity(intent);
    }

    public static void newFlow(Activity activity){
        Intent intent = new Intent(activity, NewFlowActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The three strings travel under the keys flowId, formId and title; none is checked, so a null
     * is passed through as a null extra.
     */
    public static void applyForm(Activity activity, String flowId, String formId, String title){
        Intent intent = new Intent(activity, ActivityUseFlow.class);
        intent.putExtra("flowId", flowId);
        intent.putExtra("formId", formId);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Sends the field list under "datas"; the int overload below uses "data", so the receiver must
     * check both keys.
     */
    public static void scanForm(Activity activity, ArrayList<FlowBean.FieldsBean> datas){
        Intent intent = new Intent(activity, ActivityScanFlow.class);
        intent.putExtra("datas", datas);
        activity.startActivity(intent);
    }

    public static void scanForm(Activity activity, int form){
        Intent intent = new Intent(activity, ActivityScanFlow.class);
        // Concatenating with an empty string turns the int into a String extra, so form 5 is sent
        // as "5" and must be read with getStringExtra.
        intent.putExtra("data", "" + form);
        activity.startActivity(intent);
    }

    /**
     * select carries the currently chosen entry so the list can mark it; the pick comes back under
     * requestCode.
     */
    public static void singleSelect(Activity activity, String title, List<String> lists, String select, int requestCode){
        Intent intent = new Intent(activity, ActivitySingleChoose.class);
        intent.putExtra("title", title);
        // The cast picks the Serializable overload of putExtra; a List that is not an ArrayList
        // fails here with ClassCastException.
        intent.putExtra("lists", (ArrayList)lists);
        intent.putExtra("select", select);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void multiSelect(Activity activity, String title, List<String> lists, ArrayList<String> selects, int maxSelect, int requestCode){
        Intent intent = new Intent(activity, ActivityChoose.class);
        intent.putExtra("title", title);
        // selects holds the entries already chosen and maxSelect caps how many the user may pick.
        intent.putExtra("selects", selects);
        intent.putExtra("lists", (ArrayList)lists);
        intent.putExtra("maxSelect", maxSelect);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void selectsPicture(Activity activity, int max, int requestCode){
        // Images are limited to JPEG and PNG, with picks numbered and a camera entry added; photos
        // taken go through the given FileProvider authority. The picker is locked to portrait,
        // thumbnails are scaled to 0.85 and loaded with Glide, and at most max images return to
        // the activity's onActivityResult under requestCode.
        Matisse.from(activity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG),false)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.example.lovec.vintners.fileprovider"))
                .maxSelectable(max)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(requestCode);
    }

    /**
     * clickview becomes a shared element under the name "pic", which the photo screen must use for
     * the transition to match.
     */
    public static void showPicture(Activity activity, ArrayList<String> photos , int nowPosition, boolean delete, View clickview, int requestCode){
        Intent intent = new Intent(activity, ActivityShowPhotos.class);
        intent.putExtra("photos", photos);
        intent.putExtra("nowPosition" ,nowPosition);
        intent.putExtra("delete", delete);
        HashMap<View,String> shareElements=new HashMap<>();
        shareElements.put(clickview,"pic");
        // requestCode is only used when delete is true; otherwise the viewer opens without any
        // result coming back.
        if (delete){
            TransitionUtils.getInstance().shareTransitionStartForResult(activity,intent,shareElements, requestCode);
        }else {
            TransitionUtils.getInstance().shareTransitionStart(activity,intent,shareElements);
        }
    }

    /**
     * formId and the display name go under "formId" and "name"; the fragment itself starts the
     * screen so its own onActivityResult receives the outcome.
     */
    public static void newForm(Fragment fragment, String formId, String formName){
        Intent intent = new Intent(fragment.getActivity(), ActivityNewForm.class);
        intent.putExtra("formId", formId);
        intent.putExtra("name", formName);
        // The request code is fixed to the FragmentStepSelectModel constant rather than passed in,
        // so that fragment must match on it.
        fragment.startActivityForResult(intent, FragmentStepSelectModel.REQUEST_CODE_CREATE_FORM);
    }

    public static void selectType(Activity activity, FlowBean.FieldsBean data, int requestCode){
        Intent intent1 = new Intent(activity, FieldTypeActivity.class);
        intent1.putExtra("data", data);
        // The request code is also sent as an extra, so the field type screen can read which code
        // it was launched with.
        intent1.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent1, requestCode);
    }

    public static void selectTypeGroup(Activity activity, FlowBean.FieldsBean data, int requestCode){
        // Same extras and result flow as selectType, but opens the group editor instead.
        Intent intent = new Intent(activity, ActivityNewFormGroup.class);
        intent.putExtra("data", data);
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void selectCategories(Fragment activity, CategoriesBean data, int requestData){
        // The parameter is a Fragment, so its context builds the Intent and the fragment receives
        // the result under requestData.
        Intent intent = new Intent(activity.getContext(), ActivityCategories.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, requestData);
    }

    public static void editCategories(Activity activity, ArrayList<CategoriesBean> datas){
        Intent intent = new Intent(activity, ActivityEditCategories.class);
        intent.putExtra("datas", datas);
        // The request code is fixed at 233, the same value addVeritify uses, so callers tell the
        // two apart by where the call came from.
        activity.startActivityForResult(intent, 233);
    }

    public static void addVeritify(Fragment fragment){
        // An Intent without a target is filled with the string extras "customer" and "1" before
        // being handed on.
        Intent intent1 = new Intent();
        intent1.putExtra("audit", "customer");
        intent1.putExtra("type","1");
        // The target screen is given by fully qualified class name rather than by class, and is
        // started from the fragment with request code 233.
        AppConfig.getStartFragmentIntent(fragment, "com.example.jswcrm.ui.AddAuditStepsActivity",
                intent1, 233);
    }

    /**
     * The cap on selectable people travels in a Bundle under "num"; the fragment receives the
     * result.
     */
    public static void selectCopyTo(Fragment fragment, int requestCode, int maxNun){
        Intent intent = new Intent(fragment.getContext(), SelectVerifierActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("num", maxNun);
        intent.putExtras(bundle1);
        fragment.startActivityForResult(intent , requestCode);
    }

    /**
     * Same as the Fragment overload, but the result is delivered to the activity.
     */
    public static void selectCopyTo(Activity activity, int requestCode, int maxNun){
        Intent intent = new Intent(activity, SelectVerifierActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("num", maxNun);
        intent.putExtras(bundle1);
        activity.startActivityForResult(intent , requestCode);
    }

    public static void selectStation(Activity activity, int requestCode, boolean multy){
        Intent intent = new Intent(activity, SelectStationActivity.class);
        Bundle bundle1 = new Bundle();
        // The multi-select flag is stored under the generic key "data", so the station screen must
        // read it as a boolean.
        bundle1.putBoolean("data", multy);
        intent.putExtras(bundle1);
        activity.startActivityForResult(intent , requestCode);
    }

    /**
     * Starts the who-can-use screen from the fragment, with no extras.
     */
    public static  void  selectWhoCanUseMain(Fragment fragment, int requestCode){
        Intent intent = new Intent(fragment.getActivity(), ActivityWhoCanUse.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens ActivityNewAudit from the fragment, with no extras, under requestCode.
     */
    public static void selectGroupWhoCanUseMain(Fragment fragment, int requestCode){
        Intent intent = new Intent(fragment.getActivity(), ActivityNewAudit.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void selectWhoCanUse(Activity activity, int requestCode){
        Intent intent = new Intent(activity , LookOverDepartmentActivity.class);
        // Both values are sent as strings, not ints, so the department screen must read them with
        // getStringExtra.
        intent.putExtra("type" , "4");
        intent.putExtra("selectType" , "1");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the position picker with no extras; the choice returns under requestCode.
     */
    public static void selectPosition(Activity activity, int requestCode){
        Intent intent = new Intent(activity, ActivitySelectPosition.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void flowflow(Activity activity, String flowId){
        Intent intent1 = new Intent(activity , ActivityShowFlowFlow.class);
        // The flow id goes under "data" as a String.
        intent1.putExtra("data", flowId);
        activity.startActivity(intent1);
    }

    /**
     * The four analysis launchers below open their screens with no extras and no result.
     */
    public static void orderAnilyze(Activity activity){
        Intent intent1 = new Intent(activity , ActivityAnalyzeOrder.class);
        activity.startActivity(intent1);
    }

    public static void productAnilyze(Activity activity){
        Intent intent1 = new Intent(activity , ActivityAnalyzeProduct.class);
        activity.startActivity(intent1);
    }

    public static void visiteAnilyze(Activity activity){
        Intent intent1 = new Intent(activity , ActivityAnalysesee.class);
        activity.startActivity(intent1);
    }

    public static void clientAnilyze(Activity activity){
        Intent intent1 = new Intent(activity, ActivityAnalyzeClient.class);
        activity.startActivity(intent1);
    }

    /**
     * The approver bean is passed whole under "data" for the picker to edit; the choice returns
     * under requestCode.
     */
    public static void selectAprover(Activity activity, AwaitingAuditContentApperovers bean, int requestCode){
        Intent intent = new Intent(activity, ActivitgySelectAprover.class);
        intent.putExtra("data", bean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The approver list goes under "datas"; the chosen item comes back under requestCode.
     */
    public static void selectAproverItem(Activity activity, ArrayList<ApproverAudits> datas, int requestCode){
        Intent intent = new Intent(activity, ActivitySelectItem.class);
        intent.putExtra("datas", datas);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the member list with no extras.
     */
    public static void vipLists(Activity activity){
        Intent intent = new Intent(activity, ActivtiyVipLists.class);
        activity.startActivity(intent);
    }

    /**
     * The selected member entry goes under "data" for the detail screen.
     */
    public static void vipDetail(Activity activity, VipListBean.ContentBean data){
        Intent intent = new Intent(activity, ActivityVipOne.class);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    /**
     * Opens the member map with no extras.
     */
    public static void vipMap(Activity activity){
        Intent intent = new Intent(activity, ActivityVipMap.class);
        activity.startActivity(intent);
    }

    /**
     * Started for a result through PendingUtils rather than directly from the activity.
     */
    public static void typeNewAudit(Activity activity, int requestCode){
        Intent intent = new Intent(activity, ActivitySelectAudit.class);
        PendingUtils.startActivityForResult(activity ,intent, requestCode);
    }

    /**
     * Same PendingUtils route as typeNewAudit, for the copy-to selector.
     */
    public static void typeSelectCopyMain(Activity activity, int requestCode){
        Intent intent = new Intent(activity, ActivitySelectCopyTo.class);
        PendingUtils.startActivityForResult(activity ,intent, requestCode);
    }

}
