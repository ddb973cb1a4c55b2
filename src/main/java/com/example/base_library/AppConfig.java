/*
 * Maps screens spread over several app modules to fully qualified class-name strings, and launches
 * those screens by name. Every launcher puts the name on an Intent with setClassName and starts it
 * for a result. The package comes from the calling activity, or from the fragment's activity.
 * Targets therefore need no compile-time reference, but they must exist in the installed app. A
 * name that cannot be resolved only prints a stack trace, so a wrong constant fails quietly at
 * runtime.
 */
package com.example.base_library;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Only static members; nothing here keeps state between calls.
 */
public class AppConfig {

    /**
     * Each constant must match a class name exactly, including any trailing underscore. Otherwise
     * launching it only logs ActivityNotFoundException.
     */
    public static final String Test_="com.example.lovec.vintners.ui.TestActivity";
    public static final String MainActivity_="com.example.lovec.vintners.ui.MainActivity_";
    public static final String RoleSelectionActivity_="com.example.lovec.vintners.ui.RoleSelectionActivity_";
    public static final String MapsLocationActivity="com.example.lovec.vintners.ui.mapsTest.MapsLocationActivity";

    public static final String ActivitySignIn="com.example.lovec.vintners.ui.ActivitySignIn_";
    public static final String ActivityMyIncome="com.example.lovec.vintners.ui.ActivityMyIncome_";
    public static final String ActivityPersonalData_="com.example.lovec.vintners.ui.ActivityPersonalData_";
    public static final String ActivityPersonalSettings="com.example.lovec.vintners.ui.ActivityPersonalSettings_";
    public static final String ActivityRecommendationCode="com.example.lovec.vintners.ui.ActivityRecommendationCode_";
    public static final String ActivityMyMessage="com.example.lovec.vintners.ui.ActivityMyMessage";
    public static final String ActivityCollection="com.example.lovec.vintners.ui.ActivityCollection";
    public static final String ActivityFeedback="com.example.lovec.vintners.ui.ActivityFeedback";

    public static final String FounderActivity="com.example.lovec.vintners.ui.FounderActivity";

    public static final String ScanQRCodeActivity="com.example.lovec.vintners.ui.ScanQRCodeActivity_";

    public static final String ImageZoomActivity ="com.example.lovec.vintners.ui.ImageZoomActivity";
    public static final String ImageBucketChooseActivity ="com.example.lovec.vintners.ui.ImageBucketChooseActivity";

    public static final String ActivityLocationCoordinates_="com.example.lovec.vintners.ui.quotation_system.ActivityLocationCoordinates_";

    public static final String ServiceLoding="com.example.lovec.vintners.service.ServiceLoding_";

    /**
     * Holds the same string as ActivityPersonalData_, so either constant opens the same screen.
     */
    public static final String ActivityPersonalData="com.example.lovec.vintners.ui.ActivityPersonalData_";

    public static final String ContactProfileActivity="com.evronia.contact.ContactProfileActivity_";
    public static final String IM_FragmentTabs="com.evronia.fragment.FragmentTabs_";

    //jsw
    public static final String CreateEnterpriseActivity="com.example.jswcrm.ui.CreateEnterpriseActivity";
    public static final String ClientActivity="com.example.jswcrm.ui.ClientActivity";
    public static final String MyClientActivity="com.example.jswcrm.ui.MyClientActivity";
    public static final String AddClientActivity="com.example.jswcrm.ui.AddClientActivity";
    public static final String ClientMapActivity="com.example.jswcrm.ui.ClientMapActivity";
    public static final String AddContactPersonActivity="com.example.jswcrm.ui.AddContactPersonActivity";
    public static final String WaitingApprovalContractActivity="com.example.jswcrm.ui.WaitingApprovalContractActivity";
    public static final String CRMHemoMoreActivity="com.example.jswcrm.ui.CRMHemoMoreActivity";
    public static final String MySubmittedActivity="com.example.jswcrm.ui.MySubmittedActivity";
    public static final String CRMSettingsActivity="com.example.jswcrm.ui.CRMSettingsActivity";
    public static final String AddAuditStepsActivity="com.example.jswcrm.ui.AddAuditStepsActivity";
    public static final String AddAddressActivity="com.example.jswcrm.ui.AddAddressActivity";
    public static final String StockDetailsActivity="com.example.jswcrm.ui.StockDetailsActivity";
    public static final String FaceRecognitionActivity="com.example.jswcrm.ui.FaceRecognitionActivity";
    public static final String LookOverDepartmentActivity="com.example.jswcrm.ui.LookOverDepartmentActivity";

    public static final String EmployeeInvitationActivity="com.brirerix.EmployeeInvitationActivity";
    public static final String EmployeeInformationActivity="com.brirerix.EmployeeInformationActivity_";
    public static final String DepartmentColleagueListActivity="com.brirerix.DepartmentColleagueListActivity_";
    public static final String ColleagueDetailsActivity="com.evronia.contact.ColleagueDetailsActivity";

