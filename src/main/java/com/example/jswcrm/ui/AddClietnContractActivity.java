package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.AddClietnContractAdapter;
import com.example.jswcrm.bean.ContractProduct;
import com.example.jswcrm.json.Result;
import com.example.jswcrm.json.contract.ContractContentContent;
import com.example.jswcrm.json.contract.ContractContentContentProducts;
import com.example.jswcrm.json.contract.ContractDetails;
import com.example.jswcrm.json.distributor.DistributorContentList;
import com.example.jswcrm.json.orders.OrdersAuditing;
import com.example.jswcrm.json.orders.OrdersAuditingContent;
import com.example.jswcrm.json.orders.OrdersContentProduct;
import com.example.jswcrm.json.product.ProductListContentContent;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新建合同: a contract's title, client and product lines (products picked from the company's
 * catalogue, each with a unit price and a quantity), submitted for approval. Type "1" starts
 * empty; type "2" (resubmitting what was sent back, extra "contractDetails") starts from the
 * rejected one and answers the caller with RESULT_OK once submitted. An order sent back (an
 * OrdersAuditing) keeps its buyer; its distributor (SelectDistributorActivity) and products
 * (OrderProductSettingActivity) are set again and it is submitted as an order.
 */
public class AddClietnContractActivity extends BaseActivity {

