/*
 * Shows one job post's details and its bookable interview slots, then submits the slot the user
 * picks. Three intent extras name the company, post and slot group to match. initDate sends the
 * interview-list request through the base class's request helper. For a message whose what is 1,
 * onHandleMessage parses the JSON, finds the matching entry, drops unbooked overdue slots and
 * fills the views. When nothing usable remains, a one-button dialog closes the screen shortly
 * after it is dismissed, and a local "resubmit" broadcast also closes it.
 */
package com.solnevan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base_library.BaseActivity;
import com.example.base_library.http.HttpUrl;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;
import com.solnevan.MyView.BookingSuccess;
import com.solnevan.MyView.InterviewProcess;
import com.solnevan.MyView.InterviewsJoblist;
import com.solnevan.entity.AboutFaceItemList;
import com.solnevan.entity.BespeakInterviews;
import com.solnevan.entity.BespeakInterviewsContent;
import com.solnevan.entity.BespokeInterview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.shts.android.library.TriangleLabelView;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity
public class PositionListActivity extends BaseActivity{
    /**
     * Injected from the intent extras by AndroidAnnotations; compared against the int_id of the
     * first slot of each candidate entry.
     */
    @Extra
    String int_id;
    @Extra
    String postId;
    /**
     * postId and compantId must both equal a server entry's postId and companyId, and both are
     * also sent as query parameters on submit.
     */
    @Extra
    String compantId;

