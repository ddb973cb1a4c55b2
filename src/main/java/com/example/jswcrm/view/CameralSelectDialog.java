package com.example.jswcrm.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.example.base_library.MyCustomHelper;
import com.jph.takephoto.app.TakePhoto;

/**
 * Asks whether to take a photo or pick one from the album, then starts the choice on the
 * caller's TakePhoto (one picture, cropped square); the picture arrives in the caller's
 * takeSuccess.
 */
public class CameralSelectDialog {

    private final AlertDialog dialog;

    public CameralSelectDialog(Activity activity, final TakePhoto takePhoto) {
        dialog = new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // 1: camera, 2: album
                        MyCustomHelper.of().onClick(which + 1, takePhoto, 1, true, 600, 600);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
