/*
 * Turns a list of QuteWine quotes into item_qute_layout_new rows for a price-square fragment. Each
 * row shows a formatted date header, unit and total price, minimum order, rating, city, distance
 * and call count. A header is decided by comparing a row with the one before it, so grouping
 * follows list order. Tapping a row hands its QuteWine to the fragment's showBox. Every row uses
 * the same holder and view type.
 */
package com.example.lovec.vintners.adapter.offer;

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
import com.example.lovec.vintners.frament.quotation_system.ConsulatePriceSquareFragment;
import com.example.lovec.vintners.tool.quotation_system.DateUtils;
import com.example.lovec.vintners.view.RatingBarView;

import java.util.List;

/**
 * Quote list for ConsulatePriceSquareFragment. Each QuteWine gets one row, and a date header
 * appears only where the date changes.
 */
public class ConsulPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference from the constructor. Its order decides header grouping and which quote
     * each position shows.
     */
    private List<QuteWine> quteList;
    private ConsulatePriceSquareFragment fragment;
    private int lastPosition = -1;
    public ConsulPriceAdapter(List<QuteWine> quteList, ConsulatePriceSquareFragment mfrg) {
        this.quteList = quteList;
        fragment = mfrg;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qute_layout_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener below can capture this row's quote.
        final QuteWine quteWine = quteList.get(position);
        // Every in-range position reports type 1, so this branch runs for each bound row.
        int type = getItemViewType(position);
        if (type == 1){
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The first row always shows its date header. "今天" replaces the date when it is the
            // current date.
            if(position==0){
                // Quote times are multiplied by 1000 because formatDate takes milliseconds here,
                // as System.currentTimeMillis() shows, so create_time holds seconds. Day strings
                // are compared rather than raw times, so any two moments on the same calendar day
                // match.
                String currentday=DateUtils.formatDate(System.currentTimeMillis(),"yyyy-MM-dd") ;
                myViewHolder.itemQuteDate.setVisibility(View.VISIBLE);
                if(currentday.equals(DateUtils.formatDate(quteWine.getCreate_time()*1000,"yyyy-MM-dd"))){
                    myViewHolder.itemQuteDate.setText("今天");
                }else{
                    myViewHolder.itemQuteDate.setText(DateUtils.formatDate(quteWine.getCreate_time()*1000,"yyyy-MM-dd HH:mm:ss") );
                }
            }else {
                // A later row hides its header when its date equals the previous row's.
                // Only adjacent rows with the same date share one header.
                if (DateUtils.formatDate(quteWine.getCreate_time()*1000,"yyyy-MM-dd").equals(DateUtils.formatDate(quteList.get(position-1).getCreate_time() * 1000,"yyyy-MM-dd"))) {
                    // Hiding and showing are both set explicitly because a recycled holder may
                    // still carry another row's header visibility.
                    myViewHolder.itemQuteDate.setVisibility(View.GONE);
                } else {
                    myViewHolder.itemQuteDate.setVisibility(View.VISIBLE);
                    // A visible header shows the full timestamp of the first quote in each run of
                    // same-day rows.
                    myViewHolder.itemQuteDate.setText(DateUtils.formatDate(quteWine.getCreate_time() * 1000,"yyyy-MM-dd HH:mm:ss"));
                }
            }
            // The uid is shown after the 编码: prefix.
            myViewHolder.item_qute_code.setText("编码:"+quteWine.getUid());
            // The group label appears only for a non-empty name other than 终端. Null, empty and
            // that value hide it.
            if(quteWine.getGroup_name()!=null&&quteWine.getGroup_name().length()>0&&!quteWine.getGroup_name().equals("终端")){
                myViewHolder.group_name.setVisibility(View.VISIBLE);
                myViewHolder.group_name.setVisibility(View.VISIBLE);
                myViewHolder.group_name. setText(quteWine.getGroup_name());
            }else {
                myViewHolder.group_name.setVisibility(View.GONE);
            }

            GlideHelper.getInstance().bindImage(myViewHolder.itemQuteImg, quteWine.getPic_url());
            // A digits-only tips value is a count: it goes through DoubleUtils.returnNum and gets
            // the 箱 suffix. Any other text is shown unchanged in both views.
            if(StringUtils.isNotEmpty(quteWine.getTips())){
                if(quteWine.getTips().matches("\\d+")){
                    myViewHolder.view_buy_num.setText(DoubleUtils.returnNum(quteWine.getTips())+"箱");
                    myViewHolder.itemQuteBuystart.setText(DoubleUtils.returnNum(quteWine.getTips())+"箱");}
                else{
                    myViewHolder.view_buy_num.setText(quteWine.getTips());
                    myViewHolder.itemQuteBuystart.setText(quteWine.getTips());
                }
            }else{
                // When tips fails StringUtils.isNotEmpty, the minimum order reads 0箱 and
                // view_buy_num is cleared first so it keeps no text from a recycled row. The inner
                // check still formats a non-null tips value that isNotEmpty rejected.
                myViewHolder.itemQuteBuystart.setText("0箱");
                myViewHolder.view_buy_num.setText("");
                if(quteWine.getTips()!=null){
                    if(quteWine.getTips().matches("\\d+")){
                        myViewHolder.view_buy_num.setText(DoubleUtils.returnNum(quteWine.getTips())+"箱");}
                    else{
                        myViewHolder.view_buy_num.setText(quteWine.getTips());
                    }
                }
            }
            if(StringUtils.isNotEmpty(quteWine.getTitle())){
                myViewHolder.itemQuteTitle.setText(""+quteWine.getTitle());
            }else{
                myViewHolder.itemQuteTitle.setText("");
            }
            // The total is price times number, formatted by getTwoPoint after multiplying. For
            // example, price 12.5 and number 6 give 75.0 before formatting. A null price blanks
            // both fields.
            if (quteWine.getPrice() != null) {
                myViewHolder.itemQuteLprice.setText(""+ DoubleUtils.getTwoPoint(quteWine.getPrice()));
                myViewHolder.itemQuteMprice.setText("" + DoubleUtils.getTwoPoint((quteWine.getPrice() * quteWine.getNumber())));
            }else{
                myViewHolder.itemQuteLprice.setText("");
                myViewHolder.itemQuteMprice.setText("");
            }
            if(StringUtils.isNotEmpty(quteWine.getShop_name())){
                myViewHolder.itemQuteMall.setText(""+quteWine.getShop_name());
            }else{
                myViewHolder.itemQuteMall.setText("");
            }
            // A missing star rating is shown as 5 stars.
            if(quteWine.getStar()!=null){
                myViewHolder.itemQuteRate.setStar(quteWine.getStar());
            }else{
                myViewHolder.itemQuteRate.setStar(5);
            }
            myViewHolder.itemQutePcity.setText("" + quteWine.getCity());
            // A stored distance of 0 makes the row compute one from the first two entries of
            // getLocation through MyDistanceUtil.myDistance. Any other value is used as given.
            if(quteWine.getDistance()==0){
                double distance= MyDistanceUtil.myDistance(quteWine.getLocation().get(0),quteWine.getLocation().get(1));
                // Distances are in metres. Below 0.1 km, as judged by getDecimalOne, the row shows
                // whole metres, and otherwise kilometres through getOnePoint. For example, 2300
                // gives 2.3, which takes the km branch.
                if(DoubleUtils.getDecimalOne(distance/1000.0)<0.1){
                    myViewHolder.itemQuteDistance.setText("[" + (int) distance+ "m]");}
                else{
                    myViewHolder.itemQuteDistance.setText("[" + DoubleUtils.getOnePoint(distance/1000.0)+ "km]");}
            }else{
                if(DoubleUtils.getDecimalOne(quteWine.getDistance()/1000.0)<0.1){
                    // Unlike the computed case, the stored distance is printed as it is, with no
                    // int cast.
                    myViewHolder.itemQuteDistance.setText("[" + quteWine.getDistance()+ "m]");
                }else{
                    myViewHolder.itemQuteDistance.setText("[" + DoubleUtils.getOnePoint(quteWine.getDistance()/1000.0) + "km]");
                }
            }

            // A zero or negative call count hides the label. Otherwise it shows the count with the
            // 次 suffix.
            if (quteWine.getCall_times()<=0) {
                myViewHolder.itemQuteCalltime.setVisibility(View.GONE);
            } else {
                myViewHolder.itemQuteCalltime.setVisibility(View.VISIBLE);
                myViewHolder.itemQuteCalltime.setText(quteWine.getCall_times() + "次");
            }
            // The click is attached to the inner item_qute_layout rather than itemView, so only
            // taps inside that layout respond. It is reattached on each bind so it always carries
            // the current quote.
            myViewHolder.itemQuteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.showBox(quteWine);
                }
            });
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside 0 to getItemCount()-1 are returned unchanged, so only in-range rows
        // pass the type == 1 check. With 3 quotes, position 2 gives 1.
        return position < 0 || position > getItemCount() - 1 ? position : 1;
    }

    @Override
    public int getItemCount() {
        return quteList.size();
    }
    /**
     * Finds each row's views once when the row is inflated, so binding only sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView itemQuteDate;
        LinearLayout itemQuteLayout;
        ImageView itemQuteImg; TextView itemQuteBuystart;TextView itemQuteTitle;TextView itemQuteLprice;
        TextView itemQuteMprice; TextView itemQuteMall; RatingBarView itemQuteRate;TextView itemQutePcity;
        TextView itemQuteDistance; ImageView itemQuteCall;TextView itemQuteCalltime; TextView view_buy_num;TextView item_qute_code;TextView group_name;
        public MyViewHolder(View itemView) {
            super(itemView);
            itemQuteDate = (TextView) itemView.findViewById(R.id.item_qute_date);
            itemQuteLayout = (LinearLayout) itemView.findViewById(R.id.item_qute_layout);
            //item页面的数据******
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
            view_buy_num=(TextView)itemView.findViewById(R.id.view_buy_num);
            item_qute_code=(TextView)itemView.findViewById(R.id.item_qute_code);
            group_name=(TextView)itemView. findViewById(R.id.group_name);
        }
    }

}
