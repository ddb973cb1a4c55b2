package com.solnevan.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.authority.authent.AuthenticationResult;
import com.example.base_library.authority.authent.GetAuthenticationResult;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.ui.personalresume.MyResumeActivity_;
import com.google.gson.Gson;
import com.solnevan.adapter.JobItemAdapter;
import com.solnevan.cache.RecruitCache;
import com.solnevan.entity.Content;
import com.solnevan.entity.JobEntity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * Recruiting home, reached from the discover tab, the boot page, the job guide and a type 3 push.
 * It lists the newest job posts (tap one for its detail) and leads to the job search and to the
 * user's resume. tag 0 comes from the discover tab, the boot page and the job guide, tag 1 from a
 * recruiting push; both open on the job list.
 */
@EActivity(R.layout.activity_recruit)
public class RecruitActivity extends AppCompatActivity {

    public static final String JOBS_URL = "https://api.jobs-portal.example/api/job/search?catId=&areaname=&keyword=&page=0&sort=";

    @Extra
    int tag;

    @ViewById(R.id.recruit_jobs)
    ListView jobsView;
    @ViewById(R.id.recruit_empty)
    TextView emptyView;
    @ViewById(R.id.recruit_tab_jobs)
    TextView jobsTab;

    JobItemAdapter jobsAdapter;
    List<Content> jobs = new ArrayList<>();

    @AfterViews
    void init() {
        // A company account is one whose company authentication was approved (status 1); it may
        // browse resumes but not apply for jobs.
        AuthenticationResult auth = MyApplication.getInstance().authenticationResult;
        if (auth == null) {
            auth = GetAuthenticationResult.getInstance().getAuthenticationResult();
        }
        RecruitCache.isCompany = auth != null && auth.getContent() != null
                && auth.getContent().getStatus() != null && auth.getContent().getStatus() == 1;

        jobsAdapter = new JobItemAdapter(this, jobs);
        jobsView.setAdapter(jobsAdapter);
        showJobs();
    }

    @Click(R.id.recruit_back)
    void back() {
        finish();
    }

    @Click(R.id.recruit_search)
    void search() {
        startActivity(new Intent(this, JobSerachResActivity.class));
    }

    @Click(R.id.recruit_resume)
    void myResume() {
        MyResumeActivity_.intent(this).start();
    }

    @ItemClick(R.id.recruit_jobs)
    void openJob(Content job) {
        Intent intent = new Intent(this, JobDetailActivity.class);
        intent.putExtra("value", job);
        startActivity(intent);
    }

    @Click(R.id.recruit_tab_jobs)
    void showJobs() {
        jobsTab.setTextColor(Color.RED);
        jobsView.setVisibility(View.VISIBLE);
        loadJobs();
    }

    void loadJobs() {
        StringRequest request = new StringRequest(JOBS_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JobEntity answer = new Gson().fromJson(response, JobEntity.class);
                jobs.clear();
                if (answer != null && answer.getContent() != null && answer.getContent().getContent() != null) {
                    jobs.addAll(answer.getContent().getContent());
                }
                jobsAdapter.notifyDataSetChanged();
                emptyView.setVisibility(jobs.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(RecruitActivity.this, "网络异常", Toast.LENGTH_LONG).show();
            }
        });
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(request);
    }
}
