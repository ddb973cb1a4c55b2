/*
 * Supplies a ViewPager with one ForumMainFragment per ForumMenuType, each built with the item's
 * fid and name. The constructor keeps the list in contents and builds the fragments through
 * insertFragmentList. getItem indexes fragmentList, while getCount, getItemId and getPageTitle
 * index contents, so the two lists must stay the same length and in the same order.
 */
package com.example.lovec.vintners.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.lovec.vintners.frament.ForumMainFragment;
import com.example.lovec.vintners.frament.ForumMainFragment_;
import com.example.lovec.vintners.json.forum.ForumMenuType;

import java.util.LinkedList;
import java.util.List;

public class PageFroumFragmentAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    LinkedList<ForumMainFragment> fragmentList;
    List<ForumMenuType> contents;

    public PageFroumFragmentAdapter(FragmentManager fm,
                                    List<ForumMenuType> arrayList) {
        super(fm);
        contents = arrayList;
        this.fm = fm;
        if (fragmentList != null && fragmentList.size() > 0) {
            fragmentList.clear();
        }
        insertFragmentList(contents);
    }

    void insertFragmentList(List<ForumMenuType> content) {

        // An existing list is cleared first, so a repeated call rebuilds the pages instead of
        // appending duplicates.
        if (fragmentList == null) {
            fragmentList = new LinkedList<>();
        } else {
            fragmentList.clear();
        }

        for (ForumMenuType menuContent : content) {
            fragmentList.add(ForumMainFragment_
                    .builder()
                    .fid(menuContent.getFid())
                    .title(menuContent.getName()).build());

        }
    }


    @Override
    public Fragment getItem(int idx) {
        return fragmentList.get(idx);
    }

    // Keyed by section, so a reordered tab shows its own section's page (not the one kept at that index).
    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter names its kept fragments by this id, so two sections with the same
        // fid would share one page.
        return contents.get(position).getFid();
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getItem, this is not bounds-checked: a position outside contents throws.
        return contents.get(position).getName();
    }
}
