/*
 * Backs a list of Cityinfo rows in one of two modes chosen by type. With type 0 a single row,
 * remembered by its id in shengId, is highlighted. Any other type lets the user tick up to three
 * rows, which are kept in cityIds and matched by city name. getView draws each row's state from
 * those fields. The click listener attached on every getView call updates them, calls
 * notifyDataSetChanged so all rows redraw, and reports position, type and cityIds to the
 * SelectOnListener.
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
import com.solnevan.myinterface.SelectOnListener;

import java.util.ArrayList;
import java.util.List;

public class CitySelectAdapter extends BaseAdapter {
    Context mContext;
    List<Cityinfo> list;
    private int type;
    SelectOnListener mListener;
    /**
     * Starts as "-1", so in type 0 a row whose id is "-1" is highlighted before any click.
     */
    String shengId = "-1";
    List<Cityinfo> cityIds = new ArrayList<>();

    public CitySelectAdapter(Context context, List<Cityinfo> list, int type, SelectOnListener listener) {
        this.mContext = context;
        this.list = list;
        this.type = type;
        this.mListener = listener;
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


    /**
     * Keeps a reference to the given list rather than a copy, so later clicks add to and remove
     * from the caller's list.
     */
    public void setSelectList(List<Cityinfo> list) { //设置选中的数据
        this.cityIds = list;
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
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.city_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (type == 0) {
            if (list.get(i).getId().equals(shengId)) {
                holder.cityTv.setBackgroundColor(mContext.getResources().getColor(com.example.brirerix.R.color.recruit_bg));
            } else {
                holder.cityTv.setBackgroundColor(mContext.getResources().getColor(com.example.jswcrm.R.color.white));
            }
        } else {
            // Recycled rows may still carry red text and a visible tick, so both are reset here
            // before the selected rows are marked again.
            holder.cityTv.setBackgroundColor(mContext.getResources().getColor(com.example.brirerix.R.color.recruit_bg));
            holder.cityTv.setTextColor(mContext.getResources().getColor(com.example.brirerix.R.color.black));
            holder.imageView.setVisibility(View.INVISIBLE);
            if (cityIds != null) {
                for (int j = 0; j < cityIds.size(); j++) {
                    // Selection is matched on city name, so two entries with the same name both
                    // show as selected.
                    if (cityIds.get(j).getCity_name().equals(list.get(i).getCity_name())) {
                        holder.cityTv.setTextColor(mContext.getResources().getColor(com.example.jswcrm.R.color.red));
                        holder.imageView.setVisibility(View.VISIBLE);
                    }

                }
            }

        }
        holder.cityTv.setText(list.get(i).getCity_name());
        setOnListener(convertView, holder, i);
        return convertView;
    }

    private void setOnListener(View v, final ViewHolder holder, final int i) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 only moves the highlight: the new id is stored, and the redraw below
                // clears the old row's background.
                if (type == 0) {
                    holder.cityTv.setBackgroundColor(mContext.getResources().getColor(com.example.brirerix.R.color.recruit_bg));
                    shengId = list.get(i).getId();
                } else {
                    // isContain also removes a matching entry, so clicking a selected row
                    // deselects it. Only an unselected row reaches the three-item limit, which
                    // shows a toast and returns before the redraw and the listener call.
                    if (!isContain(i)) {
                        if (cityIds != null) {
                            if (cityIds.size() == 3) {
                                Toast.makeText(mContext, "最多选择三个地区", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        cityIds.add(list.get(i));
                    }
                }
                notifyDataSetChanged();
                mListener.onClik(i, type, cityIds);
            }
        });
    }

    /**
     * Removes at most the first entry whose city name matches the row, and reports whether one was
     * found.
     */
    private boolean isContain(int i) {
        boolean isexit = false;
        for (int j = 0; j < cityIds.size(); j++) {
            if (cityIds.get(j).getCity_name().equals(list.get(i).getCity_name())) {
                cityIds.remove(j);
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
