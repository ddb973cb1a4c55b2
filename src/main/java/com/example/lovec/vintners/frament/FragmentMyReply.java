/*
 * Shows the signed-in user's forum posts in a pull-to-refresh list, loading them page by page from
 * the forum API with Volley. onCreateView inflates the layout, reads the token map from the
 * application and wires up the list and the loading view. onResume, the reload button and both
 * pull gestures all go through initData. Each response is parsed with Gson into
 * FragmentMyReplyAttribute rows, which are appended to the shared attributes list that the single
 * adapter displays. The page and lodingft fields are shared between the pull callbacks and the
 * Volley listeners, and tapping a row opens the thread detail screen.
 */
package com.example.lovec.vintners.frament;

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
import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.PromptLogin;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.FragmentMyReplyAttributeBaseAdapter;
import com.example.lovec.vintners.entity.ForumClassificationListAttribute;
import com.example.lovec.vintners.entity.FragmentMyReplyAttribute;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.json.myreply.MyReply;
import com.example.lovec.vintners.json.myreply.MyReplyContent;
import com.example.lovec.vintners.json.myreply.MyReplyContents;
import com.example.lovec.vintners.ui.ActivityForumDetailed_;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的回贴
 */

public class FragmentMyReply extends Fragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener{

    PullToRefreshListView listView;
    UniversalLoadingView mLoadingView;//加载效果
    MyApplication myApplication;
    /**
     * Token map taken from MyApplication in onCreateView; when it is null, the request header
     * falls back to a fixed value.
     */
    Map<String,String> mapToken;//保存token
    FragmentMyReplyAttributeBaseAdapter baseAdapter;

    View view;

