package com.example.base_library;

import android.app.Activity;
import android.app.Dialog;

import com.bridetia.singlehelper.LoginInitHelper;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.UserInfoRolesDB;
import com.example.base_library.token.MyToken;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.data_library.JudgeSignIn;
import com.example.lovec.vintners.tool.TimeStr;
import com.example.testsupport.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Rules that the shared libraries' jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class SharedLibraryRulesTest {

    @After
    public void signOut() {
        MyToken.getInstance().setMapToken(null);
        UserInformation.getInstance().setUserInformationContent(null);
    }

    /** Route navigation in the second map app gets the destination converted to that app's coordinates, not the raw ones. */
    @Test
    public void routeNavigationSendsTheConvertedDestination() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        com.example.base_library.utils.Navigation.startGaoDeMap(from, 30.27, 120.15, 30.2797, 120.16);
        String uri = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity().getDataString();
        double[] converted = com.example.base_library.utils.GPSUtil.bd09_To_Gcj02(30.2797, 120.16);
        assertTrue(uri, uri.contains("from=120.15,30.27,startpoint&to=" + converted[1] + "," + converted[0] + ",endpoint"));
    }

    @Test
    public void passwordKeySignsTheSortedHeadersTwice() throws Exception {
        Map<String, String> headers = PasswordKey.getInstance().getPasswordKey("13800000000", "tok");

        assertEquals("2", headers.get("version"));
        assertEquals("bearer tok", headers.get("authorization"));
        assertEquals("Android", headers.get("requestSource"));
        String random = headers.get("random");
        assertTrue(random.matches("[0-8]{1,5}"));
        assertEquals(random.length(), new HashSet<>(Arrays.asList(random.split(""))).size());
        String first = sha256Sorted("2", "bearer tok", "13800000000", "Android", headers.get("time"));
        assertEquals(sha256Sorted(first, random), headers.get("sign"));
    }

    private static String sha256Sorted(String... parts) throws Exception {
        Arrays.sort(parts);
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.join("", parts).getBytes());
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void signedInNeedsAnAccessTokenAndAUserName() {
        UserInformationContent user = new UserInformationContent();
        user.setUsername("li");
        UserInformation.getInstance().setUserInformationContent(user);
        assertSignedIn(false);

        Map<String, String> token = new HashMap<>();
        token.put("access_token", "");
        MyToken.getInstance().setMapToken(token);
        assertSignedIn(false);

        token.put("access_token", "abc");
        assertSignedIn(true);

        user.setUsername("");
        assertSignedIn(false);
    }

    private static void assertSignedIn(boolean expected) {
        assertEquals(expected, JudgeSignIn.judge());
        assertEquals(expected, LoginInitHelper.getInstance().isLogin());
    }

    @Test
    public void checkLoginAsksToSignInWhenSignedOut() {
        Activity activity = Robolectric.setupActivity(Activity.class);

        assertFalse(LoginInitHelper.getInstance().checkLogin(activity));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("你还没有登录，是否登录"));
    }

    @Test
    public void baseDaoKeepsOneRowPerKey() throws Exception {
        BaseDao<UserInfoRolesDB, Integer> dao = new BaseDaoImpl<>(RuntimeEnvironment.getApplication(), UserInfoRolesDB.class);
        UserInfoRolesDB role = new UserInfoRolesDB();
        role.setId(7);
        role.setName("销售");
        dao.save(role);
        role.setName("经理");
        dao.saveOrUpdate(role);

        List<UserInfoRolesDB> rows = dao.queryAll();
        assertEquals(1, rows.size());
        assertEquals("经理", dao.queryById(7).getName());

        dao.delete(role);
        assertNull(dao.queryById(7));
    }

    @Test
    public void standardDateCountsBackFromNow() {
        long now = System.currentTimeMillis() / 1000;
        assertEquals("刚刚", TimeStr.getStandardDate(String.valueOf(now)));
        assertEquals("30秒前", TimeStr.getStandardDate(String.valueOf(now - 30)));
        // minutes, hours and days are rounded up
        assertEquals("6分钟前", TimeStr.getStandardDate(String.valueOf(now - 330)));
        assertEquals("4小时前", TimeStr.getStandardDate(String.valueOf(now - 3 * 3600 - 600)));
        assertEquals("3天前", TimeStr.getStandardDate(String.valueOf(now - 2 * 86400 - 3600)));
    }
}
