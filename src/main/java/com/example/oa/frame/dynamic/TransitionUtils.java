package com.example.oa.frame.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts an activity with shared-element transitions: each view of the map moves into the view of
 * the new screen that carries the same transition name.
 */
public class TransitionUtils {
    private static TransitionUtils instance;

    public static synchronized TransitionUtils getInstance() {
        if (instance == null) {
            instance = new TransitionUtils();
        }
        return instance;
    }

    public void shareTransitionStart(Activity activity, Intent intent, HashMap<View, String> shareElements) {
        ActivityCompat.startActivity(activity, intent, options(activity, shareElements).toBundle());
    }

    public void shareTransitionStartForResult(Activity activity, Intent intent, HashMap<View, String> shareElements, int requestCode) {
        ActivityCompat.startActivityForResult(activity, intent, requestCode, options(activity, shareElements).toBundle());
    }

    @SuppressWarnings("unchecked")
    private ActivityOptionsCompat options(Activity activity, HashMap<View, String> shareElements) {
        Pair<View, String>[] pairs = new Pair[shareElements.size()];
        int i = 0;
        for (Map.Entry<View, String> entry : shareElements.entrySet()) {
            pairs[i++] = Pair.create(entry.getKey(), entry.getValue());
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs);
    }
}
