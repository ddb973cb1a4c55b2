package com.example.oa.activityuseflow.activityshowflow.types;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridetia.singlehelper.GlideHelper;
import com.bridetia.singlehelper.ToustHelper;
import com.example.base_library.oss.IPictureUploadToOSS;
import com.example.base_library.oss.PictureUploadToOSS;
import com.example.data_library.MyOss;
import com.example.jswoa.R;
import com.example.oa.FackApplication;
import com.example.oa.activityscanfinishedform.ContentBean;
import com.example.oa.activityuseflow.FlowBean;
import com.example.oa.statichelper.Requests;
import com.example.oa.statichelper.UiHelper;
import com.example.oa.statichelper.ViewHelper;
import com.alibaba.sdk.android.oss.OSSClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*图片: pick up to MAX photos, upload each to OSS, submit their addresses*/
public class TypeImage extends CommenType implements View.OnClickListener {
    private static final int MAX = 9;
    private View root;
    private LinearLayout llImages;
    private final boolean upLoadImg;
    private final String formId;
    /**
     * Addresses of the uploaded photos (or saved ones), in the order shown.
     */
    private ArrayList<String> images = new ArrayList<>();
    private int uploading;

    public TypeImage(Activity activity, FlowBean.FieldsInnerBean fields, ViewGroup viewGroup, boolean upLoadImg, String formId) {
        super(activity, fields, viewGroup);
        this.upLoadImg = upLoadImg;
        this.formId = formId;
        root = LayoutInflater.from(activity).inflate(R.layout.type_show_image, viewGroup, false);
        ViewHelper.setNameAndMust(root, fields);
        llImages = (LinearLayout) root.findViewById(R.id.llImages);
        View ivAdd = root.findViewById(R.id.ivAdd);
        if (upLoadImg) {
            ivAdd.setOnClickListener(this);
        } else {
            ivAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView() {
        return root;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivAdd) {
            if (images.size() + uploading >= MAX) {
                ToustHelper.getInstance().showToast("最多" + MAX + "张图片");
                return;
            }
            UiHelper.selectsPicture(activity, MAX - images.size() - uploading, requestCode);
        } else {
            // A thumbnail: open the viewer, which may delete photos when this row can upload.
            UiHelper.showPicture(activity, images, (Integer) v.getTag(), upLoadImg, v, requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        if (resultCode == 334) {
            // The viewer returns the photos left after deleting.
            ArrayList<String> left = (ArrayList<String>) data.getSerializableExtra("datas");
            images.clear();
            if (left != null)
                images.addAll(left);
            showImages();
        } else if (resultCode == Activity.RESULT_OK) {
            List<Uri> uris = new ArrayList<>();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++)
                    uris.add(clipData.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                upload(uri);
            }
        }
    }

    private void upload(Uri uri) {
        OSSClient oss = FackApplication.getInstance().getOss();
        if (oss == null)
            oss = MyOss.getInstance().getOss();
        File file = copyToCache(uri);
        if (oss == null || file == null) {
            ToustHelper.getInstance().showToast("图片上传失败请重试!");
            return;
        }
        uploading++;
        String key = "oa/" + formId + "/" + file.getName();
        new PictureUploadToOSS(oss, activity, key, new IPictureUploadToOSS() {
            @Override
            public void success(final String url) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploading--;
                        images.add(url);
                        showImages();
                    }
                });
            }

            @Override
            public void upLoadFail() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploading--;
                    }
                });
            }
        }, file.getAbsolutePath());
    }

    /**
     * The picked photo as a file of its own in the cache, as the uploader reads a path.
     */
    private File copyToCache(Uri uri) {
        File out = new File(activity.getCacheDir(), "oa_" + System.currentTimeMillis() + "_" + images.size() + uploading + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null)
                return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                os.write(buffer, 0, n);
            return out;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void showImages() {
        llImages.removeAllViews();
        int size = (int) (60 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 6;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setTag(i);
            imageView.setOnClickListener(this);
            GlideHelper.getInstance().bindImage(imageView, images.get(i));
            llImages.addView(imageView);
        }
    }

    @Override
    public void putData(ContentBean.ValuesBean.ValueBean data) {
        super.putData(data);
        images.clear();
        if (data.getImages() != null)
            images.addAll(data.getImages());
        showImages();
    }

    @Override
    public boolean submit(JSONArray jsonArray) {
        if (uploading > 0) {
            ToustHelper.getInstance().showToast("图片正在上传,请稍候");
            return false;
        }
        if (images.size() != 0) {
            try {
                JSONObject item = new JSONObject();
                item.put("fieldId", bean.getId());
                item.put("type", bean.getSupportType());
                item.put("value", new JSONArray(Requests.g.toJson(images)));
                jsonArray.put(item);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (isRequest(bean)) {
            ToustHelper.getInstance().showToast("请上传图片");
            return false;
        }
        return true;
    }
}
