/*
 * Drives a "find" screen whose six tiles each open a different module, checking sign-in and cached
 * server state before leaving the fragment. initViews reads two first-visit flags from the
 * "conf_product" preferences and, when no authentication result is cached yet, starts a background
 * fetch that fills the GetAuthenticationResult singleton. The quotation tile reads that singleton
 * and, if it is missing or not approved, calls getAuthentication on a worker thread, which hands
 * the result to showAuthentication on the UI thread and then to judeg for routing. The part-time
 * tile resolves a location from the MyLocation singleton, the stored location preferences or a GPS
 * callback before opening its module.
 */
package com.example.lovec.vintners.frament;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import com.example.base_library.authority.authent.Authentication;
import com.example.base_library.authority.authent.AuthenticationResult;
import com.example.base_library.authority.authent.GetAuthenticationResult;
import com.example.base_library.token.MyToken;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.control_library.MyLocationListener;
import com.example.control_library.ObtainGps;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.MyLocation;
import com.example.data_library.PromptLogin;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.method.FindItemContent;
import com.example.lovec.vintners.myinterface.LocationListener_;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.service.GetAuthenticationInfoService_;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.example.lovec.vintners.ui.product.ProductActivity;
import com.example.lovec.vintners.ui.product.ProductGuideView;
import com.example.lovec.vintners.ui.product.QiuZHiGuideView;
import com.example.lovec.vintners.ui.quotation_system.ActivityCredit_;
import com.example.lovec.vintners.ui.quotation_system.ActivityQuotationSystemAuthentication_;
import com.example.lovec.vintners.ui.quotation_system.PriceModelActivity_;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.j256.ormlite.dao.Dao;
import com.solnevan.ui.RecruitActivity_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.ormlite.annotations.OrmLiteDao;
import org.androidannotations.rest.spring.annotations.RestService;

@EFragment(R.layout.fragmentfind)
public class FragmentFind extends Fragment {
    /**
     * Assigned in initViews; productAgent and jobWanted read their flags through it, so they rely
     * on initViews having run first.
     */
    private android.content.SharedPreferences mSharedPreferences;
    private boolean isFirst;// 产品代理第一次进入
    private boolean isQiuZhiFirst;// 求职功能第一次执行

    List<FindItemContent> list = new ArrayList<FindItemContent>();

    /**
     * Filled in by the subclass's init_ from the DatabaseHelper; left null if creating the DAO
     * fails.
     */
    @OrmLiteDao(helper = DatabaseHelper.class)
    Dao<FindItemContent, Integer> itemDao;

    MyApplication myApplication;

    /**
     * Preference-backed copy of the last known city and coordinates, written and read by
     * clickMalls so a later click can skip the GPS lookup.
     */
    @Pref
    LocationListener_ location;
    /**
     * Client for the authentication endpoint; each call first sets the bearer token from the token
     * preference.
     */
    @RestService
    OfferRestClient offerRestClient;
    @Pref
    Token_ token;
    public Result<Authentication> authentication;

