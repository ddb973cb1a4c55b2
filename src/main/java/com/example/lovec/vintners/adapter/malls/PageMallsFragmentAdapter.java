/*
 * Builds a pager adapter in which each page is a FragmentMallsPage made from one
 * MallsFragmentTitle entry's id and name. The constructor builds every fragment up front into
 * fragmentList. getItem reads from fragmentList, while getCount and getPageTitle read from
 * arrayList, so page i pairs fragment i with title i because both lists are filled from the same
 * entries in the same order.
 */
package com.example.lovec.vintners.adapter.malls;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.lovec.vintners.entity.malls.MallsFragmentTitle;
import com.example.lovec.vintners.frament.malls.FragmentMallsPage;
import com.example.lovec.vintners.frament.malls.FragmentMallsPage_;

import java.util.ArrayList;
import java.util.LinkedList;

public class PageMallsFragmentAdapter extends FragmentPagerAdapter {
    ArrayList<MallsFragmentTitle> arrayList;
    LinkedList<FragmentMallsPage> fragmentList;
    private FragmentManager fm;
    public PageMallsFragmentAdapter(FragmentManager fm, ArrayList<MallsFragmentTitle> arrayList) {
        super(fm);
        this.arrayList = arrayList;
        this.fm = fm;
        if(fragmentList!=null&&fragmentList.size()>0)
            fragmentList.clear();
        insertFragmentList(this.arrayList);
    }
    /**
     * Rebuilds fragmentList from scratch, one fragment per entry and in list order, so fragment
     * indices line up with title indices; a null arrayList throws in the for-each loop.
     */
    void insertFragmentList(ArrayList<MallsFragmentTitle> arrayList){
        if(fragmentList==null){
            fragmentList=new LinkedList<>();
        }else{
            fragmentList.clear();
        }
        for(MallsFragmentTitle menuContent:arrayList){
                fragmentList.add(
                        FragmentMallsPage_.builder()
                                .id(menuContent.getmId())
                                .title(menuContent.getmName())
                                .build()
                );
        }
    }
    @Override
    public Fragment getItem(int idx)
    {
        return fragmentList.get(idx);
    }


    @Override
    public int getCount()
    {
        return arrayList.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return arrayList.get(position).getmName();
    }
}
