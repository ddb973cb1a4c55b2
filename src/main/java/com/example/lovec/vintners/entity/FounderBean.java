/*
 * Handles picking and uploading a picture for FounderActivity. popBox opens a two-choice popup
 * anchored on the activity's user_headImg, and each choice passes the activity's TakePhoto to
 * MyCustomHelper. takeSuccess uploads the first returned image to OSS under a key built from the
 * company UUID and the given type. On success it runs initDate and reloads the activity's data on
 * the main thread. initDate builds a NetWorkRequest whose callbacks close the progress dialog and
 * show the outcome in a toast.
 */
package com.example.lovec.vintners.entity;

import android.widget.Toast;

import com.example.base_library.BasePhotoActivitys;
import com.example.base_library.BasePhotoDataBean;
import com.example.base_library.MyCustomHelper;
import com.example.base_library.Result;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.handle.MyHandler;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.base_library.oss.IPictureUploadToOSS;
import com.example.base_library.oss.PictureUploadToOSS;
import com.example.base_library.popup.IPopupSelectWindow;
import com.example.base_library.popup.PopupSelectWindow;
import com.example.data_library.MyOss;
import com.example.lovec.vintners.ui.FounderActivity;
import com.google.gson.Gson;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;

public class FounderBean extends BasePhotoDataBean {
    Authority authority;
    FounderActivity cmActivity;
    NetWorkRequest netWorkRequest;
    MyCustomHelper customHelper;

    public FounderBean(BasePhotoActivitys activity, MyHandler myHandler) {
        super(activity, myHandler);
        // Throws ClassCastException unless the activity is a FounderActivity; the callbacks below
        // need its initData and user_headImg.
        cmActivity = (FounderActivity) activity;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initDate() {
        netWorkRequest = new NetWorkRequest(cmActivity, new INetWorkData() {
            @Override
            public void success(String obj, int what) {
                dismissDialog();
                // Only code 100 counts as success: it reloads the activity and toasts the msg
                // parsed from the JSON body. Any other code shows the failure toast.
                if (what == 100) {
                    cmActivity.initData();
                    Result result = new Gson().fromJson(obj, Result.class);
                    Toast.makeText(cmActivity, result.getMsg(), Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(cmActivity, "上传失败请重试.", Toast.LENGTH_LONG).show();
            }

            @Override
            public void accessFailure(int what) {
                dismissDialog();
                Toast.makeText(cmActivity, "上传失败请重试.", Toast.LENGTH_LONG).show();
            }
        });


    }

    public void popBox() {
        // The helper is created on first use and reused by later popups.
        if (customHelper == null) {
            customHelper = new MyCustomHelper();
        }
        new PopupSelectWindow(new IPopupSelectWindow() {
            @Override
            public void onClick1() {
                // The two choices pass identical arguments except the first one, 1 or 2.
                customHelper.onClick(1, activity.getTakePhoto(), 1, true, 600, 600, false, "2400");
            }

            @Override
            public void onClick2() {
                customHelper.onClick(2, activity.getTakePhoto(), 1, true, 600, 600, false, "2400");
            }
        }, cmActivity, cmActivity.user_headImg);
    }

    public void takeSuccess(TResult result, String type) {
        // The authority is read at the moment of the call, because the upload key needs its
        // company UUID.
        authority = AuthorityBean.getInstance().getAuthority();
        ArrayList<TImage> imgList = result.getImages();
        // An empty result does nothing: no dialog is shown and nothing is uploaded.
        if (imgList.size() > 0) {
            showDialog("图片上传中...");
            // With company UUID "c1" and type "logo" the key is "c1/logo/c1.png". Because the file
            // name repeats the UUID, every upload of the same type for a company uses the same
            // key.
            String oss = authority.getContent().getCompany().getCompanyUUID() + "/" + type + "/" + authority.getContent().getCompany().getCompanyUUID() + ".png";
            new PictureUploadToOSS(MyOss.getInstance().getOss(), cmActivity, oss, new IPictureUploadToOSS() {
                @Override
                public void success(String url) {
                    initDate();
                    // The image is stored under the fixed face key that FounderActivity shows, so
                    // the dialog closes and the avatar is loaded again. The SDK calls back on its
                    // worker thread.
                    cmActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            cmActivity.initData();
                        }
                    });
                }

                @Override
                public void upLoadFail() {
                    // On failure only the dialog is closed; no toast is shown and the data is not
                    // reloaded.
                    dismissDialog();

                }
            }, imgList.get(0).getCompressPath());
        }

    }
}
