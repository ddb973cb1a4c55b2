/*
 * Runs the create-enterprise flow from three photos: a business licence, the legal person's ID
 * card and a handheld ID photo. Each button sets authFt to "1", "2" or "3" and shows a prompt, and
 * after four seconds the camera opens. takeSuccess uploads the photo to object storage under a
 * path chosen by authFt. For licence and ID photos, the stored URL is posted for recognition (what
 * 103). A recognised licence then triggers a company lookup (what 102), which sets company, while
 * a recognised ID card sets cardInformation; the handheld photo only sets card_img. The create
 * button checks that all three are present and posts the join request (what 101). authFt is shared
 * state read by every later asynchronous step, so it must not change while a photo is still being
 * processed.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.andexert.library.RippleView;
import com.example.base_library.BasePhotoActivity;
import com.example.base_library.MyCustomHelper;
import com.example.base_library.URLCode;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.authority.business.Business;
import com.example.base_library.authority.business.BusinessCompany;
import com.example.base_library.token.MyToken;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;
import com.example.jswcrm.json.Result;
import com.example.jswcrm.json.card.CardInformations;
import com.google.gson.Gson;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CreateEnterpriseActivity extends BasePhotoActivity implements RippleView.OnRippleCompleteListener {

    RippleView company_name, legal_person_name, handheld_id_card, create_comapny;
    TextView company_name_tv, legal_person_name_tv;
    MyCustomHelper customHelper;
    Map<String, String> toKen;
    BusinessCompany company;
    Business business;
    Authority authority;
    CardInformations cardInformation;

    CountDownTimer timer;
    String fileName = "";
    ImageView head_img;

    /**
     * Which photo is being handled: "1" licence, "2" ID card, anything else the handheld photo;
     * read again by showImg, the upload path, the upload callback and the 103 handler.
     */
    String authFt;
    /**
     * Set only after a handheld photo upload succeeds; the create button refuses to proceed while
     * it is empty.
     */
    String card_img;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_create_enterprise;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

        this.toKen = MyToken.getInstance().getMapToken();
        authority = AuthorityBean.getInstance().getAuthority();
        customHelper = new MyCustomHelper();

        company_name = (RippleView) findViewById(R.id.company_name);
        company_name.setOnRippleCompleteListener(this);
        legal_person_name = (RippleView) findViewById(R.id.legal_person_name);
        legal_person_name.setOnRippleCompleteListener(this);
        handheld_id_card = (RippleView) findViewById(R.id.handheld_id_card);
        handheld_id_card.setOnRippleCompleteListener(this);
        create_comapny = (RippleView) findViewById(R.id.create_comapny);
        create_comapny.setOnRippleCompleteListener(this);

        company_name_tv = (TextView) findViewById(R.id.company_name_tv);
        legal_person_name_tv = (TextView) findViewById(R.id.legal_person_name_tv);

        head_img = (ImageView) findViewById(R.id.head_img);

    }

    @Override
    public void onComplete(RippleView rippleView) {

        int id = rippleView.getId();
        if (id == R.id.company_name) {
            authFt = "1";

            popPrompt("正在启动相机拍摄营业执照照片");
        } else if (id == R.id.legal_person_name) {
            authFt = "2";

            popPrompt("正在启动相机拍法人身份证照片");

        } else if (id == R.id.handheld_id_card) {
            authFt = "3";

            popPrompt("正在启动相机拍法人手持身份证照片");

        } else if (id == R.id.create_comapny) {

            // company is non-null only after a successful company lookup (what 102) and is reset
            // to null whenever licence recognition or lookup fails.
            if (TextUtils.isEmpty(company_name_tv.getText().toString()) || company == null) {

                Toast.makeText(this, "请上传营业执照以后再试", Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(legal_person_name_tv.getText().toString())) {

                Toast.makeText(this, "请上传法人身份证照后再试", Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(card_img)) {
                Toast.makeText(this, "请上传法人手持身份证照后再试", Toast.LENGTH_LONG).show();
            } else {
                showDialog("企业创建中... ");

                Map<String, Object> map = new HashMap<>();
                // The join body combines results from earlier responses: the company key from the
                // lookup, the registration number from licence recognition and the card number
                // from ID recognition.
                map.put("companyKeyNo", company.getContent().getKeyNo());
                map.put("businessRegNum", business.getContent().getRegNum());
                map.put("cardNum", cardInformation.getContent().getNum());
                map.put("personCardImageUrl", card_img);

                // Request code 101 routes the reply to the join branch of onHandleMessage.
                myStringRequestPost("https://203.0.113.10:37777/api/company/join", map, toKen.get("access_token"), 101, "2");
            }
        }


    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);

        // A message with what == 2 only closes the progress dialog; every other code is parsed
        // below.
        if (msg.what == 2) {
            dismissDialog();
        } else {
            Gson gson = new Gson();

            if (msg.what == 101) {
                Result result = gson.fromJson(msg.obj.toString(), Result.class);
                Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();

                if (result.getErrCode() == 0) {

                    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
                    // Local broadcast so other screens in this app registered for "refreshSignIn"
                    // can reload after joining.
                    Intent intent = new Intent("refreshSignIn");
                    broadcastManager.sendBroadcast(intent);

                    openActivity(CreateEnterpriseSuccessActivity.class);
                    finish();
                }
                // Closes the dialog on success or failure; the server's message was already shown
                // as a toast.
                dismissDialog();
            } else if (msg.what == 102) {
                company = gson.fromJson(msg.obj.toString(), BusinessCompany.class);

                // On success the company details screen is opened with type "3"; company keeps the
                // parsed result for the join request.
                if (company.getErrCode() == 0 && company.getContent() != null) {
                    dismissDialog();
                    Intent intent = new Intent(CreateEnterpriseActivity.this, ComapnyDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("KeyNo", company.getContent().getKeyNo());
                    bundle.putString("type", "3");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {

                    company = null;
                    Toast.makeText(CreateEnterpriseActivity.this, "公司识别失败，请重试", Toast.LENGTH_LONG).show();
                    dismissDialog();
                }
            } else if (msg.what == 103) {

                // Recognition replies share code 103, so how the body is parsed depends on authFt
                // when the reply arrives.
                if ("1".equals(authFt)) {

                    business = gson.fromJson(msg.obj.toString(), Business.class);

                    if (business.getErrCode() == 0 && business.getContent() != null) {

                        // The recognised name is URL-encoded into the lookup query, and the dialog
                        // stays open until the 102 reply closes it.
                        myStringRequest("https://203.0.113.10:37777/api/company/detail?name=" + URLCode.getURLEncoderString(business.getContent().getName()), toKen.get("access_token"), 102, "2");

                        company_name_tv.setText(business.getContent().getName());
                    } else {

                        company = null;
                        Toast.makeText(CreateEnterpriseActivity.this, "公司识别失败，请重试", Toast.LENGTH_LONG).show();

                        dismissDialog();
                    }
                } else if ("2".equals(authFt)) {

                    dismissDialog();
                    // The dialog is closed before parsing, so a failed ID recognition only shows
                    // the server's message and clears the name.
                    cardInformation = gson.fromJson(msg.obj.toString(), CardInformations.class);

                    if (cardInformation.getErrCode() == 0 && cardInformation.getContent() != null) {

                        legal_person_name_tv.setText(cardInformation.getContent().getName());

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("content", cardInformation.getContent());

                        openActivity(RealNameAuthenticationActivity.class, bundle);
                    } else {

                        legal_person_name_tv.setText("");
                        Toast.makeText(CreateEnterpriseActivity.this, cardInformation.getMsg(), Toast.LENGTH_LONG).show();
                    }
                } else {

                    dismissDialog();
                }
            } else if (msg.what == 10) {

                // What 10 is posted through mHandler from the upload callback so the handheld
                // photo is loaded into head_img on the handler's thread.
                MyApplication.setGlide(this, msg.obj.toString(), head_img);
            }
        }

    }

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

    private void showImg(ArrayList<TImage> images) {

        // An empty result or no chosen photo does nothing, and only the first image's compressed
        // file is uploaded.
        if (images.size() > 0 && authFt != null) {
            if ("1".equals(authFt)) {
                showDialog("营业执照识别中...");
                uploadIDCardPrcie("business", images.get(0).getCompressPath());
            } else if ("2".equals(authFt)) {
                showDialog("身份证识别中...");
                uploadIDCardPrcie("card_face", images.get(0).getCompressPath());
            } else {
                showDialog("手持身份证照片上传中...");
                uploadIDCardPrcie("3", images.get(0).getCompressPath());
            }
        }
    }

    void uploadIDCardPrcie(String types, String url) {

        OSSClient ossClient = MyApplication.getInstance().getOss();


        // Resumable uploads keep progress records in this cache subfolder so an interrupted upload
        // can continue; it is created on first use.
        File file = new File(getCacheDir(), "oss_record");
        if (!file.exists()) {

            file.mkdirs();
        }

        String recordDirectory = file.getAbsolutePath();

        if ("1".equals(authFt)) {
            // The object key is a folder for the photo type plus a UUID with dashes removed (32
            // hex characters), e.g. "CRM/Authentication/business/" + 32 hex + ".jpg".
            fileName = "CRM/Authentication/business/" + UUID.randomUUID().toString().replaceAll("-", "") + ".jpg";
        } else if ("2".equals(authFt)) {
            fileName = "CRM/Authentication/card/" + UUID.randomUUID().toString().replaceAll("-", "") + ".jpg";
        } else {
            fileName = "CRM/Authentication/handheld_card/" + UUID.randomUUID().toString().replaceAll("-", "") + ".jpg";
        }
        // Uploads the local file at url into bucket "crm-files" under fileName.
        ResumableUploadRequest request = new ResumableUploadRequest("crm-files", fileName, url, recordDirectory);

        ossClient.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {

                // Licence and ID photos go on to recognition, while the handheld photo just stores
                // its URL and asks the handler to show it.
                if (!"3".equals(authFt)) {

                    upLoadAuthFile("http://crm-files.oss.example/" + fileName);
                } else {

                    dismissDialog();
                    card_img = "http://crm-files.oss.example/" + fileName;
                    Message msg = new Message();
                    msg.obj = card_img;
                    msg.what = 10;
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                upLoadAuthFile(null);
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

    void upLoadAuthFile(String fitleUrl) {

        if (fitleUrl != null) {

            HashMap<String, String> params = new HashMap<>();

            // Only "1" maps to "business"; this method is reached for "1" and "2", so the ID photo
            // sends "card_face".
            if ("1".equals(authFt)) {
                //营业执照
                params.put("type", "business");
            } else {
                params.put("type", "card_face");
            }
            params.put("imageUrl", fitleUrl);


            // The recognition reply arrives in onHandleMessage as what == 103.
            myStringRequestPost("https://203.0.113.10:37777/api/upload", params, toKen.get("access_token"), 103, "2");
        } else {

            dismissDialog();
        }
    }

    private void popPrompt(String content){

        SVProgressHUD.showWithStatus(this, content);

        // Counts 4000 ms in 1000 ms ticks; onTick does nothing, so the timer acts only as a
        // four-second delay before the camera opens.
        timer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                SVProgressHUD.dismiss(CreateEnterpriseActivity.this);
                // Opens photo capture through the helper with this screen's TakePhoto instance;
                // the result comes back through takeSuccess, takeFail or takeCancel.
                customHelper.onClick(1, getTakePhoto(), 1, true, 0, 0, false, "10905190");

                timer.cancel();
            }
        };
        timer.start();
    }
}
