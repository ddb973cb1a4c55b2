package com.example.lovec.vintners;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lovec.vintners.ui.ActivityCollection;
import com.example.lovec.vintners.ui.ActivityForumClassificationList_;
import com.example.lovec.vintners.ui.ActivityForumDetailed_;
import com.example.lovec.vintners.ui.ActivityForumPost_;
import com.example.lovec.vintners.ui.ActivityMyMessage;
import com.example.lovec.vintners.ui.ForumActivity_;
import com.example.lovec.vintners.ui.MainActivity_;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.example.testsupport.Screens.idle;
import static org.robolectric.Shadows.shadowOf;

/** The forum: sections, threads, replies, my posts and replies, my collection. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    static final String API = "https://api.wineapp.example";
    static final String SECTIONS = "{\"errCode\":0,\"msg\":\"OK\",\"content\":["
            + "{\"fid\":11,\"name\":\"葡萄酒\",\"posts\":2},{\"fid\":12,\"name\":\"白酒\",\"posts\":1}]}";
    static final String THREADS_11 = "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"totalElements\":2,\"totalPages\":1,\"number\":0,\"content\":["
            + "{\"tid\":101,\"fid\":11,\"fname\":\"葡萄酒\",\"subject\":\"波尔多怎么选\",\"author\":\"ann\",\"authorid\":7,"
            + "\"dateline\":1500000000,\"lastpost\":1500000100,\"replies\":2,\"views\":30,\"displayorder\":0,\"digest\":false},"
            + "{\"tid\":102,\"fid\":11,\"fname\":\"葡萄酒\",\"subject\":\"醒酒要多久\",\"author\":\"bob\",\"authorid\":8,"
            + "\"dateline\":1500000200,\"lastpost\":1500000300,\"replies\":1,\"views\":10,\"displayorder\":0,\"digest\":false}]}}";
    static final String USER = "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void signedOut() {
        SignIn.forget();
    }

    @Test
    public void forumTabShowsTheSectionsAndTheNewestThreadsOfTheFirst() {
        backend.answer("GET", API + "/api/forum", SECTIONS);
        backend.answer("GET", API + "/api/forum/recommend/thread", 500, "{}");

        Activity home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ViewGroup tabBar = home.findViewById(R.id.main_tabs);
        tabBar.getChildAt(1).performClick();
        idle(home, 500);
        // a failed first load offers its retry, and the tap loads the threads
        View cover = ((View) home.findViewById(R.id.newpagenewsRecyclerView).getParent()).findViewById(R.id.newpagenewsNewLoding);
        assertNotNull(Screens.withText(cover, "加载失败，点击重新加载"));
        backend.answer("GET", API + "/api/forum/recommend/thread", THREADS_11);
        cover.performClick();
        idle(home, 500);

        TabLayout sections = home.findViewById(R.id.tab_forum_title);
        assertEquals(2, sections.getTabCount());
        assertEquals("葡萄酒", sections.getTabAt(0).getText().toString());
        assertEquals("白酒", sections.getTabAt(1).getText().toString());
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.url.equals(
                API + "/api/forum/recommend/thread?forumId=11&typeId=zuixin&page=0")));
        String shown = listTexts(home.findViewById(R.id.newpagenewsRecyclerView));
        assertTrue(shown, shown.contains("波尔多怎么选") && shown.contains("醒酒要多久") && shown.contains("2回"));

        // a pull to refresh shows the first page again in place of the rows, not below them
        ((com.jcodecraeer.xrecyclerview.XRecyclerView) home.findViewById(R.id.newpagenewsRecyclerView)).refresh();
        idle(home, 500);
        shown = listTexts(home.findViewById(R.id.newpagenewsRecyclerView));
        assertEquals(shown, shown.indexOf("波尔多怎么选"), shown.lastIndexOf("波尔多怎么选"));
        // each pull-up at the end asks for the next page
        for (int page = 1; page <= 2; page++) {
            ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
            long t = android.os.SystemClock.uptimeMillis();
            decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 240, 700, 0));
            for (int i = 1; i <= 10; i++) {
                decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 240, 700 - i * 40, 0));
            }
            decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, 240, 300, 0));
            idle(home, 500);
            String pageUrl = API + "/api/forum/recommend/thread?forumId=11&typeId=zuixin&page=" + page;
            assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.url.equals(pageUrl)));
        }
    }

    @Test
    public void threadIsReadRepliedToAndCollected() {
        SignIn.as(backend, USER, null);
        backend.answer("GET", API + "/api/forum/thread/101", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"pid\":1,\"tid\":101,\"author\":\"ann\",\"dateline\":\"1500000000\",\"hotreplyNumber\":{\"support\":1},\"htmlMessage\":\"预算三百\",\"text\":\"预算三百\",\"first\":true,\"agree\":false,\"thread\":{\"tid\":101,\"fid\":11,\"authorid\":7,\"subject\":\"波尔多怎么选\"}},"
                + "{\"pid\":2,\"tid\":101,\"author\":\"bob\",\"authorid\":8,\"dateline\":\"1500000100\",\"hotreplyNumber\":{\"support\":0},\"text\":\"选左岸\",\"first\":false,\"agree\":false,\"thread\":{\"tid\":101,\"fid\":11,\"authorid\":7}},"
                + "{\"pid\":3,\"tid\":101,\"author\":\"cat\",\"authorid\":9,\"dateline\":\"1500000100\",\"hotreplyNumber\":{\"support\":0},\"text\":\"看年份\",\"first\":false,\"agree\":false,\"thread\":{\"tid\":101,\"fid\":11,\"authorid\":7}}]}}");
        backend.answer("GET", "https://api.winetrade.example/api/forum/thread/101/detail", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"fav\":false}}");
        backend.answer("POST", API + "/api/reply", "{\"errCode\":0,\"msg\":\"回复成功\",\"content\":\"\"}");
        backend.answer("POST", "https://api.wine-forum.example/api/reply", "{\"errCode\":0,\"msg\":\"OK\"}");

        Intent open = ActivityForumDetailed_.intent(RuntimeEnvironment.getApplication())
                .fname("波尔多怎么选").replies("2").tid("101").views("30").get();
        Activity thread = Robolectric.buildActivity(ActivityForumDetailed_.class, open).setup().get();
        idle(thread, 500);
        Screens.assertRoom(Screens.withText(thread.findViewById(R.id.forum_detailed_list), "选左岸"),
                thread.findViewById(R.id.forum_detailed_reply), thread.findViewById(R.id.forum_detailed_collection));
        String shown = listTexts(thread.findViewById(R.id.forum_detailed_list));
        assertTrue(shown, shown.contains("选左岸") && shown.contains("看年份"));
        // a reply shows its own author's avatar
        for (int i = 0; i < 100 && !backend.requests().toString().contains("/avatar/8 "); i++) {
            idle(thread, 10);
        }
        String asked = backend.requests().toString();
        assertTrue(asked, asked.contains("/avatar/8 "));

        thread.findViewById(R.id.forum_detailed_reply).performClick();
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.selectpicpopupwindow_Send);
        sheet.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.selectpicpopupwindow_Content)).setText("同意左岸");
        sheet.performClick();
        idle(thread, 500);
        Backend.Request reply = backend.request("POST", API + "/api/reply");
        assertTrue(reply.bodyText(), reply.bodyText().contains("同意左岸") && reply.bodyText().contains("101"));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());

        thread.findViewById(R.id.forum_detailed_collection).performClick();
        idle(thread, 300);
        Backend.Request collect = backend.request("POST", "https://api.wine-forum.example/api/reply");
        assertTrue(collect.bodyText(), collect.bodyText().contains("\"idtype\":\"tid\"") && collect.bodyText().contains("\"id\":\"101\""));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forumScreenShowsTheSectionBarAndTheHotThreads() {
        backend.answer("GET", API + "/api/forum", "{\"errCode\":0,\"msg\":\"OK\",\"content\":[{\"fid\":1,\"name\":\"酒类\",\"children\":["
                + "{\"fid\":11,\"name\":\"葡萄酒\",\"children\":[]},{\"fid\":12,\"name\":\"白酒\",\"children\":[]}]}]}");
        backend.answer("GET", API + "/api/forum/recommend/thread", THREADS_11);

        Activity forum = Robolectric.buildActivity(ForumActivity_.class, ForumActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        idle(forum, 500);
        Screens.assertRoom(Screens.withText(forum.findViewById(R.id.fragmentforumTitle), "白酒"),
                Screens.withText(forum.findViewById(R.id.fragmentforumRecyclerView), "醒酒要多久"));

        String bar = boundRows(forum.findViewById(R.id.fragmentforumTitle));
        assertTrue(bar, bar.contains("酒类") && bar.contains("葡萄酒") && bar.contains("白酒"));
        String shown = listTexts(forum.findViewById(R.id.fragmentforumRecyclerView));
        assertTrue(shown, shown.contains("波尔多怎么选") && shown.contains("醒酒要多久"));
        assertTrue(backend.request("GET", API + "/api/forum/recommend/thread").url.endsWith("?typeId=hot&page=0"));

        // a row's title, author and replies lie inside the part that opens the thread, its forum name inside its sign
        View row = Screens.withText(forum.findViewById(R.id.fragmentforumRecyclerView), "醒酒要多久");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View opens = row.findViewById(R.id.forumlistRLRight);
        Screens.assertRoom(opens, Screens.withText(opens, "醒酒要多久"), Screens.withText(opens, "bob"), Screens.withText(opens, "1回"),
                Screens.withText(row.findViewById(R.id.forumlistSignRL), "葡萄酒"));
        opens.performClick();
        Intent thread = shadowOf(forum).getNextStartedActivity();
        assertEquals(ActivityForumDetailed_.class.getName(), thread.getComponent().getClassName());
        assertEquals("102", thread.getStringExtra("tid"));
    }

    @Test
    public void sectionIsFollowedAndANewThreadIsStartedInIt() {
        SignIn.as(backend, USER, null);
        backend.answer("GET", API + "/api/forum", "{\"errCode\":0,\"msg\":\"OK\",\"content\":[{\"fid\":11,\"name\":\"葡萄酒\"}]}");
        backend.answer("GET", API + "/api/forum/recommend/thread", THREADS_11);
        backend.answer("POST", "https://api.wine-forum.example/api/reply", "{\"errCode\":0,\"msg\":\"OK\"}");
        backend.answer("POST", API + "/api/forum/thread", "{\"errCode\":0,\"msg\":\"发帖成功\"}");

        Intent open = ActivityForumClassificationList_.intent(RuntimeEnvironment.getApplication()).title("葡萄酒").fid("11").get();
        Activity section = Robolectric.buildActivity(ActivityForumClassificationList_.class, open).setup().get();
        idle(section, 500);
        String shown = listTexts(section.findViewById(R.id.forumclassificationlistList));
        assertTrue(shown, shown.contains("波尔多怎么选"));
        assertEquals("共2帖", ((TextView) section.findViewById(R.id.forumclassificationlist_number)).getText().toString());

        section.findViewById(R.id.forumclassificationlistCollection).performClick();
        idle(section, 300);
        Backend.Request follow = backend.request("POST", "https://api.wine-forum.example/api/reply");
        assertTrue(follow.bodyText(), follow.bodyText().contains("\"idtype\":\"fid\"") && follow.bodyText().contains("\"id\":\"11\""));
        assertEquals("bearer " + SignIn.ACCESS_TOKEN, follow.header("Authorization"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        section.findViewById(R.id.forumclassificationlistShare).performClick();
        Intent post = shadowOf(section).getNextStartedActivity();
        assertEquals(ActivityForumPost_.class.getName(), post.getComponent().getClassName());
        Activity write = Robolectric.buildActivity(ActivityForumPost_.class, post).setup().get();
        ((EditText) write.findViewById(R.id.forum_post_subject)).setText("新年推荐");
        ((EditText) write.findViewById(R.id.forum_post_message)).setText("推荐一款干红");
        idle(write, 10);
        Screens.assertRoom(write.findViewById(R.id.forum_post_subject), write.findViewById(R.id.forum_post_message), write.findViewById(R.id.forum_post_send));
        write.findViewById(R.id.forum_post_send).performClick();
        idle(write, 500);
        Backend.Request sent = backend.request("POST", API + "/api/forum/thread");
        assertTrue(sent.bodyText(), sent.bodyText().contains("新年推荐") && sent.bodyText().contains("推荐一款干红"));
        assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
        assertTrue(write.isFinishing());
    }

    @Test
    public void myPostsAndRepliesAreListed() {
        SignIn.as(backend, USER, null);
        backend.answer("GET", "https://api.forum-app.example/api/forum/thread/pulishme", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"fid\":11,\"tid\":101,\"author\":\"ann\",\"subject\":\"波尔多怎么选\",\"replies\":2,\"views\":30,\"dateline\":1500000000}]}}");
        backend.answer("GET", "https://api.shop.example/api/forum/post/publishme", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"pid\":5,\"tid\":102,\"fid\":11,\"subject\":\"醒酒要多久\",\"dateline\":\"1500000300\",\"text\":\"半小时\","
                + "\"thread\":{\"fname\":\"葡萄酒\",\"replies\":1,\"views\":10}}]}}");

        Activity mine = Robolectric.buildActivity(ActivityMyMessage.class).setup().get();
        idle(mine, 500);

        String shown = listTexts(mine.findViewById(R.id.mymessage_viewPage));
        assertTrue(shown, shown.contains("波尔多怎么选") && shown.contains("半小时"));
        assertEquals("bearer " + SignIn.ACCESS_TOKEN,
                backend.request("GET", "https://api.forum-app.example/api/forum/thread/pulishme").header("Authorization"));
        assertTrue(backend.request("GET", "https://api.shop.example/api/forum/post/publishme").url.contains("page=0"));
        Screens.assertRoom(mine.findViewById(R.id.mymessage_MyReply));
        mine.findViewById(R.id.mymessage_MyReply).performClick();
        idle(mine, 500);
        mine.findViewById(R.id.mymessage_viewPage).computeScroll(); // the pager moves when drawn, and nothing draws here
        idle(mine, 10);
        Screens.assertRoom(mine.findViewById(R.id.fragmentmyrply_itme_replyContent), mine.findViewById(R.id.fragmentmyrply_itme_number));
    }

    @Test
    public void myCollectionListsTheCollectedThreads() {
        SignIn.as(backend, USER, null);
        backend.answer("GET", "https://api.sample-corp.example/api/favorite", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"favid\":1,\"uid\":7,\"title\":\"波尔多怎么选\",\"dateline\":1500000000,\"content\":{\"tid\":101,\"subject\":\"波尔多怎么选\",\"replies\":2,\"views\":30}}]}}");

        Activity collection = Robolectric.buildActivity(ActivityCollection.class).setup().get();
        collection.findViewById(R.id.collection_Post).performClick();
        idle(collection, 500);

        String shown = listTexts(collection.findViewById(R.id.collection_viewPage));
        assertTrue(shown, shown.contains("波尔多怎么选"));
        Backend.Request sent = backend.request("GET", "https://api.sample-corp.example/api/favorite");
        assertEquals("bearer " + SignIn.ACCESS_TOKEN, sent.header("Authorization"));
    }


    /** The texts of every row of a (horizontal) list, each bound anew whatever fits on screen. */
    @SuppressWarnings("unchecked")
    static String boundRows(RecyclerView list) {
        StringBuilder all = new StringBuilder();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            all.append(Screens.texts(row.itemView));
        }
        return all.toString();
    }

    /** The texts of the rows of every list under root (adapter rows, bound anew). */
    static String listTexts(View root) {
        StringBuilder all = new StringBuilder();
        if (root instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) root;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                all.append(Screens.texts(list.getAdapter().getView(i, null, list)));
            }
        } else if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 4000);
            all.append(Screens.texts(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.append(listTexts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
