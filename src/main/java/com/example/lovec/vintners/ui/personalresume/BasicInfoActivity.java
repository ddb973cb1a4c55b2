/*
 * Shows and edits the basic personal section of a resume, prefilling the fields from an optional
 * ResumeDetail intent extra. Row taps open a fixed gender list, server-loaded credential-type and
 * work-year lists, a date dialog, or SelectLocalActivity, whose result comes back through
 * onActivityResult under request code 1111 or 2222. Submit checks every field in a fixed order
 * and, when all are filled, posts them through Resume.resumeApply and closes on success. A chosen
 * picture is uploaded on a background thread with a bearer token, and the server's message is
 * toasted back on the UI thread. The option lists fill asynchronously, so a tap before they arrive
 * requests them again instead of opening a popup.
 */
package com.example.lovec.vintners.ui.personalresume;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.http.HttpUrl;
import com.example.control_library.MyTabButtonPlus;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.personalresume.City;
import com.example.lovec.vintners.entity.personalresume.Location;
import com.example.lovec.vintners.entity.personalresume.ResumeDetail;
import com.example.lovec.vintners.entity.personalresume.ResumeParameter;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.method.Resume;
import com.example.lovec.vintners.myinterface.RestClient;
import com.example.lovec.vintners.ui.base.BasePhotoActivity;
import com.example.lovec.vintners.view.SelectePopupWindow;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.reflect.TypeToken;
import com.zz.component.view.date.OnDateSelectedListener;
import com.zz.component.view.date.TimeDialogUtil;
import com.zz.utils.GsonResponseBean;
import com.zz.utils.GsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.core.io.FileSystemResource;

