package com.solnevan;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.base_library.authority.authent.GetAuthenticationResult;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.ui.ScanQRCodeActivity_;
import com.example.lovec.vintners.ui.personalresume.ShowResumeActivity;
import com.example.testsupport.Backend;
import com.example.testsupport.Screens;
import com.example.testsupport.SignIn;
import com.solnevan.cache.RecruitCache;
import com.solnevan.fragment.BackMessageFragment;
import com.solnevan.ui.JobDetailActivity;
import com.solnevan.ui.MyMessageActivity;
import com.solnevan.ui.PositionListActivity_;
import com.solnevan.ui.RecruitActivity;
import com.solnevan.ui.RecruitActivity_;
import com.solnevan.ui.RegisterActivity_;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.example.testsupport.Screens.idle;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recruiting: the recruiting home, a job's detail, favourites and applying; employers'
 * replies; booking, rebooking and checking in for interviews; an employer's favourite resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitTest {

    static final String API = "https://api.recruit.example/api/job";
    static final String USER = "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}";
    static final String JOB_301 = "{\"postId\":301,\"postTitle\":\"葡萄酒销售经理\",\"postTime\":\"1500000000000\",\"companyId\":41,"
            + "\"companyTitle\":\"山海酒业\",\"companyIndustry\":\"酒类贸易\",\"areaTitle\":\"上海\",\"degree\":\"本科\",\"salary\":\"8000-12000\","
            + "\"companyTraffic\":\"五险一金,年终奖\",\"postText\":\"负责华东市场\"";
    static final String JOB_302 = "{\"postId\":302,\"postTitle\":\"品酒师\",\"postTime\":\"1500000000000\",\"companyId\":42,"
            + "\"companyTitle\":\"云岭酒庄\",\"companyIndustry\":\"酿造\",\"areaTitle\":\"昆明\",\"degree\":\"大专\",\"salary\":\"6000-9000\"}";
    static final String JOBS = "{\"message\":\"OK\",\"content\":{\"content\":[" + JOB_301 + "}," + JOB_302 + "],\"last\":true}}";

    @Rule
    public final Backend backend = new Backend();

    static final String PORTAL = "https://api.jobs-portal.example/api/job";
    static final String AUTH = "https://offer.winehub.example/api/sd/auth";
    /** An interview slot (times in seconds; 4102444800 is in 2100). */
    static final String SLOT = "{\"id\":%d,\"int_id\":9,\"contacts\":\"王经理\",\"contacts_phone\":\"021-5555\",\"address\":\"%s\","
            + "\"start_time\":4102444800,\"end_time\":4102448400,\"interview_number\":5,\"bespeak_number\":1,\"orderstatus\":%d,"
            + "\"overduestatus\":%d,\"bespeakoverduestaus\":0,\"signstatus\":0,\"bespeakstaus\":0,\"rebespeakstaus\":0}";

    @Before
    public void signedIn() {
        GetAuthenticationResult.getInstance().setAuthenticationResult(null);
        MyApplication.getInstance().authenticationResult = null;
        RecruitCache.isCompany = false;
        SignIn.as(backend, USER, null);
    }

    /** The recruiting home as the discover hub opens it. */
    static Activity home() {
        Intent open = RecruitActivity_.intent(RuntimeEnvironment.getApplication()).tag(0).get();
        Activity home = Robolectric.buildActivity(RecruitActivity_.class, open).setup().get();
        idle(home, 300);
        return home;
    }

    /** Opens the screen that from started last, after checking which one it is. */
    static Activity next(Activity from, String className) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(className, intent.getComponent().getClassName());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(className);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            idle(screen, 1000);
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The interview tab of the home with one invitation (company 41, post 301) holding these slots. */
    Activity interviews(String... slots) {
        backend.answer("POST", PORTAL + "/aboutfacelist", invitation(slots));
        Activity home = home();
        home.findViewById(R.id.recruit_tab_interviews).performClick();
        idle(home, 1000);
        return home;
    }

    static String invitation(String... slots) {
        return "{\"errCode\":0,\"msg\":\"OK\",\"content\":[{\"companyId\":41,\"postId\":301,\"postTitle\":\"葡萄酒销售经理\","
                + "\"companyTitle\":\"山海酒业\",\"companyLogo\":\"logo/41.png\",\"degree\":\"本科\",\"worktype\":\"全职\","
                + "\"salary\":\"8000-12000\",\"areaTitle\":\"上海\",\"bespeaktype\":\"面试邀约\",\"aboutFaceItemList\":["
                + String.join(",", slots) + "]}]}";
    }

    static String slot(int id, String address, int orderstatus, int overduestatus) {
        return String.format(SLOT, id, address, orderstatus, overduestatus);
    }

    /** Signs in again as a user whose company verification was approved (status 1). */
    void signInAsCompany() {
        backend.answer("GET", AUTH, "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"uid\":7,\"status\":1,\"companyName\":\"山海酒业\"}}");
        SignIn.as(backend, USER, null);
        for (int i = 0; i < 100 && GetAuthenticationResult.getInstance().getAuthenticationResult() == null; i++) {
            SignIn.idle(50);
        }
    }

    /** A company account cannot apply for a job. */
    @Test
    public void companyCannotApply() {
        signInAsCompany();
        backend.answer("GET", RecruitActivity.JOBS_URL, JOBS);
        backend.answer("GET", API + "/postdetail?postid=301", "{\"message\":\"OK\",\"content\":" + JOB_301
                + ",\"postfavid\":false,\"companyfavid\":false,\"apply\":false}}");
        backend.answer("POST", API + "/hasresume", "{\"errCode\":0,\"msg\":\"OK\",\"content\":\"true\"}");
        Activity home = home();
        idle(home, 1000);
        ListView jobs = home.findViewById(R.id.recruit_jobs);
        jobs.performItemClick(jobs.getAdapter().getView(0, null, jobs), 0, 0);
        Activity detail = next(home, JobDetailActivity.class.getName());

        detail.findViewById(R.id.send_info).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        idle(detail, 600);
        assertEquals("企业无法应聘", ShadowToast.getTextOfLatestToast());
        for (Backend.Request sent : backend.requests()) {
            assertTrue(sent.url, !sent.url.contains("postapllypost"));
        }
    }

    /** My messages → 简历回复 lists the employers' replies to my applications. */
    @Test
    public void readEmployersReplies() {
        backend.answer("POST", API + "/replyresumelist", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":[{\"companyTitle\":\"山海酒业\","
                + "\"postTitle\":\"葡萄酒销售经理\",\"replyTitle\":\"请于周五来面试\",\"companyLogo\":\"logo/41.png\","
                + "\"applyTime\":1500000000,\"replyTime\":1500086400}]}}");
        Activity home = home();
        home.findViewById(R.id.recruit_messages).performClick();
        Activity messages = next(home, MyMessageActivity.class.getName());
        messages.findViewById(R.id.my_send_replies).performClick();
        Activity replies = next(messages, BackMessageFragment.class.getName());

        String shown = Screens.texts(replies.getWindow().getDecorView());
        assertTrue(shown, shown.contains("山海酒业\n葡萄酒销售经理\n请于周五来面试\n申请: 2017-07-1") && shown.contains("回复: 2017-07-1"));
        assertTrue(shown, !shown.contains("暂无回复"));
        Backend.Request sent = backend.request("POST", API + "/replyresumelist");
        assertEquals(API + "/replyresumelist?page=0&sort=reply_time,desc", sent.url);
        assertEquals("bearer " + SignIn.ACCESS_TOKEN, sent.header("Authorization"));
    }

    /** An invitation's open slots are listed; the chosen one is booked and the card then shows the booking. */
    @Test
    public void bookAnInterviewSlot() {
        Activity home = interviews(slot(11, "徐汇区漕溪路1号", 0, 0), slot(12, "浦东新区世纪大道2号", 0, 0));
        RecyclerView cards = home.findViewById(R.id.recruit_interviews);
        String shown = Screens.texts(cards);
        assertTrue(shown, shown.contains("葡萄酒销售经理") && shown.contains("山海酒业") && shown.contains("浦东新区世纪大道2号"));

        RecyclerView slots = cards.getChildAt(0).findViewById(R.id.viewRecyclerView);
        slots.getChildAt(1).performClick();
        backend.answer("POST", API + "/aboutfaceapply", "{\"errCode\":0,\"msg\":\"预约成功\",\"content\":null}");
        backend.answer("POST", PORTAL + "/aboutfacelist", invitation(slot(11, "徐汇区漕溪路1号", 0, 0), slot(12, "浦东新区世纪大道2号", 1, 0)));
        cards.getChildAt(0).findViewById(R.id.interviews_submit).performClick();
        idle(home, 1500);

        Backend.Request sent = backend.request("POST", API + "/aboutfaceapply");
        assertEquals(API + "/aboutfaceapply?companyId=41&postId=301&infoId=12", sent.url);
        assertEquals("bearer " + SignIn.ACCESS_TOKEN, sent.header("Authorization"));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        View card = cards.getChildAt(0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.interviews_BookingSuccess).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.interviews_register).getVisibility());
        assertTrue(Screens.texts(card), Screens.texts(card).contains("王经理"));
    }

    /** A booked slot that has passed offers 重新预约, which books another slot of that position. */
    @Test
    public void rebookAnInterviewSlot() {
        Activity home = interviews(slot(11, "徐汇区漕溪路1号", 1, 1), slot(12, "浦东新区世纪大道2号", 0, 0));
        View card = ((RecyclerView) home.findViewById(R.id.recruit_interviews)).getChildAt(0);
        assertEquals(View.GONE, card.findViewById(R.id.interviews_register).getVisibility());
        card.findViewById(R.id.interviews_Resubmit).performClick();

        Activity positions = next(home, PositionListActivity_.class.getName());
        assertEquals("葡萄酒销售经理", text(positions, R.id.interviews_title));
        RecyclerView slots = positions.findViewById(R.id.viewRecyclerView);
        assertEquals(2, slots.getAdapter().getItemCount());
        slots.getChildAt(1).performClick();
        backend.answer("POST", PORTAL + "/aboutfaceapply", "{\"errCode\":0,\"msg\":\"预约成功\",\"content\":null}");
        positions.findViewById(R.id.interviews_submit).performClick();
        idle(positions, 1000);

        assertEquals(PORTAL + "/aboutfaceapply?companyId=41&postId=301&infoId=12", backend.request("POST", PORTAL + "/aboutfaceapply").url);
        assertTrue("the slot list stays open", positions.isFinishing());
    }

    /** At the interview the company's code is scanned and the chosen position is signed in. */
    @Test
    public void checkInAtTheInterview() {
        Activity home = interviews(slot(11, "徐汇区漕溪路1号", 1, 0));
        View card = ((RecyclerView) home.findViewById(R.id.recruit_interviews)).getChildAt(0);
        card.findViewById(R.id.interviews_register).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity scan = next(home, ScanQRCodeActivity_.class.getName());

        String code = "https://api.recruit-app.example/api/job/aboutfacesignpost?code=c41";
        backend.answer("POST", code, "{\"errCode\":0,\"msg\":\"OK\",\"content\":[{\"id\":77,\"postTitle\":\"葡萄酒销售经理\"}]}");
        assertTrue("no scanner is showing", CaptureFragment.standInRead(code));
        idle(scan, 1000);
        assertTrue(backend.request("POST", code).bodyText().contains("\"companyId\":\"41\""));
        assertTrue(scan.isFinishing());

        Activity register = next(scan, RegisterActivity_.class.getName());
        RecyclerView positions = register.findViewById(R.id.positionList_RecyclerView);
        assertEquals("葡萄酒销售经理\n", Screens.texts(positions));
        positions.getChildAt(0).performClick();
        backend.answer("POST", "https://api.recruit-app.example/api/job/aboutfacesign", "{\"errCode\":0,\"msg\":\"签到成功\"}");
        register.findViewById(R.id.interviews_register).performClick();
        idle(register, 1000);

        Backend.Request sent = backend.request("POST", "https://api.recruit-app.example/api/job/aboutfacesign");
        assertEquals("https://api.recruit-app.example/api/job/aboutfacesign?bespeakId=77", sent.url);
        assertEquals("bearer " + SignIn.ACCESS_TOKEN, sent.header("Authorization"));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
    }

    /** A company's favourite resumes show whole names, and a row opens the candidate's resume. */
    @Test
    public void employerReadsAFavouriteResume() {
        signInAsCompany();
        backend.answer("POST", API + "/resumebyfav", "{\"message\":\"OK\",\"content\":[{\"userid\":8,\"resumerealname\":\"李明\","
                + "\"resumelocation\":\"上海\",\"resumeworkyear\":\"3年\",\"resumedegree\":\"本科\",\"resumesalary\":\"8000-10000\","
                + "\"resumeindustrytype\":\"酒类销售\",\"resumetime\":\"1500000000000\"}]}");
        backend.answer("GET", "https://api.sample-corp.example/api/job/resumedetail", "{\"errCode\":\"0\",\"msg\":\"OK\",\"content\":{"
                + "\"userid\":8,\"resumerealname\":\"李明\",\"resumegender\":\"男\",\"resumebirthday\":\"1992-05-01\",\"resumeworkyear\":\"3年\","
                + "\"resumelocation\":\"上海\",\"resumeschoolname\":\"江南大学\",\"resumedegree\":\"本科\",\"resumesalary\":\"8000-10000\","
                + "\"resumework\":[],\"resumeskill\":[],\"resumelanguage\":[]}}");

        Activity home = home();
        home.findViewById(R.id.recruit_messages).performClick();
        Activity messages = next(home, MyMessageActivity.class.getName());
        messages.findViewById(R.id.btn_call).performClick();
        idle(messages, 1500);
        ListView resumes = ((com.handmark.pulltorefresh.library.PullToRefreshListView) messages.findViewById(R.id.recruitList)).getRefreshableView();
        String shown = rows(resumes);
        assertTrue(shown, shown.contains("李明") && shown.contains("期望职位:酒类销售") && shown.contains("8000-10000"));
        assertEquals("bearer " + SignIn.ACCESS_TOKEN, backend.request("POST", API + "/resumebyfav").header("Authorization"));

        resumes.performItemClick(resumes.getChildAt(1), 1, 1);
        Activity resume = next(messages, ShowResumeActivity.class.getName());
        String detail = Screens.texts(resume.getWindow().getDecorView());
        assertTrue(detail, detail.contains("李明") && detail.contains("江南大学"));
        Screens.assertRoom(Screens.withText(resume.getWindow().getDecorView(), "李明"), Screens.withText(resume.getWindow().getDecorView(), "江南大学"));
        assertEquals("https://api.sample-corp.example/api/job/resumedetail?uid=8", backend.request("GET", "https://api.sample-corp.example/api/job/resumedetail").url);
    }

    @Test
    public void findViewFavouriteAndApplyForAJob() {
        backend.answer("GET", RecruitActivity.JOBS_URL, JOBS);
        backend.answer("GET", API + "/postdetail?postid=301", "{\"message\":\"OK\",\"content\":" + JOB_301
                + ",\"postfavid\":false,\"companyfavid\":false,\"apply\":false}}");
        backend.answer("GET", API + "/interestjobpost?page=0", "{\"message\":\"OK\",\"content\":{\"content\":[" + JOB_302 + "]}}");
        backend.answer("POST", API + "/jobpostfavpost", "{\"errCode\":0,\"msg\":\"收藏成功\",\"content\":null}");
        backend.answer("POST", API + "/hasresume", "{\"errCode\":0,\"msg\":\"OK\",\"content\":\"true\"}");
        backend.answer("POST", API + "/postapllypost", "{\"errCode\":0,\"msg\":\"应聘成功\",\"content\":null}");

        Intent open = RecruitActivity_.intent(RuntimeEnvironment.getApplication()).tag(0).get();
        Activity home = Robolectric.buildActivity(RecruitActivity_.class, open).setup().get();
        idle(home, 1500);
        ListView jobs = home.findViewById(R.id.recruit_jobs);
        String shown = rows(jobs);
        assertTrue(shown, shown.contains("葡萄酒销售经理") && shown.contains("山海酒业") && shown.contains("品酒师") && shown.contains("云岭酒庄"));

        jobs.performItemClick(jobs.getAdapter().getView(0, null, jobs), 0, 0);
        Intent detailIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(JobDetailActivity.class, detailIntent).setup().get();
        idle(detail, 600);
        assertEquals("葡萄酒销售经理", text(detail, R.id.name_tv));
        assertEquals("山海酒业", text(detail, R.id.com_name));
        assertEquals("应聘", text(detail, R.id.send_text));

        detail.findViewById(R.id.save).performClick();
        idle(detail, 300);
        assertTrue(backend.request("POST", API + "/jobpostfavpost").bodyText().contains("\"postid\":\"301\""));
        assertEquals("已收藏", text(detail, R.id.save_text));

        detail.findViewById(R.id.send_info).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        idle(detail, 600);
        assertTrue(backend.request("POST", API + "/postapllypost").bodyText().contains("\"posttitle\":\"葡萄酒销售经理\""));
        assertEquals("bearer " + SignIn.ACCESS_TOKEN, backend.request("POST", API + "/postapllypost").header("Authorization"));
    }

    /** A job's company page (the Intent JobDetailActivity builds) shows the company's hot posts under its second tab. */
    @Test
    public void companyPageListsItsHotPosts() {
        backend.answer("GET", API + "/company/41", "{\"message\":\"OK\",\"content\":{\"companyIndustry\":\"酒类贸易\"}}");
        backend.answer("GET", API + "/hotjobpost?companyId=41&page=0", JOBS);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.solnevan.ui.ActivityCompanyDetail.class).putExtra("id", "41");
        Activity company = Robolectric.buildActivity(com.solnevan.ui.ActivityCompanyDetail.class, open).setup().get();
        idle(company, 500);
        company.findViewById(R.id.company_hot_tab).performClick();
        idle(company, 500);
        View rows = company.findViewById(R.id.hot_job_lv);
        Screens.assertRoom(company.findViewById(R.id.company_info_tab), company.findViewById(R.id.company_hot_tab),
                Screens.withText(rows, "葡萄酒销售经理"), Screens.withText(rows, "品酒师"));

        // a failed next page ends its loading, so pulling up again asks for that page again
        backend.answer("GET", API + "/hotjobpost?companyId=41&page=1", 500, "{}");
        for (int attempt = 1; attempt <= 2; attempt++) {
            com.example.lovec.vintners.ResumeTest.pullUp(company, rows);
            idle(company, 500);
            int asked = 0;
            for (com.example.testsupport.Backend.Request request : backend.requests()) {
                asked += request.url.equals(API + "/hotjobpost?companyId=41&page=1") ? 1 : 0;
            }
            assertEquals(attempt, asked);
        }
        // a refresh that finds no posts any more empties the list
        backend.answer("GET", API + "/hotjobpost?companyId=41&page=0", "{\"message\":\"OK\",\"content\":{\"content\":[],\"last\":true}}");
        ((com.jcodecraeer.xrecyclerview.XRecyclerView) rows).refresh();
        idle(company, 500);
        assertNull(Screens.withText(rows, "品酒师"));
    }

    /** Clicks the first view under root showing exactly this text. */
    static boolean clickText(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) root).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String rows(ListView list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            all.append(Screens.texts(list.getAdapter().getView(i, null, list)));
        }
        return all.toString();
    }

}
