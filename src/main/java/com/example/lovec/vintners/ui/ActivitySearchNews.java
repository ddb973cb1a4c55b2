package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.http.HttpUrl;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.json.Page;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.forum.ForumListContenList;
import com.example.lovec.vintners.json.newlist.NewsPageListPageContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Searches news articles (extra type "news") or forum threads (type "forum", optionally within
 * the section of extra catid) by keyword through HttpUrl.Search, and opens the picked result.
 * Searching with an empty keyword only asks for one.
 */
public class ActivitySearchNews extends Activity {
    String type;
    String catid;

    EditText et_keyword;
    ListView listView;
    TextView tv_empty;

    List<String> titles = new ArrayList<>();
    List<NewsPageListPageContent> newsResults = new ArrayList<>();
    List<ForumListContenList> forumResults = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search_news);
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "news";
        }
        catid = getIntent().getStringExtra("catid");
        et_keyword = (EditText) findViewById(R.id.search_news_input);
        et_keyword.setHint("forum".equals(type) ? "搜索帖子" : "搜索新闻");
        listView = (ListView) findViewById(R.id.search_news_list);
        tv_empty = (TextView) findViewById(R.id.search_news_empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openResult(position);
            }
        });
        findViewById(R.id.search_news_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.search_news_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    void search() {
        String keyword = et_keyword.getText().toString().trim();
        if (keyword.length() == 0) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        String url;
        try {
            url = HttpUrl.Search + "?type=" + type + "&keyword=" + URLEncoder.encode(keyword, "UTF-8") + "&page=0"
                    + (catid != null && catid.length() > 0 ? "&catid=" + catid : "");
        } catch (UnsupportedEncodingException e) {
            return;
        }
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                showResults(s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(ActivitySearchNews.this, "搜索失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
        SingleVolleyRequestQueue.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    void showResults(String json) {
        titles.clear();
        newsResults.clear();
        forumResults.clear();
        try {
            if ("forum".equals(type)) {
                Result<Page<ForumListContenList>> result = new Gson().fromJson(json,
                        new TypeToken<Result<Page<ForumListContenList>>>() {}.getType());
                if (result != null && result.getContent() != null && result.getContent().getContent() != null) {
                    for (ForumListContenList c : result.getContent().getContent()) {
                        forumResults.add(c);
                        titles.add(c.getSubject());
                    }
                }
            } else {
                Result<Page<NewsPageListPageContent>> result = new Gson().fromJson(json,
                        new TypeToken<Result<Page<NewsPageListPageContent>>>() {}.getType());
                if (result != null && result.getContent() != null && result.getContent().getContent() != null) {
                    for (NewsPageListPageContent c : result.getContent().getContent()) {
                        newsResults.add(c);
                        titles.add(c.getTitle());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
        tv_empty.setVisibility(titles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void openResult(int position) {
        if ("forum".equals(type)) {
            ForumListContenList c = forumResults.get(position);
            ActivityForumDetailed_.intent(this)
                    .fname(c.getSubject())
                    .replies("" + c.getReplies())
                    .tid("" + c.getTid())
                    .views("" + c.getViews())
                    .start();
        } else {
            NewsPageListPageContent c = newsResults.get(position);
            ActivityNewsDetailed_.intent(this)
                    .id(c.getArticleCount() != null && c.getArticleCount().getAid() != null ? "" + c.getArticleCount().getAid() : "" + c.getId())
                    .titles(c.getTitle())
                    .title("酒商新闻")
                    .imgs(c.getPic())
                    .url(HttpUrl.NewsDetails + c.getId() + ".html")
                    .start();
        }
    }
}
