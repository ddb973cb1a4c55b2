/*
 * Shows client products in a RecyclerView, each row with image, name, unit price and a channel
 * label looked up in the local channel table. Tapping a row flips that product's select flag and
 * redraws the list so the tick icon follows. The type string passed at construction decides
 * whether a row shows the tick icon ("1") or a numbered "产品N" title instead. Callers read the
 * selection back through getContent, which returns the adapter's own list object.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.ChannelContent;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;
import com.example.jswcrm.json.cproduct.ClientProductContent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AddClientNexusProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * "1" shows the selection icon; any other value, including the null left by the no-argument
     * constructor, shows the numbered title instead, since "1".equals(type) is used.
     */
    String type;
    /**
     * Used for image loading and for opening the channel DAO in initView, so rows can only be
     * bound after the two-argument constructor has set it.
     */
    Activity activity;
    ArrayList<ClientProductContent> content = new ArrayList<>();
    Context mContext;

    public AddClientNexusProductAdapter() {

    }

    public AddClientNexusProductAdapter(Activity activity, String type) {
        this.type = type;
        this.activity = activity;
    }

    public ArrayList<ClientProductContent> getContent() {
        return content;
    }

    /**
     * Appends rather than replaces, so call clear() first to load a fresh set; passing the same
     * three products twice gives six rows.
     */
    public void setContent(ArrayList<ClientProductContent> contents) {
        content.addAll(contents);
        notifyDataSetChanged();
    }

    public void clear() {
        content.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.initView(content.get(position), position);
    }


    //刷新列表
    public void refreshList(ClientProductContent clientListRefresh, int position) {
        // Replaces the item at position and redraws every row; position must lie in 0..size-1 or
        // ArrayList.set throws IndexOutOfBoundsException.
        content.set(position, clientListRefresh);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView product_list_item_img;
        //商品名称
        TextView product_list_item_name;
        //商品单价
        TextView product_price;
        //产品类型
        TextView product_title;
        RippleView rippleView;
        //产品商道
        LinearLayout Channel_ll;
        //商品图片
        ImageView product_item_img;
        TextView Channel_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The inflated row's root view is cast directly, so the layout's root must itself be a
            // RippleView.
            rippleView = (RippleView) itemView;
            product_list_item_img = (ImageView) itemView.findViewById(R.id.product_list_item_img);
            product_list_item_name = (TextView) itemView.findViewById(R.id.product_list_item_name);
            product_title = (TextView) itemView.findViewById(R.id.product_title);
            Channel_name = (TextView) itemView.findViewById(R.id.Channel_name);
            Channel_ll = itemView.findViewById(R.id.Channel_ll);
            product_item_img = itemView.findViewById(R.id.product_item_img);
            product_price = itemView.findViewById(R.id.product_price);
        }

        public void initView(ClientProductContent contentContent, int position) {

            // The product image goes into product_item_img through MyApplication.setGlide, using
            // the activity as context.
            MyApplication.setGlide(activity, contentContent.getProductImage(), product_item_img);
            product_price.setText(String.valueOf(contentContent.getPrice()) + "(元/瓶)");
            // A DAO is built and the whole channel table queried on every bind; the first channel
            // whose English name equals the product's channel and whose display name is not "空"
            // supplies the label.
            BaseDao<ChannelContent, String> cDao = new BaseDaoImpl<>(activity, ChannelContent.class);
            try {
                Channel_ll.setVisibility(View.VISIBLE);
                // Blanked before the lookup because holders are reused; without it a product with
                // no matching channel would show the previous row's channel name.
                Channel_name.setText("");
                List<ChannelContent> channelContentList = cDao.getDao().queryForAll();
                for (ChannelContent channelContent : channelContentList) {
                    // getChannel() must not return null here, since equals is called on it.
                    if (contentContent.getChannel().equals(channelContent.getChannelEnName())) {
                        if (!channelContent.getName().equals("空")) {
                            Channel_name.setVisibility(View.VISIBLE);
                            Channel_name.setText(channelContent.getName());
                            break;
                        }
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }

            // The listener captures this bind's item and position; toggling then calling
            // refreshList rebinds all rows, which redraws the tick below.
            rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    if (contentContent.getSelect()) {
                        contentContent.setSelect(false);
                    } else {
                        contentContent.setSelect(true);
                    }
                    refreshList(contentContent, position);
                }
            });
            if ("1".equals(type)) {
                product_title.setVisibility(View.GONE);
                product_list_item_img.setVisibility(View.VISIBLE);
            } else {
                product_title.setVisibility(View.VISIBLE);
                product_title.setText("产品" + (position + 1));
                product_list_item_img.setVisibility(View.GONE);
            }
            // Picks the ticked or unticked icon from the item's current select flag, which the
            // ripple listener above has just flipped.
            if (contentContent.getSelect()) {
                product_list_item_img.setImageResource(R.drawable.yxsk_xz);

            } else {
                product_list_item_img.setImageResource(R.drawable.yxsk_wxz);
            }
            product_list_item_name.setText(contentContent.getProductName());

        }
    }
}
