package com.example.lovec.vintners.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import org.androidannotations.annotations.EIntentService;

/**
 * 注册IM账号: started by OpenIMService when the IM login says the account does not exist yet.
 * IM accounts are opened on the IM vendor's side; this build has no IM account service to ask,
 * so the request is only logged and the next sign-in tries the login again.
 */
@EIntentService
public class RegisterIMService extends IntentService {

    public RegisterIMService() {
        super("RegisterIMService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Log.w("RegisterIMService", "no IM account service in this build; IM account not registered");
    }
}