    /**
     * Zero-based page index sent with each request; pull-down resets it to 0, pull-up advances it,
     * and a failed request steps it back.
     */
    int page = 0;
    /**
     * Backing list of the adapter; every non-empty response appends to it, and onItemClick indexes
     * into it.
     */
    ArrayList<FragmentMyReplyAttribute> attributes = new ArrayList<>();
    /**
     * True when no pull-triggered request is outstanding; the pull handlers clear it after
     * starting one, and both Volley listeners set it again.
     */
    boolean lodingft = true;

    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragmentmymessagecontent,null);

        // The application context is cast to MyApplication, so getActivity() must be non-null when
        // the view is created.
        myApplication = (MyApplication)getActivity().getApplicationContext();
        mapToken = myApplication.getMapToken();

        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();
        init();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a fetch every time the fragment resumes, using whatever page value is current.
        initData();
    }

    private void init(){
        listView = (PullToRefreshListView)view.findViewById(R.id.mymessagecontent_list);
        // BOTH enables pull-down and pull-up, which map to onPullDownToRefresh and
        // onPullUpToRefresh.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);

        mLoadingView = (UniversalLoadingView)view.findViewById(R.id.mymessagecontentLoding);
        // The loading view's reload button retries the current page.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                initData();
            }
        });
    }

    private void initData(){
       // Without a sign-in, the login prompt is shown and no request is made.
       if(!JudgeSignIn.judge(getContext())){
           PromptLogin.popUpLoding(getActivity());
       }else {
           StringRequest stringRequest = new StringRequest("https://api.shop.example/api/forum/post/publishme?page=" + page, new Response.Listener<String>() {
               @Override
               public void onResponse(String s) {
                   // Any successful response hides the loading view and reopens the pull guard
                   // before parsing begins.
                   mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
                   lodingft = true;

                   Gson gson = new Gson();
                   MyReply myReply = gson.fromJson(s,MyReply.class);

                   MyReplyContent content = myReply.getContent();
                   ArrayList<MyReplyContents> contentses = content.getContent();
                   // An empty or null content list leaves attributes unchanged and only shows the
                   // no-more-data toast.
                   if(contentses != null && contentses.size() > 0){
                       for (int i = 0;i < contentses.size();i++){
                           // Every row except the last gets a flag from judgeId, which compares
                           // its tid with the next row's tid; for tids 5, 5, 7 the flags are true,
                           // false, false. The last row always gets false because it has no
                           // successor in this page.
                           if(contentses.size()-1 > i){
                               attributes.add(new FragmentMyReplyAttribute(contentses.get(i).getTid(),contentses.get(i).getFid(),judgeId(contentses.get(i).getTid()+"",contentses.get(i+1).getTid()+""),contentses.get(i).getSubject(),Long.valueOf(contentses.get(i).getDateline()),contentses.get(i).getText(),contentses.get(i).getThread().getFname(),contentses.get(i).getThread().getReplies()+"",contentses.get(i).getThread().getViews()+""));
                           }else{
                               attributes.add(new FragmentMyReplyAttribute(contentses.get(i).getTid(),contentses.get(i).getFid(),false,contentses.get(i).getSubject(),Long.valueOf(contentses.get(i).getDateline()),contentses.get(i).getText(),contentses.get(i).getThread().getFname(),contentses.get(i).getThread().getReplies()+"",contentses.get(i).getThread().getViews()+""));
                           }
                       }
                       // The adapter is created on the first non-empty page and is only notified
                       // afterwards, because it wraps the same attributes list.
                       if(baseAdapter == null){
                           baseAdapter = new FragmentMyReplyAttributeBaseAdapter(getContext(),attributes);
                           listView.setAdapter(baseAdapter);
                       }else{
                           baseAdapter.notifyDataSetChanged();
                       }
                   }else{
                       Toast.makeText(getActivity(),"没有数据了",Toast.LENGTH_LONG).show();

                   }


               }
           }, new Response.ErrorListener() {
               @Override
               public void onErrorResponse(VolleyError volleyError) {
                   mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
                   lodingft = true;
                   // Undoes the increment made by onPullUpToRefresh so the next pull-up asks for
                   // the failed page again; page never drops below 0.
                   if(page > 0){
                       page--;
                   }
               }
           }) {
               @Override
               public Map<String, String> getHeaders() throws AuthFailureError {
                   Map<String, String> map = new HashMap<String,String>();
                   // Sends the access_token entry as a bearer token; with no token map, the
                   // literal word bearer is sent in its place.
                   map.put("Authorization", "bearer " + (mapToken ==null ? "bearer" : mapToken.get("access_token")));
                   return map;
               }
           };
           SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(stringRequest);
       }
    }

    /**
     * Returns true only when both ids are non-empty and equal as strings; tids arrive as
     * concatenated strings, so 12 and 12 become "12" and "12" and match.
     */
    private boolean judgeId(String id1,String id2){
        if(id1 == null || id2 == null || id1.equals("") || id2.equals("")){
            return false;
        }else if(id1.equals(id2)){
            return true;
        }else{
            return false;
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 0;
        // lodingft keeps a pull from starting a second request while one from an earlier pull is
        // still pending.
        if(lodingft){
            initData();
            lodingft =false;
        }
        // GetDataTask does no work; its onPostExecute only ends the pull animation, so the
        // indicator closes independently of the Volley request.
        new GetDataTask().execute();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        page++;

        if(lodingft){
            initData();
            lodingft =false;
        }
        new GetDataTask().execute();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked position is offset by one from the attributes index, so row position i opens
        // attributes.get(i - 1); the tid is passed as a string and the result comes back under
        // request code 0.
        ActivityForumDetailed_.intent(getActivity()).fname(attributes.get(i-1).getFname()).replies(attributes.get(i-1).getReplies()).views(attributes.get(i-1).getViews()).tid(attributes.get(i-1).getTid()+"").startForResult(0);
    }

    /**
     * Background task that returns null; its only effect is stopping the list's refresh indicator
     * on the main thread.
     */
    private class GetDataTask extends AsyncTask<Void, Void, ArrayList<ForumClassificationListAttribute>> {

        @Override
        protected ArrayList<ForumClassificationListAttribute> doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<ForumClassificationListAttribute> result) {
            listView.onRefreshComplete();
            super.onPostExecute(result);
        }
    }
}
