package com.example.lovec.vintners.ui.quotation_system.base;

import com.example.base_library.BaseActivitys;

/**
 * Base of the wholesale-market activities: the layout/initAfter frame of the shared base activity
 * plus a loading dialog shown while a request runs.
 */
public abstract class BaseActivity extends BaseActivitys {

    public void showDialogLoading(String msg) {
        showDialog(msg);
    }

    public void dismissDialogLoading() {
        dismissDialog();
    }
}
