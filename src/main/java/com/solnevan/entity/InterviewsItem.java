/*
 * Binds one interview-booking card in a RecyclerView and switches it between three states, chosen
 * from the slot list of a BespeakInterviewsContent. Once any slot is signed in, it shows the
 * interview progress view. When there are only unbooked slots, it shows a slot chooser with a
 * submit button. Otherwise it shows the booking-success view with a sign-in or rebook button. The
 * constructor looks up the views once; initData must run on every bind because it sets each
 * visibility, text and listener again. The chooser, the submit click and the rebook click all read
 * the same slot list, so the index picked in joblist addresses that list after expired slots are
 * dropped.
 */
package com.solnevan.entity;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base_library.http.HttpUrl;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.ui.ScanQRCodeActivity_;
import com.solnevan.MyView.BookingSuccess;
import com.solnevan.MyView.InterviewProcess;
import com.solnevan.MyView.InterviewsJoblist;
import com.solnevan.ui.PositionListActivity_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.shts.android.library.TriangleLabelView;

public class InterviewsItem extends RecyclerView.ViewHolder {

    TriangleLabelView lable;
    TextView title;//title
    TextView salary;//salary月薪
    TextView address, education;//职位所在地点 学历
    TextView dates;//日期
    TextView full_time;//全职
    TextView company_name;//公司名称
    ImageView icon;//公司头像
    LinearLayout ll;//填充公司名称和头像的layout
    InterviewsJoblist joblist;//职位列表
    BookingSuccess bookingSuccess;//预约成功
    InterviewProcess process;//面试进程
    TextView submit;//提交
    TextView register;//签到
    TextView resubmit;//重新预约
    /**
     * Handed to bookingSuccess.setViewDate. It is kept apart from the context argument of
     * initData, which drives toasts, images and navigation.
     */
    Activity activity;//用于显示预约成功信息

    View view;

    public InterviewsItem(View itemView, Activity activity) {

        super(itemView);
        this.activity = activity;
        view = itemView;
        lable = (TriangleLabelView) itemView.findViewById(R.id.interviews_label);

        title = (TextView) itemView.findViewById(R.id.interviews_title);
        salary = (TextView) itemView.findViewById(R.id.interviews_salary);
        address = (TextView) itemView.findViewById(R.id.interviews_address);
        education = (TextView) itemView.findViewById(R.id.interviews_education);
        dates = (TextView) itemView.findViewById(R.id.interviews_dates);
        full_time = (TextView) itemView.findViewById(R.id.interviews_full_time);
        company_name = (TextView) itemView.findViewById(R.id.interviews_company_name);
        icon = (ImageView) itemView.findViewById(R.id.interviews_company_icon);
        ll = (LinearLayout) itemView.findViewById(R.id.interviews_company);

        joblist = itemView.findViewById(R.id.interviews_joblist);

        bookingSuccess = itemView.findViewById(R.id.interviews_BookingSuccess);

        process = itemView.findViewById(R.id.interviews_InterviewProcess);
        // Both state views start hidden; initData decides which one, if any, to show.
        process.setVisibility(View.GONE);
        bookingSuccess.setVisibility(View.GONE);

        submit = itemView.findViewById(R.id.interviews_submit);
        register = itemView.findViewById(R.id.interviews_register);
        resubmit = itemView.findViewById(R.id.interviews_Resubmit);
    }

    /**
     * Request code for the QR scan started by the sign-in button, so the hosting activity can tell
     * this result apart in onActivityResult.
     */
    public static final int REQUEST_CODE = 111;

