/*
 * Registers the device with JPush under an alias, tagged with the current province, district and
 * city from LocationHelper. myAction posts a message to mHandler. Handling that message collects
 * the three place names into a set and calls setAliasAndTags with mAliasCallback. The callback
 * re-posts the same alias after 60 seconds both on success and on timeout code 6002, so
 * registration repeats at one-minute intervals. Any other code is only logged.
 */
package com.example.lovec.vintners.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.lovec.vintners.tool.LocationHelper;

import java.util.HashSet;
import java.util.Set;

import org.androidannotations.annotations.EIntentService;
import org.androidannotations.annotations.ServiceAction;

@EIntentService
public class SetAliasService extends IntentService {
    public final static String TAG = "JPush";

    public SetAliasService() {
        super("SetAliasService");
    }

    @ServiceAction
    void myAction(String uid) {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, uid));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The generated subclass calls this first and then dispatches the action, which sets the
        // alias to the given uid.
    }

    private static final int MSG_SET_ALIAS = 1001;

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success !";
                    Log.i(TAG, logs);
                    // 1000 * 60 is 60000 ms; a success schedules another registration just as a
                    // timeout does.
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }

    };

    /**
     * The Handler is created with no Looper argument, so it binds to the looper of the thread that
     * constructs the service.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    String province = LocationHelper.getInstance().getProvince();
                    String county = LocationHelper.getInstance().getDistrict();
                    String city = LocationHelper.getInstance().getCity();
                    // A HashSet drops repeated names, so a place whose city and district match
                    // yields fewer than three tags.
                    Set<String> sets = new HashSet<>();
                    sets.add(province);
                    sets.add(county);
                    sets.add(city);
                    // msg.obj holds the alias, whether it came from myAction or was re-posted by
                    // the callback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, sets, mAliasCallback);
                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

}
