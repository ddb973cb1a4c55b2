/*
 * Bare BaseActivity subclass: returns 0 as its layout resource, does nothing after creation,
 * passes string requests to the base class, and gives message codes 1, 2 and 3 empty branches
 * after the base handler runs.
 */
package com.example.base_library;

import android.os.Bundle;
import android.os.Message;

public class TestActivity extends BaseActivity {

     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResource() {
        return 0;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

    }

    @Override
    public void myStringRequest(String url) {
        super.myStringRequest(url);
    }

    @Override
    public void onHandleMessage(Message message) {
        super.onHandleMessage(message);
        switch (message.what){

            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                break;
        }
    }
}
