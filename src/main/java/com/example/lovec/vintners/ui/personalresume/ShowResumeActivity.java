/*
 * Shows another user's resume read-only and lets the viewer favourite or unfavourite it. onCreate
 * reads the title and user id from the intent, binds the views, attaches three list adapters and
 * wires the collapsible basic-info block. Each onResume either requests the resume detail and
 * avatar for that user id or, with no id, shows a toast and finishes. A successful response fills
 * the adapters and text views and stores the detail. onClick then reads that stored detail to call
 * the Resume favourite helpers and swap the star icon.
 */
package com.example.lovec.vintners.ui.personalresume;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.http.HttpUrl;
import com.example.base_library.userInfo.OtherUserInformation;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.personalresume.ResumeDetail;
import com.example.lovec.vintners.entity.personalresume.ResumeLanguage;
import com.example.lovec.vintners.entity.personalresume.ResumeSkill;
import com.example.lovec.vintners.entity.personalresume.ResumeWork;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.method.Resume;
import com.example.lovec.vintners.ui.base.BasePhotoActivity;
import com.google.gson.reflect.TypeToken;
import com.zz.component.adapter.CommonAdapter;
import com.zz.component.view.CircleImageView;
import com.zz.component.view.date.TimeUtil;
import com.zz.component.view.swipemenu.SwipeMenuListView;
import com.zz.utils.GsonResponseBean;
import com.zz.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//查看他人简历
public class ShowResumeActivity extends BasePhotoActivity implements View.OnClickListener {

