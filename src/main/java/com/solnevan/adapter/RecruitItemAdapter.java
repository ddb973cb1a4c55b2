/*
 * Builds ListView rows of the job_item layout, each holding a JobTagView filled with three
 * generated tags. getCount returns the constant 3 whatever the list holds. getView fills only the
 * tag view and leaves the holder's text and image views as inflated. The list field is read only
 * by getItem.
 */
package com.solnevan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.RecruitAttribute;
import com.solnevan.MyView.JobTagView;
import com.solnevan.MyView.TagEntity;

import java.util.ArrayList;
import java.util.List;

public class RecruitItemAdapter extends BaseAdapter {
    Context mContext;
    List<RecruitAttribute> list;

    public RecruitItemAdapter(Context context, List<RecruitAttribute> list) {
        mContext = context;
        this.list = list;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public List<RecruitAttribute> getList() {
        return list;
    }

    public void setList(List<RecruitAttribute> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // The row count is fixed at three, so getItem(i) for i from 0 to 2 needs a list of at
        // least three entries.
        return 3;
    }

    @Override
    public RecruitAttribute getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row and holder are inflated on every call; the recycled view parameter is not
        // used.
        View itemView = View.inflate(mContext, R.layout.job_item,null);
        ViewHolder holder = new ViewHolder(itemView);
        List<TagEntity> test = new ArrayList<>();
        // Three tags of type 0 are made, each a fixed string with its index j appended, so the
        // tags differ only in their last digit.
        for(int j = 0; j < 3; j++){
            TagEntity entity = new TagEntity();
            entity.setTagValue("\u6d4b\u8bd522222222222222222222"+j);
            entity.setTagType(0);
            test.add(entity);
        }
        // Values are set first, then updateLayout lays out the tags, and invalidate requests a
        // redraw.
        holder.tagView.setValue(test);
        holder.tagView.updateLayout(mContext);
        holder.tagView.invalidate();

        return itemView;
    }

    //拆分计算福利
    private String[] salary(String sourceStr) {
        // Splits on commas; trailing empty pieces are dropped, so "x,y," gives two entries.
        return sourceStr.split(",");
    }

    /**
     * Caches the findViewById lookups for the job_item layout; only tagView is used by getView.
     */
    static class ViewHolder {
        private TextView nameTv;
        private TextView comTv;
        private TextView timeTv;
        private TextView cityTv;
        private TextView reqTv;
        private TextView moneyTv;
        private ImageView iconIv;
        private JobTagView tagView;

        public ViewHolder(View view) {
            tagView = view.findViewById(R.id.tag_view);
            nameTv = view.findViewById(R.id.name_tv);
            comTv = view.findViewById(R.id.com_tv);
            timeTv = view.findViewById(R.id.date_tv);
            cityTv = view.findViewById(R.id.work_city);
            reqTv = view.findViewById(R.id.work_req);
            moneyTv = view.findViewById(R.id.money_tv);
            iconIv = view.findViewById(R.id.icon_iv);
        }
    }
}
