/*
 * RecyclerView adapter for price-square product cards built from Contents records. Each card shows
 * an image, title, price, shop name, distance, call count and tips, plus a hidden information
 * panel. Tapping the card calls the item listener and toggles that panel. The other controls each
 * forward the row's view and position to their own callback, all supplied through the constructor.
 * add appends records and notifies only the new range, and create empties the list. Binding also
 * reports to SlidingMonitor whether the bound row lies beyond the first four.
 */
package com.example.lovec.vintners.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bridetia.singlehelper.GlideHelper;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.baidu.Contents;

import java.util.ArrayList;

public class FragmentPriceSquareAttributeAdapter extends RecyclerView.Adapter<FragmentPriceSquareAttributeAdapter.ViewHolder>{

    ArrayList<Contents> attributes;
    Context context;
    private onRecyclerViewItemClickListener itemClickListener;
    DialTelephoneClickListener dialTelephoneClickListener;
    SlidingMonitor slidingMonitor;
    onSecurityItemClickListener securityItemClickListener;
    onProductDetailesItemClickListener productDetailesItemClickListener;
    onProductQuotationItemClickListener productQuotationItemClickListener;
    onInputShopItemClickListener inputShopItemClickListener;

    /**
     * Every callback is invoked during bind or click without a null check, so each argument has to
     * be non-null.
     */
    public FragmentPriceSquareAttributeAdapter(Context context, ArrayList<Contents> attributes,
                                               onRecyclerViewItemClickListener listener,
                                               DialTelephoneClickListener dialTelephoneClickListener,
                                               SlidingMonitor slidingMonitor,
                                               onProductDetailesItemClickListener productDetailesItemClickListener,
                                               onSecurityItemClickListener securityItemClickListener,
                                               onProductQuotationItemClickListener productQuotationItemClickListener,
                                               onInputShopItemClickListener inputShopItemClickListener){
        this.context = context;
        this.attributes=attributes;
        this.itemClickListener = listener;
        this.dialTelephoneClickListener = dialTelephoneClickListener;
        this.slidingMonitor = slidingMonitor;
        this.productDetailesItemClickListener =productDetailesItemClickListener;
        this.securityItemClickListener = securityItemClickListener;
        this.productQuotationItemClickListener = productQuotationItemClickListener;
        this.inputShopItemClickListener = inputShopItemClickListener;
    }


    /**
     * Told on every bind whether the bound position is past index 3.
     */
    public interface SlidingMonitor{
        void sliding(boolean show);
    }

    /**
     * Each item callback gets the whole row view and the bind-time position, not the tapped child
     * view.
     */
    public interface onSecurityItemClickListener{
        void onItemClick(View view,int pos);
    }
    public interface onProductDetailesItemClickListener{
        void onItemClick(View view,int pos);
    }
    public interface onInputShopItemClickListener{
        void onItemClick(View view,int pos);
    }
    public interface onProductQuotationItemClickListener{
        void onItemClick(View view,int pos);
    }

    /**电话拨打接口**/
    public interface DialTelephoneClickListener{
        void onItemClick(View view, int position);
    }

    public interface onRecyclerViewItemClickListener{
        void onItemClick(View view,int pos);
    }

    /**
     * Public wrapper that lets callers trigger a full rebind after changing the shared list
     * themselves.
     */
    public void myNotifyDataSetChanged(){
        notifyDataSetChanged();
    }

    /**
     * Records the old size first so that only the appended range is announced. Adding 3 records to
     * a list of 10 notifies positions 10 to 12. An empty argument notifies a range of zero.
     */
    public void add(ArrayList<Contents> item){

        int start = attributes.size();
        for (Contents contentss :item){
            attributes.add(contentss);
        }

        notifyItemRangeInserted(start, item.size());
    }

    /**
     * Clears the same list object the adapter was built with, so the caller's reference also
     * becomes empty.
     */
    public void create(){
        attributes.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragmentpricesquare_cell,parent,false);

        return new FragmentPriceSquareAttributeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FragmentPriceSquareAttributeAdapter.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = holder;
        Contents contents = attributes.get(position);

