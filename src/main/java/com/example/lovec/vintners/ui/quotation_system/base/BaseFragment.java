package com.example.lovec.vintners.ui.quotation_system.base;

import com.example.base_library.BaseFragments;

/**
 * Base of the wholesale-market fragments: the layout/initAfter frame of BaseFragments plus a
 * loading dialog that the screens show while a request runs.
 */
public abstract class BaseFragment extends BaseFragments {

    public void showDialogLoading(String msg) {
        showDialog(msg);
    }

    public void dismissDialogLoading() {
        dismissDialog();
    }

    @Override
    protected void lazyLoad() {

    }
}
