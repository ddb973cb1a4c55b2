package com.example.lovec.vintners.ui.quotation_system;

import android.os.Bundle;
import android.support.design.internal.ScrimInsetsFrameLayout;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.offer.WineTypeAdapter;
import com.example.lovec.vintners.entity.quotation_system.Wine;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.offer.SdCollection;
import com.example.lovec.vintners.json.offer.SdInqRecord;
import com.example.lovec.vintners.json.offer.form.SdInqRecordPostForm;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.ui.quotation_system.base.BaseActivity;
import com.example.lovec.vintners.view.LetterListView;
import com.zz.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * Publish an inquiry (询价): pick one of my followed products from the drawer (letter index at the
 * side, long press to unfollow), give the quantity and unit, what matters most to me and a note,
 * then POST /api/sd/inq-record. The top line shows today's remaining inquiries.
 */
@EActivity
public class AddConsulateActivity extends BaseActivity {
    @Pref
    Token_ token;
    @RestService
    OfferRestClient restClient;

    @ViewById(R.id.scrimInsetsFrameLayout)
    ScrimInsetsFrameLayout drawerLayout;
    @ViewById(R.id.consulate_drawer)
    DrawerLayout mDrawerLayout;
    @ViewById(R.id.wineLv)
    ListView wineLv;
    @ViewById(R.id.sortLv)
    LetterListView sortLv;
    @ViewById(R.id.tv_consulate_count)
    TextView tv_consulate_count;
    @ViewById(R.id.im_addConsulate_credit)
    ImageView im_addConsulate_credit;
    @ViewById(R.id.im_addConsulate_distance)
    ImageView im_addConsulate_distance;
    @ViewById(R.id.im_addConsulate_price)
    ImageView im_addConsulate_price;
    @ViewById(R.id.product_name)
    TextView etName;
    @ViewById(R.id.note)
    EditText etNote;
    @ViewById(R.id.record_tips)
    EditText etTips;
    @ViewById(R.id.bottle)
    Spinner spinner;

    final List<Wine> wines = new ArrayList<>();
    WineTypeAdapter wineAdapter;
    Wine chosen;
    /** What the asker cares about most: 信誉, 距离 or 价格. */
    String priority = "信誉";
    final String[] units = {"箱", "瓶"};

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_consulate;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
    }

    @AfterViews
    void init() {
        spinner.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_itme, units));
        wineAdapter = new WineTypeAdapter(wines);
        wineLv.setAdapter(wineAdapter);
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
        showPriority(R.id.profile_1);
        getSurplusNumber();
        doinit();
    }

    /** Report a wine the catalogue lacks; the followed list is read again afterwards. */
    @Click(R.id.product_managment)
    void productManagment() {
        ActivityAddProductType_.intent(this).startForResult(1);
    }

    @Click(R.id.layout_back)
    void back() {
        finish();
    }

    @Click({R.id.consulate_choose_wine, R.id.profile_1, R.id.profile_2, R.id.profile_3, R.id.count_delete, R.id.note_delete})
    void doOnClick(View v) {
        switch (v.getId()) {
            case R.id.consulate_choose_wine:
                mDrawerLayout.openDrawer(drawerLayout);
                break;
            case R.id.profile_1:
            case R.id.profile_2:
            case R.id.profile_3:
                showPriority(v.getId());
                break;
            case R.id.count_delete:
                etTips.setText("");
                break;
            case R.id.note_delete:
                etNote.setText("");
                break;
        }
    }

    void showPriority(int id) {
        priority = id == R.id.profile_1 ? "信誉" : id == R.id.profile_2 ? "距离" : "价格";
        im_addConsulate_credit.setImageResource(id == R.id.profile_1 ? R.mipmap.duoxuankuang_yes : R.mipmap.duoxuankuang_no);
        im_addConsulate_distance.setImageResource(id == R.id.profile_2 ? R.mipmap.duoxuankuang_yes : R.mipmap.duoxuankuang_no);
        im_addConsulate_price.setImageResource(id == R.id.profile_3 ? R.mipmap.duoxuankuang_yes : R.mipmap.duoxuankuang_no);
    }

    @ItemClick(R.id.wineLv)
    void onItemSelet(Wine wine) {
        chosen = wine;
        etName.setText(wine.getName());
        mDrawerLayout.closeDrawer(drawerLayout);
    }

    @OnActivityResult(1)
    void onActivityResult() {
        doinit();
    }

    @Click(R.id.submit)
    void submit() {
        if (chosen == null) {
            Toast.makeText(this, "请选择询价的产品", Toast.LENGTH_SHORT).show();
            return;
        }
        String tips = etTips.getText().toString().trim();
        if (TextUtils.isEmpty(tips) || !tips.matches("\\d+") || !isPositiveInt(tips)) {
            Toast.makeText(this, "请输入询价数量", Toast.LENGTH_SHORT).show();
            return;
        }
        SdInqRecordPostForm form = new SdInqRecordPostForm();
        form.setProductId(chosen.getId());
        form.setTips(tips);
        form.setUnit(units[spinner.getSelectedItemPosition() < 0 ? 0 : spinner.getSelectedItemPosition()]);
        String note = etNote.getText().toString().trim();
        form.setNote("优先" + priority + (note.length() > 0 ? "；" + note : ""));
        showDialogLoading("提交中...");
        submitForm(form);
    }

    private static boolean isPositiveInt(String s) {
        try {
            return Integer.parseInt(s) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Background
    void getSurplusNumber() {
        try {
            restClient.setHeader("Authorization", "bearer " + token.accessToken().getOr(""));
            Result<Integer> result = restClient.getSurplusNumber();
            if (result != null && result.getErrCode() == 0) {
                myHangdl(result.getContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void myHangdl(Integer number) {
        tv_consulate_count.setText("您当天还有" + (number == null ? 0 : number) + "次询价机会");
    }

    /** Loads my followed products into the drawer. */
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
    void submitForm(SdInqRecordPostForm form) {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            hadlePostResult(restClient.getIssueInquiry(form));
        } catch (Exception e) {
            e.printStackTrace();
            hadlePostResult(null);
        }
    }

    @UiThread
    void hadlePostResult(Result<SdInqRecord> recordResult) {
        dismissDialogLoading();
        if (recordResult != null && recordResult.getErrCode() == 0) {
            Toast.makeText(this, "询价已发布", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, recordResult == null ? "发布失败，请重试" : recordResult.getMsg(), Toast.LENGTH_SHORT).show();
            getSurplusNumber();
        }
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
        if (chosen != null && i < wines.size() && wines.get(i) == chosen) {
            chosen = null;
            etName.setText("");
        }
        showWines(result);
    }
}
