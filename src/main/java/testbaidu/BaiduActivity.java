/*
 * Test activity that writes two log lines through Tlog and then shows the a_testbaidu layout. It
 * keeps no state and overrides only onCreate.
 */
package testbaidu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.bridetia.statichelper.Tlog;
import com.example.lovec.vintners.R;

public class BaiduActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tlog.i("BaiduActivity start");
        Tlog.i("BaiduActivity nit after");
        setContentView(R.layout.a_testbaidu);

    }
}
