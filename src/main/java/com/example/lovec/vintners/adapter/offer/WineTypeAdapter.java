/*
 * Lists Wine entries by name in a ListView and shows an upper-case letter header above each run of
 * entries whose pinyin starts with the same letter. getView compares each row's letter, taken from
 * getAlpha, with the letter of the row before it. Headers therefore appear once per letter only
 * when the list is already ordered by pinyin.
 */
package com.example.lovec.vintners.adapter.offer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.quotation_system.Wine;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 酒的分类适配器
 */
public class WineTypeAdapter extends BaseAdapter {

    private List<Wine> wList;
    /**
     * Holds whichever row holder getView handled last; each call reassigns it before use.
     */
    private ViewHolder viewHolder;

    public WineTypeAdapter(List<Wine> wList) {
        this.wList = wList;
    }

    @Override
    public int getCount() {
        return wList != null ? wList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return wList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return wList.get(i).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_winetype_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.wtypeTv.setText("" + wList.get(position).getName());
        //首字母与上一项不同时显示分组字母
        String previewStr, currentStr;
        // The first row always shows its header, and later rows show one only when their letter
        // differs from the previous row's. For example, rows baijiu then ganhong show B then G,
        // while a second baijiu row hides its header.
        if (position > 0) {
           currentStr = getAlpha(wList.get(position).getPinyi());
            if (position - 1 >= 0) {
                previewStr = getAlpha(wList.get(position - 1).getPinyi());
            } else {
                previewStr = " ";
            }
            if (!previewStr.equals(currentStr)) {
                viewHolder.alpha.setVisibility(View.VISIBLE);
                viewHolder.alpha.setText(currentStr);
            } else {
                viewHolder.alpha.setVisibility(View.GONE);
            }
        } else {
            currentStr = getAlpha(wList.get(position).getPinyi());
            viewHolder.alpha.setVisibility(View.VISIBLE);
            viewHolder.alpha.setText(currentStr);
        }
        return convertView;
    }

    public List<Wine> getwList() {
        return wList;
    }

    class ViewHolder {

        @BindView(R.id.wtype_tv)
        TextView wtypeTv;
        @BindView(R.id.alpha)
        TextView alpha;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 取英文首字母，是英文就直接返回，不是英文返回#
     *
     * @param str
     * @return
     */
    private String getAlpha(String str) {
        // Returns # for null or blank text, or when the first non-space character is not an ASCII
        // letter, such as 9 or a Chinese character. Otherwise it returns that letter in upper
        // case, so " putao" gives P.
        if (str == null) {
            return "#";
        }

        if (str.trim().length() == 0) {
            return "#";
        }

        char c = str.trim().substring(0, 1).charAt(0);
        // The pattern is compiled on each call and matched against the single first character
        // only.
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            return "#";
        }
    }

}
