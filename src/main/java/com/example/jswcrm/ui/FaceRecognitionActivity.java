/*
 * Lets the user take or pick a photo, uploads it to an Alibaba OSS bucket under a key built from
 * company and staff identifiers, then posts the resulting image URL to the server to reset the
 * user's face-recognition photo. Control runs from the ripple click through the photo helper to
 * takeSuccess, uploadPictures, the asynchronous OSS callback, contrastPicture and finally
 * onHandleMessage. A failed upload or a failed server reply leads to dismissProgressDialog(true),
 * whose retry dialog reopens the photo helper. The account record read from the "information"
 * extra in initAfter must be present before an upload can start.
 */
package com.example.jswcrm.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.andexert.library.RippleView;
import com.example.base_library.BasePhotoActivitys;
import com.example.base_library.MyCustomHelper;
import com.example.base_library.authority.authent.authority.AuthorityContent;
import com.example.base_library.token.MyToken;
import com.example.base_library.userInfo.UserInformation;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;
import com.example.jswcrm.json.visitClient.FaceRecognition;
import com.example.jswcrm.method.LdentifyPhotos;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 人脸识别照片设置页面
 */

public class FaceRecognitionActivity extends BasePhotoActivitys {
    /**
     * 返回
     */
    LinearLayout face_back;
    /**
     * 从相册中选取照片 拍照
     */
    RippleView face_recognition;
    /**
     * 上下文
     */
    Context mContext;
    /**
     * 用户token
     */
    Map<String, String> toKen;
    /**
     * 动画
     */
    private BaseAnimatorSet bas_in;
    /**
     * Together with bas_in, used as the show and dismiss animations of the retry dialog in
     * NormalDialogStyleOne.
     */
    private BaseAnimatorSet bas_out;
    /**
     * 用户详情
     */
    AuthorityContent details;
    /**
     * 拍照/选图助手
     */
    MyCustomHelper customHelper;
    /**
     *注册广播
     */
    LocalBroadcastManager broadcastManager;
    /**
     * 广播实现
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Registered for the "FaceRecognitionActivity" action in initAfter and unregistered in
        // onDestroy; received intents are not acted on.
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    //添加布局
    @Override
    public int getLayoutResource() {
        return R.layout.activity_face_recognition;
    }
    //初始化
    @Override
    public void initAfter(Bundle savedInstanceState) {
        // The token map is read once here, and contrastPicture later sends its "access_token"
        // entry.
        toKen = MyToken.getInstance().getMapToken();
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();
        mContext = this;
        // The starting intent must carry extras, because the bundle is used below without a null
        // check.
        Bundle bundle = getIntent().getExtras();
        face_back = (LinearLayout)findViewById(R.id.face_back);
        face_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        // May be null; uploadPictures checks for this and stops without uploading.
        details = (AuthorityContent)bundle.getSerializable("information");

        broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(broadcastReceiver, new IntentFilter("FaceRecognitionActivity"));
         face_recognition = (RippleView) findViewById(R.id.face_recognition);
        customHelper = new MyCustomHelper();
        face_recognition.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Uses the same arguments as the retry button in NormalDialogStyleOne, so both
                // entry points deliver their photo to takeSuccess.
                customHelper.onClick(1, getTakePhoto(), 1, true, 600, 600);
            }
        });
    }
    /**
     * 用户取消拍照
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }
    /**
     *  获取照片失败
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image is uploaded; an empty result shows no dialog and does nothing.
        if(result.getImages().size()>0) {
            showDialog("图片上传中... ...");
            // The compressed file's local path is what gets uploaded, not the original image.
            uploadPictures(result.getImages().get(0).getCompressPath());
        }
    }
    /**
     * 图片压缩
     */
    public void getLuban(){
        // Compresses the file at the LdentifyPhotos path with Luban; only a compression error ends
        // the loading state here.
        showDialog("图片上传中... ...");
        File file =new File(LdentifyPhotos.getInstance().getPath());
        Luban.with(myContext)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        dismissProgressDialog(true);
                    }
                }).launch();
    }
    //关闭加载框，失败时提示重试，否则关闭页面
    private void dismissProgressDialog(final Boolean b) {
        try {
            // Called from OSS upload callbacks, which the SDK may deliver off the main thread, so
            // the dialog and finish work is posted to the UI thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (hud != null) {
                        dismissDialog();
                    }
                    // True keeps the screen open and asks whether to retry; false closes the
                    // screen after a successful reset.
                    if (b == true) {
                        NormalDialogStyleOne("上传失败，是否请重试？");
                    }else {
                        finish();
                    }
                }
            });
        } catch (Exception e) {
        }
    }
    /**
     * 上传阿里
     */
    public  void uploadPictures(String bitmap){
        // Uses the OSS client shared through the application object rather than building a new
        // one.
        OSSClient ossClient  = MyApplication.getInstance().getOss();
        File recordDir = new File(getCacheDir(), "oss_record");
        if(!recordDir.exists()) {
            recordDir.mkdirs();
        }
        // Without an account record the loading dialog is closed and no retry is offered.
        if(details==null){
            dismissDialog();
            return;
        }
        // uid defaults to the logged-in user; only the employee branch below replaces it.
        String company_uuid = null, staff_uuid = null,uid = String.valueOf(UserInformation.getInstance().getUserInformationContent().getUid());
        // When a company is present, the identifiers come from it; otherwise the employee record
        // supplies company, staff and uid, and if that is also missing the upload is abandoned.
        if(details.getCompany()!=null){
            company_uuid = details.getCompany().getCompanyUUID();
            staff_uuid = details.getCompany().getCompanyUUID();
        }else {
            if(details.getEmployee()==null){
                dismissDialog();
                return;
            }
            company_uuid = details.getEmployee().getCompany_uuid();
            staff_uuid = details.getEmployee().getStaff_uuid();
            uid = String.valueOf(details.getEmployee().getUid());
        }
        // The ${...} placeholders are OSS callback variables that the OSS server fills in after
        // the upload. The UUIDs are quoted and uid is not; for example, company c1, staff s1 and
        // uid 7 end with "companyUUID":"c1","staffUUID":"s1","uid":7,"faceRecognition":true}.
        String user_data = "{\"mimeType\":${mimeType},\"size\":${size},\"object\":${object},\"object\":${object},\"companyUUID\":\""+company_uuid+"\",\"staffUUID\":\""+staff_uuid+"\",\"uid\":"+uid+",\"faceRecognition\":true}";
        // For example, company c1 and staff s1 give the key c1/face/s1.png, so a new photo for the
        // same staff member overwrites the previous object.
        final String fileName = company_uuid+"/face/"+staff_uuid+".png";
        PutObjectRequest put = new PutObjectRequest("sample-bucket", fileName,bitmap);
        Map<String, String> callbackParam = new HashMap<>();
        // These callback parameters make OSS POST the JSON body above to the application server
        // once the object is stored.
        callbackParam.put("callbackUrl", "https://203.0.113.10:37777/api/upload/callback.json");
        callbackParam.put("callbackBodyType", "application/json");
        callbackParam.put("callbackBody", user_data);
        put.setCallbackParam(callbackParam);
        // Returns at once; one of the two callbacks below runs when the upload finishes.
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public URL is the bucket's host plus the same object key used for the
                // upload.
                contrastPicture("http://sample-bucket.example/"+fileName);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Passing null sends contrastPicture down its failure path, which shows the retry
                // dialog.
                contrastPicture(null);
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    Log.e("error","ErrorCode" + serviceException.getErrorCode());

                }
            }
        });

    }
    /**
     * 上传服务器
     */
    public void contrastPicture(String url){
        // With a URL, the reset request is posted with the access token and its reply arrives in
        // onHandleMessage; null means the upload failed.
        if(url!=null){
            Map<String,String> map = new HashMap<>();
            map.put("imageUrl",url);
            myStringRequestPost("https://203.0.113.10:37777/api/upload/reset-face-recognition.json",map,toKen.get("access_token"));
        }else {
            dismissProgressDialog(true);
        }

    }
    /**
     * 数据回调
     */
    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // A message with what 2 is treated as failure and shows the retry dialog; any other value
        // closes the dialog and finishes the screen.
        dismissProgressDialog(msg.what == 2);
        if(msg.what!=2) {
            final Gson gson = new Gson();
            FaceRecognition determine = gson.fromJson(msg.obj.toString(), FaceRecognition.class);
            finish();
            Toast.makeText(this, "设置成功", Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(this, "设置失败，请重试", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * 弹框提示用户
     */
    private void NormalDialogStyleOne(String string) {
        // The left button only closes the dialog; the right button closes it and reopens the photo
        // helper for another attempt.
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.content(string)
                .btnText( "取消", "确定")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        customHelper.onClick(1, getTakePhoto(), 1, true, 600, 600);
                    }
                }
        );

    }
    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sends a local "photos" broadcast on the way out, to any receiver registered for that
        // action.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        Intent mIntent = new Intent("photos");
        broadcastManager.sendBroadcast(mIntent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // broadcastManager is null if initAfter never ran, so unregistering is skipped.
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(broadcastReceiver);
        }
    }
}
