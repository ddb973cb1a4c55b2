/*
 * Screen that binds two customers as parent and subordinate, together with a chosen set of
 * products. The customer passed in as "details" fixes one side, and "type" decides which: with "2"
 * it is the parent and the user picks the subordinate, and with "1" it is the subordinate and the
 * user picks the parent. onComplete opens the pickers for the other customer and for products, and
 * their results arrive in onActivityResult, which fills the shared fields contentList, productLc
 * and productCode. onClick posts those fields to the bindNext endpoint, and onHandleMessage closes
 * the screen once the server reports errCode 0.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.token.MyToken;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.control_library.toggleButton.ToggleButton;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.AddClientNexusProductAdapter;
import com.example.jswcrm.bean.ClientProduct;
import com.example.jswcrm.json.Result;
import com.example.jswcrm.json.cproduct.ClientProductContent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddParentCustomerActivity extends BaseActivity implements RippleView.OnRippleCompleteListener, View.OnClickListener {
    /**
     * Read from the launching intent and compared only against the literal strings "1" and "2", so
     * a null or other value falls into the else branches.
     */
    String type;
    /**
     * Customer handed in by the caller; its side of the binding stays fixed on this screen.
     */
    ComapnyDetailsContent details;
    RippleView subordinatecustomer, parentcustomer, add_product;
    ImageView subordinatecustomer_img, parentcustomer_img;
    TextView parentcustomer_name, subordinatecustomer_name, submit, parentcustomer_title, subordinatecustomer_title;
    Map<String, String> toKen;
    RecyclerView product_list;
    AddClientNexusProductAdapter adapter;
    /**
     * Every product picked across all returns from the product picker; later batches skip product
     * codes already held here.
     */
    ArrayList<ClientProductContent> productLc = new ArrayList<ClientProductContent>();
    /**
     * Request payload rebuilt from productLc after each product pick; submit refuses to send while
     * it is empty.
     */
    ArrayList<ClientProduct> productCode = new ArrayList<ClientProduct>();
    Authority authority;
    /**
     * Customer picked in the other-customer picker; stays null until a result with code 102 or 103
     * delivers one.
     */
    ComapnyDetailsContent contentList;
    ToggleButton subordinatecustomer_order;
    /**
     * Sent as openAutonomyOrder; starts true and is set to the opposite of the toggle's on state.
     */
    Boolean ft_order;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_parent_customer;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        ft_order = true;
        toKen = MyToken.getInstance().getMapToken();
        authority = AuthorityBean.getInstance().getAuthority();
        parentcustomer_title = (TextView) findViewById(R.id.parentcustomer_title);
        subordinatecustomer_title = (TextView) findViewById(R.id.subordinatecustomer_title);
        // An alias entry with customerLevel 1 renames the parent title and one with level 2
        // renames the subordinate title; if several entries share a level the last one wins, and
        // with no authority the layout text stays.
        if (authority != null && authority.getContent() != null) {
            if (authority.getContent().getLevelAlias() != null && authority.getContent().getLevelAlias().size() > 0) {
                for (int i = 0; i < authority.getContent().getLevelAlias().size(); i++) {
                    if (authority.getContent().getLevelAlias().get(i).getCustomerLevel() == 1) {
                        parentcustomer_title.setText(authority.getContent().getLevelAlias().get(i).getName());
                    }
                    if (authority.getContent().getLevelAlias().get(i).getCustomerLevel() == 2) {
                        subordinatecustomer_title.setText(authority.getContent().getLevelAlias().get(i).getName());
                    }
                }
            }
        }
        Bundle bundle = getIntent().getExtras();
        //1:上级公司  2：下级公司
        type = bundle.getString("type");
        details = (ComapnyDetailsContent) bundle.getSerializable("details");
        add_product = (RippleView) findViewById(R.id.add_product);
        add_product.setOnRippleCompleteListener(this);
        parentcustomer_name = (TextView) findViewById(R.id.parentcustomer_name);
        subordinatecustomer_name = (TextView) findViewById(R.id.subordinatecustomer_name);
        // Shows the passed-in customer on its fixed side: as parent when type is "2", otherwise as
        // subordinate.
        if ("2".equals(type)) {
            parentcustomer_name.setText(details.getName());
        } else {
            subordinatecustomer_name.setText(details.getName());
        }
        subordinatecustomer = (RippleView) findViewById(R.id.subordinatecustomer);
        parentcustomer = (RippleView) findViewById(R.id.parentcustomer);

        adapter = new AddClientNexusProductAdapter(AddParentCustomerActivity.this, "2");
        product_list = (RecyclerView) findViewById(R.id.product_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AddParentCustomerActivity.this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        product_list.setLayoutManager(layoutManager);
        product_list.setAdapter(adapter);
        submit = (TextView) findViewById(R.id.submit);
        submit.setOnClickListener(this);
        subordinatecustomer_img = (ImageView) findViewById(R.id.subordinatecustomer_img);
        parentcustomer_img = (ImageView) findViewById(R.id.parentcustomer_img);
        parentcustomer_title = (TextView) findViewById(R.id.parentcustomer_title);
        subordinatecustomer_title = (TextView) findViewById(R.id.subordinatecustomer_title);

        subordinatecustomer_order = (ToggleButton) findViewById(R.id.subordinatecustomer_order);
        // Toggle on gives ft_order false and toggle off gives true.
        subordinatecustomer_order.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    ft_order = false;
                } else {
                    ft_order = true;
                }
            }
        });

        // Only the side the user may choose gets its image and a click listener, so onComplete
        // receives parentcustomer taps only when type is "1" and subordinatecustomer taps
        // otherwise.
        if ("1".equals(type)) {
            subordinatecustomer_img.setVisibility(View.GONE);
            parentcustomer_img.setVisibility(View.VISIBLE);
            parentcustomer.setOnRippleCompleteListener(this);
        } else {
            parentcustomer_img.setVisibility(View.GONE);
            subordinatecustomer_img.setVisibility(View.VISIBLE);
            subordinatecustomer.setOnRippleCompleteListener(this);
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int i = rippleView.getId();
        // The product picker needs the parent's uuid: in type "1" the parent is the picked
        // customer, so one must be chosen first; otherwise the parent is the passed-in customer.
        if (i == R.id.add_product) {
            Bundle bundle = new Bundle();
            if ("1".equals(type)) {
                if (contentList == null) {
                    Toast.makeText(AddParentCustomerActivity.this, "请选择客户", Toast.LENGTH_LONG).show();
                    return;
                }
                if (contentList != null) {
                    bundle.putString("uuid", contentList.getCustomUuid());
                }
            } else {
                bundle.putString("uuid", details.getCustomUuid());
            }
            // onActivityResult matches the reply by result code, so the picker's products are only
            // taken when it finishes with result code 101.
            openActivity(AddClientNexusProductActivity.class, bundle, 101);

        } else if (i == R.id.subordinatecustomer) {
            Bundle bundle = new Bundle();
            // Asks the customer picker for level-2 customers, used when the fixed customer is the
            // parent.
            bundle.putString("type", "2");
            bundle.putSerializable("details", details);
            openActivity(AddSuperiorSubordinateClientActivity.class, bundle, 102);

        } else if (i == R.id.parentcustomer) {
            Bundle bundle = new Bundle();
            // Asks the customer picker for level-1 customers, used when the fixed customer is the
            // subordinate.
            bundle.putString("type", "1");
            bundle.putSerializable("details", details);
            openActivity(AddSuperiorSubordinateClientActivity.class, bundle, 103);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode: 101 carries products, 102 a subordinate and 103
        // a parent; any other code, including a cancel, changes nothing.
        if (resultCode == 101) {
            Bundle bundle = data.getExtras();
            // First batch: keeps only entries flagged as selected and gives the whole productLc to
            // the adapter.
            if (productLc.size() <= 0) {
                ArrayList<ClientProductContent> plist = (ArrayList<ClientProductContent>) bundle.getSerializable("content");
                if (plist != null && plist.size() > 0) {
                    for (ClientProductContent clientProductContent : plist) {
                        if (clientProductContent.getSelect()) {
                            productLc.add(clientProductContent);
                        }
                    }
                    adapter.setContent(productLc);
                }


            } else {
                // Later batches: a selected entry is added only if no held entry has the same
                // product code. Example: productLc holds A and B, the picker returns B and C
                // selected plus D unselected; plists becomes [C], productLc becomes A, B, C, and
                // only C is passed to the adapter.
                ArrayList<ClientProductContent> plists = new ArrayList<ClientProductContent>();
                ArrayList<ClientProductContent> plist = (ArrayList<ClientProductContent>) bundle.getSerializable("content");
                for (ClientProductContent contentContent : plist) {
                    if (contentContent.getSelect()) {
                        Boolean ft = false;
                        for (ClientProductContent content : productLc) {
                            if (contentContent.getProductCode().equals(content.getProductCode())) {
                                ft = true;
                                break;
                            }
                        }
                        if (!ft) {
                            plists.add(contentContent);
                        }
                    }
                }
                if (plists.size() > 0) {
                    productLc.addAll(plists);
                    adapter.setContent(plists);
                }


            }

            // Rebuilt from scratch so the payload mirrors productLc, copying code, channel and
            // price of each entry still flagged as selected.
            productCode.clear();
            for (ClientProductContent contentContent : productLc) {
                if (contentContent.getSelect()) {
                    ClientProduct clientProduct = new ClientProduct();
                    clientProduct.productCode = contentContent.getProductCode();
                    clientProduct.channel = contentContent.getChannel();
                    clientProduct.price = contentContent.getPrice();
                    productCode.add(clientProduct);
                }
            }
        } else if (resultCode == 102) {
            // A picked subordinate replaces any earlier pick and its name fills the subordinate
            // row.
            contentList = (ComapnyDetailsContent) data.getExtras().getSerializable("content");
            subordinatecustomer_name.setText(contentList.getName());
        } else if (resultCode == 103) {
            contentList = (ComapnyDetailsContent) data.getExtras().getSerializable("content");
            if (contentList != null) {
                parentcustomer_name.setText(contentList.getName());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Submits only with at least one product. The uuid in the URL is always the parent and
        // nextCustomerUuid the subordinate, so the two customers swap places between type "1" and
        // "2"; any other type sends nothing and shows nothing.
        if (productCode != null && productCode.size() > 0) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("products", productCode);
            map.put("openAutonomyOrder", ft_order);
            // Type "1": the passed-in customer is the subordinate, and the picked customer goes
            // into the URL as parent.
            if ("1".equals(type)) {
                map.put("nextCustomerUuid", details.getCustomUuid());
                if (contentList != null) {
                    showDialog("提交中...");
                    // The reply reaches onHandleMessage with what 101.
                    myStringRequestPost("https://203.0.113.1:37777/api/customer/" + contentList.getCustomUuid() + "/bindNext",
                            map,
                            toKen.get("access_token"),
                            101,
                            "2");
                } else {
                    Toast.makeText(AddParentCustomerActivity.this, "请选择客户", Toast.LENGTH_LONG).show();
                }

            } else if ("2".equals(type)) {


                // Type "2": the passed-in customer is the parent in the URL, and the picked one
                // becomes nextCustomerUuid.
                if (contentList != null) {
                    showDialog("提交中...");
                    map.put("nextCustomerUuid", contentList.getCustomUuid());
                    myStringRequestPost("https://203.0.113.1:37777/api/customer/" + details.getCustomUuid() + "/bindNext",
                            map,
                            toKen.get("access_token"),
                            102,
                            "2");
                } else {
                    Toast.makeText(AddParentCustomerActivity.this, "请选择客户", Toast.LENGTH_LONG).show();
                }

            }
        } else {
            Toast.makeText(AddParentCustomerActivity.this, "请选择产品", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Both bind requests are handled alike: the server message is shown, and the screen closes
        // only on errCode 0, so a failed bind keeps every selection for another try.
        if (msg.what == 101 || msg.what == 102) {
            Gson gson = new Gson();
            Result result = gson.fromJson(msg.obj.toString(), Result.class);
            Toast.makeText(AddParentCustomerActivity.this, result.getMsg(), Toast.LENGTH_LONG).show();
            if (result.getErrCode() == 0) {
                finish();
            }
        }
    }
}
