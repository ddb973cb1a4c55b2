/*
 * Edits the current user's CRM visit settings: minimum visit time on/off and its length, visit
 * frequency, face recognition, business-circle display and second-level customers. On start it
 * takes a baseline (userSetting) from the server config in AuthorityBean, or else from the local
 * database, or else from built-in defaults, and copies it into a working copy (crmUserSetting).
 * The toggles and wheel pickers change only the working copy. Leaving through the back button or
 * back key compares the two. If nothing changed the screen closes; otherwise the working copy is
 * posted. onHandleMessage then stores it locally, updates the in-memory config and closes.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.Util;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.CRMUserSetting;
import com.example.base_library.token.MyToken;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.control_library.toggleButton.ToggleButton;
import com.example.jswcrm.R;
import com.example.jswcrm.json.crmSetting.CRMSetting;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 客户设置
 */

public class CRMClientFunctionSettingsActivity extends BaseActivity implements RippleView.OnRippleCompleteListener {
    RippleView back, setting_visits_time;

    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;

    ToggleButton setting_when_long, setting_business_circles, setting_face_recognition;

    RippleView crm_client_select_num;

    RippleView setting_yiji, setting_erji;

    /**
     * Labels "1次" to "30次" for the visit-frequency wheel; the list index plus one is the stored
     * frequency.
     */
    ArrayList<String> arrayList = new ArrayList<>();

    /**
     * Labels for the minimum-visit-time wheel: index i shows (i+1)*30 minutes, so 30 to 720.
     */
    ArrayList<String> arrayListTime = new ArrayList<>();

    TextView setting_frequency, setting_time, two_level_name;

    /**
     * Working copy that all UI handlers write to and that back() sends; it starts equal to
     * userSetting.
     */
    CRMUserSetting crmUserSetting;

    /**
     * Baseline loaded on start; back() compares the working copy against it to decide whether
     * anything needs saving.
     */
    CRMUserSetting userSetting;

    /**
     * Local store of CRMUserSetting rows, one per user, looked up by the user's uid.
     */
    BaseDao<CRMUserSetting, Integer> settingDao;

    UserInformationContent userInformation = UserInformation.getInstance().getUserInformationContent();

    Authority authority;

    ToggleButton secondCustomer;

