/*
 * Feeds one of two alphabetised lists, companies or departments, into DCItem rows, with type
 * choosing which list every method reads. setDepartmentContents sets type "1" and setContent sets
 * "2"; any other value falls back to the company list. For each row, onBindViewHolder computes the
 * row's section and the index where that section first appears, so DCItem can show a letter header
 * only on the first row of each group. MoveToPosition scrolls a list to an index such as one found
 * by getPositionForSection.
 */
package com.brirerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.data_library.ColleagueContentList;
import com.example.data_library.staff.oa.DepartmentContent;
import com.example.lovec.vintners.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirerix.item.DCItem;

import java.util.ArrayList;
import java.util.List;

/*
    02 项目通讯录适配器（筛选）
 */
public class DCAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity; // 存放上下文

    /**
     * "1" selects the department list; anything else, including the starting empty string, selects
     * the company list.
     */
    String type = ""; // 说明集合类型

    List<ColleagueContentList> content = new ArrayList<>(); // 公司集合
    List<DepartmentContent> departmentContents = new ArrayList<>(); // 部门集合

    Context context; // 存放上下文

    public DCAdapter(){}

    public DCAdapter(Activity activity){
        this.activity = activity;
    }

    public List<ColleagueContentList> getContent() {
        return content;
    }

    public List<DepartmentContent> getDepartmentContents() {
        return departmentContents;
    }

    /**
     * Appends rather than replaces, so calling twice without clear doubles the rows; it also
     * switches the adapter to the department list.
     */
    public void setDepartmentContents(List<DepartmentContent> departmentContents) {
        this.departmentContents.addAll(departmentContents);
        type = "1";
        notifyDataSetChanged();
    }

    /**
     * Appends to the company list and switches type to "2", so the department list stays stored
     * but is no longer shown.
     */
    public void setContent(List<ColleagueContentList> content) {
        this.content.addAll(content);
        type = "2";
        notifyDataSetChanged();
    }

    /**
     * Clears only the list that type currently selects; the other list keeps its rows.
     */
    public void clear(){
        if("1".equals(type)) this.departmentContents.clear();
        else this.content.clear();
        notifyDataSetChanged();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new DCItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.dc_list_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        DCItem dcItem = (DCItem)holder;
        // For example, with company initials "an", "bo", "bai", row 2 has section 66, whose first
        // index is 1, so row 1 shows the B header and row 2 does not.
        final int section = getSectionForPosition(position);
        if("1".equals(type)) dcItem.initViews(activity,position,getPositionForSection(section),departmentContents.get(position));
        else dcItem.initViews(activity,position,getPositionForSection(section),content.get(position));
    }

    @Override
    public int getItemCount() {
        if("1".equals(type)) return departmentContents.size();
        else return content.size();
    }

    public int getSectionForPosition(int position) {
        // Section is the char code of the upper-cased first initial, as compared in
        // getPositionForSection.
        // Empty initials throw.
        if("1".equals(type)) return (int) departmentContents.get(position).getInitials().toUpperCase().charAt(0);
        else return (int) content.get(position).getInitials().toUpperCase().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Company search returns the first index with a matching initial, so the list must already
        // be sorted by initial for headers to mark whole groups.
        if(!"1".equals(type)){
            for (int i = 0; i < content.size(); i++) {
                String sortStr = content.get(i).getInitials();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }else {
            for(int i = 0;i <departmentContents.size(); i++) {
                // Department search starts at index 1, because DCItem always shows a header on
                // department row 0; a letter found only at row 0 yields -1.
                if(i>0){
                    String sortStr = departmentContents.get(i).getInitials();
                    char firstChar = sortStr.toUpperCase().charAt(0);
                    if (firstChar == section) {
                        return i;
                    }
                }
            }
        }
        // A company row always finds at least itself, so -1 reaches DCItem only for department
        // rows.
        return -1;
    }

    public void MoveToPosition(LinearLayoutManager manager, XRecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // A target at or above the first visible row is brought into view with scrollToPosition.
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if ( n <= lastItem ){
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        }else {
            // A target below the visible range is brought into view with scrollToPosition.
            mRecyclerView.scrollToPosition(n);
        }
    }

}
