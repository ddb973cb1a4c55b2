/*
 * ListView adapter for scanned products, with the newest first: setContent inserts each scan at
 * index 0 and refreshes. getView reuses a recycled row view by reading the ScanCodeItem stored in
 * its tag, and only inflates and builds a new holder when no view is given. Every bind sets the
 * dot image, product name and creation time.
 */
package com.example.cloudlibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.scanCode.ScanCodeContent;

import java.util.ArrayList;

/**
 * 扫码入库 ->适配器
 */

public class ScanCodeWarehouseAdapter extends BaseAdapter {


    ArrayList<ScanCodeContent> content = new ArrayList<ScanCodeContent>();


    public ArrayList<ScanCodeContent> getContent() {
        return content;
    }

    /**
     * Inserting at 0 puts the latest scan on top. Scanning A and then B gives the list [B, A].
     */
    public void setContent(ScanCodeContent content) {
        this.content.add(0, content);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return content.size();
    }

    @Override
    public Object getItem(int i) {
        return content.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so when a new scan is inserted at index 0 every existing
        // row's id moves up by one.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ScanCodeItem item = null;
        // Only views built in the else branch get a holder tag, so any recycled view passed back
        // here came from this method.
        if (view != null) {
            item = (ScanCodeItem) view.getTag();
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scan_code_warehouse_item, viewGroup, false);
            item = new ScanCodeItem();
            item.diandian = (ImageView) view.findViewById(R.id.sc_diandian);
            item.productName = (TextView) view.findViewById(R.id.sc_productName);
            item.tiem = (TextView) view.findViewById(R.id.sc_tiem);
            view.setTag(item);
        }
        // Set on each bind, even though it is always the same drawable.
        item.diandian.setImageResource(R.drawable.yuan_zd);
        item.productName.setText(content.get(i).getGoods_name());
        item.tiem.setText(content.get(i).getCreate_time());
        return view;
    }

    static class ScanCodeItem {

        ImageView diandian;//圆点
        TextView productName;//产品名
        TextView tiem;//时间
    }

}