    /**
     * Intent extra key for the toolbar title; when the extra is absent or empty, onCreate falls
     * back to the default title "简历详情".
     */
    public static final String TITLE_DATA = "TITLE_DATA";
    /**
     * Intent extra key for the id of the user whose resume is shown; onResume finishes the
     * activity when this value is empty.
     */
    public static final String USERID_DATA = "USERID_DATA";
    @BindView(R.id.activity_my_resume)
    RelativeLayout activityMyResume;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_info)
    ImageView editInfo;
    @BindView(R.id.basicInfoShow)
    ImageView basicInfoShow;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.localAndPosition)
    TextView localAndPosition;
    @BindView(R.id.genderAndAge)
    TextView genderAndAge;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.local)
    TextView local;
    @BindView(R.id.idcard)
    TextView idcard;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.college_layout)
    LinearLayout collegeLayout;
    @BindView(R.id.line41)
    View line41;
    @BindView(R.id.educational_college)
    TextView educationalCollege;
    @BindView(R.id.educational_department)
    TextView educationalDepartment;
    @BindView(R.id.educational_xueli)
    TextView educationalXueli;
    @BindView(R.id.estimate_detail)
    TextView estimateDetail;
    @BindView(R.id.estimate_detail_layout)
    LinearLayout estimateDetailLayout;
    @BindView(R.id.line51)
    View line51;
    @BindView(R.id.work_experience_title)
    LinearLayout workExperienceTitle;
    @BindView(R.id.companyList)
    SwipeMenuListView companyList;
    @BindView(R.id.line6)
    View line6;
    @BindView(R.id.skill_layout_title)
    LinearLayout skillLayoutTitle;
    @BindView(R.id.skillList)
    SwipeMenuListView skillList;
    @BindView(R.id.line7)
    View line7;
    @BindView(R.id.language_skill_layout_title)
    LinearLayout languageSkillLayoutTitle;
    @BindView(R.id.languageSkillList)
    SwipeMenuListView languageSkillList;
    @BindView(R.id.line8)
    View line8;
    @BindView(R.id.jobIntention_yuexun)
    TextView jobIntentionYuexun;
    @BindView(R.id.jobIntention_hangye)
    TextView jobIntentionHangye;
    @BindView(R.id.jobIntention_gangwei)
    TextView jobIntentionGangwei;
    @BindView(R.id.jobIntention_title)
    TextView jobIntentionTitle;
    @BindView(R.id.jobIntention)
    LinearLayout jobIntention;
    @BindView(R.id.line9)
    View line9;
    @BindView(R.id.line10)
    View line10;
    /**
     * These three lists are replaced from each successful detail response and handed to the
     * matching adapter's setData.
     */
    private List<ResumeWork> resumeWorks;
    private List<ResumeSkill> resumeSkills;
    private List<ResumeLanguage> resumeLanguages;
    /**
     * Overwritten in onCreate from the intent and may become null there; the TextUtils.isEmpty
     * check in onResume covers both null and "".
     */
    String userId="";

    /**
     * Work-experience rows show summary, categories, company and a "begin - end" span, with the
     * end shown as "至今" when empty. For example, begin 2015 with an empty end gives "2015 - 至今".
     * Each item's show flag decides whether its description block is visible.
     */
    CommonAdapter<ResumeWork> wotkResumAdapter = new CommonAdapter<ResumeWork>(this, R.layout.item_work_resume) {
        @Override
        protected void convert(View convertView, List<ResumeWork> data, final int position) {
            LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.work_describe);
            TextView description = (TextView) convertView.findViewById(R.id.description);
            TextView post = (TextView) convertView.findViewById(R.id.post);
            TextView companyName = (TextView) convertView.findViewById(R.id.companyName);
            TextView workyear = (TextView) convertView.findViewById(R.id.workyear);
            final ImageView show = (ImageView) convertView.findViewById(R.id.show);

            final ResumeWork resumeWork = data.get(position);
            description.setText(resumeWork.getSummary());
            post.setText(resumeWork.getCats());
            companyName.setText(resumeWork.getCompany());
            workyear.setText(resumeWork.getYearBegin() + " - " + (TextUtils.isEmpty(resumeWork.getYearEnd())?"至今":resumeWork.getYearEnd()));

            if (data.get(position).isShow()) {
                show.setSelected(true);
                layout.setVisibility(View.VISIBLE);
            } else {
                show.setSelected(false);
                layout.setVisibility(View.GONE);
            }
            // The row index is stored on the view so the listener reads it at click time. The
            // click flips the item's show flag, and notifyDataSetChanged rebinds the row, which
            // sets the selected state and visibility from the flag in the branch above.
            show.setTag(position);
            show.setOnClickListener(v -> {
                int p = (int) show.getTag();
                if (data.get(p).isShow()) {
                    data.get(p).setShow(false);
                    show.setSelected(true);
                } else {
                    data.get(p).setShow(true);
                    show.setSelected(false);
                }
                notifyDataSetChanged();
            });
        }
    };

    /**
     * Skill rows fill three labelled lines with the skill's name, level and time of use.
     */
    CommonAdapter<ResumeSkill> skillCommonAdapter = new CommonAdapter<ResumeSkill>(this, R.layout.item_resume_skill) {
        @Override
        protected void convert(View convertView, List<ResumeSkill> data, final int position) {

            TextView name = (TextView) convertView.findViewById(R.id.name);
            TextView level = (TextView) convertView.findViewById(R.id.level);
            TextView time = (TextView) convertView.findViewById(R.id.time);

            ResumeSkill resumeSkill = data.get(position);
            name.setText("技能类别    " + resumeSkill.getName());
            level.setText("熟练程度    " + resumeSkill.getLevel());
            time.setText("使用时间    " + resumeSkill.getTime());
        }
    };
    /**
     * Language rows reuse the skill row layout and its view ids; only the label texts differ.
     */
    CommonAdapter<ResumeLanguage> languageCommonAdapter = new CommonAdapter<ResumeLanguage>(this, R.layout.item_resume_skill) {
        @Override
        protected void convert(View convertView, List<ResumeLanguage> data, final int position) {

            TextView name = (TextView) convertView.findViewById(R.id.name);
            TextView level = (TextView) convertView.findViewById(R.id.level);
            TextView time = (TextView) convertView.findViewById(R.id.time);

            ResumeLanguage resumeLanguage = data.get(position);
            name.setText("语言类别    " + resumeLanguage.getName());
            level.setText("掌握程度    " + resumeLanguage.getLevel());
            time.setText("读写能力    " + resumeLanguage.getTime());

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The resume layout is added before ButterKnife.bind below, because bind looks up the
        // annotated ids in the activity's views.
        addView(R.layout.activity_show_resume);
        setBackgroundColor(Color.parseColor("#11cb87"));

        String title = getIntent().getStringExtra(TITLE_DATA);
        userId=getIntent().getStringExtra(USERID_DATA);
        if (!TextUtils.isEmpty(title)){
            setToolbarTitle(title);
        }else {
            setToolbarTitle("简历详情");
        }

        // Binding must come before the setAdapter and listener calls that follow, because the
        // annotated fields are unset until it runs.
        ButterKnife.bind(this);
        companyList.setAdapter(wotkResumAdapter);
        skillList.setAdapter(skillCommonAdapter);
        languageSkillList.setAdapter(languageCommonAdapter);

        // 基本信息默认收起，点击切换展开/收起
        layout.setVisibility(View.GONE);
        // The button's selected state records whether the block is expanded, and each click
        // inverts both the state and the visibility.
        basicInfoShow.setOnClickListener(v -> {
            if (v.isSelected()) {
                basicInfoShow.setSelected(false);
                layout.setVisibility(View.GONE);
            } else {
                basicInfoShow.setSelected(true);
                layout.setVisibility(View.VISIBLE);
            }
        });

        // The activity handles clicks on the star icon itself; onClick ignores them until a detail
        // response has been stored.
        editInfo.setOnClickListener(this);
    }

    /**
     * Empty: this screen never picks a picture, but the base class requires the callback.
     */
    @Override
    protected void onPictureChoosed(String filePath, String displayName) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (OtherUserInformation.getInstance().getUserInformationContent()!=null){

        }

        // The fetch runs on every resume, so returning to the screen reloads the data, including
        // the favourite state. The avatar URL is resumeavatar plus "/" plus the id; for example,
        // id "42" gives resumeavatar + "/42".
        if (!TextUtils.isEmpty(userId)){
            getResumeDetail(userId+"");
            initImage(HttpUrl.resumeavatar + "/" + userId);
        }else {
            Toast.makeText(this,"获取数据失败",Toast.LENGTH_SHORT).show();
            finish();
        }

    }
    /**
     * Loads the image through the application's Glide helper into the circular head view.
     */
    private void initImage(String url) {
        MyApplication.setGlide(this, url, head);
    }

    /**
     * Sends a GET to resumedetail with the user id as a query parameter; for example, uid "42"
     * requests resumedetail + "?uid=42". The body is parsed into GsonResponseBean<ResumeDetail>.
     * Views are filled only when the message equals "OK"; any other message leaves the screen
     * unchanged.
     */
    private void getResumeDetail(String uid) {
        StringRequest request = new StringRequest(HttpUrl.resumedetail+"?uid="+uid, response -> {
            SVProgressHUD.dismiss(this);
            GsonResponseBean<ResumeDetail> gsonResponseBean =
                    GsonUtil.fromJson(response, new TypeToken<GsonResponseBean<ResumeDetail>>() {
                    }.getType());
            if (TextUtils.equals(gsonResponseBean.getMessage(), "OK")) {
                // Kept in a field so that onClick can read the favourite flag and the user id
                // later.
                resumeDetail = gsonResponseBean.getDataBean();

                resumeWorks = resumeDetail.getResumework();
                wotkResumAdapter.setData(resumeWorks);

                resumeSkills = resumeDetail.getResumeskill();
                skillCommonAdapter.setData(resumeSkills);

                resumeLanguages = resumeDetail.getResumelanguage();
                languageCommonAdapter.setData(resumeLanguages);

                educationalCollege.setText(resumeDetail.getResumeschoolname());
                educationalDepartment.setText("专    业    " + resumeDetail.getResumesubmajor());
                educationalXueli.setText("学    历    "+resumeDetail.getResumedegree());
                localAndPosition.setText(resumeDetail.getResumelocation());
                name.setText(resumeDetail.getResumerealname());
                // Age is computed by TimeUtil from the birthday and joined to the gender with " |
                // ".
                genderAndAge.setText(resumeDetail.getResumegender()+" | "+ TimeUtil.getAge(resumeDetail.getResumebirthday()));
                year.setText("工作 " + resumeDetail.getResumeworkyear());
                // Shows the card type followed by "号" and the id number.
                idcard.setText(resumeDetail.getResumecardtype()+"号  "+resumeDetail.getResumeidnumber());
                phone.setText(resumeDetail.getResumemobile());
                email.setText(resumeDetail.getResumeemail());
                local.setText(resumeDetail.getResumelocation());
                estimateDetail.setText(resumeDetail.getResumeintroduction());

                //个人信息部分完结--------------------------------------------------
                //职业期望部分

                if (resumeDetail.isFav()){
                    // The server's favourite flag picks the star: sc_yellow when favourited,
                    // sc_whites otherwise.
                    editInfo.setImageResource(R.drawable.sc_yellow);
                }else {
                    editInfo.setImageResource(R.mipmap.sc_whites);
                }
                jobIntentionYuexun.setText("期望月薪    "+resumeDetail.getResumesalary());
                jobIntentionHangye.setText("期望行业    "+resumeDetail.getResumeindustrytypename());
                jobIntentionGangwei.setText("期望岗位    "+resumeDetail.getResumefuntypename());

            }

        }, volleyError -> {
        }) {
            // Volley calls this when it sends the request, so the header carries whatever
            // access_token is stored in the inherited mapToken at that moment.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("Authorization", "bearer " + mapToken.get("access_token"));
                return map;
            }
        };
        // Queued on the shared application-wide queue; Volley delivers the response listener on
        // the main thread, which the view updates above rely on.
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(request);
    }
    /**
     * Null until the first successful detail response arrives.
     */
    private ResumeDetail resumeDetail;
    @Override
    public void onClick(View v) {
        if (v==editInfo){
            // A click before the data has loaded does nothing, because both the favourite flag and
            // the user id come from this object.
            if (resumeDetail == null) {
                return;
            }
            // The current flag chooses between adding and removing the favourite. The local flag
            // and the icon change only when the callback reports success, so a failed call leaves
            // both as they were.
            if (!resumeDetail.isFav()){
                Resume.jobresumefav(this, resumeDetail.getUserid(), isSuccess -> {
                    if (isSuccess){
                        Toast.makeText(this,"收藏简历成功",Toast.LENGTH_SHORT).show();
                        // The flag is set before the check below, so the check takes the sc_yellow
                        // branch.
                        resumeDetail.setFav(true);
                        if (resumeDetail.isFav()){
                            editInfo.setImageResource(R.drawable.sc_yellow);
                        }else {
                            editInfo.setImageResource(R.drawable.sc_gray);
                        }
                    }else {
                        Toast.makeText(this,"收藏简历失败",Toast.LENGTH_SHORT).show();
                    }

                });
            }else{
                Resume.jobresumefavcancel(this, resumeDetail.getUserid(), isSuccess -> {
                    if (isSuccess){
                        Toast.makeText(this,"取消收藏简历成功",Toast.LENGTH_SHORT).show();
                        // With the flag cleared first, the check below selects sc_gray.
                        resumeDetail.setFav(false);
                        if (resumeDetail.isFav()){
                            editInfo.setImageResource(R.drawable.sc_yellow);
                        }else {
                            editInfo.setImageResource(R.drawable.sc_gray);
                        }
                    }else {
                        Toast.makeText(this,"取消收藏简历失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}