    TextView first_class_name;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_crm_client_function_settings;
    }

    /**
     * Token map whose "access_token" entry authorizes the save request.
     */
    Map<String, String> toKen;

    @Override
    public void initAfter(Bundle savedInstanceState) {
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();

        crmUserSetting = new CRMUserSetting();

        authority = AuthorityBean.getInstance().getAuthority();

        first_class_name = (TextView) findViewById(R.id.first_class_name);

        two_level_name = (TextView) findViewById(R.id.two_level_name);

        settingDao = new BaseDaoImpl<CRMUserSetting, Integer>(this, CRMUserSetting.class);

        // Server config wins when present: it becomes the baseline and is written to the local
        // table with createOrUpdate, so a later launch without server config finds it.
        if (authority != null && authority.getContent() != null && authority.getContent().getCrmConfigs() != null) {
            //初始化用户配置表
            userSetting = new CRMUserSetting();
            userSetting.setBusinessCircles(authority.getContent().getCrmConfigs().getBusinessAdd());
            userSetting.setDistinguish(authority.getContent().getCrmConfigs().getFaceRecognition());
            userSetting.setFrequency(String.valueOf(authority.getContent().getCrmConfigs().getMinVisitTimes()));
            userSetting.setLimit(authority.getContent().getCrmConfigs().getOpenMinimumTime());
            userSetting.setTime(String.valueOf(authority.getContent().getCrmConfigs().getMiniWhenLong()));
            userSetting.setSecondCustomer(authority.getContent().getCrmConfigs().getSecondCustomer());
            userSetting.setUid(userInformation.getUid());
            try {
                settingDao.getDao().createOrUpdate(userSetting);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            // Without server config the local row for this uid is used; if the query throws,
            // userSetting stays null and the defaults below are created.
            try {
                userSetting = settingDao.getDao().queryForId(userInformation.getUid());
            } catch (SQLException e) {
                e.printStackTrace();
            }
            //如果数据为空  设置默认值
            if (userSetting == null) {
                try {
                    userSetting = new CRMUserSetting();
                    userSetting.setBusinessCircles(true);
                    userSetting.setDistinguish(true);
                    userSetting.setFrequency("1");
                    userSetting.setLimit(true);
                    userSetting.setTime("30");
                    userSetting.setSecondCustomer(true);
                    userSetting.setUid(userInformation.getUid());
                    settingDao.save(userSetting);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        // Field-by-field copy rather than sharing the object, so edits to crmUserSetting leave the
        // baseline untouched for the comparison in back().
        crmUserSetting.setBusinessCircles(userSetting.getBusinessCircles());
        crmUserSetting.setDistinguish(userSetting.getDistinguish());
        crmUserSetting.setFrequency(userSetting.getFrequency());
        crmUserSetting.setLimit(userSetting.getLimit());
        crmUserSetting.setTime(userSetting.getTime());
        crmUserSetting.setSecondCustomer(userSetting.getSecondCustomer());
        crmUserSetting.setUid(userInformation.getUid());

        toKen = MyToken.getInstance().getMapToken();

        //选择拜访次数
        crm_client_select_num = (RippleView) findViewById(R.id.crm_client_select_num);
        crm_client_select_num.setOnRippleCompleteListener(this);

        setting_frequency = (TextView) findViewById(R.id.setting_frequency);

        setting_time = (TextView) findViewById(R.id.setting_time);

        //启用最小拜访时分
        setting_when_long = (ToggleButton) findViewById(R.id.setting_when_long);
        // Each toggle is set from the baseline before its listener is attached, so the listener's
        // writes only reflect user changes.
        if (userSetting.getLimit()) {
            setting_when_long.setToggleOn();
        } else {
            setting_when_long.setToggleOff();
        }
        setting_when_long.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on == false) {
                    crmUserSetting.setLimit(false);
                } else {
                    crmUserSetting.setLimit(true);
                }
            }
        });

        //开启人脸识别
        setting_face_recognition = (ToggleButton) findViewById(R.id.setting_face_recognition);
        if (userSetting.getDistinguish()) {
            setting_face_recognition.setToggleOn();
        } else {
            setting_face_recognition.setToggleOff();
        }
        setting_face_recognition.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on == false) {
                    crmUserSetting.setDistinguish(false);
                } else {
                    crmUserSetting.setDistinguish(true);
                }
            }
        });

        //是否显示商圈
        setting_business_circles = (ToggleButton) findViewById(R.id.setting_business_circles);
        if (userSetting.getBusinessCircles()) {
            setting_business_circles.setToggleOn();
        } else {
            setting_business_circles.setToggleOff();
        }
        setting_business_circles.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on == false) {
                    crmUserSetting.setBusinessCircles(false);
                } else {
                    crmUserSetting.setBusinessCircles(true);
                }
            }
        });

        setting_yiji = (RippleView) findViewById(R.id.setting_yiji);
        setting_yiji.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The customer-type screens open only while second-level customers are enabled in
                // the working copy; type "1" and "2" pick the level.
                if (crmUserSetting.getSecondCustomer() != null && crmUserSetting.getSecondCustomer()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    openActivity(CRMSettingClientTypeActivity.class, bundle, 103);
                }
            }
        });

        setting_erji = (RippleView) findViewById(R.id.setting_erji);
        setting_erji.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (crmUserSetting.getSecondCustomer() != null && crmUserSetting.getSecondCustomer()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    openActivity(CRMSettingClientTypeActivity.class, bundle, 103);
                }
            }
        });


        secondCustomer = (ToggleButton) findViewById(R.id.secondCustomer);
        if (userSetting.getSecondCustomer()) {
            secondCustomer.setToggleOn();
        } else {
            secondCustomer.setToggleOff();
        }
        secondCustomer.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on == false) {
                    crmUserSetting.setSecondCustomer(false);
                } else {
                    crmUserSetting.setSecondCustomer(true);
                }
            }
        });

        // The labels show the baseline values with their units; the wheels later replace them with
        // the chosen label.
        setting_time.setText(userSetting.getTime() + "分钟");

        setting_frequency.setText(userSetting.getFrequency() + "次");

        // Built here, once per creation, so the lists hold exactly 30 and 24 entries.
        for (int i = 1; i <= 30; i++) {
            arrayList.add(i + "次");
        }

        setting_visits_time = (RippleView) findViewById(R.id.setting_visits_time);
        setting_visits_time.setOnRippleCompleteListener(this);

        for (int i = 1; i <= 24; i++) {
            arrayListTime.add((i * 30) + "分钟");
        }

        back = (RippleView) findViewById(R.id.back);
        back.setOnRippleCompleteListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Replaces the level titles with the aliases from the server config; if several aliases
        // share a level, the last one in the list wins.
        if (authority != null && authority.getContent() != null && authority.getContent().getLevelAlias() != null && authority.getContent().getLevelAlias().size() > 0) {
            for (int i = 0; i < authority.getContent().getLevelAlias().size(); i++) {
                if (authority.getContent().getLevelAlias().get(i).getCustomerLevel() == 1) {
                    first_class_name.setText(authority.getContent().getLevelAlias().get(i).getName());
                }
                if (authority.getContent().getLevelAlias().get(i).getCustomerLevel() == 2) {
                    two_level_name.setText(authority.getContent().getLevelAlias().get(i).getName());
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        if (id == R.id.crm_client_select_num) {
            Util.alertBottomWheelOption(this, arrayList, new Util.OnWheelViewClick() {
                @Override
                public void onClick(View view, int postion) {
                    // Position 0 maps to frequency "1", matching the label "1次".
                    crmUserSetting.setFrequency(String.valueOf((postion + 1)));
                    setting_frequency.setText(arrayList.get(postion));
                }
            });
        } else if (id == R.id.setting_visits_time) {
            // The time wheel opens only while the minimum-time toggle is on in the working copy.
            if (crmUserSetting.getLimit()) {
                Util.alertBottomWheelOption(this, arrayListTime, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        String times = arrayListTime.get(postion);
                        // Strips every non-digit from the label, e.g. position 3 gives "120分钟",
                        // and "120" is stored.
                        String regEx = "[^0-9]";
                        Pattern p = Pattern.compile(regEx);
                        Matcher m = p.matcher(times);
                        crmUserSetting.setTime(m.replaceAll("").trim());
                        setting_time.setText(arrayListTime.get(postion));
                    }
                });
            }
        } else if (id == R.id.back) {
            back();
        }
    }

    void back() {
        // All six settings must match the baseline to close without a request; frequency and time
        // are compared as strings, e.g. "1" against "1".
        if (userSetting.getLimit() == crmUserSetting.getLimit() && userSetting.getBusinessCircles() == crmUserSetting.getBusinessCircles() &&
                userSetting.getDistinguish() == crmUserSetting.getDistinguish() && userSetting.getFrequency().equals(crmUserSetting.getFrequency()) &&
                userSetting.getTime().equals(crmUserSetting.getTime()) && userSetting.getSecondCustomer() == crmUserSetting.getSecondCustomer()) {
            finish();
        } else {
            // The changed working copy is sent under the server's field names; the reply arrives
            // in onHandleMessage with what 102.
            Map<String, Object> map = new HashMap<>();
            map.put("businessAdd", crmUserSetting.getBusinessCircles());
            map.put("faceRecognition", crmUserSetting.getDistinguish());
            map.put("openMinimumTime", crmUserSetting.getLimit());
            map.put("miniWhenLong", crmUserSetting.getTime());
            map.put("minVisitTimes", crmUserSetting.getFrequency());
            map.put("secondCustomer", crmUserSetting.getSecondCustomer());
            showDialog("资料保存中... ...");
            myStringRequestPost("https://203.0.113.10:37777/api/crm-config", map, toKen.get("access_token"), 102);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean b = false;
        // The back key goes through the same compare-and-save path and is consumed, so the screen
        // closes only from back() or from the save reply.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            b = true;
        } else
            b = super.onKeyDown(keyCode, event);

        return b;
    }


    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        // A message with what 2 only hides the progress dialog and the screen stays open; every
        // other what is treated as a save reply.
        switch (msg.what) {
            case 2:
                break;
            default: {
                Gson gson = new Gson();
                CRMSetting crm = gson.fromJson(msg.obj.toString(), CRMSetting.class);
                if (crm != null && crm.getContent() != null) {
                    // Saves the working copy locally, creating the row when none exists for this
                    // uid and updating it otherwise.
                    try {
                        BaseDao<CRMUserSetting, Integer> settingDaos = new BaseDaoImpl<CRMUserSetting, Integer>(this, CRMUserSetting.class);
                        CRMUserSetting userSettings = settingDaos.getDao().queryForId(userInformation.getUid());
                        if (userSettings == null) {
                            settingDao.getDao().create(crmUserSetting);
                        } else {
                            settingDao.getDao().update(crmUserSetting);
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    // Mirrors the saved values into the shared config object so other screens see
                    // them without a reload; frequency and time are parsed back into integers.
                    if (authority != null && authority.getContent() != null && authority.getContent().getCrmConfigs() != null) {
                        authority.getContent().getCrmConfigs().setBusinessAdd(crmUserSetting.getBusinessCircles());
                        authority.getContent().getCrmConfigs().setFaceRecognition(crmUserSetting.getDistinguish());
                        authority.getContent().getCrmConfigs().setMinVisitTimes(Integer.valueOf(crmUserSetting.getFrequency()));
                        authority.getContent().getCrmConfigs().setOpenMinimumTime(crmUserSetting.getLimit());
                        authority.getContent().getCrmConfigs().setMiniWhenLong(Integer.valueOf(crmUserSetting.getTime()));
                        authority.getContent().getCrmConfigs().setSecondCustomer(crmUserSetting.getSecondCustomer());
                        AuthorityBean.getInstance().setAuthority(authority);
                    }
                    Toast.makeText(CRMClientFunctionSettingsActivity.this, "修改成功", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(CRMClientFunctionSettingsActivity.this, crm != null ? crm.getMsg() : "修改失败", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }

    /**
     * 资料保存
     */
    private void NormalDialogStyleOne(String msg) {
        // Confirmation dialog: Cancel just closes it, Confirm posts the working copy with request
        // code 102.
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.content(msg)//
                .btnText("取消", "确定")//
                .showAnim(bas_in)//
                .dismissAnim(bas_out)//
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        Map<String, Object> map = new HashMap<>();
                        // This variant sends the boolean fields as isBusinessAdd,
                        // isFaceRecognition and isOpenMinimumTime.
                        map.put("isBusinessAdd", crmUserSetting.getBusinessCircles());
                        map.put("isFaceRecognition", crmUserSetting.getDistinguish());
                        map.put("isOpenMinimumTime", crmUserSetting.getLimit());
                        map.put("miniWhenLong", crmUserSetting.getTime());
                        map.put("minVisitTimes", crmUserSetting.getFrequency());
                        map.put("secondCustomer", crmUserSetting.getSecondCustomer());
                        showDialog("资料保存中... ...");
                        myStringRequestPost("https://203.0.113.10:37777/api/crm-config", map, toKen.get("access_token"), 102);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
