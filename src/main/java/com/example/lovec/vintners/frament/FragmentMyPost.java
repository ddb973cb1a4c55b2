/*
 * Lists the signed-in user's own posts in a pull-to-refresh list with paging. Each resume resets
 * to page 0 and sends a request. Gson parses the response into ForumClassificationListAttribute
 * rows in listAttributes, which a single adapter, created on the first response, displays.
 * Pull-down reloads page 0 and pull-up asks for the next page; the lodingft flag skips a new
 * request while one is pending, and page steps back when a page fails or adds nothing. Tapping a
 * row opens the post's detail screen, and without a sign-in a login prompt appears instead of a
 * request.
 */
package com.example.lovec.vintners.frament;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.PromptLogin;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.ForumClassificationListAttributeAdapter;
import com.example.lovec.vintners.entity.ForumClassificationListAttribute;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.json.releasepost.ReleasePost;
import com.example.lovec.vintners.json.releasepost.ReleasePostContent;
import com.example.lovec.vintners.json.releasepost.ReleasePostContents;
import com.example.lovec.vintners.ui.ActivityForumDetailed_;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的帖子
 */

public class FragmentMyPost extends Fragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener{

    /**
     * Set from getActivity in onCreateView; the getContext override returns it, so the adapter
     * receives the activity.
     */
    Context context;
    View view;

    PullToRefreshListView listView;
    /**
     * Zero-based page index appended to the request.
     */
    int page = 0 ;
    ArrayList<ForumClassificationListAttribute> listAttributes = new ArrayList<>();
    ForumClassificationListAttributeAdapter baseAdapter;
    MyApplication myApplication;
    Map<String,String> mapToken;
    UniversalLoadingView mLoadingView;  // 加载中

    @Override
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       // Inflated with a null root, so the container's layout parameters are not applied to the
       // root view.
       view = inflater.inflate(R.layout.fragmentmymessagecontent,null);
        setContext(getActivity());
        myApplication = (MyApplication)getActivity().getApplicationContext();
        // Read once per view creation, so a token obtained later is used only after the view is
        // recreated.
        mapToken =myApplication.getMapToken();
        init();
        return view;
    }

    private void init(){
        listView = (PullToRefreshListView)view.findViewById(R.id.mymessagecontent_list);
        // BOTH enables pull-down and pull-up, which reach onPullDownToRefresh and
        // onPullUpToRefresh.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        mLoadingView = (UniversalLoadingView)view.findViewById(R.id.mymessagecontentLoding);
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                initData();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 0 on every resume.
        page = 0;
        initData();
    }

    /**
     * True means no request is pending. The pull handlers clear it after sending, and both
     * response callbacks set it back.
     */
    boolean lodingft = true;
    private void initData() {
        if(!JudgeSignIn.judge(getActivity())) {
            PromptLogin.popUpLoding(getActivity());
        }else {
            // The full-screen loading state is shown only for the first page, so paging keeps the
            // current rows visible.
            if(page==0) {
                mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
            }
            StringRequest stringRequest = new StringRequest("https://api.forum-app.example/api/forum/thread/pulishme?page=" + page, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    lodingft = true;
                    mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
                    Gson gson = new Gson();
                    // Expects the posts two levels down, in post.getContent().getContent().
                    ReleasePost post = gson.fromJson(response, ReleasePost.class);
                    ReleasePostContent releasePostContent = post.getContent();
                    ArrayList<ReleasePostContents> contentses = releasePostContent.getContent();
                    // The activity check avoids a toast after the fragment has detached while the
                    // request was in flight.
                    if (contentses.size() == 0 && getActivity() != null) {
                        Toast.makeText(getActivity(), "没有数据了", Toast.LENGTH_LONG).show();
                    }
                    // Page 0 replaces the rows; later pages append to them.
                    if (page == 0) {
                        listAttributes.clear();
                    }
                    int listSize = listAttributes.size();
                    for (int i = 0; i < contentses.size(); i++) {
                        listAttributes.add(new ForumClassificationListAttribute(contentses.get(i).getFid() + "", contentses.get(i).getTid() + "",
                                contentses.get(i).getAuthor(), contentses.get(i).getSubject(), contentses.get(i).getReplies() + "",
                                contentses.get(i).getDateline(), contentses.get(i).isDigest(), contentses.get(i).getViews() + "", contentses.get(i).isStickreply(), false)
                        );
                    }
                    // A page that adds nothing is stepped back. For example, if page 2 returns no
                    // rows, page returns to 1, so the next pull-up asks for page 2 again.
                    if (listSize == listAttributes.size() && page > 0) {
                        page--;
                    }
                    // One adapter wraps listAttributes for the fragment's lifetime; later pages
                    // change that same list and only notify.
                    if (baseAdapter == null) {
                        baseAdapter = new ForumClassificationListAttributeAdapter(getContext(), listAttributes);
                        listView.setAdapter(baseAdapter);
                    } else {
                        baseAdapter.notifyDataSetChanged();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
                    lodingft = true;
                    // Stepping back lets the next pull-up retry the failed page; page 0 is never
                    // decremented.
                    if (page > 0) {
                        page--;
                    }

                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<String, String>();
                    // Sends "bearer " followed by the stored access_token; with no token map, the
                    // value becomes the literal "bearer bearer".
                    map.put("Authorization", "bearer " + (mapToken == null ? "bearer" : mapToken.get("access_token")));
                    return map;
                }
            };
            // Uses the shared request queue built from the application context.
            SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(stringRequest);
        }
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
        // Positions include the list's header row, so position 1 maps to listAttributes index 0.
        ActivityForumDetailed_.intent(getActivity()).fname(listAttributes.get(position-1).getFname())
                .replies(listAttributes.get(position-1).getReplies()).views(listAttributes.get(position-1).getViews())
                .tid(""+listAttributes.get(position-1).getTid()).startForResult(0);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down resets to page 0 only when no request is in progress. Otherwise the pull is
        // skipped.
        if(lodingft) {
            page = 0;
            initData();
            lodingft = false;
        }
        // Runs even when the pull was skipped, so the refresh indicator always closes.
        new GetDataTask().execute();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // page advances only when a request is sent.
        if(lodingft) {
            page++;
            initData();
            lodingft = false;
        }
        // Runs whether or not a page was requested, closing the pull-up indicator.
        new GetDataTask().execute();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Dismisses any progress overlay shown for the activity when the fragment stops.
        SVProgressHUD.dismiss(getActivity());
    }

    /**
     * Does no work in the background; its only effect is calling onRefreshComplete on the UI
     * thread. The pull animation therefore ends right away, not when the data arrives.
     */
    private class GetDataTask extends AsyncTask<Void, Void, ArrayList<ForumClassificationListAttribute>>{

        @Override
        protected ArrayList<ForumClassificationListAttribute> doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<ForumClassificationListAttribute> listAttributes) {
            listView.onRefreshComplete();
            super.onPostExecute(listAttributes);
        }
    }


}
