package com.example.lovec.vintners.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.lovec.vintners.frament.MainFragment;
import com.example.lovec.vintners.frament.MainFragment_;
import com.example.lovec.vintners.json.forum.NewClassicTypeList;
import com.example.lovec.vintners.json.menu.MenuContents;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds one MainFragment per menu entry that has a NewsClassicType with the same title in
 * newsPageList.
 */
public class PageFragmentAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    LinkedList<MainFragment> fragmentList;
    List<MenuContents>contents;
    NewClassicTypeList newsPageList = null;

    public PageFragmentAdapter(FragmentManager fm,
                               List<MenuContents> arrayList, NewClassicTypeList arrayList1) {
        super(fm);
        contents = arrayList;
        this.fm = fm;
        this.newsPageList = arrayList1;
        if(fragmentList!=null&&fragmentList.size()>0){
            fragmentList.clear();
        }
        insertFragmentList(contents);
    }

    /**
     * A null content leaves the current fragments as they are. newsPageList must be non-null
     * whenever content is non-null.
     */
    public void insertFragmentList(List<MenuContents>content){
       if(content!=null){
           if(fragmentList==null){
               fragmentList=new LinkedList<>();
           }else{
               fragmentList.clear();
           }
           // Only the first NewsClassicType with a matching title is used, because of the break. A
           // menu entry with no match gets no fragment and is left out of contents, so tabs,
           // titles and ids stay in line with the fragments.
           List<MenuContents> matched = new LinkedList<>();
           for(int i=0;i<content.size();i++){
               for(int j=0;j<newsPageList.getContent().size();j++){
                   if(content.get(i).getTitle().equals(newsPageList.getContent().get(j).getTitle())){
                       fragmentList.add(MainFragment_
                               .builder()
                               .title(content.get(i).getTitle())
                               .gForumMenuTypesList(newsPageList.getContent().get(j))
                               .type(content.get(i).getType()).build());
                       matched.add(content.get(i));
                       break;
                   }
               }
           }
           contents = matched;
       }
    }


    public void setTabTitle(List<MenuContents> titles) {
        this.contents = titles;
        insertFragmentList(contents);
    }

    @Override
    public Fragment getItem(int idx) {
        // FragmentPagerAdapter asks for a fragment only when the FragmentManager has none stored
        // for that position.
        return fragmentList.get(idx);
    }

    // Keyed by channel, so a reordered tab shows its own channel's page (not the one kept at that index).
    @Override
    public long getItemId(int position) {
        return contents.get(position).getType().hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions or a null contents list give a null title instead of throwing.
        if (contents != null && contents.size() > position && position >= 0)
            return contents.get(position).getTitle();
        return null;
    }
}
