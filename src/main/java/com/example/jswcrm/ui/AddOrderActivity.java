package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.AddClietnContractAdapter;
import com.example.jswcrm.bean.ContractProduct;
import com.example.jswcrm.json.Result;
import com.example.jswcrm.json.orderProduct.OrderProductContent;
import com.example.jswcrm.json.supplier.SupplierContentContent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下单: an order with product lines (unit price and quantity each). Type "4" orders from a
 * supplier ("contentContent"); type "3" orders for one of my subordinate clients ("details").
 * The products offered are the ones the seller may sell to the buyer.
 */
public class AddOrderActivity extends BaseActivity {

    String type;
    SupplierContentContent supplier;
    ComapnyDetailsContent client;
    EditText order_title;
    TextView order_party, order_total;
    AddClietnContractAdapter adapter;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_order;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        order_title = (EditText) findViewById(R.id.order_title);
        order_party = (TextView) findViewById(R.id.order_party);
        order_total = (TextView) findViewById(R.id.order_total);
        if ("4".equals(type)) {
            supplier = (SupplierContentContent) bundle.getSerializable("contentContent");
            order_party.setText("供应商：" + (supplier.getSource_name() == null ? "" : supplier.getSource_name()));
        } else {
            client = (ComapnyDetailsContent) bundle.getSerializable("details");
            order_party.setText("客户：" + (client.getName() == null ? "" : client.getName()));
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.order_product_list);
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
                p.amount = AddClietnContractActivity.amountOf(p);
                showTotal();
            }
        });
        ((RippleView) findViewById(R.id.order_add_product)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Bundle b = new Bundle();
                b.putString("pType", "2");
                b.putString("cType", type);
                b.putSerializable("pList", new ArrayList<>(adapter.getProductList()));
                if (supplier != null) {
                    b.putString("companyUUid", supplier.getSourceuuid());
                } else {
                    b.putSerializable("details", client);
                    b.putString("companyUUid", client.getCompanyUUID());
                }
                openActivity(ContractSelectProductActivity.class, b, 101);
            }
        });
        ((RippleView) findViewById(R.id.order_submit)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                submit();
            }
        });
        showTotal();
    }

    double total() {
        double sum = 0;
        for (ContractProduct p : adapter.getProductList()) {
            try {
                sum += Double.valueOf(AddClietnContractActivity.amountOf(p));
            } catch (Exception ignored) {
            }
        }
        return sum;
    }

    void showTotal() {
        order_total.setText("订单金额：￥" + total());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == 101 && data != null && data.getExtras() != null) {
            ArrayList<OrderProductContent> picked = (ArrayList<OrderProductContent>) data.getExtras().getSerializable("content");
            if (picked == null) {
                return;
            }
            List<ContractProduct> lines = new ArrayList<>();
            for (OrderProductContent p : picked) {
                if (!p.getSelect()) {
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
                line.price = String.valueOf(p.getPrice());
                line.amount = AddClietnContractActivity.amountOf(line);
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
                p.amount = AddClietnContractActivity.amountOf(p);
                adapter.updataItem(position);
                showTotal();
            }
        }
    }

    void submit() {
        List<Map<String, Object>> products = new ArrayList<>();
        for (ContractProduct p : adapter.getProductList()) {
            if (TextUtils.isEmpty(p.number) || "0".equals(p.number)) {
                continue;
            }
            Map<String, Object> line = new HashMap<>();
            line.put("productCode", p.productCode);
            line.put("productName", p.productName);
            line.put("productImage", p.productImage);
            line.put("channel", p.channel);
            line.put("productPrice", p.price);
            line.put("productNum", p.number);
            line.put("totalPrice", AddClietnContractActivity.amountOf(p));
            products.add(line);
        }
        if (products.isEmpty()) {
            Toast.makeText(this, "请添加产品并填写数量", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("title", order_title.getText().toString().trim());
        if (supplier != null) {
            map.put("sellerUuid", supplier.getSourceuuid());
            map.put("sellerName", supplier.getSource_name());
        } else {
            map.put("buyerUuid", client.getCompanyUUID());
            map.put("buyerName", client.getName());
            map.put("customUuid", client.getCustomUuid());
        }
        map.put("totalAmount", total());
        map.put("products", products);
        showDialog("提交中...");
        myStringRequestPost("https://203.0.113.1:37777/api/orders", map, MyToken.getInstance().getToken(), 102);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        if (msg.what == 102) {
            Result result = new Gson().fromJson(msg.obj.toString(), Result.class);
            if (result != null && result.getErrCode() == 0) {
                Toast.makeText(this, "下单成功", Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(this, result == null || result.getMsg() == null ? "下单失败" : result.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
