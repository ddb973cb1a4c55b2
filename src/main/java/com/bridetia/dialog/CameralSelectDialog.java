/*
 * Shows a full-width dialog pinned to the bottom of the screen with camera, Photo and cancel
 * items, all handled by this class's onClick. The constructor builds the window and wires the
 * items. setConfig stores crop and size options that onClick later forwards to MyCustomHelper
 * together with the TakePhoto instance. Those options only take effect if setConfig is called
 * before an item is tapped.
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

public class CameralSelectDialog extends Dialog implements View.OnClickListener {
    private int width;
    private int height;
    private boolean crop;
    private boolean withWonCrop;
    private TakePhoto takePhoto;
    MyCustomHelper customHelper;

    public CameralSelectDialog(@NonNull Context context, TakePhoto takePhoto) {
        super(context,R.style.CustomDialog);
        this.takePhoto=takePhoto;
        customHelper=new MyCustomHelper();
        //加载布局
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setContentView(R.layout.item_popupwindows);
        findViewById(R.id.item_popupwindows_camera).setOnClickListener(this);
        findViewById(R.id.item_popupwindows_Photo).setOnClickListener(this);
        findViewById(R.id.item_popupwindows_cancel).setOnClickListener(this);
        this.setCanceledOnTouchOutside(true);
        //设置窗口大小及位置
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.DialogBottom);
    }

    /**
     * Values are read only in onClick; until this runs, crop and withWonCrop are false and width
     * and height are 0.
     */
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
            // Mode 1 is sent for the camera item and mode 2 for the Photo item; the 1 and "2400"
            // arguments are passed through unchanged.
            customHelper.onClick(1, takePhoto, 1,crop,width, height, withWonCrop,"2400");
        } else if (id == R.id.item_popupwindows_Photo) {
            customHelper.onClick(2, takePhoto, 1,crop,width, height, withWonCrop,"2400");
        } else if (id == R.id.item_popupwindows_cancel) {
        }
        // Runs for every item, so cancel does nothing beyond closing the dialog.
        dismiss();
    }

}
