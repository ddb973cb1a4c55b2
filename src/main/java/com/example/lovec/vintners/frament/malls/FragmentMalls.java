/*
 * Builds the mall home screen. Once the views are injected, a fixed list of seven category titles
 * is created, each paired with a string id from "0" to "6". The list is handed to a pager adapter,
 * and the tab strip is then bound to the pager so each title appears as a tab.
 */
package com.example.lovec.vintners.frament.malls;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.malls.PageMallsFragmentAdapter;
import com.example.lovec.vintners.entity.malls.MallsFragmentTitle;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.fragment_malls)//商城主页
public class FragmentMalls extends FragmentActivity {
    @ViewById(R.id.malls_title)
    TabLayout title;
    @ViewById(R.id.malls_page)
    ViewPager pager;
    PageMallsFragmentAdapter adapter;
    /**
     * Holds the category entries in tab order; initViews appends all seven each time it runs.
     */
    private ArrayList<MallsFragmentTitle> arrayList = new ArrayList<>();
    @AfterViews
    void initViews(){

        arrayList.add(new MallsFragmentTitle("推荐","0"));
        arrayList.add(new MallsFragmentTitle("白酒","1"));
        arrayList.add(new MallsFragmentTitle("红酒","2"));
        arrayList.add(new MallsFragmentTitle("啤酒","3"));
        arrayList.add(new MallsFragmentTitle("洋酒","4"));
        arrayList.add(new MallsFragmentTitle("预调酒","5"));
        arrayList.add(new MallsFragmentTitle("保健酒","6"));
        initViewPager(arrayList);
    }

    private void initViewPager(ArrayList<MallsFragmentTitle> mList) {
        // The adapter is created only on the first call; later calls only notify the existing
        // adapter that its data changed.
        if(adapter == null) {
            adapter = new PageMallsFragmentAdapter(getSupportFragmentManager(), mList);
            pager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Binding after the adapter is set lets the tab layout build its tabs from the adapter's
        // page titles.
        title.setupWithViewPager(pager);
    }

}
