/*
 * Search screen for contracts. Pressing the keyboard's done action shows a progress dialog and
 * passes the typed text to scBean.contractSearch. scBean is built with this activity when the
 * instance is created.
 */
package com.example.cloudlibrary.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetia.activity.BaseActivity;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.bean.SearchContractBean;
import com.example.control_library.MyLayoutManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchActivity extends BaseActivity {

    public XRecyclerView mXRecyclerView;
    EditText edt_search;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Built with this activity during construction, before initView runs.
     */
    SearchContractBean scBean = new SearchContractBean(this);


    @Override
    public void initView() {
        mXRecyclerView = (XRecyclerView) getView(R.id.mXRecyclerView);
        mXRecyclerView.setLayoutManager(MyLayoutManager.getLayoutManager(this, LinearLayoutManager.VERTICAL));
        mXRecyclerView.setHasFixedSize(true);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        edt_search = (EditText) getView(R.id.edt_search);
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action starts a search. Returning false leaves the event to the
                // editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    showDialog("搜索中...");
                    scBean.contractSearch(edt_search.getText().toString());
                }
                return false;
            }
        });
    }
}
