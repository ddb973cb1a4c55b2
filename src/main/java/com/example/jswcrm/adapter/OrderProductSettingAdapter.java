/*
 * Shows one editable quantity row per ContractProduct and keeps each product's number and amount
 * in step with what the user taps or types. A caller loads products with setProductList and reads
 * the edited list back through getProductList. Each bound row wires three handlers: the minus
 * button, the plus button and the keyboard's done action. Each handler parses the quantity field,
 * writes number and amount into the shared product object, then calls updateList so the row is
 * rebound from the changed data.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.data_library.tool.DoubleUtils;
import com.example.jswcrm.R;
import com.example.jswcrm.bean.ContractProduct;

import java.util.ArrayList;

public class OrderProductSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. setProductList copies into it, and getProductList hands back
     * this same instance, so edits made by the row handlers are visible to the caller.
     */
    ArrayList<ContractProduct> productList = new ArrayList<>();
    Activity activity;
    String type;

    public OrderProductSettingAdapter(Activity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    public ArrayList<ContractProduct> getProductList() {
        return productList;
    }

    /**
     * Replaces the contents rather than appending, so calling it twice leaves only the second
     * batch; the product objects themselves are still shared with the caller's list.
     */
    public void setProductList(ArrayList<ContractProduct> productList) {
        this.productList.clear();
        this.productList.addAll(productList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_product_setting_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.initData(productList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView product_total, jiange;
        EditText product_num;
        TextView product_price;
        TextView product_name;
        ImageView reduce_num;
        ImageView add_num;

        public MyViewHolder(View itemView) {
            super(itemView);
            product_total = itemView.findViewById(R.id.product_total);
            product_num = itemView.findViewById(R.id.product_num);
            product_price = itemView.findViewById(R.id.product_price);
            product_name = itemView.findViewById(R.id.product_name);
            reduce_num = itemView.findViewById(R.id.reduce_num);
            add_num = itemView.findViewById(R.id.add_num);
            jiange = itemView.findViewById(R.id.jiange);
        }

        /**
         * product is the same object as productList.get(position), so when a handler writes
         * through the list, this method reads the new values on the next rebind.
         */
        public void initData(ContractProduct product, int position) {
            // jiange is hidden for the first row and shown for every later row.
            if (position == 0) {
                jiange.setVisibility(View.GONE);
            } else {
                jiange.setVisibility(View.VISIBLE);
            }
            product_price.setText(product.price);
            product_name.setText(product.productName);
            product_total.setText(product.amount);

            reduce_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking reduce_num lowers the count by one, starting from the field text
                    // (a decimal such as "2.5" counts as 2), or from 0 if the field is empty, but
                    // never below 0. At 0 number and amount are both "0".
                    Integer num = 0;
                    if (!TextUtils.isEmpty(product_num.getText().toString())) {
                        num = Double.valueOf(product_num.getText().toString()).intValue();
                    }
                    if (num >= 1) {
                        num = num - 1;
                    }
                    if (num > 0) {
                        productList.get(position).number = String.valueOf(num);
                        // Example: field "3" and price "10" give num 2, and amount is 20.0 passed
                        // through DoubleUtils.doubleTrans1.
                        Double aDouble = num * Double.valueOf(product.price);
                        productList.get(position).amount = String.valueOf(DoubleUtils.doubleTrans1(aDouble));
                    } else {
                        productList.get(position).number = "0";
                        productList.get(position).amount = "0";
                    }
                    updateList(position);
                }
            });


            add_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking add_num raises the count by one.
                    Integer num = 0;
                    if (!TextUtils.isEmpty(product_num.getText().toString())) {
                        num = Double.valueOf(product_num.getText().toString()).intValue();
                    }
                    // An empty field counts as 0 and becomes 1, so the first tap on an empty row
                    // sets number "1" and amount from the price alone.
                    num = num + 1;
                    if (num > 0) {
                        productList.get(position).number = String.valueOf(num);
                        Double aDouble = num * Double.valueOf(product.price);
                        productList.get(position).amount = String.valueOf(DoubleUtils.doubleTrans1(aDouble));
                    } else {
                        // Reached only when the parsed value was negative and is still at most 0
                        // after adding one, e.g. "-3" becomes -2; then only amount is reset and
                        // number keeps its old value.
                        productList.get(position).amount = "0";
                    }
                    updateList(position);
                }
            });

            product_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the done action commits typed text. It is stored as number exactly as
                    // typed, e.g. "2.5" with price "4" yields amount from 10.0. An empty field
                    // leaves the product unchanged.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (!TextUtils.isEmpty(product_num.getText().toString())) {
                            productList.get(position).number = product_num.getText().toString();
                            Double aDouble = Double.valueOf(product_num.getText().toString()) * Double.valueOf(product.price);
                            productList.get(position).amount = String.valueOf(DoubleUtils.doubleTrans1(aDouble));
                            updateList(position);
                        }
                    }
                    // Returning false leaves the event unconsumed, so the keyboard's default
                    // handling for the action still runs.
                    return false;
                }
            });

            // Set after the listeners are wired; an empty number leaves whatever text the field
            // already holds.
            if (!TextUtils.isEmpty(product.number)) {
                product_num.setText(product.number);
            }
        }
    }

    /**
     * Rebinds one row. The handlers capture the position from bind time, and the check skips the
     * notify if that index no longer lies inside the list.
     */
    public void updateList(int position) {
        if (position >= 0 && position < productList.size()) {//判断是否在索引范围内
            notifyItemChanged(position);
        }
    }
}
