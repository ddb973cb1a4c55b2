/*
 * Shows the signed-in user's resume and lets them edit it. onResume fetches the resume detail as
 * JSON through Volley, keeps it in resumeDetail, fills the header and education fields, and hands
 * the work, skill and language lists to three adapters behind swipe-menu lists. Swiping a row and
 * tapping its delete item rebuilds that whole section as one tagged string without the row, posts
 * it through Resume.resumeApply, removes the row locally and fetches again. Tapping the avatar
 * opens a popup that starts a photo pick; the image comes back through takeSuccess, is uploaded on
 * a background thread, and the avatar is then downloaded again.
 */
package com.example.lovec.vintners.ui.personalresume;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.MyCustomHelper;
import com.example.base_library.http.HttpUrl;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.personalresume.ResumeDetail;
import com.example.lovec.vintners.entity.personalresume.ResumeLanguage;
import com.example.lovec.vintners.entity.personalresume.ResumeSkill;
import com.example.lovec.vintners.entity.personalresume.ResumeWork;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.method.Resume;
import com.example.lovec.vintners.myinterface.RestClient;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.reflect.TypeToken;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zz.component.adapter.CommonAdapter;
import com.zz.component.view.CircleImageView;
import com.zz.component.view.date.TimeUtil;
import com.zz.component.view.swipemenu.SwipeMenu;
import com.zz.component.view.swipemenu.SwipeMenuCreator;
import com.zz.component.view.swipemenu.SwipeMenuItem;
import com.zz.component.view.swipemenu.SwipeMenuListView;
import com.zz.utils.GsonResponseBean;
import com.zz.utils.GsonUtil;
import com.zz.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.core.io.FileSystemResource;

/**
 * 个人简历页
 * 需求：
 * 1.界面显示通过接口拿到用户详细简历
 * 2.点击切换基本信息显示或隐藏
 * 3.点头像弹出编辑选项
 * 4.编辑基本信息
 * 5.删除二级ListView
 * 6.编辑求职意向
 * 7.添加技能
 * 8.添加语言能力
 * 9.添加工作经历
 */
@EActivity
public class MyResumeActivity extends TakePhotoActivity {

    private static final int IMAGE_PICKER = 163;
    /**
     * Extra key under which every editing activity started from this screen receives the current
     * resumeDetail.
     */
    public String DATA_ENTITY_KEY = "DATA_ENTITY_KEY";
    /**
     * Token map from the application; showImg reads its "access_token" entry to build the bearer
     * header for the avatar upload, and skips the upload when the map is null.
     */
    protected Map<String, String> mapToken;
    /**
     * Enter and exit animations for the NormalDialog built in showDialog; both are created in
     * onCreate.
     */
    protected BaseAnimatorSet bas_in;
    protected BaseAnimatorSet bas_out;
    boolean popmen;
    File files;
    UserInformationContent informationContent;
    /**
     * Helper that starts the photo pick or capture; the popup's buttons pass it the TakePhoto
     * instance.
     */
    MyCustomHelper customHelper;
    @ViewById(R.id.activity_my_resume)
    RelativeLayout activityMyResume;
    @ViewById(R.id.head)
    CircleImageView head;
    @ViewById(R.id.name)
    TextView name;
    @ViewById(R.id.genderAndAge)
    TextView genderAndAge;
    @ViewById(R.id.localAndPosition)
    TextView localAndPosition;
    @ViewById(R.id.year)
    TextView year;
    @ViewById(R.id.idcard)
    TextView idcard;
    @ViewById(R.id.phone)
    TextView phone;
    @ViewById(R.id.email)
    TextView email;
    @ViewById(R.id.local)
    TextView local;
    @ViewById(R.id.edit_info)
    ImageView editInfo;
    @ViewById(R.id.max_educational)
    LinearLayout maxEducational;
    @ViewById(R.id.basicInfoShow)
    ImageView basicInfoShow;
    @ViewById(R.id.educational_college)
    TextView educationalCollege;
    @ViewById(R.id.educational_department)
    TextView educationalDepartment;
    @ViewById(R.id.college_layout)
    LinearLayout collegeLayout;
    @ViewById(R.id.educational_xueli)
    TextView educationalXueli;
    @ViewById(R.id.estimate_detail)
    TextView estimateDetail;
    @ViewById(R.id.jobIntention_title)
    TextView jobIntentionTitle;
    @ViewById(R.id.jobIntention_yuexun)
    TextView jobIntentionYuexun;
    @ViewById(R.id.jobIntention_hangye)
    TextView jobIntentionHangye;
    @ViewById(R.id.jobIntention_gangwei)
    TextView jobIntentionGangwei;
    @ViewById(R.id.jobIntention_layout)
    LinearLayout jobIntentionLayout;
    @ViewById(R.id.title)
    TextView title;
    @ViewById(R.id.view)
    View view;
    @ViewById(R.id.llayout)
    LinearLayout llayout;
    @ViewById(R.id.layout)
    RelativeLayout layout;
    @ViewById(R.id.companyList)
    SwipeMenuListView companyList;
    @ViewById(R.id.skill_layout_title)
    LinearLayout skillLayoutTitle;
    @ViewById(R.id.skillList)
    SwipeMenuListView skillList;
    @ViewById(R.id.language_skill_layout_title)
    LinearLayout languageSkillLayoutTitle;
    @ViewById(R.id.languageSkillList)
    SwipeMenuListView languageSkillList;
    @ViewById(R.id.jobIntention)
    LinearLayout jobIntention;
    @ViewById(R.id.work_experience_add)
    ImageView workExperienceAdd;
    @ViewById(R.id.addSkill)
    ImageView addSkill;
    @ViewById(R.id.addLanguage)
    ImageView addLanguage;
    @ViewById(R.id.showViewLayout)
    LinearLayout showViewLayout;
    @ViewById(R.id.fragmentnewsmainLoding)
    UniversalLoadingView mLoadingView;
    @ViewById(R.id.work_experience_title)
    LinearLayout workExperienceTitle;

