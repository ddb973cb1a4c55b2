/*
 * Compound view wrapping a vertical RecyclerView of AboutFaceItemList entries. initViews inflates
 * the layout and prepares the list. initData creates the adapter on first use and hands it the
 * items. getContent reads a value from the adapter and returns null before initData has run.
 */
package com.solnevan.MyView;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.example.lovec.vintners.R;
import com.solnevan.adapter.InterviewsJoblistAdapter;
import com.solnevan.entity.AboutFaceItemList;

import java.util.ArrayList;

public class InterviewsJoblist extends LinearLayout{
    RecyclerView recyclerView ;
    InterviewsJoblistAdapter adapter;
    public InterviewsJoblist(Context context) {
        super(context);
        initViews(context);
    }

    public InterviewsJoblist(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public InterviewsJoblist(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public InterviewsJoblist(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context){
        View view=View.inflate(context, R.layout.interviews_joblist,this);
        recyclerView =(RecyclerView)view.findViewById(R.id.viewRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Auto-measure lets the list size its height to its rows.
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }
    public void initData(ArrayList<AboutFaceItemList> mList){
        // The adapter is kept across calls, so each new list goes through setData on the same
        // adapter.
        if (adapter==null){
            adapter=new InterviewsJoblistAdapter();
        }
        recyclerView.setAdapter(adapter);
        adapter.setData(mList);
    }
    /**
     * Returns Integer so null can mean no adapter yet; callers must check for null before
     * unboxing.
     */
    public Integer getContent(){
        return adapter != null ? adapter.getContent() : null ;
    }
}