        // Every card is built from the same fragmentpricesquare_cell layout, since
        // onCreateViewHolder ignores viewType.
        GlideHelper.getInstance().bindImage(viewHolder.pImg,contents.getPic_url());
        viewHolder.tv_pName.setText(contents.getTitle());
        viewHolder.tv_price.setText(""+ contents.getPrice());
        // Cleared explicitly so that a recycled holder does not keep text from an earlier row.
        viewHolder.tv_total.setText("");
        viewHolder.tv_business.setText(""+ contents.getShop_name());
        viewHolder.ratingBar.setNumStars(5);
        viewHolder.tv_distance.setText(returnDistance(contents.getDistance()));
        viewHolder.tv_frequency.setText(contents.getCall_times()+"次");
        viewHolder.tv_number.setText(""+contents.getTips());
        // A recycled holder may have been left expanded by an earlier tap, so the panel is
        // collapsed again on every bind.
        viewHolder.view.setVisibility(View.GONE);

        viewHolder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialTelephoneClickListener.onItemClick(viewHolder.itemView,position);
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is notified before the toggle, so on the first tap it runs while
                // the panel is still hidden.
                itemClickListener.onItemClick(viewHolder.itemView,position);
                if (View.GONE == viewHolder.view.getVisibility()){
                    viewHolder.view.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.view.setVisibility(View.GONE);

                }
            }
        });

        // Positions 4 and above report true. For example, binding index 4 calls sliding(true), and
        // binding index 3 calls sliding(false).
        if (position>3) slidingMonitor.sliding(true);
        else slidingMonitor.sliding(false);

        viewHolder.tv_inputShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputShopItemClickListener.onItemClick(viewHolder.itemView,position);
            }
        });
        viewHolder.tv_productQuotation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productQuotationItemClickListener.onItemClick(viewHolder.itemView,position);
            }
        });
        viewHolder.tv_security.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                securityItemClickListener.onItemClick(viewHolder.itemView,position);
            }
        });
        viewHolder.tv_productDetailes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productDetailesItemClickListener.onItemClick(viewHolder.itemView,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    /**
     * Looks up the card's child views once per inflated layout. The information panel starts
     * hidden before the first bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pImg;
        ImageView phone;
        View view;
        TextView tv_pName;
        TextView tv_number;
        TextView tv_total;
        TextView tv_price;
        TextView tv_business;
        TextView tv_address;
        TextView tv_frequency;
        TextView tv_distance;
        RatingBar ratingBar;
        TextView tv_date;

        TextView tv_productDetailes;
        TextView tv_security;
        TextView tv_inputShop;
        TextView tv_productQuotation;

        public ViewHolder(View itemView) {
            super(itemView);

            view = itemView.findViewById(R.id.pricesquareInformation);
            view.setVisibility(View.GONE);
            pImg = (ImageView)itemView.findViewById(R.id.pricesquarePimg);
            phone = (ImageView)itemView.findViewById(R.id.pricesquarePhone);
            tv_pName =(TextView)itemView.findViewById(R.id.pricesquarePName);
            tv_number = (TextView)itemView.findViewById(R.id.pricesquareNumber);
            tv_total = (TextView)itemView.findViewById(R.id.pricesquareTotal);
            tv_price = (TextView)itemView.findViewById(R.id.pricesquarePrice);
            tv_business = (TextView)itemView.findViewById(R.id.pricesquareBusiness);
            tv_address = (TextView)itemView.findViewById(R.id.pricesquareAddress);
            tv_frequency = (TextView)itemView.findViewById(R.id.pricesquareFrequency);
            tv_distance = (TextView)itemView.findViewById(R.id.pricesquareDistance);
            ratingBar = (RatingBar)itemView.findViewById(R.id.pricesquareRatin);

            tv_productDetailes = (TextView)itemView.findViewById(R.id.pricesquareProductDetailes);
            tv_security = (TextView)itemView.findViewById(R.id.pricesquareSecurity);
            tv_inputShop = (TextView)itemView.findViewById(R.id.pricesquareInputShop);
            tv_productQuotation = (TextView)itemView.findViewById(R.id.pricesquareProductQuotation);
            tv_date = (TextView)itemView.findViewById(R.id.pricesquareDate);
        }
    }

    /**
     * Distances above 1000 are shown as whole kilometres using integer division. For example, 1500
     * gives "1公里", while exactly 1000 gives "1000米". The Integer is unboxed, so distance must not
     * be null.
     */
    String returnDistance(Integer distance){

        if (distance>1000){
            return distance/1000 +"公里";
        }else  return distance +"米";


    }
}
