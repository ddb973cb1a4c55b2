/*
 * Recruitment search screen with a grid of 20 placeholder attributes and two selector fields,
 * industry and city. Both fields share one dropdown popup of 10 options. Tapping a field stores it
 * in mTView and shows the popup under it at the field's width. The picked option's text is written
 * into whichever field was tapped last. Next opens the detailed results screen, and back closes
 * this one.
 */
package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.RecruitSearchAttributeBaseAdapter;
import com.example.lovec.vintners.entity.RecruitSearchAttribute;
import com.example.lovec.vintners.view.customcontrols.spiner.SpinerAdapter;
import com.example.lovec.vintners.view.customcontrols.spiner.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;

public class ActivityRecruitSearch extends Activity implements View.OnClickListener,SpinerAdapter.IOnItemSelectListener{
    ImageButton ib_back;
    TextView tv_next;
    TextView tv_industry;
    TextView tv_city;
    /**
     * Filled in init with 20 generated entries: a label prefix plus the index, and the index as a
     * string.
     */
    List<RecruitSearchAttribute> list = new ArrayList<RecruitSearchAttribute>();
    RecruitSearchAttributeBaseAdapter baseAdapter;
    GridView gv_recruit;

    /**
     * A single popup and adapter are built once in initData and reused for both selector fields.
     */
    private SpinerPopWindow mSpinerPopWindow;
    private SpinerAdapter mAdapter;
    private List<String> mListType = new ArrayList<String>();
    /**
     * Selector field the popup currently targets: set in onClick before showSpinWindow and read in
     * onItemClick. It is null until a field is tapped.
     */
    private TextView mTView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activityrecruitsearch);
        gv_recruit=(GridView)findViewById(R.id.recruitsearch_gridview);
        ib_back=(ImageButton)findViewById(R.id.recruitsearch_back);
        ib_back.setOnClickListener(this);
        // Both run inside onCreate, so the popup exists before any tap can reach showSpinWindow.
        init();
        initData();
    }

    private void init(){
        tv_next=(TextView)findViewById(R.id.recruitsearch_Next);
        tv_next.setOnClickListener(this);
        for(int i=0;i<20;i++){
            list.add(new RecruitSearchAttribute("职位"+i,""+i));
        }
        baseAdapter=new RecruitSearchAttributeBaseAdapter(this,list);
        gv_recruit.setAdapter(baseAdapter);
        tv_industry=(TextView)findViewById(R.id.recruitsearch_Industry);
        tv_industry.setOnClickListener(this);
        tv_city=(TextView)findViewById(R.id.recruitsearch_City);
        tv_city.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.recruitsearch_back:
                finish();
                break;
            case R.id.recruitsearch_Industry:
                // The target is recorded before showing, so the later selection callback knows
                // which field to update.
                mTView = tv_industry;
                showSpinWindow();
                break;
            case R.id.recruitsearch_City:
                mTView = tv_city;
                showSpinWindow();
                break;
            case R.id.recruitsearch_Next:
                Intent intent=new Intent(this, ActivityRecruitSearchDetailed.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void initData() {
        for (int i = 0; i < 10; i++) {
            mListType.add("选择" + i);
        }

        mAdapter = new SpinerAdapter(this, mListType);
        mAdapter.refreshData(mListType, 0);
        mSpinerPopWindow = new SpinerPopWindow(this);
        mSpinerPopWindow.setAdatper(mAdapter);
        mSpinerPopWindow.setItemListener(this);
    }

    private void showSpinWindow() {
        // Matching the field's width lines the dropdown up under the tapped field.
        mSpinerPopWindow.setWidth(mTView.getWidth());
        mSpinerPopWindow.showAsDropDown(mTView);
    }

    @Override
    public void onItemClick(int pos) {
        // Positions outside the 10 options, such as -1, are ignored and the field text is left
        // unchanged.
        if (pos >= 0 && pos < mListType.size()) {
            String value = mListType.get(pos);
            mTView.setText(value.toString());
        }
    }
}