@EActivity
public class BasicInfoActivity extends BasePhotoActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    public static final String DATEPICKER_TAG = "datepicker";
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.gender)
    MyTabButtonPlus gender;
    @BindView(R.id.birthday)
    MyTabButtonPlus birthday;
    @BindView(R.id.workyear)
    MyTabButtonPlus workyear;
    @BindView(R.id.local)
    MyTabButtonPlus local;
    @BindView(R.id.account)
    MyTabButtonPlus account;
    @BindView(R.id.credentials_number)
    EditText credentialsNumber;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.credentials_type)
    MyTabButtonPlus credentialsType;
    @BindView(R.id.activity_basic_info)
    RelativeLayout activityBasicInfo;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.personaldataSubmit)
    TextView personaldataSubmit;
    @BindView(R.id.resumeintroduction)
    EditText resumeintroduction;

    /**
     * Credential-type options. The list stays empty until getResumeParameter gets an "OK" reply,
     * and until then a tap on the credential-type row sends the request again instead of showing a
     * popup.
     */
    List<String> list = new ArrayList<>();//证件类型
    DatePickerDialog datePickerDialog;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    /**
     * Last residence pick from SelectLocalActivity. It is passed back into the next launch so the
     * picker can start from it, and it is null before the first pick.
     */
    Location local_location;
    City local_city;
    /**
     * Same as the residence pair, but for the household-registration row, which uses request code
     * 2222.
     */
    Location account_location;
    City account_city;
    /**
     * Resume passed in by the caller under DATA_ENTITY_KEY. It is null when there is nothing to
     * prefill.
     */
    ResumeDetail resumeDetail;
    /**
     * Work-year options. This stays null until Resume.getResumeParameter reports success with
     * data.
     */
    List<String> mWorkYearList;

    @RestService
    RestClient restClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化布局
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The layout must be added before ButterKnife.bind, or the @BindView fields would find no
        // views.
        addView(R.layout.activity_basic_info);
        ButterKnife.bind(this);
        resumeDetail = (ResumeDetail) getIntent().getSerializableExtra(DATA_ENTITY_KEY);
        setToolbarTitle("基本信息");
        //请求数据字典
        getResumeParameter();
        // initView blanks every picker row, so it has to run before initData, or the prefilled
        // values would be wiped.
        initView();
        if (resumeDetail!=null){
            initData(resumeDetail);
        }
        // Loads work-year options ahead of time. If this has not returned, or has failed, when the
        // row is tapped, onClick starts the same request again.
        Resume.getResumeParameter(this, new Resume.OnResumeRequestDataCallbask() {
            @Override
            public void OnResumeCallback(boolean isSuccess, Object data) {
                if (isSuccess&&data!=null){
                    ResumeParameter parameter=(ResumeParameter)data;
                    mWorkYearList=parameter.getWorkYearList();
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData(ResumeDetail resume) {
        // Picker rows take plain strings through setContent, and text rows take them through
        // setText. The saved values are shown exactly as stored.
        name.setText(resume.getResumerealname());
        email.setText(resume.getResumeemail());
        gender.setContent(resume.getResumegender());
        birthday.setContent(resume.getResumebirthday());
        workyear.setContent(resume.getResumeworkyear());
        local.setContent(resume.getResumelocation());
        account.setContent(resume.getResumebirthplace());
        credentialsType.setContent(resume.getResumecardtype());
        credentialsNumber.setText(resume.getResumeidnumber());
        phone.setText(resume.getResumemobile());
        resumeintroduction.setText(resume.getResumeintroduction());
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPictureChoosed(String filePath, String displayName) {
        // The access_token entry from the base class's mapToken becomes an Authorization value
        // such as "bearer abc".
        String token = "bearer " + mapToken.get("access_token");
        Log.d("devlog", filePath);
        uploadUserHeadImgs(new File(filePath), token);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Background
    void uploadUserHeadImgs(File file, String token) {
        if (file == null) {
            showDialog();
        } else {
            // The header is set on the shared client before the post so that this request carries
            // the token.
            restClient.setHeader("Authorization", token);
            try {
                Result resumeavatar = restClient.postResumeAvatar(new FileSystemResource(file));
                modifyResumeAvatar(resumeavatar);
            } catch (Exception e) {
                e.fillInStackTrace();
                // A network, token or server failure is reported like the server's own message.
                Result failed = new Result();
                failed.setMsg("头像上传失败,请稍后再试");
                modifyResumeAvatar(failed);
            }
        }
    }

    @UiThread
    void showDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("您还没有选择头像。").btnNum(1).btnText("确认").showAnim(bas_in).dismissAnim(bas_out).show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }

    @UiThread
    void modifyResumeAvatar(Result s) {
        Toast.makeText(this, s.getMsg(), Toast.LENGTH_LONG).show();
    }

    /**
     * The checks run top to bottom, and only the first empty field is reported. For example, with
     * a name filled in but no gender, only the gender prompt appears, and nothing is sent until
     * every field has a value.
     */
    private void postBasicInfo() {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(name.getText())) {
            Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(gender.getContent())) {
            Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(birthday.getContent())) {
            Toast.makeText(this, "请选择出生年月", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(workyear.getContent())) {
            Toast.makeText(this, "请选择工作年限", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(local.getContent())) {
            Toast.makeText(this, "请选择居住地", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(account.getContent())) {
            Toast.makeText(this, "请选择居户口", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(credentialsType.getContent())) {
            Toast.makeText(this, "请选择证件类型", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(credentialsNumber.getText())) {
            Toast.makeText(this, "请填写证件号码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(phone.getText())) {
            Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(email.getText())) {
            Toast.makeText(this, "请填写邮箱", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(resumeintroduction.getText())) {
            Toast.makeText(this, "请输入自我评价", Toast.LENGTH_SHORT).show();
        } else {
            // The keys have the same names as the ResumeDetail getters that initData reads. Picker
            // values are sent exactly as they are displayed, for example a birthday of 1990-1-5 or
            // a residence such as "province city".
            params.put("resumerealname", name.getText().toString());//姓名
            params.put("resumegender", gender.getContent());//性别
            params.put("resumebirthday", birthday.getContent());//生日
            params.put("resumeworkyear", workyear.getContent());//工作年限
            params.put("resumelocation", local.getContent());//居住地
            params.put("resumebirthplace", account.getContent());//户口
            params.put("resumecardtype", credentialsType.getContent());//证件类型
            params.put("resumeidnumber", credentialsNumber.getText().toString());//证件号
            params.put("resumemobile", phone.getText().toString());//手机号
            params.put("resumeemail", email.getText().toString());//邮箱
            params.put("resumeintroduction", resumeintroduction.getText().toString());//自我评价
            Resume.resumeApply(this, params, new Resume.OnResumeRequestCallbask() {
                @Override
                public void OnResumeCallback(boolean isSuccess) {
                    // The activity closes only on success. On failure it stays open with the input
                    // intact so the user can submit again.
                    if (isSuccess) {
                        finish();
                    }
                }
            });
        }
    }

    //请求接口
    public void getResumeParameter() {
        StringRequest stringRequest = new StringRequest(
                HttpUrl.resumeparameter,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String text = (String) response;
                        // Any progress HUD on this activity is dismissed as soon as a reply
                        // arrives, before parsing.
                        SVProgressHUD.dismiss(BasicInfoActivity.this);
                        GsonResponseBean<ResumeParameter> entityGsonResponseBean = GsonUtil.fromJson(text, new TypeToken<GsonResponseBean<ResumeParameter>>() {
                        }.getType());
                        if (TextUtils.equals(entityGsonResponseBean.getMessage(), "OK")) {
                            list = entityGsonResponseBean.getDataBean().getCardtypeList();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                });
        // The request goes through the application-scoped singleton queue, so it does not depend
        // on this activity's context.
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(stringRequest);
    }

    /**
     * Gives each picker row its title and an empty value, and routes every row and the submit
     * button to onClick.
     */
    private void initView() {
        gender.setTitle("性别");
        gender.setContent("");
        gender.setOnClickListener(this);
        birthday.setTitle("出生日期");
        birthday.setContent("");
        birthday.setOnClickListener(this);
        workyear.setTitle("工作年限");
        workyear.setContent("");
        workyear.setOnClickListener(this);
        local.setTitle("居住地");
        local.setContent("");
        local.setOnClickListener(this);
        account.setTitle("户口");
        account.setContent("");
        account.setOnClickListener(this);
        credentialsType.setTitle("证件类型");
        credentialsType.setContent("");
        credentialsType.setOnClickListener(this);
        personaldataSubmit.setOnClickListener(this);
        // Today's date is kept in fields, and datePickerDialog is created with today as its
        // starting date. onClick opens TimeDialogUtil for the birthday, so onDateSet only writes
        // when something else shows this dialog.
        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        monthOfYear = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        final Calendar calendar1 = Calendar.getInstance();
        datePickerDialog = DatePickerDialog.newInstance(this,
                calendar1.get(Calendar.YEAR),
                calendar1.get(Calendar.MONTH),
                calendar1.get(Calendar.DAY_OF_MONTH), false);
    }

    @Override
    public void onClick(View view) {
        // Dispatch compares the tapped view by identity with the bound fields. Taps on any other
        // view fall through and do nothing.
        if (view == birthday) {
            String time = "";
            TimeDialogUtil.showDialog(this, time, new OnDateSelectedListener() {
                @Override
                public void onSelected(int year, int month, int day, String week) {
                    // Month and day below 10 get a leading zero, while larger ones pass through as
                    // Integers. For example, 2000, 3, 7 fills the format with "2000", "03" and
                    // "07", and a day of 15 stays 15.
                    String time = getResources().getString(R.string.format_time_yyyy_mm_dd, year + "", month < 10 ? "0" + month : Integer.valueOf(month), day < 10 ? "0" + day : Integer.valueOf(day));
                    birthday.setContent(time);
                }
            });
        } else if (view == gender) {
            // This local two-item list is separate from the credential-type field of the same
            // name. The popup starts with the current gender selected.
            List<String> list = new ArrayList<String>();
            list.add("男");
            list.add("女");
            SelectePopupWindow popupWindow = showSelectPopupWindow(list, gender.getContent());
            popupWindow.setOnZanePopupWindowClickListener(new SelectePopupWindow.OnZanePopupWindowClickListener() {
                @Override
                public void OnClick(View v, int pos, Object object) {
                    gender.setContent((String) object);
                }
            });
        } else if (view == credentialsType) {
            // With no options yet, the tap only starts a fresh request, and the user has to tap
            // again once it returns.
            if (list == null || list.size() == 0) {
                getResumeParameter();
            } else {
                final SelectePopupWindow popupWindow = showSelectPopupWindow(list, credentialsType.getContent());
                popupWindow.setOnZanePopupWindowClickListener(new SelectePopupWindow.OnZanePopupWindowClickListener() {
                    @Override
                    public void OnClick(View v, int pos, Object object) {
                        credentialsType.setContent((String) object);
                    }
                });
            }
        } else if (view == personaldataSubmit) {
            postBasicInfo();
        } else if (view == account) {
            Intent data = new Intent(this, SelectLocalActivity.class);
            data.putExtra("LOCATION", account_location);
            data.putExtra("CITY", account_city);
            // The two request codes keep residence (1111) apart from household registration (2222)
            // when the results come back.
            startActivityForResult(data, 2222);
        } else if (view == workyear) {
            // Same pattern as credential type: the first tap without data only fetches, and a
            // later tap shows the popup.
            if (mWorkYearList==null){
                Resume.getResumeParameter(this, new Resume.OnResumeRequestDataCallbask() {
                    @Override
                    public void OnResumeCallback(boolean isSuccess, Object data) {
                        if (isSuccess&&data!=null){
                            ResumeParameter parameter=(ResumeParameter)data;
                            mWorkYearList=parameter.getWorkYearList();
                        }
                    }
                });
            }else{
                final SelectePopupWindow popupWindow1 = showSelectPopupWindow(mWorkYearList, workyear.getContent());
                popupWindow1.setOnZanePopupWindowClickListener(new SelectePopupWindow.OnZanePopupWindowClickListener() {
                    @Override
                    public void OnClick(View v, int pos, Object object) {
                        workyear.setContent((String) object);
                    }
                });
            }

        } else if (view == local) {
            Intent data = new Intent(this, SelectLocalActivity.class);
            data.putExtra("LOCATION", local_location);
            data.putExtra("CITY", local_city);
            startActivityForResult(data, 1111);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker closes without returning an intent, so both rows keep their
        // earlier value. Extras data1 and data2 carry the Location and City, which are shown as
        // the province, a space, then the city.
        if (requestCode == 1111 && data != null) {
            local_location = (Location) data.getSerializableExtra("data1");
            local_city = (City) data.getSerializableExtra("data2");
            local.setContent(local_location.getProvince() + " " + local_city.getCity());
        } else if (requestCode == 2222 && data != null) {
            account_location = (Location) data.getSerializableExtra("data1");
            account_city = (City) data.getSerializableExtra("data2");
            account.setContent(account_location.getProvince() + " " + account_city.getCity());
        }
    }

    @Override
    public SelectePopupWindow showSelectPopupWindow(List<String> list, String content) {
        SelectePopupWindow popupWindow = new SelectePopupWindow(this, list, content);
        popupWindow.showAtCent();
        return popupWindow;
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // One is added to the zero-based month, and nothing is padded. For example, year 1990,
        // month 0, day 5 becomes "1990-1-5", unlike the padded format used by the TimeDialogUtil
        // path.
        birthday.setContent(year + "-" + (month + 1) + "-" + day);
    }

    enum CURREMTCLICKITEM {
        gender, birthday, credentialsType
    }
}
