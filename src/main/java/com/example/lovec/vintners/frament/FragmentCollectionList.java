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
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A "my collection" tab: the signed-in user's favourites of one idtype, listed by title; a row
 * opens the collected item.
 */
public abstract class FragmentCollectionList<T> extends Fragment {
    ListView listView;
    TextView tv_empty;
    List<T> items = new ArrayList<>();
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
                open(items.get(position));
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
        StringRequest request = new StringRequest(HttpUrl.HostUrl + "/api/favorite?idtype=" + idType() + "&page=0", new Response.Listener<String>() {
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
            Result<Page<T>> result = new Gson().fromJson(json, pageType());
            if (result != null && result.getContent() != null && result.getContent().getContent() != null) {
                for (T c : result.getContent().getContent()) {
                    items.add(c);
                    titles.add(titleOf(c));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        adapter.notifyDataSetChanged();
        tv_empty.setText(json == null ? "加载失败" : "暂无收藏");
        tv_empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The favourites' idtype: aid (articles) or tid (threads). */
    abstract String idType();

    /** Result<Page<T>> as a Gson type. */
    abstract Type pageType();

    abstract String titleOf(T item);

    abstract void open(T item);
}
