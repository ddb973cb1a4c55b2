/*
 * Collects a contact person's details and contact methods and saves them to a customer, either as
 * a new entry or prefilled for editing when the caller passes type "2" with a bean. Taps on the
 * ripple views are routed through onComplete. The photo button leads to takeSuccess, showImg and
 * uploadPictures, which sets cardUrl when the upload finishes. The add button opens a selection
 * screen whose reply onActivityResult appends to the contact list, which the adapter shows and
 * preservation later submits. The server reply arrives in onHandleMessage, which hands the parsed
 * result back to the caller and closes the screen.
 */
package com.example.jswcrm.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.andexert.library.RippleView;
import com.daimajia.androidanimations.library.YoYo;
import com.example.base_library.BasePhotoActivity;
import com.example.base_library.MyCustomHelper;
import com.example.base_library.token.MyToken;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.control_library.comapny.ComapnyDetails;
import com.example.control_library.comapny.ConstantsBean;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.addContactPersonAdapter;
import com.example.jswcrm.method.ContactInformation;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.feezu.liuli.timeselector.TimeSelector;

/*
    新增联系人
    和编辑联系人
 */
public class AddContactPersonActivity extends BasePhotoActivity implements RippleView.OnRippleCompleteListener{
    Context mContext;
    /**
     * Token map whose "access_token" entry is sent with the save request in preservation.
     */
    Map<String, String> toKen;
    EditText et_name,et_department,et_post,et_hobby,et_remarks;//用户名 部门 职务 爱好 备注
    TextView tv_birthday;//生日
    RecyclerView rv_list;//要联系的方式
    addContactPersonAdapter adapter;
    RippleView rv_preservation,rv_add,rv_birthday,rv_photograph;//保存 添加 日期选择
    /**
     * Shared with the adapter through setContact; the delete callback, modifyData and
     * onActivityResult change it, and preservation reads it when building the request.
     */
    ArrayList<ContactInformation> contact = new ArrayList<>();//所选择的联系方式
    CustomPopWindow mPopWindow;//选择器
    MyCustomHelper customHelper;
    /**
     * Stays empty until an upload succeeds; preservation only adds it to the request when it is
     * non-empty, so saving before the upload finishes sends no image.
     */
    String cardUrl="";
    /**
     * id_2 becomes part of the save URL path; type "2" switches the screen into edit mode.
     */
    String id_2,type;//上层传过来的id和type
    ConstantsBean constantsBean;//如果是编辑传过来的数据对象
    public YoYo.YoYoString rope;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_contact_person;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        toKen = MyToken.getInstance().getMapToken();
        Bundle bundle=getIntent().getExtras();
        // The caller must pass "id" and "type" in the intent extras.
        id_2=bundle.getString("id");
        type=bundle.getString("type");
        mContext=this;
        rv_preservation=(RippleView)findViewById(R.id.contactPeroson_preservation);
        rv_preservation.setOnRippleCompleteListener(this);
        rv_photograph=(RippleView)findViewById(R.id.contactPeroson_photograph);
        rv_photograph.setOnRippleCompleteListener(this);
        et_name=(EditText)findViewById(R.id.contactPeroson_name);
        rv_list=(RecyclerView)findViewById(R.id.contactPeroson_list);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        // 自适应系统
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        //操作删除
        adapter=new addContactPersonAdapter(this, new addContactPersonAdapter.MyDeleetItem() {
            @Override
            public void deelte(int position) {
                if (contact != null && adapter!=null) {
                    contact.remove(position);
                }
            }
        });
        rv_list.setAdapter(adapter);
        rv_add=(RippleView)findViewById(R.id.contactPeroson_add);
        rv_add.setOnRippleCompleteListener(this);
        et_department=(EditText)findViewById(R.id.contactPeroson_department);//部门
        et_post=(EditText)findViewById(R.id.contactPeroson_post);//职务
        et_hobby=(EditText)findViewById(R.id.contactPeroson_hobby);//爱好
        et_remarks=(EditText)findViewById(R.id.contactPeroson_remarks);//备注
        tv_birthday=(TextView)findViewById(R.id.contactPeroson_birthday);//生日
        rv_birthday=(RippleView)findViewById(R.id.contactPeroson_birthday_rv);//日期
        rv_birthday.setOnRippleCompleteListener(this);
        //编辑进来的
        if ("2".equals(type)){
            constantsBean =(ConstantsBean)bundle.getSerializable("bean");
            modifyData();
        }
    }
    //给UI赋值
    void modifyData(){
        et_name.setText(constantsBean.getRealName());//名字
        et_department.setText(constantsBean.getDepartment());//部门
        et_post.setText(constantsBean.getJob());//职务
        // Requires getProfile() on the bean to be non-null, as birthday and remark are both read
        // from it.
        tv_birthday.setText(constantsBean.getProfile().getBirthday());//生日
        et_remarks.setText(constantsBean.getProfile().getRemark());//备注
        // Each stored contact method becomes a ContactInformation holding its loop index and its
        // server id as a string; two stored entries get indices 0 and 1.
        for (int i=0;i<constantsBean.getInformation().size();i++){
            ContactInformation information = new ContactInformation(constantsBean.getInformation().get(i).getType(),i,
                    constantsBean.getInformation().get(i).getValue(),String.valueOf(constantsBean.getInformation().get(i).getId()));
            contact.add(information);
        }
        // The adapter gets the filled list first and is then told to redraw.
        adapter.setContact(contact);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Called once the ripple animation ends; the clicked view's id picks the action.
        int id=rippleView.getId();
        if (id==R.id.contactPeroson_preservation){
            preservation();
        }else if (id==R.id.contactPeroson_photograph) {
            PopupCameraSelect();
        }else if (id==R.id.contactPeroson_add){
            // Request code 101 ties the reply from SelectionClassActivity to the branch in
            // onActivityResult.
            Bundle bundle= new Bundle();
            bundle.putString("type","2");
            openActivity(SelectionClassActivity.class,bundle,101);
        }else if (id==R.id.contactPeroson_birthday_rv){
            // The picked time string is written as-is into tv_birthday, and preservation later
            // sends it as "birthday"; the selector only allows dates between the two bounds given.
            TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    tv_birthday.setText(time);
                }
            }, "1920-01-30 00:00", "2018-12-31 00:00");
            timeSelector.show();
        }
    }
    /**
     * 相机的底部选择窗口
     */
    void PopupCameraSelect(){
        // A new helper is created each time the popup opens, and the popup's camera and album
        // buttons use it.
        customHelper= new MyCustomHelper();
        View contentView = LayoutInflater.from(this).inflate(R.layout.contact_person_popwidow, null);
        contentView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_ins));
        LinearLayout  ll_popup = (LinearLayout) contentView.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_bottom_in_2));
        handleCameraSelectView(contentView);
        // The touch interceptor returns false, so it consumes no touch events. The popup is full
        // width, sized to its content and shown at the bottom of the window that holds
        // rv_photograph.
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setTouchIntercepter(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                }
        ).setView(contentView).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).create().showAtLocation(rv_photograph,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }

    private void handleCameraSelectView(View view) {
        Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        //拍照
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Camera and album calls differ only in the first argument, 1 here and 2 for the
                // album; the popup is closed once the picker has been launched.
                customHelper.onClick(1,getTakePhoto(),1, true,640,434,false,"3400");
                if (mPopWindow!=null){
                    mPopWindow.dissmiss();
                }
            }
        });
        //相册
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customHelper.onClick(2,getTakePhoto(),1, true,640,434,false,"3400");
                if (mPopWindow!=null){
                    mPopWindow.dissmiss();
                }
            }
        });
        //取消
        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopWindow!=null){
                    mPopWindow.dissmiss();
                }
            }
        });
    }
    /**
     * This override and takeFail only pass through to the base class, so cancelled or failed picks
     * leave cardUrl unchanged.
     */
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
        // Hands the picked images on to showImg, which starts the upload.
        showImg(result.getImages());
    }

    /**
     * 多图片处理
     *
     * @param images
     */
    private void showImg(ArrayList<TImage> images) {
        // Only the first image's compressed file is uploaded; an empty result does nothing.
        if (images.size() > 0) {
            uploadPictures(images.get(0).getCompressPath());
        }
    }
    //名片上传图片
    void uploadPictures(String url){
        // The progress overlay is dismissed in both upload callbacks, whether the upload succeeds
        // or fails.
        SVProgressHUD.showWithStatus(mContext,"上传中... ...");
        OSSClient oss= MyApplication.getInstance().getOss();
        // 文件上传初始化
        File file = new File(getCacheDir(), "oss_record");
        if(!file.exists()){
            file.mkdirs();
        }
        String recordDirectory = file.getAbsolutePath();
        //图片上传的位置
        final String fileName="crm/businessCard/"+UUID.randomUUID().toString().replaceAll("-", "")+".png";
        final ResumableUploadRequest getReq=new ResumableUploadRequest("jswpic",fileName,url,recordDirectory);
        oss.asyncResumableUpload(getReq, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                // cardUrl is set only here, so a failed upload keeps the previous value, either
                // empty or an earlier upload's URL.
                cardUrl="http://card-images.example/"+fileName;
                SVProgressHUD.dismiss(mContext);
            }
            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {
                SVProgressHUD.dismiss(mContext);
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("error", "ErrorCode"+serviceException.getErrorCode());
                }
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If no data comes back, data.getStringExtra throws inside the try, the catch logs it, and
        // the list stays unchanged.
        if (requestCode == 101) {
            // 根据上面发送过去的请求吗来区别
            try {
                String types =data.getStringExtra("type");
                String ids =data.getStringExtra("id");
                boolean fts=false;
                // Blocks duplicates by comparing each entry's title with the returned type;
                // picking a type already in the list adds nothing.
                for (ContactInformation s: contact) {
                    if (s.getTitle().equals(types)){
                        fts=true;
                        break;
                    }
                }
                if (!fts){
                    // The index argument is computed before the add, so with two entries already
                    // listed the new one gets 1. It starts with an empty value and the selected
                    // id.
                    contact.add(new ContactInformation(types,contact.size()-1,"",ids));
                    adapter.setContact(contact);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    //保存数据
    public void preservation(){
        // The name is the only required field; an empty one shows a toast and sends nothing.
        if (TextUtils.isEmpty(et_name.getText().toString())){
            Toast.makeText(this,"请输入用户名",Toast.LENGTH_LONG).show();
        }else {
            // Optional fields are added only when non-empty, so blank inputs are left out of the
            // request rather than sent as empty strings.
            Map<String,Object> map = new HashMap<>();//整体
            if (!TextUtils.isEmpty(cardUrl)){
                map.put("cardUrl", cardUrl);//图片
            }
            map.put("realName", et_name.getText().toString());//名字
            if (!TextUtils.isEmpty(et_department.getText().toString())) {
                map.put("department", et_department.getText().toString());//部门
            }
            if (!TextUtils.isEmpty(et_post.getText().toString())){
                map.put("job", et_post.getText().toString());//职务
            }
            ArrayList<Map<String, Object>> informationss = new ArrayList<>();
            // Each entry contributes only its title as "type" and its typed content as "value".
            for (int i=0;i<contact.size();i++){
                Map<String, Object> information = new HashMap<>();
                information.put("type", contact.get(i).getTitle());
                information.put("value", contact.get(i).getContent());
                informationss.add(information);
            }
            // The "information" key is left out entirely when no contact method was added.
            if (contact.size()>0) {
                map.put("information", informationss);//联系方式
            }
            Map<String, Object> profile = new HashMap<>();
            if (!TextUtils.isEmpty(tv_birthday.getText().toString())) {
                profile.put("birthday", tv_birthday.getText().toString());//生日
            }
            if (!TextUtils.isEmpty(et_remarks.getText().toString())) {
                profile.put("remakes", et_remarks.getText().toString());//备注
            }
            // "profile" is always sent, even as an empty map when birthday and remarks are both
            // blank.
            map.put("profile", profile);
            // The overlay shown here is dismissed in onHandleMessage when the base class delivers
            // the request's reply.
            SVProgressHUD.showWithStatus(mContext,"保存中... ...");
            //提交给后台
            myStringRequestMethod("https://203.0.113.10:37777/api/customer/"+id_2+"/constant", map, toKen.get("access_token"), "2",2);
        }
    }
    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // The overlay is dismissed for every message, whatever its what value.
        SVProgressHUD.dismiss(mContext);
        // Messages whose what is not 2 are parsed as a ComapnyDetails JSON body and returned to
        // the caller under "details" with result code 101 before the screen closes.
        if (msg.what !=2){
            Gson gson =new Gson();
            ComapnyDetails details=gson.fromJson(msg.obj.toString(),ComapnyDetails.class);
            Intent intent = new Intent();
            Bundle bundle =new Bundle();
            bundle.putSerializable("details",details);
            intent.putExtras(bundle);
            setResult(101,intent);
            finish();
        }
    }
}
