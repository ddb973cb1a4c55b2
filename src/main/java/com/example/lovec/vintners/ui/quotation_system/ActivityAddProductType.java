package com.example.lovec.vintners.ui.quotation_system;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.offer.AddProductTypeAdapter;
import com.example.lovec.vintners.entity.offer.ReportProductForm;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.uploadImg.UpLoadImg;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.core.io.FileSystemResource;

/**
 * Report a wine the market's catalogue lacks: names, bottles per box, maker, a note and up to
 * five photos. The photos are uploaded first (POST /api/upload/product), then the report is sent
 * (POST /api/sd/report/product).
 */
@EActivity(R.layout.activity_add_product_type)
@WindowFeature(1)
public class ActivityAddProductType extends TakePhotoActivity {
    static final int MAX_PHOTOS = 5;

    @Pref
    Token_ token;
    @RestService
    OfferRestClient offerRestClient;

    @ViewById(R.id.product_name)
    EditText tv_productName;
    @ViewById(R.id.product_full_name)
    EditText tv_productFullName;
    @ViewById(R.id.product_number)
    EditText tv_number;
    @ViewById(R.id.product_manufacturer_name)
    EditText tv_manufacturerName;
    @ViewById(R.id.product_Explain)
    EditText tv_Explain;
    @ViewById(R.id.product_recyclerView)
    RecyclerView recyclerView;
    @ViewById(R.id.click_upPhoto)
    TextView click_upPhoto;

    /** The picked photos; the last entry (no compress path) is the "add" slot. */
    final ArrayList<TImage> imageItems = new ArrayList<>();
    AddProductTypeAdapter adapter;
    ReportProductForm form;
    boolean submitting;

    @AfterViews
    void initView() {
        imageItems.add(new TImage(null));
        adapter = new AddProductTypeAdapter(imageItems, this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
    }

    @Click({R.id.product_name_close, R.id.product_full_name_close, R.id.product_number_close,
            R.id.product_Explain_close, R.id.product_manufacturer_name_close})
    void close(View v) {
        switch (v.getId()) {
            case R.id.product_name_close:
                tv_productName.setText("");
                break;
            case R.id.product_full_name_close:
                tv_productFullName.setText("");
                break;
            case R.id.product_number_close:
                tv_number.setText("");
                break;
            case R.id.product_Explain_close:
                tv_Explain.setText("");
                break;
            case R.id.product_manufacturer_name_close:
                tv_manufacturerName.setText("");
                break;
        }
    }

    @Click(R.id.click_upPhoto)
    void openPhoto() {
        int left = MAX_PHOTOS - (imageItems.size() - 1);
        if (left <= 0) {
            Toast.makeText(this, "最多上传" + MAX_PHOTOS + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        getTakePhoto().onPickMultiple(left);
    }

    /** A tap on a photo removes it; a tap on the add slot picks more. */
    public void addProduct(int position) {
        if (imageItems.get(position).getCompressPath() == null) {
            openPhoto();
        } else {
            imageItems.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        for (TImage image : result.getImages()) {
            if (imageItems.size() - 1 >= MAX_PHOTOS) {
                break;
            }
            if (image.getCompressPath() == null) {
                image.setCompressPath(image.getOriginalPath());
            }
            imageItems.add(imageItems.size() - 1, image);
        }
        adapter.notifyDataSetChanged();
    }

    @Click(R.id.product_back)
    void back() {
        finish();
    }

    @Click(R.id.submit)
    void submit() {
        if (submitting) {
            return;
        }
        form = new ReportProductForm();
        form.setName(tv_productName.getText().toString().trim());
        form.setFullName(tv_productFullName.getText().toString().trim());
        form.setNumber(tv_number.getText().toString().trim());
        form.setManufacturer(tv_manufacturerName.getText().toString().trim());
        form.setExplanation(tv_Explain.getText().toString().trim());
        if (TextUtils.isEmpty(form.getName()) || TextUtils.isEmpty(form.getManufacturer())) {
            Toast.makeText(this, "请填写产品名称和生产厂家", Toast.LENGTH_SHORT).show();
            return;
        }
        submitting = true;
        click_upPhoto.setText("提交中...");
        submitInformation();
    }

    @Background
    void submitInformation() {
        try {
            offerRestClient.setHeader("Authorization", "bearer " + token.accessToken().getOr(""));
            List<String> urls = new ArrayList<>();
            for (TImage image : imageItems) {
                if (image.getCompressPath() == null) {
                    continue;
                }
                UpLoadImg img = offerRestClient.uploadIDCardBusinessLicense(new FileSystemResource(new File(image.getCompressPath())), "product");
                if (img == null || img.getErrCode() != 0) {
                    refresh(null);
                    return;
                }
                urls.add(img.getContent());
                myHangdlUpload(image.getCompressPath());
            }
            form.setImages(urls);
            offerRestClient.setBearerAuth(token.accessToken().getOr(""));
            refresh(offerRestClient.submitInformation(form));
        } catch (Exception e) {
            e.printStackTrace();
            refresh(null);
        }
    }

    @UiThread
    void myHangdlUpload(String path) {
        click_upPhoto.setText("已上传 " + new File(path).getName());
    }

    @UiThread
    void refresh(Result result) {
        submitting = false;
        click_upPhoto.setText("上传图片");
        if (result != null && result.getErrCode() == 0) {
            Toast.makeText(this, "提交成功，我们会尽快审核", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, result == null ? "提交失败，请重试" : result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
