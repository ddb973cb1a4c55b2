package com.example.lovec.vintners;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.bridetia.singlehelper.GlideHelper;
import com.bridetia.statichelper.BridgeHelper;
import com.example.base_library.authority.authent.AuthenticationResult;
import com.example.base_library.authority.authent.GetAuthenticationResult;
import com.example.data_library.MyOss;
import com.example.oa.FackApplication;

import com.example.lovec.vintners.entity.Condition;
import com.example.lovec.vintners.json.forum.ForumMenuTypes;
import com.solnevan.entity.Cityinfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's Application. Holds the process-wide state of the vintners screens: the token map that
 * ServiceLoding fills after sign-in, the IM kit, the company authentication and the address picked
 * in the quotation system, plus the image helpers every list uses.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    //屏幕高度
    private static int screenHeight;

    //选中的收货地址
    private static Map<String, String> addressMap;

    //登录后的token (access_token, refresh_token ...)
    private Map<String, String> mapToken;

    //阿里旺旺
    private YWIMKit mIMKit;

    //企业认证结果: the one the app fetched last (GetAuthenticationResult), brought up to date by getInstance
    public AuthenticationResult authenticationResult;

    /**
     * Returns the application the framework created, once onCreate has assigned instance.
     */
    public static synchronized MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        instance.authenticationResult = GetAuthenticationResult.getInstance().getAuthenticationResult();
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance returns this object rather than building another one.
        instance = this;
        // The shared helpers (GlideHelper, ToustHelper) take their context from BridgeHelper the
        // first time they are used, so it is set before anything else runs.
        BridgeHelper.setApplication(this);
        // The OA screens reach the application (and the event centre) through FackApplication.
        FackApplication.getInstance().init(this);
        // The uploads (PictureUploadToOSS and the OA image fields) share one OSS client, on the region
        // the upload screens name (<bucket>.oss-cn-hangzhou.aliyuncs.com).
        OSSClient oss = new OSSClient(this, "http://oss-cn-hangzhou.aliyuncs.com",
                new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET"));
        MyOss.getInstance().setOss(oss);
        FackApplication.getInstance().setOss(oss);
        /**
         * 获取屏幕分辨率
         */
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public Map<String, String> getMapToken() {
        return mapToken;
    }

    public void setMapToken(Map<String, String> mapToken) {
        this.mapToken = mapToken;
    }

    public YWIMKit getmIMKit() {
        return mIMKit;
    }

    public void setmIMKit(YWIMKit mIMKit) {
        this.mIMKit = mIMKit;
    }

    /**
     * Returns the shared client from MyOss.
     */
    public OSSClient getOss() {
        return MyOss.getInstance().getOss();
    }

    /** The forum sections kept for this run (ForumActivity uses them instead of fetching); null when none are kept. */
    private List<ForumMenuTypes> forumMenuTypes;

    public List<ForumMenuTypes> getForumMenuTypes() {
        return forumMenuTypes;
    }

    //报价系统的筛选条件 and the inquiry square's cached labels
    private ArrayList<Condition> conditions;
    private ArrayList<Cityinfo> result;

    public ArrayList<Condition> getConditions() {
        return conditions;
    }

    public void setConditions(ArrayList<Condition> conditions) {
        this.conditions = conditions;
    }

    public ArrayList<Cityinfo> getResult() {
        return result;
    }

    public static Map<String, String> getAddressMap() {
        return addressMap;
    }

    public static void setAddressMap(Map<String, String> map) {
        addressMap = map;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * 恢复请求
     */
    public static void resumeRequests(Context context) {
        GlideHelper.getInstance().resumeRequests();
    }

    /**
     * 挂起请求
     */
    public static void pauseRequests(Context context) {
        GlideHelper.getInstance().pauseRequests();
    }

    public static void setGlide(Context context, String srcPath, ImageView imageView) {
        GlideHelper.getInstance().bindImage(imageView, srcPath);
    }

    public static void setGlide(Context context, byte[] srcPath, ImageView imageView) {
        GlideHelper.getInstance().bindImageByte(imageView, srcPath);
    }

    public static void setGlide(Context context, int resId, ImageView imageView) {
        GlideHelper.getInstance().bindImageResource(imageView, resId);
    }

    public static void setGlideHead(Context context, String srcPath, ImageView imageView) {
        GlideHelper.getInstance().bindImage(imageView, srcPath);
    }

    //加载图片没有缓存
    public static void setGetNoCache(Context context, String srcPath, ImageView imageView, int drawable) {
        GlideHelper.getInstance().bindImageNoCach(imageView, srcPath, drawable);
    }

    //加载图片并缓存
    public static void setGetCache(String srcPath, ImageView imageView, int drawable) {
        GlideHelper.getInstance().bindImageCach(imageView, srcPath, drawable);
    }
}
