/*
 * Binds one warehouse outbound or inbound record to a list row, and the record type picks the
 * overload. The constructor reads every ChannelContent row from the local database once for each
 * holder. Each bind then matches the record's channel against those rows by English channel name.
 * When the match has a non-empty name, that name appears in brackets in the title. Status labels
 * are always hidden for these records.
 */
package com.example.cloudlibrary.viewHolder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.ChannelContent;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.warehouse.WarehouseInList;
import com.example.cloudlibrary.json.warehouse.WarehouseOutList;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 仓库出入库记录
 */
public class WarehouseOutIn extends RecyclerView.ViewHolder {
    TextView tv_title ;//标题
    TextView tv_client ;//客户
    TextView tv_homeOwner ;//货主
    TextView tv_date ;//出入库日期
    TextView tv_person ;//操作人
    TextView tv_number ;//出入库编号
    TextView tv_state ;//状态
    RippleView item ;
    LinearLayout ll_state ;
    Activity activity ;
    /**
     * Starts empty, so a failed query still leaves a usable list; with no rows, titles just carry
     * no channel part.
     */
    List<ChannelContent> channelContentList = new ArrayList<>() ;
    public WarehouseOutIn(View itemView,final Activity activity) {
        super(itemView);
        this.activity=activity;
        ll_state=(LinearLayout)itemView.findViewById(R.id.ll_state);
        item = (RippleView)itemView;
        tv_title = (TextView)itemView.findViewById(R.id.tv_title);
        tv_client = (TextView)itemView.findViewById(R.id.tv_client);
        tv_date = (TextView)itemView.findViewById(R.id.tv_date);
        tv_person = (TextView)itemView.findViewById(R.id.tv_person);
        tv_number = (TextView)itemView.findViewById(R.id.tv_number);
        tv_state = (TextView)itemView.findViewById(R.id.tv_state);
        tv_homeOwner = (TextView)itemView.findViewById(R.id.tv_homeOwner);
        BaseDao<ChannelContent, String> cDao=new BaseDaoImpl<>(activity,ChannelContent.class) ;
        try {
            // Runs in the constructor on the thread that creates the holder, once for each holder
            // rather than once for each bind.
            channelContentList = cDao.getDao().queryForAll() ;
        } catch (SQLException e) {
            // The exception is only printed, and the holder keeps the empty list.
            e.printStackTrace();
        }
    }

    /**
     * 仓库出库
     * @param outList 出库集合
     */
    public void initData(WarehouseOutList outList, int position) {
        String channel="";
        // The first match wins. For example, a channel matching a row named "X" gives
        // "Goods(X)--3箱" when out_num is 3.
        for(ChannelContent channelContent:channelContentList){
            if(outList.getChannel().equals(channelContent.getChannelEnName())){
                channel=channelContent.getName();
                break;
            }
        }
        // An empty matched name falls back to the plain title, the same as no match.
        if(!TextUtils.isEmpty(channel)) tv_title.setText(outList.getGoods_name()+"("+channel+")--"+outList.getOut_num()+"箱");
        else tv_title.setText(outList.getGoods_name()+"--"+outList.getOut_num()+"箱");
        tv_client.setText("客户："+outList.getBuyer_name());
        tv_date.setText("出库日期："+outList.getUpdate_time());
        tv_person.setText("操作人："+outList.getOperation_staff_name());
        tv_number.setText("出库编号："+outList.getBatch_code());
        tv_state.setVisibility(View.GONE);
    }

    /**
     * 仓库入库
     * @param inList 入库集合
     */
    public void initData(WarehouseInList inList, int position) {
        // Written here first, then written again below once the channel is known.
        tv_title.setText(inList.getGoods_name()+"--"+inList.getIn_num()+"箱");
        // Inbound rows show the operating company as the client and the record's name field as the
        // operator.
        tv_client.setText("客户："+inList.getOperation_company_name());
        tv_date.setText("入库日期："+inList.getUpdate_time());
        tv_person.setText("操作人："+inList.getName());
        tv_number.setText("入库编号："+inList.getBatch_code());
        tv_state.setVisibility(View.GONE);
        String channel="";
        for(ChannelContent channelContent:channelContentList){
            if(inList.getChannel().equals(channelContent.getChannelEnName())){
                channel=channelContent.getName();
                break;
            }
        }
        if(!TextUtils.isEmpty(channel)) tv_title.setText(inList.getGoods_name()+"("+channel+")--"+inList.getIn_num()+"箱");
        else tv_title.setText(inList.getGoods_name()+"--"+inList.getIn_num()+"箱");
    }
}
