/*
 * Hosts a stack of ContactListFragment pages inside the child container cl_fragment. selectTab
 * adds the root page with pid 0 and a back-stack entry named "0". A "start" callback from any page
 * replaces the container with a page for the given department id and pushes it onto the child back
 * stack. fragmentList is kept alongside the stack as a count of open pages, and its size names
 * each new back-stack entry. Going back arrives as a local "backStack" broadcast that pops one
 * level but never the root. The receiver is registered in initAfter and unregistered in onDestroy.
 */
package com.im.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;

import com.example.base_library.BaseFragment;
import com.example.cloudlibrary.R;
import com.im.bean.ContactListFragmentMsg;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 联系人分栏显示
 */

public class ContactFragment extends BaseFragment {
    Activity mCtx;
    public Fragment cl_fragment;
    FragmentManager fragmentManager;
    ContactListFragment contactListFragment;
    LocalBroadcastManager broadcastManagers;
    /**
     * Mirrors the pages pushed on the child back stack; onDestroy clears it and sets it to null,
     * which is why callbackMsg recreates it.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mCtx = activity;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // A page the system recreates goes through the no-argument constructor and has no
        // callback, so one is injected here whenever any ContactListFragment attaches as a child.
        if (childFragment instanceof ContactListFragment) {
            ((ContactListFragment) childFragment).fragmentMsg = fragmentMsg;
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_contact;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        broadcastManagers = LocalBroadcastManager.getInstance(getApplicationContext());
        // Listens for the "backStack" action that ContactListFragment.onClick broadcasts from its
        // return row.
        broadcastManagers.registerReceiver(broadcastReceiver, new IntentFilter("backStack"));
        fragmentManager = getChildFragmentManager();
        selectTab();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            backStack();
        }
    };

    /**
     * With only the root page left, it pops this fragment's own back stack and finishes the
     * activity; otherwise it only drops the last entry of fragmentList and leaves the child back
     * stack as it is.
     */
    public void moreFragment() {
        if (getActivity() != null) {
            if (fragmentList.size() == 1) {
                getFragmentManager().popBackStack();
                getActivity().finish();
            } else {
                fragmentList.remove(fragmentList.size() - 1);
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }

    ContactListFragmentMsg fragmentMsg = new ContactListFragmentMsg() {
        @Override
        public void callbackMsg(String msg, int pid) {
            if(msg.equals("start")){
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                ContactListFragment contactListFragment = new ContactListFragment(pid,fragmentMsg);
                fragmentTransaction.replace(R.id.cl_fragment, contactListFragment);
                if (fragmentList == null) {
                    fragmentList = new ArrayList<>();
                }
                // The entry is named by the depth before adding, e.g. with one page open the new
                // entry is named "1".
                fragmentTransaction.addToBackStack(String.valueOf(fragmentList.size()));
                if (mCtx.isFinishing() || mCtx.isDestroyed()) {
                } else {
                    // commitAllowingStateLoss does not throw when state has already been saved;
                    // when the activity is finishing or destroyed, the commit is skipped entirely.
                    fragmentTransaction.commitAllowingStateLoss();
                }
                fragmentList.add(contactListFragment);
            }else {
                moreFragment();
            }
        }
    };


    public void selectTab() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        // On the first call it creates the root page, tagged "0" and added to the back stack, so
        // the stack count starts at 1; later calls only show the existing page.
        if (contactListFragment == null) {
            contactListFragment = new ContactListFragment(0,fragmentMsg);
            fragmentList.add(contactListFragment);
            fragmentTransaction.add(R.id.cl_fragment, contactListFragment, "0");
            fragmentTransaction.addToBackStack("0");
            fragmentTransaction.show(contactListFragment);
        } else {
            fragmentTransaction.show(contactListFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (contactListFragment != null) {
            fragmentTransaction.hide(contactListFragment);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastManagers != null) {
            broadcastManagers.unregisterReceiver(broadcastReceiver);
        }
        if (fragmentList != null) {
            fragmentList.clear();
            fragmentList = null;
        }
        mCtx = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears the support Fragment's private child-manager field through reflection; if the
            // field is missing or cannot be accessed, the error is rethrown as an unchecked
            // exception.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     *返回处理事件
     */
    void backStack(){
        // The count must exceed 1 so that the root page stays, e.g. a count of 3 pops to 2 and
        // fragmentList loses its last page.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            getChildFragmentManager().popBackStack();
            fragmentList.remove(fragmentList.size() - 1);
        }
    }
}
