/*
 * Feeds a RecyclerView whose row kind is fixed by the type string given to the constructor: "1"
 * shows products, "2" shows contracts and "3" builds coupon-card holders. Callers hand in data
 * through the two setters, which swap the backing list and redraw. onCreateViewHolder,
 * onBindViewHolder and getItemCount then all branch on the same type, so the holder created always
 * matches the cast done when binding. Product rows look up their channel label in the local
 * ChannelContent table on every bind. When the ripple finishes, a product row opens
 * ProductSaleDetailedActivity with the product, the company uuid and customeroUUid.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.example.jswcrm.bean.ContractViewHilder;
import com.example.jswcrm.bean.CouponCardHolder;
import com.example.jswcrm.json.contract.ContractContentContent;
import com.example.jswcrm.json.product.ProductListContentContent;
import com.example.jswcrm.ui.ProductSaleDetailedActivity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SupplierDetailsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Activity activity;
    ArrayList<ProductListContentContent> productContents = new ArrayList<>();
    ArrayList<ContractContentContent> contentContents = new ArrayList<>();
    /**
     * Compared with equals in every branching method, so it must not be null: type.equals would
     * throw a NullPointerException.
     */
    String type;
    /**
     * Passed on unchanged as the "companyuuid" extra when a product row is tapped.
     */
    String companyuuid;

    public SupplierDetailsListAdapter(Activity activity, String type,String companyuuid) {
        this.activity = activity;
        this.type = type;
        this.companyuuid = companyuuid;
    }

    public ArrayList<ContractContentContent> getContentContents() {
        return contentContents;
    }

    /**
     * The caller's list is kept by reference, so later changes to it show after the next refresh;
     * it is only read when type is "2".
     */
    public void setContentContents(ArrayList<ContractContentContent> contentContents) {
        this.contentContents = contentContents;
        this.notifyDataSetChanged();
    }

    public void setProductContents(ArrayList<ProductListContentContent> productContents) {
        this.productContents = productContents;
        this.notifyDataSetChanged();
    }

    String customeroUUid;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored: every holder in one adapter is the same kind, picked
        // from type with its own layout, and any value other than "1", "2" or "3" returns null.
        return type.equals("1") ? new ProductViewHilder(LayoutInflater.from(parent.getContext()).inflate(R.layout.supplier_details_list_item, parent, false)) :
                type.equals("2") ? new ContractViewHilder(LayoutInflater.from(parent.getContext()).inflate(R.layout.supplier_details_list_item2, parent, false)) :
                        type.equals("3") ? new CouponCardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.supplier_details_list_item3, parent, false)) :
                                null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts hold because onCreateViewHolder chose the holder class from the same type; a
        // "3" holder is cast but nothing is bound into it.
        if ("1".equals(type)) {
            ProductViewHilder productViewHilder = (ProductViewHilder) holder;
            productViewHilder.initData(productContents.get(position),position);
        } else if (type.equals("2")) {
            ContractViewHilder contractViewHilder = (ContractViewHilder) holder;
            contractViewHilder.initData(contentContents.get(position), position,activity);
        } else if (type.equals("3")) {
            CouponCardHolder holder1 = (CouponCardHolder) holder;

        }
    }

    @Override
    public int getItemCount() {
        // Any type other than "1" or "2", including "3", reports zero rows, so no holders are
        // created or bound for it.
        return  type.equals("1") ? productContents.size() :
                type.equals("2") ? contentContents.size() : 0;
    }

    /**
     * The row's root view is cast to RippleView, so the item layout must have a RippleView at its
     * root.
     */
    class ProductViewHilder extends RecyclerView.ViewHolder {
        ImageView product_img, product_code_img;
        TextView product_name, product_channel, product_price, product_type;//category
        RippleView item;
        public ProductViewHilder(View itemView) {
            super(itemView);
            item = (RippleView) itemView;
            product_img = (ImageView) itemView.findViewById(R.id.product_img);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            product_price = (TextView) itemView.findViewById(R.id.product_price);
            product_type = (TextView) itemView.findViewById(R.id.product_type);
            product_channel = (TextView) itemView.findViewById(R.id.product_channel);
            product_code_img = (ImageView) itemView.findViewById(R.id.product_code_img);
        }

        public void initData(final  ProductListContentContent product,int posiotn){
            product_code_img.setVisibility(View.GONE);
            MyApplication.setGlide(activity,product.getProductImage(),product_img);
            product_name.setText(product.getProductName());
            product_price.setText("价格：" + product.getPrice());
            product_type.setText("分类：" + product.getProductCatName());
            // A DAO is built and the whole channel table is read on every bind, on the UI thread
            // that binds rows.
            final BaseDao<ChannelContent, String> cDao = new BaseDaoImpl<>(activity, ChannelContent.class);
            // Hidden first so a recycled row does not keep the previous product's channel; it
            // becomes visible only when a match is found below.
            product_channel.setVisibility(View.GONE);
            try {
                List<ChannelContent> channelContentList = cDao.getDao().queryForAll();
                for (ChannelContent channelContent : channelContentList) {
                    if (product.getChannel() == null) {
                        product_channel.setVisibility(View.GONE);
                    } else {
                        // The product's channel code is matched against channelEnName, skipping
                        // entries whose name is "空"; the first match sets the label and breaks.
                        // Example: channel "a" with rows (a, 空) and (a, X) shows "渠道：X".
                        if (product.getChannel().equals(channelContent.getChannelEnName()) && !channelContent.getName().equals("空")) {
                            product_channel.setVisibility(View.VISIBLE);
                            product_channel.setText("渠道：" + channelContent.getName());
                            break;
                        }
                    }

                }
            } catch (SQLException e) {
                // On a query failure the error is only printed and the channel label stays hidden;
                // the rest of the row is already filled in.
                e.printStackTrace();
            }
            /**
             * 跳转到产品详情
             * */
            item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    // The product goes in as a Serializable with fixed type "1" and pType "2";
                    // customeroUUid is whatever the field holds when the ripple completes.
                    Intent intent =new Intent(activity, ProductSaleDetailedActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("product",product);
                    bundle.putString("customeroUUid",customeroUUid);
                    bundle.putString("type","1");
                    bundle.putString("pType", "2");
                    bundle.putString("companyuuid", companyuuid);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);

                }
            });

        }
    }
}
