/*
 * Shows the identity-card recognition result passed in as "content" and lets the user retake the
 * card photo to recognise it again. A retake goes through the photo helper, and takeSuccess hands
 * the first compressed image to uploadIDCardPrcie, which does a resumable upload to the "jswpic"
 * bucket. upLoadAuthFile then posts the public URL to the server as request 103. onHandleMessage
 * parses the reply and, when errCode is 0 with content, replaces card and calls initData, which
 * switches between the filled success panel and the failure panel. The dialog opened in showImg
 * closes on upload failure or when a reply message arrives.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.andexert.library.RippleView;
import com.example.base_library.BasePhotoActivity;
import com.example.base_library.MyCustomHelper;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.token.MyToken;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;
import com.example.jswcrm.json.card.CardInformation;
import com.example.jswcrm.json.card.CardInformations;
import com.google.gson.Gson;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 实名认证详情
 */

public class RealNameAuthenticationActivity extends BasePhotoActivity implements RippleView.OnRippleCompleteListener, View.OnClickListener {
    ImageView card_img;
    TextView remake_card_img;//重新读取身份证
    TextView card_information;

    TextView card_information_name;
    TextView card_information_gender;
    TextView card_information_nation;
    TextView card_information_birth;
    TextView card_information_address;
    TextView card_information_number;

    RippleView card_information_submit;
    TextView card_information_submit_tv;//完成

    LinearLayout Recognition_failure;//识别失败
    TextView remake_card_tv;//重新获取身份证

    LinearLayout Recognition_success;//识别成功


    /**
     * Current recognition result. Null selects the failure panel in initData, and a successful
     * reply to request 103 replaces it.
     */
    CardInformation card;//URL，识别结果
    Map<String, String> toKen;//Token
    Authority authority;//Authority
    MyCustomHelper customHelper;//照相机

    /**
     * Object key of the latest upload, kept in a field so that the success callback can build the
     * public URL from it.
     */
    String fileName;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_realname_authentication;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

        // The token map and authority are read once here; authority may be null, which is checked
        // when the upload is named.
        toKen = MyToken.getInstance().getMapToken();//Token
        authority = AuthorityBean.getInstance().getAuthority();//Authority
        customHelper = new MyCustomHelper();

        // Requires extras on the Intent; a missing "content" entry gives null, and initData then
        // shows the failure panel.
        card = (CardInformation) getIntent().getExtras().getSerializable("content");//接收上个页面传递的实体类
        card_img = (ImageView) findViewById(R.id.card_img);
        remake_card_img = (TextView) findViewById(R.id.remake_card_img);
        remake_card_img.setOnClickListener(this);

        card_information = (TextView) findViewById(R.id.card_information);
        card_information_name = (TextView) findViewById(R.id.card_information_name);
        card_information_gender = (TextView) findViewById(R.id.card_information_gender);
        card_information_nation = (TextView) findViewById(R.id.card_information_nation);
        card_information_birth = (TextView) findViewById(R.id.card_information_birth);
        card_information_address = (TextView) findViewById(R.id.card_information_address);
        card_information_number = (TextView) findViewById(R.id.card_information_number);
        card_information_submit = (RippleView) findViewById(R.id.card_information_submit);
        card_information_submit.setOnRippleCompleteListener(this);
        card_information_submit_tv = (TextView) findViewById(R.id.card_information_submit_tv);

        Recognition_failure = (LinearLayout) findViewById(R.id.Recognition_failure);//识别失败
        // Hidden first; initData then decides which of the two panels is visible.
        Recognition_failure.setVisibility(View.GONE);

        Recognition_success = (LinearLayout) findViewById(R.id.Recognition_success);//识别成功

        remake_card_tv = (TextView) findViewById(R.id.remake_card_tv);
        remake_card_tv.setOnClickListener(this);


