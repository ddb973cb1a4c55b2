/*
 * Binds a list of QuteWine quotes into rows of item_ask_info, one row per entry. setList swaps in
 * a new list and redraws every row, and getItemCount follows that list. For each row,
 * onBindViewHolder fills a date header, the full timestamp, the minimum-order tip, the unit and
 * total price, the shop, the star rating, the city and the distance. create_time is treated as
 * seconds and multiplied by 1000 before formatting, so 60 becomes 60000 ms. Tapping the call view
 * opens CommentMerchantActivity_ for that quote and then starts a phone call to its number.
 */
package com.example.lovec.vintners.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.data_library.tool.DoubleUtils;
import com.example.data_library.tool.StringUtils;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.tool.quotation_system.DateUtils;
import com.example.lovec.vintners.ui.quotation_system.CommentMerchantActivity_;
import com.example.lovec.vintners.view.RatingBarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Shows quotes (QuteWine) as rows. A date header appears on the first row, and on any later row
 * whose date differs from the row above it.
 */
public class ActivityAskInfoAdapter extends RecyclerView.Adapter<ActivityAskInfoAdapter.MyViewHolder> {

    /**
     * Starts empty, so the adapter shows zero rows until setList is called, and it holds whatever
     * list reference setList passes in.
     */
    private ArrayList<QuteWine> list = new ArrayList<>();
    /**
     * Used only inside the click handler, to start the merchant comment screen and the call
     * intent.
     */
    private final Context context;

    public ActivityAskInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row takes the parent's
        // layout params and RecyclerView attaches it itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_ask_info, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Declared final so the click listener created below keeps this row's quote.
        final QuteWine quteWine = list.get(position);

        // The first row always shows the header. It reads "今天" when the quote date equals the
        // current date.
        if (position == 0) {
            holder.itemQuteDate.setVisibility(View.VISIBLE);
            if (quteWine.getCreate_time() != null) {
                // Both values are cut to yyyy-MM-dd, so the match ignores the time of day.
                String currentTime = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                String queteTime = DateUtils.formatDate(quteWine.getCreate_time() * 1000,
                        "yyyy-MM-dd");
                if (currentTime.equals(queteTime)) {
                    holder.itemQuteDate.setText("今天");
                } else {
                    holder.itemQuteDate.setText(DateUtils.formatDate(quteWine.getCreate_time() *
                            1000, "yyyy-MM-dd HH:mm:ss"));
                }
            }
        } else {
            // Later rows hide the header when their date matches the previous row's.
            // The previous row's create_time is unboxed here, so it must be non-null whenever this
            // row's is.
            if (quteWine.getCreate_time() != null) {
                // Only the day parts of this row and the row above are compared, so all quotes
                // from one day share a single header on the first of them.
                String onTime = DateUtils.formatDate(quteWine.getCreate_time() * 1000,
                        "yyyy-MM-dd");
                String underTime = DateUtils.formatDate(list.get(position - 1).getCreate_time
                        () * 1000, "yyyy-MM-dd");
                if (onTime.equals(underTime)) {
                    holder.itemQuteDate.setVisibility(View.GONE);
                } else {
                    // Set explicitly because a recycled holder may still carry GONE from an
                    // earlier binding.
                    holder.itemQuteDate.setVisibility(View.VISIBLE);
                    holder.itemQuteDate.setText(DateUtils.formatDate(quteWine.getCreate_time() *
                            1000, "yyyy-MM-dd HH:mm:ss"));
                }
            }
        }

        if (quteWine.getCreate_time() != null) {
            // Built on each bind with the default locale and time zone, giving the full date and
            // time of the quote.
            SimpleDateFormat qute_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String sd = qute_format.format(new Date(quteWine.getCreate_time() * 1000));      //时间戳转换成时间
            holder.itemQutetime.setText(sd);
        }

        if (StringUtils.isNotEmpty(quteWine.getTips())) {
            // The tip is shown with "起订" appended, and an empty string replaces any text left from
            // a recycled row.
            holder.itemQuteBuystart.setText(quteWine.getTips() + "起订");
        } else {
            holder.itemQuteBuystart.setText("");
        }

