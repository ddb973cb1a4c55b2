/*
 * Lists the products being added to a client contract, one row per ContractProduct with a number
 * label, name, unit price, quantity, computed amount and channel name. Tapping the quantity starts
 * ClietnContractProductSetNumActivity for result with request code 104 and the row's position in
 * the extras; updataItem or myNotifyDataSetChanged can then redraw the changed rows. Deleting is
 * handed to a DeleteProduct callback rather than done here. Binding writes price × quantity into
 * the item's amount field, so getProductList carries amounts for rows that have been bound.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.ChannelContent;
import com.example.data_library.tool.DoubleUtils;
import com.example.jswcrm.R;
import com.example.jswcrm.bean.ContractProduct;
import com.example.jswcrm.ui.client.ClietnContractProductSetNumActivity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AddClietnContractAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    List<ContractProduct> productList = new ArrayList<>();
    Activity activity;

    public AddClietnContractAdapter(Activity activity) {
        this.activity = activity;
    }

    public List<ContractProduct> getProductList() {
        return productList;
    }

    /**
     * Redraws only rows whose number is set and is not "0"; for numbers ["2", null, "0", ""] only
     * index 0 is notified. The null test comes first so equals is never called on null.
     */
    public void myNotifyDataSetChanged(){
        for (int i =0;i<productList.size();i++){
            if (productList.get(i).number!=null&& !productList.get(i).number.equals("0")&& !TextUtils.isEmpty(productList.get(i).number)){
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Keeps the caller's list object itself, so changes made through either reference show up in
     * the other.
     */
    public void setProductList(List<ContractProduct> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    /**
     * Adds one product at the end of the list.
     */
    public void setProductList(ContractProduct productList) {
        this.productList.add(productList);
        notifyDataSetChanged();
    }

    /**
     * Replaces the product at position; an index outside 0..size-1 makes List.set throw.
     */
    public void setProductList(ContractProduct productList, int position) {
        this.productList.set(position, productList);
        notifyDataSetChanged();
    }

    /**
     * Every later row moves up by one, and the full redraw rebinds their click listeners with the
     * new positions.
     */
    public void deleteProduct(int position){
        productList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.add_clietn_contract_itme,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeps bound holders out of the recycled pool, so a holder's views are not reused for
        // another product.
        holder.setIsRecyclable(false);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.initViews(productList.get(position),position);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        //产品编号
        TextView product_number;
        //产品名称
        TextView product_name;
        //选择的商道
        TextView channel_name;
        //单价
        TextView product_Unit_Price;
        //数量
        TextView product_skilled;
        //金额
        TextView product_money;
        //选择产品按钮
        RippleView select_product_name;
        //删除产品
        TextView delete_product;


        public MyViewHolder(View itemView) {
            super(itemView);
            //产品编号
            product_number = (TextView) itemView.findViewById(R.id.product_number);
            //产品名称
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            //单价
            product_Unit_Price = (TextView) itemView.findViewById(R.id.product_Unit_Price);
            //数量
            product_skilled = (TextView) itemView.findViewById(R.id.product_skilled);
            //金额
            product_money = (TextView) itemView.findViewById(R.id.product_money);
            //选择产品按钮
            select_product_name = (RippleView) itemView.findViewById(R.id.select_product_name);
            //删除产品
            delete_product = (TextView) itemView.findViewById(R.id.delete_product);
            //产品商道
            channel_name =itemView.findViewById(R.id.channel_name);
        }

        public void initViews(ContractProduct content, int position) {
            product_Unit_Price.setText(content.price==null?"":content.price);
                // Row labels count from 1, so position 0 shows "产品1".
                product_number.setText("产品"+(position+1));
                product_name.setText(content.productName);
                product_skilled.setText(content.number==null?"":content.number);
                delete_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap does nothing until setDeleteProducts has been given a callback.
                        if (deleteProducts!=null){
                            deleteProducts.delete(position);
                        }
                    }
                });
                // Both strings must parse as numbers, or Double.valueOf throws
                // NumberFormatException; price "12.5" and number "4" give 50.0 before
                // DoubleUtils.doubleTrans1Two produces the stored amount.
                if (content.price!=null&&content.number!=null){
                    Double prices = Double.valueOf(content.price);
                    Double numbers = Double.valueOf(content.number);
                    // Writes back into the list item itself, so getProductList sees the amount
                    // without any separate save step.
                    productList.get(position).amount = DoubleUtils.doubleTrans1Two(prices*numbers);;
                }

                if (content.amount!=null){
                    product_money.setText(content.amount);
                }else {
                    product_money.setText("");
                }
                // The position goes into the bundle so the quantity returned through
                // onActivityResult can be matched to this row; 104 is used both as request code
                // and as the "resultCode" extra.
                product_skilled.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =new Intent(activity, ClietnContractProductSetNumActivity.class);
                        Bundle bundle =new Bundle();
                        bundle.putString("title","输入数量");
                        bundle.putInt("position",position);
                        bundle.putInt("resultCode",104);
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent,104);
                    }
                });
                // Hidden by default and shown only when a channel matches, so rows with an unknown
                // channel show no label.
                channel_name.setVisibility(View.GONE);
                BaseDao<ChannelContent, String> cDao = new BaseDaoImpl<>(activity, ChannelContent.class);
                try {
                    List<ChannelContent> channelContentList = cDao.getDao().queryForAll();
                    for (ChannelContent channelContent:channelContentList){
                        // The first channel with an equal English name wins; content.channel must
                        // not be null, since equals is called on it.
                        if (content.channel.equals(channelContent.getChannelEnName())){
                            channel_name.setVisibility(View.VISIBLE);
                            channel_name.setText(channelContent.getName());
                            break;
                        }
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }

        }

    }

    /**
     * Positions outside 0..size-1 are ignored instead of being passed to notifyItemChanged.
     */
    public void updataItem(int position){
        if (position >=0 && position < productList.size()){
            notifyItemChanged(position);
        }

    }

    /**
     * Null until setDeleteProducts is called.
     */
    DeleteProduct deleteProducts;

    /**
     * 删除产品
     */
    public void setDeleteProducts(DeleteProduct deleteProducts) {
        this.deleteProducts = deleteProducts;
    }

    public interface DeleteProduct{
        void delete(int position);
    }

    public SaveEditListenerNum saveEditListenerNum;
    public void setSaveEditListenerNum(SaveEditListenerNum saveEditListenerNum){
        this.saveEditListenerNum = saveEditListenerNum;
    }
    public interface SaveEditListenerNum {
        void SaveEditNum(int position, String num);
    }
}
