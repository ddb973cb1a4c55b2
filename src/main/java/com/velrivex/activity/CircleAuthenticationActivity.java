package com.velrivex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.andexert.library.RippleView;
import com.velrivex.adapter.CircleAuthenticationAdapter;
import com.velrivex.json.circle.CircleAuth;
import com.example.base_library.BaseTakePhotoActivity;
import com.example.base_library.MyCustomHelper;
import com.example.base_library.token.MyToken;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.ExtData;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.control_library.toggleButton.ToggleButton;
import com.example.jswcrm.json.card.CardInformations;
import com.example.jswcrm.ui.RealNameAuthenticationActivity;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.myinterface.CirleClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.tool.CheckNetWork;
import com.example.lovec.vintners.tool.JudgmentContent;
import com.example.lovec.vintners.view.CountDownTimerUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.evronia.json.AuthContact;
import com.evronia.json.ContactViewNumber;
import com.evronia.json.Contacts.ContactsTitle;
import com.evronia.json.Contacts.ContactsTitleContent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@EActivity(R.layout.activity_circle_authentication)
/**
 * 提交企业用户认证界面
 */
public class CircleAuthenticationActivity extends BaseTakePhotoActivity implements RippleView.OnRippleCompleteListener {


    @Pref
    Token_ token;
    @ViewById(R.id.phone_state)
    ToggleButton phone_state;
    @RestService
    CirleClient cirleClient;
    @ViewById(R.id.userName_et)
    EditText userName_et; //用户名称
    @ViewById(R.id.phone_code)
    EditText phone_code;//验证码
    @ViewById(R.id.submit_authentication)
    RippleView submit; //提交
    @ViewById(R.id.verificationCode)
    RippleView verificationCode; //发送验证码
    @ViewById(R.id.verificationCode_tv)
    TextView tv_code;//发送验证码文本
    @ViewById(R.id.auth_back)
    RippleView auth_back; //返回按钮
    @ViewById(R.id.businessCircles_auth)
    RippleView businessCircles; //工商认证
    @ViewById(R.id.businessCircles_name)
    EditText businessCircles_name; //公司名称
    @ViewById(R.id.identityCard_auth)
    RippleView identityCard; //身份证
    @ViewById(R.id.positionName_et)
    EditText positionName_et; //职位
    @ViewById(R.id.auth_phone)
    EditText auth_phone; //手机
    @ViewById(R.id.contacttags_rv)
    RecyclerView contacttags_rv;
    @ViewById(R.id.all_count)
    TextView all_count; //实名、工商认证 个数
    @ViewById(R.id.un_auth_count)
    TextView un_auth_count;//非实名认证，非工商认证个数
    @ViewById(R.id.only_auth_count)
    TextView only_auth_count;//实名认证 个数
    @ViewById(R.id.only_auth_business_count)
    TextView only_auth_business_count;//工商认证 个数
    Boolean phoneOpen = true;//是否展示给企业用户 true 是按钮关 false 是按钮开
    MyCustomHelper customHelper; //拍照帮助工具
    Boolean authFt;// 认证 true工商    false身份证
    CustomPopWindow mListPopWindow;
    Boolean authcard;//true  代表身份证正面
    String businessNum;//营业执照编号
    String cardNum;//身份证 编号
    String phone;
    CountDownTimer timer; //拍照倒计时
    String tag = "";//新的联系人标签
    ArrayList<ContactsTitleContent> titleArrayList = new ArrayList<>();
    CircleAuthenticationAdapter authenticationAdapter;

