package com.example.lovec.vintners;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bridetia.statichelper.BridgeHelper;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.UserInfoRolesDB;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInfoRoles;
import com.example.cloudlibrary.CloudMainTab;
import com.example.data_library.JudgeSignIn;
import com.example.lovec.vintners.ui.MainActivity_;
import com.example.lovec.vintners.ui.ScanQRCodeActivity_;
import com.example.testsupport.Backend;
import com.example.testsupport.Screens;
import com.example.testsupport.SignIn;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import static com.example.stubserver.ProgramStart.idle;
import static com.example.stubserver.ProgramStart.open;
import static com.example.stubserver.ProgramStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab: personal centre, profile, settings, income, feedback, referral, QR login, role switch, push. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    static final String USER = "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}";
    static final String H10 = "https://203.0.113.10:37777";
    static final String API = "https://api.wineapp.example";
    static final String FX = "https://distribution.winetrade.example";
    static final String OK = "{\"errCode\":0,\"msg\":\"OK\"}";
    static final String RELATE = "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"一级\":[{\"username\":\"bob\",\"createTime\":\"2026-12-01 10:00:00\"},"
            + "{\"username\":\"cy\",\"createTime\":\"2026-12-02 11:00:00\"}],\"二级\":[{\"username\":\"dan\",\"createTime\":\"2026-12-03 12:00:00\"}]}}";

    @Rule
    public final Backend backend = new Backend();

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void pushOff() {
        BridgeHelper.openJpush = false;
    }

    /** The "me" tab shows the signed-in user; the header opens the profile, where name and avatar are changed. */
    @Test
    public void meTabShowsTheUserAndTheProfileIsEdited() throws Exception {
        SignIn.as(backend, USER, null);
        backend.answer("POST", API + "/api/user/detail", OK);
        backend.answer("POST", API + "/api/user/avatar", OK);
        Fragment me = meTab();
        assertEquals("ann", text(me.getView(), R.id.personalcenter_userName));
        assertEquals("13800000000", text(me.getView(), R.id.personalcenter_userGrade));
        Screens.assertRoom(me.getView().findViewById(R.id.personalcenter_userName), me.getView().findViewById(R.id.personalcenter_userGrade),
                me.getView().findViewById(R.id.signin));

        me.getView().findViewById(R.id.signin).performClick();
        Activity data = open(next(me.getActivity(), "com.example.lovec.vintners.ui.ActivityPersonalData_"));
        assertTrue(texts(data).toString(), texts(data).contains("ann") && texts(data).contains("13800000000"));
        ((EditText) data.findViewById(R.id.personaldata_realName)).setText("安娜");
        data.findViewById(R.id.personaldata_submit).performClick();
        waitFor(() -> "资料修改成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.Request detail = backend.request("POST", API + "/api/user/detail");
        assertEquals("bearer " + SignIn.ACCESS_TOKEN, detail.header("Authorization"));
        assertTrue(detail.bodyText(), detail.bodyText().contains("\"realname\":\"安娜\""));

        data.findViewById(R.id.personaldata_headImg).performClick();
        Intent pick = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write("PNG-BYTES-1".getBytes("UTF-8"));
        }
        shadowOf(data).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.Request avatar = backend.request("POST", API + "/api/user/avatar");
        assertEquals("bearer " + SignIn.ACCESS_TOKEN, avatar.header("Authorization"));
        assertTrue(avatar.header("Content-Type"), avatar.header("Content-Type").startsWith("multipart/form-data"));
        assertTrue(avatar.bodyText(), avatar.bodyText().contains("PNG-BYTES-1"));
    }

    /** The workspace's "me" tab shows the employee's name, department, post and company. */
    @Test
    public void workspaceMeTabShowsTheStaffInfo() {
        SignIn.as(backend, "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":["
                + "{\"id\":3,\"authority\":\"ROLE_COMPANY_EMPLOYEE\",\"key\":\"staff\",\"name\":\"销售\",\"navs\":[{\"id\":4,\"title\":\"我的\"}]}]}", null);
        backend.answer("GET", H10 + "/jsw_api/public/app/staff_info", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"uid\":\"7\",\"name\":\"王芳\","
                + "\"department_info\":{\"name\":\"销售部\"},\"post_info\":{\"name\":\"经理\"},\"company_info\":{\"company_name\":\"醇香酒业\"}}}");
        UserInfoRoles role = UserInformation.getInstance().getUserInformationContent().getAuthorities().get(0);
        Activity tab = open(new Intent(app, CloudMainTab.class).putExtra("userInfoRoles", role));
        ((CloudMainTab) tab).onComplete((RippleView) tab.findViewById(R.id.bottom_menu_rv5));
        idle(500);

        assertEquals("bearer " + SignIn.ACCESS_TOKEN, backend.request("GET", H10 + "/jsw_api/public/app/staff_info").header("Authorization"));
        assertEquals("王芳", ((TextView) tab.findViewById(R.id.personalcenter_userName)).getText().toString());
        assertEquals("销售部  经理", ((TextView) tab.findViewById(R.id.personalcenter_userGrade)).getText().toString());
        assertEquals("醇香酒业", ((TextView) tab.findViewById(R.id.comapny_name)).getText().toString());
        Screens.idle(tab, 10);
        Screens.assertRoom(tab.findViewById(R.id.personalcenter_userName), tab.findViewById(R.id.personalcenter_userGrade), tab.findViewById(R.id.comapny_name));
    }

    /** The settings row opens the settings, whose sign-out (confirmed) signs the user out and opens the home screen. */
    @Test
    public void settingsSignOut() {
        SignIn.as(backend, USER, null);
        Fragment me = meTab();
        Screens.assertRoom(me.getView().findViewById(R.id.personalsetting_Cancellation));
        me.getView().findViewById(R.id.personalsetting_Cancellation).performClick();
        Activity settings = open(next(me.getActivity(), "com.example.lovec.vintners.ui.ActivityPersonalSettings_"));
        settings.findViewById(R.id.personalsettings_signOut).performClick();
        clickDialogButton("你确定要退出登录吗？", "确定");

        assertFalse(JudgeSignIn.judge());
        assertEquals("", app.getSharedPreferences("Token", 0).getString("accessToken", ""));
        assertEquals(MainActivity_.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    /** The income row shows how many friends I referred and opens my referral code, which is shared as a link. */
    @Test
    public void incomeShowsReferralsAndTheReferralCodeIsShared() throws Exception {
        SignIn.as(backend, USER, null);
        backend.answer("GET", FX + "/my-relate", RELATE);
        backend.answer("GET", FX + "/my-share-key", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"shareKey\":\"K7A9\",\"uid\":7}}");
        Fragment me = meTab();
        RippleView income = me.getView().findViewById(R.id.activitypersonalcenter_income_rv);
        Screens.assertRoom(income.findViewById(R.id.activitypersonalcenter_income));
        Screens.ripple(income);
        Activity screen = open(next(me.getActivity(), "com.example.lovec.vintners.ui.ActivityMyIncome_"));
        waitFor(() -> "已推荐 3 人".equals(text(screen.getWindow().getDecorView(), R.id.myincome_referred)));
        assertEquals("Bearer " + SignIn.ACCESS_TOKEN, backend.request("GET", FX + "/my-relate").header("Authorization"));

        screen.findViewById(R.id.myincome_recommendationCode).performClick();
        Activity code = open(next(screen, "com.example.lovec.vintners.ui.ActivityRecommendationCode_"));
        waitFor(() -> "K7A9".equals(text(code.getWindow().getDecorView(), R.id.recommendationcodeCode)));
        idle(200);
        List<String> shown = texts(code);
        assertTrue(shown.toString(), shown.contains("一级") && shown.contains("3") && shown.contains("二级"));
        Screens.idle(code, 10);
        Screens.assertRoom(code.findViewById(R.id.recommendationcodeShare));
        assertEquals("分享", text(code.getWindow().getDecorView(), R.id.recommendationcodeShare));
        code.findViewById(R.id.recommendationcodeShare).performClick();
        Intent share = next(code, "com.example.lovec.vintners.ui.ShareSelectPicPopupWindow");
        assertEquals("http://distribution.wine-trade.example/info/android?k=K7A9", share.getStringExtra("withTargetUrl"));
    }

    /** Feedback from the "me" tab; empty text is refused once, then the feedback is sent. */
    @Test
    public void feedbackIsRefusedEmptyThenSent() throws Exception {
        SignIn.as(backend, USER, null);
        backend.answer("POST", "https://offer.wineapp.example/feedback", OK);
        Fragment me = meTab();
        Screens.assertRoom(me.getView().findViewById(R.id.activitypersonalcenter_feedbacks));
        me.getView().findViewById(R.id.activitypersonalcenter_feedbacks).performClick();
        Activity feedback = open(next(me.getActivity(), "com.example.lovec.vintners.ui.ActivityFeedback_"));
        Screens.idle(feedback, 10);
        Screens.assertRoom(feedback.findViewById(R.id.activity_feedbackSubmit), feedback.findViewById(R.id.activity_backIB));
        assertEquals("提交", text(feedback.getWindow().getDecorView(), R.id.activity_feedbackSubmit));
        assertEquals("返回", text(feedback.getWindow().getDecorView(), R.id.activity_backIB));

        feedback.findViewById(R.id.activity_feedbackSubmit).performClick();
        idle(100);
        assertEquals("请输入反馈内容或联系方式。", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.requests().toString(), backend.requests().toString().contains("/feedback"));

        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("价格页打不开");
        ((EditText) feedback.findViewById(R.id.feedback_phone)).setText("13800000000");
        feedback.findViewById(R.id.activity_feedbackSubmit).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈，我们会尽快处理。", ShadowToast.getTextOfLatestToast());
        Backend.Request sent = backend.request("POST", "https://offer.wineapp.example/feedback");
        assertEquals("Bearer " + SignIn.ACCESS_TOKEN, sent.header("Authorization"));
        assertTrue(sent.bodyText(), sent.bodyText().contains("\"content\":\"价格页打不开\"") && sent.bodyText().contains("\"title\":\"13800000000\""));
    }

    /** A scanned web-login code is posted with my token, and the confirm screen confirms the session. */
    @Test
    public void scannedWebLoginIsConfirmed() throws Exception {
        SignIn.as(backend, USER, null);
        String scanned = "https://cloud.winehub.example/qrlogin/s-77";
        backend.answer("POST", scanned, "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"sessionId\":\"s-77\",\"url\":\"https://cloud.winehub.example/qrlogin/confirm\"}}");
        backend.answer("POST", "https://cloud.winehub.example/qrlogin/confirm", "{\"errCode\":0,\"msg\":\"网页登录成功\"}");
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        // the news tab's scan button starts it like this
        Activity scan = open(ScanQRCodeActivity_.intent(app).status(0).get());
        CaptureFragment capture = null;
        for (Fragment f : ((AppCompatActivity) scan).getSupportFragmentManager().getFragments()) {
            if (f instanceof CaptureFragment) {
                capture = (CaptureFragment) f;
            }
        }
        assertNotNull("the scanner is not shown", capture);
        Field callback = CaptureFragment.class.getDeclaredField("analyzeCallback");
        callback.setAccessible(true);
        ((CodeUtils.AnalyzeCallback) callback.get(capture)).onAnalyzeSuccess(null, scanned);
        waitFor(scan::isFinishing);
        assertTrue(backend.request("POST", scanned).bodyText().contains("\"token\":\"" + SignIn.ACCESS_TOKEN + "\""));

        Activity confirm = open(next(scan, "com.example.lovec.vintners.ui.CloudLoginActivity_"));
        Screens.idle(confirm, 10);
        Screens.assertRoom(confirm.findViewById(R.id.cloud_login));
        confirm.findViewById(R.id.cloud_login).performClick();
        waitFor(confirm::isFinishing);
        assertEquals("网页登录成功", ShadowToast.getTextOfLatestToast());
        String body = backend.request("POST", "https://cloud.winehub.example/qrlogin/confirm").bodyText();
        assertTrue(body, body.contains("s-77") && body.contains(SignIn.ACCESS_TOKEN));
    }

    /** A user with two company roles switches role from the "me" tab; the chosen role is stored and its workspace opens. */
    @Test
    public void roleIsSwitched() throws Exception {
        SignIn.as(backend, "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":["
                + "{\"id\":3,\"authority\":\"ROLE_COMPANY_EMPLOYEE\",\"key\":\"sales\",\"name\":\"醇香酒业 销售\",\"companyUuid\":\"c-1\",\"navs\":[{\"id\":10,\"title\":\"消息\"}]},"
                + "{\"id\":5,\"authority\":\"ROLE_COMPANY_EMPLOYEE\",\"key\":\"buyer\",\"name\":\"佳酿贸易 采购\",\"companyUuid\":\"c-2\",\"navs\":[{\"id\":5,\"title\":\"OA\"}]}]}", null);
        Fragment me = meTab();
        View juese = me.getView().findViewById(R.id.activitypersonalcenter_juese);
        Screens.assertRoom(juese);
        juese.performClick();
        Intent toRoles = next(me.getActivity(), "com.example.lovec.vintners.ui.RoleSelectionActivity_");
        assertEquals("mian", toRoles.getStringExtra("typeModular"));

        Activity roles = open(toRoles);
        View row = Screens.withText(roles.getWindow().getDecorView(), "佳酿贸易 采购");
        assertNotNull(texts(roles).toString(), row);
        ((View) row.getParent()).performClick();
        Intent workspace = next(roles, CloudMainTab.class.getName());
        assertEquals(5, ((UserInfoRoles) workspace.getSerializableExtra("userInfoRoles")).getId());
        List<UserInfoRolesDB> stored = new BaseDaoImpl<UserInfoRolesDB, String>(app, UserInfoRolesDB.class).getDao().queryForAll();
        assertEquals(1, stored.size());
        assertEquals(5, stored.get(0).getId());
        assertTrue(roles.isFinishing());
    }

    /** An opened OA push (type 1001) opens the contract audit it names; an inquiry push (type 2) opens the inquiry once sign-in has fetched the verification. */
    @Test
    public void openedPushOpensTheAudit() throws Exception {
        BridgeHelper.openJpush = true;
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"1001\",\"url\":\"app://contract?fiuuid=f-42\",\"auditStatus\":\"PROCESS_AUDIT\"}");
        // the manifest's MyReceiver_ gets the JPush broadcast
        android.content.BroadcastReceiver receiver = (android.content.BroadcastReceiver) Class.forName("com.example.lovec.vintners.service.MyReceiver_").newInstance();
        receiver.onReceive(app, opened);

        Intent audit = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.jswcrm.ui.ContractAuditActivity", audit.getComponent().getClassName());
        assertEquals("f-42", audit.getStringExtra("fiuuid"));
        assertEquals("check", audit.getStringExtra("type"));
        assertEquals("InAudit", audit.getStringExtra("status"));

        backend.answer("GET", "https://offer.winehub.example/api/sd/auth", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"uid\":7,\"status\":1}}");
        SignIn.as(backend, USER, null);
        shadowOf(app).clearNextStartedActivities();
        opened.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"2\",\"id\":41,\"productName\":\"窖藏五年\"}");
        receiver.onReceive(app, opened);
        Intent inquiry = shadowOf(app).getNextStartedActivity();
        assertNotNull("the inquiry push opened nothing", inquiry);
        assertEquals("com.example.lovec.vintners.ui.ActivityAskInfo_", inquiry.getComponent().getClassName());
    }

    // ---- helpers ----

    /** Opens the home screen and its "我的" tab; returns the personal centre fragment. */
    private Fragment meTab() {
        AppCompatActivity home = (AppCompatActivity) open(new Intent(app, MainActivity_.class));
        Screens.withText(home.findViewById(R.id.main_tabs), "我的").performClick();
        idle(300);
        Screens.idle(home, 10);
        Fragment shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.example.cloudlibrary.fragment.FragmentPersonalCenter && !f.isHidden()) {
                shown = f;
            }
        }
        assertNotNull("the me tab is not shown", shown);
        return shown;
    }

    /** The next activity the screen started, which must be the named one. */
    private static Intent next(Activity from, String className) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(className + " was not started");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }


    /** Runs the main looper until the condition holds (10 s at most). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            idle(10);
        }
        assertTrue("condition not met within 10 s", condition.call());
    }

    private static void clickDialogButton(String message, String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View root = dialog.getWindow().getDecorView();
        assertNotNull("dialog without \"" + message + "\"", Screens.withText(root, message));
        Screens.withText(root, button).performClick();
        idle(10);
    }

}