        if (quteWine.getPrice() != null) {
            holder.itemQuteLprice.setText("" + DoubleUtils.getNonePoint(quteWine.getPrice()));
            // The total is unit price times quantity, e.g. price 12.5 and number 6 give 75.0
            // before getNonePoint. Number is unboxed with no null check, so it must be set
            // whenever price is.
            holder.itemQuteMprice.setText("" + DoubleUtils.getNonePoint(quteWine.getPrice() *
                    quteWine.getNumber()));
        } else {
            holder.itemQuteLprice.setText("");
            holder.itemQuteMprice.setText("");
        }


        if (StringUtils.isNotEmpty(quteWine.getShop_name())) {
            holder.itemQuteMall.setText("" + quteWine.getShop_name());
        } else {
            holder.itemQuteMall.setText("");
        }

        if (quteWine.getStar() != null) {
            // A missing star falls back to 0 so a recycled row doesn't keep the previous rating.
            holder.itemQuteRate.setStar(quteWine.getStar());
        } else {
            holder.itemQuteRate.setStar(0);
        }

        holder.itemQutePcity.setText("" + quteWine.getCity());

        if (quteWine.getDistance() != null) {
            // Distance is taken as metres and converted to kilometres. Below 0.1 km the raw metre
            // value is printed, otherwise a one-place kilometre value. For example, 2500 passes
            // 2.5 to the helpers and takes the km branch.
            double getDistance = DoubleUtils.getDecimalOne(quteWine.getDistance() / 1000.0);
            if (getDistance < 0.1) {
                holder.itemQuteDistance.setText("[" + quteWine.getDistance() + "m]");
            } else {
                holder.itemQuteDistance.setText("[" + DoubleUtils.getOnePoint(Double.valueOf
                        ((quteWine.getDistance() / 1000.0))) + "km]");
            }
        }
        // The listener is attached again on every bind, so it always refers to the quote bound
        // last. The comment screen is started before the ACTION_CALL intent, which on Android
        // needs the CALL_PHONE permission.
        holder.iten_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentMerchantActivity_.intent(context).quteWine(quteWine).start();

                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + quteWine.getPhone());
                intent.setData(data);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up each row's views once, so binding doesn't search the view tree again. itemQutetime
     * is bound to the view with id item_qute_img.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView itemQuteDate;
        LinearLayout itemQuteLayout;
        TextView itemQutetime;
        TextView itemQuteBuystart;
        TextView itemQuteLprice;
        TextView itemQuteMprice;
        TextView itemQuteMall;
        RatingBarView itemQuteRate;
        TextView itemQutePcity;
        TextView itemQuteDistance;
        ImageView itemQuteCall;
        TextView view_buy_num;

        /**
         * Plain View that serves as the tap target for both the merchant screen and the call.
         */
        View iten_call_phone;

        public MyViewHolder(View itemView) {
            super(itemView);
            iten_call_phone = itemView.findViewById(R.id.iten_call_phone);
            itemQuteDate = (TextView) itemView.findViewById(R.id.item_qute_date);
            itemQuteLayout = (LinearLayout) itemView.findViewById(R.id.item_qute_layout);
            itemQutetime = (TextView) itemView.findViewById(R.id.item_qute_img);
            itemQuteBuystart = (TextView) itemView.findViewById(R.id.item_qute_buystart);
            itemQuteLprice = (TextView) itemView.findViewById(R.id.item_qute_lprice);
            itemQuteMprice = (TextView) itemView.findViewById(R.id.item_qute_mprice);
            itemQuteMall = (TextView) itemView.findViewById(R.id.item_qute_mall);
            itemQuteRate = (RatingBarView) itemView.findViewById(R.id.item_qute_rate);
            itemQutePcity = (TextView) itemView.findViewById(R.id.item_qute_pcity);
            itemQuteDistance = (TextView) itemView.findViewById(R.id.item_qute_distance);
            itemQuteCall = (ImageView) itemView.findViewById(R.id.item_qute_call);
            view_buy_num = (TextView) itemView.findViewById(R.id.view_buy_num);
        }
    }

    /**
     * Stores the given list without copying it and refreshes everything, because each date header
     * depends on the row above it.
     */
    public void setList(ArrayList<QuteWine> lists) {
        this.list = lists;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list. Changes made through it appear only after the adapter is notified.
     */
    public ArrayList<QuteWine> getList() {
        return list;
    }

}
