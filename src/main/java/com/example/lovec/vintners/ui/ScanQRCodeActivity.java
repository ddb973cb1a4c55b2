package com.example.lovec.vintners.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.ScanQRCodeCloudLogin;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 扫一扫: shows the scanner and acts on the code it reads, by status:
 * 0 (news tab) = the code is a cloud (web) login url, confirmed through CloudLoginActivity;
 * 1 (interview card, with companyId) = the code is the company's check-in url, answered with the
 * positions to sign in for (RegisterActivity);
 * any other (binding audit 101, contacts 3) = the code goes back to the caller as extra "result".
 */
@EActivity(R.layout.activity_scan_qrcode)
public class ScanQRCodeActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    public static final int REQUEST_CAMERA_PERM = 101;

    @Extra
    int status;
    @Extra
    String companyId;

    @AfterViews
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    void cameraTask() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            CaptureFragment captureFragment = new CaptureFragment();
            captureFragment.setAnalyzeCallback(analyzeCallback);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        } else {
            EasyPermissions.requestPermissions(this, "需要请求camera权限", REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "没有相机权限，无法扫描", Toast.LENGTH_LONG).show();
        finish();
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            onScanned(result);
        }

        @Override
        public void onAnalyzeFailed() {
            Toast.makeText(ScanQRCodeActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
        }
    };

    /** Acts on a scanned code according to status. */
    void onScanned(String result) {
        String token = MyApplication.getInstance().getMapToken().get("access_token");
        Map<String, String> map = new HashMap<>();
        if (status == 0) {
            map.put("token", token);
            SVProgressHUD.showWithStatus(this, "登录中...");
            ScanQRCodeCloudLogin.cloudLogin(this, result, map);
        } else if (status == 1) {
            // interview check-in: the code is the company's check-in url; its positions open RegisterActivity
            map.put("companyId", companyId);
            SVProgressHUD.showWithStatus(this, "签到中...");
            com.solnevan.entity.ScanQRCodeRegister.getAboutfacepost(this, result, map, token);
        } else {
            Intent intent = new Intent();
            intent.putExtra("result", result);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
