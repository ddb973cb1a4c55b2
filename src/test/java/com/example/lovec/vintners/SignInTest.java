package com.example.lovec.vintners;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bridetia.singlehelper.LoginInitHelper;
import com.example.base_library.AppConfig;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.token.MyToken;
import com.example.base_library.userInfo.UserInformation;
import com.example.data_library.JudgeSignIn;
import com.example.testsupport.Backend;
import com.example.testsupport.Screens;
import com.example.testsupport.SignIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in, register, reset a forgotten password, bind a phone, log out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    static final String TOKEN_URL = "https://auth.winehub.example/oauth/token";
    static final String ME_URL = "https://api.winehub.example/me";
    static final String CLIENT_TOKEN_URL = "https://auth.company.example/oauth/token";

    @Rule
    public final Backend backend = new Backend();

    Application app;

    @Before
    public void signedOut() {
        app = RuntimeEnvironment.getApplication();
        SignIn.forget();
    }

    @Test
    public void signInFromTheLoginPrompt() throws Exception {
        backend.answer("POST", TOKEN_URL, "{\"access_token\":\"at-ann\",\"token_type\":\"bearer\",\"refresh_token\":\"rt-ann\",\"expires_in\":43199}");
        backend.answer("GET", ME_URL, "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}}");
        Activity gated = Robolectric.setupActivity(Activity.class);
        assertFalse(LoginInitHelper.getInstance().checkLogin(gated));
        clickDialogButton("你还没有登录，是否登录", "确定");

        Activity screen = open(shadowOf(app).getNextStartedActivity());
        assertEquals(AppConfig.ActivitySignIn, screen.getClass().getName());
        type(screen, R.id.signin_userName, "ann");
        type(screen, R.id.signin_password, "pw-ann-1");
        screen.findViewById(R.id.signin_submit).performClick();
        waitSigningIn(screen::isFinishing);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(JudgeSignIn.judge());
        assertTrue(LoginInitHelper.getInstance().isLogin());
        assertEquals("at-ann", MyToken.getInstance().getToken());
        assertEquals("at-ann", MyApplication.getInstance().getMapToken().get("access_token"));
        SharedPreferences token = app.getSharedPreferences("Token", 0);
        assertEquals("at-ann", token.getString("accessToken", ""));
        assertEquals("rt-ann", token.getString("refreshToken", ""));
        Backend.Request sent = backend.request("POST", TOKEN_URL);
        assertEquals("Basic Q0xJRU5UX0lEOkNMSUVOVF9TRUNSRVQ=", sent.header("Authorization"));
        String grant = sent.bodyText();
        assertTrue(grant, grant.contains("grant_type=password") && grant.contains("username=ann") && grant.contains("password=pw-ann-1"));
        assertEquals("bearer at-ann", backend.request("GET", ME_URL).header("Authorization"));
    }

    @Test
    public void wrongPasswordShowsTheMessageAndStaysSignedOut() throws Exception {
        backend.answer("POST", TOKEN_URL, 400, "{\"error\":\"invalid_grant\",\"error_description\":\"Bad credentials\"}");
        Activity screen = open(new Intent().setClassName(app, AppConfig.ActivitySignIn));
        type(screen, R.id.signin_userName, "ann");
        type(screen, R.id.signin_password, "wrong-1");
        screen.findViewById(R.id.signin_submit).performClick();
        waitSigningIn(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(screen.isFinishing());
        assertFalse(JudgeSignIn.judge());
        assertEquals("", app.getSharedPreferences("Token", 0).getString("accessToken", ""));
    }

    @Test
    public void registerWithAnSmsCodeThenSignIn() throws Exception {
        backend.answer("POST", CLIENT_TOKEN_URL, "{\"access_token\":\"client-1\",\"expires_in\":3600}");
        backend.answer("GET", "https://api.winemarket.example/api/captcha/register", "{\"errCode\":0,\"msg\":\"OK\"}");
        backend.answer("POST", TOKEN_URL, "{\"access_token\":\"at-bob\",\"refresh_token\":\"rt-bob\"}");
        backend.answer("GET", ME_URL, "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"uid\":9,\"username\":\"bob\",\"member\":{\"phone\":\"13900000000\"},\"authorities\":[]}}");
        Activity signIn = open(new Intent().setClassName(app, AppConfig.ActivitySignIn));
        signIn.findViewById(R.id.signin_register).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(signIn).getNextStartedActivityForResult();

        Activity register = open(forResult.intent);
        type(register, R.id.registeruserPhone, "13900000000");
        register.findViewById(R.id.registeruserTime).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        app.sendBroadcast(sms("10690000", "您的注册验证码是246810，5分钟内有效。"));
        SignIn.idle(50);
        assertEquals("246810", ((EditText) register.findViewById(R.id.registeruserCode)).getText().toString());
        type(register, R.id.registeruserName, "bob");
        type(register, R.id.registeruserPassword, "pw-bob-1");
        // a server error takes the progress dialog down, so the form can be sent again
        backend.answer("POST", "https://api.winemarket.example/api/register", 500, "{}");
        register.findViewById(R.id.registeruserSubmit).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        backend.answer("POST", "https://api.winemarket.example/api/register", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{}}");
        register.findViewById(R.id.registeruserSubmit).performClick();
        waitFor(register::isFinishing);

        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        Backend.Request captcha = backend.request("GET", "https://api.winemarket.example/api/captcha/register");
        assertEquals("https://api.winemarket.example/api/captcha/register?phone=13900000000", captcha.url);
        assertEquals("bearer client-1", captcha.header("authorization"));
        Backend.Request sent = backend.request("POST", "https://api.winemarket.example/api/register");
        assertEquals("2", sent.header("version"));
        assertTrue(sent.bodyText(), sent.bodyText().contains("\"code\":\"246810\"") && sent.bodyText().contains("\"username\":\"bob\"")
                && sent.bodyText().contains("\"phone\":\"13900000000\"") && sent.bodyText().contains("\"password\":\"pw-bob-1\""));

        // the new account comes back to the sign-in screen and is signed in
        shadowOf(signIn).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        waitSigningIn(signIn::isFinishing);
        assertTrue(JudgeSignIn.judge());
        assertEquals("bob", UserInformation.getInstance().getUserInformationContent().getUsername());
        assertTrue(backend.request("POST", TOKEN_URL).bodyText().contains("password=pw-bob-1"));
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        backend.answer("POST", CLIENT_TOKEN_URL, "{\"access_token\":\"client-1\",\"expires_in\":3600}");
        backend.answer("GET", "https://api.winecellar.example/api/captcha/find-password", "{\"errCode\":0,\"msg\":\"OK\"}");
        backend.answer("POST", "https://api.winecellar.example/api/captcha/reset-password", "{\"errCode\":0,\"msg\":\"密码已重置\"}");
        Activity signIn = open(new Intent().setClassName(app, AppConfig.ActivitySignIn));
        signIn.findViewById(R.id.signin_forget).performClick();

        Activity forget = open(shadowOf(signIn).getNextStartedActivity());
        assertEquals("忘记密码", ((TextView) forget.findViewById(R.id.myNavigation1sTitle)).getText().toString());
        type(forget, R.id.forgetpasswordphone, "13800000000");
        forget.findViewById(R.id.forgetpasswordcodeTime).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.forgetpasswordcode, "135790");
        type(forget, R.id.forgetpasswordnew, "new-pw-1");
        forget.findViewById(R.id.forgetpasswordSubmit).performClick();
        waitFor(forget::isFinishing);

        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        assertEquals("bearer client-1", backend.request("GET", "https://api.winecellar.example/api/captcha/find-password").header("authorization"));
        String body = backend.request("POST", "https://api.winecellar.example/api/captcha/reset-password").bodyText();
        assertTrue(body, body.contains("\"phone\":\"13800000000\"") && body.contains("\"seccode\":\"135790\"")
                && body.contains("\"password\":\"new-pw-1\"") && body.contains("\"repassword\":\"new-pw-1\""));
    }

    @Test
    public void anAccountWithoutAPhoneBindsOne() throws Exception {
        SignIn.as(backend, "{\"uid\":11,\"username\":\"cy\",\"authorities\":[]}", null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("sign-in did not go on to bind a phone", next);
        backend.answer("GET", "https://api.wineshop.example/api/captcha/bind-phone", "{\"errCode\":0,\"msg\":\"验证码已发送\"}");
        backend.answer("POST", "https://api.wineshop.example/api/captcha/bind-phone", "{\"errCode\":\"0\",\"msg\":\"绑定成功\"}");

        Activity bind = open(next);
        type(bind, R.id.boundphone_phone, "13700000000");
        bind.findViewById(R.id.boundphone_codeTime).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.boundphone_code, "9753");
        bind.findViewById(R.id.boundphone_submit).performClick();
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));

        Backend.Request sent = backend.request("POST", "https://api.wineshop.example/api/captcha/bind-phone");
        assertEquals("bearer " + SignIn.ACCESS_TOKEN, sent.header("Authorization"));
        assertTrue(sent.bodyText(), sent.bodyText().contains("\"phone\":\"13700000000\"") && sent.bodyText().contains("\"code\":\"9753\""));
        // the user is loaded again, now with the phone
        boolean reloaded = false;
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            reloaded |= AppConfig.ServiceLoding.equals(started.getComponent().getClassName());
        }
        assertTrue(reloaded);
    }

    @Test
    public void logOutClearsTheSignInAndGatesAskAgain() throws Exception {
        SignIn.as(backend, "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}",
                "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"crmRole\":\"staff\",\"employee\":{\"company_uuid\":\"c-1\",\"staff_uuid\":\"s-1\"}}}");
        assertTrue(JudgeSignIn.judge());
        // the personal centre opens the employee page like this
        Intent intent = new Intent().setClassName(app, "com.brirerix.EmployeeInformationActivity_");
        intent.putExtra("content", AuthorityBean.getInstance().getAuthority().getContent());
        intent.putExtra("type", "1");
        Activity employee = open(intent);
        RippleView cancellation = employee.findViewById(R.id.personaldata_Cancellation);
        Screens.ripple(cancellation);
        clickDialogButton("你确定要注销吗？", "确定");

        assertFalse(JudgeSignIn.judge());
        assertFalse(LoginInitHelper.getInstance().isLogin());
        assertNull(MyApplication.getInstance().getMapToken());
        assertEquals("", app.getSharedPreferences("Token", 0).getString("accessToken", ""));
        Activity gated = Robolectric.setupActivity(Activity.class);
        assertFalse(LoginInitHelper.getInstance().checkLogin(gated));
        clickDialogButton("你还没有登录，是否登录", "取消");
    }

    /** Creates the activity an Intent names, as the system would. */
    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        assertNotNull("nothing was started", intent);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            SignIn.idle(10);
        }
        assertTrue("condition not met within 10 s", condition.call());
    }

    /** The same, also running the sign-in services the screens start. */
    private static void waitSigningIn(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            SignIn.runStartedServices();
            SignIn.idle(10);
        }
        assertTrue("condition not met within 10 s", condition.call());
    }

    /** Taps the button with this text in the latest dialog, which must show the message. */
    private static void clickDialogButton(String message, String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View root = dialog.getWindow().getDecorView();
        assertNotNull("dialog without \"" + message + "\"", Screens.withText(root, message));
        Screens.withText(root, button).performClick();
        SignIn.idle(10);
    }


    /** An incoming SMS (SMS-DELIVER PDU, UCS-2 text) as the system broadcasts it. */
    private static Intent sms(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no service centre address
        pdu.write(0x04); // SMS-DELIVER
        pdu.write(from.length());
        pdu.write(0x81);
        for (int i = 0; i < from.length(); i += 2) {
            int low = from.charAt(i) - '0';
            int high = i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0x0F;
            pdu.write((high << 4) | low);
        }
        pdu.write(0x00); // protocol id
        pdu.write(0x08); // UCS-2
        byte[] time = {0x62, 0x21, 0x71, 0x01, 0x00, 0x00, 0x00};
        pdu.write(time, 0, time.length);
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new Object[]{pdu.toByteArray()});
        intent.putExtra("format", "3gpp");
        return intent;
    }
}
