/*
 * Collects the consignee address, the outgoing goods batches, the logistics company, tracking
 * number and an optional logistics photo, then posts them as one shipping binding. A location fix
 * taken at start supplies coordinates and triggers a customer-relation request (message 100),
 * which fills details. Both the address picker and the photo upload depend on details. The
 * address, batch and logistics pickers return through onActivityResult with request codes 100, 101
 * and 102. The photo goes from the camera or album popup through takeSuccess to a resumable OSS
 * upload, which sets logisticsPhotoUrl. Submitting sends everything as message 101, and the screen
 * closes when errCode is 0.
 */
package com.example.cloudlibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.example.base_library.BasePhotoActivity;
import com.example.base_library.MyCustomHelper;
import com.example.base_library.Result;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.token.MyToken;
import com.example.base_library.utils.TimeUtil;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.logistics.LogisticsCompanyContent;
import com.example.cloudlibrary.json.warehouse.WarehouseOrderDetailsContent;
import com.example.control_library.MyLocationListener;
import com.example.control_library.ObtainGps;
import com.example.control_library.comapny.AddressDetails;
import com.example.control_library.comapny.ComapnyDetails;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.data_library.tool.InitLocation;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.json.batch.BatchContent;
import com.example.jswcrm.ui.GoodsBatchListActivity;
import com.example.jswcrm.ui.LookAllAddressOrInformationActivity;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 填写收货人信息界面
 */

