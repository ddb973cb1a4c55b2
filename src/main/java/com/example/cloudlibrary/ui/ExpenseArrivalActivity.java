/*
 * Expense-arrival screen: it sets the title, gives the RecyclerView a single-argument layout from
 * MyLayoutManager, finds the loading page and then creates an ExpenseArrivalBean with itself and
 * mHandler.
 */
package com.example.cloudlibrary.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.base_library.BaseActivitys;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.bean.ExpenseArrivalBean;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;

/**
 * 费用到账界面
 */

public class ExpenseArrivalActivity extends BaseActivitys {

    /**
     * Both public fields are assigned in initAfter before the bean is constructed, so they are set
     * when the bean receives the activity.
     */
    public RecyclerView mRecyclerView;
    public LoadingPage mLoadingPage;

    ExpenseArrivalBean arrivalBean;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_expense_arrival;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        ((TextView) getView(R.id.base_title)).setText("费用到账");
        mRecyclerView = (RecyclerView) getView(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(MyLayoutManager.getLayoutManager(1, this));

        mLoadingPage = (LoadingPage) getView(R.id.mLoadingPage);

        arrivalBean = new ExpenseArrivalBean<>(this, mHandler);

    }
}