    String type;
    EditText contract_title, contract_client;
    TextView contract_total, contract_distributor_name;
    OrdersAuditingContent order; // the order sent back, or null for a contract
    DistributorContentList distributor;
    AddClietnContractAdapter adapter;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_clietn_contract;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        type = bundle == null ? "1" : bundle.getString("type");
        contract_title = (EditText) findViewById(R.id.contract_title);
        contract_client = (EditText) findViewById(R.id.contract_client);
        contract_total = (TextView) findViewById(R.id.contract_total);
        contract_distributor_name = (TextView) findViewById(R.id.contract_distributor_name);
        RecyclerView list = (RecyclerView) findViewById(R.id.contract_product_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddClietnContractAdapter(this);
        list.setAdapter(adapter);
        adapter.setDeleteProducts(new AddClietnContractAdapter.DeleteProduct() {
            @Override
            public void delete(int position) {
                adapter.deleteProduct(position);
                showTotal();
            }
        });
        adapter.setSaveEditListenerNum(new AddClietnContractAdapter.SaveEditListenerNum() {
            @Override
            public void SaveEditNum(int position, String num) {
                ContractProduct p = adapter.getProductList().get(position);
                p.number = num;
                p.amount = amountOf(p);
                showTotal();
            }
        });
        ((RippleView) findViewById(R.id.contract_add_product)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Bundle b = new Bundle();
                b.putString("pType", "1");
                b.putSerializable("pList", new ArrayList<>(adapter.getProductList()));
                if (order != null) {
                    // the products the distributor sells, with their quantities
                    b.putString("cType", "2");
                    b.putString("companyUUid", order.getSellerUuid());
                    openActivity(OrderProductSettingActivity.class, b, 105);
                    return;
                }
                openActivity(ContractSelectProductActivity.class, b, 101);
            }
        });
        ((RippleView) findViewById(R.id.contract_distributor)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Bundle b = new Bundle();
                b.putString("companyUUid", order.getBuyerUuid());
                b.putSerializable("Distributor", distributor);
                openActivity(SelectDistributorActivity.class, b, 106);
            }
        });
        ((RippleView) findViewById(R.id.contract_submit)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                submit();
            }
        });
        Serializable old = bundle == null ? null : bundle.getSerializable("contractDetails");
        if ("2".equals(type) && old instanceof ContractDetails && ((ContractDetails) old).getContent() != null) {
            fill(((ContractDetails) old).getContent());
        } else if ("2".equals(type) && old instanceof OrdersAuditing && ((OrdersAuditing) old).getContent() != null) {
            fill(((OrdersAuditing) old).getContent());
        }
        findViewById(R.id.contract_distributor).setVisibility(order == null ? View.GONE : View.VISIBLE);
        showTotal();
    }

    /** The rejected contract's title, client and lines. */
    void fill(ContractContentContent c) {
        contract_title.setText(c.getTitle());
        contract_client.setText(c.getPartyBCompanyName());
        List<ContractProduct> lines = new ArrayList<>();
        if (c.getProducts() != null) {
            for (ContractContentContentProducts p : c.getProducts()) {
                ContractProduct line = new ContractProduct();
                line.productName = p.getProductName();
                line.channel = p.getChannel();
                line.price = p.getPrice() == null ? null : String.valueOf(p.getPrice());
                line.number = p.getNumber() == null ? null : String.valueOf(p.getNumber());
                line.amount = amountOf(line);
                lines.add(line);
            }
        }
        adapter.setProductList(lines);
    }

    /** The order's title, buyer, distributor (the seller) and lines. */
    void fill(OrdersAuditingContent o) {
        order = o;
        contract_title.setText(o.getTitle());
        contract_client.setText(o.getBuyerName());
        contract_distributor_name.setText("经销商：" + o.getSellerName());
        List<ContractProduct> lines = new ArrayList<>();
        if (o.getProducts() != null) {
            for (OrdersContentProduct p : o.getProducts()) {
                ContractProduct line = new ContractProduct();
                line.productCode = p.getProductCode();
                line.productName = p.getProductName();
                line.channel = p.getChannel();
                line.price = p.getProductPrice() == null ? null : String.valueOf(p.getProductPrice());
                line.number = p.getProductNum() == null ? null : String.valueOf(p.getProductNum());
                line.amount = amountOf(line);
                lines.add(line);
            }
        }
        adapter.setProductList(lines);
    }

    static String amountOf(ContractProduct p) {
        try {
            return String.valueOf(Double.valueOf(p.price) * Double.valueOf(p.number));
        } catch (Exception e) {
            return "0";
        }
    }

    double total() {
        double sum = 0;
        for (ContractProduct p : adapter.getProductList()) {
            try {
                sum += Double.valueOf(amountOf(p));
            } catch (Exception ignored) {
            }
        }
        return sum;
    }

    void showTotal() {
        contract_total.setText("合计：￥" + total());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == 101 && data != null && data.getExtras() != null) {
            ArrayList<ProductListContentContent> picked = (ArrayList<ProductListContentContent>) data.getExtras().getSerializable("content");
            if (picked == null) {
                return;
            }
            List<ContractProduct> lines = new ArrayList<>();
            for (ProductListContentContent p : picked) {
                if (p.getSelect() == null || !p.getSelect()) {
                    continue;
                }
                ContractProduct line = new ContractProduct();
                for (ContractProduct old : adapter.getProductList()) {
                    if (old.productCode != null && old.productCode.equals(p.getProductCode())) {
                        line = old;
                    }
                }
                line.productCode = p.getProductCode();
                line.productName = p.getProductName();
                line.productImage = p.getProductImage();
                line.channel = p.getChannel();
                line.price = p.getPrice() == null ? line.price : String.valueOf(p.getPrice());
                line.amount = amountOf(line);
                lines.add(line);
            }
            adapter.setProductList(lines);
            showTotal();
        } else if (requestCode == 104 && resultCode == 104 && data != null && data.getExtras() != null) {
            // the quantity typed for one line (ClietnContractProductSetNumActivity)
            int position = data.getExtras().getInt("position");
            if (position >= 0 && position < adapter.getProductList().size()) {
                ContractProduct p = adapter.getProductList().get(position);
                p.number = String.valueOf(data.getExtras().getInt("num"));
                p.amount = amountOf(p);
                adapter.updataItem(position);
                showTotal();
            }
        } else if (requestCode == 105 && resultCode == 105 && data != null && data.getExtras() != null) {
            // the order's products and quantities (OrderProductSettingActivity)
            adapter.setProductList((List<ContractProduct>) data.getExtras().getSerializable("pList"));
            showTotal();
        } else if (requestCode == 106 && resultCode == 104 && data != null && data.getExtras() != null) {
            // the distributor the order is placed with (SelectDistributorActivity)
            distributor = (DistributorContentList) data.getExtras().getSerializable("Distributor");
            order.setSellerUuid(distributor.getSourceUUID());
            order.setSellerName(distributor.getSourceName());
            contract_distributor_name.setText("经销商：" + distributor.getSourceName());
        }
    }

    void submit() {
        if (TextUtils.isEmpty(contract_title.getText().toString().trim())) {
            Toast.makeText(this, "请填写合同名称", Toast.LENGTH_LONG).show();
            return;
        }
        List<Map<String, Object>> products = new ArrayList<>();
        for (ContractProduct p : adapter.getProductList()) {
            if (TextUtils.isEmpty(p.number) || "0".equals(p.number)) {
                continue;
            }
            Map<String, Object> line = new HashMap<>();
            line.put("productCode", p.productCode);
            line.put("productName", p.productName);
            line.put("channel", p.channel);
            line.put(order == null ? "price" : "productPrice", p.price);
            line.put(order == null ? "number" : "productNum", p.number);
            line.put(order == null ? "amount" : "totalPrice", amountOf(p));
            if (order != null) {
                line.put("productImage", p.productImage);
            }
            products.add(line);
        }
        if (products.isEmpty()) {
            Toast.makeText(this, "请添加产品并填写数量", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("title", contract_title.getText().toString().trim());
        if (order != null) {
            // an order goes again as an order, with the fields AddOrderActivity sends
            map.put("sellerUuid", order.getSellerUuid());
            map.put("sellerName", order.getSellerName());
            map.put("buyerUuid", order.getBuyerUuid());
            map.put("buyerName", contract_client.getText().toString().trim());
            map.put("customUuid", order.getCustomUuid());
            map.put("totalAmount", total());
            map.put("products", products);
            showDialog("提交中...");
            myStringRequestPost("https://203.0.113.1:37777/api/orders", map, MyToken.getInstance().getToken(), 102);
            return;
        }
        map.put("partyBCompanyName", contract_client.getText().toString().trim());
        map.put("amount", total());
        map.put("products", products);
        showDialog("提交中...");
        myStringRequestPost("https://203.0.113.10:37777/api/contracts", map, MyToken.getInstance().getToken(), 102);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        if (msg.what == 102) {
            Result result = new Gson().fromJson(msg.obj.toString(), Result.class);
            if (result != null && result.getErrCode() == 0) {
                Toast.makeText(this, "提交成功", Toast.LENGTH_LONG).show();
                setResult(RESULT_OK);
                finish();
            } else {
                Toast.makeText(this, result == null || result.getMsg() == null ? "提交失败" : result.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
