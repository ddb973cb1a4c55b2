/*
 * Shows the same bottom-anchored picture dialog, with an extra cancleback item whose tap goes to a
 * caller-supplied callback. setConfig stores crop and size options for onClick to forward to
 * MyCustomHelper together with the TakePhoto instance. withWonCrop both travels as an argument and
 * picks which helper overload is called. Each tap, whichever item it hits, ends by dismissing the
 * dialog.
 */
package com.bridetia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.base_library.MyCustomHelper;
import com.example.base_library.R;
import com.jph.takephoto.app.TakePhoto;

public class CircleCameralSelectDialog extends Dialog implements View.OnClickListener {
    private int width;
    private int height;
    private boolean crop;
    private boolean withWonCrop;
    /**
     * Supplied by the constructor and used unchecked, so it must be non-null if the cancleback
     * item can be tapped.
     */
    private CancleBackInterface cancleBackInterface;
    private TakePhoto takePhoto;
    MyCustomHelper customHelper;

    public CircleCameralSelectDialog(@NonNull Context context, TakePhoto takePhoto,CancleBackInterface cancleBackInterface) {
        super(context, R.style.CustomDialog);
        this.cancleBackInterface = cancleBackInterface;
        this.takePhoto = takePhoto;
        customHelper = new MyCustomHelper();
        //加载布局
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setContentView(R.layout.circle_pictureselect);
        findViewById(R.id.item_popupwindows_camera).setOnClickListener(this);
        findViewById(R.id.item_popupwindows_Photo).setOnClickListener(this);
        findViewById(R.id.item_cancleback).setOnClickListener(this);
        findViewById(R.id.item_popupwindows_cancel).setOnClickListener(this);
        // Touching outside closes the dialog without reaching onClick, so the callback is not
        // invoked.
        this.setCanceledOnTouchOutside(true);
        //设置窗口大小及位置
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.DialogBottom);
    }

    public void setConfig(boolean crop, int width, int height, boolean withWonCrop) {
        this.crop = crop;
        this.width = width;
        this.height = height;
        this.withWonCrop = withWonCrop;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.item_popupwindows_camera) {
            // When withWonCrop is false, the six-argument overload is used and neither the flag
            // nor "2400" is passed. For example, setConfig(true, 300, 300, false) followed by a
            // camera tap calls onClick(1, takePhoto, 1, true, 300, 300).
            if(withWonCrop){
                customHelper.onClick(1, takePhoto, 1,crop,width, height, withWonCrop,"2400");
            }else {
                customHelper.onClick(1, takePhoto, 1,crop,width, height);
            }

        } else if (id == R.id.item_popupwindows_Photo) {
            if(withWonCrop){
                customHelper.onClick(2, takePhoto, 1,crop,width, height, withWonCrop,"2400");
            }else {
                customHelper.onClick(2, takePhoto, 1,crop,width, height);
            }

        } else if (id == R.id.item_cancleback) {
            // The callback runs before dismiss(), so it executes while the dialog is still
            // showing.
            cancleBackInterface.cancleBack();
        } else if (id == R.id.item_popupwindows_cancel) {

        }
        dismiss();
    }

    /**
     * Callback for the cancleback item, implemented by whoever opens the dialog.
     */
    public interface CancleBackInterface{
        public void cancleBack();
    }

}
