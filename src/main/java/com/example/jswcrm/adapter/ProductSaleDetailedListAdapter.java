/*
 * Shows one of four lists in a RecyclerView, picked once by the mode string given to the
 * constructor. The two order modes share the orders list and the my_order_bean row, the contract
 * mode uses the contract list, and the subordinate-client mode uses the client list.
 * onCreateViewHolder, onBindViewHolder, getItemCount and clear each compare the same literals
 * again, so all four must agree for a row's holder type to match the list it reads. Data comes in
 * through the set methods, which append (contracts replace) and then notify.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.jswcrm.R;
import com.example.jswcrm.bean.ContractViewHilder;
import com.example.jswcrm.bean.MyOrderBean;
import com.example.jswcrm.bean.MySubordinateClientBean;
import com.example.jswcrm.json.contract.ContractContentContent;
import com.example.jswcrm.json.orders.OrdersContent;

import java.util.ArrayList;

public class ProductSaleDetailedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    /**
     * Mode key fixed at construction and compared with equals in every method, so it must not be
     * null.
     */
    String content;
    ArrayList<ContractContentContent> contractContents = new ArrayList<>();
    ArrayList<OrdersContent> ordersContents = new ArrayList<>();
    ArrayList<ComapnyDetailsContent> clientList = new ArrayList<>();

    public ProductSaleDetailedListAdapter(String content, Activity activity) {
        this.content = content;
        this.activity = activity;
    }

    public void setClientList(ArrayList<ComapnyDetailsContent> clientList) {
        // Appends instead of replacing, so a caller reloading the list calls clear() first.
        this.clientList.addAll(clientList);
        notifyDataSetChanged();
    }

    /**
     * Empties only the list the current mode reads; the other lists keep their rows. It does not
     * notify, so the view updates on the next set call's notifyDataSetChanged.
     */
    public void clear() {
        if (content.equals("我的订单")) {
            ordersContents.clear();
        } else if (content.equals("终端订单")) {
            ordersContents.clear();
        } else if (content.equals("合同")) {
            contractContents.clear();
        } else if (content.equals("下级客户")) {
            clientList.clear();
        }
    }

    public void setOrdersContents(ArrayList<OrdersContent> ordersContents) {
        this.ordersContents.addAll(ordersContents);
        notifyDataSetChanged();
    }

    public void setContentContents(ArrayList<ContractContentContent> contentContents) {
        // Unlike the other setters this keeps the caller's list object itself, so a later clear()
        // empties that same list.
        this.contractContents = contentContents;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both order modes inflate the same row. Any other mode gives null here, but getItemCount
        // returns 0 for such a mode, so no holder is requested.
        return content.equals("我的订单") ? new MyOrderBean(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_order_bean, viewGroup, false)) :
                content.equals("终端订单") ? new MyOrderBean(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_order_bean, viewGroup, false)) :
                        content.equals("合同") ? new ContractViewHilder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.supplier_details_list_item2, viewGroup, false)) :
                                content.equals("下级客户") ? new MySubordinateClientBean(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_subordinate_client_item, viewGroup, false)) :
                                null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (content.equals("我的订单")) {
            MyOrderBean orderBean = (MyOrderBean) viewHolder;
            // The last argument tells MyOrderBean which order mode it is showing: "1" for the
            // first, "2" for the second.
            orderBean.initData(ordersContents.get(i), i, activity, "1");
        } else if (content.equals("终端订单")) {
            MyOrderBean orderBean = (MyOrderBean) viewHolder;
            orderBean.initData(ordersContents.get(i), i, activity, "2");
        } else if (content.equals("合同")) {
            ContractViewHilder viewHilder = (ContractViewHilder) viewHolder;
            viewHilder.initData(contractContents.get(i), i, activity);
        } else if (content.equals("下级客户")) {
            MySubordinateClientBean clientBean = (MySubordinateClientBean) viewHolder;
            clientBean.initViews(clientList.get(i), i, activity);
        }
    }

    @Override
    public int getItemCount() {
        // Must pick the same list as onBindViewHolder for each mode, or binding would index past
        // the end of a shorter list.
        return content.equals("合同") ? contractContents.size() :
                content.equals("我的订单") || content.equals("终端订单") ? ordersContents.size() :
                        content.equals("下级客户") ? clientList.size() :
                                0;
    }
}
