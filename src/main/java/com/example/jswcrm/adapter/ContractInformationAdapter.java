/*
 * Shows a contract's products as numbered cards, with name, unit price, quantity and amount.
 * setProducts replaces the list and redraws everything, and each bind fills one holder's five text
 * views.
 */
package com.example.jswcrm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jswcrm.R;
import com.example.jswcrm.json.contract.ContractContentContentProducts;

import java.util.ArrayList;

public class ContractInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so nothing shows before setProducts. The getter returns this live list.
     */
    private ArrayList<ContractContentContentProducts> products = new ArrayList<>();

    public ArrayList<ContractContentContentProducts> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ContractContentContentProducts> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_information_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder)holder;
        // The position is passed on only to build the visible ordinal for the row.
        myViewHolder.initView(products.get(position),position);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }



    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView pName;
        TextView pNum;
        TextView pPrice;
        TextView pNumber;
        TextView pAmount;

        public MyViewHolder(View itemView) {
            super(itemView);

            pName = (TextView)itemView.findViewById(R.id.contract_information_pName);
            pNum = (TextView)itemView.findViewById(R.id.contract_information_pNum);
            pPrice = (TextView)itemView.findViewById(R.id.contract_information_pPrice);
            pNumber = (TextView)itemView.findViewById(R.id.contract_information_pNumber);
            pAmount = (TextView)itemView.findViewById(R.id.contract_information_pAmount);
        }

        public void initView(ContractContentContentProducts products,int position){
            pName.setText(products.getProductName());
            // Positions start at 0, so 1 is added: the first row shows the label followed by 1.
            pNum.setText("产品"+(position+1));
            pPrice.setText(products.getPrice()+"元/瓶");
            pNumber.setText(products.getNumber()+"件");
            // Amount, price and quantity are shown by string concatenation, exactly as the getters
            // return them, with no number formatting.
            pAmount.setText("金额："+products.getAmount()+"元");
        }
    }
}
