/*
 * Form for creating a warehouse, or viewing one read-only, with name, person in charge,
 * administrators, address with coordinates, a default flag and a product list. Pickers are opened
 * from onClick and onComplete, and their answers come back in onActivityResult keyed by request
 * code: 101 for people in charge, 102 for administrators, 1 for the location and 103 for products.
 * Those answers fill the member lists and the labels. preservation checks every field, builds a
 * map with post codes and goods, and posts it with request code 101; onHandleMessage then closes
 * on success or reports failure. When the "type" extra is "2", the save, product and default
 * controls are hidden and the pickers are not wired.
 */
package com.example.cloudlibrary.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.AppConfig;
import com.example.base_library.BaseActivity;
import com.example.base_library.Result;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.AddWarehouseAdapter;
import com.example.cloudlibrary.json.colleague.ColleagueContent;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.MyTabButtonPlus;
import com.example.control_library.toggleButton.ToggleButton;
import com.example.jswcrm.json.product.ProductListContentContent;
import com.example.jswcrm.ui.ContractSelectProductActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddWarehouseActivity extends BaseActivity implements View.OnClickListener,RippleView.OnRippleCompleteListener{
    TextView warehouse_title,tv_preservation,setting_default_tv;
    LinearLayout setting_default;
    MyTabButtonPlus administrators,warehouser_address,person_in_charge;
    ToggleButton setting_warehouse;
    /**
     * longitude and latitude are set only by the location result (request code 1) and are parsed
     * with Double.valueOf in preservation.
     */
    String type,longitude,latitude;
    /**
     * Sent as is_default: it starts at 1, and the toggle sets 0 when switched on and 1 when
     * switched off.
     */
    int is_default = 1;
    Boolean warehouseOpen = false;
    EditText warehouser_name;
    RecyclerView product_list;
    AddWarehouseAdapter adapter;
    /**
     * Current picks for people in charge (pc_) and administrators (a_); each is handed to the
     * picker as its "contents" extra and replaced by what it returns.
     */
    ArrayList<ColleagueContent> pc_contents = new ArrayList<>();
    ArrayList<ColleagueContent> a_contents = new ArrayList<>();
    RippleView select_product;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_warehouse;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // The "type" extra is required, since equals is called on it directly.
        type = getIntent().getExtras().getString("type");
        if (type.equals("2")) {

        }

        warehouse_title = (TextView) findViewById(R.id.warehouse_title);
        tv_preservation = (TextView) findViewById(R.id.tv_preservation);
        setting_default_tv = (TextView) findViewById(R.id.setting_default_tv);
        setting_default = (LinearLayout) findViewById(R.id.setting_default);
        person_in_charge = (MyTabButtonPlus) findViewById(R.id.person_in_charge);
        administrators = (MyTabButtonPlus) findViewById(R.id.warehouse_administrators);
        warehouser_address = (MyTabButtonPlus) findViewById(R.id.warehouser_address);
        warehouser_name = (EditText) findViewById(R.id.warehouser_name);
        setting_warehouse = (ToggleButton) findViewById(R.id.setting_warehouse);
        setting_warehouse.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on){
                    warehouseOpen = false;
                    is_default = 0;
                }
                else {
                    warehouseOpen = true;
                    is_default = 1;
                }
            }
        });
        product_list = (RecyclerView) findViewById(R.id.product_list);
        product_list.setLayoutManager(MyLayoutManager.getLayoutManager(1,this));
        adapter = new AddWarehouseAdapter(this);
        product_list.setAdapter(adapter);
        select_product = (RippleView) findViewById(R.id.select_product);
        select_product.setOnRippleCompleteListener(this);

        // Type "2" means detail mode: the editing controls are hidden and the picker rows get no
        // click listener.
        if (type.equals("2")) {
            warehouse_title.setText("仓库详情");
            tv_preservation.setVisibility(View.GONE);
            select_product.setVisibility(View.GONE);
            setting_default.setVisibility(View.GONE);
            setting_default_tv.setVisibility(View.GONE);
        } else {
            administrators.setOnClickListener(this);
            person_in_charge.setOnClickListener(this);
            warehouser_address.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        int i = v.getId();
        // Both people pickers use SelectPersonActivity; the request code 101 or 102, also passed
        // as "type", routes the answer in onActivityResult.
        if (i == R.id.person_in_charge) {
            bundle.putInt("type", 101);
            bundle.putSerializable("contents", pc_contents);
            openActivity(SelectPersonActivity.class, bundle, 101);
        } else if (i == R.id.warehouse_administrators) {
            bundle.putInt("type", 102);
            bundle.putSerializable("contents", a_contents);
            openActivity(SelectPersonActivity.class, bundle, 102);
        } else if (i == R.id.warehouser_address) {
            // Opens the location picker by its class name through AppConfig.
            AppConfig.getStartActivityIntent(this, "com.example.lovec.vintners.ui.quotation_system.ActivityLocationCoordinates_");
        }
    }

    class PostCode {
        public String uid;
        public String post_code;
    }

    class GoodsClass {
        public String goods_code;
        public String goods_name;
        public String goods_image;
        public String channel;
        public Double price;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // No resultCode is checked; any failure reading a result, such as a null data intent, is
        // caught and printed so the screen stays open.
        try {
            if (requestCode == 101) {
                pc_contents = (ArrayList<ColleagueContent>) data.getExtras().getSerializable("contents");
                String name = "";
                // Joins names with commas and no trailing comma: names A and B become "A,B"; an
                // empty list leaves the label empty, which preservation then rejects.
                for (int i = 0; i < pc_contents.size(); i++) {
                    if (pc_contents.size()-1 == i) {
                        name = name+pc_contents.get(i).getName();
                    } else {
                        name = name+pc_contents.get(i).getName()+",";
                    }
                }
                person_in_charge.setContent(name);
            } else if (requestCode == 102) {
                a_contents = (ArrayList<ColleagueContent>) data.getExtras().getSerializable("contents");
                String name = "";
                for (int i = 0; i < a_contents.size(); i++) {
                    if (a_contents.size()-1 == i) {
                        name = name+a_contents.get(i).getName();
                    } else {
                        name = name+a_contents.get(i).getName()+",";
                    }
                }
                administrators.setContent(name);
            } else if (requestCode == 1) {
                // A null data intent throws on the first getStringExtra and is swallowed by this
                // inner catch.
                try {
                    String province = data.getStringExtra("province");
                    String city = data.getStringExtra("city");
                    String district = data.getStringExtra("district");
                    latitude = data.getStringExtra("latitude");
                    longitude = data.getStringExtra("longitude");
                    String address = data.getStringExtra("address");
                    // A missing part shows as "null" in the label, because string concatenation
                    // turns a null reference into that text.
                    warehouser_address.setContent(province+" "+city+" "+district+" "+address);
                } catch (Exception e) {

                }
            } else if (requestCode == 103) {
                // Keeps only rows whose select flag is non-null and true; the null check avoids
                // unboxing a null Boolean. The adapter's list is replaced, not merged.
                ArrayList<ProductListContentContent> contentContent = (ArrayList<ProductListContentContent>) data.getExtras().getSerializable("content");
                ArrayList<ProductListContentContent> contents = new ArrayList<>();
                for (ProductListContentContent productListContentContent : contentContent) {
                    if (productListContentContent.getSelect()!=null && productListContentContent.getSelect()) {
                        contents.add(productListContentContent);
                    }
                }
                adapter.setContentContent(contents);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        Bundle bundle = new Bundle();
        bundle.putString("pType","1");
        // Request code 103 routes the chosen products back to onActivityResult.
        openActivity(ContractSelectProductActivity.class,bundle,103);
    }
    //保存
    public void preservation(View view) {
        // Checks name, people in charge, administrators, address and products in that order,
        // stopping at the first empty one with a toast; the request is built only when all pass.
        if (TextUtils.isEmpty(warehouser_name.getText().toString())) {
            Toast.makeText(this,"请输入仓库名称",Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(person_in_charge.getContent())) {
            Toast.makeText(this,"请输选择仓库负责人",Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(administrators.getContent())) {
            Toast.makeText(this,"请输选择仓库管理员",Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(warehouser_address.getContent())) {
            Toast.makeText(this,"请输选择仓库地址",Toast.LENGTH_LONG).show();
        } else if (!(adapter.getContentContent()!=null && adapter.getContentContent().size()>0)) {
            Toast.makeText(this,"请输选择仓库产品",Toast.LENGTH_LONG).show();
        } else {
            Map<String,Object> map = new HashMap<>();
            map.put("name",warehouser_name.getText().toString());
            map.put("is_default",is_default);
            // Both coordinates come from the location result as text and must parse as numbers
            // here.
            map.put("longitude",Double.valueOf(longitude));
            map.put("latitude",Double.valueOf(latitude));
            map.put("address",warehouser_address.getContent());

            // Each picked colleague becomes one {uid, post_code} entry; administrators go under
            // manager_post_code and people in charge under charge_post_code.
            ArrayList<PostCode> manager_post_code = new ArrayList<>();
            for (ColleagueContent a_content : a_contents) {
                PostCode postCode = new PostCode();
                postCode.uid = a_content.getUser_id();
                postCode.post_code = a_content.getPost_code();
                manager_post_code.add(postCode);
            }
            map.put("manager_post_code",manager_post_code);

            ArrayList<PostCode> charge_post_code = new ArrayList<>();
            for (ColleagueContent a_content : pc_contents) {
                PostCode postCode = new PostCode();
                postCode.uid = a_content.getUser_id();
                postCode.post_code = a_content.getPost_code();
                charge_post_code.add(postCode);
            }
            map.put("charge_post_code",charge_post_code);

            ArrayList<GoodsClass> goods = new ArrayList<>();
            // One goods entry per selected product; goods_name takes the product category name.
            for (ProductListContentContent contentContent : adapter.getContentContent()) {
                GoodsClass goodsClass = new GoodsClass();
                goodsClass.goods_image = contentContent.getProductImage();
                goodsClass.channel = contentContent.getChannel();
                goodsClass.goods_code = contentContent.getProductCode();
                goodsClass.goods_name = contentContent.getProductCatName();
                goodsClass.price = contentContent.getPrice();
                goods.add(goodsClass);
            }
            map.put("goods",goods);
            showDialog("提交中...");
            // The reply arrives in onHandleMessage with what 101.
            myStringRequestPost("https://203.0.113.23:37777/jsw_api/public/wms/warehouse",map,MyToken.getInstance().getToken(),101);
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        if (msg.what == 101) {
            Gson gson = new Gson();
            Result result = gson.fromJson(msg.obj.toString(),Result.class);
            // Only errCode 0 closes the screen; any other code keeps the form filled so the user
            // can submit again.
            if (result.getErrCode() == 0) {
                Toast.makeText(this,"仓库添加成功",Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(this,"仓库添加失败，请重试！",Toast.LENGTH_LONG).show();
            }
        }
    }


    //页面停止时隐藏键盘
    @Override
    public void onStop() {
        super.onStop();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard from the focused view; with no focused view there is no window
        // token, so the call is skipped.
        View focus = getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
