/*
 * Shows saved addresses as rows with the contact, phone, address and default marker. Four
 * listeners passed to the constructor receive taps: the default toggle, delete, modify, and taps
 * on any of the three text fields for choosing the address. Each listener is called without a null
 * check, so all four must be supplied. The flag ft hides the delete icon and its label when false.
 */
package com.example.lovec.vintners.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.address.AddressContent;

import java.util.ArrayList;

public class AddressListAttributeAdapter extends RecyclerView.Adapter<AddressListAttributeAdapter.ViewHolder> {
    /**
     * Held by reference. Replacing it through setAttributes doesn't redraw the list.
     */
    ArrayList<AddressContent> attributes;
    MyDeleteClickListener deleteClickListener;
    MyModifyClickListener myModifyClickListener;
    MyItemClickListener myItemClickListener;
    MyDefaultClickListener defaultClickListener;
    /**
     * Set only in the constructor. When false, every row hides iv_delete and tv_text.
     */
    boolean ft;

    public AddressListAttributeAdapter(ArrayList<AddressContent> attributes, MyDeleteClickListener deleteClickListener, MyModifyClickListener myModifyClickListener, MyItemClickListener myItemClickListener, MyDefaultClickListener defaultClickListener, boolean ft) {
        this.attributes = attributes;
        this.deleteClickListener = deleteClickListener;
        this.myModifyClickListener = myModifyClickListener;
        this.myItemClickListener = myItemClickListener;
        this.defaultClickListener = defaultClickListener;
        this.ft = ft;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activityaddresslist_itme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Visibility is never set back to VISIBLE, which holds only because ft can't change during
        // the adapter's life.
        if (!ft) {
            viewHolder.iv_delete.setVisibility(View.GONE);
            viewHolder.tv_text.setVisibility(View.GONE);
        }
        viewHolder.tv_userName.setText(attributes.get(position).getContact());
        viewHolder.tv_address.setText(attributes.get(position).getAddress());
        // The default address shows "默认地址" with the checked box, and every other row shows "设为默认"
        // with the empty box. Both branches set values so that recycled rows stay correct.
        if (attributes.get(position).getDefault()) {
            viewHolder.tv_default.setText("默认地址");
            viewHolder.iv_defaultClick.setImageResource(R.mipmap.duoxuankuang_yes);
        } else {
            viewHolder.tv_default.setText("设为默认");
            viewHolder.iv_defaultClick.setImageResource(R.mipmap.duoxuankuang_no);
        }
        viewHolder.tv_phone.setText(attributes.get(position).getPhone());
        // Callbacks get the position captured at bind time, so after changing attributes the rows
        // must be rebound or the index may point at a different address.
        viewHolder.iv_defaultClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                defaultClickListener.onItemClick(viewHolder.iv_defaultClick, position);
            }
        });
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteClickListener.onItemClick(viewHolder.iv_delete, position);
            }
        });
        viewHolder.iv_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myModifyClickListener.onItemClick(viewHolder.iv_modify, position);
            }
        });

        // The name, phone and address each report a tap as an item click, passing the whole row
        // view rather than the tapped field.
        viewHolder.tv_userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myItemClickListener.onItemClick(viewHolder.itemView, position);
            }
        });
        viewHolder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myItemClickListener.onItemClick(viewHolder.itemView, position);
            }
        });
        viewHolder.tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myItemClickListener.onItemClick(viewHolder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    /**
     * Caches the eight child views of one address row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_userName;
        ImageView iv_modify;
        TextView tv_phone;
        TextView tv_address;
        ImageView iv_defaultClick;
        TextView tv_default;
        ImageView iv_delete;
        TextView tv_text;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_userName = (TextView) itemView.findViewById(R.id.addressListItmeUserName);
            tv_phone = (TextView) itemView.findViewById(R.id.addressListItmeUserPhone);
            tv_address = (TextView) itemView.findViewById(R.id.addressListItmeAddress);
            iv_defaultClick = (ImageView) itemView.findViewById(R.id.addressListItmeDefaultClick);
            tv_default = (TextView) itemView.findViewById(R.id.addressListItmeDefault);
            iv_modify = (ImageView) itemView.findViewById(R.id.addressListItmeModify);
            iv_delete = (ImageView) itemView.findViewById(R.id.addressListItmeDelete);
            tv_text = (TextView) itemView.findViewById(R.id.addressListItmeText);
        }
    }

    public ArrayList<AddressContent> getAttributes() {
        return attributes;
    }

    /**
     * Only swaps the reference. The caller must notify the adapter for the rows to change.
     */
    public void setAttributes(ArrayList<AddressContent> attributes) {
        this.attributes = attributes;
    }

    /**
     * Each of the four interfaces has the same signature and is a separate type, so the
     * constructor can't mix up the handlers for modify, item, delete and default.
     */
    public interface MyModifyClickListener {
        void onItemClick(View v, int position); //RecyclerView的点击事件接口，方便外部调用
    }

    public interface MyItemClickListener {
        void onItemClick(View v, int position); //RecyclerView的点击事件接口，方便外部调用
    }

    public interface MyDeleteClickListener {
        void onItemClick(View v, int position); //RecyclerView的点击事件接口，方便外部调用
    }

    public interface MyDefaultClickListener {
        void onItemClick(View v, int position); //RecyclerView的点击事件接口，方便外部调用
    }
}
