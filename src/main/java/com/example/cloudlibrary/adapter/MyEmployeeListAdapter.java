/*
 * Shows subordinates as rows with a name and an avatar image whose address is built from the
 * company and staff UUIDs.
 */
package com.example.cloudlibrary.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.crm.SubordinateContent;
import com.example.jswcrm.MyApplication;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyEmployeeListAdapter extends CommonAdapter<SubordinateContent> {

    /**
     * Kept separately because it is handed to the image loading call in convert.
     */
    Context context;
    public MyEmployeeListAdapter(Context context, int layoutId, List<SubordinateContent> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, SubordinateContent subordinateContent, int position) {
        ImageView userImg = holder.getView(R.id.subordinate_img);
        // The avatar path is the company UUID, then a face folder, then the staff UUID with a .png
        // suffix. R.mipmap.morenhead is passed along to the loader with it.
        String url =  "http://storage.example/" + subordinateContent.getCompany_uuid() + "/face/" + subordinateContent.getStaff_uuid() + ".png";
        MyApplication.setGetNoCache(context,url,userImg,  R.mipmap.morenhead);
        holder.setText(R.id.subordinate_name,subordinateContent.getName());
    }
}
