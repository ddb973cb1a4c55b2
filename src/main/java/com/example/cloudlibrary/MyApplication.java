/*
 * Application subclass that keeps a static reference to itself and offers static shortcuts for
 * loading images into ImageViews through the GlideHelper singleton. Each image helper hands its
 * source, whether a URL or path, bytes or a resource id, straight to one GlideHelper call; the OSS
 * client comes from the MyOss singleton.
 */
package com.example.cloudlibrary;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.OSSClient;
import com.bridetia.singlehelper.GlideHelper;
import com.example.data_library.MyOss;

public class MyApplication extends Application {

    private static MyApplication instance;
    private OSSClient oss;

    public static final String APP_KEY = "YOUR_APP_KEY";

    public OSSClient getOss() {
        // Delegates to the MyOss singleton on each call.
        return MyOss.getInstance().getOss();
    }

    /**
     * 恢复请求，方法允许进行重复调用，不考虑执行顺序问题
     *
     * @param context 上下文
     */
    public static void resumeRequests(Context context) {
        GlideHelper.getInstance().resumeRequests();
    }

    /**
     * 挂起请求
     *
     * @param context 上下文
     */
    public static void pauseRequests(Context context) {
        GlideHelper.getInstance().pauseRequests();
    }
    /**
     * 直接向指定imageview中读入一个图片url或者path
     *
     * @param context   上下文
     * @param srcPath   要读取的图片url地址或者绝对路径
     * @param imageView 目标imageview
     */
    public static void setGlide(Context context, String srcPath, ImageView imageView) {
        GlideHelper.getInstance().bindImage(imageView, srcPath);
    }

    public static void setGlide(Context context, byte[] srcPath, ImageView imageView) {

        // Takes the image as raw bytes instead of a path, through bindImageByte.
        GlideHelper.getInstance().bindImageByte(imageView, srcPath);
    }
    public static void setGlideHead(Context context, String srcPath, ImageView imageView) {
        // Identical to the String setGlide: the same GlideHelper call with the same arguments.
        GlideHelper.getInstance().bindImage(imageView, srcPath);
    }
    public static void setGlideHuaTi(Context context, String srcPath, ImageView imageView) {
        // Unlike setGlideHead, supplies R.drawable.huatit as the default image for this load.
        GlideHelper.getInstance().bindImageWithDefault(imageView, srcPath, R.drawable.huatit);
    }
    //加载图片没有缓存
    public static void setGetNoCache( Context context,String srcPath, ImageView imageView, int Drawable) {

        GlideHelper.getInstance().bindImageNoCach(imageView,srcPath,Drawable);
    }
   //    加载图片并缓存
    public static void setGetCache( String srcPath, ImageView imageView, int Drawable) {
        GlideHelper.getInstance().bindImageCach(imageView, srcPath, Drawable);
    }
    /**
     * 为imageview导入资源文件
     *
     * @param context   上下文
     * @param resId     要导入的资源文件的接引号
     * @param imageView 目标imageview
     */
    public static void setGlide(Context context, int resId, ImageView imageView) {

        GlideHelper.getInstance().bindImageResource(imageView, resId);

    }
    public static synchronized MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else in onCreate, so the synchronized getInstance returns this
        // framework-created application from then on.
        instance = this;

        WindowManager wm = (WindowManager) getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay()
                .getMetrics(dm);
    }


}
