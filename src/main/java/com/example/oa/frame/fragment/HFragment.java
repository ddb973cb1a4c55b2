/*
 * Base fragment that gives BaseFragment's initAfter and lazyLoad hooks empty bodies, so a subclass
 * overrides only the ones it needs.
 */
package com.example.oa.frame.fragment;

import android.os.Bundle;

import com.example.base_library.BaseFragment;

public abstract class HFragment extends BaseFragment {
    @Override
    public void initAfter(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }
}
