package com.example.lovec.vintners.ui.quotation_system;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.ConditionScreeningPriceSortAttributeAdapter;
import com.example.lovec.vintners.adapter.ConditionScreeningProductClassAttributeAdapter;
import com.example.lovec.vintners.adapter.ConditionScreeningProductNameAttributeAdapter;
import com.example.lovec.vintners.adapter.ConditionScreeningProductTypeAttributeAdapter;
import com.example.lovec.vintners.adapter.offer.ConditionScreeningUrbanDistrictAttributeAdapter;
import com.example.lovec.vintners.entity.Condition;
import com.example.lovec.vintners.entity.ConditionScreeningProductNameAttribute;
import com.example.lovec.vintners.entity.ConditionScreeningProductTypeAttribute;
import com.example.lovec.vintners.entity.quotation_system.PriceLabel;
import com.example.lovec.vintners.json.Page;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.areas.Areas;
import com.example.lovec.vintners.json.offer.SdClassProduct;
import com.example.lovec.vintners.json.offer.SdProduct;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.solnevan.entity.Cityinfo;

import java.util.ArrayList;
import java.util.Iterator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * Filters of the market squares. barType 0: pick a product (type, then class, then product);
 * 1: pick a price band; 2: pick the region (whole country, my province, my city or one of its
 * districts). submit() stores the choice in MyApplication's conditions, which the squares read
 * when they resume.
 */
