/*
 * Drives a multi-select list of Cityinfo rows in which up to three rows can be ticked, matched by
 * id in selectList. getView paints each row from selectList. The click listener it attaches
 * toggles a row, refuses a fourth, or lets the row with id "-1" replace the whole selection. After
 * a change the IndusListener, when present, gets the position and selectList, and
 * notifyDataSetChanged redraws every row.
 */
package com.solnevan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lovec.vintners.R;
import com.solnevan.entity.Cityinfo;
import com.solnevan.myinterface.IndusListener;

import java.util.ArrayList;
import java.util.List;

public class IndusSelectAdapter extends BaseAdapter {
    Context mContext;
    List<Cityinfo> selectList = new ArrayList<>();
    List<Cityinfo> list;
    IndusListener listener;

    public IndusSelectAdapter(Context context, List<Cityinfo> list, IndusListener listener) {
        this.listener = listener;
        this.mContext = context;
        this.list = list;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public List<Cityinfo> getList() {
        return list;
    }

    public void setList(List<Cityinfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Cityinfo getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.city_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every row is first reset to a white background, black text and a hidden tick, because a
        // recycled convertView may still show another row's selection.
        viewHolder.cityTv.setBackgroundColor(mContext.getResources().getColor(com.example.jswcrm.R.color.white));
        viewHolder.cityTv.setTextColor(mContext.getResources().getColor(com.example.brirerix.R.color.black));
        viewHolder.imageView.setVisibility(View.INVISIBLE);
        if (selectList != null) {
            for (int j = 0; j < selectList.size(); j++) {
                if (selectList.get(j).getId().equals(list.get(i).getId())) {
                    viewHolder.cityTv.setTextColor(mContext.getResources().getColor(com.example.jswcrm.R.color.red));
                    viewHolder.imageView.setVisibility(View.VISIBLE);

                }
            }
        }
        viewHolder.cityTv.setText(list.get(i).getCity_name());
        setOnListener(convertView, viewHolder, i);
        return convertView;
    }

    private void setOnListener(View v, final ViewHolder holder, final int i) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "-1" row clears the selection and becomes its only entry. Picking another
                // row afterwards does not remove it, so it counts toward the limit of three.
                if (list.get(i).getId().equals("-1")) {
                    selectList.clear();
                    selectList.add(list.get(i));
                } else {

                    // isContain drops a matching entry as a side effect, which makes a second
                    // click deselect; only new rows are checked against the limit. Example: with
                    // three rows selected, a click on a fourth shows a toast and returns, so
                    // neither the listener nor the redraw runs.
                    if (!isContain(i)) {
                        if (selectList != null) {
                            if (selectList.size() == 3) {
                                Toast.makeText(mContext, "最多选择三个行业", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        selectList.add(list.get(i));
                    }

                }
                // The listener is told before the redraw, and it is optional since it is
                // null-checked.
                if (listener != null) {
                    listener.onClik(i, selectList);
                }
                notifyDataSetChanged();

            }
        });
    }


    /**
     * Stores the caller's list itself, so later clicks edit that same list.
     */
    public void setSelectList(List<Cityinfo> list) {
        selectList = list;
    }

    /**
     * Scans by id, removes the first match and stops, returning whether anything was removed.
     */
    private boolean isContain(int i) { //判断集合是否存在
        boolean isexit = false;
        for (int j = 0; j < selectList.size(); j++) {
            if (selectList.get(j).getId().equals(list.get(i).getId())) {
                selectList.remove(j);
                isexit = true;
                break;
            }
        }
        return isexit;
    }

    static class ViewHolder {
        private TextView cityTv;
        private ImageView imageView;

        public ViewHolder(View v) {
            cityTv = v.findViewById(R.id.name_tv);
            imageView = v.findViewById(com.example.brirerix.R.id.select_img);
        }
    }
}
