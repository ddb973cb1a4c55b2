/*
 * Holds one row of the quotation list for a RecyclerView. The constructor looks up every child
 * view once. initData, called each time a QuteWine item is bound, fills those views: date, code,
 * group label, picture, minimum order, prices, shop, rating, city, distance and call count. It
 * also sets the row click to open a product popup and the call icon to open an IM chat with the
 * shop. Holders are reused across items, so nearly every field gets a value or a visibility on
 * every bind, which keeps the previous item's data from staying on screen.
 */
package com.example.lovec.vintners.entity.offer;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.data_library.tool.DoubleUtils;
import com.example.data_library.tool.MyDistanceUtil;
import com.example.data_library.tool.StringUtils;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.tool.quotation_system.DateUtils;
import com.example.lovec.vintners.view.PopUpProductBox;
import com.example.lovec.vintners.view.RatingBarView;
import com.evronia.imcore.InitQuteWine;
import com.evronia.sample.LoginSampleHelper;

public class QuotationListItme extends RecyclerView.ViewHolder{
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
    TextView itemQuteCode;
    TextView group_name;
    /**
     * Replaced on every row click; it holds the popup opened most recently.
     */
    PopUpProductBox popUpProductBox;

    public QuotationListItme(View itemView) {
        super(itemView);
        itemQuteDate = (TextView) itemView.findViewById(R.id.item_qute_date);
        itemQuteLayout= (LinearLayout) itemView.findViewById(R.id.item_qute_layout);
        itemQuteImg=(ImageView) itemView.findViewById(R.id.item_qute_img);
        itemQuteBuystart= (TextView) itemView.findViewById(R.id.item_qute_buystart);
        itemQuteTitle= (TextView) itemView.findViewById(R.id.item_qute_title);
        itemQuteLprice= (TextView) itemView.findViewById(R.id.item_qute_lprice);
        itemQuteMprice= (TextView) itemView.findViewById(R.id.item_qute_mprice);
        itemQuteMall= (TextView) itemView.findViewById(R.id.item_qute_mall);
        itemQuteRate= (RatingBarView) itemView.findViewById(R.id.item_qute_rate);
        itemQutePcity= (TextView) itemView.findViewById(R.id.item_qute_pcity);
        itemQuteDistance= (TextView) itemView.findViewById(R.id.item_qute_distance);
        itemQuteCall= (ImageView) itemView.findViewById(R.id.item_qute_call);
        itemQuteCalltime= (TextView) itemView.findViewById(R.id.item_qute_calltime);
        itemQuteCode= (TextView) itemView.findViewById(R.id.item_qute_code);
        group_name=(TextView)itemView.findViewById(R.id.group_name);
    }
    /**
     * 将报价数据绑定到列表项,并设置点击详情与聊天的监听
     */
    public void initData(final QuteWine quteWineItemBean, final Context context){

        itemQuteDate.setVisibility(View.VISIBLE);
        // create_time is scaled by 1000L from seconds to milliseconds, and the L suffix keeps the
        // product in long arithmetic; for example 1500000000 becomes 1500000000000.
        itemQuteDate.setText(DateUtils.formatDate(quteWineItemBean.getCreate_time() * 1000L ,"yyyy-MM-dd HH:mm:ss"));
        itemQuteCode.setText("编码:"+quteWineItemBean.getUid());
        // The group label is hidden when the name is null, empty or equal to "终端", and shown with
        // the name otherwise.
        if(quteWineItemBean.getGroup_name()==null||quteWineItemBean.getGroup_name().length()<1||quteWineItemBean.getGroup_name().equals("终端")){
            group_name.setVisibility(View.GONE);
        }else{
            group_name.setVisibility(View.VISIBLE);
            group_name.setText(quteWineItemBean.getGroup_name());
        }
        MyApplication.setGlide(context, quteWineItemBean.getPic_url(),itemQuteImg);
        if(StringUtils.isNotEmpty(quteWineItemBean.getTips())){
            // A tip made only of digits gets the case unit added, so "5" shows as "起购量:5箱"; any
            // other tip, such as "5瓶", is shown unchanged.
            if(quteWineItemBean.getTips().matches("\\d+")){
                itemQuteBuystart.setText("起购量:"+quteWineItemBean.getTips()+"箱");
            }else {
                itemQuteBuystart.setText("起购量:"+quteWineItemBean.getTips());
            }
        }else {
            itemQuteBuystart.setText("");
        }
        if(StringUtils.isNotEmpty(quteWineItemBean.getTitle())){
            itemQuteTitle.setText(""+ quteWineItemBean.getTitle());
        }else {
            itemQuteTitle.setText("");
        }
        // Both price and number are needed. lprice shows the unit price and mprice shows price
        // times number; for example 12.5 and 6 pass 75.0 to doubleTrans1. If either is null, both
        // fields are cleared.
        if(quteWineItemBean.getPrice()!=null&&quteWineItemBean.getNumber()!=null){
            itemQuteLprice.setText(""+ DoubleUtils.doubleTrans1(quteWineItemBean.getPrice()));
            itemQuteMprice.setText(""+DoubleUtils.doubleTrans1(quteWineItemBean.getPrice()*quteWineItemBean.getNumber()));
        }else {
            itemQuteLprice.setText("");
            itemQuteMprice.setText("");
        }
        if(StringUtils.isNotEmpty(quteWineItemBean.getShop_name())){
            itemQuteMall.setText(""+ quteWineItemBean.getShop_name());
        }else {
            itemQuteMall.setText("");
        }
        // A missing rating shows as zero stars, so a reused row never keeps the last item's stars.
        if(quteWineItemBean.getStar()!=null){
            itemQuteRate.setStar(quteWineItemBean.getStar());
        }else {
            itemQuteRate.setStar(0);
        }
        itemQutePcity.setText("" + quteWineItemBean.getCity());
        //distance单位：m
        if(quteWineItemBean.getDistance()==0){

            // A distance of 0 is treated as unknown and worked out from the first two entries of
            // the location list, so that list needs at least two entries. Below 1 the value is
            // shown in metres; otherwise it is divided by 1000, so 2350 passes 2.35 to getOnePoint
            // with "km".
            double m =MyDistanceUtil.myDistance(quteWineItemBean.getLocation().get(0),quteWineItemBean.getLocation().get(1));
            if (m<1) {
                itemQuteDistance.setText("["+DoubleUtils.doubleTrans1(m)+"m]");
            }else {
                itemQuteDistance.setText("["+DoubleUtils.getOnePoint(m/1000)+"km]");
            }
        }else {
            // The metre value is converted to kilometres, and the raw metres are shown when the
            // result of getDecimalOne falls below 0.1. For example 80 gives 0.08 before
            // getDecimalOne, while 1500 gives 1.5 and is shown in km.
            if((DoubleUtils.getDecimalOne((quteWineItemBean.getDistance()/1000.0)))<0.1){
                itemQuteDistance.setText("["+(quteWineItemBean.getDistance())+"m]");

            }else {
                itemQuteDistance.setText("["+DoubleUtils.getOnePoint((double)quteWineItemBean.getDistance()/1000)+"km]");

            }
        }
        // The call count is shown only when it is present and nonzero.
        if(quteWineItemBean.getCall_times()==null||quteWineItemBean.getCall_times()==0){
            itemQuteCalltime.setVisibility(View.GONE);
        }else {
            itemQuteCalltime.setVisibility(View.VISIBLE);
        }
        // The text is set for every row, even when the view is hidden.
        itemQuteCalltime.setText(quteWineItemBean.getCall_times() + "次");
        itemQuteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new popup for the item bound to this row, captured when
                // initData ran.
                popUpProductBox=new PopUpProductBox();
                popUpProductBox.showGoodsDlg(quteWineItemBean,context);
            }
        });
        itemQuteCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no IM kit is available the tap does nothing.
                if (LoginSampleHelper.getInstance().getIMKit() == null) {
                    return;
                }
                // Stores the item and the shop id as text on the shared InitQuteWine instance
                // before the chat screen is opened.
                InitQuteWine initQuteWine=InitQuteWine.getInstance();
                initQuteWine.setQuteWine(quteWineItemBean);
                initQuteWine.setUid(String.valueOf(quteWineItemBean.getShop_id()));
                // The chat peer id is "jsw" followed by the shop id; for example shop id 42 gives
                // "jsw42".
                String userid="jsw"+ quteWineItemBean.getShop_id();
                Intent intent = LoginSampleHelper.getInstance().getIMKit().getChattingActivityIntent(userid, "YOUR_IM_APP_KEY");
                context.startActivity(intent);
            }
        });
    }

}
