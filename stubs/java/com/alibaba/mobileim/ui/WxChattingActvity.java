/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it, so logins and contact operations answer with an error and lists stay empty. */
package com.alibaba.mobileim.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.mobileim.login.IYWLoginService;

/** The IM chat screen: there is no IM service here, so it says so and closes. */
public class WxChattingActvity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, IYWLoginService.NOT_AVAILABLE, Toast.LENGTH_LONG).show();
        finish();
    }
}
