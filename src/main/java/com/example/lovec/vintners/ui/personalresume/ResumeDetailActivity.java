/*
 * Shows the signed-in user's resume. It lets the user delete work, skill and language entries, or
 * open editor screens to add or change them. Each onResume loads the resume detail for the current
 * uid with Volley and keeps it in resumeDetail. From that detail it fills three list adapters and
 * the header, contact and education text. A swipe-menu delete rebuilds the section's remaining
 * entries into one tagged string, sends it through Resume.resumeApply, and on success drops the
 * row and reloads. Every editor gets resumeDetail as an intent extra, and the reload in onResume
 * shows their changes on return.
 */
package com.example.lovec.vintners.ui.personalresume;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.example.base_library.http.HttpUrl;
import com.example.base_library.userInfo.UserInformation;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.personalresume.ResumeDetail;
import com.example.lovec.vintners.entity.personalresume.ResumeLanguage;
import com.example.lovec.vintners.entity.personalresume.ResumeSkill;
import com.example.lovec.vintners.entity.personalresume.ResumeWork;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.method.Resume;
import com.google.gson.reflect.TypeToken;
import com.zz.component.adapter.CommonAdapter;
import com.zz.component.view.CircleImageView;
import com.zz.component.view.swipemenu.SwipeMenuCreator;
import com.zz.component.view.swipemenu.SwipeMenuItem;
import com.zz.component.view.swipemenu.SwipeMenuListView;
import com.zz.utils.GsonResponseBean;
import com.zz.utils.GsonUtil;
import com.zz.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResumeDetailActivity extends BaseActivity {

    ViewHolder viewHolder;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    /**
     * Stays null until the first successful load in getResumeDetail. Until then, the editors
     * receive a null extra and delete builds an empty map.
     */
    private ResumeDetail resumeDetail;
    private List<ResumeWork> resumeWorks;
    private List<ResumeSkill> resumeSkills;
    private List<ResumeLanguage> resumeLanguages;

    /**
     * Only wires up views and listeners; data loading is left to onResume, which runs after
     * onCreate and again each time the screen comes back to the front.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_resume_detail);
        setTitle("简历详情");

        viewHolder=new ViewHolder();
        ButterKnife.bind(viewHolder,this);

        // Every edit or add button passes the current resumeDetail under DATA_ENTITY_KEY, so the
        // editor starts from the data last loaded here.
        viewHolder.editInfo.setOnClickListener((v)->BasicInfoActivity_.intent(ResumeDetailActivity.this).extra(DATA_ENTITY_KEY,resumeDetail).start());
        viewHolder.addLanguage.setOnClickListener((v)->{
            Intent intent = new Intent(ResumeDetailActivity.this, LanguageSkillActivity.class);
            intent.putExtra(BaseActivity.DATA_ENTITY_KEY, resumeDetail);
            startActivity(intent);
        });
        viewHolder.workExperienceAdd.setOnClickListener((v)->{
            Intent intent = new Intent(ResumeDetailActivity.this, WorkExperienceActivity.class);
            intent.putExtra(BaseActivity.DATA_ENTITY_KEY, resumeDetail);
            startActivity(intent);
        });
        viewHolder.maxEducational.setOnClickListener((v)->{
            Intent intent = new Intent(ResumeDetailActivity.this,EducationalAddActivity.class);
            intent.putExtra(BaseActivity.DATA_ENTITY_KEY,resumeDetail);
            startActivity(intent);
        });
        viewHolder.addSkill.setOnClickListener((v)->{
            Intent intent = new Intent(ResumeDetailActivity.this,SkillAddActivity.class);
            intent.putExtra(BaseActivity.DATA_ENTITY_KEY,resumeDetail);
            startActivity(intent);
        });
        // The arrow's selected state doubles as the expand flag: selected shows addressContainer,
        // unselected hides it, and each click flips both together.
        viewHolder.basicInfoShow.setOnClickListener((v)->{
            if (v.isSelected()){
                viewHolder.basicInfoShow.setSelected(false);
                viewHolder.addressContainer.setVisibility(View.GONE);
            }else {
                viewHolder.basicInfoShow.setSelected(true);
                viewHolder.addressContainer.setVisibility(View.VISIBLE);
            }
        });

        // The adapters are field initializers, so they already exist here even though onCreate
        // runs before any data has loaded.
        viewHolder.companyList.setAdapter(wotkResumAdapter);
        viewHolder.skillList.setAdapter(skillCommonAdapter);
        viewHolder.languageSkillList.setAdapter(languageCommonAdapter);

        // Starts the basic-info arrow unselected, so the first click takes the branch that selects
        // it and shows the address block.
        viewHolder.basicInfoShow.setSelected(false);

        //初始化滑动菜单
        SwipeMenuCreator creator=menu->{

            switch (menu.getViewType()){
                case 9999:
                    break;
                default:
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                    deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                    // set item width
                    deleteItem.setWidth(Utils.dipToPixel(this,50));
                    // set a icon
                    deleteItem.setIcon(R.drawable.ic_delete);
                    // add to menu
                    menu.addMenuItem(deleteItem);
            }
        };

        // Same rule as creator, but the button is 90dp wide with the btn_delete icon. It is used
        // only for the work-experience list.
        SwipeMenuCreator creator1=menu->{

            switch (menu.getViewType()){
                case 9999:
                    break;
                default:
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                    deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                    // set item width
                    deleteItem.setWidth(Utils.dipToPixel(this,90));
                    // set a icon
                    deleteItem.setIcon(R.drawable.btn_delete);
                    // add to menu
                    menu.addMenuItem(deleteItem);
            }
        };

        viewHolder.skillList.setMenuCreator(creator);
        viewHolder.languageSkillList.setMenuCreator(creator);
        viewHolder.companyList.setMenuCreator(creator1);

        // The menu's position indexes the same list the adapter was given from resumeDetail, so
        // delete can use it to pick the entry in resumeDetail.
        viewHolder.skillList.setOnMenuItemClickListener((position, menu, index)->{
            delete(DELETE_SKILL_TYPE,resumeDetail,position);
        });
        viewHolder.languageSkillList.setOnMenuItemClickListener(((position, menu, index) ->{
            delete(DELETE_LANGUAGE_TYPE,resumeDetail,position);
        }));
        viewHolder.companyList.setOnMenuItemClickListener((position, menu, index)->{
            delete(DELETE_WORK_TYPE,resumeDetail,position);
        });
    }

    /**
     * Plain holder for the ButterKnife-bound views of activity_resume_detail. It is separate from
     * the activity so all view references live in one object.
     */
    class ViewHolder {
        @BindView(R.id.activity_resume_detail)
        RelativeLayout activityResumeDetail;
        @BindView(R.id.head)
        CircleImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.genderAndAge)
        TextView genderAndAge;
        @BindView(R.id.education)
        TextView education;
        @BindView(R.id.year)
        TextView year;
        @BindView(R.id.edit_info)
        ImageView editInfo;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.basicInfoShow)
        ImageView basicInfoShow;
        @BindView(R.id.local)
        TextView local;
        @BindView(R.id.email)
        TextView email;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.id)
        TextView id;
        @BindView(R.id.address_container)
        LinearLayout addressContainer;
        @BindView(R.id.estimate)
        TextView estimate;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.estimate_detail)
        TextView estimateDetail;
        @BindView(R.id.line3)
        View line3;
        @BindView(R.id.skillList)
        SwipeMenuListView skillList;
        @BindView(R.id.line4)
        View line4;
        @BindView(R.id.companyList)
        SwipeMenuListView companyList;
        @BindView(R.id.line5)
        View line5;
        @BindView(R.id.educational_college)
        TextView educationalCollege;
        @BindView(R.id.line6)
        View line6;
        @BindView(R.id.educational_department)
        TextView educationalDepartment;
        @BindView(R.id.educational_xueli)
        TextView educationalXueli;
        @BindView(R.id.line7)
        View line7;
        @BindView(R.id.educational_title)
        TextView educationalTitle;
        @BindView(R.id.college_layout)
        LinearLayout collegeLayout;
        @BindView(R.id.max_educational)
        LinearLayout maxEducational;
        @BindView(R.id.skill_layout_title)
        LinearLayout skillLayoutTitle;
        @BindView(R.id.addSkill)
        ImageView addSkill;
        @BindView(R.id.work_experience_title)
        LinearLayout workExperienceTitle;
        @BindView(R.id.work_experience_add)
        ImageView workExperienceAdd;
        @BindView(R.id.language_skill_layout_title)
        LinearLayout languageSkillLayoutTitle;
        @BindView(R.id.addLanguage)
        ImageView addLanguage;

        @BindView(R.id.languageSkillList)
        SwipeMenuListView languageSkillList;


    }

    /**
     * Hands the avatar URL and the round head view to MyApplication.setGlide, which loads the
     * image into that view.
     */
    private void initImage(String imageUrl) {
        MyApplication.setGlide(this,imageUrl,viewHolder.head);
    }


    /**
     * Section codes passed to delete, so one method serves all three swipe lists. Any other value
     * makes delete return without sending a request.
     */
    private int DELETE_WORK_TYPE=1;
    private int DELETE_SKILL_TYPE=2;
    private int DELETE_LANGUAGE_TYPE=3;

    /**
     * Builds the section's remaining-entries map, then sends it through Resume.resumeApply. The
     * callback reports success only through isSuccess.
     */
    private void delete(int type,ResumeDetail resumeDetail,int position) {

        Log.d("orrin",""+position);

        Map map=null;

        if (type==DELETE_WORK_TYPE){
            map=getWorkMap(resumeDetail,position);
        }else if (type==DELETE_SKILL_TYPE){
            map=getSkillMap(resumeDetail,position);
        }else if(type==DELETE_LANGUAGE_TYPE){
            map=getLanguageMap(resumeDetail,position);
        }else
            return;
        // On success the row is first removed from its adapter for immediate feedback, then the
        // detail is reloaded so the adapters and resumeDetail match the server again.
        Resume.resumeApply(this, map, isSuccess -> {
            if (isSuccess) {
                Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                if (type==DELETE_WORK_TYPE){
                    wotkResumAdapter.remove(position);
                    if (UserInformation.getInstance().getUserInformationContent() != null && !TextUtils.isEmpty(String.valueOf(UserInformation.getInstance().getUserInformationContent().getUid()))) {
                        getResumeDetail(String.valueOf(UserInformation.getInstance().getUserInformationContent().getUid()));
                    }
                }else if (type==DELETE_SKILL_TYPE){
                    skillCommonAdapter.remove(position);
                    if (UserInformation.getInstance().getUserInformationContent() != null && !TextUtils.isEmpty(String.valueOf(UserInformation.getInstance().getUserInformationContent().getUid()))) {
                        getResumeDetail(String.valueOf(UserInformation.getInstance().getUserInformationContent().getUid()));
                    }
                }else if (type==DELETE_LANGUAGE_TYPE){
                    languageCommonAdapter.remove(position);
                    // Reloads whenever user content exists; unlike the work and skill branches, it
                    // does not also check the uid string.
                    if (UserInformation.getInstance().getUserInformationContent() != null ) {
                        getResumeDetail(String.valueOf(UserInformation.getInstance().getUserInformationContent().getUid()));
                    }
                }

            }
        });
    }

    /**
     * Returns a map whose "resumeskill" value holds every skill except the one at position, in the
     * tagged form the other builders share. The map is empty when resumeDetail or its skill list
     * is null. A position outside the list throws from get.
     */
    private Map getSkillMap(ResumeDetail resumeDetail,int position) {
        Map<String, String> map = new HashMap<>();
        if (resumeDetail != null ) {
            List<ResumeSkill> resumeSkills = resumeDetail.getResumeskill();
            if (resumeSkills!=null) {
                // The entry to drop is found by reference, so only that object is left out, even
                // if another entry has the same field values.
                ResumeSkill rs=resumeSkills.get(position);
                String value = "";
                for (ResumeSkill resumeSkill : resumeSkills) {
                    if (resumeSkill!=rs) {
                        // Example: with skills A and B and position 0, the value is just B's
                        // block, "[u][b]name@#@技能类别[/b][i]" + B's name + "[/i]" and so on through
                        // time, ending "[/u]". Deleting the only skill leaves the value "".
                        value = value +
                                "[u][b]name@#@技能类别[/b][i]" + resumeSkill.getName() + "[/i]"
                                + "[b]level@#@掌握程度[/b][i]" + resumeSkill.getLevel() + "[/i]"
                                + "[b]time@#@使用时间[/b][i]" + resumeSkill.getTime() + "[/i]"
                                + "[/u]";
                    }
                }
                map.put("resumeskill", value);
                Log.d("orrin",value);
            }
        }
        return map;
    }
    /**
     * Works the same way as getSkillMap for the language list, under the key "resumelanguage". Its
     * third field keeps the key "time" but carries a different label.
     */
    private Map getLanguageMap(ResumeDetail resumeDetail,int position) {
        Map<String, String> map = new HashMap<>();
        if (resumeDetail != null ) {
            List<ResumeLanguage> resumelanguages= resumeDetail.getResumelanguage();
            if (resumelanguages!=null) {
                ResumeLanguage rl=resumelanguages.get(position);
                String value = "";
                for (ResumeLanguage resumeLanguage : resumelanguages) {
                    if (resumeLanguage!=rl) {
                        value = value +
                                "[u][b]name@#@语言类别[/b][i]" + resumeLanguage.getName() + "[/i]"
                                + "[b]level@#@掌握程度[/b][i]" + resumeLanguage.getLevel() + "[/i]"
                                + "[b]time@#@读写听能力[/b][i]" + resumeLanguage.getTime() + "[/i]"
                                + "[/u]";
                    }
                }
                map.put("resumelanguage", value);
                Log.d("orrin",value);
            }
        }
        return map;
    }
    /**
     * Works the same way as getSkillMap for work entries, under "resumework". Each block holds
     * five fields in fixed order: yearBegin, yearEnd, company, cats, summary.
     */
    private Map getWorkMap(ResumeDetail resumeDetail,int position) {
        Map<String, String> map = new HashMap<>();
        if (resumeDetail != null ) {
            List<ResumeWork> resumeWorks = resumeDetail.getResumework();
            if (resumeWorks!=null) {
                ResumeWork rw=resumeWorks.get(position);
                String value = "";
                for (ResumeWork resumeWork : resumeWorks) {
                    if (resumeWork!=rw) {
                        value = value +
                                "[u][b]yearBegin@#@开始时间[/b][i]" + resumeWork.getYearBegin()  + "[/i]"
                                + "[b]yearEnd@#@结束时间[/b][i]" + resumeWork.getYearEnd()  + "[/i]"
                                + "[b]company@#@公司[/b][i]" + resumeWork.getCompany() + "[/i]"
                                + "[b]cats@#@职位[/b][i]" + resumeWork.getCats() + "[/i]"
                                + "[b]summary@#@简介[/b][i]" + resumeWork.getSummary() + "[/i]"
                                + "[/u]";
                    }
                }
                map.put("resumework", value);
                Log.d("orrin",value);
            }
        }
        return map;
    }

    /**
     * Runs on first display and after each return from an editor, so additions and edits made
     * there appear without any extra callback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (UserInformation.getInstance().getUserInformationContent()!=null){
        }
        // A resume is fetched only when user content exists and its uid gives a non-empty string.
        // Otherwise the user is told to log in and the screen closes.
        if (UserInformation.getInstance().getUserInformationContent() != null && !TextUtils.isEmpty(String.valueOf(UserInformation.getInstance().getUserInformationContent().getUid()))) {
            getResumeDetail("" + UserInformation.getInstance().getUserInformationContent().getUid());
            // The avatar URL is a path, not a query: resumeavatar + "/" + uid, so uid 42 gives
            // ".../42".
            initImage(HttpUrl.resumeavatar+"/"+UserInformation.getInstance().getUserInformationContent().getUid());

        } else {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Builds HttpUrl.resumedetail + "?uid=" + uid. For example, uid "42" gives "...?uid=42".
     */
    private void getResumeDetail(String uid) {
        String url = HttpUrl.resumedetail + "?uid=" + uid;
        StringRequest stringRequest = new StringRequest(
                url,
                response -> {
                    SVProgressHUD.dismiss(ResumeDetailActivity.this);
                    // The whole body is parsed as GsonResponseBean<ResumeDetail>; the TypeToken
                    // keeps the generic ResumeDetail type for Gson.
                    GsonResponseBean<ResumeDetail> gsonResponseBean = GsonUtil.fromJson(response, new TypeToken<GsonResponseBean<ResumeDetail>>() {
                    }.getType());
                    // Fields are filled only when the message is exactly "OK". Any other message
                    // leaves the previous resumeDetail and views as they were.
                    if (TextUtils.equals(gsonResponseBean.getMessage(), "OK")) {
                        resumeDetail = gsonResponseBean.getDataBean();
                        // Each list is kept in a field and also handed to its adapter, so swipe
                        // positions and delete's map builders index the same entries.
                        resumeWorks = resumeDetail.getResumework();
                        wotkResumAdapter.setData(resumeWorks);
                        resumeSkills = resumeDetail.getResumeskill();
                        skillCommonAdapter.setData(resumeSkills);
                        resumeLanguages = resumeDetail.getResumelanguage();
                        languageCommonAdapter.setData(resumeLanguages);

                        viewHolder.educationalCollege.setText(resumeDetail.getResumeschoolname());
                        viewHolder.educationalDepartment.setText(resumeDetail.getResumesubmajor());
                        viewHolder.educationalXueli.setText(resumeDetail.getResumedegree());

                        viewHolder.name.setText(resumeDetail.getResumerealname());
                        String age="0";
                        // Shows gender, then " | ", then the age text, e.g. "男 | 0".
                        viewHolder.genderAndAge.setText(resumeDetail.getResumegender() + " | " + age);
                        viewHolder.education.setText(resumeDetail.getResumedegree() + " | " + resumeDetail.getResumesubmajor());
                        viewHolder.year.setText("工作年限  " + resumeDetail.getResumeworkyear());
                        // Joins card type and number, e.g. type "身份证" gives "身份证号  " followed by
                        // the id number.
                        viewHolder.id.setText(resumeDetail.getResumecardtype() + "号  " + resumeDetail.getResumeidnumber());
                        viewHolder.phone.setText("手机号  " + resumeDetail.getResumemobile());
                        viewHolder.email.setText("邮箱  " + resumeDetail.getResumeemail());
                        viewHolder.local.setText("居住地  " + resumeDetail.getResumelocation());
                        viewHolder.estimateDetail.setText(resumeDetail.getResumeintroduction());
                    }

                }, volleyError -> {
            SVProgressHUD.dismiss(ResumeDetailActivity.this);
            Toast.makeText(ResumeDetailActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
        });
        // Goes through the shared queue built on the application context, so the request does not
        // hold onto this activity's context.
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(stringRequest);
    }

    /**
     * Builds a query URL with uid and size, e.g. uid "42" and size "big" give resumeavatar +
     * "?uid=42&size=big". The response body is not read.
     */
    private void getResumeavatar(String uid, String size) {
        String url = HttpUrl.resumeavatar + "?uid=" + uid+"&size="+size;
        StringRequest stringRequest = new StringRequest(
                url,
                response -> {
                    SVProgressHUD.dismiss(ResumeDetailActivity.this);
                }, volleyError -> {

                });
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(stringRequest);
    }


    List<ResumeWork> data=new ArrayList<>();
    /**
     * Fills item_work_resume rows. Each row's expanded state is kept in the ResumeWork's own show
     * flag, not in the recycled view, so it survives scrolling.
     */
    CommonAdapter<ResumeWork> wotkResumAdapter = new CommonAdapter<ResumeWork>(this, R.layout.item_work_resume) {
        @Override
        protected void convert(View convertView, List<ResumeWork> data, int position) {
            LinearLayout layout = convertView.findViewById(R.id.work_describe);
            TextView description = convertView.findViewById(R.id.description);
            TextView post = convertView.findViewById(R.id.post);
            TextView companyName = convertView.findViewById(R.id.companyName);
            TextView workyear = convertView.findViewById(R.id.workyear);
            ImageView show = convertView.findViewById(R.id.show);

            ResumeWork resumeWork=data.get(position);
            description.setText(resumeWork.getSummary());
            post.setText(resumeWork.getCats());
            companyName.setText(resumeWork.getCompany());
            // An empty end year counts as current work: begin "2015" with end "" shows "2015 -
            // 至今".
            workyear.setText(resumeWork.getYearBegin() + " - " + (TextUtils.isEmpty(resumeWork.getYearEnd()) ? "至今" : resumeWork.getYearEnd()));

            if (data.get(position).isShow()) {
                show.setSelected(true);
                layout.setVisibility(View.VISIBLE);
            } else {
                show.setSelected(false);
                layout.setVisibility(View.GONE);
            }
            // The row position goes in the button's tag, and the click reads it back. The listener
            // then acts on the row the view is showing when clicked, after recycling too.
            show.setTag(position);
            show.setOnClickListener(v -> {
                int position1 = (int) show.getTag();
                // Flips the entry's show flag. notifyDataSetChanged then re-runs convert, which
                // resets the arrow's selected state and the detail block's visibility from the new
                // flag.
                if (data.get(position1).isShow()) {
                    data.get(position1).setShow(false);
                    show.setSelected(true);
                } else {
                    data.get(position1).setShow(true);
                    show.setSelected(false);
                }
                notifyDataSetChanged();
            });
        }
    };

    List<ResumeSkill> data1=new ArrayList<>();
    /**
     * Fills each skill row with name, level and time as given, with no formatting.
     */
    CommonAdapter<ResumeSkill> skillCommonAdapter=new CommonAdapter<ResumeSkill>(this,R.layout.item_resume_skill) {
        @Override
        protected void convert(View convertView, List<ResumeSkill> data, int position) {
            TextView name=convertView.findViewById(R.id.name);
            TextView level=convertView.findViewById(R.id.level);
            TextView time=convertView.findViewById(R.id.time);
            ResumeSkill resumeSkill=data.get(position);
            name.setText(resumeSkill.getName());
            level.setText(resumeSkill.getLevel());
            time.setText(resumeSkill.getTime());
        }
    };
    List<ResumeLanguage> data2=new ArrayList<>();

    /**
     * Reuses the skill row layout. A language's name, level and time go into the same three text
     * views as a skill's.
     */
    CommonAdapter<ResumeLanguage> languageCommonAdapter=new CommonAdapter<ResumeLanguage>(this,R.layout.item_resume_skill) {
        @Override
        protected void convert(View convertView, List<ResumeLanguage> data, int position) {
            TextView name=convertView.findViewById(R.id.name);
            TextView level=convertView.findViewById(R.id.level);
            TextView time=convertView.findViewById(R.id.time);
            ResumeLanguage resumeLanguage=data.get(position);
            name.setText(resumeLanguage.getName());
            level.setText(resumeLanguage.getLevel());
            time.setText(resumeLanguage.getTime());
        }
    };
}
