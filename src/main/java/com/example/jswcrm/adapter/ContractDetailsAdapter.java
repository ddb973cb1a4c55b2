/*
 * Lists the details of a contract in one of three modes, fixed by the type string given to the
 * constructor: "1" shows attachment images, "2" shows contract products and "3" shows order
 * products. onCreateViewHolder, onBindViewHolder and getItemCount each branch on the same type.
 * They pick the layout, the holder class and which of the three lists to read. Each setter
 * replaces its list and rebinds everything, but only the list that matches the type is ever shown.
 * Product rows turn a product's channel code into a display name, using the channel table that
 * every product holder reads from the local database.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.ChannelContent;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;
import com.example.jswcrm.json.contract.ContractContentContentProducts;
import com.example.jswcrm.json.orders.OrdersContentProduct;
import com.example.jswcrm.ui.LookAllPhotoActivity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ContractDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must stay one of "1", "2" or "3" for rows to appear. The three adapter methods must agree on
     * how each value maps to a list and a holder.
     */
    String type;
    Activity activity;
    ArrayList<String> attachments = new ArrayList<>();
    ArrayList<ContractContentContentProducts> products = new ArrayList<>();
    ArrayList<OrdersContentProduct> oProducts = new ArrayList<>();

    public ContractDetailsAdapter(String type,Activity activity){
        this.type = type;
        this.activity = activity;
    }

    public void setProducts(ArrayList<ContractContentContentProducts> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    public void setOrdersProducts(ArrayList<OrdersContentProduct> products) {
        oProducts = products;
        notifyDataSetChanged();
    }

    public void setAttachments(ArrayList<String> attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return "1".equals(type) ? new MyViewHolderPicture(LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_details_item_picture,parent,false)) :
                ("2".equals(type)||"3".equals(type))?new MyViewHolderProduct(LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_details_item_product,parent,false)):null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if ("1".equals(type)){

            MyViewHolderPicture myViewHolderPicture = (MyViewHolderPicture)holder;
            // Picture mode binds one attachment URL per row, taken from the list by position.
            myViewHolderPicture.initData(attachments.get(position));

        }else if ("2".equals(type)){

            MyViewHolderProduct myViewHolderProduct = (MyViewHolderProduct)holder;
            myViewHolderProduct.initData(products.get(position));

        }else if ("3".equals(type)){

            MyViewHolderProduct myViewHolderProduct = (MyViewHolderProduct)holder;
            // Type "3" reads oProducts, so the OrdersContentProduct overload of initData is the
            // one chosen.
            myViewHolderProduct.initData(oProducts.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Any other type gives zero items, so RecyclerView never asks onCreateViewHolder for a
        // holder in that case.
        return "1".equals(type) ?attachments.size():"2".equals(type)?products.size():"3".equals(type)?oProducts.size():0;
    }



    class MyViewHolderPicture extends RecyclerView.ViewHolder {

        RoundImageView cPicture;

        public MyViewHolderPicture(View itemView) {
            super(itemView);

            // The inflated picture layout's root view is itself the RoundImageView, which is why
            // the item view is cast directly.
            cPicture = (RoundImageView)itemView;
        }
        public void initData(final String url){
            MyApplication.setGlide(activity,url,cPicture);
            cPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(activity, LookAllPhotoActivity.class);
                    Bundle bundle = new Bundle();
                    // A tap opens the viewer with the whole attachments list, not only the tapped
                    // URL. The field is read when the tap happens, so a later setAttachments
                    // changes what opens.
                    bundle.putStringArrayList("attachments",attachments);
                    bundle.putString("type","2");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);

                }
            });
        }
    }



    class MyViewHolderProduct extends RecyclerView.ViewHolder {
        TextView pName;
        TextView pNum;
        TextView pUnitPrice;
        TextView pTotal;
        TextView pChannel;

        List<ChannelContent> channelContentList;


        public MyViewHolderProduct(View itemView) {
            super(itemView);
            pName = (TextView)itemView.findViewById(R.id.contract_product_name);
            pNum = (TextView)itemView.findViewById(R.id.contract_product_num);
            pUnitPrice = (TextView)itemView.findViewById(R.id.contract_product_UnitPrice);
            pTotal = (TextView)itemView.findViewById(R.id.contract_product_Total);
            pChannel = (TextView)itemView.findViewById(R.id.contract_product_channel);
            // Each product holder queries every channel row when it is created. If the query
            // throws SQLException, the error is printed and channelContentList keeps no value.
            BaseDao<ChannelContent, String> cDao = new BaseDaoImpl<>(activity, ChannelContent.class);
            try {
                channelContentList = cDao.getDao().queryForAll();
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
        }

        public void initData(ContractContentContentProducts products){
            pNum.setText("数量(件):"+products.getNumber());
            pUnitPrice.setText("价格(元/瓶):"+products.getPrice());
            pTotal.setText("金额(元):"+products.getAmount());
            pName.setText(products.getProductName());

            // The first channel whose English name equals the product's channel gives the display
            // name, and a miss leaves the text empty. getChannel() must be non-null, since equals
            // is called on it.
            String channel = "";
            for (ChannelContent channelContent : channelContentList) {
                if (products.getChannel().equals(channelContent.getChannelEnName())) {
                    channel = channelContent.getName();
                    break;
                }
            }
            pChannel.setText(channel);
        }

        public void initData(OrdersContentProduct products){
            pNum.setText("数量(件):"+products.getProductNum());
            pUnitPrice.setText("价格(元/瓶):"+products.getProductPrice());
            pTotal.setText("金额(元):"+products.getTotalPrice());
            // For order products the name field holds the product name after a fixed label.
            pName.setText("订单编号:"+products.getProductName());

            String channel = "";
            for (ChannelContent channelContent : channelContentList) {
                if (products.getChannel().equals(channelContent.getChannelEnName())) {
                    channel = channelContent.getName();
                    break;
                }
            }
            pChannel.setText(channel);
        }
    }


}
