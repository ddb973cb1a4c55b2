/*
 * Shows the user's customer visit route as a list they can drag to reorder or swipe to remove
 * items from. On start it requests the route with code 102, and the reply fills the adapter. The
 * confirm button posts the item ids, in their current on-screen order, with code 101. A successful
 * reply returns the list to the caller as result 101 and closes the screen, while an error shows
 * the server message.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.control_library.dslv.DragSortListView;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.VisitPlanMapAdapter;
import com.example.jswcrm.bean.SortListView;
import com.example.jswcrm.json.visitList.VisitList;
import com.example.jswcrm.json.visitList.VisitListContent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 拜访计划列表，可拖动排序
 */

public class VisitPlanListActivity extends BaseActivity implements View.OnClickListener{

    VisitPlanMapAdapter adapter;
    Map<String,String> toKen;
    SortListView mSortListView;
    TextView vp_determine;

    /**
     * Reads the item at from before removing it, because removing shifts the later positions. With
     * [A,B,C], a drop from 0 to 2 removes A to give [B,C], then inserts it at 2 to give [B,C,A].
     */
    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener()
    {
        @Override
        public void drop(int from, int to)
        {

            VisitListContent visitListContent = (VisitListContent) adapter.getItem(from);
            adapter.remove(from);
            adapter.insert(visitListContent,to);
        }
    };


    /**
     * A removed item is left out of the ids that confirm sends.
     */
    private DragSortListView.RemoveListener onRemove =
            new DragSortListView.RemoveListener()
            {
                @Override
                public void remove(int which)
                {
                    adapter.remove(which);
                }
            };

    @Override
    public int getLayoutResource() {
        return R.layout.activity_visit_plan_list;
    }
    @Override
    public void initAfter(Bundle savedInstanceState) {
        vp_determine = (TextView)findViewById(R.id.vp_determine);
        vp_determine.setOnClickListener(this);
        adapter = new VisitPlanMapAdapter();
        mSortListView = (SortListView) findViewById(R.id.mSortListView);
        mSortListView.setDropListener(onDrop);
        mSortListView.setRemoveListener(onRemove);
        mSortListView.setAdapter(adapter);
        // Loaded once here and reused for both requests, so onClick relies on initAfter having run
        // first.
        toKen = MyToken.getInstance().getMapToken();
        showDialog("数据获取中...");
        myStringRequest("https://203.0.113.10:37777/api/customer-visit-route",toKen.get("access_token"),102);

    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Runs for every reply before the code is checked, so both the load and the sort replies
        // close the progress dialog.
        dismissDialog();
        if(msg.what == 102){
            Gson gson = new Gson();
            VisitList visitList = gson.fromJson(msg.obj.toString(),VisitList.class);
            // On a nonzero errCode or null content the list stays empty and no message is shown.
            if(visitList.getErrCode()==0&&visitList.getContent()!=null){
                if(adapter == null){

                    adapter = new VisitPlanMapAdapter();
                    mSortListView.setAdapter(adapter);
                }
                adapter.setVisitListContents("3",visitList.getContent());
            }
        }else if(msg.what == 101){
            Gson gson = new Gson();
            VisitList visitList = gson.fromJson(msg.obj.toString(),VisitList.class);
            if(visitList.getErrCode()==0&&visitList.getContent()!=null){
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads the sorted content under the key visitList, with result code
                // 101.
                bundle.putSerializable("visitList", visitList.getContent());
                intent.putExtras(bundle);
                setResult(101,intent);
                finish();
            }else{
                Toast.makeText(this,visitList.getMsg(), Toast.LENGTH_LONG).show();
            }
        }

    }

    ArrayList<VisitListContent> visitListContents = new ArrayList<VisitListContent>();
    @Override
    public void onClick(View v) {
        // Takes the adapter's current order, which reflects every drag and remove so far.
        visitListContents = adapter.getVisitListContents();
        // With an empty list nothing is sent and no dialog appears.
        if(visitListContents!=null && visitListContents.size()>0){
            ArrayList<Integer> ids = new ArrayList<Integer>();
            for(int i =0;i<visitListContents.size();i++){
                ids.add(visitListContents.get(i).getId());
            }
            Map<String,Object> map = new HashMap<String,Object>();
            map.put("ids",ids);
            showDialog("排序中...");
            myStringRequestPost("https://203.0.113.10:37777/api/customer-visit-route/sort",map,toKen.get("access_token"),101);
        }
    }
}
