/*
 * Shows a vertical list of categories for the user to pick from, loading them once at startup with
 * the stored access token. The "type" extra chooses which category endpoint is queried: "1" for
 * address categories, "2" for constant categories, and any other value sends no request at all.
 * Each reply reaching onHandleMessage (other than what 2) is parsed as an Address object, and its
 * content list is handed to the adapter.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.SelectionClassAdapter;
import com.example.jswcrm.json.Address;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

public class SelectionClassActivity extends BaseActivity implements RippleView.OnRippleCompleteListener {

    String type;
    Map<String, String> tokenMap;
    String token;

    RippleView class_determine;
    RecyclerView class_list;
    SelectionClassAdapter adapter;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_selection_class;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

        tokenMap = MyToken.getInstance().getMapToken();
        token = tokenMap.get("access_token");

        // The activity must be started with an extras bundle, because getExtras() returns null
        // when there is none and the getString call would then throw.
        type = getIntent().getExtras().getString("type");

        class_determine = (RippleView) findViewById(R.id.class_determine);
        class_determine.setOnRippleCompleteListener(this);

        class_list = (RecyclerView) findViewById(R.id.class_list);


        LinearLayoutManager layoutManage = new LinearLayoutManager(this);
        layoutManage.setAutoMeasureEnabled(true);
        layoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        class_list.setLayoutManager(layoutManage);

        adapter = new SelectionClassAdapter(SelectionClassActivity.this);
        class_list.setAdapter(adapter);

        if ("1".equals(type)) {
            myStringRequest("https://203.0.113.1:37777/api/address-categories?all", token);
        } else if ("2".equals(type)) {
            myStringRequest("https://203.0.113.1:37777/api/constant-categories", token);
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (msg.what != 2) {
            // This Gson only fills fields of Address that carry the @Expose annotation;
            // unannotated fields stay at their defaults.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            Address address = gson.fromJson(msg.obj.toString(), Address.class);
            // A null or empty content list leaves whatever the adapter already holds untouched
            // rather than clearing it.
            if (address.getContent() != null && address.getContent().size() > 0) {
                adapter.setAddressTypes(address.getContent());
            }

        }
    }

    @Override
    public void onComplete(RippleView rippleView) {


    }
}
