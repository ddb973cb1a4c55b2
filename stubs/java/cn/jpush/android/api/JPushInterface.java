/* Stand-in for the JPush SDK (cn.jpush.android, not served here): there is no push service behind it.
 * The device has no registration id, and alias and tag requests fail with NOT_AVAILABLE. */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
    /** Result code of alias and tag requests: the push service is not available here. */
    public static final int NOT_AVAILABLE = 6001;
    private static final String TAG = "JPush";

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(NOT_AVAILABLE, alias, tags);
            }
        });
    }

    /** Adds tags to this device under the request number sequence; without a push service it is only logged. */
    public static void addTags(Context context, int sequence, Set<String> tags) {
        Log.i(TAG, "push service not available here; tags not added: " + tags);
    }
}
