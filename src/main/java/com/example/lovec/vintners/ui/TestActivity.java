/*
 * Hosts a single ContactFragment inside R.id.viewpager. When the base class calls initAfter, the
 * support FragmentManager is stored and selectTab adds the fragment on first use or shows it again
 * later, while back presses go first to BackHandlerHelper.
 */
package com.example.lovec.vintners.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;

import com.example.base_library.BaseActivity;
import com.example.base_library.backFragment.BackHandlerHelper;
import com.example.lovec.vintners.R;
import com.im.fragment.ContactFragment;

public class TestActivity extends BaseActivity {
    FragmentManager fragmentManager;
    LocalBroadcastManager manageFragment;
    ContactFragment contactFragment;
    /**
     * Hides the fragment, then either adds a new instance tagged "0" and pushes that transaction
     * onto the back stack, or just shows the existing instance; fragmentManager must already be
     * set.
     */
    public void selectTab(){
        // 设置fragment
            FragmentTransaction ft = fragmentManager.beginTransaction();
            hideFragments(ft);
            if (contactFragment == null) {
                contactFragment = new ContactFragment();
                ft.add(R.id.viewpager, contactFragment, "0");
                ft.addToBackStack("0");
                ft.show(contactFragment);
            } else {
                ft.show(contactFragment);
            }
        // commitAllowingStateLoss lets the commit go ahead even after the activity state has been
        // saved, where a plain commit would throw.
        ft.commitAllowingStateLoss();

    }
    private void hideFragments(FragmentTransaction ft) {
        if (contactFragment != null) {
            ft.hide(contactFragment);
        }

    }
    @Override
    public int getLayoutResource() {
        return R.layout.test_activity;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        selectTab();
    }
    @Override
    public void onBackPressed() {

        // The default back handling runs only when the helper returns false.
        if (!BackHandlerHelper.handleBackPress(this)) {

            super.onBackPressed();

        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
