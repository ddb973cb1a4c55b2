/*
 * Uploads an employee's face image to OSS in the background and has the OSS server call back the
 * app's server with the employee's identifiers. onHandleIntent reads the EmployeeInformation and
 * the local file path from the intent extras, builds the object key and callback parameters, and
 * starts an asynchronous put; the method returns without waiting for it. Progress is logged,
 * success parses the callback reply into FaceRecognition, and failure logs the client or service
 * error.
 */
package com.example.jswcrm.server;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.json.employeeInformation.EmployeeInformation;
import com.example.jswcrm.json.visitClient.FaceRecognition;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 后台上传员工人脸识别图片到OSS
 */
public class FaceRecognitionServer extends IntentService {


    public FaceRecognitionServer() {
        super("FaceRecognitionServer");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        // The intent must carry extras with a Serializable EmployeeInformation under "information"
        // and the file path under "path"; getContent and getEmployee are dereferenced without
        // checks.
        Bundle bundle = intent.getExtras();
        final EmployeeInformation information = (EmployeeInformation) bundle.getSerializable("information");
        String path = bundle.getString("path");
        //获取oss对象
        OSSClient ossClient = MyApplication.getInstance().getOss();
        File recorderFile = new File(getCacheDir(), "oss_record");
        if (!recorderFile.exists())
            recorderFile.mkdirs();
        // The ${...} placeholders are OSS callback variables filled in by the OSS server;
        // companyUUID and staffUUID are sent as quoted strings, uid as a raw value.
        String callbackBody = "{\"mimeType\":${mimeType},\"size\":${size},\"object\":${object},\"object\":${object}," +
                "\"companyUUID\":\"" + information.getContent().getEmployee().getCompany_uuid() + "\"," +
                "\"staffUUID\":\"" + information.getContent().getEmployee().getStaff_uuid() + "\"," +
                "\"uid\":" + information.getContent().getEmployee().getUid() + "," +
                "\"faceRecognition\":true" +
                "}";
        // The key depends only on company and staff uuid, e.g. company c1 and staff s1 give
        // c1/face/s1.png, so a new upload for the same employee replaces the old image.
        String uploadFilePath = information.getContent().getEmployee().getCompany_uuid() + "/face/" + information.getContent().getEmployee().getStaff_uuid() + ".png";
        // 上传的目标地址，图片名字为指定名字
        PutObjectRequest put = new PutObjectRequest("example-bucket", uploadFilePath, path);

        Map<String, String> callbackParam = new HashMap<String, String>();
        // 回调地址
        callbackParam.put("callbackUrl", "http://upload-callback.example/api/upload/callback.json");
        callbackParam.put("callbackBodyType", "application/json");
        callbackParam.put("callbackBody", callbackBody);
        // The callback parameters travel with this request, so the OSS server posts callbackBody
        // as JSON after storing the object.
        put.setCallbackParam(callbackParam);

        // 设置上传过程回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
// 异步上传，可以设置进度回调
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // This is the reply from the callback server, passed back through OSS.
                String serverResultJson = result.getServerCallbackReturnBody();
                Gson gson = new Gson();
                FaceRecognition response = gson.fromJson(serverResultJson, FaceRecognition.class);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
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
        });
    }
}
