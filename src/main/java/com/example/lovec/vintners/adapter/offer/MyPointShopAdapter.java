/*
 * Lists the shops the user follows in a RecyclerView and fills each row only from its FollowShop
 * and the ShopInfo inside it, with no network call. A long press hands the bound position to the
 * fragment's unFollowBox. A tap opens the shop screen for the shop's uid. replace, add and remove
 * change the backing list and notify the view.
 */
package com.example.lovec.vintners.adapter.offer;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.data_library.tool.StringUtils;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.quotation_system.FollowShop;
import com.example.lovec.vintners.entity.quotation_system.ShopInfo;
import com.example.lovec.vintners.frament.quotation_system.FragmentFollowShop;
import com.example.lovec.vintners.ui.quotation_system.ActivityEnterTheShop_;
import com.example.lovec.vintners.view.RatingBarView;

import java.util.ArrayList;
import java.util.List;

public class MyPointShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order; every read and change goes through getItem, replace, add and remove.
     */
    private List<FollowShop> mShopList = new ArrayList<>();
    private int lastPosition = -1;
    private FragmentFollowShop mfragment;

    public MyPointShopAdapter(FragmentFollowShop fragment) {
        this.mfragment = fragment;
    }


    @Override
    public int getItemCount() {
        return mShopList.size();
    }

    public FollowShop getItem(int position) {
        return mShopList.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_shop_layout, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProductHolder holder1 = (ProductHolder) holder;
        FollowShop followShop = getItem(position);
        final ShopInfo shopinfo = followShop.getShopInfo();

        //shopName
        if (StringUtils.isNotEmpty(shopinfo.getBusinessName())) {
            holder1.name.setText("" + shopinfo.getBusinessName());
        } else {
            holder1.name.setText("");
        }

        //star
        if (shopinfo.getStar() != null) {
            holder1.rate.setStar(shopinfo.getStar());
        } else {
            holder1.rate.setStar(0);
        }

        // Province, city and district are joined with no separator, and any that is null or empty
        // is skipped, so "A", "", "C" gives "AC".
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(shopinfo.getProvince())) {
            sb.append(shopinfo.getProvince());
        }
        if (!TextUtils.isEmpty(shopinfo.getCity())) {
            sb.append(shopinfo.getCity());
        }
        if (!TextUtils.isEmpty(shopinfo.getDistrict())) {
            sb.append(shopinfo.getDistrict());
        }
        holder1.location.setText(sb.toString());

        //求购数量等
        holder1.productCount.setText(""+shopinfo.getProductCount());
        // Prefixing "" hands setText a String; a bare int would select the overload that reads the
        // value as a resource id.
        holder1.quoteCount.setText(""+shopinfo.getReportCount());

        // A follow count of 3 reads "3人收藏".
        holder1.follow.setText(""+followShop.getFollowCount()+"人收藏");


        //长按事件
        holder1.shopLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is the one captured at bind time; remove redraws every row, so
                // later presses carry fresh positions.
                mfragment.unFollowBox(position);
                // Returning true reports the long press as consumed.
                return true;
            }
        });

        holder1.shopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the shop screen through its intent builder, passing the uid as a String,
                // ft as false and no wine list.
                ActivityEnterTheShop_.intent(mfragment.getActivity())
                        .ft(false)
                        .uid(shopinfo.getUid() + "")
                        .quteWines(null)
                        .start();
            }
        });
    }

    /**
     * Drops all rows, takes the new list and redraws everything.
     */
    public void replace(List<FollowShop> list) {
        mShopList.clear();
        mShopList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Notifies only the appended range, which starts at the old size.
     */
    public void add(List<FollowShop> list) {
        int start = mShopList.size();
        mShopList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Throws if the position is out of range, then redraws every row so the captured positions are
     * renewed.
     */
    public void remove(int position) {
        mShopList.remove(position);
        notifyDataSetChanged();
    }

    /*
        自定义的Viewholder
     */
    class ProductHolder extends RecyclerView.ViewHolder {
        RelativeLayout shopLayout;
        TextView name;
        TextView register;
        RatingBarView rate;
        TextView quoteCount;
        TextView productCount;
        TextView follow;
        TextView location;

        /**
         * Each row view is looked up once per holder and reused on every bind.
         */
        public ProductHolder(View itemView) {
            super(itemView);
            shopLayout = (RelativeLayout) itemView.findViewById(R.id.item_point_shop_layout);
            name = (TextView) itemView.findViewById(R.id.item_point_shop_name);
            register = (TextView) itemView.findViewById(R.id.item_point_shop_register);
            rate = (RatingBarView) itemView.findViewById(R.id.item_point_shop_rate);
            quoteCount = (TextView) itemView.findViewById(R.id.item_point_shop_quote);
            productCount = (TextView) itemView.findViewById(R.id.item_point_shop_product);
            follow = (TextView) itemView.findViewById(R.id.item_point_shop_follow);
            location = (TextView) itemView.findViewById(R.id.item_point_shop_location);
        }
    }
}