    /**
     * When the slot list is null or empty, every state view is hidden. Only the
     * text, logo, label and listeners below are set.
     */
    public void initData(BespeakInterviewsContent content, Activity context, int position) {

        // Stays null unless a signed-in or booked slot is found; the rebook block at the end is
        // skipped while it is null.
        AboutFaceItemList aboutFaceItem = null;
        // Holders are recycled, and a bind whose slots have all expired hides the whole card, so
        // each bind first shows it again.
        view.setVisibility(View.VISIBLE);

        if (content.getAboutFaceItemList() != null && content.getAboutFaceItemList().size() > 0) {
            Boolean bespeakFlag = false;//是否已签到
            Boolean bespeakFlag1 = false;//是否有未预约的时间段
            Boolean bespeakFlag2 = false;//是否有已预约的时间段
            // The scan stops at the first signed-in slot, so flags set before it no longer matter.
            // A slot whose orderstatus is neither 0 nor 1 sets no flag. Example: statuses [0, 1]
            // set both flags, which leads to the booking-success branch, not the chooser.
            for (int i = 0; i < content.getAboutFaceItemList().size(); i++) {
                if (content.getAboutFaceItemList().get(i).getSignstatus() == 1) {
                    aboutFaceItem = content.getAboutFaceItemList().get(i);
                    bespeakFlag = true;
                    break;
                }
                if (content.getAboutFaceItemList().get(i).getOrderstatus() == 0) {//未预约
                    bespeakFlag1 = true;
                    continue;
                }
                if (content.getAboutFaceItemList().get(i).getOrderstatus() == 1) {//已预约
                    bespeakFlag2 = true;
                    continue;
                }

            }
            // Signed in outranks every other state; only the progress view stays visible.
            if (bespeakFlag) {//已签到，显示面试进程
                process.initDate(aboutFaceItem.aboutFaceResultList);
                process.setVisibility(View.VISIBLE);
                bookingSuccess.setVisibility(View.GONE);

                joblist.setVisibility(View.GONE);

                register.setVisibility(View.GONE);
                resubmit.setVisibility(View.GONE);

                submit.setVisibility(View.GONE);
            } else if (bespeakFlag1 && !bespeakFlag2) {//未预约，去掉已过期的时间段



                // Drops slots that are unbooked, have getBespeakoverduestaus() equal to 1, and
                // ended before now, measured in seconds. The i-- makes the loop check again the
                // element that shifted into the removed index. Example: removing index 1 of [a, b,
                // c] moves c to index 1, which is then checked.
                ArrayList<AboutFaceItemList> itemList = content.getAboutFaceItemList();
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).getOrderstatus() == 0
                            && itemList.get(i).getBespeakoverduestaus() == 1
                            && itemList.get(i).getEnd_time() <(System.currentTimeMillis() / 1000)
                            ){
                        content.getAboutFaceItemList().remove(i);
                        i--;
                    }
                }

                // If no slot survives the filter there is nothing to book, so the whole card is
                // hidden rather than shown empty.
                if(content.getAboutFaceItemList().size()>0){
                    joblist.initData(content.getAboutFaceItemList());
                    joblist.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.VISIBLE);

                    process.setVisibility(View.GONE);
                    bookingSuccess.setVisibility(View.GONE);