@EActivity(R.layout.activityconditionscreening)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class ActivityConditionScreening extends AppCompatActivity {
    @Extra
    int barType;
    @Extra
    String city;
    @Extra
    String province;

    @Pref
    Token_ token;
    @RestService
    OfferRestClient restClient;

    @ViewById(R.id.conditionscreeningProductText)
    TextView tv_productText;
    @ViewById(R.id.conditionscreeningPriceText)
    TextView tv_priceText;
    @ViewById(R.id.conditionscreeningRegionText)
    TextView tv_regionText;
    @ViewById(R.id.conditionscreeningSortText)
    TextView tv_sort;
    @ViewById(R.id.conditionscreeningProduct)
    View v_Product;
    @ViewById(R.id.conditionscreeningProvinceCity)
    View v_provinceCity;
    @ViewById(R.id.conditionscreeningLoding)
    UniversalLoadingView mLoadingView;
    @ViewById(R.id.conditionscreeningProductType)
    RecyclerView rv_productType;
    @ViewById(R.id.conditionscreeningProductClass)
    RecyclerView rv_productClass;
    @ViewById(R.id.conditionscreeningProductName)
    RecyclerView rv_productName;
    @ViewById(R.id.emptyView)
    TextView tv_emptyView;
    @ViewById(R.id.conditionscreeningProvincerRegion)
    RecyclerView rv_region;
    @ViewById(R.id.conditionscreeningProvinceCityUrbanDistrict)
    TextView tv_district;
    @ViewById(R.id.conditionscreeningProvinceCityProvince)
    TextView tv_province;
    @ViewById(R.id.conditionscreeningProvinceCityWholeCountry)
    TextView tv_wholeCountry;
    @ViewById(R.id.conditionscreeningUrbanDistrict)
    RecyclerView rv_urbanDistrict;
    @ViewById(R.id.conditionscreening_title)
    TextView tv_title;

    final ArrayList<ConditionScreeningProductTypeAttribute> productTypes = new ArrayList<>();
    final ArrayList<ConditionScreeningProductTypeAttribute> productClasses = new ArrayList<>();
    /** The choosable rows of the current bar: products, price bands or districts. */
    final ArrayList<ConditionScreeningProductNameAttribute> choices = new ArrayList<>();
    ConditionScreeningProductTypeAttributeAdapter typeAdapter;
    ConditionScreeningProductClassAttributeAdapter classAdapter;
    RecyclerView.Adapter choiceAdapter;
    /** Region picked with the three region buttons ("全国", "本省", "本市"); null when a district is chosen. */
    String region;

    @AfterViews
    void init() {
        tv_emptyView.setVisibility(View.GONE);
        if (barType == 0) {
            tv_title.setText("选择产品");
            v_Product.setVisibility(View.VISIBLE);
            v_provinceCity.setVisibility(View.GONE);
            rv_productType.setLayoutManager(new LinearLayoutManager(this));
            rv_productClass.setLayoutManager(new LinearLayoutManager(this));
            rv_productName.setLayoutManager(new LinearLayoutManager(this));
            typeAdapter = new ConditionScreeningProductTypeAttributeAdapter(this, productTypes);
            classAdapter = new ConditionScreeningProductClassAttributeAdapter(this, productClasses);
            choiceAdapter = new ConditionScreeningProductNameAttributeAdapter(this, choices);
            rv_productType.setAdapter(typeAdapter);
            rv_productClass.setAdapter(classAdapter);
            rv_productName.setAdapter(choiceAdapter);
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
            getProductType(null, 0);
        } else if (barType == 1) {
            tv_title.setText("价格");
            v_Product.setVisibility(View.GONE);
            v_provinceCity.setVisibility(View.GONE);
            for (Cityinfo price : PriceLabel.getPrice()) {
                ConditionScreeningProductNameAttribute row = new ConditionScreeningProductNameAttribute();
                row.setId(Integer.valueOf(price.getId()));
                row.setName(price.getCity_name());
                choices.add(row);
            }
            rv_region.setLayoutManager(new LinearLayoutManager(this));
            choiceAdapter = new ConditionScreeningPriceSortAttributeAdapter(this, choices);
            rv_region.setAdapter(choiceAdapter);
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        } else {
            tv_title.setText("选择地区");
            v_Product.setVisibility(View.GONE);
            v_provinceCity.setVisibility(View.VISIBLE);
            tv_province.setText(province == null || province.isEmpty() ? "本省" : province);
            tv_district.setText(city == null || city.isEmpty() ? "本市" : city);
            rv_urbanDistrict.setLayoutManager(new LinearLayoutManager(this));
            choiceAdapter = new ConditionScreeningUrbanDistrictAttributeAdapter(this, choices);
            rv_urbanDistrict.setAdapter(choiceAdapter);
            if (city != null && !city.isEmpty()) {
                mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
                getAreas(null, city);
            } else {
                mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
            }
        }
    }

    @Click(R.id.conditionscreening_back)
    void back() {
        finish();
    }

    @Click({R.id.conditionscreeningProvinceCityUrbanDistrict, R.id.conditionscreeningProvinceCityProvince,
            R.id.conditionscreeningProvinceCityWholeCountry})
    void myClick(View v) {
        switch (v.getId()) {
            case R.id.conditionscreeningProvinceCityWholeCountry:
                region = "全国";
                break;
            case R.id.conditionscreeningProvinceCityProvince:
                region = "本省";
                break;
            case R.id.conditionscreeningProvinceCityUrbanDistrict:
                region = "本市";
                break;
        }
        tv_wholeCountry.setSelected(v == tv_wholeCountry);
        tv_province.setSelected(v == tv_province);
        tv_district.setSelected(v == tv_district);
        for (ConditionScreeningProductNameAttribute row : choices) {
            row.setFt(false);
        }
        choiceAdapter.notifyDataSetChanged();
    }

    @Click(R.id.conditionscreeningClear)
    void clear() {
        removeConditions(conditions(), barType == 2 ? 2 : barType);
        region = null;
        for (ConditionScreeningProductNameAttribute row : choices) {
            row.setFt(false);
        }
        choiceAdapter.notifyDataSetChanged();
        Toast.makeText(this, "已清除筛选条件", Toast.LENGTH_SHORT).show();
    }

    @Click(R.id.conditionscreeningOk)
    void submit() {
        ArrayList<Condition> conditions = conditions();
        int type = barType == 2 ? 2 : barType;
        removeConditions(conditions, type);
        if (type == 2 && region != null) {
            if (!region.equals("全国")) {
                conditions.add(new Condition(2, region, 0));
            }
        } else {
            for (ConditionScreeningProductNameAttribute row : choices) {
                if (row.getFt()) {
                    conditions.add(new Condition(type, row.getName(), type == 1 ? row.getId() : 0));
                }
            }
        }
        finish();
    }

    /** The shared filter list of the market; created on first use. */
    ArrayList<Condition> conditions() {
        MyApplication application = (MyApplication) getApplication();
        if (application.getConditions() == null) {
            application.setConditions(new ArrayList<Condition>());
        }
        return application.getConditions();
    }

    static void removeConditions(ArrayList<Condition> conditions, int type) {
        Iterator<Condition> it = conditions.iterator();
        while (it.hasNext()) {
            if (it.next().getType() == type) {
                it.remove();
            }
        }
    }

    /** A product, price band or district row was tapped: it becomes the only chosen row. */
    public void showSelect(int position) {
        region = null;
        for (int i = 0; i < choices.size(); i++) {
            choices.get(i).setFt(i == position && !choices.get(i).getFt());
        }
        choiceAdapter.notifyDataSetChanged();
    }

    /** A district row was tapped: it becomes the chosen region. */
    public void showUrbanDistrict(int position) {
        showSelect(position);
    }

    /** A product type was tapped: load its classes. */
    public void showProductClass(int position) {
        getProductType(productTypes.get(position).getId() + "", 1);
    }

    /** A product class was tapped: load its products. */
    public void getProduct(String pid) {
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        getProducts(pid);
    }

    /** Finds the city's area id (province level first, then city level), then loads its districts. */
    @Background
    void getAreas(String pid, String urbanDistrict) {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            Result<ArrayList<Areas>> result = pid == null ? restClient.getAreas() : restClient.getAreas(pid);
            if (pid == null) {
                myHandel(result);
            } else {
                myHandelUrbanDistrict(result, urbanDistrict);
            }
        } catch (Exception e) {
            e.printStackTrace();
            myHandel(null);
        }
    }

    @UiThread
    void myHandel(Result<ArrayList<Areas>> result) {
        if (result == null || result.getContent() == null) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
            return;
        }
        for (Areas area : result.getContent()) {
            if (province != null && area.getName() != null && province.startsWith(area.getName().replace("省", ""))) {
                getAreas(area.getId() + "", city);
                return;
            }
        }
        mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
    }

    @UiThread
    void myHandelUrbanDistrict(Result<ArrayList<Areas>> result, String urbanDistrict) {
        if (result == null || result.getContent() == null) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
            return;
        }
        // The answer lists the province's cities: go one level down to the city's districts.
        for (Areas area : result.getContent()) {
            if (urbanDistrict != null && area.getName() != null && urbanDistrict.startsWith(area.getName().replace("市", ""))) {
                getAreas(area.getId() + "", null);
                return;
            }
        }
        choices.clear();
        for (Areas area : result.getContent()) {
            ConditionScreeningProductNameAttribute row = new ConditionScreeningProductNameAttribute();
            row.setId(area.getId());
            row.setName(area.getName());
            choices.add(row);
        }
        choiceAdapter.notifyDataSetChanged();
        mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
    }

    /** msg 0: the product types (pid null); 1: the classes of type pid. */
    @Background
    void getProductType(String pid, int msg) {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            refreshProductList(msg, pid == null ? restClient.getProductType() : restClient.getProductType(pid));
        } catch (Exception e) {
            e.printStackTrace();
            refreshProductList(msg, null);
        }
    }

    @UiThread
    void refreshProductList(int msg, Result<ArrayList<SdClassProduct>> result) {
        if (result == null || result.getContent() == null) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
            return;
        }
        ArrayList<ConditionScreeningProductTypeAttribute> target = msg == 0 ? productTypes : productClasses;
        target.clear();
        for (SdClassProduct item : result.getContent()) {
            ConditionScreeningProductTypeAttribute row = new ConditionScreeningProductTypeAttribute();
            row.setId(item.getId());
            row.setName(item.getName());
            target.add(row);
        }
        if (msg == 0) {
            typeAdapter.notifyDataSetChanged();
        } else {
            classAdapter.notifyDataSetChanged();
            choices.clear();
            choiceAdapter.notifyDataSetChanged();
        }
        mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
    }

    @Background
    public void getProducts(String pid) {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            refreshProductList(restClient.products(pid));
        } catch (Exception e) {
            e.printStackTrace();
            refreshProductList(null);
        }
    }

    @UiThread
    void refreshProductList(Result<Page<SdProduct>> result) {
        if (result == null || result.getContent() == null) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
            return;
        }
        choices.clear();
        if (result.getContent().getContent() != null) {
            for (SdProduct product : result.getContent().getContent()) {
                ConditionScreeningProductNameAttribute row = new ConditionScreeningProductNameAttribute();
                row.setId(product.getId());
                row.setName(product.getProductName());
                choices.add(row);
            }
        }
        choiceAdapter.notifyDataSetChanged();
        tv_emptyView.setVisibility(choices.isEmpty() ? View.VISIBLE : View.GONE);
        mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
    }
}
