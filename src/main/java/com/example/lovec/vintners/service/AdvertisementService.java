package com.example.lovec.vintners.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.advertisement.Advertisement;
import com.example.lovec.vintners.myinterface.AdClient;
import com.example.lovec.vintners.myinterface.Advertisement_;

import java.util.ArrayList;

import org.androidannotations.annotations.EIntentService;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * Fetches the splash advertisement and stores it in the Advertisement pref, which the splash
 * (ActivityLoding) reads on the next launch.
 */
@EIntentService
public class AdvertisementService extends IntentService {

    //启动页广告位
    private static final String SPLASH_AD_ID = "1";

    @RestService
    AdClient adClient;
    @Pref
    Advertisement_ advertisement;

    public AdvertisementService() {
        super("AdvertisementService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {
            Result<ArrayList<Advertisement>> result = adClient.getAdvertisement(SPLASH_AD_ID);
            if (result == null || result.getErrCode() != 0) {
                return;
            }
            if (result.getContent() != null && result.getContent().size() > 0) {
                Advertisement ad = result.getContent().get(0);
                String image = ad.getDisplayContent() == null ? "" : ad.getDisplayContent().getImage();
                advertisement.edit()
                        .imgUrl().put(image == null ? "" : image)
                        .AdUrl().put(ad.getUrl() == null ? "" : ad.getUrl())
                        .apply();
            } else {
                // No advertisement any more: the splash shows none.
                advertisement.clear();
            }
        } catch (Exception e) {
            Log.e("error", "AdvertisementService:" + e.toString());
        }
    }
}
