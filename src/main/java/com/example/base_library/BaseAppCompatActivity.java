package com.example.base_library;

/**
 * AppCompat base of the tab host (CloudMainTab) and a few cloud/CRM screens. It has exactly the
 * BaseActivity contract: getLayoutResource/initAfter, onHandleMessage through mHandler, the
 * myStringRequest helpers, openActivity and showDialog/dismissDialog.
 */
public abstract class BaseAppCompatActivity extends BaseActivity {
}