    LinearLayout ll;
    TextView dates;
    TextView education;
    TextView register;
    TextView title;
    TextView salary;
    TextView address;
    TextView full_time;
    TextView company_name;
    TextView submit;
    TextView resubmit;
    ImageView icon;
    TriangleLabelView lable;
    LocalBroadcastManager broadcastManager;
    Context context;
    /**
     * Matched interview entry; stays null until onHandleMessage finds a match, and submit refuses
     * to send while it is null.
     */
    BespeakInterviewsContent content = null;
    InterviewsJoblist joblist;
    InterviewProcess process;
    BookingSuccess bookingSuccess;
    //对话框的进出动画
    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;
    /**
     * Any local broadcast with the "resubmit" action finishes this screen.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.activity_positionlist;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        broadcastManager=LocalBroadcastManager.getInstance(this);
        // Registered here and unregistered in onDestroy, where the null check handles a destroy
        // that happens before this method has run.
        broadcastManager.registerReceiver(broadcastReceiver,new IntentFilter("resubmit"));
        context=this;
        lable=(TriangleLabelView) findViewById(R.id.interviews_label);
        title=(TextView) findViewById(R.id.interviews_title);
        salary=(TextView) findViewById(R.id.interviews_salary);
        address=(TextView) findViewById(R.id.interviews_address);
        education=(TextView) findViewById(R.id.interviews_education);
        dates=(TextView) findViewById(R.id.interviews_dates);
        full_time=(TextView) findViewById(R.id.interviews_full_time);
        company_name=(TextView) findViewById(R.id.interviews_company_name);
        icon=(ImageView) findViewById(R.id.interviews_company_icon);
        ll=(LinearLayout) findViewById(R.id.interviews_company);
        submit=(TextView) findViewById(R.id.interviews_submit);
        // The submit button and slot list are shown, while the process and booking-success views
        // start hidden.
        submit.setVisibility(View.VISIBLE);
        joblist=(InterviewsJoblist) findViewById(R.id.interviews_joblist);
        joblist.setVisibility(View.VISIBLE);
        bookingSuccess=(BookingSuccess) findViewById(R.id.interviews_BookingSuccess);
        process=(InterviewProcess) findViewById(R.id.interviews_InterviewProcess);
        process.setVisibility(View.GONE);
        bookingSuccess.setVisibility(View.GONE);
        register=(TextView) findViewById(R.id.interviews_register);
        resubmit=(TextView) findViewById(R.id.interviews_Resubmit);

        initDate();

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index of the slot picked in the joblist view; a negative value means no choice,
                // which shows a toast instead of submitting, as a missing content does.
                Integer itemList = joblist.getContent();
                if (itemList >= 0 && content != null) {
                    Map<String, String> map = new HashMap<String, String>();
                    // The request carries companyId, postId and the chosen slot's id as infoId in
                    // the query string, with an empty form map and the stored access token.
                    BespokeInterview.submitInformation(PositionListActivity.this, "https://api.jobs-portal.example" + HttpUrl.SaveAboutFace + "?companyId=" + compantId + "&postId=" + postId + "&infoId=" + content.getAboutFaceItemList().get(itemList).getId(), map, MyApplication.getInstance().getMapToken().get("access_token"));
                } else {
                    Toast.makeText(context, "请选择预约时间段。", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    //获取预约时间段
    void initDate(){
        // Empty form map; the request is authorized only by the access token.
        Map<String,String> map=new HashMap<String, String>();
        myStringRequestPost("https://api.jobs-portal.example/api/job/aboutfacelist",map,MyApplication.getInstance().getMapToken().get("access_token"));

    }


    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Only what == 1 is parsed as the interview list; any other message goes straight to the
        // no-slots dialog.
        if(msg.what==1) {
            icon.setVisibility(View.GONE);
            Gson gson = new Gson();
            BespeakInterviews bespeak = gson.fromJson(msg.obj.toString(), BespeakInterviews.class);
            Boolean ft  = false;
            if(bespeak.getContent()!=null){
                // Takes the first entry whose companyId and postId equal the extras and whose
                // first slot's int_id equals int_id; example: extras 5, 7 and 9 match an entry
                // with companyId 5, postId 7 and first slot int_id 9, and the loop stops there.
                for(int i=0;i<bespeak.getContent().size();i++){
                    if(compantId.equals(bespeak.getContent().get(i).getCompanyId().toString()) && postId.equals(bespeak.getContent().get(i).getPostId().toString())){
                        // An entry with no slots cannot match, because there is no first int_id to
                        // compare.
                        if (bespeak.getContent().get(i).getAboutFaceItemList().size() > 0) {
                            if(int_id.equals(bespeak.getContent().get(i).getAboutFaceItemList().get(0).getInt_id().toString())){
                               ft = true;
                            }
                        }
                        if(ft){
                            content=bespeak.getContent().get(i);
                            break;
                        }
                    }
                }
            }
            if (content != null) {
                ArrayList<AboutFaceItemList> itemList = content.getAboutFaceItemList();
                // iterate backwards so removals don't skip the following entry
                for(int j=itemList.size()-1;j>=0;j--){
                    // A slot is dropped only when its orderstatus is 0 and its bespeakoverduestaus
                    // is 1; example: slots (0,1), (1,1) and (0,0) leave the last two.
                    if(itemList.get(j).getOrderstatus().intValue() == 0&&itemList.get(j).getBespeakoverduestaus().intValue()==1){
                        content.getAboutFaceItemList().remove(j);
                    }
                }
                // Views are filled only if some slots survive the filter; an empty list gets the
                // same dialog as having no match.
                if(content.getAboutFaceItemList().size()>0){
                    joblist.initData(content.getAboutFaceItemList());
                    title.setText(content.getPostTitle());
                    company_name.setText(content.getCompanyTitle());
                    MyApplication.setGlide(context, "https://api.jobs-portal.example/" + content.getCompanyLogo(), icon);
                    education.setText(content.getDegree());
                    dates.setText(content.getWorktype());
                    salary.setText(content.getSalary());
                    full_time.setText(content.getWorktype());
                    address.setText(content.getAreaTitle());
                    lable.setPrimaryText(content.getBespeaktype());
                }else{
                    MaterialDialogOneBtn();
                }
            } else {
               MaterialDialogOneBtn();
            }
        }else{
            MaterialDialogOneBtn();
        }
    }

    /**
     * Builds the one-button dialog used for every no-slots case, with the enter and exit
     * animations set just below.
     */
    private void MaterialDialogOneBtn() {
        //设置对话框框体弹性变化
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.btnNum(1).content(
                "该职位已经没有预约时间段了。")
                .btnText("确定")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // Finishing is delayed by 1000 ms through handler, and onDestroy removes this
                // callback so it cannot run after the activity is destroyed.
                handler.postDelayed(runnable,1000);
            }
        });
    }
    Handler handler=new Handler();
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a close still pending from the dialog before the receiver is released.
        handler.removeCallbacks(runnable);
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(broadcastReceiver);
        }
    }
}
