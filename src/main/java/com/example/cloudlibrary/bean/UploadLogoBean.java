/*
 * Lets the company management screen pick a photo and upload it as a company image. popBox shows a
 * camera/gallery chooser, and takeSuccess uploads the first picked image's compressed file to OSS
 * under a key built from the company UUID and the given type. For type "logo", the returned URL is
 * then posted to the server as company_logo through the request object built in initDate. That
 * request's callback hides the progress dialog, refreshes the activity on code 100 and shows a
 * toast either way.
 */
package com.example.cloudlibrary.bean;

import android.widget.Toast;

import com.example.base_library.BasePhotoActivitys;
import com.example.base_library.BasePhotoDataBean;
import com.example.base_library.Result;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.handle.MyHandler;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.base_library.oss.IPictureUploadToOSS;
import com.example.base_library.oss.PictureUploadToOSS;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.ui.founder.CompanyManagementActivity;
import com.example.data_library.MyOss;
import com.example.jswcrm.view.CameralSelectDialog;
import com.google.gson.Gson;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UploadLogoBean extends BasePhotoDataBean {
    private CameralSelectDialog dialog;
    Authority authority;
    CompanyManagementActivity cmActivity;
    NetWorkRequest netWorkRequest;

    public UploadLogoBean(BasePhotoActivitys activity, MyHandler myHandler) {
        super(activity, myHandler);
        // The cast throws ClassCastException when any other activity is passed, so only
        // CompanyManagementActivity can host this bean.
        cmActivity = (CompanyManagementActivity) activity;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initDate() {
        // A new request object and callback are built on every call; takeSuccess calls this right
        // before posting, so netWorkRequest is set even if nothing else has called it.
        netWorkRequest = new NetWorkRequest(cmActivity, new INetWorkData() {
            @Override
            public void success(String obj, int what) {
                dismissDialog();
                // Only request code 100 counts as success; any other code from this request shows
                // the same toast as a network failure.
                if (what == 100) {
                    cmActivity.initDatas();
                    Result result = new Gson().fromJson(obj, Result.class);
                    Toast.makeText(cmActivity, result.getMsg(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(cmActivity, "上传失败请重试.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void accessFailure(int what) {
                dismissDialog();
                Toast.makeText(cmActivity, "上传失败请重试.", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void popBox() {
        // The chooser is built on first use and reused on later calls.
        if (dialog == null) {
            dialog = new CameralSelectDialog(activity, activity.getTakePhoto());
        }
        dialog.show();
    }

    public void takeSuccess(TResult result, String type) {
        authority = AuthorityBean.getInstance().getAuthority();
        ArrayList<TImage> imgList = result.getImages();
        // An empty result does nothing: no progress dialog and no upload.
        if (imgList.size() > 0) {
            showDialog("图片上传中...");
            // Example: company UUID "abc" and type "logo" give the key "abc/logo/abc.png", so
            // uploads of one type for one company always use the same key.
            String oss = authority.getContent().getCompany().getCompanyUUID() + "/" + type + "/" + authority.getContent().getCompany().getCompanyUUID() + ".png";
            new PictureUploadToOSS(MyOss.getInstance().getOss(), cmActivity, oss, new IPictureUploadToOSS() {
                @Override
                public void success(String url) {
                    UploadLogoBean.this.initDate();
                    Map<String, Object> map = new HashMap<>();
                    map.put("company_logo", url);
                    // For any type other than "logo" the uploaded URL is not sent anywhere; only
                    // the dialog is closed.
                    if (type.equals("logo")) {
                        netWorkRequest.myStringRequestPost("https://api.example/public/company/extend", map,
                                MyToken.getInstance().getToken(), 100);
                    } else {
                        dismissDialog();
                    }
                }

                @Override
                public void upLoadFail() {
                    // A failed upload only hides the progress dialog, with no toast.
                    dismissDialog();
                }
            }, imgList.get(0).getCompressPath());
        }
    }
}
