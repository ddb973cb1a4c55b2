/*
 * Lists a product's specification as label/value rows in a FullyListview. The product and a type
 * string arrive in the fragment arguments, put there by getBundle and attached by newInstance.
 * initView builds a CommonAdapter that turns each NameObject into one row. initData chooses a
 * fixed block of labeled getters by the type "1" to "6", builds the rows in that order and passes
 * them to the adapter. initData relies on initView having created the adapter first.
 */
package com.example.lovec.vintners.frament.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.BaseFragment;
import com.example.lovec.vintners.entity.products.Product;
import com.zz.component.adapter.CommonAdapter;
import com.zz.component.view.FullyListview;
import com.zz.zlibrary.utils.NameObject;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 商品参数
 */

public class ProductDetailParameterFragment extends BaseFragment {

    /**
     * Holds the same string as ProductDetailFragment.DATA, so a product stored by either
     * fragment's getBundle is read by either getProductData.
     */
    public static String DATA = "productDetailParameterFragmentData";
    /**
     * Key for the type string that decides which block of fields initData turns into rows.
     */
    public static String DATA_TYPE = "productDetailParameterFragmentData_type";
    /**
     * A FullyListview rather than a plain ListView; it is filled only through the adapter set in
     * initView.
     */
    @BindView(R.id.listview)
    FullyListview listview;

    /**
     * Use together with getBundle: both getters below call getArguments() without a null check, so
     * the fragment must be built here with a non-null Bundle.
     */
    public static ProductDetailParameterFragment newInstance(Bundle bundle) {
        ProductDetailParameterFragment productDetailParameterFragment = new ProductDetailParameterFragment();
        productDetailParameterFragment.setArguments(bundle);
        return productDetailParameterFragment;
    }

