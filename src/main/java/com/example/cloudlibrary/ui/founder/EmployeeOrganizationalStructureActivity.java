/*
 * Keeps a drill-down stack of EmployeeManagementFragment levels in the viewpager container.
 * selectTab adds the root level (id 0) once, with the tag and back-stack name "0". Every level
 * reports through the shared fragmentMsg callback: "start" with an id pushes a new level that
 * replaces the current one, and any other message drops the last tracked level or finishes the
 * activity when none is left. onAttachFragment gives the same callback to each level the fragment
 * manager attaches, so messages keep reaching this activity.
 */
package com.example.cloudlibrary.ui.founder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;

import com.example.base_library.BaseActivity;
import com.example.base_library.BaseFragment;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.fragment.founder.EmployeeManagementFragment;
import com.im.bean.ContactListFragmentMsg;

import java.util.ArrayList;
import java.util.List;

public class EmployeeOrganizationalStructureActivity extends BaseActivity {
    EmployeeManagementFragment contactFragment;
    FragmentManager fragmentManager;
    LocalBroadcastManager manageFragment;
    List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * fragmentList tracks only the levels pushed through "start", not the root. Its size before a
     * push names that push's back-stack entry: the first push gets "0" and the second gets "1".
     */
    ContactListFragmentMsg fragmentMsg = new ContactListFragmentMsg() {
        @Override
        public void callbackMsg(String msg, int id) {
            if (msg.equals("start")) {// 打开
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                EmployeeManagementFragment contactListFragment = new EmployeeManagementFragment(id, fragmentMsg);
                transaction.replace(R.id.viewpager, contactListFragment);
                if (fragmentList == null) {
                    fragmentList = new ArrayList<>();
                }
                transaction.addToBackStack(String.valueOf(fragmentList.size()));
                // The push is committed only while the activity is alive, and
                // commitAllowingStateLoss lets it go through even after state has been saved. The
                // level is added to fragmentList in either case.
                if (!isFinishing() && !isDestroyed()) {
                    transaction.commitAllowingStateLoss();
                }
                fragmentList.add(contactListFragment);
            } else {// 关闭
                // With no pushed level left, a close ends the activity instead of trimming the
                // list.
                if (fragmentList.size() > 0) {
                    fragmentList.remove(fragmentList.size() - 1);
                } else {
                    finish();
                }
                // The level's return button (EmployeeManagementFragment) has already popped its
                // own back-stack entry; popping again here would also pop the root level.
            }
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.activity_employee_organizational_structure;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // fragmentManager must be set before selectTab and before any callback message, because
        // both begin transactions on it.
        fragmentManager = getSupportFragmentManager();
        selectTab();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // This covers fragments the manager attaches by itself as well as those created here, so
        // each one sends its start and close messages to this activity.
        if (fragment instanceof EmployeeManagementFragment) {
            ((EmployeeManagementFragment) fragment).fragmentMsg = fragmentMsg;
        }
    }

    public void selectTab() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        // The root is created only once. Later calls show it again, after hideFragments has hidden
        // it in the same transaction.
        if (contactFragment == null) {
            contactFragment = new EmployeeManagementFragment(0, fragmentMsg);
            transaction.add(R.id.viewpager, contactFragment, "0");
            transaction.addToBackStack("0");
            transaction.show(contactFragment);
        } else {
            transaction.show(contactFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (contactFragment != null) {
            transaction.hide(contactFragment);
        }
    }
}
