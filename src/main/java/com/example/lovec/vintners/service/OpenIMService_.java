/*
 * Routes intents to OpenIMService's setAccountNumber. IntentBuilder_ builds an intent with the
 * "setAccountNumber" action plus userid and passwords extras. onHandleIntent reads them back on
 * the worker thread and makes the call. Any other action, or an intent without extras, does
 * nothing.
 */
package com.example.lovec.vintners.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class OpenIMService_ extends OpenIMService {
    public static final String ACTION_SET_ACCOUNT_NUMBER = "setAccountNumber";

    public static final String PASSWORDS_EXTRA = "passwords";
    public static final String USERID_EXTRA = "userid";

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // The parent method is empty, so only the dispatch below has an effect.
        super.onHandleIntent(intent);
        String action = intent.getAction();
        if (ACTION_SET_ACCOUNT_NUMBER.equals(action)) {
            final Bundle extras_ = intent.getExtras();
            // Missing extras skip the call entirely; a missing single key passes null for that
            // argument.
            if (extras_ != null) {
                final java.lang.String userid = extras_.getString(USERID_EXTRA);
                final java.lang.String passwords = extras_.getString(PASSWORDS_EXTRA);
                super.setAccountNumber(userid, passwords);
            }
        }
    }

    public static class IntentBuilder_ extends ServiceIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, OpenIMService_.class);
        }

        /**
         * Only sets the action and extras; the caller still has to call start() to deliver the
         * intent.
         */
        public IntentBuilder_ setAccountNumber(java.lang.String userid, java.lang.String passwords) {
            action(ACTION_SET_ACCOUNT_NUMBER);
            super.extra(USERID_EXTRA, userid);
            super.extra(PASSWORDS_EXTRA, passwords);
            return this;
        }
    }
}
