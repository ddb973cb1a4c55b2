package com.solnevan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.authority.authent.AuthenticationResult;
import com.example.base_library.authority.authent.GetAuthenticationResult;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.PromptLogin;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.ui.personalresume.MyResumeActivity_;
import com.google.gson.Gson;
import com.solnevan.adapter.InterviewsAdapter;
import com.solnevan.adapter.JobItemAdapter;
import com.solnevan.entity.BespeakInterviews;
import com.solnevan.cache.RecruitCache;
import com.solnevan.entity.Content;
import com.solnevan.entity.JobEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

/**
 * Recruiting home, reached from the discover tab, the boot page, the job guide and a type 3 push.
 * It lists the newest job posts (tap one for its detail) and leads to the job search and to the
 * user's resume. tag 0 comes from the discover tab, the boot page and the job guide, tag 1 from a
 * recruiting push; both open on the job list. The interview tab shows the user's interview
 * invitations (book, rebook, check in); "我的消息" opens the employers' replies and, for a company,
 * its favourite resumes (MyMessageActivity).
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
    @ViewById(R.id.recruit_tab_interviews)
    TextView interviewsTab;
    @ViewById(R.id.recruit_interviews)
    RecyclerView interviewsView;

    InterviewsAdapter interviewsAdapter;
    /** Booking or checking in sends "resubmit": the invitations are read again. */
    BroadcastReceiver reloadInterviews = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (interviewsView.getVisibility() == View.VISIBLE) {
                loadInterviews();
            }
        }
    };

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
        interviewsView.setLayoutManager(new LinearLayoutManager(this));
        interviewsAdapter = new InterviewsAdapter(this);
        interviewsView.setAdapter(interviewsAdapter);
        LocalBroadcastManager.getInstance(this).registerReceiver(reloadInterviews, new IntentFilter("resubmit"));
        showJobs();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadInterviews);
        super.onDestroy();
    }

    @Click(R.id.recruit_messages)
    void myMessages() {
        startActivity(new Intent(this, MyMessageActivity.class));
    }

    @Click(R.id.recruit_tab_interviews)
    void showInterviews() {
        jobsTab.setTextColor(Color.BLACK);
        interviewsTab.setTextColor(Color.RED);
        jobsView.setVisibility(View.GONE);
        interviewsView.setVisibility(View.VISIBLE);
        if (JudgeSignIn.judge(this)) {
            loadInterviews();
        } else {
            PromptLogin.popUpLoding(this);
        }
    }

    /** The user's interview invitations with their slots (POST /api/job/aboutfacelist, bearer). */
    void loadInterviews() {
        final String token = MyApplication.getInstance().getMapToken().get("access_token");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://api.jobs-portal.example/api/job/aboutfacelist",
                new JSONObject(new HashMap<String, String>()), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                BespeakInterviews answer = new Gson().fromJson(response.toString(), BespeakInterviews.class);
                interviewsAdapter.addList(answer.getContent() == null ? new ArrayList<com.solnevan.entity.BespeakInterviewsContent>() : answer.getContent());
                emptyView.setVisibility(interviewsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(RecruitActivity.this, "网络异常", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "bearer " + token);
                return headers;
            }
        };
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(request);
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
        interviewsTab.setTextColor(Color.BLACK);
        interviewsView.setVisibility(View.GONE);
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
