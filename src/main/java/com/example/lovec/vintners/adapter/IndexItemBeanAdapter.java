package com.example.lovec.vintners.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.IndexItemBean;

import java.util.List;

/**
 * List of forum sub-sections in the drawer, sorted by pinyin. A row shows its letter above it when
 * it is the first row of that letter.
 */
public class IndexItemBeanAdapter extends BaseAdapter {
    private Context context;
    private List<IndexItemBean> list;

    public IndexItemBeanAdapter(Context context, List<IndexItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public IndexItemBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Position of the first row whose sort letter is the given one, or -1 when there is none.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            String letters = list.get(i).getSortLetters();
            if (letters != null && letters.length() > 0 && letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.index_item_bean_itme, parent, false);
        }
        TextView letter = (TextView) convertView.findViewById(R.id.index_item_letter);
        TextView name = (TextView) convertView.findViewById(R.id.index_item_name);
        IndexItemBean bean = list.get(position);
        String sort = bean.getSortLetters();
        if (sort != null && sort.length() > 0 && getPositionForSection(sort.toUpperCase().charAt(0)) == position) {
            letter.setVisibility(View.VISIBLE);
            letter.setText(sort);
        } else {
            letter.setVisibility(View.GONE);
        }
        name.setText(bean.getUsername());
        return convertView;
    }
}
