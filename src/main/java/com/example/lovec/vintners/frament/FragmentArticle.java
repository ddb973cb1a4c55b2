package com.example.lovec.vintners.frament;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.http.HttpUrl;
import com.example.data_library.JudgeSignIn;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.json.Page;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.collection.CollectionAidContents;
import com.example.lovec.vintners.ui.ActivityNewsDetailed_;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * "My collection" tab of collected news articles (favourites of idtype aid); a row opens the
 * article. Signed in only.
 */
public class FragmentArticle extends Fragment {
    ListView listView;
    TextView tv_empty;
    List<CollectionAidContents> items = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_list, container, false);
        listView = (ListView) view.findViewById(R.id.collection_list);
        tv_empty = (TextView) view.findViewById(R.id.collection_list_empty);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                CollectionAidContents item = items.get(position);
                String aid = item.getContent() != null && item.getContent().getId() != null ? "" + item.getContent().getId() : "";
                ActivityNewsDetailed_.intent(getActivity())
                        .id(aid)
                        .titles(item.getTitle())
                        .title("酒商新闻")
                        .imgs(item.getContent() == null ? null : item.getContent().getPic())
                        .url(HttpUrl.NewsDetails + aid + ".html")
                        .start();
            }
        });
        load();
        return view;
    }

    void load() {
        if (!JudgeSignIn.judge(getActivity())) {
            tv_empty.setText("请先登录");
            tv_empty.setVisibility(View.VISIBLE);
            return;
        }
        final Map<String, String> mapToken = ((MyApplication) getActivity().getApplicationContext()).getMapToken();
        StringRequest request = new StringRequest(HttpUrl.HostUrl + "/api/favorite?idtype=aid&page=0", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                show(s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                show(null);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "bearer " + mapToken.get("access_token"));
                return headers;
            }
        };
        SingleVolleyRequestQueue.getInstance(getActivity().getApplicationContext()).addToRequestQueue(request);
    }

    void show(String json) {
        if (tv_empty == null) {
            return;
        }
        items.clear();
        titles.clear();
        try {
            Result<Page<CollectionAidContents>> result = new Gson().fromJson(json,
                    new TypeToken<Result<Page<CollectionAidContents>>>() {}.getType());
            if (result != null && result.getContent() != null && result.getContent().getContent() != null) {
                for (CollectionAidContents c : result.getContent().getContent()) {
                    items.add(c);
                    titles.add(c.getTitle());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
        tv_empty.setText(json == null ? "加载失败" : "暂无收藏");
        tv_empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
