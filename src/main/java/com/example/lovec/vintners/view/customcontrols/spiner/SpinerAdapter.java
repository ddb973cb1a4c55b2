package com.example.lovec.vintners.view.customcontrols.spiner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.lovec.vintners.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of a dropdown (SpinerPopWindow), one text row each; the selected row is marked.
 */
public class SpinerAdapter extends BaseAdapter {

    /** Told the position of the option that was picked. */
    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }

    private Context context;
    private List<String> list = new ArrayList<String>();
    private int selected = -1;

    public SpinerAdapter(Context context, List<String> list) {
        this.context = context;
        refreshData(list, 0);
    }

    /** Shows list with the option at selIndex marked. */
    public void refreshData(List<String> list, int selIndex) {
        this.list = list == null ? new ArrayList<String>() : list;
        this.selected = selIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.spiner_item, null);
        }
        TextView text = (TextView) view.findViewById(R.id.spiner_item_text);
        text.setText(getItem(pos));
        text.setSelected(pos == selected);
        return view;
    }
}
