/*
 * Staff list screen with a search box. initAfter configures the XRecyclerView and LoadingPage,
 * which are exposed as public fields, and creates StaffManagementBean with this activity and
 * mHandler. The bean's initDate runs again on every onStart. Typing and the Enter key both send
 * the box text to bean.searchContact, and the title-bar button opens AddStaffActivity in "add"
 * mode.
 */
package com.example.cloudlibrary.ui.founder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivitys;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.bean.StaffManagementBean;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EmployeeManagementActivity extends BaseActivitys implements RippleView.OnRippleCompleteListener {
    public XRecyclerView mxRecyclerView;
    RippleView organizational_structure,organizational_staff,rv_search;
    StaffManagementBean bean;
    TextView base_title, right_button;
    EditText et_content;
    public LoadingPage mLoadingPage;
    @Override
    public void initAfter(Bundle savedInstanceState) {
        organizational_structure = (RippleView) getView(R.id.organizational_structure);
        organizational_staff = (RippleView) getView(R.id.organizational_staff);
        organizational_staff.setOnRippleCompleteListener(this);
        // The staff entry is hidden, so organizational_structure is the only visible button wired
        // to onComplete.
        organizational_staff.setVisibility(View.GONE);
        organizational_structure.setOnRippleCompleteListener(this);
        rv_search=(RippleView) getView(R.id.rv_search);
        base_title = (TextView) getView(R.id.base_title);
        base_title.setText("员工管理");
        right_button = (TextView) getView(R.id.right_button);
        right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("type","add");
                openActivity(AddStaffActivity.class,bundle);
            }
        });
        right_button.setText("添加员工");
        mxRecyclerView = (XRecyclerView) getView(R.id.mXRecyclerView);
        // 1 = vertical orientation
        mxRecyclerView.setLayoutManager(MyLayoutManager.getLayoutManager(this, LinearLayoutManager.VERTICAL));
        mxRecyclerView.setHasFixedSize(true);
        mxRecyclerView.setRefreshProgressStyle(22);
        mxRecyclerView.setLoadingMoreProgressStyle(7);
        mxRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mLoadingPage= (LoadingPage) getView(R.id.mLoadingPage);
        mLoadingPage.setLodingImg(View.GONE);
        et_content=(EditText)getView(R.id.et_content);
        bean=new StaffManagementBean(this,mHandler);
        et_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key code is checked, not the action, so one Enter press can run the
                // search for both key down and key up. Returning false leaves the event to default
                // handling.
                if( keyCode == KeyEvent.KEYCODE_ENTER){
                    if (TextUtils.isEmpty(et_content.getText().toString())){
                        return false;
                    }
                    bean.searchContact(et_content.getText().toString());
                }
                return false;
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Clearing the box calls searchContact(null) here and then searchContact("") from
                // afterTextChanged in the same edit. Any other edit searches once with the full
                // text; for example, typing "a" after "L" searches "La".
                if (et_content.getText().length()<=0){
                    bean.searchContact(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                bean.searchContact(et_content.getText().toString());
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
        // bean is created in initAfter, and this check skips the reload if onStart comes before
        // that.
        if (bean!=null)
        bean.initDate();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_employee_management;
    }

    @Override
    public void onComplete(RippleView rippleView) {
       openActivity(EmployeeOrganizationalStructureActivity.class);
    }

}
