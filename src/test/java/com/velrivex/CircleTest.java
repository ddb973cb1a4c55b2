package com.velrivex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.velrivex.activity.CircleReleaseActivity_;
import com.velrivex.activity.PersonalCircleActivity_;
import com.velrivex.activity.TopicsSearchActivity_;
import com.velrivex.json.column.ColumnListContent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle (issue 8): the feed on MainActivity's 圈子 tab, a member's page, publishing, card verification. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    static final String FEED = "https://api.circle.example/api/forum/post/jiushangquan";
    static final String LIKE = "https://api.wineapp.example/api/support";
    static final String REPLY = "https://api.wineapp.example/api/reply";
    static final String SELF_FEED = "https://api.circle.example/api/forum/post/selfjiushangquan";
    static final String DELETE = "https://api.circle.example/api/forum/jsq/delete";
    static final String TOPICS = "https://api.circle-forum.example/api/forum/post/gettopicpage";
    static final String THREAD = "https://api.wineapp.example/api/forum/thread";
    static final String ME = "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}";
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
        backend.answer("GET", FEED, POSTS);
        backend.answer("POST", LIKE, "{\"errCode\":0,\"msg\":\"点赞成功\"}");
        backend.answer("POST", REPLY, "{\"errCode\":0,\"msg\":\"评论成功\"}");
    }

    @Test
    public void theMoreButtonFiltersTheFeedByAStoredColumn() throws Exception {
        DatabaseHelper db = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class);
        db.getDao(ColumnListContent.class).createOrUpdate(column("5", "红酒"));
        db.getDao(ColumnListContent.class).createOrUpdate(column("6", "白酒"));
        Activity main = openCircleTab();
        feed(main);

        ripple((RippleView) main.findViewById(R.id.rippleView_more));
        idle();
        ViewGroup menu = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String options = Screens.texts(menu);
        assertTrue(options, options.contains("全部\n红酒\n白酒"));
        findText(menu, "白酒").performClick();
        waitFor(() -> backend.request("GET", FEED).url.endsWith("?fid=6&page=0"));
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
        findText(main.findViewById(R.id.main_tabs), "圈子").performClick();
        idle();
        return main;
    }

    RecyclerView feed(Activity main) {
        SuperRecyclerView view = (SuperRecyclerView) main.findViewById(R.id.recyclerView);
        waitFor(() -> view.getAdapter() != null && view.getAdapter().getItemCount() > 1);
        idle();
        return view.getRecyclerView();
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** RippleView reports its tap when its animation has been drawn; the test calls the listener. */
    static void ripple(RippleView view) throws Exception {
        Field f = RippleView.class.getDeclaredField("onCompletionListener");
        f.setAccessible(true);
        ((RippleView.OnRippleCompleteListener) f.get(view)).onComplete(view);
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
