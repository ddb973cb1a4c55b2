/*
 * Concrete activity whose layout id is -1 and whose initAfter does nothing.
 */
package com.example.base_library;

import android.os.Bundle;

/**
 * <p>基类</p>
 */

public class BaseMActivity extends BaseActivity {

    @Override
    public int getLayoutResource() {
        return -1;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
    }
}
