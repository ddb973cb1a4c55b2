/*
 * Binds a list of OfferSortModel entries into rows that show each entry's name, with a letter
 * header on the first row of each group. getView inflates a row or reuses a cached ViewHolder. It
 * then uses getSectionForPosition and getPositionForSection together to decide whether the row
 * opens its group, which works only when entries sharing a first letter sit next to each other in
 * the list.
 */
package com.example.lovec.vintners.adapter.offer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.control_library.sortlistview.OfferSortModel;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.BaseListAdapter;

import java.util.List;

/**
 * 产品分类
 */
public class OfferProductManagementAdapter extends BaseListAdapter<OfferSortModel>{

    public OfferProductManagementAdapter(Context ctx, List<OfferSortModel> lst) {
        super(ctx, lst);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OfferSortModel mContent = getList().get(position);
        // The holder is created once per inflated row and stored as the view's tag, so recycled
        // rows skip the findViewById lookups.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(ctx).inflate(R.layout.activityforumclassificationsmall_cell, null);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.forumclassification_title);
            viewHolder.tvLetter = (TextView) convertView.findViewById(R.id.forumclassification_catalog);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.forumclassification_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (getList().get(position).getFt()) {
            viewHolder.img.setVisibility(View.VISIBLE);
        } else {
            viewHolder.img.setVisibility(View.GONE);
        }
        viewHolder.img.setVisibility(View.GONE);
        // 根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);

        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // Example: with sort letters A, A, B, the row at position 1 has section 65, whose
            // first index is 0, so its header stays hidden.
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }


        viewHolder.tvTitle.setText(this.getList().get(position).getName());

        return convertView;
    }

    /**
     * Returns the character code of the first sort letter without changing its case; the sort
     * letters must be non-empty, or charAt throws.
     */
    public int getSectionForPosition(int position) {
        return getList().get(position).getSortLetters().charAt(0);
    }

    /**
     * Scans from index 0 and returns the first row whose upper-cased first sort letter equals the
     * given code, or -1 when no row matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = getList().get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        ImageView img;
    }
}
