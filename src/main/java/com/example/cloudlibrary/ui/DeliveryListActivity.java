/*
 * Delivery list screen: it inflates its layout, reads the required "type" extra and finds the
 * XRecyclerView and LoadingPage, but fills neither of them here.
 */
package com.example.cloudlibrary.ui;

import android.os.Bundle;

import com.example.base_library.BaseActivity;
import com.example.cloudlibrary.R;
import com.example.control_library.loadingView.LoadingPage;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DeliveryListActivity extends BaseActivity {
     String type;
    XRecyclerView delivery_list;
    LoadingPage delivery_loding;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_delivery_list;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // If the launching Intent carries no extras, getExtras() returns null and this line
        // throws, so callers must always pass a "type" string.
        type = getIntent().getExtras().getString("type");
        delivery_list= (XRecyclerView) findViewById(R.id.delivery_list);
        delivery_loding=findViewById(R.id.delivery_loding);

    }
}
