package com.example.lovec.vintners.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * Collects the phone and app information (model, system version, app version, network operator)
 * once the splash holds READ_PHONE_STATE, and keeps it in the "appInformation" preferences.
 */
public class AppInformationCollection extends IntentService {

    public static final String PREFS = "appInformation";

    public AppInformationCollection() {
        super("AppInformationCollection");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        SharedPreferences.Editor editor = getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putString("brand", Build.BRAND);
        editor.putString("model", Build.MODEL);
        editor.putString("systemVersion", Build.VERSION.RELEASE);
        editor.putInt("sdk", Build.VERSION.SDK_INT);
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            editor.putString("appVersion", info.versionName);
        } catch (Exception e) {
            Log.e("error", "AppInformationCollection:" + e.toString());
        }
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            editor.putString("operator", tm.getNetworkOperatorName());
        }
        editor.apply();
    }
}
