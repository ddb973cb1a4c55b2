/*
 * Lists the products the user follows in a RecyclerView and fills each row in two stages.
 * onBindViewHolder fills the date, image and name from the FollowProduct at once. It then queues a
 * Volley request to a geosearch URL built from the FragmentPriceSquare filter and the product id.
 * When the JSON comes back, notifyData fills the shop, distance, price and call fields from the
 * first hit, but only if the row still holds the same product. The owning fragment supplies the
 * Activity for requests, handles unfollow on long press and shows the goods dialog on tap.
 */
package com.example.lovec.vintners.adapter.offer;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bridetia.singlehelper.GlideHelper;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.data_library.tool.DoubleUtils;
import com.example.data_library.tool.MyDistanceUtil;
import com.example.data_library.tool.StringUtils;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.quotation_system.FollowProduct;
import com.example.lovec.vintners.entity.quotation_system.JsonQuteWine;
import com.example.lovec.vintners.entity.quotation_system.ProductInfo;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.frament.quotation_system.FragmentFollowProduct;
import com.example.lovec.vintners.frament.quotation_system.FragmentPriceSquare;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.tool.quotation_system.DateUtils;
import com.example.lovec.vintners.view.RatingBarView;
import com.google.gson.Gson;
import com.evronia.imcore.InitQuteWine;
import com.evronia.sample.LoginSampleHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyPointProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order; replace, add and remove change it and notify the RecyclerView, while
     * getItem and getItemCount read it.
     */
    private List<FollowProduct> mProductList = new ArrayList<>();
    private FragmentFollowProduct mfragment;
    /**
     * Captured from the parent in onCreateViewHolder and used by the call button to start the chat
     * Activity; it stays null until the first holder is made.
     */
    Context mContext;


    public MyPointProductAdapter(FragmentFollowProduct fragment) {
        this.mfragment = fragment;
    }


    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    public FollowProduct getItem(int position) {
        return mProductList.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qute_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ProductHolder holders = (ProductHolder) holder;
        FollowProduct product = getItem(position);
        final ProductInfo productInfo = product.getProduct();

        // Because += on this local copy makes new Strings, LBSURL itself never grows between
        // binds. With the nearby filter on, the query becomes base +
        // "nearby?location=<longitude>,<latitude>&radius=10000", longitude first; otherwise it is
        // base + "local?region=<city>".
        String lbsUrl = LBSURL;
        if(FragmentPriceSquare.getInstance().getNearbyFilter()){
            //附近搜索
            lbsUrl +="nearby?location="+FragmentPriceSquare.getInstance().getLongitude()+","+ FragmentPriceSquare.getInstance().getLatitude()+"&radius=10000";
        }else{
            lbsUrl +="local?region="+FragmentPriceSquare.getInstance().getCity();
        }
        lbsUrl = lbsUrl + "&ak=" + AK + "&geotable_id=" + GEOTABLE_ID;
        // The filter limits hits to records whose pid equals this product's id, so for id 42 the
        // URL ends in "&filter=pid:42".
        lbsUrl += "&filter=pid:" + productInfo.getId();
        // The tag marks which product this holder shows; the response handler compares it by
        // identity to drop results for a holder that has since been rebound to another row.
        holders.itemView.setTag(productInfo);
        StringRequest request = new StringRequest(lbsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("lbs云请求shop", response);
                try {
                    JsonQuteWine result = new Gson().fromJson(response, JsonQuteWine.class);
                    // A scrolled-away holder may be rebound before the response arrives, so the
                    // tag must still be the very same ProductInfo object. An empty or missing
                    // contents list skips notifyData, and only the first hit is used.
                    if (holder.itemView.getTag() == productInfo
                            && result.getContents() != null && result.getContents().size() > 0) {
                        QuteWine wine = result.getContents().get(0);
                        notifyData(wine, (ProductHolder) holder);
                    }
                } catch (Exception e) {
                    // Bad JSON or an exception while filling the views is printed and dropped, and
                    // the row keeps what it already shows.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors are passed to MyVolleyError together with the
                // fragment's Activity.
                MyVolleyError.getVolleyError(mfragment.getActivity(), error);
            }
        });

        // The queue is taken from the Application, not the Activity. Every bind queues a fresh
        // request, so a row scrolled back into view asks again.
        SingleVolleyRequestQueue.getInstance(mfragment.getActivity().getApplication()).addToRequestQueue(request);

        //date
        Date createDate = DateUtils.parseDate(product.product.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        // The creation time is parsed and then re-formatted with the same pattern, so the shown
        // text keeps the yyyy-MM-dd HH:mm:ss layout.
        holders.itemQuteDate.setVisibility(View.VISIBLE);
        holders.itemQuteDate.setText(DateUtils.formatDate(createDate, "yyyy-MM-dd HH:mm:ss"));
        //img
        GlideHelper.getInstance().bindImage(holders.itemQuteImg, productInfo.getHeadImage());

        //title
        if (StringUtils.isNotEmpty(productInfo.getProductName())) {
            holders.itemQuteTitle.setText("" + productInfo.getProductName());
        } else {
            holders.itemQuteTitle.setText("");
        }

        // The position is the one captured at bind time; remove() calls notifyDataSetChanged, so
        // after an unfollow the rows are rebound with their new positions.
        holders.itemQuteLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mfragment.unFollowDialog(position);
                // Returning true reports the long press as consumed.
                return true;
            }
        });
    }

    /**
     * Fills the shop-specific fields of a holder from one geosearch hit and sets the call and row
     * tap listeners, which keep that hit for later use.
     */
    private void notifyData(final QuteWine wine, final ProductHolder holder) {

        holder.itemQuteCode.setText("编码:" + wine.getUid());
        //起购量
        if (StringUtils.isNotEmpty(wine.getTips())) {
            holder.itemQuteBuystart.setText("起购量:" + wine.getTips());
        } else {
            holder.itemQuteBuystart.setText("");
        }

        double distance = 0;
        // When the hit's distance is 0, it is computed locally from location[0] and location[1]. A
        // result under 1 is shown as m; otherwise distance / 1000 goes through getOnePoint, so
        // 2500 becomes 2.5 before formatting.
        if (wine.getDistance() == 0) {
            distance = MyDistanceUtil.myDistance(wine.getLocation().get(0), wine.getLocation().get(1));
            if (distance < 1) {
                holder.itemQuteDistance.setText("[" + DoubleUtils.doubleTrans1(distance) +"m]");
            } else {
                holder.itemQuteDistance.setText("[" + DoubleUtils.getOnePoint(distance / 1000) +"km]");
            }
        } else {
            // A nonzero distance from the hit is divided by 1000.0 and checked after
            // getDecimalOne. Below 0.1 the raw meters are shown as [<n>m]; otherwise the km value
            // is shown, so 1500 passes 1.5 to getOnePoint.
            if (DoubleUtils.getDecimalOne(wine.getDistance() / 1000.0) < 0.1) {
                holder.itemQuteDistance.setText("["+wine.getDistance()+"m]");
            } else {
                holder.itemQuteDistance.setText("[" + DoubleUtils.getOnePoint(wine.getDistance() / 1000.0)+"km]");
            }
        }

        //shopName
        if (StringUtils.isNotEmpty(wine.getShop_name())) {
            holder.itemQuteMall.setText("" + wine.getShop_name());
        } else {
            holder.itemQuteMall.setText("");
        }

        //rate星级评分
        if (wine.getStar() != null) {
            // A null star becomes 0, so a recycled holder does not keep the last shop's rating.
            holder.itemQuteRate.setStar(wine.getStar());
        } else {
            holder.itemQuteRate.setStar(0);
        }

        holder.itemQutePcity.setText("" + wine.getCity());

        holder.itemQuteCalltime.setText(wine.getCall_times() + "次");

        // The button does nothing while the IM kit is not ready. Otherwise it stores the wine and
        // shop id in the InitQuteWine singleton before opening the chat, whose peer id is "jsw" +
        // shop id, so shop 17 gives "jsw17".
        holder.itemQuteCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginSampleHelper.getInstance().getIMKit() == null) {
                    return;
                }
                InitQuteWine initQuteWine = InitQuteWine.getInstance();
                initQuteWine.setQuteWine(wine);
                initQuteWine.setUid(String.valueOf(wine.getShop_id()));
                String userid = "jsw"+wine.getShop_id();
                Intent intent = LoginSampleHelper.getInstance().getIMKit().getChattingActivityIntent(userid, "YOUR_IM_APP_KEY");
                mContext.startActivity(intent);
            }
        });


        // The first price field shows the unit price and the second shows price × number; 12.5 and
        // 6 give 75.0 before doubleTrans1 formats it.
        holder.itemQuteLprice.setText(DoubleUtils.doubleTrans1(wine.getPrice()));
        holder.itemQuteMprice.setText(DoubleUtils.doubleTrans1(wine.getPrice() * wine.getNumber()));

        // The row tap opens the fragment's goods dialog for this hit, and it is set only once a
        // hit has arrived.
        holder.itemQuteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mfragment.showGoodsDlg(wine);
            }
        });
    }


    /**
     * Drops all rows, takes the new list and redraws everything.
     */
    public void replace(List<FollowProduct> list) {
        mProductList.clear();
        mProductList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends and notifies just the new range, starting at the old size: with 10 rows and 5 new
     * ones, positions 10 to 14 are inserted.
     */
    public void add(List<FollowProduct> list) {
        int start = mProductList.size();
        mProductList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Throws if the position is out of range. A full redraw follows so that every row's listeners
     * capture its new position.
     */
    public void remove(int position) {
        mProductList.remove(position);
        notifyDataSetChanged();
    }

    /*
        自定义的Viewholder
     */
    class ProductHolder extends RecyclerView.ViewHolder {
        LinearLayout itemQuteLayout;

        ImageView itemQuteImg;
        TextView itemQuteBuystart;
        TextView itemQuteTitle;
        TextView itemQuteLprice;
        TextView itemQuteMprice;
        TextView itemQuteMall;
        RatingBarView itemQuteRate;
        TextView itemQutePcity;
        TextView itemQuteDistance;
        ImageView itemQuteCall;
        TextView itemQuteCalltime;
        TextView itemQuteCode;
        TextView itemQuteDate;

        /**
         * Each view is looked up once per holder, so every bind reuses the same references.
         */
        public ProductHolder(View itemView) {
            super(itemView);
            itemQuteDate = (TextView) itemView.findViewById(R.id.item_qute_date);

            itemQuteLayout = (LinearLayout) itemView.findViewById(R.id.item_qute_layout);
            itemQuteImg = (ImageView) itemView.findViewById(R.id.item_qute_img);
            itemQuteBuystart = (TextView) itemView.findViewById(R.id.item_qute_buystart);
            itemQuteTitle = (TextView) itemView.findViewById(R.id.item_qute_title);
            itemQuteLprice = (TextView) itemView.findViewById(R.id.item_qute_lprice);
            itemQuteMprice = (TextView) itemView.findViewById(R.id.item_qute_mprice);
            itemQuteMall = (TextView) itemView.findViewById(R.id.item_qute_mall);
            itemQuteRate = (RatingBarView) itemView.findViewById(R.id.item_qute_rate);
            itemQutePcity = (TextView) itemView.findViewById(R.id.item_qute_pcity);
            itemQuteDistance = (TextView) itemView.findViewById(R.id.item_qute_distance);
            itemQuteCall = (ImageView) itemView.findViewById(R.id.item_qute_call);
            itemQuteCalltime = (TextView) itemView.findViewById(R.id.item_qute_calltime);
            itemQuteCode = (TextView) itemView.findViewById(R.id.item_qute_code);
        }
    }

    //-----------------------------------------------------------------------
    //用于lbs云查找数据
    private final static String GEOTABLE_ID = "YOUR_GEOTABLE_ID";
    private final static String AK = "YOUR_BAIDU_LBS_AK";
    /**
     * Base of every request URL; onBindViewHolder appends the search type, query, ak, geotable_id
     * and pid filter to a copy of it.
     */
    private static String LBSURL = "http://api.map.baidu.com/geosearch/v3/";
}
