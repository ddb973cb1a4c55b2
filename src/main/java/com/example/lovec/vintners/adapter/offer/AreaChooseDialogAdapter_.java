/*
 * Subclass created through getInstance_ that builds the token, REST client and areaLongDao for a
 * context, with the DAO taken from an ORMLite helper. It moves loadAreaByPid onto a background
 * executor and handlResult onto the main thread, running the parent's bodies there.
 */
package com.example.lovec.vintners.adapter.offer;

import android.content.Context;
import android.util.Log;

import com.example.lovec.vintners.json.address.Area;
import com.example.lovec.vintners.json.address.AreaListRest;
import com.example.lovec.vintners.myinterface.OfferRestClient_;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class AreaChooseDialogAdapter_
    extends AreaChooseDialogAdapter
{

    private Context context_;
    /**
     * Kept so the next init_ can release it.
     */
    private DatabaseHelper databaseHelper_;

    private AreaChooseDialogAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static AreaChooseDialogAdapter_ getInstance_(Context context) {
        return new AreaChooseDialogAdapter_(context);
    }

    private void init_() {
        token = new Token_(context_);
        client = new OfferRestClient_(context_);
        // Each init_, including on rebind, gets a helper from OpenHelperManager for the current
        // context and then releases the one it held before.
        DatabaseHelper previousHelper = databaseHelper_;
        databaseHelper_ = OpenHelperManager.getHelper(context_, DatabaseHelper.class);
        if (previousHelper != null) {
            OpenHelperManager.releaseHelper();
        }
        try {
            // A failure is logged, and areaLongDao keeps its earlier value.
            areaLongDao = databaseHelper_.getDao(Area.class);
        } catch (SQLException e) {
            Log.e("AreaChooseDialogAdapter", "Could not create DAO areaLongDao", e);
        }
    }

    /**
     * Swaps the context and rebuilds the token, client, helper and DAO for it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    void handlResult(final AreaListRest content) {
        // Posts the parent's handlResult to the main thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AreaChooseDialogAdapter_.super.handlResult(content);
            }

        }, 0L);

    }

    void loadAreaByPid(final Long pid) {
        // Runs the parent's loadAreaByPid on a worker thread, and Throwables that escape go to the
        // default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    AreaChooseDialogAdapter_.super.loadAreaByPid(pid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });

    }

}
