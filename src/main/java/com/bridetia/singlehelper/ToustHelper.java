/*
 * Eager singleton holding two reusable toasts. One is centered with a custom layout whose
 * tvContent text showToast replaces; the other is plain and used by showNormalToast. Both are
 * built once, from the application context supplied by BridgeHelper.
 */
package com.bridetia.singlehelper;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bridetia.statichelper.BridgeHelper;
import com.example.base_library.R;

public class ToustHelper {
    private static final ToustHelper ourInstance = new ToustHelper();

    public static ToustHelper getInstance() {
        return ourInstance;
    }

    private TextView toustText;
    private Toast toast;

    private Toast normalToast;

    /**
     * This runs on the thread that first touches the class, which needs a Looper for
     * Toast.makeText. The application from BridgeHelper must already be available at that point.
     */
    private ToustHelper() {
        View toastRoot = LayoutInflater.from(BridgeHelper.getApplication()).inflate(R.layout.toust_content, null);
        toustText = toastRoot.findViewById(R.id.tvContent);
        toast = Toast.makeText(BridgeHelper.getApplication(), "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastRoot);
        normalToast = Toast.makeText(BridgeHelper.getApplication(), "", Toast.LENGTH_SHORT);
    }

    /**
     * Does nothing itself; calling getInstance().init() forces the toasts to be built at that
     * moment.
     */
    public void init() {

    }

    public void showToast(String content) {
        toustText.setText(content);
        toast.show();
    }

    public void showNormalToast(String content) {
        normalToast.setText(content);
        normalToast.show();
    }

}
