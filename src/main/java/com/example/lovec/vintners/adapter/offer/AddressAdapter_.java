/*
 * Subclass created through getInstance_ that passes the context to the parent and builds the token
 * and offer REST client from it. It runs deleteAddress and setDefault on a background executor so
 * the server calls leave the main thread.
 */
package com.example.lovec.vintners.adapter.offer;

import android.content.Context;

import com.example.lovec.vintners.myinterface.OfferRestClient_;
import com.example.lovec.vintners.myinterface.Token_;

import org.androidannotations.api.BackgroundExecutor;

public final class AddressAdapter_
    extends AddressAdapter
{

    private Context context_;

    /**
     * super(context) also sets the parent's context, which rebind does not change.
     */
    private AddressAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static AddressAdapter_ getInstance_(Context context) {
        return new AddressAdapter_(context);
    }

    private void init_() {
        token = new Token_(context_);
        offerRestClient = new OfferRestClient_(context_);
    }

    /**
     * Recreates the token and REST client for the new context only.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    void deleteAddress(final long id) {
        // Runs the parent's deleteAddress on a worker thread, and Throwables that escape go to the
        // default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    AddressAdapter_.super.deleteAddress(id);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });

    }

    void setDefault(final int id) {
        // Same pattern as deleteAddress, for marking the default address on the server.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    AddressAdapter_.super.setDefault(id);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });

    }

}
