/*
 * Shows a more-options screen with a menu list, a loading page and three clickable rows, and sends
 * one request to the server root without a token when it opens. Only the logistics row leads
 * anywhere: it opens the product list with type "3". The branches for the other two rows are
 * empty, and so is the reload callback from the loading page.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.R;

public class CRMHemoMoreActivity extends BaseActivity implements LoadingPage.OnLoadReapplication,View.OnClickListener {

    RecyclerView menu_list;
    LoadingPage mLoadingPage;
    LinearLayout logistics_ll, target_ll, member_ll;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_crmhemo_more;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        menu_list = (RecyclerView) getView(R.id.menu_list);
        menu_list.setLayoutManager(MyLayoutManager.getLayoutManager(1, this));
        mLoadingPage = (LoadingPage) getView(R.id.mLoadingPage);
        mLoadingPage.setOnLoadReapplication(this);
        logistics_ll=(LinearLayout) getView(R.id.logistics_ll);
        logistics_ll.setOnClickListener(this);
        target_ll=(LinearLayout) getView(R.id.target_ll);
        target_ll.setOnClickListener(this);
        member_ll=(LinearLayout) getView(R.id.member_ll);
        member_ll.setOnClickListener(this);
        myStringRequest("https://203.0.113.10:37777");
    }

    @Override
    public void loadReapplication(RippleView view) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.logistics_ll) {
            // The "type" extra is "3" here, while ClientActivity opens the same screen with "1".
            Bundle bundle = new Bundle();
            bundle.putString("type", "3");
            openActivity(ProductListActivity.class, bundle);
        } else if (id == R.id.target_ll) {
        } else if (id == R.id.member_ll) {
        }
    }
}
