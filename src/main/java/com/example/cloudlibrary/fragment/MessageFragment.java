/*
 * Shows a message list whose rows carry two counts fetched from the server, plus a banner for the
 * latest event activity. Loading is a chain driven through onHandleMessage: the first count reply
 * (what 101) must arrive before the event request (102) and the second count request (103) are
 * sent, and the 103 reply builds the adapter from both counts. Row clicks open the pending-work
 * screen with one of the counts. A banner click fetches a customer (104) and opens the visit
 * screen with it. A result code of 101 from an opened screen restarts the chain.
 */
package com.example.cloudlibrary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.example.base_library.AppConfig;
import com.example.base_library.BaseFragment;
import com.example.base_library.RecyclerItemClickListener;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.MessageAdapter;
import com.example.cloudlibrary.json.activities.Activities;
import com.example.cloudlibrary.json.notice.MessageNumber;
import com.example.cloudlibrary.json.notice.NoticeContentContent;
import com.example.cloudlibrary.ui.UntreatedWorkActivity;
import com.example.control_library.comapny.ComapnyDetails;
import com.example.jswcrm.ui.VisitClietnActivity;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

/**
 * 消息
 */
public class MessageFragment extends BaseFragment implements XRecyclerView.LoadingListener, View.OnClickListener {

    XRecyclerView message_list;
    TextView message_visit;

    ArrayList<NoticeContentContent> noticeContentContents = new ArrayList<>();
    MessageAdapter adapter;
    /**
     * Filled only from a 103 reply that has content; stays null until then.
     */
    Integer msgNumber;
    /**
     * Count from the 101 reply; it remains 0 when that reply has no content, and it is passed to
     * both the adapter and the row-0 click.
     */
    int notReadMessage=0;
    /**
     * Last parsed event reply; it is null until a 102 reply arrives, which onClick checks before
     * reading its first entry.
     */
    Activities activities;
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_cloud_message;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        message_visit = (TextView) findViewById(R.id.message_visit);
        message_visit.setOnClickListener(this);
        message_list = (XRecyclerView) findViewById(R.id.message_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        message_list.setLayoutManager(layoutManager);
        message_list.setHasFixedSize(true);
        message_list.setRefreshProgressStyle(22);
        message_list.setLoadingMoreProgressStyle(7);
        //定制箭头类型
        message_list.setArrowImageView(R.drawable.iconfont_downgrey);
        message_list.setLoadingListener(this);
        // Row clicks are caught by a touch listener on the list itself rather than by the adapter.
        message_list.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), message_list, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int beforPosition) {
                // The raw position is shifted down by one before matching, so raw position 1 is
                // treated as row 0; rows other than 0, 1 and 4 do nothing.
                int position=beforPosition-1;
                if (0==position){
                    Bundle bundle = new Bundle();
                    bundle.putInt("number",notReadMessage);
                    bundle.putInt("type",1);
                    openActivity(UntreatedWorkActivity.class, bundle,101);
                }else if (1==position){
                    Bundle bundle = new Bundle();
                    bundle.putInt("number",msgNumber);
                    bundle.putInt("type",0);
                    openActivity(UntreatedWorkActivity.class, bundle,101);
                }else if (4==position){
                    Intent intent = new Intent();
                    intent.putExtra("loginSuccess", "loginSuccess");
                    Bundle bundle = new Bundle();
                    bundle.putString("tabChanged", "");
                    intent.putExtras(bundle);
                    // Opens the tab screen by class name, passing a login flag and an empty
                    // tabChanged value.
                    AppConfig.getStartActivityIntent(getActivity(), "com.evronia.fragment.FragmentTabs_", intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        // The dialog is closed by whichever reply onHandleMessage handles first.
        showDialog("数据读取中...");
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        myStringRequest("https://203.0.113.10:37777/api/reminds/count", MyToken.getInstance().getToken(),101);
    }

    @Override
    public void onLoadMore() {
        // Paging is not used: the load-more indicator is closed at once.
        message_list.loadMoreComplete();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Every reply, failed or not, closes the loading dialog and the pull indicator before it
        // is parsed.
        dismissDialog();
        message_list.refreshComplete();
        // 2 marks a failed request
        if (msg.what!=2){
            Gson gson = new Gson();
            if (msg.what==101){
                MessageNumber result = gson.fromJson(msg.obj.toString(), MessageNumber.class);
                if (result.getContent()!=null)
                    notReadMessage=result.getContent().getCount();
                // These two requests are sent only after the unread count is stored, so the
                // adapter built on the 103 reply already sees it.
                myStringRequest("https://203.0.113.10:37777/api/event-activity", MyToken.getInstance().getToken(),102);
                myStringRequest("https://203.0.113.10:37777/api/my-works/count", MyToken.getInstance().getToken(),103);
            }else if (msg.what==102){
                activities = gson.fromJson(msg.obj.toString(), Activities.class);
                if (activities.getContent()!=null&&activities.getContent().size()>0){
                    message_visit.setText(activities.getContent().get(0).getTitle());
                    message_visit.setVisibility(View.VISIBLE);
                }else {
                    message_visit.setVisibility(View.GONE);
                }
            }else if (msg.what==103){
                MessageNumber result = gson.fromJson(msg.obj.toString(), MessageNumber.class);
                if (result.getContent()!=null){
                    msgNumber=result.getContent().getCount();
                    // A new adapter is built on each 103 reply and takes both counts at once.
                    adapter= new MessageAdapter(msgNumber,notReadMessage,getActivity());
                    message_list.setAdapter(adapter);
                }
            }else if (msg.what==104){
                ComapnyDetails comapnyDetails = gson.fromJson(msg.obj.toString(), ComapnyDetails.class);
                Bundle bundle = new Bundle();
                // The type is a string extra here, unlike the int extras used by the row clicks.
                bundle.putString("type","1");
                bundle.putSerializable("details",comapnyDetails.getContent());
                openActivity(VisitClietnActivity.class,bundle);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This tests the result code, not the request code, so any screen that returns 101 reloads
        // the counts.
        if (resultCode==101){
            lazyLoad();
        }
    }
    @Override
    public void onClick(View v) {
        if (activities != null && activities.getContent()!=null && activities.getContent().size() > 0) {
            // The first activity's URL is split on '='. With "a=b=c" the pieces are a, b and c,
            // and index 2 (c) is used as the customer id; URLs with fewer than two '=' signs are
            // ignored.
            String[] conte = activities.getContent().get(0).getUrl().split("=");
            if (conte.length > 2) {
                String customUuid = conte[2];
                showDialog("信息读取中...");
                // The reply comes back as what 104, which opens the visit screen with the parsed
                // details.
                myStringRequest("https://203.0.113.10:37777/api/customer/" + customUuid, MyToken.getInstance().getToken(), 104,"2");
            }
        }
    }
}