    /**
     * Example: getBundle(p, "2") gives a Bundle with DATA set to p and DATA_TYPE set to "2", which
     * leads initData to build 24 rows from the product_wine getters.
     */
    public static Bundle getBundle(Product product, String type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA, product);
        bundle.putString(DATA_TYPE, type);
        return bundle;
    }

    /**
     * Returns null when no product was stored, and initData then leaves the list untouched.
     */
    public Product getProductData() {
        Bundle bundle = getArguments();
        return (Product) bundle.getSerializable(DATA);
    }

    /**
     * Returns null when no type was stored; that null matches none of the branches in initData.
     */
    public String getProductDataType() {
        Bundle bundle = getArguments();
        return bundle.getString(DATA_TYPE);
    }

    /**
     * Assigned in initView and read in initData; each setData call replaces the rows the list
     * shows.
     */
    CommonAdapter<NameObject> adapter;

    @Override
    protected View initView(LayoutInflater inflater) {
        // The @BindView field listview is usable only after the bind on the next line.
        View view = inflater.inflate(R.layout.fragment_product_detail_parameter, null);
        ButterKnife.bind(this, view);

        // Anonymous CommonAdapter that inflates item_product_desc for each row and fills it in
        // convert from data.get(position).
        adapter = new CommonAdapter<NameObject>(getActivity(), R.layout.item_product_desc) {
            @Override
            protected void convert(View convertView, List<NameObject> data, int position) {
                // Both TextViews are looked up by id on every convert call, with no view holder
                // kept between calls.
                TextView key1 = (TextView) convertView.findViewById(R.id.key_1);
                TextView value1 = (TextView) convertView.findViewById(R.id.value_1);

                NameObject nameObject = data.get(position);

                // The label column shows getId() and the value column shows getName(), so each
                // NameObject supplies one label and its value.
                key1.setText(nameObject.getId());
                value1.setText(nameObject.getName());
            }
        };
        // The adapter is attached here while still empty; rows appear only once initData calls
        // setData.
        listview.setAdapter(adapter);
        return view;
    }

    /**
     * Builds a new row list on each call. A null product skips setData, so the adapter keeps what
     * it had. A type outside "1" to "6" yields an empty list, which is still passed to setData.
     */
    @Override
    public void initData() {
        Product product = getProductData();
        // Rows are shown in the order they are added below, so the order of the add calls is the
        // display order.
        List<NameObject> productList = new ArrayList<>();
        if (product != null) {

            // TextUtils.equals returns false when exactly one side is null, so a missing type
            // fails every comparison. Type "1" builds 17 rows from the product_* getters, starting
            // with the row labeled 主题 from getProduct_class.
            if (TextUtils.equals(getProductDataType(), "1")) {
                productList.add(new NameObject("主题", product.getProduct_class()));
                productList.add(new NameObject("香型", product.getProduct_flavor()));
                productList.add(new NameObject("度数", product.getProduct_degree()));
                productList.add(new NameObject("规格", product.getProduct_suit()));
                productList.add(new NameObject("净含量", product.getProduct_content()));
                productList.add(new NameObject("产地", product.getProduct_factory_address()));
                productList.add(new NameObject("生产许可证编号", product.getProduct_pro_number()));
                productList.add(new NameObject("配料表", product.getProduct_mix()));
                productList.add(new NameObject("产品标准号", product.getProduct_sta_number()));
                productList.add(new NameObject("保质期", product.getProduct_life()));
                productList.add(new NameObject("品牌", product.getProduct_brand()));
                productList.add(new NameObject("品名", product.getProduct_name()));
                productList.add(new NameObject("酒精纯度", product.getProduct_purity()));
                productList.add(new NameObject("包装", product.getProduct_pack()));
                productList.add(new NameObject("厂家联系方式", product.getProduct_company_contact()));
                productList.add(new NameObject("厂址", product.getProduct_company_address()));
                productList.add(new NameObject("食品添加剂", product.getProduct_food()));
            } else if (TextUtils.equals(getProductDataType(), "2")) {
                productList.add(new NameObject("主题", product.getProduct_wine_zhuti()));
                productList.add(new NameObject("口味", product.getProduct_wine_taste()));
                productList.add(new NameObject("度数", product.getProduct_wine_purity()));
                productList.add(new NameObject("葡萄种类", product.getProduct_wine_class()));
                productList.add(new NameObject("净含量", product.getProduct_wine_content()));
                productList.add(new NameObject("国家", product.getProduct_wine_area()));
                productList.add(new NameObject("生产许可证编号", product.getProduct_wine_pro_number()));
                productList.add(new NameObject("产品标准号", product.getProduct_wine_sta_number()));
                productList.add(new NameObject("厂址", product.getProduct_wine_company_address()));
                productList.add(new NameObject("包装", product.getProduct_wine_pack()));
                productList.add(new NameObject("系列", product.getProduct_wine_series()));
                productList.add(new NameObject("葡萄酒种类", product.getProduct_wine_type()));
                productList.add(new NameObject("配料表", product.getProduct_wine_mix()));
                productList.add(new NameObject("保质期", product.getProduct_wine_life()));
                productList.add(new NameObject("酒精度", product.getProduct_wine_purity()));
                productList.add(new NameObject("食品添加剂", product.getProduct_wine_food()));
                productList.add(new NameObject("产地", product.getProduct_wine_factory_address()));
                productList.add(new NameObject("醒酒时间", product.getProduct_sleep_time()));
                productList.add(new NameObject("储存方式", product.getProduct_wine_store()));
                productList.add(new NameObject("品牌", product.getProduct_wine_brand()));
                productList.add(new NameObject("厂家联系方式", product.getProduct_company_wine_contact()));
                productList.add(new NameObject("套装规格", product.getProduct_wine_suit()));
                productList.add(new NameObject("葡萄酒等级", product.getProduct_wine_grade()));
                productList.add(new NameObject("香味", product.getProduct_wine_aroma()));
            } else if (TextUtils.equals(getProductDataType(), "3")) {
                productList.add(new NameObject("主题", product.getProduct_beer_class()));
                productList.add(new NameObject("酒精度", product.getProduct_beer_jjd()));
                productList.add(new NameObject("包装种类", product.getProduct_beer_packing_type()));
                productList.add(new NameObject("净含量", product.getProduct_beer_volume()));
                productList.add(new NameObject("产地", product.getProduct_beer_factory_address()));
                productList.add(new NameObject("品牌", product.getProduct_beer_brand()));
                productList.add(new NameObject("保质期", product.getProduct_beer_life()));
                productList.add(new NameObject("试用场景", product.getProduct_beer_scene()));
                productList.add(new NameObject("系列", product.getProduct_beer_series()));
                productList.add(new NameObject("配料", product.getProduct_beer_mix()));
                productList.add(new NameObject("厂址", product.getProduct_beer_factory_address()));
                productList.add(new NameObject("厂家联系方式", product.getProduct_beer_company_contact()));
                productList.add(new NameObject("包装方式", product.getProduct_beer_packing_style()));
                productList.add(new NameObject("厂名", product.getProduct_beer_company_name()));
                productList.add(new NameObject("储存方式", product.getProduct_beer_store()));
                productList.add(new NameObject("品名", product.getProduct_beer_pname()));
                productList.add(new NameObject("食品添加剂", product.getProduct_beer_food()));
            } else if (TextUtils.equals(getProductDataType(), "4")) {
                productList.add(new NameObject("主题", product.getProduct_foreign_class()));
                productList.add(new NameObject("分类", product.getProduct_foreign_type()));
                productList.add(new NameObject("度数", product.getProduct_foreign_purity()));
                productList.add(new NameObject("包装种类", product.getProduct_foreign_packing_type()));
                productList.add(new NameObject("净含量", product.getProduct_foreign_volume()));
                productList.add(new NameObject("产地", product.getProduct_foreign_factory_address()));
                productList.add(new NameObject("适用场景", product.getProduct_foreign_scene()));
                productList.add(new NameObject("保质期", product.getProduct_foreign_life()));
                productList.add(new NameObject("酒精纯度", product.getProduct_foreign_purity()));
                productList.add(new NameObject("储存方式", product.getProduct_foreign_store()));
                productList.add(new NameObject("品名", product.getProduct_foreign_pname()));
                productList.add(new NameObject("品牌", product.getProduct_foreign_brand()));
                productList.add(new NameObject("厂家联系方式", product.getProduct_foreign_company_contact()));
                productList.add(new NameObject("年份", product.getProduct_foreign_year()));
                productList.add(new NameObject("配料表", product.getProduct_foreign_mix()));
                productList.add(new NameObject("厂址", product.getProduct_foreign_factory_address()));
                productList.add(new NameObject("包装", product.getProduct_foreign_pack()));
                productList.add(new NameObject("厂名", product.getProduct_foreign_factory_name()));
            } else if (TextUtils.equals(getProductDataType(), "5")) {
                productList.add(new NameObject("主题", product.getProduct_ytj_class()));
                productList.add(new NameObject("品牌", product.getProduct_ytj_brand()));
                productList.add(new NameObject("度数", product.getProduct_ytj_purity()));
                productList.add(new NameObject("規格", product.getProduct_ytj_standard()));
                productList.add(new NameObject("淨含量", product.getProduct_ytj_content()));
                productList.add(new NameObject("产地", product.getProduct_ytj_factory_address()));
                productList.add(new NameObject("生产许可证编号", product.getProduct_ytj_pro_number()));
                productList.add(new NameObject("厂名", product.getProduct_ytj_factory_name()));
                productList.add(new NameObject("包装种类", product.getProduct_ytj_packing_type()));
                productList.add(new NameObject("年份", product.getProduct_ytj_year()));
                productList.add(new NameObject("保质期", product.getProduct_ytj_life()));
                productList.add(new NameObject("厂址", product.getProduct_ytj_company_address()));
                productList.add(new NameObject("包装方式", product.getProduct_ytj_packing_style()));
                productList.add(new NameObject("适用场景", product.getProduct_ytj_scene()));
                productList.add(new NameObject("品牌", product.getProduct_ytj_brand()));
                productList.add(new NameObject("厂家联系方式", product.getProduct_ytj_company_contact()));
                productList.add(new NameObject("系列", product.getProduct_ytj_series()));
            } else if (TextUtils.equals(getProductDataType(), "6")) {
                productList.add(new NameObject("主题", product.getProduct_bjj_class()));
                productList.add(new NameObject("功能", product.getProduct_bjj_health()));
                productList.add(new NameObject("度数", product.getProduct_bjj_purity()));
                productList.add(new NameObject("规格", product.getProduct_bjj_standard()));
                productList.add(new NameObject("适宜人群", product.getProduct_bjj__suitable_crowd()));
                productList.add(new NameObject("产地", product.getProduct_bjj_address()));
                productList.add(new NameObject("产品标准号", product.getProduct_bjj_sta_number()));
                productList.add(new NameObject("厂址", product.getProduct_bjj_factory_address()));
                productList.add(new NameObject("保质期", product.getProduct_bjj_life()));
                productList.add(new NameObject("不适宜人群", product.getProduct_bjj_people()));
                productList.add(new NameObject("储存方式", product.getProduct_bjj_storage_mode()));
                productList.add(new NameObject("品牌", product.getProduct_bjj_brand()));
                productList.add(new NameObject("厂家联系方式", product.getProduct_bjj_contact()));
                productList.add(new NameObject("食品添加剂", product.getProduct_bjj_food()));
                productList.add(new NameObject("批准文号", product.getProduct_bjj_app_number()));
                productList.add(new NameObject("厂名", product.getProduct_bjj_factory_name()));
                productList.add(new NameObject("配料表", product.getProduct_bjj_mix()));
                productList.add(new NameObject("适用量", product.getProduct_bjj_consumption_amount()));
            }

            // Reached for any non-null product, including one whose type matched no branch, in
            // which case the list is empty.
            adapter.setData(productList);
        }

    }

    /**
     * Empty: nothing is loaded lazily here.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Only delegates to BaseFragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Binds ButterKnife against the view returned by BaseFragment.onCreateView, so listview refers
     * to a view from that layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
}
