/*
 * Lets the user build the product list for an order or contract. The starting list and company
 * data arrive as intent extras and are shown in a RecyclerView through OrderProductSettingAdapter.
 * Tapping add_product opens ContractSelectProductActivity with request code 101. onActivityResult
 * merges the products picked there into contractProducts and hands that list back to the adapter.
 * productSubmit returns the adapter's current list to the caller under "pList" with result code
 * 105. contractProducts is the list shared by the initial load, every merge and the error
 * fallback, so all later additions build on it.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.OrderProductSettingAdapter;
import com.example.jswcrm.bean.ContractProduct;
import com.example.jswcrm.json.orderProduct.OrderProductContent;
import com.example.jswcrm.json.product.ProductListContentContent;

import java.util.ArrayList;

/**
 * 订单合同产品配置
 *
 */
public class OrderProductSettingActivity extends BaseActivity implements RippleView.OnRippleCompleteListener {

    RecyclerView product_list;
    /**
     * List received in the "pList" extra when the screen opens; it is also what is sent to the
     * picker each time.
     */
    ArrayList<ContractProduct> productList = new ArrayList<>();
    /**
     * Working list that picks are merged into and that is handed to the adapter after each pick.
     */
    ArrayList<ContractProduct> contractProducts = new ArrayList<>();
    RippleView add_product;
    OrderProductSettingAdapter adapter;
    TextView product_submit;
    ComapnyDetailsContent details;
    /**
     * Order type from the caller; it decides where companyUUid comes from and how picker results
     * are merged.
     */
    String cType;
    String companyUUid;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_order_product_setting;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        cType = bundle.getString("cType");
        details = (ComapnyDetailsContent) bundle.getSerializable("details");
        // For types "2" and "3" the company id comes straight from the extras; for any other type
        // it is read from details, so those callers must pass "details".
        if(cType.equals("2") || cType.equals("3")) {
            companyUUid = bundle.getString("companyUUid");
        } else {
            companyUUid = details.getCompanyUUID();
        }

        productList = (ArrayList<ContractProduct>) bundle.getSerializable("pList");

        product_submit = (TextView) findViewById(R.id.product_submit);

        product_list = (RecyclerView) findViewById(R.id.product_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);//设置为垂直布局，这也是默认的
        product_list.setLayoutManager(linearLayoutManager);
        product_list.setHasFixedSize(true);
        add_product = (RippleView) findViewById(R.id.add_product);
        add_product.setOnRippleCompleteListener(this);
        adapter = new OrderProductSettingAdapter(this,"");
        product_list.setAdapter(adapter);

        if(productList.size() > 0) {
            adapter.setProductList(productList);
            // Seeds the working list with the starting items, so later merges add to what is
            // already shown instead of replacing it.
            contractProducts.addAll(productList);
        }
    }

    public void productSubmit(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Returns the list the adapter holds at the moment of submit, not contractProducts itself.
        bundle.putSerializable("pList",adapter.getProductList());
        intent.putExtras(bundle);
        // The caller must check for result code 105; it is sent whether or not anything was
        // changed.
        setResult(105, intent);
        finish();
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        if (id == R.id.add_product) {
            Bundle bundle = new Bundle();
            bundle.putString("pType",cType);
            bundle.putString("companyUUid",companyUUid);
            // The current cType is passed on as "pType", while the picker itself always receives
            // cType "2".
            bundle.putString("cType","2");
            bundle.putSerializable("details",details);
            // Sends the list received at start, not the merged working list.
            bundle.putSerializable("pList",productList);
            openActivity(ContractSelectProductActivity.class,bundle,101);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case 101:
                    Bundle bundle = data == null ? null : data.getExtras();
                    // A cancelled picker or a reply without "content" leaves the current list
                    // untouched.
                    if (bundle == null || bundle.getSerializable("content") == null) {
                        break;
                    }
                    // For cType "1" the reply holds ProductListContentContent items and the
                    // selection replaces the list. The working list is cleared and rebuilt from
                    // the selected items only. For example, five returned items with two selected
                    // leave exactly those two rows.
                    if("1".equals(cType)) {
                        ArrayList<ProductListContentContent> products = (ArrayList<ProductListContentContent>) bundle.getSerializable("content");
                        contractProducts.clear();
                        for (int i = 0; i < products.size(); i++) {
                            if (products.get(i).getSelect()) {
                                ContractProduct contractProduct = new ContractProduct();
                                contractProduct.productName = products.get(i).getProductName();
                                contractProduct.productImage = products.get(i).getProductImage();
                                contractProduct.productCode = products.get(i).getProductCode();
                                contractProduct.channel = products.get(i).getChannel();
                                // Price is stored as text through String.valueOf, whatever its
                                // numeric type.
                                contractProduct.price = String.valueOf(products.get(i).getPrice());
                                contractProducts.add(contractProduct);
                            }
                        }
                        adapter.setProductList(contractProducts);
                    } else {
                        ArrayList<OrderProductContent> products = (ArrayList<OrderProductContent>) bundle.getSerializable("content");
                        // Otherwise the reply holds OrderProductContent items; when the adapter is
                        // still empty, every selected item is appended without a duplicate check.
                        if (adapter.getProductList().size() == 0) {
                            for (int i = 0; i < products.size(); i++) {
                                if (products.get(i).getSelect()) {
                                    ContractProduct contractProduct = new ContractProduct();
                                    contractProduct.productName = products.get(i).getProductName();
                                    contractProduct.productImage = products.get(i).getProductImage();
                                    contractProduct.productCode = products.get(i).getProductCode();
                                    contractProduct.channel = products.get(i).getChannel();
                                    contractProduct.price = String.valueOf(products.get(i).getPrice());
                                    contractProducts.add(contractProduct);
                                }
                            }
                            adapter.setProductList(contractProducts);
                        } else {
                            // When rows already exist, a selected item is appended only if no row
                            // has the same productCode. For example, rows A and B with selected A
                            // and C append only C. TextUtils.equals treats two null codes as
                            // equal.
                            Boolean fts = false;
                            for (int i = 0; i < products.size(); i++) {
                                if (products.get(i).getSelect()) {
                                    fts = false;
                                    for (ContractProduct pl : adapter.getProductList()) {
                                        if (TextUtils.equals(pl.productCode, products.get(i).getProductCode())){
                                            fts = true;
                                            break;
                                        }
                                    }
                                    if (!fts) {
                                        ContractProduct contractProduct = new ContractProduct();
                                        contractProduct.productName = products.get(i).getProductName();
                                        contractProduct.productImage = products.get(i).getProductImage();
                                        contractProduct.productCode = products.get(i).getProductCode();
                                        contractProduct.channel = products.get(i).getChannel();
                                        contractProduct.price = String.valueOf(products.get(i).getPrice());
                                        contractProducts.add(contractProduct);
                                        fts = false;
                                    }
                                }
                            }
                            adapter.setProductList(contractProducts);

                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, such as an unexpected item type in "content", the adapter is reset
            // to the working list, which may already hold items appended before the failure.
            adapter.setProductList(contractProducts);
        }

    }
}
