/* Stand-in for the TakePhoto library (com.jph.takephoto, not served here): takes a photo with the
 * camera or picks images from the gallery, optionally crops and compresses them, and reports the
 * files to a TakeResultListener. The host activity forwards onCreate, onSaveInstanceState and
 * onActivityResult (TakePhotoActivity does this; TakePhotoImpl is the implementation). */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    /** Picks up to limit images from the gallery. */
    void onPickMultiple(int limit);

    /** Picks up to limit images from the gallery and crops each. */
    void onPickMultipleWithCrop(int limit, CropOptions options);

    /** Picks one image from the gallery. */
    void onPickFromGallery();

    /** Picks one image from the gallery and writes it, cropped, to outPutUri (a file Uri). */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Takes a photo with the camera into outPutUri (a file Uri). */
    void onPickFromCapture(Uri outPutUri);

    /** Takes a photo with the camera into outPutUri (a file Uri) and crops it. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /** Compresses every later result with config; showCompressDialog shows a wait dialog meanwhile. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
