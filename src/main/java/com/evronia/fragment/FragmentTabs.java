package com.evronia.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.example.lovec.vintners.R;
import com.evronia.sample.ContactsUICustom_;
import com.evronia.sample.LoginSampleHelper;
import com.evronia.sample.MoreFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * IM 主界面: "联系人" 与 "设置" 两个标签 (从工作台消息中心进入)
 */
@EActivity(R.layout.activity_fragment_tabs)
public class FragmentTabs extends FragmentActivity {
    Fragment contactsFragment;
    Fragment moreFragment;

    @AfterViews
    void initViews() {
        // 联系人列表读 IM 缓存, IM 未登录时无法打开
        if (LoginSampleHelper.getInstance().getIMKit() == null) {
            Toast.makeText(this, "消息服务未登录，请稍后再试", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        showContacts();
    }

    @Click(R.id.fragment_tabs_contacts)
    void showContacts() {
        if (contactsFragment == null) {
            contactsFragment = ContactsUICustom_.builder().build();
        }
        show(contactsFragment);
    }

    @Click(R.id.fragment_tabs_more)
    void showMore() {
        if (moreFragment == null) {
            moreFragment = MoreFragment_.builder().build();
        }
        show(moreFragment);
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_tabs_content, fragment).commit();
    }
}
