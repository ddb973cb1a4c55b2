/*
 * Runs a camera preview behind a mask sized from the width and height extras, and handles the
 * capture, retake and cancel buttons. Pictures are taken through the CameraHelper singleton, which
 * calls onCapture when done. A successful shot is shown, its path is stored in AuthFile, and the
 * screen closes. Retake and cancel delete the last saved file.
 */
package com.velrivex.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.utils.DisplayUtils;
import com.example.control_library.camera.CameraHelper;
import com.example.control_library.camera.MaskSurfaceView;
import com.example.control_library.camera.OnCaptureCallback;
import com.example.data_library.AuthFile;
import com.example.lovec.vintners.R;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_rect_camera)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class RectCameraActivity extends Activity implements OnCaptureCallback, RippleView.OnRippleCompleteListener {
    @ViewById(R.id.surface_view)
    MaskSurfaceView surfaceview;
    @ViewById(R.id.btn_capture)
    RippleView btn_capture;
    @ViewById(R.id.btn_recapture)
    RippleView btn_recapture;
    @ViewById(R.id.btn_ok)
    RippleView btn_ok;
    /**
     * The cancel button and image view ids come from com.example.brirerix.R, so the switch case for
     * cancel must use that same class.
     */
    @ViewById(com.example.brirerix.R.id.btn_cancel)
    RippleView btn_cancel;
    @ViewById(com.example.brirerix.R.id.image_view)
    ImageView imageView;

    String filepath;
    /**
     * 宽度
     */
    @Extra
    Integer width;
    /**
     * 高度
     */
    @Extra
    Integer height;
    @Extra
    Boolean authFt;

    @AfterViews
    void initViews()
    {
        btn_capture.setOnRippleCompleteListener(this);
        btn_recapture.setOnRippleCompleteListener(this);
        btn_ok.setOnRippleCompleteListener(this);
        btn_cancel.setOnRippleCompleteListener(this);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int screenW = metric.widthPixels; // 屏幕宽度（像素）
        int screenH = metric.heightPixels; // 屏幕高度（像素）
        float density = metric.density; // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = metric.densityDpi; // 屏幕密度dpi（120 / 160 / 240）
        // 根据屏幕密度来计算dpToPx的px值
        screenH-= DisplayUtils.dip2px(this,140);

        // Each mask argument is the screen size minus the matching extra, e.g. 1080 - 600 = 480
        // and 1500 - 400 = 1100; both extras must be set, since they are unboxed here.
        surfaceview.setMaskSize(screenW-width, screenH-height);
    }

    @Override
    public void onComplete(RippleView rippleView)
    {
        switch (rippleView.getId())
        {
            case R.id.btn_capture:
                // After a shot is taken, only retake and ok stay enabled, and retake turns this
                // around again.
                btn_capture.setEnabled(false);
                btn_ok.setEnabled(true);
                btn_recapture.setEnabled(true);
                CameraHelper.getInstance().tackPicture(this);
                break;
            case R.id.btn_recapture:
                btn_capture.setEnabled(true);
                btn_ok.setEnabled(false);
                btn_recapture.setEnabled(false);
                imageView.setVisibility(View.GONE);
                surfaceview.setVisibility(View.VISIBLE);
                deleteFile();
                CameraHelper.getInstance().startPreview();
                break;
            case com.example.brirerix.R.id.btn_cancel:
                deleteFile();
                finish();
                break;
            default:break;
        }
    }

    private void deleteFile(){
        // Does nothing when no picture has been saved yet or the file is already gone.
        if(filepath!=null && !filepath.equals("")){
            File f = new File(filepath);
            if(f.exists()){
                f.delete();
            }
        }
    }

    @Override
    public void onCapture(boolean success, String filepath)
    {
        // The path is kept even on failure, so a later retake or cancel can delete whatever file
        // it names.
        this.filepath=filepath;
        String message="拍照成功";
        if(!success){
            message="拍照失败";
            CameraHelper.getInstance().startPreview();
            imageView.setVisibility(View.GONE);
            surfaceview.setVisibility(View.VISIBLE);
        }
        else{
            imageView.setVisibility(View.VISIBLE);
            surfaceview.setVisibility(View.GONE);
            imageView.setImageBitmap(BitmapFactory.decodeFile(filepath));
            AuthFile.getInstance().setFilePath(filepath);
            // On success the screen closes as soon as the path is handed to AuthFile; the toast
            // below is still queued.
            finish();
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
