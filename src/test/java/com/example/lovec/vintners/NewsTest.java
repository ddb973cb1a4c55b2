package com.example.lovec.vintners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.lovec.vintners.ui.ActivityForumSort_;
import com.example.lovec.vintners.ui.ActivityNewsComment_;
import com.example.lovec.vintners.ui.ActivityNewsDetailed_;
import com.example.lovec.vintners.ui.ActivityNewsSort_;
import com.example.lovec.vintners.ui.ActivityNewsSpecialExpert_;
import com.example.lovec.vintners.ui.ActivityNewsSpecial;
import com.example.lovec.vintners.ui.ActivityNewsSpecial_;
import com.example.lovec.vintners.ui.ActivitySearchNews;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static com.example.testsupport.Screens.idle;
import static com.example.lovec.vintners.ForumTest.listTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news tab: channels, articles, channel order, search, topics, comments. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    static final String API = "https://api.wineapp.example";
    static final String OK = "{\"errCode\":0,\"msg\":\"OK\",\"content\":";
    static final String CHANNELS = OK + "[{\"title\":\"要闻\",\"type\":\"1\",\"subMenu\":[]},"
            + "{\"title\":\"葡萄酒\",\"type\":\"2\",\"subMenu\":[{\"index\":1,\"title\":\"名庄专题\",\"type\":9,\"topic\":true}]}]}";
    static final String ARTICLE_301 = "{\"id\":301,\"title\":\"波尔多新年份发布\",\"catId\":1,\"catName\":\"要闻\","
            + "\"articleCount\":{\"aid\":301,\"viewnum\":12,\"commentnum\":1,\"favtimes\":0}}";
    static final String ARTICLE_302 = "{\"id\":302,\"title\":\"进口酒关税调整\",\"catId\":1,\"catName\":\"要闻\","
            + "\"articleCount\":{\"aid\":302,\"viewnum\":5,\"commentnum\":0,\"favtimes\":0}}";
    static final String ARTICLE_401 = "{\"id\":401,\"title\":\"勃艮第小产区\",\"catId\":2,\"catName\":\"葡萄酒\","
            + "\"articleCount\":{\"aid\":401,\"viewnum\":3,\"commentnum\":0,\"favtimes\":0}}";
    static final String COMMENTS = OK + "{\"content\":[{\"cid\":51,\"uid\":8,\"username\":\"bob\",\"dateline\":1500000000,"
            + "\"message\":\"写得好\",\"support\":3,\"mySupport\":false,\"comments\":[]}]}}";
    static final String USER = "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void seed() {
        SignIn.forget();
        backend.answer("GET", API + "/api/news/type", CHANNELS);
        backend.answer("GET", API + "/api/news/type/1", list(ARTICLE_301 + "," + ARTICLE_302));
        backend.answer("GET", API + "/api/news/type/2", list(ARTICLE_401));
        backend.answer("GET", API + "/api/news/301", OK + "{\"aid\":301,\"title\":\"波尔多新年份发布\","
                + "\"articleCount\":{\"aid\":301,\"viewnum\":12,\"commentnum\":1},\"fav\":false}}");
        backend.answer("GET", API + "/api/news/301/relate", OK + "[" + ARTICLE_302.replace("{\"id\":302,", "{\"id\":302,\"aid\":302,") + "]}");
        backend.answer("GET", API + "/api/comment/article/301", COMMENTS);
        backend.answer("GET", "http://203.0.113.10:8999/api/ad/search/2", OK + "[]}");
    }

    @Test
    public void readTheNewsByChannelAndOpenAnArticle() {
        Activity home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        idle(home, 800);

        TabLayout tabs = home.findViewById(R.id.tab_FindFragment_title);
        assertEquals(2, tabs.getTabCount());
        assertEquals("要闻", tabs.getTabAt(0).getText().toString());
        assertEquals("葡萄酒", tabs.getTabAt(1).getText().toString());
        Screens.assertRoom(tabs, withText(firstPage(home), "进口酒关税调整"));
        String shown = pageTexts(home, 0);
        assertTrue(shown, shown.contains("波尔多新年份发布") && shown.contains("进口酒关税调整") && !shown.contains("勃艮第小产区"));
        assertEquals("2", backend.request("GET", API + "/api/news/type/1").header("version"));
        assertTrue(backend.request("GET", API + "/api/news/type/1").url.contains("page=0"));

        Activity article = openArticle(home);
        assertEquals("酒商新闻", ((TextView) article.findViewById(R.id.myNavigation1Title)).getText().toString());
        assertEquals("1", ((TextView) article.findViewById(R.id.mybottomnavigation_Number)).getText().toString());
        Screens.assertRoom(article.findViewById(R.id.myNavigation1Title), article.findViewById(R.id.mybottomnavigation_Number),
                withText(article.findViewById(R.id.XRecyclerView), "进口酒关税调整"));
        String rows = listTexts(article.findViewById(R.id.XRecyclerView));
        assertTrue(rows, rows.contains("相关推荐") && rows.contains("进口酒关税调整") && rows.contains("写得好") && rows.contains("bob"));
        backend.request("GET", API + "/api/news/301/relate");

        // a touch on the related row opens its article
        View related = withText(article.findViewById(R.id.XRecyclerView), "进口酒关税调整");
        Screens.assertRoom(related);
        Screens.touch(related);
        Intent next = shadowOf(article).getNextStartedActivity();
        assertNotNull("the related row opens nothing", next);
        assertEquals(ActivityNewsDetailed_.class.getName(), next.getComponent().getClassName());
        assertEquals("302", next.getStringExtra("id"));
        assertEquals("进口酒关税调整", next.getStringExtra("titles"));
    }

    /** Each banner opens its own item: the first (an article) its article, the second (an ad) its address. */
    @Test
    public void eachBannerOpensItsOwnItem() {
        backend.answer("GET", API + "/api/news/type/1", OK + "{\"top\":[{\"title\":\"新品发布会\",\"id\":\"501\",\"ad\":false,\"jumpUrl\":false},"
                + "{\"title\":\"名庄酒展\",\"id\":\"502\",\"ad\":true,\"url\":\"http://ads.example/fair\",\"jumpUrl\":false}],"
                + "\"page\":{\"content\":[" + ARTICLE_301 + "],\"totalElements\":1,\"totalPages\":1,\"number\":0}}}");
        Activity home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        idle(home, 800);
        pageTexts(home, 0); // lays the rows out

        View first = Screens.withText(firstPage(home), "新品发布会");
        Screens.assertRoom(first);
        tapSlider(first);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityNewsDetailed_.class.getName(), open.getComponent().getClassName());
        assertEquals("501", open.getStringExtra("id"));
        tapSlider(Screens.withText(firstPage(home), "名庄酒展"));
        assertEquals("http://ads.example/fair", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** Taps the banner page that holds the view. */
    static void tapSlider(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void channelsAreReorderedOnTheSortScreen() {
        Activity home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        idle(home, 800);

        Screens.assertRoom(home.findViewById(R.id.fragmentnewsmainAdd));
        home.findViewById(R.id.fragmentnewsmainAdd).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityNewsSort_.class.getName(), open.getComponent().getClassName());
        Activity sort = Robolectric.buildActivity(ActivityNewsSort_.class, open).setup().get();
        ListView list = sort.findViewById(R.id.news_sort_list);
        assertEquals("要闻\n葡萄酒\n", listTexts(list));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("葡萄酒\n要闻\n", listTexts(list));
        sort.finish();
        idle(home, 800);

        TabLayout tabs = home.findViewById(R.id.tab_FindFragment_title);
        assertEquals("葡萄酒", tabs.getTabAt(0).getText().toString());
        assertEquals("要闻", tabs.getTabAt(1).getText().toString());
        String first = pageTexts(home, 0);
        assertTrue(first, first.contains("勃艮第小产区") && !first.contains("波尔多新年份发布"));
    }

    @Test
    public void searchTheNewsAndOpenAResult() {
        backend.answer("GET", "https://api.sample-corp.example/api/search", OK + "{\"content\":[" + ARTICLE_301 + "]}}");
        Activity home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        idle(home, 800);

        Screens.assertRoom(firstPage(home).findViewById(R.id.newpagenewsTextView));
        firstPage(home).findViewById(R.id.newpagenewsTextView).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivitySearchNews.class.getName(), open.getComponent().getClassName());
        assertEquals("news", open.getStringExtra("type"));
        Activity search = Robolectric.buildActivity(ActivitySearchNews.class, open).setup().get();
        idle(search, 10);
        Screens.assertRoom(search.findViewById(R.id.search_news_input), search.findViewById(R.id.search_news_button));
        ((EditText) search.findViewById(R.id.search_news_input)).setText("波尔多");
        search.findViewById(R.id.search_news_button).performClick();
        idle(search, 500);

        Backend.Request sent = backend.request("GET", "https://api.sample-corp.example/api/search");
        assertTrue(sent.url, sent.url.contains("type=news") && sent.url.contains("keyword=%E6%B3%A2%E5%B0%94%E5%A4%9A"));
        ListView results = search.findViewById(R.id.search_news_list);
        assertEquals("波尔多新年份发布\n", listTexts(results));
        Screens.assertRoom(results.getChildAt(0));
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        Intent article = shadowOf(search).getNextStartedActivity();
        assertEquals(ActivityNewsDetailed_.class.getName(), article.getComponent().getClassName());
        assertEquals("301", article.getStringExtra("id"));
    }

    @Test
    public void browseATopicAndAnExpertColumn() {
        backend.answer("GET", API + "/api/news/topic/9", OK + "{\"category\":{\"catid\":9,\"catname\":\"名庄专题\",\"description\":\"走进名庄\","
                + "\"viewSum\":25000,\"childen\":[{\"catid\":21,\"catname\":\"李老师专栏\",\"description\":\"资深侍酒师\"},"
                + "{\"catid\":22,\"catname\":\"王老师专栏\",\"description\":\"酒评人\"}]},"
                + "\"page\":{\"content\":[" + ARTICLE_302 + "]}}}");
        backend.answer("GET", API + "/api/news/type/21", list(ARTICLE_401));
        Activity home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        idle(home, 800);
        ((ViewPager) home.findViewById(R.id.vpNewsList)).setCurrentItem(1);
        idle(home, 500);

        View page = pageAt(home, 1);
        page.findViewById(R.id.classic_relativeLayout).performClick();
        ListView menu = page.findViewById(R.id.right_classicListView);
        assertEquals("全部\n名庄专题\n", listTexts(menu));
        menu.getAdapter().getView(1, null, menu).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityNewsSpecial_.class.getName(), open.getComponent().getClassName());

        Activity topic = Robolectric.buildActivity(ActivityNewsSpecial_.class, open).setup().get();
        idle(topic, 500);
        assertEquals("名庄专题", ((TextView) topic.findViewById(R.id.special_title)).getText().toString());
        assertEquals("2.50 万人访问", ((TextView) topic.findViewById(R.id.special_num)).getText().toString());
        assertEquals("走进名庄", ((TextView) topic.findViewById(R.id.special_content)).getText().toString());
        String shown = listTexts(topic.findViewById(R.id.xRecyclerView));
        assertTrue(shown, shown.contains("进口酒关税调整"));
        // a refreshed page without its category keeps the header and shows the page's articles
        backend.answer("GET", API + "/api/news/topic/9", OK + "{\"page\":{\"content\":[" + ARTICLE_401 + "]}}}");
        ((com.jcodecraeer.xrecyclerview.XRecyclerView) topic.findViewById(R.id.xRecyclerView)).refresh();
        idle(topic, 500);
        assertEquals("走进名庄", ((TextView) topic.findViewById(R.id.special_content)).getText().toString());
        String refreshed = listTexts(topic.findViewById(R.id.xRecyclerView));
        assertTrue(refreshed, refreshed.contains("勃艮第小产区") && !refreshed.contains("进口酒关税调整"));
        // a failed next page is asked for again by the next load-more
        backend.answer("GET", API + "/api/news/topic/9", 500, "{}");
        ((ActivityNewsSpecial) topic).onLoadMore();
        idle(topic, 300);
        backend.answer("GET", API + "/api/news/topic/9", OK + "{\"page\":{\"content\":[" + ARTICLE_302 + "]}}}");
        ((ActivityNewsSpecial) topic).onLoadMore();
        idle(topic, 300);
        assertTrue(backend.request("GET", API + "/api/news/topic/9").url.contains("page=1&"));

        View expertList = topic.findViewById(R.id.special_expert);
        String experts = listTexts(expertList);
        assertTrue(experts, experts.contains("李老师专栏"));
        Screens.assertRoom(Screens.withText(expertList, "李老师专栏"), Screens.withText(expertList, "王老师专栏"));
        ((ViewGroup) expertList).getChildAt(0).performClick();
        Intent column = shadowOf(topic).getNextStartedActivity();
        assertEquals(ActivityNewsSpecialExpert_.class.getName(), column.getComponent().getClassName());
        Activity expert = Robolectric.buildActivity(ActivityNewsSpecialExpert_.class, column).setup().get();
        idle(expert, 500);
        String articles = listTexts(expert.findViewById(R.id.xRecyclerView));
        assertTrue(articles, articles.contains("资深侍酒师") && articles.contains("勃艮第小产区"));
        backend.request("GET", API + "/api/news/type/21");
    }

    @Test
    public void articleIsCommentedAfterAnEmptyCommentIsRefused() throws Exception {
        SignIn.as(backend, USER, null);
        backend.answer("POST", API + "/api/comment", "{\"errCode\":0,\"msg\":\"评论成功\",\"content\":\"\"}");
        backend.answer("POST", API + "/api/support/comment/51", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"support\":4}}");
        Activity home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        idle(home, 800);
        Activity article = openArticle(home);

        Screens.assertRoom(article.findViewById(R.id.mybottomnavigation_Content));
        article.findViewById(R.id.mybottomnavigation_Content).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.selectpicpopupwindow_Send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        ((EditText) sheet.findViewById(R.id.selectpicpopupwindow_Content)).setText("期待新年份");
        sheet.findViewById(R.id.selectpicpopupwindow_Send).performClick();
        idle(article, 500);

        Backend.Request sent = backend.request("POST", API + "/api/comment");
        assertTrue(sent.bodyText(), sent.bodyText().contains("\"message\":\"期待新年份\"") && sent.bodyText().contains("\"idtype\":\"aid\"")
                && sent.bodyText().contains("\"id\":\"301\""));
        assertEquals("Bearer " + SignIn.ACCESS_TOKEN, sent.header("Authorization"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void forumSectionsAreReorderedFromTheForumTab() {
        backend.answer("GET", API + "/api/forum", ForumTest.SECTIONS);
        backend.answer("GET", API + "/api/forum/recommend/thread", ForumTest.THREADS_11);
        Activity home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.main_tabs)).getChildAt(1).performClick();
        idle(home, 800);

        Screens.assertRoom(home.findViewById(R.id.fragmentforummainAdd));
        assertNotNull("the add icon shows nothing", ((ImageView) home.findViewById(R.id.fragmentforummainAdd)).getDrawable());
        home.findViewById(R.id.fragmentforummainAdd).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityForumSort_.class.getName(), open.getComponent().getClassName());
        assertEquals("forum", open.getStringExtra("type"));
        Activity sort = Robolectric.buildActivity(ActivityForumSort_.class, open).setup().get();
        View list = sort.findViewById(R.id.forum_sort_list);
        assertEquals("葡萄酒\n白酒\n", listTexts(list).replace("\n\n", "\n"));
        new PriceMarketTest.RecyclerRow(list, 1).row.performClick();
        sort.finish();
        idle(home, 800);

        TabLayout sections = home.findViewById(R.id.tab_forum_title);
        assertEquals("白酒", sections.getTabAt(0).getText().toString());
        assertEquals("葡萄酒", sections.getTabAt(1).getText().toString());
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.url.contains("forumId=12")));
    }

    @Test
    public void aCommentOfTheArticleIsLiked() {
        SignIn.as(backend, USER, null);
        backend.answer("POST", API + "/api/support/comment/51", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"support\":4}}");
        Activity home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        idle(home, 800);
        Activity article = openArticle(home);

        View comment = withText(article.findViewById(R.id.XRecyclerView), "写得好");
        assertNotNull(Screens.texts(article.findViewById(R.id.XRecyclerView)), comment);
        Screens.assertRoom(comment.findViewById(R.id.like_img), comment.findViewById(R.id.tv_like_num));
        assertEquals("3", ((TextView) comment.findViewById(R.id.tv_like_num)).getText().toString());
        comment.findViewById(R.id.like_img).performClick();
        idle(article, 500);

        assertEquals("Bearer " + SignIn.ACCESS_TOKEN, backend.request("POST", API + "/api/support/comment/51").header("Authorization"));
        assertEquals("4", ((TextView) comment.findViewById(R.id.tv_like_num)).getText().toString());
    }

    @Test
    public void allCommentsOfTheArticleAreRead() {
        backend.answer("GET", API + "/api/comment/article/301", OK + "{\"content\":[{\"cid\":51,\"uid\":8,\"username\":\"bob\",\"dateline\":1500000000,"
                + "\"message\":\"写得好\",\"support\":3,\"mySupport\":false,\"comments\":[{\"cid\":52,\"uid\":9,\"username\":\"cat 回复 bob\","
                + "\"dateline\":1500000100,\"message\":\"同意\",\"support\":0,\"comments\":[]}]},"
                + "{\"cid\":53,\"uid\":10,\"username\":\"dan\",\"dateline\":1500000200,\"message\":\"价格如何\",\"support\":0,\"comments\":[]}]}}");
        Activity home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        idle(home, 800);
        Activity article = openArticle(home);

        Screens.assertRoom(article.findViewById(R.id.news_comment_more));
        article.findViewById(R.id.news_comment_more).performClick();
        Intent open = shadowOf(article).getNextStartedActivity();
        assertEquals(ActivityNewsComment_.class.getName(), open.getComponent().getClassName());
        assertEquals("301", open.getStringExtra("id"));
        Activity all = Robolectric.buildActivity(ActivityNewsComment_.class, open).setup().get();
        idle(all, 800);
        String shown = listTexts(all.findViewById(R.id.XRecyclerView));
        assertTrue(shown, shown.contains("写得好") && shown.contains("cat 回复 bob") && shown.contains("同意") && shown.contains("价格如何"));
        assertTrue(backend.request("GET", API + "/api/comment/article/301").url.endsWith("page=0"));
    }

    /** A page of articles as the channel list answers it (no banners). */
    static String list(String articles) {
        return OK + "{\"top\":[],\"page\":{\"content\":[" + articles + "],\"totalElements\":2,\"totalPages\":1,\"number\":0}}}";
    }

    /** Taps the first article row of the news tab and opens the article screen it starts. */
    Activity openArticle(Activity home) {
        View row = withText(firstPage(home), "波尔多新年份发布");
        Screens.assertRoom(row);
        Screens.ripple((RippleView) row);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityNewsDetailed_.class.getName(), open.getComponent().getClassName());
        assertEquals("301", open.getStringExtra("id"));
        assertEquals("波尔多新年份发布", open.getStringExtra("titles"));
        Activity article = Robolectric.buildActivity(ActivityNewsDetailed_.class, open).setup().get();
        idle(article, 800);
        return article;
    }

    static View firstPage(Activity home) {
        return pageAt(home, 0);
    }

    /** The channel page the ViewPager lays out at position. */
    static View pageAt(Activity home, int position) {
        ViewPager pager = home.findViewById(R.id.vpNewsList);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == position * pager.getWidth()) {
                return child;
            }
        }
        throw new AssertionError("no page at " + position);
    }

    static String pageTexts(Activity home, int position) {
        return listTexts(pageAt(home, position));
    }

    /** The innermost row (RippleView or row layout) under root that shows text. */
    static View withText(View root, String text) {
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
            if ((root instanceof RippleView || root.findViewById(R.id.like_img) != null) && Screens.texts(root).contains(text)) {
                return root;
            }
        }
        return null;
    }

}
