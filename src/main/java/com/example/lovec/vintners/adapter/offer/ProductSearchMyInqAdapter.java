/*
 * Renders QuteWine quotes as RecyclerView cards showing date, image, box count, title, unit and
 * total price, shop, star rating, city, distance and call count, and hands a tapped card's quote
 * to ProductSearchActivity.showBox. onBindViewHolder reads each field from the QuteWine at that
 * position and writes fallback text when a value is missing, so a recycled card does not keep text
 * from a previous quote. The list passed to the constructor is kept by reference and read on every
 * bind and count.
 */
package com.example.lovec.vintners.adapter.offer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetia.singlehelper.GlideHelper;
import com.example.data_library.tool.DoubleUtils;
import com.example.data_library.tool.MyDistanceUtil;
import com.example.data_library.tool.StringUtils;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.tool.quotation_system.DateUtils;
import com.example.lovec.vintners.ui.quotation_system.ProductSearchActivity;
import com.example.lovec.vintners.view.RatingBarView;

import java.util.ArrayList;

public class ProductSearchMyInqAdapter extends RecyclerView.Adapter<ProductSearchMyInqAdapter.MyViewHolder> {


    ArrayList<QuteWine> attributes = new ArrayList<>();
    Context context;
    ProductSearchActivity activity;


    /**
     * The activity is kept for the click callback, and the context is stored alongside it.
     */
    public ProductSearchMyInqAdapter(ArrayList<QuteWine> attribute, Context context, ProductSearchActivity activity) {
        this.attributes = attribute;
        this.context = context;
        this.activity = activity;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_qute_layout_new, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        QuteWine quoteData = attributes.get(position);
        holder.itemQuteDate.setVisibility(View.VISIBLE);
        // create_time is in seconds and is multiplied by 1000 into milliseconds before formatting;
        // for example, 60 becomes 60000.
        holder.itemQuteDate.setText(DateUtils.translateDate(quoteData.getCreate_time().longValue() * 1000L));
        GlideHelper.getInstance().bindImage(holder.itemQuteImg, quoteData.getPic_url());

        // The same box count goes into both the start-quantity view and the buy-count view; an
        // empty or missing tips value shows 0箱 in each.
        if (StringUtils.isNotEmpty(quoteData.getTips())) {
            holder.itemQuteBuystart.setText(quoteData.getTips() + "箱");
            holder.view_buy_num.setText(quoteData.getTips() + "箱");
        } else {
            holder.itemQuteBuystart.setText("0箱");
            holder.view_buy_num.setText("0箱");

        }
        if (StringUtils.isNotEmpty(quoteData.getTitle())) {
            holder.itemQuteTitle.setText("" + quoteData.getTitle());
        } else {
            holder.itemQuteTitle.setText("" + "");
        }
        // The total is the unit price times getNumber, and both are formatted by getTwoPoint; for
        // example, price 12.5 and number 4 give a total of 50. Both views are cleared when no
        // price is set.
        if (quoteData.getPrice() != null) {
            holder.itemQuteLprice.setText("" + DoubleUtils.getTwoPoint(quoteData.getPrice()));
            holder.itemQuteMprice.setText("" + DoubleUtils.getTwoPoint(quoteData.getPrice() * quoteData.getNumber()));
        } else {
            holder.itemQuteLprice.setText("");
            holder.itemQuteMprice.setText("");
        }

        if (StringUtils.isNotEmpty(quoteData.getShop_name())) {
            holder.itemQuteMall.setText("" + quoteData.getShop_name());
        } else {
            holder.itemQuteMall.setText("" + "");
        }


        // A missing star value shows zero stars instead of leaving a recycled card's rating in
        // place.
        if (quoteData.getStar() != null) {
            holder.itemQuteRate.setStar(quoteData.getStar());
        } else {
            holder.itemQuteRate.setStar(0);
        }
        holder.itemQutePcity.setText("" + quoteData.getCity());
        // When the stored distance is 0, a distance is computed instead from location entries 0
        // and 1 via MyDistanceUtil, so the location list must then hold at least two values.
        if (0 == quoteData.getDistance()) {
            double i = MyDistanceUtil.myDistance(quoteData.getLocation().get(0), quoteData.getLocation().get(1));
            // Computed results below 1 are printed with an m suffix; others are divided by 1000
            // and printed as kilometres.
            if (i < 1) {
                holder.itemQuteDistance.setText("[" + DoubleUtils.doubleTrans1(i) + "m]");  //500m
            } else {
                holder.itemQuteDistance.setText("[" + DoubleUtils.getOnePoint(i / 1000) + "km]");  //1.5km
            }
        } else {
            // The stored distance is divided by 1000.0 and compared to 0.1. For example, 1500
            // gives 1.5 and takes the km text, while values that round below 0.1 are printed raw
            // with m.
            if (DoubleUtils.getDecimalOne(quoteData.getDistance() / 1000.0) < 0.1) {
                holder.itemQuteDistance.setText("[" + quoteData.getDistance() + "m]");  //500m
            } else {
                holder.itemQuteDistance.setText("[" + DoubleUtils.getOnePoint(quoteData.getDistance() / 1000.0) + "km]");  //1.5km
            }
        }
        holder.itemQuteCalltime.setText("" + quoteData.getCall_times() + "次");  //100次

        // The listener is set on every bind and captures this row's QuteWine, so a tap always
        // opens the quote the card currently shows.
        holder.itemQuteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showBox(quoteData);

            }
        });

    }


    @Override
    public int getItemCount() {
        return attributes.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView itemQuteDate;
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
        TextView view_buy_num;

        public MyViewHolder(View itemView) {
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
            view_buy_num = (TextView) itemView.findViewById(R.id.view_buy_num);
        }
    }
}
