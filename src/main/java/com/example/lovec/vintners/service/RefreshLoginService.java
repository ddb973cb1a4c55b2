package com.example.lovec.vintners.service;

import android.app.IntentService;
import android.content.Intent;

import org.androidannotations.annotations.EIntentService;
import org.androidannotations.annotations.ServiceAction;

/**
 * 刷新登陆: after the user joined a company (EmployeeInvitationActivity), the signed-in user is
 * loaded again with the stored token, so that the new employee record, company and authorities
 * take effect. ServiceLoding does that loading.
 */
@EIntentService
public class RefreshLoginService extends IntentService {

    public RefreshLoginService() {
        super("RefreshLoginService");
    }

    @ServiceAction
    void refreshLogins() {
        ServiceLoding_.intent(this).start();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // the actions are dispatched by the generated RefreshLoginService_
    }
}
