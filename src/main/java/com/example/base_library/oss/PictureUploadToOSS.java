/*
 * Uploads one local file to an OSS bucket as a resumable upload and reports the outcome to an
 * IPictureUploadToOSS listener. The constructor stores the client, activity, object key and
 * listener, then starts the upload at once, so creating the object is the whole call. Upload
 * progress records are kept in the app cache's oss_record folder, so an interrupted upload of the
 * same file can continue from where it stopped. The SDK runs the upload asynchronously and calls
 * back once. On success the listener gets a URL built from the object key; on failure it gets
 * upLoadFail.
 */
package com.example.base_library.oss;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

import java.io.File;

/**
 * 图片上传到OSS
 */

public class PictureUploadToOSS {
    OSSClient oss;
    Activity activity;
    String ossUrl;
    IPictureUploadToOSS iPictureUploadToOSS;

    public PictureUploadToOSS(OSSClient oss, Activity activity, String ossUrl, IPictureUploadToOSS iPictureUploadToOSS,
                              String url) {
        this.oss = oss;
        this.activity = activity;
        this.ossUrl = ossUrl;
        this.iPictureUploadToOSS = iPictureUploadToOSS;
        // The fields must be assigned before this call, because the callbacks read ossUrl,
        // activity and the listener.
        uploadPictures(url);
    }

    /**
     * 上传图片
     */
    void uploadPictures(String url) {
        // 创建断点上传请求。

        File recordDir = new File(activity.getCacheDir(), "oss_record");

        // 要保证目录存在，如果不存在则主动创建
        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }
        // 创建断点上传请求，参数中给出断点记录文件的保存位置，需是一个文件夹的绝对路径
        String recordDirectory = recordDir.getAbsolutePath();
        // ossUrl is the object key inside the bucket and url is the local path of the file to
        // send; for example, ossUrl "a/b.jpg" gives a success URL ending in "/a/b.jpg".
        ResumableUploadRequest request
                = new ResumableUploadRequest("sample-bucket", ossUrl, url, recordDirectory);

        // 设置上传状态回调
        OSSCompletedCallback
                <ResumableUploadRequest, ResumableUploadResult>
                completedCallback = new OSSCompletedCallback
                <ResumableUploadRequest, ResumableUploadResult>() {
            // This runs on the SDK's callback thread, not the UI thread, so a listener that
            // touches views must switch threads itself.
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                //  上传成功
                iPictureUploadToOSS.success("http://sample-bucket.oss.example/" + ossUrl);
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException
                    clientExcepion, ServiceException serviceException) {
                // 上传失败
                iPictureUploadToOSS.upLoadFail();
                // This toast is always shown on failure, in addition to whatever the listener
                // does. The SDK calls back on its worker thread, so it is shown on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "图片上传失败请重试!", Toast.LENGTH_LONG).show();
                    }
                });
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }

                if (serviceException != null) {
                    // 服务异常
                    Log.e("error", "ErrorCode" + serviceException.getErrorCode());
                }
            }
        };
        // Returns immediately; the result arrives later in exactly one of the two callbacks.
        oss.asyncResumableUpload(request, completedCallback);
    }
}