    @AfterViews
    void initViews() {
        if (JudgeSignIn.judge(getContext())) {// 判断是否登陆
            UserInformationContent userInformationContent = UserInformation
                    .getInstance().getUserInformationContent();
            if (userInformationContent.getUsername().equals("demo_user_a")
                    || userInformationContent.getUsername().equals("demo_user_b")) {
            } else if (userInformationContent.getUsername()
                    .equals("demo_user_c")) {
            }
        }
        // Only fetches when nothing is cached, so reopening the screen after a successful fetch
        // makes no new request.
        if (GetAuthenticationResult.getInstance().getAuthenticationResult() == null) {
            getAuthenticationInformation();// 获取报价信息状态
            GetAuthenticationInfoService_.intent(getActivity())
                    .getAuthenticationInfo().start();
        }

        mSharedPreferences = getActivity().getSharedPreferences(
                "conf_product", Context.MODE_PRIVATE); // 读取配置文件信息
        // Both flags default to true, so a fresh install sees each guide screen once.
        isFirst = mSharedPreferences.getBoolean("first_in", true);
        isQiuZhiFirst = mSharedPreferences.getBoolean("qiuzhi_first_in", true);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }
    }

    /**
     * 参数包名和界面名字
     */
    public Intent getStartActivityIntent(String activityName) {
        // setClassName(Context, String) pairs the context's own package with the given class name,
        // so the target activity must live in this app's package.
        Intent mIntent = new Intent();
        mIntent.setClassName(getActivity(), activityName);
        return mIntent;
    }

    /**
     * 酒类商城跳转
     */
    @Click({R.id.fragmentfin_liquorMall, R.id.fragmentfin_liquorMalls})
    void liquorMall() {
        if (JudgeSignIn.judge(getActivity())) {// 判断是否登陆
            UserInformationContent userInformationContent = UserInformation
                    .getInstance().getUserInformationContent();
            // Only the three listed accounts can open the mall; any other signed-in user gets the
            // not-open dialog.
            if (userInformationContent.getUsername().equals("demo_user_a")
                    || userInformationContent.getUsername().equals("demo_user_b") || userInformationContent.getUsername()
                    .equals("demo_user_c")) {
                Intent intent = getStartActivityIntent("com.example.liquormall.ShoppMallActivity");
                try {
                    // A missing mall activity raises ActivityNotFoundException, which is caught
                    // and logged so the click does nothing instead of crashing.
                    startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                notOpen();
            }

        } else {
            // 提示登录
            PromptLogin.popUpLoding(getActivity());
        }
    }

    /**
     * 报价交易系统(跳转到报价认证，报价系统，加载页面)
     */

    @Click({R.id.fragmentfin_QuotationTransaction,
            R.id.fragmentfin_QuotationTransactions})
    void setQuotationTransaction() {
        // Read before the sign-in check; it is null until getAuthenticationInformation or
        // getAuthentication has stored a result.
        AuthenticationResult authenticationResult = GetAuthenticationResult
                .getInstance().getAuthenticationResult();

        if (JudgeSignIn.judge(getActivity())) {// 判断是否登陆
            // An approved user (status 1) goes straight to the price module with no network call;
            // any other case shows the progress overlay and asks the server again.
            if (authenticationResult != null
                    && authenticationResult.getContent() != null
                    && authenticationResult.getContent().getStatus() == 1) {// 如果该用户已经审核通过
                PriceModelActivity_.intent(this).start();
            } else {
                SVProgressHUD.showWithStatus(getActivity(), "加载中...");
                getAuthentication();
            }

        } else {
            // 提示登录
            PromptLogin.popUpLoding(getActivity());
        }
    }

    /**
     * Runs on a worker thread, so the network call does not block the UI.
     */
    @Background
    void getAuthentication() {

        try {
            offerRestClient.setBearerAuth(token.accessToken().getOr(""));
            AuthenticationResult resultd = offerRestClient
                    .uploadAuthenticationData();
            // Both the success and the failure path end in showAuthentication, which is what
            // dismisses the overlay shown by setQuotationTransaction.
            showAuthentication(resultd);
        } catch (Exception e) {
            Log.e("errror", "Exception:" + e.getMessage());

            // Null tells showAuthentication to show the retry toast instead of routing.
            showAuthentication(null);
        }

    }

    /**
     * Runs on the main thread because it touches the overlay, shows toasts and starts activities.
     */
    @UiThread
    void showAuthentication(AuthenticationResult result) {
        SVProgressHUD.dismiss(getActivity());

        if (result != null) {
            // Caching the result lets the next tap on the quotation tile skip the request when the
            // status is 1.
            GetAuthenticationResult.getInstance().setAuthenticationResult(
                    result);
            judeg(result);
        } else {

            Toast.makeText(getContext(),
                    "获取报价信息有误，请重试。", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * 产品代理(跳转到产品页面)
     */
    @Click({R.id.fragmentfin_ProductAgent, R.id.fragmentfin_ProductAgents})
    void productAgent() {
        // Re-read from preferences rather than trusting the field, so once the first click has
        // written false, later clicks go to the product page. Example: the first click finds no
        // key, gets true and opens the guide; the second finds false and opens ProductActivity.
        isFirst = mSharedPreferences.getBoolean("first_in", true);
        if (isFirst) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putBoolean("first_in", false);
            // commit writes synchronously, so the flag is stored before the guide activity starts.
            editor.commit();
            Intent intent = new Intent(getActivity(), ProductGuideView.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), ProductActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 求职招聘(跳转到招聘)
     */
    @Click({R.id.fragmentfin_JobWanted, R.id.fragmentfin_JobWanteds})
    void jobWanted() {
        isQiuZhiFirst = mSharedPreferences.getBoolean("qiuzhi_first_in", true);
        if (isQiuZhiFirst) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putBoolean("qiuzhi_first_in", false);
            editor.commit();
            Intent intent = new Intent(getActivity(), QiuZHiGuideView.class);
            // Passes an empty image list under "bootimage" to the guide screen.
            intent.putStringArrayListExtra("bootimage", new ArrayList<String>());
            startActivity(intent);
        } else {
            // Only the later visits check sign-in; the first visit shows the guide even to a
            // signed-out user.
            if (JudgeSignIn.judge(getActivity())) {
                RecruitActivity_.intent(getContext()).tag(0).start();
            } else {
                PromptLogin.popUpLoding(getActivity());
            }
        }
    }

    /**
     * 积分商城（跳转到积分商城）
     */
    @Click({R.id.fragmentfin_IntegralMall, R.id.fragmentfin_IntegralMalls})
    void integralMall() {
        if (JudgeSignIn.judge(getActivity())) {
            ActivityCredit_.intent(this).start();
        } else {
            PromptLogin.popUpLoding(getActivity());
        }
    }

    /**
     * 兼职代言(取得位置后跳转到兼职代言模块)
     */
    @Click({R.id.fragmentfin_PartTimeSales, R.id.fragmentfin_PartTimeSaless})
    void clickMalls() {
        // Needs both a sign-in and a token map in MyToken; otherwise the login prompt is shown.
        if (JudgeSignIn.judge(getActivity()) && MyToken.getInstance().getMapToken() != null) {
            // First choice: a location already held in memory with all three keys, which is then
            // copied into preferences before opening the module.
            if (MyLocation.getInstance().getMapLocation() != null
                    && MyLocation.getInstance().getMapLocation()
                    .containsKey("lontitude")
                    && MyLocation.getInstance().getMapLocation()
                    .containsKey("latitude")
                    && MyLocation.getInstance().getMapLocation()
                    .containsKey("city")) {
                // Clearing first ensures no field from an older location survives when the new map
                // lacks it.
                location.clear();
                location.edit().city().put((String) MyLocation.getInstance().getMapLocation()
                        .get("city"))
                .latitude().put((String) MyLocation.getInstance().getMapLocation().get("latitude"))
                .lontitude().put((String) MyLocation.getInstance().getMapLocation().get("lontitude"))
                .province().put((String) MyLocation.getInstance().getMapLocation().get("province"))
                .district().put((String) MyLocation.getInstance().getMapLocation().get("district"))
                .apply();
                infoParTimeStaff();

            } else if (!location.city().getOr("").equals("")
                    && !location.lontitude().getOr("").equals("")
                    && !location.latitude().getOr("").equals("")) {
                // Second choice: rebuild the in-memory map from the stored city and coordinates;
                // province and district are not restored here.
                try {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("city", location.city().getOr(""));
                    map.put("latitude", location.latitude().getOr(""));
                    map.put("lontitude", location.lontitude().getOr(""));
                    MyLocation.getInstance().setMapLocation(map);
                    infoParTimeStaff();
                } catch (Exception e) {

                }

            } else {
                // Last choice: shows the overlay and wraps a callback that MyLocationListener
                // delivers a GPS map to; the module opens only if that map has all three keys.
                SVProgressHUD.showWithStatus(getActivity(), "加载中...");
                MyLocationListener listener = new MyLocationListener(
                        new ObtainGps() {
                            @Override
                            public void getGps(Map<String, Object> mapGps) {
                                // The overlay is dismissed on every callback, whether or not the
                                // map is usable.
                                SVProgressHUD.dismiss(getActivity());
                                MyLocation.getInstance().setMapLocation(mapGps);
                                if (MyLocation.getInstance().getMapLocation() != null
                                        && MyLocation.getInstance().getMapLocation()
                                        .containsKey("lontitude")
                                        && MyLocation.getInstance().getMapLocation()
                                        .containsKey("latitude")
                                        && MyLocation.getInstance().getMapLocation()
                                        .containsKey("city")) {
                                    infoParTimeStaff();
                                }
                            }
                        });

            }
        } else {
            PromptLogin.popUpLoding(getActivity());
        }

    }


    /**
     * 兼职代言跳转
     */
    void infoParTimeStaff() {

        // Opened with the same class-name lookup and error handling as the liquor mall.
        Intent intent = getStartActivityIntent("com.example.par_time_staff.ui.ActivtyMainTab");
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefetch used by initViews: it runs only when an access token is stored and ignores any
     * failure, leaving the cache null so setQuotationTransaction falls back to getAuthentication.
     */
    @Background
    void getAuthenticationInformation() {
        // 调用后台服务器
        if (token.accessToken().exists()) {
            offerRestClient.setBearerAuth(token.accessToken().getOr(""));
            AuthenticationResult result;
            try {
                result = offerRestClient.uploadAuthenticationData();
                GetAuthenticationResult.getInstance()
                        .setAuthenticationResult(result);
            } catch (Exception e) {
            }

        }

    }

    /**
     * 跳转至报价交易系统
     */
    void judeg(AuthenticationResult result) {
        // Routing by error code: 0 with status 1 opens the price module; 0 with another status
        // opens the authentication screen with that status, so status 2 arrives there as 2; 1
        // opens the authentication screen with status 3; any other code or a missing content shows
        // a failure toast.
        if (result.getErrCode() == 0) { // 正确
            // 判断是否审核通过
            GetAuthenticationResult.getInstance().setAuthenticationResult(
                    result);
            Authentication authenticationBean = result.getContent();
            if (authenticationBean != null) {

                if (result.getContent().getStatus() == 1) {// 如果该用户已经审核通过
                    PriceModelActivity_.intent(getActivity()).start();
                } else {

                    ActivityQuotationSystemAuthentication_.intent(this)
                            .status(authenticationBean.getStatus()).start();
                }

            } else {
                Toast.makeText(getActivity(), "请求服务器失败", Toast.LENGTH_LONG)
                        .show();
            }
        } else if (result.getErrCode() == 1) {
            ActivityQuotationSystemAuthentication_.intent(this)
                    .status(3).start();
        } else {

            Toast.makeText(getActivity(), "请求服务器失败", Toast.LENGTH_LONG)
                    .show();
        }

    }

    /**
     * Dismisses any progress overlay still showing when the fragment is hidden or shown, so a
     * pending request does not leave it on screen.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {// 切换显示状态时关闭加载提示
        SVProgressHUD.dismiss(getActivity());
        super.onHiddenChanged(hidden);
    }

    /**
     * Single-button dialog telling the user the feature is not yet available; the button handler
     * only closes it.
     */
    private void notOpen(){
        final MaterialDialog dialog = new MaterialDialog(getContext());
        BaseAnimatorSet bas_in = new BounceTopEnter();
        BaseAnimatorSet bas_out = new SlideBottomExit();

        dialog.btnNum(1).content("暂时还未开放，请等待。")
                .btnText("确定")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();
        // The listener is attached after show, which is possible because the dialog instance is
        // kept in a final local.
        dialog.setOnBtnClickL( new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }
}
