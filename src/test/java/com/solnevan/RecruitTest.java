package com.solnevan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.testsupport.Backend;
import com.example.testsupport.Screens;
import com.example.testsupport.SignIn;
import com.solnevan.ui.JobDetailActivity;
import com.solnevan.ui.RecruitActivity;
import com.solnevan.ui.RecruitActivity_;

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
import static org.junit.Assert.assertTrue;
import static com.example.testsupport.Screens.idle;
import static org.robolectric.Shadows.shadowOf;

/** Recruiting (issue 11): the recruiting home, a job's detail, favourites and applying. */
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

    @Before
    public void signedIn() {
        SignIn.as(backend, USER, null);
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
