/*
 * Lists product batches with an image, batch code, name, quantity and a shortened scan-time range,
 * in one of two modes chosen by the type string given at construction. In scan mode a row tap
 * opens the scan-code warehouse screen for that batch and the select icon is hidden. In any other
 * mode a row tap opens the batch details screen, and the icon toggles the batch's check flag and
 * then notifies an optional MyItemOnClick listener. Batches accumulate through setBatchContents
 * until clear is called.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.AppConfig;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;
import com.example.jswcrm.json.batch.BatchContent;

import java.util.ArrayList;

/**
 * 扫码出库的批次
 */
public class GoodsBatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: setBatchContents appends into it and clear empties it, so this list
     * object is never replaced.
     */
    ArrayList<BatchContent> batchContents=new ArrayList<>();
    Activity                activity;
    /**
     * type picks the mode: the exact string scan hides the select icon and sends row taps to the
     * scan screen, and any other value shows the icon and opens batch details; mark is passed
     * unchanged to the scan screen.
     */
    String                  type,mark;
    /**
     * Optional listener that receives the position after a select-icon tap has already toggled the
     * flag; when it is null, no callback is made.
     */
    MyItemOnClick           itemOnClick;


    public GoodsBatchListAdapter(Activity activity,String type,String mark){
        this.activity=activity;
        this.type=type;
        this.mark=mark;
    }
    public ArrayList<BatchContent> getBatchContents() {
        return batchContents;
    }

    /**
     * Empties the shared list in place, so a list obtained earlier from getBatchContents becomes
     * empty as well.
     */
    public void clear(){
        this.batchContents.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces: calling it twice with the same batches shows each of them
     * twice, so call clear first when reloading.
     */
    public void setBatchContents(ArrayList<BatchContent> batchContents) {
        this.batchContents.addAll(batchContents);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BatchContentItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_batch_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BatchContentItem item= (BatchContentItem) holder;
        item.initData(batchContents.get(position),position);
    }

    /**
     * 切换指定位置的选中状态
     */

    public void selectRefreshList(int position){
        // The loop acts only when i equals position, so a position outside 0..size-1 changes no
        // item, yet the whole list is still redrawn below.
        for (int i=0;i<batchContents.size();i++) {
            if(i==position) {
                if(batchContents.get(position).getCheck()){
                    batchContents.get(position).setCheck(false);
                }else {
                    batchContents.get(position).setCheck(true);
                }
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return batchContents.size();
    }

    class BatchContentItem extends RecyclerView.ViewHolder{

        RippleView item;
        TextView product_batch,product_name,product_num,scanCode_time;
        ImageView product_img,select_img;
        public BatchContentItem(View itemView) {
            super(itemView);
            item= (RippleView) itemView;
            product_batch=itemView.findViewById(R.id.product_batch);
            product_name=itemView.findViewById(R.id.product_name);
            product_num=itemView.findViewById(R.id.product_num);
            product_img=itemView.findViewById(R.id.product_img);
            select_img=itemView.findViewById(R.id.select_img);
            scanCode_time=itemView.findViewById(R.id.scanCode_time);
        }

        /**
         * Listeners are set again on every bind, so a recycled row always acts on the batch and
         * position it currently shows.
         */
        public void initData(final BatchContent batchContent,final int position){

            item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    // In scan mode the batch, warehouse, out and order ids, the mode product_out
                    // and mark are handed to the scan screen, which is named by a class-name
                    // string.
                    if(type.equals("scan")) {
                        Intent intent=new Intent();
                        Bundle bundle=new Bundle();
                        bundle.putString("batch_uuid",batchContent.getBatch_uuid());
                        bundle.putString("warehouse_uuid",batchContent.getWarehouse_uuid());
                        bundle.putString("out_uuid",batchContent.getOut_uuid());
                        bundle.putString("mode","product_out");
                        bundle.putString("order",batchContent.getOrder_uuid());
                        bundle.putString("mark",mark);
                        intent.putExtras(bundle);
                        AppConfig.getStartActivityIntent(activity,"com.example.cloudlibrary.ui.ScanCodeWarehouseActivity",intent);
                    }else {
                        Intent intent=new Intent();
                        Bundle bundle=new Bundle();
                        bundle.putString("type","out");
                        bundle.putString("batch_uuid",batchContent.getBatch_uuid());
                        intent.putExtras(bundle);
                        AppConfig.getStartActivityIntent(activity, "com.example.cloudlibrary.ui.BatchDetailsActivity", intent);
                    }
                }
            });
            select_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is toggled and the list redrawn before the listener runs, so the
                    // listener already sees the new checked state.
                    selectRefreshList(position);
                    if(itemOnClick!=null) {
                        itemOnClick.myOnClick(position);
                    }
                }
            });

            // Image loading is delegated to MyApplication.setGlide with the hosting activity.
            MyApplication.setGlide(activity,batchContent.getGoods_image(),product_img);
            product_batch.setText(batchContent.getBatch_code());
            product_name.setText(batchContent.getGoods_name());
            product_num.setText(String.valueOf(batchContent.getOut_num()));
            // Shows the created and updated times, each shortened by formattingTime and joined by
            // a hyphen.
            scanCode_time.setText("扫码时间："+formattingTime(batchContent.getCreate_time())+"-"+formattingTime(batchContent.getUpdate_time()));
            if(type.equals("scan")){
                select_img.setVisibility(View.GONE);
            }else {
                select_img.setVisibility(View.VISIBLE);
            }
            // The icon is set in both branches so recycled rows keep no stale state; it is set
            // even while hidden in scan mode.
            if (batchContent.getCheck()){
                select_img.setImageResource(R.drawable.yxsk_xz);
            }else {
                select_img.setImageResource(R.drawable.yxsk_wxz);
            }

        }
    }

    /**
     * Splits on hyphens and, when there are at least three parts, joins parts 1 and 2 with a dot
     * and drops the seconds. For example, A-B-C D:E:F gives B.C D:E, and A-B-C D:E gives B.C D:E
     * unchanged because it has only two colon parts. Anything after a third hyphen is dropped, and
     * input with fewer than two hyphens is returned as given.
     */
    public String formattingTime(String time){
        String[] time1 = time.split("-");
        if (time1.length >= 3) {
            String time2 = time1[1] + "." + time1[2];
            String[] time3 = time2.split(":");
            if (time3.length >= 3) {
                time = time3[0] + ":" + time3[1];
            } else {
                time = time2;
            }
        }

        return time;
    }

    public void setItemOnClick(MyItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    /**
     * Callback for select-icon taps; it receives the adapter position captured when the row was
     * bound.
     */
    public interface MyItemOnClick{
        public void myOnClick(int position);
    }
}