public class ConsigneeActivity extends BasePhotoActivity implements RippleView.OnRippleCompleteListener
        , View.OnClickListener {
    RippleView select_address;
    RippleView submit_information;
    AddressDetails addresss;
    /**
     * Stays null until the message 100 reply has content; until then the address picker gets null
     * and photo uploads are refused.
     */
    ComapnyDetailsContent details;//客户详情
    /**
     * 收货人信息
     */
    LinearLayout address_information, select_batch, select_logistics, logistics_photo;
    TextView company_name;

    TextView user_name;
    TextView user_phone;
    TextView user_address;
    TextView zip_code;

    TextView goods_batch;
    TextView logistics_name;
    EditText logistics_number;


    String buyer_uuid;
    String order, warehouse;
    /**
     * Set from the location fix in getGps and sent with the submit request.
     */
    String lontitude, latitude;

    WarehouseOrderDetailsContent detailsContent;

    LogisticsCompanyContent logisticsContent;
    MyCustomHelper customHelper;
    CustomPopWindow mPopWindow;
    ImageView logistics_photo_img;
    /**
     * Holds its initial value until an upload succeeds; submit sends whatever it holds at that
     * moment.
     */
    String logisticsPhotoUrl = "";
    String seller_uuid;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_consignee;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        /*
        收货人信息
         */
        Bundle bundle = getIntent().getExtras();
        order = bundle.getString("order");
        warehouse = bundle.getString("warehouse");
        buyer_uuid = bundle.getString("buyer_uuid");
        seller_uuid = bundle.getString("seller_uuid");
        // Read from the extras here but not used by the code shown for this screen.
        detailsContent = (WarehouseOrderDetailsContent) bundle.getSerializable("detailsContent");

        select_address = (RippleView) findViewById(R.id.select_address);
        select_address.setOnRippleCompleteListener(this);

        submit_information = (RippleView) findViewById(R.id.submit_information);
        submit_information.setOnRippleCompleteListener(this);

        address_information = (LinearLayout) findViewById(R.id.address_information);

        select_batch = (LinearLayout) findViewById(R.id.select_batch);
        select_batch.setOnClickListener(this);

        select_logistics = (LinearLayout) findViewById(R.id.select_logistics);
        select_logistics.setOnClickListener(this);

        logistics_photo = (LinearLayout) findViewById(R.id.logistics_photo);
        logistics_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupCameraSelect();
            }
        });

        company_name = (TextView) findViewById(R.id.company_name);
        user_name = (TextView) findViewById(R.id.user_name);
        user_phone = (TextView) findViewById(R.id.user_phone);
        user_address = (TextView) findViewById(R.id.user_address);
        zip_code = (TextView) findViewById(R.id.zip_code);
        goods_batch = (TextView) findViewById(R.id.goods_batch);
        logistics_name = (TextView) findViewById(R.id.logistics_name);
        logistics_number = (EditText) findViewById(R.id.logistics_number);


        // The dialog stays up until the message 100 reply reaches onHandleMessage, which dismisses
        // it.
        showDialog("初始化数据中...");
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.setLocOption(InitLocation.getInstance().initLocation());
        mLocationClient.start();
        logistics_photo_img = (ImageView) findViewById(R.id.logistics_photo_img);
        logistics_photo_img.setVisibility(View.GONE);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        if (id == R.id.select_address) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("details", details);
            bundle.putString("title", "选择地址");
            bundle.putString("type", "3");
            // Request code 100 routes the chosen address back to the first branch of
            // onActivityResult.
            openActivity(LookAllAddressOrInformationActivity.class, bundle, 100);
        } else if (id == R.id.submit_information) {
            // Only the address and logistics company are checked. The batch list is not checked,
            // so with no batches chosen, out_info is sent empty.
            if (addresss == null || logisticsContent == null) {
                Toast.makeText(this, "请选择收货地址和物流公司", Toast.LENGTH_LONG).show();
                return;
            }
            showDialog("提交中...");
            Map<String, Object> map = new HashMap<>();
            // Each chosen batch is reduced to its batch, order and out ids, which form one
            // out_info entry.
            ArrayList<BContents> bContentses = new ArrayList<>();
            for (BatchContent batchContent : batchContents) {
                BContents contents = new BContents();
                contents.batch_uuid = batchContent.getBatch_uuid();
                contents.order_uuid = batchContent.getOrder_uuid();
                contents.out_uuid = batchContent.getOut_uuid();
                bContentses.add(contents);
            }
            map.put("out_info", bContentses);
            map.put("shipping_code", logisticsContent.getShipping_code());
            map.put("shipping_name", logisticsContent.getShipping_name());
            // The tracking number is sent as typed, with no check that it is filled in.
            map.put("shipping_no", logistics_number.getText().toString());
            map.put("address", addresss.getAddress());
            map.put("latitude", latitude);
            map.put("longitude", lontitude);
            map.put("shipping_image", logisticsPhotoUrl);
            myStringRequestPost("https://api.shop.example/public/code/warehouse_bind_shipping", map, MyToken.getInstance().getToken(), 101);
        }
    }


    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener(new ObtainGps() {
        @Override
        public void getGps(Map<String, Object> addressMap) {
            lontitude = String.valueOf(addressMap.get("lontitude"));
            latitude = String.valueOf(addressMap.get("latitude"));
            // Asks for the relation between the seller and buyer companies; the reply comes back
            // as message 100 and fills details and the company name.
            myStringRequest("https://203.0.113.10:37777/api/customer/relate?sourceUuid=" + seller_uuid + "&companyUuid=" + buyer_uuid,
                    MyToken.getInstance().getToken(), 100, "2");
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            try {
                // If the picker returns without data, the exception is swallowed here and the
                // displayed consignee fields stay as they were.
                addresss = (AddressDetails) data.getExtras().getSerializable("address");
                user_name.setText(addresss.getContentName());
                // The first information entry whose type contains "phone" or "电话" supplies the
                // phone number. If there is no such entry, the phone text is left unchanged.
                for (AddressDetails.ConstantBean.InformationBean bean : addresss.getConstant().getInformation()) {
                    if (bean.getType().contains("phone") || bean.getType().contains("电话")) {
                        user_phone.setText(bean.getValue());
                        break;
                    }
                }
                user_address.setText(addresss.getAddress());
                zip_code.setText(addresss.getZipCode());
                address_information.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        } else if (requestCode == 101) {
            try {
                // The new selection replaces the old list entirely, and submit reads this list.
                batchContents = (ArrayList<BatchContent>) data.getExtras().getSerializable("batchContents");
                String batch_content = "";
                for (BatchContent batchContent : batchContents) {

                }
                // The codes are joined with "、" and no separator goes after the last one, so A1,
                // B2, C3 become "A1、B2、C3". An empty list gives an empty label.
                for (int i = 0; i < batchContents.size(); i++) {
                    if (i == batchContents.size() - 1) {
                        batch_content += batchContents.get(i).getBatch_code();
                    } else {
                        batch_content += batchContents.get(i).getBatch_code() + "、";
                    }
                }
                goods_batch.setText(batch_content);
            } catch (Exception e) {
            }
        } else if (requestCode == 102) {
            try {
                // The "Shipping_name" extra carries the whole company object, so both the code and
                // the name are available on submit. A null name shows as blank.
                logisticsContent = (LogisticsCompanyContent) data.getExtras().getSerializable("Shipping_name");
                logistics_name.setText(logisticsContent.getShipping_name() == null ? "" : logisticsContent.getShipping_name());
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (msg.what == 100) {
            /*
            初始化跳转的头数据
             */
            Gson gson = new Gson();
            ComapnyDetails bean = gson.fromJson(msg.obj.toString(), ComapnyDetails.class);
            // A reply without content leaves details null, which keeps uploads refused and leaves
            // the address picker without customer details.
            if (bean.getContent() != null) {
                details = bean.getContent();
                company_name.setText(details.getCompanyName());
            }
        } else if (msg.what == 101) {
            Log.e("e",msg.obj.toString());
            Gson gson = new Gson();
            Result result = gson.fromJson(msg.obj.toString(), Result.class);
            Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();
            // On success the screen closes after the toast. Any other errCode leaves the form open
            // so the user can correct it and resubmit.
            if (result.getErrCode() == 0) {
                finish();
            }
        }
        // Runs for every message, closing either the initial loading dialog or the submit dialog.
        dismissDialog();
    }

    /**
     * Starts empty, so submit builds an empty out_info before any batch has been chosen.
     */
    ArrayList<BatchContent> batchContents = new ArrayList<>();

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.select_batch) {
            Bundle bundle = new Bundle();
            bundle.putString("order", order);
            bundle.putString("warehouse", warehouse);
            bundle.putString("type", "goods");
            // Request code 101 brings the chosen batches back as "batchContents".
            openActivity(GoodsBatchListActivity.class, bundle, 101);
        } else if (id == R.id.select_logistics) {
            openActivity(LogisticsCompanyListActivity.class, 102);
        }
    }

    /**
     * Shape of one out_info entry sent on submit.
     */
    class BContents {
        public String batch_uuid;
        public String order_uuid;
        public String out_uuid;
    }


    /**
     * Builds the camera/album choice popup, plays its fade and slide-in animations, then shows it
     * full width at the bottom, anchored to the photo row.
     */
    void PopupCameraSelect() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_popupwindows, null);
        //处理popWindow 显示内容
        contentView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_ins));
        LinearLayout ll_popup = (LinearLayout) contentView.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_bottom_in_2));
        handleCameraSelectView(contentView);

        //创建并显示popWindow
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setTouchIntercepter(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false means the interceptor consumes no touches, so they reach
                        // the popup as usual.
                        return false;
                    }
                })
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .create()
                .showAtLocation(logistics_photo, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    private void handleCameraSelectView(View view) {
        customHelper = new MyCustomHelper();
        TextView bt1 = (TextView) view.findViewById(R.id.item_popupwindows_camera);
        TextView bt2 = (TextView) view.findViewById(R.id.item_popupwindows_Photo);
        TextView bt3 = (TextView) view.findViewById(R.id.item_popupwindows_cancel);
        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The first argument is 1 for the camera button and 2 for the album button; the
                // other arguments are the same for both. The popup is dismissed once the choice is
                // passed on.
                customHelper.onClick(1, getTakePhoto(), 1, true, 600, 600, false, "2400");
                if (mPopWindow != null) {
                    mPopWindow.dissmiss();
                }
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                customHelper.onClick(2, getTakePhoto(), 1, true, 600, 600, false, "2400");
                if (mPopWindow != null) {
                    mPopWindow.dissmiss();
                }
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mPopWindow != null) {
                    mPopWindow.dissmiss();
                }
            }
        });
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
        ArrayList<TImage> imgList = result.getImages();
        // Only the first image's compressed copy is uploaded, even when the result holds several.
        if (imgList.size() > 0) {
            showDialog("图片上传中...");
            uploadPictures(imgList.get(0).getCompressPath());
        }
    }

    void uploadPictures(String imgPath) {
        // The object path starts with the customer's company, known once its details have come back.
        if (details == null) {
            dismissDialog();
            Toast.makeText(this, "上传失败，请重试", Toast.LENGTH_LONG).show();
            return;
        }
        //获取OSSClient
        OSSClient oss = MyApplication.getInstance().getOss();
        //断点上传
        //新建临时文件夹
        File file = new File(getCacheDir(), "oss_record");
        if (!file.exists()) {
            file.mkdirs();
        }
        String record_dir = file.getAbsolutePath();

        //设置上传文件名
        String fileName = details.getCompanyUUID() + "/logistics/" + TimeUtil.getInstance().getNowTime("2") + "/" + AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getStaff_uuid() + "/" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";

        //创建上传请求
        ResumableUploadRequest request = new ResumableUploadRequest("example-bucket", fileName, imgPath, record_dir);
        oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                // The URL is set on the callback thread before the UI update, and submit then
                // sends it as shipping_image.
                logisticsPhotoUrl = "http://example-bucket.oss.example/" + fileName;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        logistics_photo_img.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // On failure the dialog closes and logisticsPhotoUrl keeps its previous value, so
                // an earlier successful upload is still what gets submitted.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        Toast.makeText(ConsigneeActivity.this, "上传失败，请重试", Toast.LENGTH_LONG).show();
                    }
                });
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
