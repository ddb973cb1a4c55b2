/*
 * Shows an order's products as rows of name, a numbered label, unit price, quantity and total,
 * using the contract_information_item layout. setProducts swaps in the caller's list and redraws,
 * and each bind passes the product and its position to initView.
 */
package com.example.jswcrm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jswcrm.R;
import com.example.jswcrm.json.orders.OrdersContentProduct;

import java.util.ArrayList;

public class OrderInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<OrdersContentProduct> products = new ArrayList<>();
    public ArrayList<OrdersContentProduct> getProducts() {
        return products;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setProducts(ArrayList<OrdersContentProduct> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_information_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The position is passed along only to number the rows.
        myViewHolder.initView(products.get(position),position);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView pName,pNum,pPrice,pNumber,pAmount;//items
        public MyViewHolder(View itemView) {
            super(itemView);
            pName=itemView.findViewById(R.id.contract_information_pName);
            pNum=itemView.findViewById(R.id.contract_information_pNum);
            pPrice=itemView.findViewById(R.id.contract_information_pPrice);
            pNumber=itemView.findViewById(R.id.contract_information_pNumber);
            pAmount=itemView.findViewById(R.id.contract_information_pAmount);
        }

        /**
         * Labels count from 1, so position 0 shows "产品1"; values are joined to their units as
         * returned, e.g. a price of 12.5 shows "12.5元/瓶".
         */
        public void initView(OrdersContentProduct products,int position){
            pName.setText(products.getProductName());
            pNum.setText("产品"+(position+1));
            pPrice.setText(products.getProductPrice()+"元/瓶");
            pNumber.setText(products.getProductNum()+"件");
            pAmount.setText("金额："+products.getTotalPrice()+"元");
        }
    }

}
