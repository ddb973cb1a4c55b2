package com.example.lovec.vintners;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.control_library.MyTabButtonPlus;
import com.example.lovec.vintners.ui.personalresume.MyResumeActivity_;
import com.example.lovec.vintners.ui.personalresume.SelectIndustryActivity;
import com.example.lovec.vintners.ui.personalresume.SelectLocalActivity;
import com.example.testsupport.Backend;
import com.example.testsupport.Screens;
import com.example.testsupport.SignIn;
import com.solnevan.ui.JobSerachResActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My resume: build and edit it, see who viewed it; the job search's filter and paging. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

    static final String USER = "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}";
    static final String JOB = "https://api.sample-corp.example/api/job";
    static final String PORTAL = "https://api.jobs-portal.example/api/job";
    static final String RESUME = "{\"errCode\":\"0\",\"msg\":\"OK\",\"content\":{\"resumerealname\":\"安娜\",\"resumegender\":\"女\","
            + "\"resumebirthday\":\"1990-03-07\",\"resumeworkyear\":\"3年\",\"resumelocation\":\"北京市 北京市\",\"resumebirthplace\":\"浙江省 杭州市\","
            + "\"resumecardtype\":\"身份证\",\"resumeidnumber\":\"110101199003070021\",\"resumemobile\":\"13800000000\",\"resumeemail\":\"ann@example.com\","
            + "\"resumeintroduction\":\"踏实肯干\",\"resumeschoolname\":\"川大\",\"resumesubmajor\":\"酿酒工程\",\"resumedegree\":\"本科\","
            + "\"resumesalary\":\"8000-10000\",\"resumeindustrytype\":\"3\",\"resumeindustrytypename\":\"酒类销售\",\"resumefuntype\":\"31\","
            + "\"resumefuntypename\":\"销售经理\",\"resumework\":[{\"company\":\"蜀酒坊\",\"cats\":\"销售\",\"yearBegin\":\"2021-1-1\",\"yearEnd\":\"\","
            + "\"summary\":\"负责华西区\"}],\"resumeskill\":[],\"resumelanguage\":[]}}";
    static final String PARAMETER = "{\"errCode\":\"0\",\"msg\":\"OK\",\"content\":{\"cardtype\":[{\"name\":\"身份证\"}],\"degree\":[{\"name\":\"本科\"},"
            + "{\"name\":\"硕士\"}],\"workyear\":[{\"name\":\"3年\"}],\"salary\":[{\"name\":\"8000-10000\"}]}}";
    static final String SAVED = "{\"errCode\":\"0\",\"msg\":\"提交成功\"}";

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void myResumeShowsWhatWasSaved() throws Exception {
        Activity resume = myResume();

        String shown = Screens.texts(resume.getWindow().getDecorView());
        assertTrue(shown, shown.contains("安娜") && shown.contains("北京市 北京市 | 销售经理") && shown.contains("工作 3年"));
        assertTrue(shown, shown.contains("川大") && shown.contains("学    历    本科") && shown.contains("期望月薪    8000-10000"));
        ListView works = resume.findViewById(R.id.companyList);
        assertEquals(1, works.getAdapter().getCount());
        Screens.assertRoom(resume.findViewById(R.id.name), resume.findViewById(R.id.localAndPosition), resume.findViewById(R.id.educational_college),
                resume.findViewById(R.id.jobIntention_yuexun), works.getChildAt(0));
        assertEquals("负责华西区\n销售\n蜀酒坊\n2021-1-1 - 至今\n", Screens.texts(works.getAdapter().getView(0, null, works)));
        assertEquals(JOB + "/resumedetail?uid=7", backend.request("GET", JOB + "/resumedetail").url);
    }

    @Test
    public void avatarIsTakenOrPickedFromThePopup() throws Exception {
        Activity resume = myResume();
        Screens.assertRoom(resume.findViewById(R.id.head));
        resume.findViewById(R.id.head).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        popup.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        popup.layout(0, 0, 480, 800);
        Screens.assertRoom(Screens.withText(popup, "拍照"), Screens.withText(popup, "从相册选择"), Screens.withText(popup, "取消"));
        Screens.withText(popup, "取消").performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void editBasicInfo() throws Exception {
        Activity basic = basicInfo();
        assertEquals("北京市 北京市", ((MyTabButtonPlus) basic.findViewById(R.id.local)).getContent());
        ((EditText) basic.findViewById(R.id.name)).setText("安娜·李");
        backend.answer("POST", JOB + "/resumeapply", SAVED);
        Screens.assertRoom(basic.findViewById(R.id.personaldataSubmit));
        assertEquals("提交", ((TextView) basic.findViewById(R.id.personaldataSubmit)).getText().toString());
        basic.findViewById(R.id.personaldataSubmit).performClick();
        waitFor(basic, basic::isFinishing);

        Backend.Request sent = backend.request("POST", JOB + "/resumeapply");
        JSONObject body = new JSONObject(sent.bodyText());
        assertEquals("安娜·李", body.getString("resumerealname"));
        assertEquals("北京市 北京市", body.getString("resumelocation"));
        assertEquals("身份证", body.getString("resumecardtype"));
        assertEquals("bearer " + SignIn.ACCESS_TOKEN, sent.header("Authorization"));
    }

    @Test
    public void residenceIsPickedFromThePlaceList() throws Exception {
        Activity basic = basicInfo();
        basic.findViewById(R.id.local).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(basic).getNextStartedActivityForResult();
        assertEquals(SelectLocalActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity places = open(pick.intent);
        assertEquals("北京市\n四川省\n浙江省\n", Screens.texts(places.findViewById(R.id.listview1)));
        row(places.findViewById(R.id.listview1), "四川省").performClick();
        Screens.idle(places, 300);
        assertEquals("成都市\n绵阳市\n宜宾市\n", Screens.texts(places.findViewById(R.id.listview2)));
        row(places.findViewById(R.id.listview2), "成都市").performClick();
        assertTrue(places.isFinishing());
        shadowOf(basic).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        assertEquals("四川省 成都市", ((MyTabButtonPlus) basic.findViewById(R.id.local)).getContent());

        backend.answer("POST", JOB + "/resumeapply", SAVED);
        basic.findViewById(R.id.personaldataSubmit).performClick();
        waitFor(basic, basic::isFinishing);
        assertEquals("四川省 成都市", new JSONObject(backend.request("POST", JOB + "/resumeapply").bodyText()).getString("resumelocation"));
    }

    @Test
    public void addWorkExperienceKeepsTheEarlierEntries() throws Exception {
        Activity resume = myResume();
        Screens.assertRoom(resume.findViewById(R.id.work_experience_add));
        resume.findViewById(R.id.work_experience_add).performClick();
        Activity work = open(next(resume, "ui.personalresume.WorkExperienceActivity"));
        ((EditText) work.findViewById(R.id.comapyName)).setText("岷江酒业");
        ((EditText) work.findViewById(R.id.input_desrible)).setText("渠道拓展");
        backend.answer("POST", JOB + "/resumeapply", SAVED);
        work.findViewById(R.id.submit).performClick();
        waitFor(work, work::isFinishing);

        String works = new JSONObject(backend.request("POST", JOB + "/resumeapply").bodyText()).getString("resumework");
        assertEquals("[u][b]yearBegin@#@开始时间[/b][i]2021-1-1[/i][b]yearEnd@#@结束时间[/b][i][/i][b]company@#@公司[/b][i]蜀酒坊[/i]"
                + "[b]cats@#@职位[/b][i]销售[/i][b]summary@#@简介[/b][i]负责华西区[/i][/u]"
                + "[u][b]yearBegin@#@开始时间[/b][i][/i][b]yearEnd@#@结束时间[/b][i][/i][b]company@#@公司[/b][i]岷江酒业[/i]"
                + "[b]cats@#@职位[/b][i][/i][b]summary@#@简介[/b][i]渠道拓展[/i][/u]", works);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workEntryWithoutDescriptionIsNotSent() throws Exception {
        Activity resume = myResume();
        resume.findViewById(R.id.work_experience_add).performClick();
        Activity work = open(next(resume, "ui.personalresume.WorkExperienceActivity"));
        ((EditText) work.findViewById(R.id.comapyName)).setText("岷江酒业");
        work.findViewById(R.id.submit).performClick();
        Screens.idle(work, 300);

        assertEquals("请填写必要信息", ShadowToast.getTextOfLatestToast());
        assertFalse(work.isFinishing());
        for (Backend.Request request : backend.requests()) {
            assertFalse(request.toString(), request.url.startsWith(JOB + "/resumeapply"));
        }
    }

    @Test
    public void editEducation() throws Exception {
        Activity resume = myResume();
        Screens.assertRoom(resume.findViewById(R.id.max_educational));
        resume.findViewById(R.id.max_educational).performClick();
        Activity school = open(next(resume, "ui.personalresume.EducationalAddActivity"));
        assertEquals("川大", ((EditText) school.findViewById(R.id.college)).getText().toString());
        ((EditText) school.findViewById(R.id.college)).setText("江南大学");
        backend.answer("POST", JOB + "/resumeapply", SAVED);
        school.findViewById(R.id.submit).performClick();
        waitFor(school, school::isFinishing);

        JSONObject body = new JSONObject(backend.request("POST", JOB + "/resumeapply").bodyText());
        assertEquals("江南大学", body.getString("resumeschoolname"));
        assertEquals("酿酒工程", body.getString("resumesubmajor"));
        assertEquals("本科", body.getString("resumedegree"));

        // the resume is fetched again each time it shows: a school name missing once is shown when it comes back
        View college = resume.findViewById(R.id.educational_college);
        backend.answer("GET", JOB + "/resumedetail", RESUME.replace("\"resumeschoolname\":\"川大\",", ""));
        new android.app.Instrumentation().callActivityOnResume(resume);
        waitFor(resume, () -> college.getVisibility() == View.GONE);
        backend.answer("GET", JOB + "/resumedetail", RESUME.replace("川大", "江南大学"));
        new android.app.Instrumentation().callActivityOnResume(resume);
        waitFor(resume, () -> college.isShown() && ((TextView) college).getText().toString().equals("江南大学"));
    }

    @Test
    public void workIntentionPicksIndustryThenPosition() throws Exception {
        backend.answer("GET", JOB + "/resumeindustry?catpid=", "{\"errCode\":\"0\",\"msg\":\"OK\",\"content\":["
                + "{\"catId\":\"3\",\"catTitle\":\"酒类销售\"},{\"catId\":\"5\",\"catTitle\":\"物流\"}]}");
        backend.answer("GET", JOB + "/resumeindustry?catpid=5", "{\"errCode\":\"0\",\"msg\":\"OK\",\"content\":["
                + "{\"catId\":\"51\",\"catTitle\":\"仓储主管\"},{\"catId\":\"52\",\"catTitle\":\"配送员\"}]}");
        Activity resume = myResume();
        Screens.assertRoom(resume.findViewById(R.id.jobIntention));
        resume.findViewById(R.id.jobIntention).performClick();
        Activity intention = open(next(resume, "ui.personalresume.WorkIntentionActivity"));
        assertEquals("酒类销售", ((MyTabButtonPlus) intention.findViewById(R.id.industrytype)).getContent());

        intention.findViewById(R.id.industrytype).performClick();
        pickIndustry(intention, "物流");
        assertEquals("", ((MyTabButtonPlus) intention.findViewById(R.id.funtype)).getContent());
        intention.findViewById(R.id.funtype).performClick();
        pickIndustry(intention, "仓储主管");
        assertEquals(JOB + "/resumeindustry?catpid=5", backend.request("GET", JOB + "/resumeindustry?catpid=5").url);

        backend.answer("POST", JOB + "/resumeapply", SAVED);
        intention.findViewById(R.id.submit).performClick();
        waitFor(intention, intention::isFinishing);
        JSONObject body = new JSONObject(backend.request("POST", JOB + "/resumeapply").bodyText());
        assertEquals("8000-10000", body.getString("resumesalary"));
        assertEquals("5", body.getString("resumeindustrytype"));
        assertEquals("51", body.getString("resumefuntype"));
    }

    @Test
    public void whoViewedMyResume() throws Exception {
        backend.answer("POST", "https://api.resume-service.example/api/job/viewresumelist", "{\"errCode\":\"0\",\"msg\":\"OK\",\"content\":["
                + "{\"companyTitle\":\"蜀酒坊\",\"companyIndustry\":\"酒类销售\",\"time\":\"2026-12-10\"},"
                + "{\"companyTitle\":\"岷江酒业\",\"companyIndustry\":\"酿造\",\"time\":\"2026-12-12\"}]}");
        Activity resume = myResume();
        Screens.assertRoom(resume.findViewById(R.id.showViewLayout));
        resume.findViewById(R.id.showViewLayout).performClick();
        Activity viewers = open(next(resume, "ui.personalresume.WhoQueryMyResumeActivity"));
        waitFor(viewers, () -> Screens.texts(viewers.findViewById(R.id.listView)).contains("岷江酒业"));

        assertEquals("蜀酒坊\n酒类销售\n2026-12-10\n岷江酒业\n酿造\n2026-12-12\n", Screens.texts(viewers.findViewById(R.id.listView)));
        assertEquals("bearer " + SignIn.ACCESS_TOKEN,
                backend.request("POST", "https://api.resume-service.example/api/job/viewresumelist").header("Authorization"));
    }

    @Test
    public void jobSearchFiltersByIndustryAndLoadsTheNextPage() throws Exception {
        backend.answer("GET", PORTAL + "/resumeindustry", "{\"message\":\"OK\",\"content\":[{\"catId\":3,\"catTitle\":\"酒类销售\"},"
                + "{\"catId\":5,\"catTitle\":\"物流\"}]}");
        backend.answer("GET", PORTAL + "/search?catId=&areaname=&keyword=&page=0&sort=", jobs("品酒师", "蜀酒坊"));
        backend.answer("GET", PORTAL + "/search?catId=5&areaname=&keyword=&page=0&sort=", jobs("仓储主管", "岷江物流"));
        backend.answer("GET", PORTAL + "/search?catId=5&areaname=&keyword=&page=1&sort=", jobs("配送员", "岷江物流"));
        // RecruitActivity's 搜索职位 opens it so
        Activity search = open(new Intent(RuntimeEnvironment.getApplication(), JobSerachResActivity.class));
        View list = search.findViewById(R.id.recruitList);
        waitFor(search, () -> Screens.texts(list).contains("品酒师"));
        Screens.assertRoom(search.findViewById(R.id.type_text), search.findViewById(R.id.time_text), search.findViewById(R.id.money_text));

        search.findViewById(R.id.type).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = pop.getContentView().findViewById(R.id.select_list_view);
        types.getAdapter().getView(2, null, types).performClick();
        waitFor(search, () -> Screens.texts(list).contains("仓储主管"));
        assertEquals("物流", ((TextView) search.findViewById(R.id.type_text)).getText().toString());
        assertFalse(Screens.texts(list).contains("品酒师"));

        pullUp(search, list);
        waitFor(search, () -> Screens.texts(list).contains("配送员"));
        String shown = Screens.texts(list);
        assertTrue(shown, shown.indexOf("仓储主管") < shown.indexOf("配送员"));
        backend.request("GET", PORTAL + "/search?catId=5&areaname=&keyword=&page=1&sort=");
    }

    // ---- helpers ----

    /** Signs in and opens my resume as the recruiting home's 我的简历 does; returns it once it has loaded. */
    private Activity myResume() throws Exception {
        SignIn.as(backend, USER, null);
        backend.answer("GET", JOB + "/resumedetail", RESUME);
        backend.answer("GET", JOB + "/resumeparameter", PARAMETER);
        Activity resume = open(MyResumeActivity_.intent(RuntimeEnvironment.getApplication()).get());
        waitFor(resume, () -> Screens.texts(resume.getWindow().getDecorView()).contains("安娜"));
        return resume;
    }

    /** Opens the basic info editor from my resume's edit button. */
    private Activity basicInfo() throws Exception {
        Activity resume = myResume();
        Screens.assertRoom(resume.findViewById(R.id.edit_info));
        resume.findViewById(R.id.edit_info).performClick();
        return open(next(resume, "ui.personalresume.BasicInfoActivity_"));
    }

    private static String jobs(String title, String company) {
        return "{\"message\":\"OK\",\"content\":{\"last\":false,\"content\":[{\"postId\":1,\"postTitle\":\"" + title
                + "\",\"companyTitle\":\"" + company + "\",\"postTime\":\"1765000000000\",\"areaTitle\":\"成都\","
                + "\"degree\":\"本科\",\"salary\":\"8000-10000\"}]}}";
    }

    /** Answers the industry picker the screen opened for a result with the row titled title. */
    private static void pickIndustry(Activity from, String title) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no picker started", pick);
        Activity picker = Robolectric.buildActivity(SelectIndustryActivity.class, pick.intent).setup().get();
        ListView rows = picker.findViewById(R.id.listView);
        waitFor(picker, () -> rows.getAdapter().getCount() > 0);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (title.equals(rows.getAdapter().getItem(i))) {
                rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
            }
        }
        assertTrue(title + " not offered", picker.isFinishing());
        shadowOf(from).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Builds the started screen and lets its start settle. */
    private static Activity open(Intent intent) throws Exception {
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        Screens.idle(screen, 300);
        return screen;
    }

    /** The next activity the screen started, whose class name ends with name. */
    private static Intent next(Activity from, String name) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().endsWith(name)) {
                return intent;
            }
        }
        throw new AssertionError(name + " was not started");
    }

    /** Drags the list up from its bottom by 400 px and lets go. */
    public static void pullUp(Activity screen, View list) {
        long t = SystemClock.uptimeMillis();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float bottom = at[1] + list.getHeight() - 10;
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
        for (int i = 1; i <= 10; i++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, bottom - i * 40, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, bottom - 400, 0));
    }

    /** Lets the screen run until the condition holds (20 s at most). */
    private static void waitFor(Activity screen, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Screens.idle(screen, 100);
        }
        assertTrue("condition not met within 20 s", condition.call());
    }

    /** The list row (a child of the list) that shows text. */
    private static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).equals(text + "\n")) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + Screens.texts(list));
    }
}
