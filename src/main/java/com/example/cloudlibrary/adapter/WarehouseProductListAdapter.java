/*
 * Shows product entries in RecyclerView rows with an image, a name, a price label, a category
 * label, an optional channel label and a QR-code icon. setContent appends and redraws, while clear
 * empties the list without notifying. The context used for image loading is captured from the
 * parent in onCreateViewHolder. The channel table is read through a DAO built from the activity
 * given to the constructor.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.ChannelContent;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;
import com.example.jswcrm.json.product.ProductListContentContent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WarehouseProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Activity activity;
    public WarehouseProductListAdapter() {
    }

    public WarehouseProductListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only appended to or cleared in place, so getContent returns the same list object for the
     * adapter's whole life.
     */
    ArrayList<ProductListContentContent> content = new ArrayList<>();

    public ArrayList<ProductListContentContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<ProductListContentContent> content) {
        this.content.addAll(content);
        notifyDataSetChanged();
    }

    public void clear(){
        content.clear();
    }

    /**
     * Assigned from the parent in each onCreateViewHolder. initView runs only on holders that
     * already exist, so by then this has been set.
     */
    Context mContext;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.initView(content.get(position),position);
    }

    @Override
    public int getItemCount() {
        return content.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView product_list_item_img;
        TextView product_list_item_name;
        TextView product_list_item_money;
        TextView product_list_item_type;
        TextView product_list_item_sales;
        ImageView productQRcode;
        RippleView rippleView;
        public MyViewHolder(View itemView) {
            super(itemView);
            // The inflated root itself must be a RippleView, or this cast fails when the holder is
            // created.
            rippleView = (RippleView) itemView;
            product_list_item_img = (ImageView)itemView.findViewById(R.id.product_list_item_img);
            product_list_item_name = (TextView) itemView.findViewById(R.id.product_list_item_name);
            product_list_item_money = (TextView)itemView.findViewById(R.id.product_list_item_money);
            product_list_item_type = (TextView)itemView.findViewById(R.id.product_list_item_type);
            product_list_item_sales = (TextView)itemView.findViewById(R.id.product_list_item_sales);
            productQRcode = (ImageView) itemView.findViewById(R.id.productQRcode);
        }
        public void initView(ProductListContentContent contentContent,int position){
            rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {

                }
            });
            MyApplication.setGlide(mContext,contentContent.getProductImage(),product_list_item_img);
            product_list_item_name.setText(contentContent.getProductName());
            product_list_item_money.setText("价格："+contentContent.getPrice());
            product_list_item_type.setText("分类："+contentContent.getProductCatName());
            // Hidden at the start of each bind so a recycled row does not keep another product's
            // channel label.
            product_list_item_sales.setVisibility(View.GONE);
            // A new DAO is created and the full channel table queried on every bind. A
            // SQLException is only printed, and the label stays hidden.
            BaseDao<ChannelContent,String> cDao = new BaseDaoImpl<>(activity,ChannelContent.class);
            try {
                List<ChannelContent> channelContentList = cDao.getDao().queryForAll();
                for (ChannelContent channelContent:channelContentList) {
                    // A null channel leaves the label hidden. Because this check sits inside the
                    // loop, it repeats for every table row, and the loop ends without a match.
                    if (contentContent.getChannel() == null){
                        product_list_item_sales.setVisibility(View.GONE);
                        continue;
                    }
                    if (contentContent.getChannel().equals(channelContent.getChannelEnName())
                            && !channelContent.getName().equals("空")) {
                        product_list_item_sales.setVisibility(View.VISIBLE);
                        product_list_item_sales.setText("渠道：" + channelContent.getName());
                        break;
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // Set explicitly in both branches, so recycled rows always reflect the current
            // product's flag.
            if (contentContent.getEnableQrcode()){
                productQRcode.setVisibility(View.VISIBLE);
            }else {
                productQRcode.setVisibility(View.GONE);
            }
        }
    }
}
