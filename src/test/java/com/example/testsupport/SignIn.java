package com.example.testsupport;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.token.MyToken;
import com.example.base_library.userInfo.UserInformation;
import com.example.data_library.JudgeSignIn;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.ui.ActivitySignIn_;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signs in through the sign-in screen, for tests of jobs behind sign-in:
 *
 * <pre>
 * SignIn.as(backend, "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}",
 *         "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"employee\":{...}}}");   // or null: no employee answer
 * ... the app's requests now carry "bearer " + SignIn.ACCESS_TOKEN ...
 * </pre>
 *
 * It seeds the password grant (POST https://auth.winehub.example/oauth/token), the user answer
 * {errCode 0, content: user} on both /me hosts (api. is read by sign-in, auth. by ServiceLoding)
 * and the employee answer (GET https://203.0.113.23:37777/api/employee), forgets a user a previous
 * test left in the process-wide holders, types the user's name and PASSWORD into ActivitySignIn_,
 * taps "登录", runs the services it starts (ServiceSignIn, then ServiceLoding_) and waits until
 * JudgeSignIn says signed in (and, with an employee answer, until AuthorityBean holds it).
 * A user without member.phone is also sent on to ActivityBoundPhone (only recorded, not created).
 */
public final class SignIn {

    public static final String ACCESS_TOKEN = "at-test-1";
    public static final String REFRESH_TOKEN = "rt-test-1";
    public static final String PASSWORD = "secret-1";

    private SignIn() {
    }

    public static void as(Backend backend, String userJson, String employeeAnswer) {
        backend.answer("POST", "https://auth.winehub.example/oauth/token", "{\"access_token\":\"" + ACCESS_TOKEN
                + "\",\"token_type\":\"bearer\",\"refresh_token\":\"" + REFRESH_TOKEN
                + "\",\"expires_in\":43199,\"scope\":\"read write\"}");
        String me = "{\"errCode\":0,\"msg\":\"OK\",\"content\":" + userJson + "}";
        backend.answer("GET", "https://api.winehub.example/me", me);
        backend.answer("GET", "https://auth.winehub.example/me", me);
        if (employeeAnswer != null) {
            backend.answer("GET", "https://203.0.113.23:37777/api/employee", employeeAnswer);
        }
        forget();

        ActivityController<ActivitySignIn_> controller = Robolectric.buildActivity(ActivitySignIn_.class).setup();
        ActivitySignIn_ screen = controller.get();
        String userName = JsonParser.parseString(userJson).getAsJsonObject().get("username").getAsString();
        ((EditText) screen.findViewById(R.id.signin_userName)).setText(userName);
        ((EditText) screen.findViewById(R.id.signin_password)).setText(PASSWORD);
        screen.findViewById(R.id.signin_submit).performClick();

        boolean ranLoding = false;
        for (int i = 0; i < 1000; i++) {
            ranLoding |= runStartedServices();
            if (ranLoding && JudgeSignIn.judge()
                    && (employeeAnswer == null || AuthorityBean.getInstance().getAuthority() != null)) {
                break;
            }
            idle(10);
        }
        assertTrue("not signed in within 10 s; the backend got " + backend.requests(), ranLoding && JudgeSignIn.judge());
        idle(100); // lets the last answers of ServiceLoding land
    }

    /** Forgets the signed-in user held in memory (Robolectric keeps static state between tests). */
    public static void forget() {
        MyToken.getInstance().setMapToken(null);
        MyApplication.getInstance().setMapToken(null);
        UserInformation.getInstance().setUserInformationContent(null);
        AuthorityBean.getInstance().setAuthority(null);
    }

    /**
     * Runs the sign-in services started so far (Robolectric only records startService); returns
     * true when ServiceLoding_ was among them. Other started services are dropped.
     */
    public static boolean runStartedServices() {
        boolean ranLoding = false;
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
            if (name.equals("com.example.lovec.vintners.service.ServiceSignIn")
                    || name.equals("com.example.lovec.vintners.service.ServiceLoding_")) {
                run(name, intent);
                ranLoding |= name.endsWith("ServiceLoding_");
            }
        }
        return ranLoding;
    }

    @SuppressWarnings("unchecked")
    private static void run(String name, Intent intent) {
        try {
            Class<? extends IntentService> type = (Class<? extends IntentService>) Class.forName(name);
            Robolectric.buildIntentService(type, intent).create().handleIntent().destroy();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (where Volley answers) for about the given milliseconds. */
    public static void idle(int millis) {
        for (int i = 0; i < millis / 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