    @AfterViews
    void initViews() {
        getContactMessage();
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contacttags_rv.setLayoutManager(linearLayoutManager);
        contacttags_rv.setHasFixedSize(true);
        authenticationAdapter = new CircleAuthenticationAdapter();
        authenticationAdapter.setOnlickItem(new CircleAuthenticationAdapter.OnlickItem() {
            @Override
            public void myOnClickItme(int position) {
                if (titleArrayList.size() > position) {
                    tag = titleArrayList.get(position).getTitle();
                }
            }
        });
        contacttags_rv.setAdapter(authenticationAdapter);
        customHelper = new MyCustomHelper();
        submit.setOnRippleCompleteListener(this);
        businessCircles.setOnRippleCompleteListener(this);
        identityCard.setOnRippleCompleteListener(this);
        verificationCode.setOnRippleCompleteListener(this);
        auth_back.setOnRippleCompleteListener(this);
        //联系人号码 是否展示上去
        phone_state.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    phoneOpen = false;
                } else {
                    phoneOpen = true;
                }
            }
        });
        getContactsType();
    }

    @Background
    void getContactsType() { //获取联系人标签
        try {
            cirleClient.setBearerAuth(token.accessToken().getOr(""));
            contactsTypeThread(cirleClient.getcontacttags());
        } catch (Exception e) {
            Log.e("error", "e=" + e.toString());
            e.printStackTrace();
            contactsTypeThread(null);
        }
    }


    @Override
    public void onComplete(RippleView rippleView) { //按钮点击事件
        switch (rippleView.getId()) {
            case R.id.auth_back: //返回
                finish();
                break;

            case R.id.businessCircles_auth: //工商认证
                authFt = true;
                popPrompt();
                break;

            case R.id.identityCard_auth: //身份证
                authFt = false;
                authcard = true;
                popPrompt();
                break;

            case R.id.verificationCode: //验证码
                if (TextUtils.isEmpty(auth_phone.getText()) || auth_phone.getText().toString().trim().length() <= 0 || !JudgmentContent.isNumeric(auth_phone.getText().toString().trim())) { //判断手机号码是不是真确
                    Toast.makeText(this, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!CheckNetWork.isNetWork(this)) {
                    Toast.makeText(this, "\u6ca1\u6709\u68c0\u67e5\u5230\u7f51\u7edc\uff0c\u8bf7\u6253\u5f00\u7f51\u7edc\u540e\u518d\u8bd5.", Toast.LENGTH_SHORT).show();
                } else {
                    getCode(String.valueOf(auth_phone.getText().toString().trim())); //发送验证码
                    CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tv_code, 60000, 1000);
                    mCountDownTimerUtils.start(); //设置短信验证码
                }
                break;

            case R.id.submit_authentication: //确定提交
                if (TextUtils.isEmpty(phone_code.getText().toString())) {
                    Toast.makeText(this, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801", Toast.LENGTH_LONG).show();
                    return;
                }
                phone = phone_code.getText().toString();
                if (TextUtils.isEmpty(businessCircles_name.getText().toString())) {
                    Toast.makeText(this, "\u8bf7\u8f93\u5165\u516c\u53f8\u540d\u79f0", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(userName_et.getText().toString())) {
                    Toast.makeText(this, "\u8bf7\u8f93\u5165\u7528\u6237\u540d", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(auth_phone.getText().toString())) {
                    Toast.makeText(this, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(phone_code.getText().toString())) {
                    Toast.makeText(this, " \u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801", Toast.LENGTH_LONG).show();
                }
                String code = phone_code.getText().toString();
                showDialog("\u63d0\u4ea4\u4e2d... ...");
                submitAuth(auth_phone.getText().toString(), code);
                break;
        }
    }

    @Background
    void submitAuth(String phones, String code) {
        try {
            cirleClient.setBearerAuth(token.accessToken().getOr(""));
            HashMap<String, Object> map = new HashMap<>();
            map.put("cardNum", cardNum == null ? "" : cardNum);
            map.put("businessNum", businessNum == null ? "" : businessNum);
            map.put("phone", phones);
            map.put("name", userName_et.getText().toString());
            map.put("company", businessCircles_name.getText().toString());
            if (!TextUtils.isEmpty(positionName_et.getText().toString())) {
                map.put("job", positionName_et.getText().toString());
            }else {
                map.put("job", "");
            }
            map.put("secCode", code);
            map.put("tag", tag);
            map.put("allowAllSee", phoneOpen);
            submitAuthThread(cirleClient.submitAuth(map));
        } catch (Exception e) {
            e.printStackTrace();
            submitAuthThread(null);
        }
    }

    @UiThread
    void submitAuthThread(AuthContact result) {
        dismissDialog();
        if (result == null) {
            Toast.makeText(this, "\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_LONG).show();
        } else {
            if (result.getErrCode() != 0 || result.getContent() == null) {
                Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();
            } else {
                if (result.getContent() != null && result.getContent().getIsbusinessauth() != null && result.getContent().getIsrealauth() != null && (result.getContent().getIsbusinessauth() || result.getContent().getIsrealauth())) {
                    Toast.makeText(this, "\u8ba4\u8bc1\u6210\u529f", Toast.LENGTH_LONG).show();
                    UserInformationContent informationContent = UserInformation.getInstance().getUserInformationContent();
                    ExtData extData = new ExtData();
                    extData.setIsbusinessauth(result.getContent().getIsbusinessauth());
                    extData.setIsrealauth(result.getContent().getIsrealauth());
                    extData.setIscompleteinfo(true);
                    informationContent.setExtData(extData);
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
                    localBroadcastManager.sendBroadcast(new Intent("CircleFragment_auth"));
                    finish();
                } else {
                    Toast.makeText(this, "\u8ba4\u8bc1\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Background
    void upLoadAuthFile(String type, String file) {
        try {
            if (TextUtils.isEmpty(file)) {
                myUiThread(type, null, null);
            } else {
                cirleClient.setBearerAuth(token.accessToken().getOr(""));
                HashMap<String, String> map = new HashMap<>();
                map.put("type", type);
                map.put("imageUrl", file);
                CircleAuth result = cirleClient.uploadAuthFile(map);
                myUiThread(type, result, file);
            }
        } catch (Exception e) {
            Log.e("error", e.toString());
            myUiThread(type, null, null);
        }
    }

    void uploadIDCardPrcie(String types, String url) {
        OSSClient oss = MyApplication.getInstance().getOss(); //连接OSS 上传图片
        String path = url;
        File recordDir = new File(getCacheDir(), "oss_record");
        // 要保证目录存在，不然会失败
        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }
        // 文件记录保存的地方
        String recordDirectory = recordDir.getAbsolutePath();
        final String fileName = "circle/" + getFileType() + "/" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        ResumableUploadRequest request = new ResumableUploadRequest("jswpic", fileName, path, recordDirectory);
        oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {

            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) { //上传成功
                if (types.equals("card_face")) { //上传正面通知服务器帮助识别身份
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", types);
                    map.put("imageUrl", "http://jswpic.oss-cn-hangzhou.aliyuncs.com/" + fileName);
                    myStringRequestPost("https://203.0.113.10:37777/api/upload", map, MyToken.getInstance().getToken(), 103, "2");
                } else {
                    upLoadAuthFile(types, "http://jswpic.oss-cn-hangzhou.aliyuncs.com/" + fileName); //上传后
                }
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientExcepion, ServiceException serviceException) { //上传失败
                upLoadAuthFile(types, ""); // 认证失败

                // 异常处理
                if (clientExcepion != null) { // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) { // 服务异常
                    Log.e("error", "ErrorCode" + serviceException.getErrorCode());
                }
            }

        });
    }

    @Override
    public void onHandleMessage(Message msg) { //拓展父类方法 识别身份证件
        super.onHandleMessage(msg);
        switch (msg.what) {
            case 103:
                CardInformations cardInformation = JSON.parseObject(msg.obj.toString(), CardInformations.class);
                if (cardInformation.getErrCode() != 0 || cardInformation.getContent() == null) { //身份证识别失败
                    Toast.makeText(this, cardInformation.getMsg(), Toast.LENGTH_LONG).show();
                } else {
                    userName_et.setText(cardInformation.getContent().getName());
                    userName_et.setFocusable(false);
                    userName_et.setFocusableInTouchMode(false);
                    cardNum = cardInformation.getContent().getNum();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("content", cardInformation.getContent());
                    openActivity(RealNameAuthenticationActivity.class, bundle);
                }
                break;
        }
    }

    @UiThread
    void myUiThread(String type, CircleAuth auth, String file) { //通知服务器认证是否成功
        dismissDialog();
        if (auth == null || !auth.getMsg().contains("OK")) {
            Toast.makeText(this, "\u8bc6\u522b\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", Toast.LENGTH_LONG).show();
        } else {//判断认证成功
            if (type.equals("business") && !TextUtils.isEmpty(auth.getContent().getName())) {
                //跳转到图片是否符合标准界面
                CircleAuthenticationConfirmActivity_.intent(this).marking(true).url(auth.getContent().getUrl()).startForResult(101);
                businessCircles_name.setText(auth.getContent().getName());
                businessNum = auth.getContent().getNum();
                businessCircles_name.setFocusable(false);
                businessCircles_name.setFocusableInTouchMode(false);
            } else if (type.equals("card_face") && !TextUtils.isEmpty(auth.getContent().getName())) {
                CircleAuthenticationConfirmActivity_.intent(this).marking(true).url(file).startForResult(101);
                userName_et.setText(auth.getContent().getName());
                userName_et.setFocusable(false);
                userName_et.setFocusableInTouchMode(false);
                cardNum = auth.getContent().getNum();
            } else if (type.equals("card_back")) { // 身份证反面不要求必须识别
                CircleAuthenticationConfirmActivity_.intent(this).marking(true).url(file).startForResult(101);
            } else { //工商 身份证号为空 证明 识别 失败了
                Toast.makeText(this, "\u8bc6\u522b\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", Toast.LENGTH_LONG).show();
            }
        }
    }


    @OnActivityResult(101)
    void businessRemake(Intent data) {
        if (data != null) {
            customHelper.onClick(1, getTakePhoto(), 1, true, 0, 0, false, "10905190"); //图片方式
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

    /**
     * 图片压缩为 一张时处理
     */
    private void showImg(final ArrayList<TImage> images) {
        if (images.size() > 0) {
            if (authFt != null && authFt) {
                showDialog("\u8425\u4e1a\u6267\u7167\u8bc6\u522b\u4e2d...");
                uploadIDCardPrcie("business", images.get(0).getCompressPath());
            } else if (authcard) {
                showDialog("\u8eab\u4efd\u8bc1\u8bc6\u522b\u4e2d...");
                uploadIDCardPrcie("card_face", images.get(0).getCompressPath());
            } else {
                showDialog("\u8eab\u4efd\u8bc1\u80cc\u9762\u4e0a\u4f20\u4e2d...");
                uploadIDCardPrcie("card_back", images.get(0).getCompressPath());
            }
        }

    }

    void PopupMenu() { //拍照选择框弹出框
        View contentView = LayoutInflater.from(this).inflate(com.example.brirerix.R.layout.item_popupwindow, null);
        handleListView(contentView);
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(identityCard, Gravity.BOTTOM, 0, 0);
    }

    void handleListView(View contentView) { //拍照选择框弹出框 事件
        Button bt1 = (Button) contentView.findViewById(com.example.brirerix.R.id.item_popupwindows_camera);
        bt1.setText("\u8eab\u4efd\u8bc1\u6b63\u9762");
        Button bt2 = (Button) contentView.findViewById(com.example.brirerix.R.id.item_popupwindows_Photo);
        Button bt3 = (Button) contentView.findViewById(com.example.brirerix.R.id.item_popupwindows_cancel);
        bt2.setText("\u8eab\u4efd\u8bc1\u80cc\u9762");
        //身份证正面 点击
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authcard = true;
                customHelper.onClick(1, getTakePhoto(), 1, true, 0, 0, false, "10905190"); //图片方式
                mListPopWindow.dissmiss();
            }
        });
        //身份证背面 点击
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authcard = false;
                customHelper.onClick(1, getTakePhoto(), 1, true, 0, 0, false, "10905190"); //图片方式
                mListPopWindow.dissmiss();
            }
        });
        //取消按钮
        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
            }
        });
    }


    @Background
    void getCode(String phone) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("smsCode", "SMS_33595425");
            cirleClient.setBearerAuth(token.accessToken().getOr(""));
            Result<String> result = cirleClient.getRegisterCode(map);
            myHandelCode(result);
        } catch (Exception e) {
            myHandelCode(null);
            Log.e("error", "Exception:" + e.getMessage());
        }
    }

    @UiThread
    void myHandelCode(Result<String> result) {
        if (result != null) {
            if (result.getErrCode() != 0) {
                Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "\u53d1\u9001\u6210\u529f", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "\u53d1\u9001\u5931\u8d25", Toast.LENGTH_LONG).show();
        }
    }

    @UiThread
    void contactsTypeThread(ContactsTitle result) { //加载新增联系人标签
        if (result != null && result.getErrCode() == 0 && result.getContent() != null && result.getContent().size() > 0) {
            for (int i = 0; i < result.getContent().size(); i++) {
                if (!"\u5168\u90e8".equals(result.getContent().get(i))) { //去除全部标签
                    if (titleArrayList.isEmpty()) { //第一个默认选中
                        tag = result.getContent().get(i);
                        titleArrayList.add(new ContactsTitleContent(result.getContent().get(i), true));
                    } else {
                        titleArrayList.add(new ContactsTitleContent(result.getContent().get(i), false));
                    }
                }
            }
            authenticationAdapter.setArrayList(titleArrayList);
            authenticationAdapter.notifyDataSetChanged();
        }
    }

    String getFileType() {
        return !authFt ? "card" : "business";
    }

    /**
     * 弹出框 在拍照前四秒提示
     */
    private void popPrompt() {
        SVProgressHUD.showWithStatus(this, "\u5373\u5c06\u8fdb\u5165\u76f8\u673a\u62cd\u7167");
        timer = new CountDownTimer(4000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                SVProgressHUD.dismiss(CircleAuthenticationActivity.this);
                customHelper.onClick(1, getTakePhoto(), 1, true, 0, 0, false, "10905190"); //图片方式
                timer.cancel();
            }
        }.start();
    }

    @Background
    void getContactMessage() {
        try {
            cirleClient.setBearerAuth(token.accessToken().getOr(""));
            contactMessageUiThread(cirleClient.getContactMessage());
        } catch (Exception e) {
            e.printStackTrace();
            contactMessageUiThread(null);
        }
    }

    @UiThread
    void contactMessageUiThread(ContactViewNumber result) {
        if (result != null && result.getContent() != null && result.getContent().getMessage() != null && result.getContent().getMessage() != null) {
            un_auth_count.setText("\u975e\u5b9e\u540d\u3001\u975e\u5de5\u5546\u8ba4\u8bc1\u53ef\u67e5\u770b" + result.getContent().getUn_auth_count() + "\u6761");
            only_auth_count.setText("\u5f00\u542f\u5b9e\u540d\u8ba4\u8bc1\u540e\u53ef\u67e5\u770b" + result.getContent().getOnly_auth_count() + "\u6761");
            only_auth_business_count.setText("\u5f00\u542f\u5de5\u5546\u4fe1\u606f\u8ba4\u8bc1\u540e\u53ef\u67e5\u770b" + result.getContent().getOnly_auth_business_count() + "\u6761");
            all_count.setText("\u5b9e\u540d\u3001\u5de5\u5546\u8ba4\u8bc1\u540e\u53ef\u67e5\u770b" + result.getContent().getAll_count() + "\u6761");
        }
    }
}
