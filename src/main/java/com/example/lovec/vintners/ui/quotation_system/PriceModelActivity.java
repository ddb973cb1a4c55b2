package com.example.lovec.vintners.ui.quotation_system;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.frament.quotation_system.FragmentMyInqRecord_;
import com.example.lovec.vintners.frament.quotation_system.FragmentMyPoint;
import com.example.lovec.vintners.frament.quotation_system.FragmentMyQuRecord_;
import com.example.lovec.vintners.frament.quotation_system.FragmentMySetting;
import com.example.lovec.vintners.frament.quotation_system.FragmentPriceSquare;
import com.example.lovec.vintners.ui.quotation_system.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Home of the wholesale price market (opened from the discover hub once the merchant is verified):
 * bottom tabs for the squares, my inquiries, my quotes, what I follow and my market settings. The
 * market's fragments (BaseFragments) need a BaseActivitys host.
 */
@EActivity
public class PriceModelActivity extends BaseActivity {
    @ViewById(R.id.price_model_tab_square)
    TextView tabSquare;
    @ViewById(R.id.price_model_tab_inquiry)
    TextView tabInquiry;
    @ViewById(R.id.price_model_tab_quote)
    TextView tabQuote;
    @ViewById(R.id.price_model_tab_point)
    TextView tabPoint;
    @ViewById(R.id.price_model_tab_setting)
    TextView tabSetting;

    Fragment[] fragments = new Fragment[5];
    int current = -1;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_price_model;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
    }

    @AfterViews
    void initViews() {
        showTab(0);
    }

    @Click({R.id.price_model_tab_square, R.id.price_model_tab_inquiry, R.id.price_model_tab_quote,
            R.id.price_model_tab_point, R.id.price_model_tab_setting})
    void tabClick(View v) {
        switch (v.getId()) {
            case R.id.price_model_tab_square:
                showTab(0);
                break;
            case R.id.price_model_tab_inquiry:
                showTab(1);
                break;
            case R.id.price_model_tab_quote:
                showTab(2);
                break;
            case R.id.price_model_tab_point:
                showTab(3);
                break;
            case R.id.price_model_tab_setting:
                showTab(4);
                break;
        }
    }

    Fragment create(int tab) {
        switch (tab) {
            case 0:
                return FragmentPriceSquare.newInstance();
            case 1:
                return FragmentMyInqRecord_.builder().build();
            case 2:
                return FragmentMyQuRecord_.builder().build();
            case 3:
                return FragmentMyPoint.newInstance();
            default:
                return FragmentMySetting.newInstance();
        }
    }

    /** Tabs are created on first use and then only hidden and shown, so each keeps its list. */
    void showTab(int tab) {
        if (tab == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("price_model_tab_" + i);
            }
            if (i != tab && fragments[i] != null) {
                ft.hide(fragments[i]);
            }
        }
        if (current >= 0 && fragments[current] != null) {
            ft.hide(fragments[current]);
        }
        if (fragments[tab] == null) {
            fragments[tab] = create(tab);
            ft.add(R.id.price_model_container, fragments[tab], "price_model_tab_" + tab);
        } else {
            ft.show(fragments[tab]);
        }
        ft.commit();
        current = tab;
        TextView[] tabs = {tabSquare, tabInquiry, tabQuote, tabPoint, tabSetting};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tab);
        }
    }

    @Click(R.id.back)
    void back() {
        finish();
    }
}
