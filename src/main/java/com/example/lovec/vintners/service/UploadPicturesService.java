/*
 * IntentService that accepts each intent on its worker thread and performs no work on it.
 */
package com.example.lovec.vintners.service;

import android.app.IntentService;
import android.content.Intent;

public class UploadPicturesService extends IntentService {

    public UploadPicturesService() {
        super("UpdatedVersionService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

}
