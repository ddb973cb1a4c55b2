/*
 * Screen for picking administrators from a staff list. initView sets up the title, a confirm
 * button, a search box, a pull-to-refresh recycler with a vertical layout and a loading page. It
 * then registers a SelectSettingManagementBean through onRegistPlugin. The confirm button calls
 * submit on that bean. The loading page, recycler and search box are public fields, so code
 * holding this activity can reach them.
 */
package com.example.cloudlibrary.ui.founder;

import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bridetia.activity.BaseActivity;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.bean.SelectSettingManagementBean;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 设置管理员
 */
public class SelectSettingManagementActivity extends BaseActivity implements View.OnClickListener {
    public LoadingPage mLoadingPage;
    /**
     * The list uses the layout manager from MyLayoutManager with vertical orientation and is
     * marked fixed-size.
     */
    public XRecyclerView mXRecyclerView; //员工列表
    TextView right_button;
    public EditText search_content;
    SelectSettingManagementBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_setting_management;
    }

    @Override
    public void initView() {
        ((TextView) getView(R.id.base_title)).setText("设置管理员");
        right_button = (TextView) getView(R.id.right_button);
        right_button.setOnClickListener(this);
        right_button.setText("确定");
        search_content = (EditText) getView(R.id.search_content);

        mXRecyclerView = (XRecyclerView) getView(R.id.mXRecyclerView);
        mXRecyclerView.setLayoutManager(MyLayoutManager.getLayoutManager(this, LinearLayoutManager.VERTICAL));
        mXRecyclerView.setHasFixedSize(true);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(com.example.jswcrm.R.drawable.iconfont_downgrey);

        mLoadingPage = (LoadingPage) getView(R.id.mLoadingPage);
        mLoadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
            }
        });
        search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Only the Done action shows the searching dialog. Other editor actions pass
                    // through untouched.
                    showDialog("搜索中...");
                }
                return false;
            }
        });

        // The bean is created and registered last, after every view above is assigned. onClick
        // relies on it being non-null.
        bean = new SelectSettingManagementBean();
        onRegistPlugin(bean);
    }

    @Override
    public void onClick(View view) {
        // right_button is the only view given this listener, so every click here is the confirm
        // action.
        bean.submit();
    }
}
