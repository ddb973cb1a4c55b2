package com.example.lovec.vintners;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.token.MyToken;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInfoRoles;
import com.example.lovec.vintners.ui.GuideView;
import com.example.lovec.vintners.ui.MainActivity_;
import com.example.stubserver.ProgramStart;
import com.example.testsupport.Backend;
import com.example.testsupport.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start: the launcher and where it routes. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static final String GUEST_TOKEN_URL = "https://auth.vendor.example/oauth/token";
    static final String ME_URL = "https://auth.winehub.example/me";
    static final String EMPLOYEE_URL = "https://203.0.113.23:37777/api/employee";

    @Rule
    public final Backend backend = new Backend();

    Application app;

    @Before
    public void freshProcess() {
        app = RuntimeEnvironment.getApplication();
        MyToken.getInstance().setMapToken(null);
        MyApplication.getInstance().setMapToken(null);
        UserInformation.getInstance().setUserInformationContent(null);
        AuthorityBean.getInstance().setAuthority(null);
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseButtonOpensTheHomeScreen() {
        Activity loding = Robolectric.buildActivity(ProgramStart.launcher()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        Intent guideIntent = shadowOf(loding).getNextStartedActivity();
        assertEquals(GuideView.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(loding.isFinishing());
        assertTrue(!app.getSharedPreferences("conf", 0).getBoolean("first", true));

        GuideView guide = Robolectric.buildActivity(GuideView.class, guideIntent).setup().get();
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.button_enters).performClick();
        assertEquals(MainActivity_.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterLaunchWithoutATokenFetchesTheGuestTokenAndOpensTheHomeScreen() {
        laterLaunch();
        backend.answer("POST", GUEST_TOKEN_URL, "{\"access_token\":\"guest-1\",\"token_type\":\"bearer\",\"refresh_token\":\"guest-r1\",\"expires_in\":43199,\"scope\":\"read\"}");

        Intent routed = ProgramStart.route(backend);

        assertEquals(MainActivity_.class.getName(), routed.getComponent().getClassName());
        Backend.Request sent = backend.request("POST", GUEST_TOKEN_URL);
        assertTrue(sent.url, sent.url.contains("grant_type=client_credentials"));
        assertTrue(sent.header("Authorization").startsWith("Basic "));
        assertEquals("guest-1", app.getSharedPreferences("Token", 0).getString("accessToken", ""));
        assertEquals("guest-1", MyToken.getInstance().getToken());
        Activity home = ProgramStart.open(routed);
        assertNotNull(home.findViewById(R.id.main_tabs));
    }

    @Test
    public void storedEmployeeWithNavsOpensTheCloudLibrary() {
        laterLaunch();
        storedUser();
        backend.answer("GET", ME_URL, "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"uid\":21,\"username\":\"eve\","
                + "\"authorities\":[{\"id\":31,\"authority\":\"ROLE_COMPANY_EMPLOYEE\",\"navs\":[{\"id\":7}]}]}}");

        Intent routed = ProgramStart.route(backend);

        assertEquals("com.example.cloudlibrary.CloudMainTab", routed.getComponent().getClassName());
        UserInfoRoles role = (UserInfoRoles) routed.getSerializableExtra("userInfoRoles");
        assertEquals(31, role.getId());
        assertEquals("bearer at-stored", backend.request("GET", ME_URL).header("Authorization"));
    }

    @Test
    public void storedUserWhoseEmployeeRecordHasACompanyOpensTheFounderPage() {
        laterLaunch();
        storedUser();
        backend.answer("GET", ME_URL, "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"uid\":20,\"username\":\"zhang\",\"authorities\":[]}}");
        backend.answer("GET", EMPLOYEE_URL, "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"companyLevels\":[0],"
                + "\"company\":{\"companyUUID\":\"c-1\",\"name\":\"醇香酒业\",\"operName\":\"张三\",\"startDate\":1500000000000}}}");

        Intent routed = ProgramStart.route(backend);

        assertEquals("com.example.lovec.vintners.ui.FounderActivity", routed.getComponent().getClassName());
        assertEquals("bearer at-stored", backend.request("GET", EMPLOYEE_URL).header("Authorization"));
        assertEquals("zhang", UserInformation.getInstance().getUserInformationContent().getUsername());
    }

    /** A later launch shows the stored splash ad: "跳过广告" routes on without the ad, "立即跳转" opens the ad. */
    @Test
    public void splashSkipRoutesOnAndTheJumpOpensTheAd() {
        laterLaunch();
        app.getSharedPreferences("Advertisement", 0).edit().putInt("seconds", 3).putString("AdUrl", "http://ads.example/wine").commit();
        Activity splash = Robolectric.buildActivity(ProgramStart.launcher()).setup().get();
        Screens.idle(splash, 100);
        android.view.View skip = splash.findViewById(R.id.second);
        Screens.assertRoom(skip);
        Screens.touch(skip);
        assertEquals("[" + MainActivity_.class.getName() + "]", started(splash)); // no ad

        splash = Robolectric.buildActivity(ProgramStart.launcher()).setup().get();
        Screens.idle(splash, 100);
        android.view.View jump = Screens.withText(splash.getWindow().getDecorView(), "立即跳转");
        Screens.assertRoom(jump);
        Screens.touch(jump);
        assertEquals("[" + MainActivity_.class.getName() + ", http://ads.example/wine]", started(splash));
    }

    /** What the screen started, in order: each activity's class name, or the address it views (permission requests aside). */
    static String started(Activity screen) {
        java.util.LinkedList<String> all = new java.util.LinkedList<>();
        for (Intent intent; (intent = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) {
                all.addFirst(intent.getComponent().getClassName());
            } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                all.addFirst(intent.getDataString());
            }
        }
        return all.toString();
    }

    /** Not the first launch: the guide was seen. */
    void laterLaunch() {
        app.getSharedPreferences("conf", 0).edit().putBoolean("first", false).commit();
    }

    /** A user signed in on an earlier run: the Token pref holds the pair ServiceLoding restores. */
    void storedUser() {
        app.getSharedPreferences("Token", 0).edit().putString("accessToken", "at-stored").putString("refreshToken", "rt-stored").commit();
    }
}
