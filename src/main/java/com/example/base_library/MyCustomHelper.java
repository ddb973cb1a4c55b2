/*
 * Drives the TakePhoto library to capture a photo or to pick one or several from the gallery,
 * optionally cropped, and sets up compression before each request. Both onClick overloads build a
 * new target file named by the current time in milliseconds, enable compression, then choose the
 * TakePhoto call from type (1 capture, 2 gallery), pNum and Crop. The longer overload takes the
 * crop-tool flag and a maximum size string; the shorter one always passes true for the crop-tool
 * flag and uses fixed compression limits. Picked or captured results come back through TakePhoto's
 * own callbacks, not through this class.
 */
package com.example.base_library;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.LubanOptions;

import java.io.File;

/**
 * 相册及拍照帮助类
 */
public class MyCustomHelper {

    /**
     * 类型 1：拍照  2：从相册选择
     * 数量 1：选择单张 大于1：选择多张
     * 是否剪切 剪切类型 剪切大小
     */
    public MyCustomHelper() {

    }

    /**
     * Returns a new helper on each call; the class holds no fields, so any instance serves
     * equally.
     */
    public static MyCustomHelper of() {
        return new MyCustomHelper();
    }

    //指定裁剪方式及压缩大小
    public void onClick(int type, TakePhoto takePhoto, int pNum, Boolean Crop, int width, int height, Boolean withWonCrop, String maxSize) {
        //判断存储路径是否存在
        File file = new File(Environment.getExternalStorageDirectory(), "/acmeapp/" + System.currentTimeMillis() + ".jpg");
        // Creates the folder under external storage on first use, so the capture and crop calls
        // have somewhere to write imageUri.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);


        // Compression is set before every launch, and because maxSize is parsed here, a
        // non-numeric string throws NumberFormatException before any picker opens.
        configCompress(takePhoto, maxSize);//压缩
        // A type other than 1 or 2 still creates the folder and enables compression but opens
        // nothing.
        if (1 == type) {
            if (Crop) {
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions(width, height, withWonCrop));
            } else {
                takePhoto.onPickFromCapture(imageUri);
            }

        } else if (2 == type) {
            // The multiple-pick calls take no Uri, so imageUri matters only for capture and
            // single-image cropping.
            if (pNum > 1) {
                if (Crop) {
                    takePhoto.onPickMultipleWithCrop(pNum, getCropOptions(width, height, withWonCrop));
                } else {
                    takePhoto.onPickMultiple(pNum);
                }
            } else {
                if (Crop) {
                    takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions(width, height, withWonCrop));
                } else {
                    takePhoto.onPickFromGallery();
                }

            }
        }
    }


    //默认裁剪方式及压缩大小
    public void onClick(int type, TakePhoto takePhoto, int pNum, Boolean Crop, int width, int height) {
        //判断存储路径是否存在
        File file = new File(Environment.getExternalStorageDirectory(), "/acmeapp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);


        // Uses the fixed limits from the one-argument configCompress instead of a caller-supplied
        // size.
        configCompress(takePhoto);//压缩
        if (1 == type) {
            if (Crop) {
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions(width, height, true));
            } else {
                takePhoto.onPickFromCapture(imageUri);
            }

        } else if (2 == type) {
            // pNum of 1 or less, including 0 or negative values, goes to the single-image gallery
            // calls.
            if (pNum > 1) {
                if (Crop) {
                    takePhoto.onPickMultipleWithCrop(pNum, getCropOptions(width, height, true));
                } else {
                    takePhoto.onPickMultiple(pNum);
                }
            } else {
                if (Crop) {
                    takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions(width, height, true));
                } else {
                    takePhoto.onPickFromGallery();
                }

            }
        }
    }


    /**
     * 压缩配置，
     * 使用指定的最大大小，并保留原图
     */
    private void configCompress(TakePhoto takePhoto,String s) {
        // The string goes straight into the Luban size limit, e.g. "204800" becomes 204800.
        int maxSize = Integer.parseInt(s);
        int width = Integer.parseInt("1200");
        int height = Integer.parseInt("1200");
        boolean showProgressBar = false;//是否显示进度条

        // Width and height are both 1200 here, so each maximum side is 1200.
        LubanOptions option = new LubanOptions.Builder()
                .setMaxHeight(width)
                .setMaxWidth(height)
                .setMaxSize(maxSize)
                .create();

        CompressConfig config = CompressConfig.ofLuban(option);
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    /**
     * 压缩配置，
     * 默认配置
     */
    private void configCompress(TakePhoto takePhoto) {
        // Fixed limits: a size of 409600 and, as the larger of two equal 1200 values, a maximum
        // pixel side of 1200.
        int maxSize = Integer.parseInt("409600");
        int width = Integer.parseInt("1200");
        int height = Integer.parseInt("1200");
        boolean showProgressBar = false;//是否显示进度条

        // Uses CompressConfig's own builder rather than Luban options, and does not call
        // enableReserveRaw.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .create();

        takePhoto.onEnableCompress(config, showProgressBar);
    }


    /**
     * Width and height set the cropped output size in pixels, and crop selects whether TakePhoto's
     * own crop tool is used.
     */
    private CropOptions getCropOptions(int width, int height, Boolean crop) {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(crop);
        return builder.create();
    }
}
