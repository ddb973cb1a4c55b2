/*
 * Shows the user's share code and a list of recommended circle groups. After the views are bound,
 * initViews sets bearer auth from the stored token and starts two background requests. initData
 * fetches the code and hands it to myHandle on the UI thread. getRecommend turns the returned map
 * into groups and then posts a refresh through myHandleList. Tapping a group toggles its ft flag,
 * and the share button opens the share popup only once a code is showing.
 */
package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.example.data_library.tool.StringUtils;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.RecommendationCodeAdapter;
import com.example.lovec.vintners.entity.ForumCircleGroup;
import com.example.lovec.vintners.entity.ForumCircleUser;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.share.MyCode;
import com.example.lovec.vintners.myinterface.FxRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.tool.quotation_system.PendingUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@WindowFeature(Window.FEATURE_NO_TITLE)
@EActivity(R.layout.activityrecommendationcode)
public class ActivityRecommendationCode extends Activity {

    /**
     * The annotation processor assigns this field once the layout is set, so it must not be
     * private.
     */
    @ViewById(R.id.recommendationcodeRecyclerView)
    RecyclerView listView;

    @ViewById(R.id.recommendationcodeCode)
    TextView tv_code;

    RecommendationCodeAdapter adapter;
    /**
     * Backing list shared by the adapter, the click listener (by position) and getRecommend, which
     * appends one group per map entry.
     */
    List<ForumCircleGroup> groupList = new ArrayList<>();

    @AfterViews
    void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        listView.setLayoutManager(layoutManager);

        // The listener is a field initializer, so it already exists when construction finishes,
        // before initViews passes it here.
        adapter = new RecommendationCodeAdapter(this, groupList,myClickListener);

        listView.setAdapter(adapter);
        // Set before initData and getRecommend start, so both requests carry the header; an empty
        // string is used when no token is stored.
        fxRestClient.setBearerAuth(token.accessToken().getOr(""));
        initData();
        getRecommend();

    }

    RecommendationCodeAdapter.MyClickListener myClickListener = new RecommendationCodeAdapter.MyClickListener() {
        @Override
        public void onItemClick(View v, int pos) {
            // Flips the group's ft flag, and notifyItemChanged redraws only that row.
            groupList.get(pos).setFt(!groupList.get(pos).isFt());
            adapter.notifyItemChanged(pos);
        }


    };

    //分享
    @Click(R.id.recommendationcodeShare)
    void toShare(){
        // tv_code is filled only by a successful myHandle, so before the code arrives, or after an
        // error, the toast is shown instead.
        if(StringUtils.isNotEmpty(tv_code.getText().toString())){
            Intent intent = new Intent(getApplicationContext(),ShareSelectPicPopupWindow.class);
            intent.putExtra("withTitle","Hi，朋友，还在为找不到低价货源而发愁吗，还在为库存积压而烦恼吗？赶紧下载酒商网APP，立马解决你所有问题！");
            // The displayed code becomes the k query parameter of the shared link.
            intent.putExtra("withTargetUrl","http://distribution.wine-trade.example/info/android?k="+tv_code.getText().toString());
            intent.putExtra("withContent","现在立马注册还可获得50酒商币，在积分商城换取等值商品！");
            intent.putExtra("image","");
            PendingUtils.startActivity(this
                    ,intent);
        }else{
            Toast.makeText(getApplicationContext(),"暂无专属码",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs off the UI thread; any failure is only logged and tv_code keeps its current text.
     */
    @Background
    void initData() {
        try {
            Result<MyCode> codeResult = fxRestClient.getMyCode();
            myHandle(codeResult);
        } catch (Exception e) {
            String eMsg = "Exception:" + e.getMessage();
            Log.e("error", eMsg);
        }

    }

    @Background
    void getRecommend(){
        try {
            Result<Map<String,List<ForumCircleUser>>> result = fxRestClient.getRecommendCircle();
            Map<String,List<ForumCircleUser>> userMap = result.getContent();
            int total = 0;
            for(Map.Entry<String,List<ForumCircleUser>> entry : userMap.entrySet()){
                total += entry.getValue().size();
                // The key is turned into a string by concatenation, so a null key becomes "null";
                // each group starts collapsed with its own user count.
                groupList.add(new ForumCircleGroup(""+entry.getKey(),entry.getValue().size()
                        ,false,entry.getValue()));
            }
            // the first group carries the overall user count
            if(groupList.size()>0){
                // With entries of 3 and 2 users, the groups start at 3 and 2 and the first is then
                // set to 5; which group is first follows the map's iteration order.
                groupList.get(0).setNumber(total);
            }

            // The adapter refresh is posted to the UI thread, since views may only be touched
            // there.
            myHandleList();

        } catch (Exception e) {
            // On failure, groups added before the exception stay in the list and no refresh is
            // posted.
            e.printStackTrace();
        }
    }
    @UiThread
    void myHandleList(){

        adapter.notifyDataSetChanged();

    }

    @UiThread
    void myHandle(Result<MyCode> codeResult) {
        // A non-zero errCode leaves tv_code blank, which makes toShare show the toast.
        if (codeResult.getErrCode() == 0) {
            tv_code.setText(codeResult.getContent().getShareKey());
        }
    }

    /**
     * Generated preferences holder that supplies the access token read in initViews.
     */
    @Pref
    Token_ token;

    @RestService
    FxRestClient fxRestClient;
}
