/*
 * Wraps each broadcast for MyReceiver. It first obtains the OrmLite DatabaseHelper and the
 * quoteMessages DAO, then delegates to MyReceiver.onReceive. Afterwards it releases the helper in
 * a finally block, so release happens even if handling throws.
 */
package com.example.lovec.vintners.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.lovec.vintners.json.QuoteMessage;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

public final class MyReceiver_ extends MyReceiver {
    private DatabaseHelper databaseHelper_;

    private void init_(Context context) {
        databaseHelper_ = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        try {
            quoteMessages = databaseHelper_.getDao(QuoteMessage.class);
        } catch (SQLException e) {
            // A failed DAO lookup is only logged, and the broadcast is still handled.
            Log.e("MyReceiver_", "Could not create DAO quoteMessages", e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        init_(context);
        try {
            super.onReceive(context, intent);
        } finally {
            // Pairs with getHelper in init_, keeping OrmLite's helper reference count balanced
            // across broadcasts.
            OpenHelperManager.releaseHelper();
            databaseHelper_ = null;
        }
    }
}
