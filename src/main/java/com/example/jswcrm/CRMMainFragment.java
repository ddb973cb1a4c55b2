/*
 * Fragment with layout resource 0 whose initAfter and lazyLoad hooks do nothing.
 */
package com.example.jswcrm;

import android.os.Bundle;

import com.example.base_library.BaseFragment;

public class CRMMainFragment extends BaseFragment {
    @Override
    public int getLayoutResource() {
        return 0;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
    }

    @Override
    protected void lazyLoad() {
    }
}
