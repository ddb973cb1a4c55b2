package com.example.base_library;

import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;

import com.example.base_library.utils.Utils;

/**
 * Base activity that hosts BaseFragments: the BaseActivity contract plus the fragment helpers
 * that BaseFragments call through getHoldingActivity(). Fragments are tagged with their class
 * name; add and replace put the transaction on the back stack.
 */
public abstract class BaseActivitys extends BaseActivity {

    /**
     * add Fragment
     */
    public void addFragment(BaseFragments fragment, @IdRes int frameId) {
        Utils.checkNotNull(fragment);
        String tag = fragment.getClass().getSimpleName();
        getSupportFragmentManager().beginTransaction()
                .add(frameId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * replace Fragment
     */
    public void replaceFragment(BaseFragments fragment, @IdRes int frameId) {
        Utils.checkNotNull(fragment);
        String tag = fragment.getClass().getSimpleName();
        getSupportFragmentManager().beginTransaction()
                .replace(frameId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * hide Fragment
     */
    public void hideFragment(BaseFragments fragment) {
        Utils.checkNotNull(fragment);
        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    /**
     * show Fragment
     */
    public void showFragment(BaseFragments fragment) {
        Utils.checkNotNull(fragment);
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    /**
     * remove Fragment
     */
    public void removeFragment(BaseFragments fragment) {
        Utils.checkNotNull(fragment);
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /**
     * pop Fragment: goes back one fragment; with one or none left on the back stack the activity
     * closes.
     */
    public void popFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            finish();
        }
    }
}
