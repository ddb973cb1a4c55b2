/*
 * Launch screen that decides where the app goes next. onCreate starts the background services,
 * registers a receiver for SDK key and network broadcasts, sets up statistics and location, goes
 * fullscreen and, on Android M and later, asks for location permission. onResume checks a "first"
 * flag in the "conf" preferences: on the first run it posts GUIDE to the handler, otherwise it
 * shows the advertisement image and runs a five-second countdown. When the countdown ends, or the
 * user taps, mtClick dispatches MAIN. The handler then routes to the founder screen, the cloud
 * library or MainActivity_, based on the logged-in user, the company link and the stored roles.
 * initViews separately shows a company-name splash when an access token and a cached company name
 * both exist.
 */
package com.example.lovec.vintners.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;
import com.bridetia.singlehelper.GlideHelper;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.base_library.AppConfig;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.CompanyNameDB;
import com.example.base_library.sql.UserInfoRolesDB;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.myinterface.Advertisement_;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.service.AdvertisementService_;
import com.example.lovec.vintners.service.AppInformationCollection;
import com.example.lovec.vintners.service.GetNetworkManagement_;
import com.example.lovec.vintners.service.ServiceLoding_;
import com.example.lovec.vintners.tool.LocationHelper;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.sql.SQLException;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@EActivity(R.layout.activityloding)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class ActivityLoding extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    @Pref
    Token_ token;
    @Pref
    Advertisement_ ad_second;

    /**
     * Message codes the handler switches on: MAIN runs the login-based routing, GUIDE opens the
     * guide screen.
     */
    private final int MAIN = 0x111;
    private final int GUIDE = 0x222;
    private SharedPreferences mSharedPreferences;
    private boolean isFirst = true;

    @ViewById(R.id.Advertisement)
    ImageView advertisement;
    @ViewById(R.id.second)
    TextView second;
    @ViewById(R.id.advertisementService)
    View view;

    TextView company_name;
    TextView company_name2;
    TextView company_name3;
    LinearLayout enterprise_splash;
    YoYo.YoYoString rope;

    /**
     * Every branch of this handler ends the splash with finish(), so each message leads to exactly
     * one screen change.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MAIN:
                    // A null user content means nobody is logged in, which falls through to
                    // MainActivity_ at the outer else.
                    if (UserInformation.getInstance().getUserInformationContent() != null) {
                        if (AuthorityBean.getInstance().getAuthority() != null
                                && AuthorityBean.getInstance().getAuthority().getContent() != null
                                && AuthorityBean.getInstance().getAuthority().getContent().getCompany() != null) {//账号已关联企业

                            getUserPhoneInfo();
                            startActivity(new Intent(ActivityLoding.this, FounderActivity.class));
                            finish();

                        } else {//未关联企业

                            // No company link: cached roles in UserInfoRolesDB decide between the
                            // cloud library and MainActivity_; with an empty cache,
                            // getUserInfoRoles decides from the server authorities instead.
                            getUserPhoneInfo();
                            //判断是否需要进入云图书馆
                            try {
                                UserInformationContent content = UserInformation.getInstance().getUserInformationContent();
                                BaseDao<UserInfoRolesDB, String> cDao = new BaseDaoImpl<>(ActivityLoding.this, UserInfoRolesDB.class);
                                List<UserInfoRolesDB> rolesDBList = cDao.getDao().queryForAll();
                                if (rolesDBList.size() > 0) {
                                    Boolean ft = false;
                                    // An authority qualifies only if it is ROLE_COMPANY_EMPLOYEE
                                    // with at least one nav, and its id must equal the id of the
                                    // first cached role row.
                                    for (int i = 0; i < content.getAuthorities().size(); i++) {
                                        if (content.getAuthorities().get(i).getAuthority().equals("ROLE_COMPANY_EMPLOYEE")
                                                && content.getAuthorities().get(i).getNavs() != null
                                                && content.getAuthorities().get(i).getNavs().size() > 0) {

                                            if (rolesDBList.get(0).getId() == content.getAuthorities().get(i).getId()) {
                                                ft = true;
                                                Intent intent = new Intent();
                                                Bundle bundle = new Bundle();
                                                // The matching authority is passed whole under
                                                // "userInfoRoles".
                                                bundle.putSerializable("userInfoRoles", content.getAuthorities().get(i));
                                                intent.putExtras(bundle);
                                                AppConfig.getStartActivityIntent(ActivityLoding.this, "com.example.cloudlibrary.CloudMainTab", intent);
                                                finish();
                                            }
                                        }
                                    }
                                    // No qualifying authority matched the cached role, so the user
                                    // lands on the main screen.
                                    if (!ft) {
                                        MainActivity_.intent(ActivityLoding.this).start();
                                        getUserPhoneInfo();
                                    }

                                } else {
                                    getUserInfoRoles(content);
                                }

                            } catch (SQLException e) {
                                e.printStackTrace();
                                MainActivity_.intent(ActivityLoding.this).start();
                            }

                        }

                    } else {
                        MainActivity_.intent(ActivityLoding.this).start();
                        getUserPhoneInfo();
                    }

                    // Runs after every MAIN path, including those that already started another
                    // screen.
                    finish();
                    break;
                // Reached only from onResume on the first run, 100 ms after the message is posted.
                case GUIDE:
                    Intent intent = new Intent(ActivityLoding.this, GuideView.class);
                    startActivity(intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sets FLAG_FULLSCREEN on the window so the status bar is hidden behind the splash.
     */
    private void HideStatusBar() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        Window myWindow = this.getWindow();
        myWindow.setFlags(flag, flag);
    }

    private SDKReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flowable.just with no scheduler calls accept synchronously on the main thread, so
        // mReceiver is registered before onCreate returns and onDestroy can unregister it.
        Flowable.just("initData").subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                ServiceLoding_.intent(ActivityLoding.this).start();
                AdvertisementService_.intent(ActivityLoding.this).start();

                GetNetworkManagement_.intent(ActivityLoding.this).start();

                IntentFilter iFilter = new IntentFilter();
                // These three action strings are the only ones SDKReceiver checks for.
                iFilter.addAction("permission check ok");
                iFilter.addAction("permission check error");
                iFilter.addAction("network error");
                mReceiver = new SDKReceiver();
                registerReceiver(mReceiver, iFilter);

                //上传统计。
                StatService.setSendLogStrategy(ActivityLoding.this, SendStrategyEnum.APP_START,1, false);
                //定位
                LocationHelper.getInstance().init(ActivityLoding.this).start();

                baidu();
            }
        });
        HideStatusBar();


        // Runtime permission requests exist only from Android M; on earlier versions permissions
        // are granted at install.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            requestSomePermision();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestSomePermision() {
        //加个权限
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Coarse and fine location are requested together under code 233, or fine alone under
            // 234. The results go to EasyPermissions, which calls back with the same code.
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 233);
        } else if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 234);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions makes it call onPermissionsGranted or onPermissionsDenied,
        // and run any @AfterPermissionGranted method whose code matches.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Called for any granted request code, including the location codes 233 and 234, so every
        // grant also starts or requests phone-state collection.
        getUserPhoneInfo();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown for every denied request code, not only the phone-state one.
        Toast.makeText(this, "由于您授权失败，无法拨打电话。", Toast.LENGTH_LONG).show();
    }

    private static final int READ_PHONE_STATE = 0x101;

    /**
     * If READ_PHONE_STATE is missing, the method asks for it; once it is granted, EasyPermissions
     * calls the method again under code 0x101, and that call starts AppInformationCollection.
     */
    @AfterPermissionGranted(READ_PHONE_STATE)
    public void getUserPhoneInfo() {
        // 读取手机状态权限
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            Intent startServiceIntent = new Intent(this, AppInformationCollection.class);
            startService(startServiceIntent);
        } else {
            EasyPermissions.requestPermissions(this, "定位需要授权", READ_PHONE_STATE, Manifest.permission.READ_PHONE_STATE);
        }
    }


    /**
     * Used when no roles are cached. It picks the first ROLE_COMPANY_EMPLOYEE authority whose
     * first nav has an id above 4 and opens the cloud library with it. For example, a first nav id
     * of 5 opens the cloud library, while 4 falls through to MainActivity_.
     */
    public void getUserInfoRoles(UserInformationContent content) {
        Boolean ft = false;
        for (int i = 0; i < content.getAuthorities().size(); i++) {
            if (content.getAuthorities().get(i).getAuthority().equals("ROLE_COMPANY_EMPLOYEE")
                    && content.getAuthorities().get(i).getNavs() != null
                    && content.getAuthorities().get(i).getNavs().size() > 0
                    && content.getAuthorities().get(i).getNavs().get(0).getId() > 4) {
                ft = true;
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfoRoles", content.getAuthorities().get(i));
                intent.putExtras(bundle);
                AppConfig.getStartActivityIntent(ActivityLoding.this, "com.example.cloudlibrary.CloudMainTab", intent);
                finish();
                // The break keeps only the first matching authority, so the cloud library is
                // started once.
                break;
            }
        }
        if (!ft) {
            MainActivity_.intent(ActivityLoding.this).start();
            finish();
        }

    }


    @AfterViews
    void initViews() {
        //企业启动页
        enterprise_splash = (LinearLayout) findViewById(R.id.enterprise_splash);
        // All company views start hidden and become visible only when a cached company name is
        // found below.
        enterprise_splash.setVisibility(View.GONE);
        company_name = (TextView) findViewById(R.id.company_name);
        company_name.setVisibility(View.GONE);
        company_name2 = (TextView) findViewById(R.id.company_name2);
        company_name2.setVisibility(View.GONE);
        company_name3 = (TextView) findViewById(R.id.company_name3);
        company_name3.setVisibility(View.GONE);

        // An empty stored access token means no login, so the company splash stays hidden.
        if (!token.accessToken().getOr("").equals("")) {
            BaseDao<CompanyNameDB, String> cDao = new BaseDaoImpl<>(ActivityLoding.this, CompanyNameDB.class);
            try {
                List<CompanyNameDB> companyNameDBs = cDao.getDao().queryForAll();
                // Only the first cached row is used; the same name fills both text views.
                if (companyNameDBs != null && companyNameDBs.size() > 0) {

                    //企业。
                    company_name.setText(companyNameDBs.get(0).getcName());
                    company_name2.setText(companyNameDBs.get(0).getcName());

                    enterprise_splash.setVisibility(View.VISIBLE);

                    // Each name fades in from a different side over 800 ms. The views are made
                    // visible right after the animations start.
                    YoYo.with(Techniques.FadeInRight).duration(800).playOn(company_name);
                    company_name.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.FadeInLeft).duration(800).playOn(company_name2);
                    company_name2.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.FadeInDown).duration(800).playOn(company_name3);
                    company_name3.setVisibility(View.VISIBLE);
                }

            }catch (Exception e){
                Log.e("error","e="+e.toString());
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration inside onCreate's subscriber.
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * mtClick runs first and finishes the splash with a navigation; only after that is the ad URL,
     * if any, opened in a VIEW intent on top.
     */
    public void clickAdvertisement(View view) {//立即跳转
        if (timer != null) {
            timer.cancel();
        }
        mtClick();
        String url = ad_second.AdUrl().getOr("");
        // An empty or missing AdUrl skips the browser, so the tap acts like a plain skip.
        if (!url.equals("")) {
            if (url != null) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Cancelling the timer before dispatching stops onFinish from routing a second time.
     */
    @Click(R.id.Advertisement)
    void mtClick() {
        if (timer != null) {
            timer.cancel();
        }
        Message msg = mHandler.obtainMessage();
        msg.what = MAIN;
        // dispatchMessage calls handleMessage right away on this thread, unlike the delayed send
        // used for GUIDE.
        mHandler.dispatchMessage(msg);
    }

    void baidu() {
        // 设置app的渠道信息
        StatService.setAppChannel(this, "Baidu Market", true);
        StatService.setOn(this, 1);
        StatService.setDebugOn(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is written false before the guide is shown, so only the first resume after
        // install reaches GUIDE.
        mSharedPreferences = this.getSharedPreferences("conf", Context.MODE_PRIVATE);
        isFirst = mSharedPreferences.getBoolean("first", true);
        if (isFirst) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putBoolean("first", false);
            editor.commit();
            Message msg = mHandler.obtainMessage(); // 取出一个Message
            msg.what = GUIDE;
            mHandler.sendMessageDelayed(msg, 100);
        } else {
            // Two is added to the stored ad seconds, so a missing value (0) gives recLen 2 and the
            // ad branch is taken. The countdown length itself is fixed at 5000 ms and does not use
            // recLen.
            recLen = ad_second.seconds().getOr(0) + 2;
            String url = ad_second.imgUrl().getOr("");
            if (recLen != 0) {
                GlideHelper.getInstance().bindImage(advertisement, url);
                // Ticks each second. Since the first tick arrives just under 5000 ms, 4999/1000 -
                // 1 shows "3s". onFinish then routes through mtClick.
                timer = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        second.setText(millisUntilFinished / 1000 - 1 + "s 跳过广告");

                    }

                    @Override
                    public void onFinish() {
                        second.setText("跳过广告");
                        mtClick();
                    }
                };
                timer.start();
            } else {
                // Without an ad, the ad area is hidden and the user is routed at once.
                view.setVisibility(View.GONE);
                mtClick();
            }
        }
    }

    /**
     * Starts at 11 but onResume overwrites it before any use.
     */
    private int recLen = 11;
    CountDownTimer timer;



    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here stops onFinish from navigating while the screen is paused; each onResume
        // builds a new five-second timer.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 构造广播监听类，监听 SDK key 验证以及网络异常广播
     */
    public class SDKReceiver extends BroadcastReceiver {
        /**
         * Logs the action only; no branch changes the flow of the splash.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();
            Log.d("error", "action: " + s);
            // For an error, the code from the error_code extra is logged, and 0 is logged when the
            // extra is missing.
            if (s.equals("permission check error")) {
                Log.d("error", "key 验证出错! 错误码 :" + intent.getIntExtra("error_code", 0)
                        + " ; 请在 AndroidManifest.xml 文件中检查 key 设置");
            } else if (s.equals("permission check ok")) {
                Log.d("error", "key 验证成功! 功能可以正常使用");
            } else if (s.equals("network error")) {
                Log.d("error", "网络出错");
            }
        }
    }

}
