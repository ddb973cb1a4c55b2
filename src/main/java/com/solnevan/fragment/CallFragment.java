/*
 * Shows the user's favourited resumes in a PullToRefreshListView. onCreateView binds views, and
 * initData attaches RcAdapter over mList and fetches. onResume fetches again, so a first show
 * sends the POST twice. getFavJianli posts an empty JSON body with a bearer token from
 * MyApplication. On success it replaces mList with the response content and switches between the
 * list and the empty-state layout. Tapping a row opens ShowResumeActivity for that resume's user
 * id.
 */
package com.solnevan.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.RecruitAttribute;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.ui.personalresume.ShowResumeActivity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solnevan.adapter.RcAdapter;
import com.solnevan.entity.FavJianliRes;
import com.solnevan.entity.RcInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CallFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    View view;

    Context context;
    EditText editText;
    RcAdapter adapter;
    List<RecruitAttribute> list = new ArrayList<>();
    /**
     * The adapter is built over this same list object, so updates change mList in place and then
     * call notifyDataSetChanged instead of making a new adapter.
     */
    List<RcInfo> mList = new ArrayList<>();
    LinearLayout ll_search;
    PullToRefreshListView lv_positionList;
    private LinearLayout noMessageLayout;

    /**
     * 用于记录当前页数
     */
    private int currentPage = 0;
    /**
     * 用于记录是否加载更多
     */
    private boolean loadMore = false;

    /**
     * This returns the field that init fills from getActivity(), so it is null before init runs.
     */
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.save_rc_fragment, null);
        //初始化
        init();
        initData();

        return view;
    }

    private void init() {
        // The context must be set before initData, because RcAdapter is built with getContext().
        setContext(getActivity());
        lv_positionList = (PullToRefreshListView) view.findViewById(R.id.recruitList);
        noMessageLayout = (LinearLayout) view.findViewById(R.id.no_message_layout);
        lv_positionList.setOnItemClickListener(this);
    }

    /**
     * 当有数据时调用该方法
     */
    private void haveData() {
        lv_positionList.setVisibility(View.VISIBLE);
        noMessageLayout.setVisibility(View.GONE);
    }

    /**
     * 当没有数据时调用该方法
     */
    private void noData() {
        noMessageLayout.setVisibility(View.VISIBLE);
        lv_positionList.setVisibility(View.GONE);
    }

    private void initData() {
        adapter = new RcAdapter(getContext(), mList);
        lv_positionList.setAdapter(adapter);
        getFavJianli();

    }
    @Override
    public void onResume() {
        getFavJianli();
        super.onResume();
    }

    public void getFavJianli() {

        MyApplication app = MyApplication.getInstance();
        // access_token is looked up inside getHeaders, when Volley builds the request, not at this
        // point.
        final Map<String, String> mapToken = app.getMapToken();

        Map<String, String> maps = new HashMap<>();
        String recruitFavUrl = "https://api.recruit.example/api/job/resumebyfav";
        JSONObject jsonObject = new JSONObject(maps);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, recruitFavUrl, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                //去掉弹窗
                SVProgressHUD.dismiss(getActivity());
                Gson gson = new Gson();
                Gson gson1 = new Gson();
                FavJianliRes res = gson.fromJson(jsonObject.toString(), FavJianliRes.class);
                // mList is replaced only when the reply parses with non-null content; otherwise
                // the old rows stay, for example 3 rows from an earlier load remain when the
                // content is null.
                if(res != null && res.getContent() != null) {
                    mList.clear();
                    mList.addAll(res.getContent());
                }
                // The empty-state layout depends on the list size after the update, not on whether
                // the request succeeded.
                if (mList.size() > 0) {
                    haveData();
                } else {
                    noData();
                }
                adapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                //请求失败提示
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), volleyError.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("Authorization", "bearer " + mapToken.get("access_token"));
                return map;
            }

        };

        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(jsonObjectRequest);


    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(getActivity(), ShowResumeActivity.class);
        intent.putExtra("TITLE_DATA", "简历详情");
        // 列表带有下拉头，位置减一
        intent.putExtra("USERID_DATA", String.valueOf(mList.get(i - 1 ).getUserid()));
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
    }
}
