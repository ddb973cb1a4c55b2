package com.example.lovec.vintners.ui.quotation_system;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.internal.ScrimInsetsFrameLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.offer.WineTypeAdapter;
import com.example.lovec.vintners.entity.quotation_system.Wine;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.offer.ReleaseOffer;
import com.example.lovec.vintners.json.offer.ReleaseOfferContent;
import com.example.lovec.vintners.json.offer.SdCollection;
import com.example.lovec.vintners.json.offer.SdQuRecord;
import com.example.lovec.vintners.myinterface.Coordinate_;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.tool.quotation_system.DateUtils;
import com.example.lovec.vintners.view.LetterListView;
import com.zz.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * Publish a quote (报价), or update one (extra record): pick one of my followed products from the
 * drawer, give the price per unit, stock, bottles per box, where the goods are (picked on the map)
 * and a note, then POST /api/sd/qu-record. The top line shows today's remaining quotes.
 */
@EActivity(R.layout.activitymyquotations)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class ActivityMyQuotations extends AppCompatActivity {
    @Extra
    String title;
    @Extra
    SdQuRecord record;

    @Pref
    Token_ token;
    @Pref
    Coordinate_ coordinate;
    @RestService
    OfferRestClient restClient;

    @ViewById(R.id.scrimInsetsFrameLayout)
    ScrimInsetsFrameLayout drawerLayout;
    @ViewById(R.id.myquotationsBack)
    ImageButton ib_back;
    @ViewById(R.id.myquotationsProductName)
    TextView tv_productName;
    @ViewById(R.id.myquotations_bj)
    LinearLayout ll_productBJ;
    @ViewById(R.id.myquotationsProductDeclare)
    TextView tv_productDeclare;
    @ViewById(R.id.myquotationsProductRelease)
    TextView tv_productRelease;
    @ViewById(R.id.myquotationsProductStock)
    TextView tv_productStock;
    @ViewById(R.id.myquotationsProductUnitPrice)
    EditText et_productUnitPrice;
    @ViewById(R.id.myquotationsProductTotal)
    EditText et_productTotal;
    @ViewById(R.id.myquotationsProductBoxNumber)
    EditText et_productBoxNumber;
    @ViewById(R.id.myquotationsProductAddress)
    TextView tv_productAddress;
    @ViewById(R.id.myquotationsProductRemarks)
    EditText et_productRemarks;
    @ViewById(R.id.myquotationsProductRemarksClear)
    ImageButton ib_productRemarksClear;
    @ViewById(R.id.myquotationsProductBoxNumberClear)
    ImageButton ib_productBoxNumberClear;
    @ViewById(R.id.myquotationsProductAddressClear)
    ImageButton ib_productAddressClear;
    @ViewById(R.id.my_quotations_drawerLayout)
    DrawerLayout mDrawerLockMode;
    @ViewById(R.id.myquotationsAnxiang_specifications)
    TextView tv_specifications;
    @ViewById(R.id.wineLv)
    ListView wineLv;
    @ViewById(R.id.sortLv)
    LetterListView sortLv;
    @ViewById(R.id.mloadingView)
    UniversalLoadingView mLoadingView;
    @ViewById(R.id.myquotations_Date)
    TextView tv_date;
    @ViewById(R.id.myquotations_Date_hint1)
    TextView tv_date_hint1;
    @ViewById(R.id.myquotations_Date_hint2)
    TextView tv_date_hint2;
    @ViewById(R.id.title)
    TextView tv_title;
    @ViewById(R.id.myquotations_textView2)
    TextView tv_offerNumber;
    @ViewById(R.id.bottle)
    Spinner spinner;

    final List<Wine> wines = new ArrayList<>();
    WineTypeAdapter wineAdapter;
    Integer productId;
    final String[] units = {"瓶", "箱"};
    String feedbackText;

    @AfterViews
    void init() {
        tv_title.setText(TextUtils.isEmpty(title) ? "添加报价" : title);
        tv_date.setText(DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
        tv_date_hint1.setText("报价当日有效");
        tv_date_hint2.setText("每日报价次数有限");
        spinner.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_itme, units));
        wineAdapter = new WineTypeAdapter(wines);
        wineLv.setAdapter(wineAdapter);
        wineLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(wines.get(position));
                mDrawerLockMode.closeDrawer(drawerLayout);
            }
        });
        wineLv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                cancelConcernProduct(String.valueOf(wines.get(position).getId()), position);
                return true;
            }
        });
        sortLv.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                for (int i = 0; i < wines.size(); i++) {
                    if (letter.equalsIgnoreCase(wines.get(i).getPinyi().substring(0, 1))) {
                        wineLv.setSelection(i);
                        return;
                    }
                }
            }
        });
        showAddress();
        if (record != null) {
            // Updating: the quote's product and values are filled in.
            if (record.getProduct() != null) {
                productId = record.getProduct().getId();
                tv_productName.setText(record.getProduct().getProductName());
            }
            et_productUnitPrice.setText(record.getPrice() == null ? "" : String.valueOf(record.getPrice()));
            et_productTotal.setText(record.getTips());
            et_productRemarks.setText(record.getNote());
            spinner.setSelection("箱".equals(record.getUnit()) ? 1 : 0);
        }
        mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        getOfferNumber();
        doinit();
    }

    void choose(Wine wine) {
        productId = wine.getId();
        tv_productName.setText(wine.getName());
    }

    void showAddress() {
        String address = coordinate.province().getOr("") + " " + coordinate.city().getOr("") + " " + coordinate.district().getOr("");
        tv_productAddress.setText(address.trim());
    }

    @Click(R.id.product_managment)
    void productManagment() {
        ActivityAddProductType_.intent(this).startForResult(1);
    }

    @Click(R.id.myquotationsBack)
    void myBack() {
        finish();
    }

    @Click(R.id.quotations_productList)
    void open() {
        mDrawerLockMode.openDrawer(drawerLayout);
    }

    @Click(R.id.ivBack)
    void back() {
        mDrawerLockMode.closeDrawer(drawerLayout);
    }

    @Click(R.id.myquotations_bj)
    void bj() {
        if (productId == null) {
            open();
        } else {
            et_productUnitPrice.requestFocus();
        }
    }

    @Click({R.id.myquotationsProductBoxNumberClear, R.id.myquotationsProductAddressClear, R.id.myquotationsProductRemarksClear})
    void clearContent(View v) {
        switch (v.getId()) {
            case R.id.myquotationsProductBoxNumberClear:
                et_productBoxNumber.setText("");
                break;
            case R.id.myquotationsProductAddressClear:
                coordinate.clear();
                tv_productAddress.setText("");
                break;
            case R.id.myquotationsProductRemarksClear:
                et_productRemarks.setText("");
                break;
        }
    }

    /** Where the goods are: picked on the map. */
    @Click(R.id.myquotationsProductAddress)
    void myIntent() {
        ActivityLocationCoordinates_.intent(this).startForResult(0);
    }

    @OnActivityResult(0)
    void myActivityResult(Intent data) {
        if (data == null) {
            return;
        }
        coordinate.edit().province().put(data.getStringExtra("province"))
                .city().put(data.getStringExtra("city"))
                .district().put(data.getStringExtra("district"))
                .latitude().put(data.getStringExtra("latitude"))
                .longitude().put(data.getStringExtra("longitude")).apply();
        showAddress();
    }

    @OnActivityResult(1)
    void myOnActivityResult() {
        doinit();
    }

    @Click(R.id.myquotationsProductRelease)
    void productRelease() {
        String price = et_productUnitPrice.getText().toString().trim();
        String stock = et_productTotal.getText().toString().trim();
        if (productId == null) {
            Toast.makeText(this, "请选择报价的产品", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(price)) {
            Toast.makeText(this, "请输入单价", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(stock)) {
            Toast.makeText(this, "请输入库存数量", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(coordinate.latitude().getOr("")) || TextUtils.isEmpty(coordinate.longitude().getOr(""))) {
            Toast.makeText(this, "请选择货源所在地", Toast.LENGTH_SHORT).show();
            return;
        }
        ReleaseOffer offer = new ReleaseOffer();
        offer.setId(record == null ? null : record.getId());
        offer.setProductId(productId);
        offer.setPrice(price);
        offer.setUnit(units[Math.max(0, spinner.getSelectedItemPosition())]);
        offer.setTips(stock);
        offer.setNumber(et_productBoxNumber.getText().toString().trim());
        offer.setNote(et_productRemarks.getText().toString().trim());
        offer.setProvince(coordinate.province().getOr(""));
        offer.setCity(coordinate.city().getOr(""));
        offer.setDistrict(coordinate.district().getOr(""));
        offer.setLatitude(coordinate.latitude().getOr(""));
        offer.setLongitude(coordinate.longitude().getOr(""));
        offer.setPublish(true);
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        releaseProductPrice(offer);
    }

    @Click(R.id.feedback)
    void feedback() {
        final EditText input = new EditText(this);
        new AlertDialog.Builder(this).setTitle("意见反馈").setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        feedbackText = input.getText().toString().trim();
                        if (!TextUtils.isEmpty(feedbackText)) {
                            submitFeedback();
                        }
                    }
                }).show();
    }

    @Background
    void submitFeedback() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("content", feedbackText);
            restClient.setBearerAuth(token.accessToken().getOr(""));
            showFeedback(restClient.feedback(map));
        } catch (Exception e) {
            e.printStackTrace();
            showFeedback(null);
        }
    }

    @UiThread
    void showFeedback(Result feedback) {
        Toast.makeText(this, feedback != null && feedback.getErrCode() == 0 ? "感谢您的反馈" : "提交失败，请重试", Toast.LENGTH_SHORT).show();
    }

    @Background
    void getOfferNumber() {
        try {
            restClient.setHeader("Authorization", "bearer " + token.accessToken().getOr(""));
            Result<Integer> result = restClient.getOfferNumber();
            if (result != null && result.getErrCode() == 0) {
                getOfferNumberHandle(result.getContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void getOfferNumberHandle(Integer number) {
        tv_offerNumber.setText("您当天还有" + (number == null ? 0 : number) + "次报价机会");
    }

    @Background
    public void doinit() {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            hadleResult(restClient.getConcernProduct());
        } catch (Exception e) {
            e.printStackTrace();
            hadleResult(null);
        }
    }

    @UiThread
    void hadleResult(Result<ArrayList<SdCollection>> result) {
        if (result == null || result.getErrCode() != 0) {
            Toast.makeText(this, "获取关注产品失败", Toast.LENGTH_SHORT).show();
            return;
        }
        showWines(result);
    }

    void showWines(Result<ArrayList<SdCollection>> result) {
        wines.clear();
        if (result.getContent() != null) {
            for (SdCollection collection : result.getContent()) {
                if (collection.getProduct() == null) {
                    continue;
                }
                Wine wine = new Wine();
                wine.setId(collection.getProduct().getId());
                wine.setName(collection.getProduct().getProductName());
                String pinyin = PinyinUtils.getFirstPinYin(wine.getName() == null ? "" : wine.getName());
                wine.setPinyi(TextUtils.isEmpty(pinyin) ? "#" : pinyin.toUpperCase());
                wines.add(wine);
            }
        }
        wineAdapter.notifyDataSetChanged();
    }

    @Background
    void cancelConcernProduct(String ids, int i) {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            refresh(restClient.cancelConcernProduct(ids), i);
        } catch (Exception e) {
            e.printStackTrace();
            refresh(null, i);
        }
    }

    @UiThread
    void refresh(Result<ArrayList<SdCollection>> result, int i) {
        if (result == null || result.getErrCode() != 0) {
            Toast.makeText(this, "取消关注失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (i < wines.size() && productId != null && productId.equals(wines.get(i).getId())) {
            productId = null;
            tv_productName.setText("");
        }
        showWines(result);
    }

    @Background
    void releaseProductPrice(ReleaseOffer offer) {
        try {
            restClient.setHeader("Authorization", "bearer " + token.accessToken().getOr(""));
            submitHandl(restClient.releaseProductPrice(offer));
        } catch (Exception e) {
            e.printStackTrace();
            submitHandl(null);
        }
    }

    @UiThread
    void submitHandl(Result<ReleaseOfferContent> release) {
        mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        if (release != null && release.getErrCode() == 0) {
            Toast.makeText(this, "报价已发布", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, release == null ? "发布失败，请重试" : release.getMsg(), Toast.LENGTH_SHORT).show();
            getOfferNumber();
        }
    }
}
