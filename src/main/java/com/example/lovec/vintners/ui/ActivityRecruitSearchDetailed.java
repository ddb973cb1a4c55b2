/*
 * Search results screen that lists 20 generated placeholder positions in a pull-to-refresh list.
 * Tapping any row opens ActivityPositionDetails without passing the row's data, and the back
 * button finishes the activity.
 */
package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.RecruitAttributeBaseAdapter;
import com.example.lovec.vintners.entity.RecruitAttribute;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ActivityRecruitSearchDetailed extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{
    ImageButton ib_back;
    PullToRefreshListView lv_positionList;
    List<RecruitAttribute> list =new ArrayList<RecruitAttribute>();
    RecruitAttributeBaseAdapter baseAdapter;
    LinearLayout ll_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activityrecruitsearchdetailed);
        ib_back=(ImageButton)findViewById(R.id.recruitsearchdetailed_back);
        ib_back.setOnClickListener(this);
        init();
        initData();
    }
    private void init(){
        lv_positionList=(PullToRefreshListView)findViewById(R.id.recruitsearchdetailed_List);
        // Row taps go to onItemClick, which ignores position, so every row opens the same details
        // screen.
        lv_positionList.setOnItemClickListener(this);
    }

    private void initData(){
        for(int i=0;i<20;i++){
            // Each entry numbers its title, company, info and benefits by i, and sets the salary
            // to i*10000 plus the unit; for example, i=3 gives "30000元".
            list.add(new RecruitAttribute("","测试职位"+i,"测试公司"+i,"测试职位信息"+i,"福利待遇"+i+",福利待遇"+i+"1,福利待遇"+i+"1,",i*10000+"元",""+i));
        }
        baseAdapter=new RecruitAttributeBaseAdapter(this,list);
        lv_positionList.setAdapter(baseAdapter);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.recruitsearchdetailed_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No extras are attached, so the details screen gets nothing to tell which row was tapped.
        Intent intent=new Intent(this,ActivityPositionDetails.class);
        startActivity(intent);
    }
}