        initData();


    }

    //=========================================================================界面数据
    public void initData() {

        if (card != null) {

            Recognition_success.setVisibility(View.VISIBLE);

            if (card.getImage() != null) {
                MyApplication.setGlide(this, card.getImage(), card_img);
            }

            // Null fields fall back to an empty string.
            card_information_name.setText(card.getName() == null ? "" : card.getName());

            card_information_gender.setText(card.getSex() == null ? "" : card.getSex());

            card_information_nation.setText(card.getNationality() == null ? "" : card.getNationality());

            // Birth is read as yyyymmdd; for example "19900115" becomes "1990/01/15". Everything
            // after the sixth character goes into the day part, and a null or shorter value leaves
            // the previous text in place.
            if (card.getBirth() != null && card.getBirth().length() >= 8) {
                card_information_birth.setText(card.getBirth().substring(0, 4) + "/" +
                        card.getBirth().substring(4, 6) + "/" +
                        card.getBirth().substring(6));
            }

            card_information_address.setText(card.getAddress() == null ? "" : card.getAddress());

            card_information_number.setText(card.getNum() == null ? "" : card.getNum());

            //重置失败界面
            Recognition_failure.setVisibility(View.GONE);

        } else {

            Recognition_success.setVisibility(View.GONE);

            //数据与界面
            Recognition_failure.setVisibility(View.VISIBLE);

        }

    }


    //============================================================================返回页面
    @Override
    public void onComplete(RippleView rippleView) {

        finish();

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Both retake controls fall through to the same capture call; the arguments are passed
            // to MyCustomHelper as given.
            case R.id.remake_card_img://重新拍摄
            case R.id.remake_card_tv:
                //拍摄
                customHelper.onClick(
                        1,
                        getTakePhoto(),
                        1,
                        true,
                        0,
                        0,
                        false,
                        "10905190"//压缩大小
                );

                break;
        }

    }

    //================================================拍照接口（处理完成后返回数据）
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        showImg(result.getImages());
    }

    //================================================

    //================================================图片展示（即上传图片）
    private void showImg(ArrayList<TImage> images) {
        // Only the first image is uploaded; an empty list starts nothing and shows no dialog.
        if (images.size() > 0) {
            showDialog("身份证识别中...");
            uploadIDCardPrcie("card_face", images.get(0).getCompressPath());
        }
    }


    //================================================上传阿里云
    void uploadIDCardPrcie(String types, String url) {


        OSSClient ossClient = MyApplication.getInstance().getOss();
        // The resumable upload keeps its progress records in oss_record under the app cache,
        // created on first use so that an interrupted upload can resume.
        File recordDir = new File(getCacheDir(), "oss_record");
        // 创建记录文件的文件夹
        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }
        // 指定记录文件的完整路径 要确保这个路径的父路径是存在的
        String recordDirectory = recordDir.getAbsolutePath();
        // 创建断点上传请求，参数中给出断点记录文件的保存路径，例如:/mnt/sdcard/recordDir

        // Someone registering a company has no authority yet, so the key then holds the UUID alone.
        fileName = "CRM/Authentication/card/" + (authority == null ? "" : authority.getContent().getEmployee().getUid()) + UUID.randomUUID().toString().replaceAll("-", "") + ".png";

        // Bucket, object key, local file path and record directory. The key ends with the UUID
        // stripped of its dashes, 32 hex characters, plus ".png".
        ResumableUploadRequest request = new ResumableUploadRequest("jswpic", fileName, url, recordDirectory);

        ossClient.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                // The public URL is the bucket host followed by the same key.
                upLoadAuthFile("http://jswpic.oss-cn-hangzhou.aliyuncs.com/" + fileName);
            }

            // On failure the null URL makes upLoadAuthFile close the dialog, and then each
            // exception that is present gets logged.
            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                upLoadAuthFile(null);
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("error", "ErrorCode" + serviceException.getErrorCode());
                }
            }
        });
    }

    //================================================把数据保存到自己服务器上获得CardInformation
    void upLoadAuthFile(String fitleUrl) {


        // Null means the upload failed; only a real URL is posted to the server.
        if (fitleUrl != null) {

            HashMap<String, String> map = new HashMap<>();
            map.put(
                    "type", "card_face"
            );
            map.put(
                    "imageUrl", fitleUrl
            );

            // The reply arrives in onHandleMessage with what 103 and is parsed there as
            // CardInformations; the last argument is passed to the base request method as given.
            myStringRequestPost(
                    "https://203.0.113.10:37777/api/upload",
                    map,
                    toKen.get("access_token"),
                    103, //CardInformations
                    "2"
            );

        } else {
            dismissDialog();
        }


    }


    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();

        // Messages with what 2 are not parsed; the dialog has already been dismissed for them
        // above.
        if (msg.what != 2) {
            Gson gson = new Gson();
            //上传文件成功
            if (msg.what == 103) {
                CardInformations cardInformation = gson.fromJson(msg.obj.toString(), CardInformations.class);
                // Only errCode 0 with non-null content replaces card; otherwise the screen keeps
                // the previous result.
                if (cardInformation.getErrCode() == 0) {
                    if (cardInformation.getContent() != null) {


                        card = cardInformation.getContent();
                        initData();

                    }

                }

            } else if (msg.what == 102) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("content", card);
                intent.putExtras(bundle);
            }
        }
    }
}
