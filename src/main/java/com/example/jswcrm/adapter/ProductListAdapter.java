/*
 * Shows product rows with an image, name, price, category, an optional sales-channel line and a QR
 * code marker. The type given at construction decides what tapping a row does: return the product
 * to the calling screen, open its trend screen, or open its details. On every bind, the channel
 * line is resolved by reading all saved ChannelContent rows from the local database through
 * BaseDaoImpl and matching them against the product's channel. setContent appends data and clear
 * removes it.
 */
package com.example.jswcrm.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.ChannelContent;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;
import com.example.jswcrm.json.product.ProductListContentContent;
import com.example.jswcrm.ui.ProductDetailsActivity;
import com.example.jswcrm.ui.ProductTrendActivity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setContent appends to this list and clear empties it.
     */
    ArrayList<ProductListContentContent> content = new ArrayList<>();
    /**
     * Taken from the parent view in onCreateViewHolder, which runs before any bind of its holder,
     * and used for image loading.
     */
    Context mContext;
    String type;
    BaseActivity activity;

    /**
     * Leaves type and activity null; the row click and the channel lookup both go through
     * activity.
     */
    public ProductListAdapter() {
    }

    public ProductListAdapter(String type, BaseActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    public ArrayList<ProductListContentContent> getContent() {
        return content;
    }

    /**
     * Appends, so repeated calls pile up pages of products.
     */
    public void setContent(ArrayList<ProductListContentContent> content) {
        this.content.addAll(content);
        notifyDataSetChanged();
    }

    public void clear() {
        content.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.initView(content.get(position), position);
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RippleView rippleView;
        ImageView product_list_item_img;
        TextView product_list_item_name;
        TextView product_list_item_money;
        TextView product_list_item_type;
        TextView product_list_item_sales;
        ImageView productQRcode;

        public MyViewHolder(View itemView) {
            super(itemView);
            rippleView = (RippleView) itemView;
            product_list_item_img = itemView.findViewById(R.id.product_list_item_img);
            product_list_item_name = itemView.findViewById(R.id.product_list_item_name);
            product_list_item_money = itemView.findViewById(R.id.product_list_item_money);
            product_list_item_type = itemView.findViewById(R.id.product_list_item_type);
            product_list_item_sales = itemView.findViewById(R.id.product_list_item_sales);
            productQRcode = itemView.findViewById(R.id.productQRcode);

        }

        public void initView(ProductListContentContent contentContent, int position) {
            rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    // Type "2" sends the whole product back as a Serializable extra with result
                    // code 101 and closes this screen.
                    if ("2".equals(type)) {//返回产品
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("content", contentContent);
                        intent.putExtras(bundle);
                        activity.setResult(101, intent);
                        activity.finish();
                    } else if ("3".equals(type)) {
                        // Type "3" passes the product code, company uuid and channel to the trend
                        // screen.
                        Intent intent = new Intent(activity, ProductTrendActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsCode", contentContent.getProductCode());
                        bundle.putString("companyId", contentContent.getCompanyUuid());
                        bundle.putString("channel", contentContent.getChannel());
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else {
                        // Any other type, including null from the no-argument constructor, opens
                        // the details screen with type "1".
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("productContent", contentContent);
                        bundle.putString("type", "1");
                        activity.openActivity(ProductDetailsActivity.class, bundle);
                    }
                }
            });

            MyApplication.setGlide(mContext, contentContent.getProductImage(), product_list_item_img);
            product_list_item_name.setText(contentContent.getProductName());
            product_list_item_money.setText("价格：" + contentContent.getPrice());
            product_list_item_type.setText("分类：" + contentContent.getProductCatName());

            // Hidden before the lookup so a recycled row never keeps a channel from an earlier
            // product; it is shown only on a match.
            product_list_item_sales.setVisibility(View.GONE);
            // Builds a new DAO and reads the whole table on each bind.
            BaseDao<ChannelContent, String> cDao = new BaseDaoImpl<>(activity, ChannelContent.class);
            try {
                List<ChannelContent> channelContentList = cDao.getDao().queryForAll();
                for (ChannelContent channelContent : channelContentList) {
                    // A product without a channel keeps the line hidden whatever rows are stored.
                    if (contentContent.getChannel() == null) {
                        product_list_item_sales.setVisibility(View.GONE);
                    } else if (contentContent.getChannel().equals(channelContent.getChannelEnName()) && !channelContent.getName().equals("空")) {
                        product_list_item_sales.setVisibility(View.VISIBLE);
                        product_list_item_sales.setText("渠道：" + channelContent.getName());
                        break;
                    }
                }
            } catch (SQLException e) {
                // On a database error the line stays hidden and the stack trace is printed.
                e.printStackTrace();
            }
            // The QR marker is set both ways on every bind, so a recycled row never carries the
            // previous product's state.
            if(contentContent.getEnableQrcode()){
                productQRcode.setVisibility(View.VISIBLE);
            }else {
                productQRcode.setVisibility(View.GONE);
            }
        }

    }
}
