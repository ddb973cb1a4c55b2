/*
 * Shows a set of image URLs in a swipeable banner and lets the user save the tapped image to the
 * public Pictures folder. With type "1" the URLs come from the photos of the passed details;
 * otherwise they come from an "attachments" string list. Tapping a page opens a small centred
 * popup whose save button dismisses it, loads the image as a Bitmap through GlideHelper and writes
 * it as a JPEG. A progress HUD is shown when loading starts and dismissed on load failure, write
 * failure or success.
 */
package com.example.jswcrm.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.andexert.library.RippleView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bridetia.singlehelper.GlideHelper;
import com.example.base_library.BaseActivity;
import com.example.base_library.utils.DisplayUtils;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;
import com.example.zhouwei.library.CustomPopWindow;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LookAllPhotoActivity extends BaseActivity {

    BGABanner bgaBanner;//图片轮播
    /**
     * Starts empty and is replaced by the extras list when type is not "1".
     */
    ArrayList<String> attachments = new ArrayList<>();
    ComapnyDetailsContent details;
    String type;
    RippleView picture_preservation;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_look_all_photo;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = this.getIntent().getExtras();
        type = bundle.getString("type");
        if ("1".equals(type)) {
            details = (ComapnyDetailsContent) bundle.getSerializable("details");
        } else {

            attachments = bundle.getStringArrayList("attachments");
        }

        bgaBanner = (BGABanner) findViewById(R.id.banner_guide_content);
        picture_preservation = (RippleView) findViewById(R.id.picture_preservation);
        // The save control on the main layout stays hidden, so saving is reached through the
        // popup.
        picture_preservation.setVisibility(View.GONE);
        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Each page loads its URL into its ImageView through MyApplication.setGlide.
                MyApplication.setGlide(LookAllPhotoActivity.this, model, itemView);
            }
        });
        if ("1".equals(type)) {
            List<String> aa = new ArrayList<>();
            if (details != null && details.getPhotos() != null && details.getPhotos().size() > 0) {
                for (int i = 0; i < details.getPhotos().size(); i++) {
                    aa.add(details.getPhotos().get(i));
                }
            }
            bgaBanner.setData(details.getPhotos(), null);
        } else {
            bgaBanner.setData(attachments, null);
        }

        bgaBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // The clicked page's URL is passed to the popup so its save button targets that
                // image.
                popupMenu(model);
            }
        });

    }

    /**
     * Holds the last popup created; each banner click builds a new one, and the save listener
     * dismisses it before saving.
     */
    CustomPopWindow mPopWindow;

    public void popupMenu(final String url) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_preservations, null);
        handleListView(contentView, url);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setTouchIntercepter(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false leaves touches unconsumed by this interceptor.
                        return false;
                    }
                })
                .setView(contentView).size(DisplayUtils.dip2px(this,150), ViewGroup.LayoutParams.WRAP_CONTENT).create()  //显示PopupWindow
                .showAtLocation(bgaBanner, Gravity.CENTER, 0, 0);
    }

    private void handleListView(View contentView, final String url) {
        RippleView preservation = (RippleView) contentView.findViewById(R.id.preservation);
        preservation.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (mPopWindow != null) {
                    mPopWindow.dissmiss();
                }
                // Saving starts only after the ripple animation completes and the popup is closed.
                preservations(url);
            }
        });
    }

    /**
     * Writes bmp into Pictures/crmphotos as a JPEG at quality 100, named by the current time in
     * milliseconds; the context parameter is not read.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {

        // 首先保存图片
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "crmphotos");
        if (!appDir.exists()) {
            // mkdir creates only the last directory level, so a failure to create it surfaces as
            // the FileNotFoundException below.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Each failure path reports the error and ends the HUD started in preservations, then
            // returns before the scan broadcast.
            Toast.makeText(this, "保存失败", Toast.LENGTH_LONG).show();
            SVProgressHUD.dismiss(LookAllPhotoActivity.this);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "保存失败", Toast.LENGTH_LONG).show();
            SVProgressHUD.dismiss(LookAllPhotoActivity.this);
            return;
        }

        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);
        Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
        SVProgressHUD.dismiss(LookAllPhotoActivity.this);
    }

    void preservations(String url) {
        // The HUD stays up until one of the callbacks below, or saveImageToGallery, dismisses it.
        SVProgressHUD.showWithStatus(LookAllPhotoActivity.this, "保存中... ...");
        // Loads url as a Bitmap: the ready callback hands it to saveImageToGallery, and the
        // failure callback reports the error and ends the HUD.
        GlideHelper.getInstance().bingimageTarget(url, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                saveImageToGallery(LookAllPhotoActivity.this, resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Toast.makeText(LookAllPhotoActivity.this, "保存失败", Toast.LENGTH_LONG).show();
                SVProgressHUD.dismiss(LookAllPhotoActivity.this);
            }
        });
    }
}
