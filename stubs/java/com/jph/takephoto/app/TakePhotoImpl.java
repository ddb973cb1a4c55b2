/* Stand-in for the TakePhoto library (com.jph.takephoto, not served here): the TakePhoto behind an
 * Activity. It starts the camera (MediaStore.ACTION_IMAGE_CAPTURE) or the gallery (ACTION_PICK /
 * ACTION_GET_CONTENT), copies what comes back into a file of its own (or the caller's file Uri),
 * crops it in-process to the centre with the requested output size, compresses it (largest side,
 * largest byte size) on a worker thread and reports the files on the main thread. */
package com.jph.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {
    private static final String TAG = "TakePhotoImpl";
    private static final int RC_CAPTURE = 0x3101;
    private static final int RC_GALLERY = 0x3102;
    private static final int RC_MULTIPLE = 0x3103;

    private static final String KEY_CROP = "takephoto.crop";
    private static final String KEY_COMPRESS = "takephoto.compress";
    private static final String KEY_SHOW_DIALOG = "takephoto.showCompressDialog";
    private static final String KEY_OUT_URI = "takephoto.outPutUri";
    private static final String KEY_CAPTURE_URI = "takephoto.captureUri";
    private static final String KEY_LIMIT = "takephoto.limit";

    private final Activity activity;
    private final TakeResultListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private CropOptions cropOptions;
    /** Where the caller wants the image (file Uri), or null for a file of our own. */
    private Uri outPutUri;
    /** Where the camera was asked to write. */
    private Uri captureUri;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        cropOptions = (CropOptions) savedInstanceState.getSerializable(KEY_CROP);
        compressConfig = (CompressConfig) savedInstanceState.getSerializable(KEY_COMPRESS);
        showCompressDialog = savedInstanceState.getBoolean(KEY_SHOW_DIALOG);
        outPutUri = savedInstanceState.getParcelable(KEY_OUT_URI);
        captureUri = savedInstanceState.getParcelable(KEY_CAPTURE_URI);
        limit = savedInstanceState.getInt(KEY_LIMIT, 1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(KEY_CROP, cropOptions);
        outState.putSerializable(KEY_COMPRESS, compressConfig);
        outState.putBoolean(KEY_SHOW_DIALOG, showCompressDialog);
        outState.putParcelable(KEY_OUT_URI, outPutUri);
        outState.putParcelable(KEY_CAPTURE_URI, captureUri);
        outState.putInt(KEY_LIMIT, limit);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void onPickMultiple(int limit) {
        pickMultiple(limit, null);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        pickMultiple(limit, options);
    }

    @Override
    public void onPickFromGallery() {
        pickFromGallery(null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pickFromGallery(outPutUri, options);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        capture(outPutUri, options);
    }

    private void pickMultiple(int limit, CropOptions options) {
        this.limit = Math.max(1, limit);
        this.cropOptions = options;
        this.outPutUri = null;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= 18) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, this.limit > 1);
        }
        start(intent, RC_MULTIPLE, "没有找到可用的相册");
    }

    private void pickFromGallery(Uri outPutUri, CropOptions options) {
        this.limit = 1;
        this.cropOptions = options;
        this.outPutUri = outPutUri;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, RC_GALLERY, "没有找到可用的相册");
    }

    private void capture(Uri outPutUri, CropOptions options) {
        this.limit = 1;
        this.cropOptions = options;
        this.outPutUri = outPutUri;
        this.captureUri = cameraTarget(outPutUri);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        start(intent, RC_CAPTURE, "没有找到可用的相机");
    }

    /**
     * A file Uri may be handed to the camera only below Android 7; from then on the camera writes
     * into a new MediaStore entry that is copied to the file afterwards. null: the camera returns
     * only its small preview bitmap.
     */
    private Uri cameraTarget(Uri outPutUri) {
        if (outPutUri != null && "file".equals(outPutUri.getScheme()) && Build.VERSION.SDK_INT < 24) {
            return outPutUri;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            Log.w(TAG, "no MediaStore entry for the camera", e);
            return null;
        }
    }

    private void start(Intent intent, int requestCode, String failMessage) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(new TResult(null), failMessage);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CAPTURE && requestCode != RC_GALLERY && requestCode != RC_MULTIPLE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == RC_CAPTURE) {
                dropMediaStoreEntry();
            }
            listener.takeCancel();
            return;
        }
        final List<Uri> sources = new ArrayList<>();
        Bitmap preview = null;
        if (requestCode == RC_CAPTURE) {
            if (captureUri != null) {
                sources.add(captureUri);
            }
            if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                preview = (Bitmap) data.getExtras().get("data");
            }
            if (sources.isEmpty() && preview == null) {
                listener.takeFail(new TResult(null), "拍照失败");
                return;
            }
        } else {
            ClipData clip = data == null || Build.VERSION.SDK_INT < 16 ? null : data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && sources.size() < limit; i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        sources.add(clip.getItemAt(i).getUri());
                    }
                }
            }
            if (sources.isEmpty() && data != null && data.getData() != null) {
                sources.add(data.getData());
            }
            if (sources.isEmpty()) {
                listener.takeFail(new TResult(null), "没有选择图片");
                return;
            }
        }
        process(requestCode == RC_CAPTURE, sources, preview);
    }

    private void process(final boolean fromCamera, final List<Uri> sources, final Bitmap preview) {
        final ProgressDialog wait;
        if (compressConfig != null && showCompressDialog) {
            wait = ProgressDialog.show(activity, null, "正在压缩照片...", true, false);
        } else {
            wait = null;
        }
        final CropOptions crop = cropOptions;
        final CompressConfig compress = compressConfig;
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<TImage> images = new ArrayList<>();
                String error = null;
                try {
                    for (int i = 0; i < sources.size() || (i == 0 && preview != null); i++) {
                        File file = targetFile(i, sources.size());
                        boolean copied = i < sources.size() && copy(sources.get(i), file);
                        if (!copied && fromCamera && preview != null) {
                            writeJpeg(preview, file, 95);
                            copied = true;
                        }
                        if (!copied) {
                            throw new IOException("cannot read " + (i < sources.size() ? sources.get(i) : "image"));
                        }
                        if (crop != null && crop.getOutputX() > 0 && crop.getOutputY() > 0) {
                            cropCentre(file, crop.getOutputX(), crop.getOutputY());
                        }
                        TImage image = new TImage(file.getAbsolutePath());
                        if (compress != null) {
                            image.setCompressPath(compress(file, compress).getAbsolutePath());
                        }
                        images.add(image);
                    }
                } catch (IOException | RuntimeException | OutOfMemoryError e) {
                    Log.w(TAG, "taking the image failed", e);
                    error = "图片处理失败";
                } finally {
                    if (fromCamera) {
                        dropMediaStoreEntry();
                    }
                }
                final String failure = error;
                final TResult result = new TResult(images);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (wait != null && wait.isShowing()) {
                            wait.dismiss();
                        }
                        if (failure != null) {
                            listener.takeFail(result, failure);
                        } else {
                            listener.takeSuccess(result);
                        }
                    }
                });
            }
        }).start();
    }

    /** The caller's file Uri for a single image, else a new file in the app's cache. */
    private File targetFile(int index, int count) {
        if (count <= 1 && outPutUri != null && "file".equals(outPutUri.getScheme()) && outPutUri.getPath() != null) {
            File file = new File(outPutUri.getPath());
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            return file;
        }
        File dir = new File(workDir(), "takephoto");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg");
    }

    private File workDir() {
        File dir = activity.getExternalCacheDir();
        return dir != null ? dir : activity.getCacheDir();
    }

    private boolean copy(Uri source, File target) {
        if ("file".equals(source.getScheme()) && source.getPath() != null
                && new File(source.getPath()).getAbsoluteFile().equals(target.getAbsoluteFile())) {
            return target.length() > 0;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(source);
            if (in == null) {
                return false;
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            long total = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                total += n;
            }
            return total > 0;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private void dropMediaStoreEntry() {
        if (captureUri != null && "content".equals(captureUri.getScheme())) {
            try {
                activity.getContentResolver().delete(captureUri, null, null);
            } catch (RuntimeException ignored) {
                // the entry is left for the gallery
            }
        }
        captureUri = null;
    }

    /** Crops the file in place to the centre with the aspect w:h and scales it to w x h. */
    private static void cropCentre(File file, int w, int h) throws IOException {
        Bitmap source = decode(file, Math.max(w, h) * 2, Math.max(w, h) * 2);
        int sw = source.getWidth();
        int sh = source.getHeight();
        int cw = sw;
        int ch = (int) ((long) sw * h / w);
        if (ch > sh) {
            ch = sh;
            cw = (int) ((long) sh * w / h);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (sw - cw) / 2, (sh - ch) / 2, Math.max(1, cw), Math.max(1, ch));
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, w, h, true);
        writeJpeg(scaled, file, 95);
    }

    /**
     * Brings the image within the config's width/height and byte size. Returns the file itself if
     * it is already within them, else the compressed copy (beside the raw file, or over it when
     * the raw file is not kept).
     */
    private File compress(File file, CompressConfig config) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int maxW = config.getMaxWidth() > 0 ? config.getMaxWidth() : Integer.MAX_VALUE;
        int maxH = config.getMaxHeight() > 0 ? config.getMaxHeight() : Integer.MAX_VALUE;
        int rotation = rotationOf(file);
        boolean fits = bounds.outWidth <= maxW && bounds.outHeight <= maxH;
        if (fits && rotation == 0 && (config.getMaxSize() <= 0 || file.length() <= config.getMaxSize())) {
            return file;
        }
        Bitmap bitmap = decode(file, maxW, maxH);
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        int quality = 90;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (config.getMaxSize() > 0 && bytes.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File target = config.isEnableReserveRaw()
                ? new File(file.getParentFile(), "compress_" + file.getName())
                : file;
        FileOutputStream out = new FileOutputStream(target);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
        return target;
    }

    /** Decodes the file no larger than maxW x maxH (aspect kept). */
    private static Bitmap decode(File file, int maxW, int maxH) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + file);
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxW || options.outHeight / (sample * 2) >= maxH) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + file);
        }
        float scale = Math.min(1f, Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return bitmap;
    }

    private static int rotationOf(File file) {
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static void writeJpeg(Bitmap bitmap, File file, int quality) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
