/*
 * Lists products that can be ticked, in two modes fixed by the type string. In mode "1" it shows
 * catalogue products from content, and in modes "2" and "3" it shows order products from
 * orderProductContents. Both kinds of setter add to the end of their list, and clear() empties
 * only the list that belongs to the current type. A tap on a row flips the bound item's select
 * flag, then calls refreshList, which redraws every row. The tick icon always shows the item's
 * current flag. Each holder loads the channel table from the local database, then shows a channel
 * name only when the item's channel code matches a row.
 */
package com.example.jswcrm.adapter;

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
import com.example.jswcrm.json.orderProduct.OrderProductContent;
import com.example.jswcrm.json.product.ProductListContentContent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ContractProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set to the parent's context each time a holder is created, so it holds the context from the
     * last onCreateViewHolder call.
     */
    Context mContext;
    Activity activity;
    String type;

    public ContractProductAdapter(Activity activity,String type){
        this.activity = activity;
        this.type = type;
    }

    ArrayList<ProductListContentContent> content = new ArrayList<>();
    ArrayList<OrderProductContent> orderProductContents = new ArrayList<>();

    public ArrayList<OrderProductContent> getOrderProductContents() {
        return orderProductContents;
    }

    public void setOrderProductContents(ArrayList<OrderProductContent> orderProductContents) {
        this.orderProductContents.addAll(orderProductContents);
        notifyDataSetChanged();
    }

    /**
     * Adds a single order product to the end of the list, with no check for duplicates.
     */
    public void setOrderProductContents(OrderProductContent orderProductContent) {
        this.orderProductContents.add(orderProductContent);
        notifyDataSetChanged();
    }

    public ArrayList<ProductListContentContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<ProductListContentContent> content) {
        this.content.addAll(content);
        notifyDataSetChanged();
    }

    /**
     * Calls equals on type, so type must be non-null here and in onBindViewHolder, while
     * getItemCount compares the other way round and accepts null.
     */
    public void clear(){
        if (type.equals("1")){
            content.clear();
            notifyDataSetChanged();
        }else if (type.equals("2")||"3".equals(type)){
            orderProductContents.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_product_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder)holder;
        if (type.equals("1")){
            viewHolder.initView(content.get(position),position);
        }else if (type.equals("2")||"3".equals(type)){
            viewHolder.initView(orderProductContents.get(position),position);
        }

    }

    /**
     * The tapped object is already the element at this position, so set writes the same object
     * back. Position must be within range, or set throws. The whole list is then rebound, not just
     * this row.
     */
    public void refreshList(ProductListContentContent content,int position){
        this.content.set(position,content);
        notifyDataSetChanged();
    }

    /**
     * Only redraws the rows. The toggled object is the list's own element, so the new select state
     * is already in the list.
     */
    public void refreshList(OrderProductContent orderProductContents,int position){
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        return "1".equals(type)?content.size():("2".equals(type)||"3".equals(type))?orderProductContents.size():0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        RippleView rippleView;
        ImageView product_list_item_img;
        TextView product_list_item_name;

        TextView product_title;
        TextView Channel_name;
        TextView Channel_ll_title;

        ImageView product_item_img;
        TextView product_price;

        /**
         * Starts as an empty list. If the query below throws, the loop in initView has nothing to
         * check and both channel views stay hidden.
         */
        List<ChannelContent> channelContentList = new ArrayList<>();

        public MyViewHolder(View itemView) {
            super(itemView);

            rippleView = (RippleView) itemView;
            product_list_item_img = (ImageView) itemView.findViewById(R.id.product_list_item_img);
            product_list_item_name = (TextView) itemView.findViewById(R.id.product_list_item_name);
            product_title = (TextView) itemView.findViewById(R.id.product_title);
            Channel_name = (TextView) itemView.findViewById(R.id.Channel_name);
            Channel_ll_title = (TextView) itemView.findViewById(R.id.Channel_ll_title);
            product_item_img = (ImageView) itemView.findViewById(R.id.product_item_img);
            product_price = (TextView) itemView.findViewById(R.id.product_price);

            // Each new holder runs its own query for every channel row.
            BaseDao<ChannelContent, String> cDao = new BaseDaoImpl<>(activity, ChannelContent.class);
            try {
                channelContentList = cDao.getDao().queryForAll();
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
        }

        public void initView(final ProductListContentContent contentContent,final int position){

            // The title view is hidden in both bindings.
            product_title.setVisibility(View.GONE);

            MyApplication.setGlide(activity, contentContent.getProductImage(), product_item_img);
            product_price.setText("产品价格：" + contentContent.getPrice());

            // Both channel views are hidden first and shown only when the channel matches a loaded
            // channel.
            Channel_name.setVisibility(View.GONE);
            Channel_ll_title.setVisibility(View.GONE);
            for (ChannelContent channelContent : channelContentList) {
                // A null channel keeps both views hidden. For example, a channel code that matches
                // the second loaded row shows that row's name and ends the loop, and a code that
                // matches no row leaves the views hidden.
                if (contentContent.getChannel()==null) {
                    Channel_name.setVisibility(View.GONE);
                    Channel_ll_title.setVisibility(View.GONE);
                }else{
                    if (contentContent.getChannel().equals(channelContent.getChannelEnName())){
                        Channel_name.setVisibility(View.VISIBLE);
                        Channel_ll_title.setVisibility(View.VISIBLE);
                        Channel_name.setText(channelContent.getName());
                        break;
                    }
                }
            }

            // The listener is set again on each bind and captures this item and the position it
            // was bound at. The later refreshList call writes to that position.
            rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {

                    if (contentContent.getSelect()){
                        contentContent.setSelect(false);
                    }else{
                        contentContent.setSelect(true);
                    }
                    refreshList(contentContent,position);

                }
            });

            // The tick icon follows the select flag. After a tap, the rebind started by
            // refreshList shows the flipped state.
            if (contentContent.getSelect()) {
                product_list_item_img.setImageResource(R.drawable.yxsk_xz);
            } else {
                product_list_item_img.setImageResource(R.drawable.yxsk_wxz);
            }

            product_list_item_name.setText(contentContent.getProductName());

        }



        /**
         * Order products are bound the same way as catalogue products, reading from
         * orderProductContents.
         */
        public void initView(final OrderProductContent contentContent,final int position ){

            product_title.setVisibility(View.GONE);

            MyApplication.setGlide(activity, contentContent.getProductImage(), product_item_img);
            product_price.setText("产品价格：" + contentContent.getPrice());

            Channel_name.setVisibility(View.GONE);
            Channel_ll_title.setVisibility(View.GONE);
            for (ChannelContent channelContent : channelContentList) {
                if (contentContent.getChannel()==null) {
                    Channel_name.setVisibility(View.GONE);
                    Channel_ll_title.setVisibility(View.GONE);
                }else{
                    if (contentContent.getChannel().equals(channelContent.getChannelEnName())){
                        Channel_name.setVisibility(View.VISIBLE);
                        Channel_ll_title.setVisibility(View.VISIBLE);
                        Channel_name.setText(channelContent.getName());
                        break;
                    }
                }
            }

            rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {

                    if (contentContent.getSelect()){
                        contentContent.setSelect(false);
                    }else{
                        contentContent.setSelect(true);
                    }
                    // This calls the OrderProductContent overload, which only redraws the rows.
                    refreshList(contentContent,position);
                }
            });

            if (contentContent.getSelect()) {
                product_list_item_img.setImageResource(R.drawable.yxsk_xz);
            } else {
                product_list_item_img.setImageResource(R.drawable.yxsk_wxz);
            }

            product_list_item_name.setText(contentContent.getProductName());

        }
    }




}