    @RestService
    RestClient restClient;
    /**
     * Last resume returned by the server. It is replaced on each successful fetch, read by every
     * click handler that opens an editor, and passed to delete, so a swipe delete always works
     * from the latest fetched copy.
     */
    private ResumeDetail resumeDetail;
    private List<ResumeWork> resumeWorks;
    private List<ResumeSkill> resumeSkills;
    private List<ResumeLanguage> resumeLanguages;
    /**
     * Codes passed to delete to choose which section to rebuild; any other value makes delete
     * return without sending anything.
     */
    private int DELETE_WORK_TYPE = 1;
    private int DELETE_SKILL_TYPE = 2;
    private int DELETE_LANGUAGE_TYPE = 3;

    /**
     * Adapter for work experience rows. Each ResumeWork carries an isShow flag that decides
     * whether its description block is expanded, so the expanded state lives in the data and
     * survives view recycling.
     */
    CommonAdapter<ResumeWork> wotkResumAdapter = new CommonAdapter<ResumeWork>(this, R.layout.item_work_resume) {

        @Override
        protected void convert(View convertView, List<ResumeWork> data, int position) {
            LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.work_describe);
            TextView description = (TextView) convertView.findViewById(R.id.description);
            TextView post = (TextView) convertView.findViewById(R.id.post);
            TextView companyName = (TextView) convertView.findViewById(R.id.companyName);
            TextView workyear = (TextView) convertView.findViewById(R.id.workyear);
            ImageView show = (ImageView) convertView.findViewById(R.id.show);
            ResumeWork resumeWork = data.get(position);
            description.setText(resumeWork.getSummary());
            post.setText(resumeWork.getCats());
            companyName.setText(resumeWork.getCompany());
            // An empty end year is shown as the current-period label, so a begin year "2015" with
            // end "" renders as "2015 - 至今".
            workyear.setText(resumeWork.getYearBegin() + " - " + (TextUtils.isEmpty(resumeWork.getYearEnd()) ? "至今" : resumeWork.getYearEnd()));
            // Selection of the arrow and visibility of the description follow isShow on every
            // bind, so each redraw re-applies both from the data.
            if (data.get(position).isShow()) {
                show.setSelected(true);
                layout.setVisibility(View.VISIBLE);
            } else {
                show.setSelected(false);
                layout.setVisibility(View.GONE);
            }
            // The position is stored on the reused view as its tag; the click handler reads it
            // back so that a recycled row toggles the item it shows now and not the one it first
            // showed.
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
                // Redrawing runs convert again for every row, which sets the arrow and the
                // description visibility from the flag that was just flipped.
                notifyDataSetChanged();
            });
        }
    };

    /**
     * Skill rows use the shared item_resume_skill layout, filling its three text views with
     * labelled name, level and time.
     */
    CommonAdapter<ResumeSkill> skillCommonAdapter = new CommonAdapter<ResumeSkill>(this, R.layout.item_resume_skill) {
        @Override
        protected void convert(View convertView, List<ResumeSkill> data, int position) {
            TextView name = (TextView) convertView.findViewById(R.id.name);
            TextView level = (TextView) convertView.findViewById(R.id.level);
            TextView time = (TextView) convertView.findViewById(R.id.time);
            ResumeSkill resumeSkill = data.get(position);
            name.setText("技能类别    " + resumeSkill.getName());
            level.setText("掌握程度    " + resumeSkill.getLevel());
            time.setText("使用时间    " + resumeSkill.getTime());
        }
    };
    /**
     * Language rows reuse the skill row layout; only the labels in front of the values differ.
     */
    CommonAdapter<ResumeLanguage> languageCommonAdapter = new CommonAdapter<ResumeLanguage>(this, R.layout.item_resume_skill) {
        @Override
        protected void convert(View convertView, List<ResumeLanguage> data, int position) {
            TextView name = (TextView) convertView.findViewById(R.id.name);
            TextView level = (TextView) convertView.findViewById(R.id.level);
            TextView time = (TextView) convertView.findViewById(R.id.time);
            ResumeLanguage resumeLanguage = data.get(position);
            name.setText("语言类别    " + resumeLanguage.getName());
            level.setText("掌握程度    " + resumeLanguage.getLevel());
            time.setText("读写能力    " + resumeLanguage.getTime());
        }
    };

    /**
     * 删除操作
     */
    private void delete(int type, ResumeDetail resumeDetail, int position) {
        Log.d("zane", position + "");
        Map map = null;
        if (type == DELETE_WORK_TYPE) {
            map = getWorkMap(resumeDetail, position);
        } else if (type == DELETE_SKILL_TYPE) {
            map = getSkillMap(resumeDetail, position);
        } else if (type == DELETE_LANGUAGE_TYPE) {
            map = getLanguageMap(resumeDetail, position);
        } else return;

        // resumeApply reports back through a callback with a success flag; the lambda captures
        // type and position, so the same position is used to remove the row that was used to build
        // the payload.
        Resume.resumeApply(this, map, isSuccess -> {
            if (isSuccess) {
                Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                if (type == DELETE_WORK_TYPE) {
                    wotkResumAdapter.remove(position);
                    if (UserInformation.getInstance().getUserInformationContent() != null
                            && !TextUtils.isEmpty(UserInformation.getInstance().getUserInformationContent().getUid() + "")) {
                        getResumeDetail(UserInformation.getInstance().getUserInformationContent().getUid() + "");
                    }
                } else if (type == DELETE_SKILL_TYPE) {
                    skillCommonAdapter.remove(position);
                    if (UserInformation.getInstance().getUserInformationContent() != null
                            && !TextUtils.isEmpty(UserInformation.getInstance().getUserInformationContent().getUid() + "")) {
                        getResumeDetail(UserInformation.getInstance().getUserInformationContent().getUid() + "");
                    }
                } else if (type == DELETE_LANGUAGE_TYPE) {
                    languageCommonAdapter.remove(position);
                    if (UserInformation.getInstance().getUserInformationContent() != null
                            && !TextUtils.isEmpty(UserInformation.getInstance().getUserInformationContent().getUid() + "")) {
                        getResumeDetail(UserInformation.getInstance().getUserInformationContent().getUid() + "");
                    }
                }
            }
        });

    }

    private Map getSkillMap(ResumeDetail resumeDetail, int position) {
        Map<String, String> map = new HashMap<>();
        String value = "";
        if (resumeDetail != null) {
            List<ResumeSkill> resumeSkills = resumeDetail.getResumeskill();
            if (resumeSkills != null) {
                ResumeSkill rs = resumeSkills.get(position);
                for (ResumeSkill resumeSkill : resumeSkills
                        ) {
                    // Comparison is by reference, so only the exact instance at position is
                    // dropped; another entry with equal fields stays.
                    if (resumeSkill != rs) {
                        value = value + "[u][b]name@#@技能类别[/b][i]" + resumeSkill.getName() + "[/i][b]level@#@掌握程度[/b][i]" + resumeSkill.getLevel() + "[/i][b]time@#@使用时间[/b][i]" + resumeSkill.getTime() + "[/i][/u]";

                    }
                }
                map.put("resumeskill", value);
                Log.d("zane", value);
            }
        }
        return map;

    }

    /**
     * Same scheme as getSkillMap for languages, stored under "resumelanguage", with name, level
     * and time as the three fields of each segment.
     */
    private Map getLanguageMap(ResumeDetail resumeDetail, int position) {
        Map<String, String> map = new HashMap<>();
        String value = "";
        if (resumeDetail != null) {
            List<ResumeLanguage> resumelanguages = resumeDetail.getResumelanguage();
            if (resumelanguages != null) {
                ResumeLanguage rl = resumelanguages.get(position);
                for (ResumeLanguage resumeLanguage : resumelanguages
                        ) {
                    if (resumeLanguage != rl) {
                        value = value + "[u][b]name@#@语言类别[/b][i]" + resumeLanguage.getName() + "[/i][b]level@#@掌握程度[/b][i]" + resumeLanguage.getLevel() + "[/i][b]time@#@读写听能力[/b][i]" + resumeLanguage.getTime() + "[/i][/u]";

                    }
                }
                map.put("resumelanguage", value);
                Log.d("zane", value);
            }
        }
        return map;

    }

    /**
     * Same scheme for work history under "resumework", with five fields per entry: begin year, end
     * year, company, post and summary. An end year that is null is concatenated as the text
     * "null".
     */
    private Map getWorkMap(ResumeDetail resumeDetail, int position) {
        Map<String, String> map = new HashMap<>();
        String value = "";
        if (resumeDetail != null) {
            List<ResumeWork> resumeWorks = resumeDetail.getResumework();
            if (resumeWorks != null) {
                ResumeWork rw = resumeWorks.get(position);
                for (ResumeWork resumeWork : resumeWorks
                        ) {
                    if (resumeWork != rw) {
                        value = value + "[u][b]yearBegin@#@开始时间[/b][i]" + resumeWork.getYearBegin() + "[/i][b]yearEnd@#@结束时间[/b][i]"
                                + resumeWork.getYearEnd() + "[/i][b]company@#@公司[/b][i]"
                                + resumeWork.getCompany() + "[/i][b]cats@#@职位[/b][i]"
                                + resumeWork.getCats() + "[/i][b]summary@#@简介[/b][i]"
                                + resumeWork.getSummary() + "[/i][/u]";

                    }
                }
                map.put("resumework", value);
                Log.d("zane", value);
            }
        }
        return map;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any view field is touched, since the @ViewById fields
        // refer to views of this layout.
        setContentView(R.layout.activity_my_resume);
        ButterKnife.bind(this);
        mapToken = MyApplication.getInstance().getMapToken();
        customHelper = new MyCustomHelper();
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();
        companyList.setAdapter(wotkResumAdapter);
        skillList.setAdapter(skillCommonAdapter);
        languageSkillList.setAdapter(languageCommonAdapter);
        // The extra basic-info block starts hidden; basicInfoShow toggles it.
        layout.setVisibility(View.GONE);
        // Menu creator for the skill and language lists: one delete item, 70 dp wide with the
        // ic_delete icon. Menus whose view type is 9999 get no item, so those rows cannot be
        // swiped to delete.
        SwipeMenuCreator creator = menu -> {
            switch (menu.getViewType()) {
                case 9999:

                    break;
                default:
                    // create "delete" item
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                    deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                            0x3F, 0x25)));
                    // set item width
                    deleteItem.setWidth(Utils.dipToPixel(this, 70));
                    // set a icon
                    deleteItem.setIcon(R.drawable.ic_delete);
                    // add to menu
                    menu.addMenuItem(deleteItem);
                    break;
            }


        };
        // Menu creator for the work list; it matches the first one except for a 90 dp width and
        // the btn_delete icon.
        SwipeMenuCreator creator1 = menu -> {
            switch (menu.getViewType()) {
                case 9999:

                    break;
                default:
                    // create "delete" item
                    SwipeMenuItem deleteItem2 = new SwipeMenuItem(getApplicationContext());
                    deleteItem2.setBackground(new ColorDrawable(Color.rgb(0xF9,
                            0x3F, 0x25)));
                    // set item width
                    deleteItem2.setWidth(Utils.dipToPixel(this, 90));
                    // set a icon
                    deleteItem2.setIcon(R.drawable.btn_delete);
                    // add to menu
                    menu.addMenuItem(deleteItem2);
                    break;
            }

        };
        skillList.setMenuCreator(creator);
        languageSkillList.setMenuCreator(creator);
        companyList.setMenuCreator(creator1);
        // Each list's delete item sends its row position to delete with its own type code; the
        // index of the tapped item is ignored because every menu holds one item.
        skillList.setOnMenuItemClickListener((position, menu, index) -> {
            delete(DELETE_SKILL_TYPE, resumeDetail, position);

        });
        languageSkillList.setOnMenuItemClickListener((position, menu, index) -> {
            delete(DELETE_LANGUAGE_TYPE, resumeDetail, position);
        });
        companyList.setOnMenuItemClickListener((position, menu, index) -> {
            delete(DELETE_WORK_TYPE, resumeDetail, position);
        });
        informationContent = UserInformation.getInstance().getUserInformationContent();

        // Building PopupWindows also shows it, so creating the object is all the click needs.
        head.setOnClickListener(v -> {
            popmen = true;
            new PopupWindows(this, head);
        });
        // Both the edit icon and the llayout row open the basic-info editor through its generated
        // intent builder, each passing the current resumeDetail.
        editInfo.setOnClickListener(v -> {
            BasicInfoActivity_.intent(this).extra(DATA_ENTITY_KEY, resumeDetail).start();
        });
        workExperienceAdd.setOnClickListener(v -> {
            Intent intent = new Intent(this, WorkExperienceActivity.class);
            intent.putExtra(DATA_ENTITY_KEY, resumeDetail);
            startActivity(intent);
        });
        addLanguage.setOnClickListener(v -> {
            Intent intent = new Intent(this, LanguageSkillActivity.class);
            intent.putExtra(DATA_ENTITY_KEY, resumeDetail);
            startActivity(intent);
        });
        maxEducational.setOnClickListener(v -> {
            Intent intent = new Intent(this, EducationalAddActivity.class);
            intent.putExtra(DATA_ENTITY_KEY, resumeDetail);
            startActivity(intent);
        });
        addSkill.setOnClickListener(v -> {
            Intent intent = new Intent(this, SkillAddActivity.class);
            intent.putExtra(DATA_ENTITY_KEY, resumeDetail);
            startActivity(intent);
        });
        // The selected state of the arrow is the record of whether the block is open; tapping
        // flips both together.
        basicInfoShow.setOnClickListener(v -> {
            if (v.isSelected()) {
                basicInfoShow.setSelected(false);
                layout.setVisibility(View.GONE);
            } else {
                basicInfoShow.setSelected(true);
                layout.setVisibility(View.VISIBLE);
            }
        });
        jobIntention.setOnClickListener(v -> {
            Intent intent = new Intent(this, WorkIntentionActivity.class);
            intent.putExtra(DATA_ENTITY_KEY, resumeDetail);
            startActivity(intent);
        });
        showViewLayout.setOnClickListener(v -> {
            Intent intent = new Intent(this, WhoQueryMyResumeActivity.class);
            startActivity(intent);
        });
        // Reload calls onResume directly, which fetches both the resume detail and the avatar
        // again.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                onResume();
            }
        });
        llayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasicInfoActivity_.intent(MyResumeActivity.this).extra(DATA_ENTITY_KEY, resumeDetail).start();
            }
        });
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
    }

    /**
     * Runs on a background thread, so the blocking REST upload stays off the main thread; the
     * dialog and the result handler it calls are UI-thread methods. A null file shows the "no
     * avatar chosen" dialog instead of uploading.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Background
    void uploadUserHeadImgs(File files, String token) {
        if (files == null) {
            showDialog();
        } else {

            try {
                // The bearer token is set as the Authorization header on the shared rest client
                // before each upload.
                restClient.setHeader("Authorization", token);
                FileSystemResource fileSystemResource = new FileSystemResource(files);
                Result result = restClient.postResumeAvatar(fileSystemResource);
                modifyResumeAvatar(result);
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
    }

    @UiThread
    void showDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("您还没有选择头像。")
                .btnNum(1)
                .btnText("确认")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }

    @UiThread
    void modifyResumeAvatar(Result result) {
        Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();
        if (UserInformation.getInstance().getUserInformationContent() != null
                && !TextUtils.isEmpty(UserInformation.getInstance().getUserInformationContent().getUid() + "")) {
            initImage(HttpUrl.resumeavatar + "/" + UserInformation.getInstance().getUserInformationContent().getUid());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (UserInformation.getInstance().getUserInformationContent() != null) {
            getResumeDetail(UserInformation.getInstance().getUserInformationContent().getUid() + "");
            initImage(HttpUrl.resumeavatar + "/" + UserInformation.getInstance().getUserInformationContent().getUid());
        } else {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Each call starts a new AsyncTask; its result is set on the head view in onPostExecute.
     */
    private void initImage(String url) {
        DownImgAsyncTask d = new DownImgAsyncTask();
        d.execute(url);//下载图片，并显示

    }


    //获取图片
    private Bitmap getImageBitmap(String url) {
        URL imgUrl;
        Bitmap bitmap = null;
        try {
            imgUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) imgUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //向服务器获取数据
    private void getResumeDetail(String uid) {

        StringRequest request = new StringRequest(HttpUrl.resumedetail + "?uid=" + uid, response -> {
            SVProgressHUD.dismiss(MyResumeActivity.this);
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
            // The body is parsed as a generic wrapper; the TypeToken keeps the ResumeDetail type
            // argument so that getDataBean returns a ResumeDetail.
            GsonResponseBean<ResumeDetail> gsonResponseBean = GsonUtil.fromJson
                    (response, new TypeToken<GsonResponseBean<ResumeDetail>>() {
                    }.getType());
            if (TextUtils.equals(gsonResponseBean.getMessage(), "OK")) {

                // The three lists are taken from the new detail and set on the adapters, so the
                // lists and resumeDetail always come from the same response, which delete depends
                // on.
                resumeDetail = gsonResponseBean.getDataBean();
                resumeWorks = resumeDetail.getResumework();
                wotkResumAdapter.setData(resumeWorks);
                resumeSkills = resumeDetail.getResumeskill();
                skillCommonAdapter.setData(resumeSkills);
                resumeLanguages = resumeDetail.getResumelanguage();
                languageCommonAdapter.setData(resumeLanguages);
                // A null school name hides the school line instead of showing empty text.
                if (resumeDetail.getResumeschoolname() == null) {
                    educationalCollege.setVisibility(View.GONE);

                } else {
                    educationalCollege.setText(resumeDetail.getResumeschoolname());
                    educationalCollege.setVisibility(View.VISIBLE);
                }
                educationalDepartment.setText("专    业    " + (resumeDetail.getResumesubmajor() == null ? "" : resumeDetail.getResumesubmajor()));
                educationalXueli.setText("学    历    " + (resumeDetail.getResumedegree() == null ? "" : resumeDetail.getResumedegree()));
                // Null parts become empty strings, so a missing location and function type give "
                // | ".
                localAndPosition.setText((resumeDetail.getResumelocation() == null ? "" : resumeDetail.getResumelocation()) + " | " + (resumeDetail.getResumefuntypename() == null ? "" : resumeDetail.getResumefuntypename()));
                name.setText(resumeDetail.getResumerealname() == null ? "" : resumeDetail.getResumerealname());
                // The age is worked out from the birthday string by TimeUtil.getAge; a null
                // birthday is passed as an empty string.
                genderAndAge.setText((resumeDetail.getResumegender() == null ? "" : resumeDetail.getResumegender()) + " | " + TimeUtil.getAge((resumeDetail.getResumebirthday() == null ? "" : resumeDetail.getResumebirthday())));
                // Each optional contact line is shown only when its value is non-empty, and hidden
                // otherwise, so a field cleared on the server disappears on the next fetch.
                if (TextUtils.isEmpty(resumeDetail.getResumeworkyear())) {
                    year.setVisibility(View.GONE);
                } else {
                    year.setText("工作 " + resumeDetail.getResumeworkyear());
                    year.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(resumeDetail.getResumeidnumber())) {
                    idcard.setVisibility(View.GONE);
                } else {
                    idcard.setVisibility(View.VISIBLE);
                    // The card type is joined with the label and the number, giving text like
                    // "<type>号  <number>".
                    idcard.setText((resumeDetail.getResumecardtype() + "号  " + resumeDetail.getResumeidnumber()));
                }
                if (TextUtils.isEmpty(resumeDetail.getResumemobile())) {
                    phone.setVisibility(View.GONE);
                } else {
                    phone.setVisibility(View.VISIBLE);
                    phone.setText((resumeDetail.getResumemobile()));
                }
                if (TextUtils.isEmpty(resumeDetail.getResumeemail())) {
                    email.setVisibility(View.GONE);
                } else {
                    email.setVisibility(View.VISIBLE);
                    email.setText((resumeDetail.getResumeemail()));
                }
                if (TextUtils.isEmpty(resumeDetail.getResumelocation())) {
                    local.setVisibility(View.GONE);
                } else {
                    local.setVisibility(View.VISIBLE);
                    local.setText((resumeDetail.getResumelocation()));
                }
                estimateDetail.setText(resumeDetail.getResumeintroduction());
                // A null salary is shown as the negotiable label instead of empty text.
                jobIntentionYuexun.setText("期望月薪    " + (resumeDetail.getResumesalary() == null ? "面谈" : resumeDetail.getResumesalary()));
                jobIntentionHangye.setText("期望行业    " + (resumeDetail.getResumeindustrytypename() == null ? "" : resumeDetail.getResumeindustrytypename()));
                jobIntentionGangwei.setText("期望岗位    " + (resumeDetail.getResumefuntypename() == null ? "" : resumeDetail.getResumefuntypename()));
            }
        }, volleyError -> {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
            MyVolleyError.getVolleyError(MyResumeActivity.this, volleyError);

        });
        // Requests go through the app-wide Volley queue, and the listeners run on the main thread,
        // where the views are updated.
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(request);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        showImg(result.getImages());
    }

    /**
     * Uploads only the first image, using its compressed file. An empty result or a null token map
     * uploads nothing.
     */
    private void showImg(ArrayList<TImage> images) {

        if (images.size() > 0) {
            File file = new File(images.get(0).getCompressPath());
            if (mapToken != null) {
                Log.d("zane", images.get(0).getCompressPath() + "");
                // The header value is "bearer " followed by the stored access token.
                String token = "bearer " + mapToken.get("access_token");
                uploadUserHeadImgs(file, token);
            }

        }

    }

    /**
     * Downloads one bitmap off the main thread and puts it in the head view; the URL is the first
     * parameter.
     */
    class DownImgAsyncTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            return getImageBitmap(params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // A failed download leaves the image as it was and sets the default head as the
            // background.
            if (result != null) {
                head.setImageBitmap(result);
            } else {
                head.setBackgroundResource(R.mipmap.morenhead);
            }
        }
    }

    //弹窗
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.item_popupwindow, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));
            // Matching the parent in both directions lets the popup cover the screen, and
            // focusable with outside touches on lets a tap outside close it.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();
            Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
            Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);

            bt1.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            // The camera button passes 1 and the photo button 2 as the first
                            // argument, with the same remaining arguments; the chosen image
                            // returns through takeSuccess.
                            customHelper.onClick(1, getTakePhoto(), 1, true, 400, 400);
                            dismiss();
                        }
                    }
            );
            bt2.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            customHelper.onClick(2, getTakePhoto(), 1, true, 400, 400);
                            dismiss();
                        }
                    }
            );

            bt3.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            // Cancel only closes the popup; no photo pick is started.
                            dismiss();
                        }
                    }
            );
        }

    }
}
