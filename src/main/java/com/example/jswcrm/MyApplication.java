/*
 * Application subclass that registers itself as the static instance in onCreate. It exposes static
 * image helpers that all delegate to the GlideHelper singleton. The Context arguments of these
 * helpers are not used, and the OSS client is taken from MyOss.
 */
package com.example.jswcrm;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.OSSClient;
import com.bridetia.singlehelper.GlideHelper;
import com.example.data_library.MyOss;

public class MyApplication extends Application {
    private static MyApplication instance;
    //阿里云文件服务
    private OSSClient oss;

    /**
     * Returns MyOss's client rather than the oss field.
     */
    public OSSClient getOss() {
        return MyOss.getInstance().getOss();
    }


    public static void resumeRequests(Context context) {
        GlideHelper.getInstance().resumeRequests();
    }

    public static void pauseRequests(Context context) {
        GlideHelper.getInstance().pauseRequests();
    }

    public static void setGlide(Context context, String url, ImageView img) {
        GlideHelper.getInstance().bindImage(img, url);
    }

    public static void setGlide(Context context, byte[] url, ImageView img) {
        GlideHelper.getInstance().bindImageByte(img, url);
    }

    public static void setGlideHead(Context context, String url, ImageView img) {
        GlideHelper.getInstance().bindImage(img, url);
    }

    public static void setGlideHuaTi(Context context, String url, ImageView img) {
        // Falls back to R.drawable.huatit as the default image.
        GlideHelper.getInstance().bindImageWithDefault(img, url, R.drawable.huatit);
    }

    /**
     * 不用缓存
     */
    public static void setGetNoCache(Context context, String url, ImageView img, int style) {
        // The style argument is ignored; only the URL and the view are passed on.
        GlideHelper.getInstance().bindImageNoCach(img, url);
    }

    public static void setGlide(Context context, int url, ImageView img) {
        GlideHelper.getInstance().bindImageResource(img, url);
    }

    /**
     * onCreate assigns instance, so after startup this returns the running application.
     */
    public static synchronized MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("appdev", "jswcrm application");
        instance = this;
        /**
         * 获取屏幕分辨率
         */
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
    }


}
