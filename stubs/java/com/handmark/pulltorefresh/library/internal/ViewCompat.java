/* Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh, not served here): its
 * helper that posts work for the next animation frame. */
package com.handmark.pulltorefresh.library.internal;

import android.view.View;

public class ViewCompat {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
