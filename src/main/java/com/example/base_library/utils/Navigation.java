/*
 * Static helpers that hand a destination to an external map app through an Intent and, when no app
 * handles it, show a one-button message dialog instead. Both map launchers catch
 * ActivityNotFoundException and pass a message to popUpLoding, so a missing app does not surface
 * as an exception. isInstallByread stands apart and answers by checking whether a directory named
 * after the package exists.
 */
package com.example.base_library.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import java.io.File;

public class Navigation {

     /**
        * 判断某个应用程序是否安装
        */
       public static boolean isInstallByread(String packageName) {

           // Answers from the file system alone: true only if the path /data/data/ plus the
           // package name exists.
           return new File("/data/data/" + packageName).exists();
       }

    public static void startBaiduMap(Activity context, Double mEndLat, Double mEndLng) {
        try {
            Intent i1 = new Intent();
            // The destination goes into the URI latitude first, unconverted; no package is set, so
            // any activity registered for the baidumap scheme can answer.
            i1.setData(Uri
                    .parse("baidumap://map/marker?location=" + mEndLat + "," + mEndLng + "&"
                            + "title=Marker&content=makeamarker&traffic=on"));
            context.startActivity(i1);
        } catch (ActivityNotFoundException e) {
            popUpLoding(context, "你还没有安装百度地图，请安装后再试.");
        }
    }

    public static void startGaoDeMap(Activity context, Double mEndLat1, Double mEndLng1, Double mEndLat, Double mEndLng) {
        // Only the end point is converted; the start point mEndLat1/mEndLng1 goes in as given.
        // Both pairs are written longitude first, so element 1 of the converted array fills the
        // first slot and element 0 the second.
        double[] gcj02 = GPSUtil.bd09_To_Gcj02(mEndLat, mEndLng);
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("uri.amap.com/navigation?from=" + mEndLng1+","+mEndLat1+",startpoint&to="+gcj02[1]+","+gcj02[0]+",endpoint&mode=car&policy=1&src=示例应用&coordinate=gaode&callnative=1"));
        // Pinning the package means only that app may resolve the Intent; if it is absent,
        // startActivity throws ActivityNotFoundException and the dialog is shown.
        intent.setPackage("com.autonavi.minimap");

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            popUpLoding(context, "你还没有安装高德地图，请安装后再试.");
        }
    }
    public static void popUpLoding(Context context,String content) {

        final BaseAnimatorSet bas_in = new BounceTopEnter();
        final BaseAnimatorSet bas_out = new SlideBottomExit();
        final MaterialDialog dialog = new MaterialDialog(context);
        // One button labelled 确定; its listener below only dismisses the dialog.
        dialog.btnNum(1).content(content).btnText("确定").showAnim(bas_in).dismissAnim(bas_out).show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                });
    }
}
