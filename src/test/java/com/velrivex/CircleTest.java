package com.velrivex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.example.lovec.vintners.ui.MainActivity_;
import com.example.testsupport.Backend;
import com.example.testsupport.Screens;
import com.example.testsupport.SignIn;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.velrivex.activity.CircleAuthenticationActivity_;
import com.velrivex.activity.CircleAuthenticationConfirmActivity_;
import com.velrivex.activity.CircleReleaseActivity_;
import com.velrivex.activity.PersonalCircleActivity_;
import com.velrivex.activity.TopicsSearchActivity_;
import com.velrivex.json.column.ColumnListContent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle: the feed on MainActivity's 圈子 tab, a member's page, publishing, card verification. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    static final String FEED = "https://api.circle.example/api/forum/post/jiushangquan";
    static final String LIKE = "https://api.wineapp.example/api/support";
    static final String REPLY = "https://api.wineapp.example/api/reply";
    static final String SELF_FEED = "https://api.circle.example/api/forum/post/selfjiushangquan";
    static final String DELETE = "https://api.circle.example/api/forum/jsq/delete";
    static final String TOPICS = "https://api.circle-forum.example/api/forum/post/gettopicpage";
    static final String COVER = "https://api.wineapp.example/api/forum/jsq/uploadbackimg";
    static final String CARD = "https://api.winetrade.example";
    static final String THREAD = "https://api.wineapp.example/api/forum/thread";
    static final String ME = "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}";
    static final String EMPTY = "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":[]}}";
    static final String POSTS = "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
            + "{\"tid\":101,\"pid\":201,\"fid\":5,\"uid\":8,\"author\":\"bob\",\"message\":\"新酒到了\",\"topic\":\"品鉴\",\"dateline\":1500000000,"
            + "\"agreeusers\":[{\"usreid\":9,\"username\":\"cat\"}],"
            + "\"postpulishitems\":[{\"pid\":301,\"tid\":101,\"fid\":5,\"uid\":9,\"author\":\"cat\",\"message\":\"好酒\",\"dateline\":1500000100}]},"
            + "{\"tid\":102,\"pid\":202,\"fid\":6,\"uid\":7,\"author\":\"ann\",\"message\":\"今晚品酒会\",\"dateline\":1500000200,"
            + "\"agreeusers\":[],\"postpulishitems\":[{\"pid\":302,\"tid\":102,\"fid\":6,\"uid\":8,\"author\":\"bob\",\"message\":\"我来\",\"dateline\":1500000300}]}"
            + "]}}";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void signIn() {
        SignIn.as(backend, ME, null);
        backend.answer("GET", FEED + "?fid=&page=0", POSTS);
        backend.answer("GET", FEED, EMPTY);
        backend.answer("POST", LIKE, "{\"errCode\":0,\"msg\":\"点赞成功\"}");
        backend.answer("POST", REPLY, "{\"errCode\":0,\"msg\":\"评论成功\"}");
    }

    /** Lets answers still on their way land, so no request of this test stays pending in Volley's shared queue. */
    @After
    public void drain() {
        SignIn.idle(500);
    }

    @Test
    public void feedShowsThePostsAndSendsALikeAndAComment() throws Exception {
        Activity main = openCircleTab();
        RecyclerView list = feed(main);
        row(list, 0); // lays every row out
        String shown = Screens.texts(list);
        assertTrue(shown, shown.contains("bob\n#品鉴# 新酒到了"));
        assertTrue(shown, shown.contains("好酒"));
        assertTrue(shown, shown.contains("今晚品酒会"));
        assertTrue(has("GET", FEED + "?fid=&page=0"));

        row(list, 1).findViewById(R.id.circle_item_like).performClick();
        waitFor(() -> has("POST", LIKE));
        JSONObject like = new JSONObject(backend.request("POST", LIKE).bodyText());
        assertEquals("101", like.getString("tid"));
        assertEquals("201", like.getString("pid"));
        idle();
        assertTrue(Screens.texts(row(list, 1)), Screens.texts(row(list, 1)).contains("cat，ann"));

        row(list, 2).findViewById(R.id.circle_item_comment).performClick();
        ((EditText) main.findViewById(R.id.circleEt)).setText("一定到");
        main.findViewById(R.id.sendIv).performClick();
        waitFor(() -> has("POST", REPLY));
        JSONObject reply = new JSONObject(backend.request("POST", REPLY).bodyText());
        assertEquals("102", reply.getString("tid"));
        assertEquals("一定到", reply.getString("message"));
        idle();
        assertTrue(Screens.texts(row(list, 2)), Screens.texts(row(list, 2)).contains("一定到"));
    }

    @Test
    public void aMembersPageFromTheFeedLikesCommentsAndDeletesAPost() throws Exception {
        backend.answer("GET", SELF_FEED + "?uid=7&page=0", POSTS);
        backend.answer("GET", SELF_FEED, EMPTY);
        backend.answer("GET", DELETE, "{\"errCode\":0,\"msg\":\"删除成功\"}");
        Activity main = openCircleTab();
        RecyclerView list = feed(main);
        row(list, 2).findViewById(R.id.circle_item_avatar).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalCircleActivity_.class.getName(), opened.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(PersonalCircleActivity_.class, opened).setup().get();
        RecyclerView posts = feed(page);
        assertTrue(backend.request("GET", SELF_FEED).url, backend.request("GET", SELF_FEED).url.contains("uid=7"));

        row(posts, 1).findViewById(R.id.circle_item_like).performClick();
        waitFor(() -> has("POST", LIKE));
        assertEquals("101", new JSONObject(backend.request("POST", LIKE).bodyText()).getString("tid"));

        row(posts, 1).findViewById(R.id.circle_item_comment).performClick();
        ((EditText) page.findViewById(R.id.circleEt)).setText("干杯");
        page.findViewById(R.id.sendIv).performClick();
        waitFor(() -> has("POST", REPLY));
        assertEquals("干杯", new JSONObject(backend.request("POST", REPLY).bodyText()).getString("message"));

        assertEquals(View.GONE, row(posts, 1).findViewById(R.id.circle_item_delete).getVisibility());
        row(posts, 2).findViewById(R.id.circle_item_delete).performClick();
        waitFor(() -> has("GET", DELETE));
        assertTrue(backend.request("GET", DELETE).url.endsWith("tid=102"));
        waitFor(() -> posts.getAdapter().getItemCount() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishingAPostWithAPickedTopicSendsItAndRefreshesTheFeed() throws Exception {
        backend.answer("POST", TOPICS, "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"id\":3,\"topicname\":\"#干红#\",\"viewcount\":12}]}}");
        backend.answer("POST", THREAD, "{\"errCode\":0,\"msg\":\"发布成功\"}");
        Activity main = openCircleTab();
        RecyclerView list = feed(main);
        row(list, 0).findViewById(R.id.circle_head_release).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        Activity release = Robolectric.buildActivity(CircleReleaseActivity_.class, opened).setup().get();

        release.findViewById(R.id.circle_release_topic).performClick();
        TopicsSearchActivity_ search = Robolectric.buildActivity(TopicsSearchActivity_.class,
                shadowOf(release).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.topics_search_content)).setText("干红");
        search.onRefresh();
        waitFor(() -> Screens.withText(search.findViewById(R.id.topics_search_list), "#干红#") != null);
        idle();
        assertTrue(backend.request("POST", TOPICS).url.contains("topic=%E5%B9%B2%E7%BA%A2"));
        ((View) Screens.withText(search.findViewById(R.id.topics_search_list), "#干红#").getParent()).performClick();
        assertTrue(search.isFinishing());
        idle();
        EditText text = (EditText) release.findViewById(R.id.circle_release_content);
        text.append("今年的不错");
        assertEquals("#干红#今年的不错", text.getText().toString());

        int feedLoads = count("GET", FEED);
        release.findViewById(R.id.circle_release_send).performClick();
        waitFor(release::isFinishing);
        String form = backend.request("POST", THREAD).bodyText();
        assertTrue(form, form.contains("name=\"topic\"") && form.contains("干红"));
        assertTrue(form, form.contains("#干红#今年的不错"));
        waitFor(() -> count("GET", FEED) > feedLoads);
    }

    @Test
    public void theCoverIsChangedToAPickedPicture() throws Exception {
        backend.answer("POST", COVER, "{\"errCode\":0,\"msg\":\"上传成功\",\"content\":\"https://img.example/cover.jpg\"}");
        Activity main = openCircleTab();
        row(feed(main), 0).findViewById(R.id.circle_head_cover).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/1");
        shadowOf(main.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream("JPEG-BYTES".getBytes()));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.Request sent = backend.request("POST", COVER);
        assertTrue(sent.bodyText(), sent.bodyText().contains("JPEG-BYTES"));
        assertEquals("bearer " + SignIn.ACCESS_TOKEN, sent.header("Authorization").toLowerCase());
    }

    @Test
    public void aCardIsVerifiedWithALicencePhotoAndAPhoneCaptchaFromTheFeedHeader() throws Exception {
        backend.answer("GET", CARD + "/api/forum/jsq/contactmessage", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"message\":\"完善资料\","
                + "\"all_count\":\"100\",\"un_auth_count\":\"10\",\"only_auth_count\":\"20\",\"only_auth_business_count\":\"30\"}}");
        backend.answer("GET", CARD + "/api/forum/jsq/getcontacttags", "{\"errCode\":0,\"msg\":\"OK\",\"content\":[\"全部\",\"经销商\",\"酒厂\"]}");
        backend.answer("POST", CARD + "/api/send-captcha", "{\"errCode\":0,\"msg\":\"OK\"}");
        backend.answer("POST", CARD + "/api/forum/jsq/contact", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"isrealauth\":true,\"isbusinessauth\":false}}");
        Activity main = openCircleTab();
        row(feed(main), 0).findViewById(R.id.circle_head_auth).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleAuthenticationActivity_.class.getName(), opened.getComponent().getClassName());
        CircleAuthenticationActivity_ auth = Robolectric.buildActivity(CircleAuthenticationActivity_.class, opened).setup().get();
        waitFor(() -> ((TextView) auth.findViewById(R.id.all_count)).getText().toString().contains("100"));
        waitFor(() -> has("GET", CARD + "/api/forum/jsq/getcontacttags"));
        idle();

        ((EditText) auth.findViewById(R.id.auth_phone)).setText("13900000000");
        Screens.ripple((RippleView) auth.findViewById(R.id.verificationCode));
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900000000", new JSONObject(backend.request("POST", CARD + "/api/send-captcha").bodyText()).getString("phone"));

        // the licence: photographed after the 4 s notice, put in the bucket under a new name, read by the server, confirmed
        backend.answer("POST", CARD + "/api/forum/jsq/uploadauth", "{\"errCode\":0,\"msg\":\"OK\",\"content\":"
                + "{\"name\":\"五粮贸易有限公司\",\"num\":\"91330100MA1\",\"url\":\"https://api.winetrade.example/auth/licence/7\"}}");
        photographLicence(auth);
        waitFor(() -> ((EditText) auth.findViewById(R.id.businessCircles_name)).getText().toString().equals("五粮贸易有限公司"));
        JSONObject read = new JSONObject(backend.request("POST", CARD + "/api/forum/jsq/uploadauth").bodyText());
        assertEquals("business", read.getString("type"));
        String object = read.getString("imageUrl");
        assertTrue(object, object.matches("http://jswpic\\.oss-cn-hangzhou\\.aliyuncs\\.com/circle/business/[0-9a-f]{32}\\.png"));
        assertTrue(backend.object(object).length > 0);
        Intent shown = shadowOf(auth).getNextStartedActivity();
        assertEquals(CircleAuthenticationConfirmActivity_.class.getName(), shown.getComponent().getClassName());
        Activity confirm = Robolectric.buildActivity(CircleAuthenticationConfirmActivity_.class, shown).setup().get();
        WebView licence = (WebView) confirm.findViewById(com.example.brirerix.R.id.webview);
        assertEquals("https://api.winetrade.example/auth/licence/7", shadowOf(licence).getLastLoadedUrl());
        assertEquals("bearer " + SignIn.ACCESS_TOKEN, shadowOf(licence).getLastAdditionalHttpHeaders().get("Authorization").toLowerCase());
        assertEquals(View.GONE, confirm.findViewById(R.id.fail_ll).getVisibility());
        Screens.ripple((RippleView) confirm.findViewById(R.id.confirm_rv));
        assertTrue(confirm.isFinishing());

        ((EditText) auth.findViewById(R.id.userName_et)).setText("王五");
        ((EditText) auth.findViewById(R.id.phone_code)).setText("4321");
        int feedLoads = count("GET", FEED);
        // 提交认证 lies below the window until the form is dragged up
        View submit = auth.findViewById(R.id.submit_authentication);
        Screens.idle(auth, 50);
        Screens.drag((View) submit.getParent().getParent(), -500);
        Screens.idle(auth, 500);
        Screens.assertRoom(Screens.withText(submit, "提交认证"));
        Screens.ripple(submit);
        waitFor(auth::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        JSONObject sent = new JSONObject(backend.request("POST", CARD + "/api/forum/jsq/contact").bodyText());
        assertEquals("王五", sent.getString("name"));
        assertEquals("五粮贸易有限公司", sent.getString("company"));
        assertEquals("91330100MA1", sent.getString("businessNum"));
        assertEquals("4321", sent.getString("secCode"));
        assertEquals("经销商", sent.getString("tag"));
        assertEquals("bearer " + SignIn.ACCESS_TOKEN, backend.request("POST", CARD + "/api/forum/jsq/contact").header("Authorization").toLowerCase());
        waitFor(() -> count("GET", FEED) > feedLoads);
    }

    @Test
    public void aLicenceTheServerCannotReadIsRefusedWithoutConfirmation() throws Exception {
        backend.answer("POST", CARD + "/api/forum/jsq/uploadauth", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"name\":\"\",\"num\":\"\"}}");
        Activity main = openCircleTab();
        row(feed(main), 0).findViewById(R.id.circle_head_auth).performClick();
        CircleAuthenticationActivity_ auth = Robolectric.buildActivity(CircleAuthenticationActivity_.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        photographLicence(auth);
        waitFor(() -> "识别失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        String object = new JSONObject(backend.request("POST", CARD + "/api/forum/jsq/uploadauth").bodyText()).getString("imageUrl");
        assertTrue(object, backend.object(object).length > 0);
        assertEquals(null, shadowOf(auth).getNextStartedActivity());
        assertEquals("", ((EditText) auth.findViewById(R.id.businessCircles_name)).getText().toString());
    }

    /** The licence button: a notice for 4 s, then the camera, whose picture the screen uploads. */
    static void photographLicence(Activity auth) throws Exception {
        Screens.ripple((RippleView) auth.findViewById(R.id.businessCircles_auth));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent camera = shadowOf(auth).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(auth).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void theMoreButtonFiltersTheFeedByAStoredColumn() throws Exception {
        DatabaseHelper db = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class);
        db.getDao(ColumnListContent.class).createOrUpdate(column("5", "红酒"));
        db.getDao(ColumnListContent.class).createOrUpdate(column("6", "白酒"));
        Activity main = openCircleTab();
        feed(main);

        Screens.ripple((RippleView) main.findViewById(R.id.rippleView_more));
        idle();
        ViewGroup menu = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String options = Screens.texts(menu);
        assertTrue(options, options.contains("全部\n红酒\n白酒"));
        Screens.withText(menu, "白酒").performClick();
        waitFor(() -> has("GET", FEED + "?fid=6&page=0"));
        assertEquals("白酒", ((TextView) main.findViewById(R.id.title_tribe)).getText().toString());
    }


    @Test
    public void publishingEmptyTextSaysSoAndSendsNothing() {
        Activity main = openCircleTab();
        row(feed(main), 0).findViewById(R.id.circle_head_release).performClick();
        Activity release = Robolectric.buildActivity(CircleReleaseActivity_.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) release.findViewById(R.id.circle_release_content)).setText("   ");
        release.findViewById(R.id.circle_release_send).performClick();
        idle();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!release.isFinishing());
        assertEquals(0, count("POST", THREAD));
    }

    int count(String method, String url) {
        int n = 0;
        for (Backend.Request r : backend.requests()) {
            if (r.method.equals(method) && (r.url.equals(url) || r.url.startsWith(url + "?"))) {
                n++;
            }
        }
        return n;
    }

    static ColumnListContent column(String fid, String name) throws Exception {
        ColumnListContent c = new ColumnListContent();
        Field f = ColumnListContent.class.getDeclaredField("fid");
        f.setAccessible(true);
        f.set(c, fid);
        Field n = ColumnListContent.class.getDeclaredField("name");
        n.setAccessible(true);
        n.set(c, name);
        return c;
    }

    Activity openCircleTab() {
        Activity main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        Screens.withText(main.findViewById(R.id.main_tabs), "圈子").performClick();
        idle();
        return main;
    }

    RecyclerView feed(Activity main) {
        SuperRecyclerView view = (SuperRecyclerView) main.findViewById(R.id.recyclerView);
        try {
            waitFor(() -> view.getAdapter() != null && view.getAdapter().getItemCount() > 1);
        } catch (AssertionError e) {
            throw new AssertionError("no feed; the backend got " + backend.requests());
        }
        idle();
        return view.getRecyclerView();
    }

    /** The row at position, after laying the list out tall enough to hold every row. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }



    boolean has(String method, String url) {
        for (Backend.Request r : backend.requests()) {
            if (r.method.equals(method) && (r.url.equals(url) || r.url.startsWith(url + "?"))) {
                return true;
            }
        }
        return false;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    interface Condition {
        boolean met() throws Exception;
    }

    /** Lets Volley's and the background threads' answers land on the main looper. */
    static void waitFor(Condition condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                if (condition.met()) {
                    return;
                }
            } catch (Throwable ignored) {
                // not yet
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
