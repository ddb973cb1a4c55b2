/*
 * Scans warehouse codes and uploads each one as a stock-in or stock-out record, depending on the
 * mode passed in the launching Intent. Startup reads the Intent extras, configures a bottom
 * ScrollLayout holding the result list, and starts a location client. The camera is attached only
 * from the location callback, so uploads carry the address it delivered. cameraTask installs a
 * fresh CaptureFragment, and each decode posts the code with request code 100. onHandleMessage
 * shows the reply, updates the list and calls cameraTask again to rearm the scanner.
 */
package com.example.cloudlibrary.ui;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.example.base_library.BaseAppCompatActivity;
import com.example.base_library.token.MyToken;
import com.example.base_library.utils.DisplayUtils;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.ScanCodeWarehouseAdapter;
import com.example.cloudlibrary.json.scanCode.ScanCode;
import com.example.control_library.LoadMoreListView;
import com.example.control_library.MyLocationListener;
import com.example.control_library.ObtainGps;
import com.example.data_library.tool.InitLocation;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yinglan.scrolllayout.ScrollLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 仓库二维码扫描
 */
public class ScanCodeWarehouseActivity extends BaseAppCompatActivity implements EasyPermissions.PermissionCallbacks {
    public static final int REQUEST_CAMERA_PERM = 101;
    CaptureFragment captureFragment;
    FragmentManager fragmentManager;
    FrameLayout fl_my_container;
    ScrollLayout mScrollLayout;
    LoadMoreListView sc_list;
    ScanCodeWarehouseAdapter adapter;
    /**
     * Copied from the Intent extras: in_uuid is set only in product_in mode, and out_uuid and
     * order only in any other mode.
     */
    String warehouse_uuid, in_uuid, out_uuid, mode, order, batch_uuid, mark;

    /*
     * -----------------地图------------------
     */
    Map<String, Object> addressMap = new HashMap<>();
    public LocationClient mLocationClient = null;

    /**
     * Each location delivery dismisses the startup dialog, replaces addressMap and calls
     * cameraTask, which swaps in a new capture fragment.
     */
    public BDLocationListener myListener = new MyLocationListener(new ObtainGps() {
        @Override
        public void getGps(Map<String, Object> map) {
            dismissDialog();
            addressMap = map;
            cameraTask();
        }
    });

    @Override
    public int getLayoutResource() {
        return R.layout.activity_scan_code_warehouse;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // The extras and their mode entry must be present, because the mode string decides which
        // UUID fields are read here and which endpoint is used later.
        Bundle bundle = getIntent().getExtras();
        warehouse_uuid = bundle.getString("warehouse_uuid");
        mode = bundle.getString("mode");
        batch_uuid = bundle.getString("batch_uuid");
        if (mode.equals("product_in")) {
            in_uuid = bundle.getString("in_uuid");
        } else {
            out_uuid = bundle.getString("out_uuid");
            order = bundle.getString("order");
        }
        mark = bundle.getString("mark");
        fl_my_container = (FrameLayout) findViewById(R.id.fl_my_container);
        mScrollLayout = (ScrollLayout) findViewById(R.id.scroll_down_layout);
        mScrollLayout.setMinOffset(0);
        // The panel can open to half the screen height (960 px on a 1920 px screen) and exits
        // below 200 dp converted to pixels; it starts in the exit state.
        mScrollLayout.setMaxOffset((int) (DisplayUtils.getScreenHeight(this) * 0.5));
        mScrollLayout.setExitOffset(DisplayUtils.dip2px(this, 200));
        mScrollLayout.setIsSupportExit(true);
        mScrollLayout.setAllowHorizontalScroll(true);
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        mScrollLayout.setToExit();
        sc_list = (LoadMoreListView) findViewById(R.id.sc_list);
        adapter = new ScanCodeWarehouseAdapter();
        sc_list.setAdapter(adapter);
        // The dialog stays up until the first location result reaches myListener.
        showDialog("初始化中...");
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.setLocOption(InitLocation.getInstance().initLocation());
        mLocationClient.start();
        // cameraTask uses fragmentManager and is reached from the location callback, so it must be
        // set before that callback runs.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which invokes the granted and denied callbacks and
        // reruns the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @SuppressWarnings("MissingPermission")
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        // Each call builds a new CaptureFragment and replaces the container's content; this is how
        // scanning restarts after every upload.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            captureFragment = new CaptureFragment();
            CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
            captureFragment.setAnalyzeCallback(analyzeCallback);
            transaction.replace(R.id.fl_my_container, captureFragment).commit();
        } else {
            EasyPermissions.requestPermissions(this, "需要请求camera权限", REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A settings dialog appears only when a denial is permanent; otherwise nothing happens and
        // the camera stays unattached.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * 二维码扫描回调
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", result);
            // This entry is overwritten below by the extras' mark value, since a later put to the
            // same key replaces it.
            map.put("mark", mode);
            map.put("warehouse", warehouse_uuid);
            map.put("client", "Android");
            if (mode.equals("product_in")) {
                map.put("in_uuid", in_uuid);
            } else {
                map.put("order_uuid", order);
                map.put("out_uuid", out_uuid);
            }
            map.put("mark", mark);
            map.put("batch_uuid", batch_uuid);
            // Joins province, city and district with spaces; a key missing from addressMap appears
            // as the text null.
            map.put("address", addressMap.get("province") + " " + addressMap.get("city") + " " + addressMap.get("district"));
            // Reads the location map's lontitude key, and String.valueOf turns a missing value
            // into the text null.
            map.put("longitude", String.valueOf(addressMap.get("lontitude")));
            map.put("latitude", String.valueOf(addressMap.get("latitude")));
            // The mode picks the endpoint: product_in posts to scan_in and any other mode to
            // scan_out, and both replies use request code 100.
            if (mode.equals("product_in")) {
                myStringRequestPost("https://api.stockhub.example/public/code/scan_in", map, MyToken.getInstance().getToken(), 100);
            } else {
                myStringRequestPost("https://api.stockhub.example/public/code/scan_out", map, MyToken.getInstance().getToken(), 100);
            }
        }

        @Override
        public void onAnalyzeFailed() {
            Toast.makeText(ScanCodeWarehouseActivity.this, "二维码扫描失败.", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Every branch ends in cameraTask, so the scanner is rearmed whether the upload returned
        // content, returned none or arrived under another message code.
        if (msg.what == 100) {
            Gson gson = new Gson();
            ScanCode scanCode = gson.fromJson(msg.obj.toString(), ScanCode.class);
            Toast.makeText(this, scanCode.getMsg(), Toast.LENGTH_LONG).show();
            // The adapter is updated only when the reply carries content; the server message is
            // shown as a toast either way.
            if (scanCode.getContent() != null) {
                adapter.setContent(scanCode.getContent());
                cameraTask();
            } else {
                cameraTask();
            }
        } else {
            // Any message code other than 100 is treated as a failed upload.
            Toast.makeText(this, "上传失败，请重新扫描", Toast.LENGTH_LONG).show();
            cameraTask();
        }
    }

    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {
        @Override
        public void onScrollProgressChanged(float currentProgress) {
        }

        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
        }

        @Override
        public void onChildScroll(int top) {
        }
    };

    public void submit(View view) {
        // each scan is sent as it is read; "提交" ends the session
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates so myListener no longer calls cameraTask after the screen is
        // destroyed.
        mLocationClient.stop();
    }
}