                    register.setVisibility(View.GONE);
                    resubmit.setVisibility(View.GONE);
                }else{
                    view.setVisibility(View.GONE);
                }
            } else {//待签到状态
                // Zero means no overdue slot has been picked yet. The first booked slot that is
                // not overdue wins at once; otherwise the booked, overdue slot with the latest
                // start time is kept. Example: overdue booked slots starting at 100 and 200 give
                // the one at 200. If no slot has orderstatus 1, aboutFaceItem stays null.
                Long times = 0l;
                for (int i = 0; i < content.getAboutFaceItemList().size(); i++) {
                    if (content.getAboutFaceItemList().get(i).getOrderstatus() == 1) {
                        if (content.getAboutFaceItemList().get(i).getOverduestatus() == 0) { //未过期
                            aboutFaceItem = content.getAboutFaceItemList().get(i);
                            break;
                        } else if (content.getAboutFaceItemList().get(i).getOverduestatus() == 1) {//已过期
                            if (times == 0) {
                                aboutFaceItem = content.getAboutFaceItemList().get(i);
                                times = content.getAboutFaceItemList().get(i).getStart_time();
                            } else {
                                if (times < content.getAboutFaceItemList().get(i).getStart_time()) {
                                    times = content.getAboutFaceItemList().get(i).getStart_time();
                                    aboutFaceItem = content.getAboutFaceItemList().get(i);
                                }
                            }

                        }
                    }
                }

                joblist.setVisibility(View.GONE);

                process.setVisibility(View.GONE);
                bookingSuccess.setVisibility(View.VISIBLE);
                bookingSuccess.setViewDate(aboutFaceItem, activity);

                submit.setVisibility(View.GONE);
                // Sign-in is offered only for a slot that is not overdue; a null or overdue slot
                // gets the rebook button instead.
                if (aboutFaceItem != null && aboutFaceItem.getOverduestatus() == 0) {
                    register.setVisibility(View.VISIBLE);
                    resubmit.setVisibility(View.GONE);
                } else {
                    register.setVisibility(View.GONE);
                    resubmit.setVisibility(View.VISIBLE);
                }

            }
        } else {
            process.setVisibility(View.GONE);
            bookingSuccess.setVisibility(View.GONE);
            joblist.setVisibility(View.GONE);
            submit.setVisibility(View.GONE);
            register.setVisibility(View.GONE);
            resubmit.setVisibility(View.GONE);
        }
        title.setText(content.getPostTitle());//getPostTitle() 职位名称
        company_name.setText(content.getCompanyTitle());//getCompanyTitle()  公司名称
        MyApplication.setGlide(context, "https://api.recruit.example/" + content.getCompanyLogo(), icon);//getCompanyLogo() icon
        education.setText(content.getDegree());//getDegree()  学历
        dates.setText(content.getWorktype());//日期
        salary.setText(content.getSalary());//getSalary()  薪资
        full_time.setText(content.getWorktype());//getWorktype() 全职
        address.setText(content.getAreaTitle());//getAreaTitle() 上班地点

        lable.setPrimaryText(content.getBespeaktype());//getBespeaktype()  标签


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A negative index means nothing is picked in the chooser. Otherwise it indexes
                // the filtered slot list, and that slot's id becomes infoId in the save request.
                // The request also carries the company and post ids, an empty parameter map and
                // the stored access token.
                Integer position = joblist.getContent();//选中的时间段position
                if (position >= 0) {
                    Map<String, String> map = new HashMap<>();
                    BespokeInterview.submitInformation(context, "https://api.recruit.example" + HttpUrl.SaveAboutFace + "?companyId=" + content.getCompanyId() + "&postId=" + content.getPostId() + "&infoId=" + content.getAboutFaceItemList().get(position).getId(), map, MyApplication.getInstance().getMapToken().get("access_token"));
                } else {
                    Toast.makeText(context, "请选择预约时间段。", Toast.LENGTH_LONG).show();
                }

            }
        });
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//面试二维码打开扫描仪  传入企业id
                // Started for a result with REQUEST_CODE, passing status 1 and the company id as a
                // string.
                ScanQRCodeActivity_.intent(context).status(1).companyId(content.getCompanyId().toString()).startForResult(REQUEST_CODE);
            }
        });
        if (aboutFaceItem != null && aboutFaceItem.getRebespeakstaus() != null && aboutFaceItem.getBespeakstaus() != null) {

            // A final copy is needed so the anonymous listener can capture it, since aboutFaceItem
            // is reassigned above.
            AboutFaceItemList finalAboutFaceItem = aboutFaceItem;
            // Both statuses at 1 give a gray button with white text, and any earlier listener is
            // cleared in this bind.
            if (finalAboutFaceItem.getRebespeakstaus() == 1 && finalAboutFaceItem.getBespeakstaus() == 1) {
                resubmit.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_radius_bg_gray);
                resubmit.setTextColor(Color. rgb(255, 255, 255));
                resubmit.setOnClickListener(null);
            } else {
                // In the green state the click opens the position list only when both statuses are
                // 0; any other pair, such as 0 and 1, shows a toast saying rebooking is not
                // supported.
                resubmit.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_radius_bg_green);
                resubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("position", "position=" + position);
                        if (finalAboutFaceItem != null && finalAboutFaceItem.getRebespeakstaus() == 0 && finalAboutFaceItem.getBespeakstaus() == 0) {
                            PositionListActivity_.intent(context).compantId(content.getCompanyId().toString()).int_id(finalAboutFaceItem.getInt_id().toString()).postId(content.getPostId().toString()).start();
                        } else {
                            Toast.makeText(context, "该职位目前不能支持重新预约.", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }


    }

}
