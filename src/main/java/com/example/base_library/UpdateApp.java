/*
 * Checks a fixed server address for a newer app version, asks the user, downloads the package and
 * starts its installation. update records whether an up-to-date toast is wanted, fetches the
 * version JSON and hands it to doNewVersionUpdate, which compares version name and code with the
 * running app and shows a confirm dialog. Confirming calls download, which saves the file under
 * getDiskApkDir while a non-cancelable dialog shows progress. After the download the package is
 * installed only if its signatures equal the installed app's; otherwise the file is deleted. The
 * single instance keeps the dialogs and the content flag between these calls.
 */
package com.example.base_library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
import com.example.base_library.update.CheckUpdate;
import com.example.base_library.update.GetVersion;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import java.io.File;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateApp {
    /**
     * Kept in a field so the button listeners can dismiss the prompt.
     */
    MaterialDialog dialog;
    /**
     * Replaced on each download and dismissed only by the failure or done callback.
     */
    BaseDialog mDialog;
    /**
     * Set by update and read when the response arrives, so a later update call changes what an
     * earlier pending one shows.
     */
    Boolean content = false;

    /**
     * 构造函数私有，不允许外类构造本类对象
     */
    private UpdateApp() {
    }

    /**
     * 获取单例
     */
    public static UpdateApp getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 单例测试
     */
    protected void method() {
        System.out.println("UpdateApp");
    }

    /**
     * 静态内部类实现单例模式
     * 单例默认保持一个实例，并不需要加载(通过调用getInstance方法)，
     * 而外部类加载时不会加载内部类，这样既可以实现延时加载，又可以保证线程安全，不影响系统的性能.
     */
    private static class SingletonHolder {
        private static UpdateApp instance = new UpdateApp();
    }

    private void checkUpdate(final Class<? extends FragmentActivity> cls, final Context context) {
    }

    /**
     * 需要手动检测版本
     */
    public void update(final Activity activity, Boolean content) {
        // When true, an up-to-date result still shows a toast; false keeps that case silent.
        this.content = content;
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "http://download.acmeapp.example/app",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CheckUpdate result = new CheckUpdate();
                        try {
                            // Each key is read with getString, so a missing key throws
                            // JSONException, which is only printed, and no dialog appears.
                            JSONObject jsonObject = new JSONObject(response);
                            result.setUpdatelog(jsonObject.getString("updatelog"));
                            result.setAppname(jsonObject.getString("appname"));
                            result.setUrl(jsonObject.getString("url"));
                            result.setVersionCode(jsonObject.getString("VersionCode"));
                            result.setVersionName(jsonObject.getString("VersionName"));
                            result.setUpdatelog(jsonObject.getString("updatelog"));
                            doNewVersionUpdate(result, activity);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                },
                new Response.ErrorListener() {
                    // A failed request is ignored, so the user sees no message.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        SingleVolleyRequestQueue.getInstance(activity.getApplicationContext()).addToRequestQueue(stringRequest);
    }

    /**
     * 更新检测回调
     */
    public void doNewVersionUpdate(final CheckUpdate result, final Activity activity) {
        if (result != null) {
            try {
                int verCode = GetVersion.getVersionCode(activity);
                String verName = GetVersion.getVersionName(activity);
                //已是最新版本则提示，否则弹出更新对话框
                if (result.getVersionName().equals(verName) || verCode >= Double.valueOf(result.getVersionCode())) {

                    // Reached when the names match or the installed code is at least the server
                    // code; installed 12 against server "13" with different names gives 12 >=
                    // 13.0, false, so the else branch shows the dialog.
                    if (content) {
                        Toast.makeText(activity, "已经是最新版本", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // This local content shadows the field, which keeps its flag value.
                    String content = null;
                    try {
                        // Takes the log's bytes as ISO-8859-1 and reads them back as UTF-8; if
                        // that throws, content stays null and the dialog text contains "null".
                        content = new String(result.getUpdatelog().getBytes("iso-8859-1"), "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    dialog = new MaterialDialog(activity);

                    BaseAnimatorSet bas_in = new BounceTopEnter();
                    BaseAnimatorSet bas_out = new SlideBottomExit();

                    // Left button cancels and right button confirms; both listeners dismiss the
                    // dialog first.
                    dialog.content("当前版本：" + verName + ",发现版本：" + result.getVersionName() + "\n" + content + "\n" + "是否更新!")//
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
                                    //更新操作
                                    download(result.getUrl(), activity);
                                }
                            }
                    );
                }
            } catch (Exception e) {
                // Any failure here, such as a server version code that Double.valueOf cannot
                // parse, is only logged and no dialog shows.
                Log.e("error", "Exception：" + e.getMessage());
            }
        }
    }


    /**
     * 向本地下载
     */
    public void download(String url, final Activity activity) {
        // The file name is fixed, so every download targets the same path in the apk folder under
        // getDiskApkDir.
        final File apkFile = new File(getDiskApkDir(activity) + "/apk/", "acmeapp.apk");
        BaseDialog.Builder builder = new BaseDialog.Builder(activity)
                // 设置提示框不可取消
                .setCancelable(false).setContentView(R.layout.dlg_download_layout);

        // Being non-cancelable, this dialog closes only from onFailure or onDone.
        mDialog = builder.create();
        mDialog.show();

        // The arrow is looked up in the builder's content view after create, and the callbacks
        // below drive it.
        final ArrowDownloadButton arrow = (ArrowDownloadButton) builder.getContentView().findViewById(R.id.download_arrow);

        HttpRequest.download(url, apkFile, new FileDownloadCallback() {

            @Override
            public void onStart() {
                super.onStart();
                arrow.startAnimating();
            }

            @Override
            public void onProgress(int progress, long networkSpeed) {
                super.onProgress(progress, networkSpeed);
                // Only progress reaches the arrow; networkSpeed is not used.
                arrow.setProgress(progress);
            }

            @Override
            public void onFailure() {
                super.onFailure();
                arrow.reset();
                mDialog.dismiss();
                Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDone() {
                super.onDone();
                arrow.reset();
                mDialog.dismiss();
                // A package whose signatures differ from the installed app's, or cannot be read,
                // is deleted and reported as a failed download instead of being installed.
                if (!hasSameSignature(apkFile, activity)) {
                    apkFile.delete();
                    Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(activity, "下载成功", Toast.LENGTH_SHORT).show();
                InstallApk(apkFile, activity);
            }
        });
    }

    /**
     * Reads signatures from the downloaded archive and from the running package; a missing, empty
     * or throwing lookup counts as a mismatch.
     */
    private boolean hasSameSignature(File apk, Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed == null || installed.signatures == null) {
                return false;
            }
            // Arrays.equals needs the same number of signatures, each equal and in the same order.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 安装app程序
     */
    public void InstallApk(File url, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7.0 a file Uri may not be passed to another app, so the package is shared
        // as a FileProvider content Uri; getUriForFile throws IllegalArgumentException if no
        // provider with that authority covers the file's path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本是否是7.0
            // setFlags replaces all flags, so this branch sets only the read grant and not
            // NEW_TASK.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(activity, "com.example.lovec.vintners.fileprovider", url);
            intent.setDataAndType
                    (contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(url), "application/vnd.android.package-archive");
            //文件作为数据源
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //设置为新的任务栈
        }
        // Starts the system installer from the given activity.
        activity.startActivity(intent);
    }

    /**
     * 获取安装包下载目录
     */
    public String getDiskApkDir(Context context) {
        String cachePath = null;
        try {
            // Uses the external cache when storage is mounted or built in; getExternalCacheDir can
            // return null, and the NullPointerException from getPath is caught below, leaving
            // cachePath null.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                cachePath = context.getExternalCacheDir().getPath();

            } else {
                cachePath = context.getCacheDir().getPath();
            }
            if (cachePath == null) {
                cachePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
        } catch (Exception e) {
            Log.e("初始化", "获取缓存路径异常");
        } finally {
            // Runs whether or not the lookup threw: a found path is created if missing, while a
            // null or empty one is replaced by a fixed path under external storage.
            if (!isEmpty(cachePath)) {
                File file = new File(cachePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } else {
                cachePath = "/storage/emulated/0/Android/data/com.example.lovec.vintners";
            }
        }
        return cachePath;
    }

    /**
     * Treats null and "" alike.
     */
    public boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

}
