package com.example.lovec.vintners.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.example.base_library.authority.authent.AuthenticationResult;
import com.example.base_library.authority.authent.GetAuthenticationResult;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;

import org.androidannotations.annotations.EIntentService;
import org.androidannotations.annotations.ServiceAction;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * Fetches the wholesale-market verification state (GET /api/sd/auth) in the background and caches
 * it in GetAuthenticationResult, so the discover hub can open the market without asking again.
 */
@EIntentService
public class GetAuthenticationInfoService extends IntentService {
    @RestService
    OfferRestClient offerRestClient;
    @Pref
    Token_ token;

    public GetAuthenticationInfoService() {
        super("GetAuthenticationInfoService");
    }

    @ServiceAction
    void getAuthenticationInfo() {
        // Nothing to ask without a token; the market asks again once the user is signed in.
        if (!token.accessToken().exists() || token.accessToken().get().equals("")) {
            return;
        }
        try {
            offerRestClient.setBearerAuth(token.accessToken().get());
            AuthenticationResult result = offerRestClient.uploadAuthenticationData();
            if (result != null) {
                GetAuthenticationResult.getInstance().setAuthenticationResult(result);
            }
        } catch (Exception e) {
            Log.e("GetAuthenticationInfo", "Exception:" + e.getMessage());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