    //云库
    public static final String CloudMainTab="com.example.cloudlibrary.CloudMainTab";
    public static final String BatchDetailsActivity="com.example.cloudlibrary.ui.BatchDetailsActivity";
    public static final String ScanCodeWarehouseActivity = "com.example.cloudlibrary.ui.ScanCodeWarehouseActivity";
    public static final String SearchActivity = "com.example.cloudlibrary.ui.SearchActivity";
    public static final String LocationRebateConfigurationActivity = "com.example.cloudlibrary.ui.LocationRebateConfigurationActivity";
    public static final String MemberManagementActivity = "com.example.cloudlibrary.ui.founder.MemberManagementActivity";
    public static final String CompanyManagementActivity = "com.example.cloudlibrary.ui.founder.CompanyManagementActivity";

    // 助营
    public static final String ParTimeStaff="com.example.par_time_staff.ui.ActivtyMainTab";


    // OA
    public static final String ActivityMain="com.example.oa.ActivityMain";
    public static final String ActivityReCompileFlow="com.example.oa.activityuseflow.activityshowflow.ActivityReCompileFlow";



    //聊天
    public static final String ActivityMessageMain = "com.yangyimessage.ActivityMessageMain";

    // 数据分析模块
    public static final String ActivityAnalysesee = "com.example.oa.activityanalyze.activityanalyzesee.ActivityAnalysesee";

    public static final String ActivityAnalyzeOrder = "com.example.oa.activityanalyze.activityanalyzeorder.ActivityAnalyzeOrder";

    public static final String ActivityAnalyzeProduct = "com.example.oa.activityanalyze.activityanalyzeproduct.ActivityAnalyzeProduct";

    public static final String ActivityAnalyzeClient = "com.example.oa.activityanalyze.activityanalyzeclient.ActivityAnalyzeClient";


    //拼团
    public static final String ShoppMall= "com.example.liquormall.ShoppMallActivity";

    /**
     * Shortest form: builds a fresh Intent and uses request code 1, so any result comes back to
     * onActivityResult with code 1.
     */
    public static void getStartActivityIntent(Activity activity, String cls){
        getStartActivityIntent(activity,cls,1);
    }

    /**
     * Creates an empty Intent, so the target receives no extras; use an overload that takes an
     * Intent to pass data. A negative result code starts the activity without expecting a result.
     */
    public static void getStartActivityIntent(Activity activity, String cls,int result){
        Intent intent=new Intent();
        intent.setClassName(activity, cls);
        try {
            // Only ActivityNotFoundException is caught. Other failures from the start call, such
            // as a SecurityException, reach the caller.
            activity.startActivityForResult(intent,result);
        } catch (ActivityNotFoundException e) {
            // The exception is swallowed after printing, so the caller gets no signal and the
            // current screen stays.
            e.printStackTrace();
        }
    }
    /**
     * Overwrites any component already set on the caller's intent and keeps its extras and flags.
     * The request code is fixed at 1.
     */
    public static void getStartActivityIntent(Activity activity, String cls,Intent intent){
        // setClassName takes the package from the activity, not from the string, so cls is
        // resolved within this app's package.
        intent.setClassName(activity, cls);
        try {
            activity.startActivityForResult(intent,1);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Most general activity form: the caller's intent plus the caller's request code.
     */
    public static void getStartActivityIntent(Activity activity, String cls,Intent intent,int result){
        intent.setClassName(activity, cls);
        try {
            activity.startActivityForResult(intent,result);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as getStartActivityIntent with a request code, under a name that matches the platform
     * method.
     */
    public static void startActivityForResult(Activity activity, String activityPackName, int resultCode){
        getStartActivityIntent(activity, activityPackName,resultCode);
    }

    /**
     * Behaves like the four-argument getStartActivityIntent: both set the class name and start
     * with the given code.
     */
    public static void startActivityForResult(Activity activity,String activityPackName,Intent intent,int resultCode){
        intent.setClassName(activity, activityPackName);
        try {
            activity.startActivityForResult(intent,resultCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * The fragment must be attached so that getActivity() is non-null, because it supplies the
     * package. Starting through the fragment sends the result to the fragment's own
     * onActivityResult.
     */
    public static void startActivityForResult(Fragment fragment,String activityPackName,Intent intent,int resultCode){

        intent.setClassName(fragment.getActivity(), activityPackName);
        try {
            fragment.startActivityForResult(intent,resultCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same as the Fragment overload of startActivityForResult, so a change to one should
     * be mirrored in the other.
     */
    public static void getStartFragmentIntent(Fragment f,String cls,Intent intent,int result){
        intent.setClassName(f.getActivity(), cls);
        try {
            f.startActivityForResult(intent,result);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
