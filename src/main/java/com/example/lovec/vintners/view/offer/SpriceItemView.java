/*
 * Renders one quotation row in one of two modes. Binding an inquiry record fills in the title,
 * image, prices, reply count, type and location. If price-square data is passed in, upData then
 * overwrites the prices and date and switches the row between its quoted and no-quote layouts;
 * downloadData fetches that data in the background and hands it to upData. Binding a quote record
 * fills the row from that quote and wires a tap that confirms and then withdraws it through the
 * offer service, reporting the outcome by toast and through DeleteClickListener.
 */
package com.example.lovec.vintners.view.offer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bridetia.singlehelper.GlideHelper;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.data_library.tool.DoubleUtils;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.baidu.PriceSquare;
import com.example.lovec.vintners.json.offer.SdInqRecord;
import com.example.lovec.vintners.json.offer.SdQuRecord;
import com.example.lovec.vintners.myinterface.BaiduClient;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.tool.TimeStr;
import com.example.lovec.vintners.ui.quotation_system.ActivityMyQuotations_;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import java.text.SimpleDateFormat;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@EViewGroup(R.layout.item_sprice_layout)
public class SpriceItemView extends FrameLayout {

    @ViewById(R.id.iten_view_isnodata) LinearLayout iten_view_isnodata;
    @ViewById(R.id.iten_view_isnodata2) LinearLayout iten_view_isnodata2;
    @ViewById(R.id.item_qute_nodata_tx) TextView item_qute_nodata_tx;
    @RestService BaiduClient baiduClient;
    @ViewById(R.id.item_qute_img) ImageView item_qute_img;
    @ViewById(R.id.view_id_up_img) ImageView view_id_up_img; //电话号码
    @ViewById(R.id.view_id_down_img) ImageView view_id_down_img; //箭头
    @ViewById(R.id.item_qute_buystart) TextView item_qute_buystart; //查看多少人回复
    @ViewById(R.id.item_qute_mall) TextView item_qute_mall;//产品分类
    @ViewById(R.id.item_qute_date)   TextView item_qute_date; //日期
    @ViewById(R.id.item_qute_title) TextView item_qute_title; //产品标题
    @ViewById(R.id.item_qute_lprice) TextView item_qute_lprice;//产品单价
    @ViewById(R.id.item_qute_mprice) TextView item_qute_mprice; //产品总价
    @ViewById(R.id.item_qute_pcity)     TextView item_qute_pcity; //产品地址
    @ViewById(R.id.view_id_up_txt) TextView view_id_up_txt;//电话号码
    @ViewById(R.id.view_call_phone) LinearLayout view_call_phone;//打电话控件
    @ViewById(R.id.view_id_down_txt) TextView view_id_down_txt;//最低报价
    @ViewById(R.id.view_id_down_ll) LinearLayout view_id_down_ll;

    @RestService OfferRestClient offerRestClient;
    @Pref Token_    token;

    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;

    /**
     * The inquiry binding stores record and the quote binding stores item2; update reads only
     * item2.
     */
    private SdInqRecord record;
    private SdQuRecord item2;
    private Context context;

    public SpriceItemView(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * Runs off the UI thread, and any failure of the lookup is only printed, leaving the row as
     * bindRecord set it.
     */
    @Background
    void downloadData(Long id)
    {
        try {
            PriceSquare<QuteWine> infoData = baiduClient.getProductByRecordId(id);
            upData(infoData);

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @UiThread
    void  upData(PriceSquare<QuteWine> infoData)
    {

        // Only the first entry of the result is used; a null result or a size of zero leaves the
        // row untouched.
        if(infoData!=null && infoData.getSize()>0){
            if(infoData.getContents().get(0).getPrice()!=null && infoData.getContents().get(0).getNumber()!=null){
                // Unit price and total come from the first entry's price and that price times its
                // number. For example, 12.5 × 4 gives 50 before DoubleUtils.doubleTrans1 formats
                // it. Both are written only when price and number are present.
                item_qute_lprice.setText(DoubleUtils.doubleTrans1(infoData.getContents().get(0).getPrice()));
                item_qute_mprice.setText(""+DoubleUtils.doubleTrans1(infoData.getContents().get(0).getPrice()*infoData.getContents().get(0).getNumber()));
            }
            if(infoData.getContents()!=null && infoData.getContents().get(0).getCall_times() !=null ){
                item_qute_date.setText(TimeStr.getStandardDate(String.valueOf(infoData.getContents().get(0).getCreate_time())));
            }
            // A missing price or one of zero or less switches the row to the no-quote state.
            // Either branch sets every visibility it touches.
            if(infoData.getContents().get(0).getPrice()==null || infoData.getContents().get(0).getPrice()<=0){//没有数据
                item_qute_nodata_tx.setVisibility(View.VISIBLE);
                iten_view_isnodata.setVisibility(View.GONE);
                iten_view_isnodata2.setVisibility(View.GONE);
                item_qute_buystart.setVisibility(View.GONE);
                view_id_down_txt.setText("暂无报价");
            }else {
                item_qute_nodata_tx.setVisibility(View.GONE);
                iten_view_isnodata.setVisibility(View.VISIBLE);
                iten_view_isnodata2.setVisibility(View.VISIBLE);
                item_qute_buystart.setVisibility(View.VISIBLE);
                view_id_down_txt.setText("最低报价");
                // The phone view shows the first entry's phone. The call listener reads that text
                // when tapped and places a call through ACTION_CALL only if it is not empty.
                view_id_up_txt.setText(infoData.getContents().get(0).getPhone());
                view_call_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(view_id_up_txt.getText().toString())) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + view_id_up_txt.getText().toString()));
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    /**
     * Fills the row from an inquiry record; the record must have a product and an address, since
     * their fields are read without checks.
     */
    public void bindRecord(SdInqRecord record,PriceSquare<QuteWine> wine) {
        this.record=record;

        item_qute_title.setText(record.getProduct().getProductName());
        GlideHelper.getInstance().bindImage(item_qute_img, record.getProduct().getHeadImage());
        // A missing minimum quote price blanks the field instead of keeping earlier text.
        if(record.getProduct().getMinQuPrice()!=null){
            item_qute_lprice.setText(DoubleUtils.doubleTrans1(record.getProduct().getMinQuPrice()));
        }else {
            item_qute_lprice.setText("");
        }
        // The total is the minimum quote price times the product number, for example 8 × 6 gives
        // 48; if either value is missing the field is blanked.
        if(record.getProduct().getMinQuPrice()!=null && record.getProduct().getNumber()!=null)
            item_qute_mprice.setText(""+DoubleUtils.doubleTrans1(record.getProduct().getMinQuPrice()*record.getProduct().getNumber()));
        else
            item_qute_mprice.setText("");
        // Only the no-quote side is set here; upData's else branch switches the quoted layout on
        // when the wine data carries a price.
        if(record.getPrice()==null || record.getPrice()<=0){//没有数据
            item_qute_nodata_tx.setVisibility(View.VISIBLE);
            iten_view_isnodata.setVisibility(View.GONE);
            iten_view_isnodata2.setVisibility(View.GONE);
        }
        // A product status of zero or less hides the reply counter; otherwise the counter shows
        // the inquiry count followed by a replies label.
        if(record.getProduct().getStatus()<=0){
            item_qute_buystart.setVisibility(View.GONE);
        }else {
            item_qute_buystart.setText(record.getProduct().getInqCount()+"人回复");
        }
        //电话号码，与图标加大

        ViewGroup.LayoutParams para = view_id_up_img.getLayoutParams();
        // Layout sizes are in pixels, so the phone icon is 85 by 85 px whatever the screen
        // density.
        para.height=85;
        para.width=85;
        view_id_up_img.setLayoutParams(para);
        view_id_up_img.setFocusable(false);
        view_id_up_img.setFocusableInTouchMode(false);
        //未运行前显示的数据，等待接口
        item_qute_mall.setText(record.getAddress().getCity()+" "+record.getAddress().getDistrict());
        item_qute_pcity.setText(record.getProduct().getProductName());
        // What finally shows is the product type name in item_qute_mall, and city and district
        // separated by a space in item_qute_pcity.
        item_qute_mall.setText(record.getProduct().getType().getName());
        item_qute_pcity.setText(record.getAddress().getCity()+" "+record.getAddress().getDistrict());

        //low report
        view_id_down_txt.setText("最低报价");
        // The lowest-quote label is styled white on red, the arrow is hidden, and the phone number
        // text starts out hidden.
        view_id_down_txt.setTextColor(Color.WHITE);
        view_id_down_txt.setBackgroundColor(Color.RED);

        view_id_down_img.setVisibility(View.GONE);

        view_id_up_txt.setVisibility(view_id_up_txt.GONE);
        view_id_up_img.setImageResource(R.mipmap.qute_phone);
        // When wine data is present, upData applies it right away on the UI thread; null skips
        // that step.
        if(wine!=null){
            upData(wine);
        }

    }

    @Click(R.id.item_qute_buystart)
    public void update()
    {
        // The editor opens only if a quote record has been bound; a row bound only with an inquiry
        // record has a null item2, and the tap does nothing.
        if(item2!=null)
            ActivityMyQuotations_.intent(getContext()).title("更新报价").record(item2).start();
    }


    /**
     * Fills the row from a quote record and makes the down area open a withdraw confirmation that
     * carries the listener and position.
     */
    public void bindRecord(SdQuRecord item, DeleteClickListener deleteClickListener, Integer position) {

        this.item2 = item;
        item_qute_date.setText(item.getCreateTime());
        item_qute_mall.setVisibility(View.GONE);
        item_qute_title.setText(item.getProduct().getProductName());
        GlideHelper.getInstance().bindImage(item_qute_img, item.getProduct().getHeadImage());

        item_qute_lprice.setText(DoubleUtils.doubleTrans1(item.getPrice())+"");
        // The total is the quote price times the product number, for example 3.5 × 10 gives 35;
        // the buy-start field shows the tips value after a minimum-quantity label.
        item_qute_mprice.setText(DoubleUtils.doubleTrans1(item.getPrice()*item.getProduct().getNumber())+"");
        item_qute_buystart.setText("起购量:"+item.getTips());
        item_qute_pcity.setText("报价时间："+item.getCreateTime());


         try {
            SimpleDateFormat sdfN = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            view_id_down_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                        bombBox(item, deleteClickListener, position, view);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除报价或者是撤销报价出现消息框
     */
    void bombBox(SdQuRecord item, final DeleteClickListener deleteClickListener, final Integer position, final View view){
        // Each tap builds a new dialog with bounce-in and slide-out animations; cancel only closes
        // it.
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();

        final MaterialDialog dialog = new MaterialDialog(getContext());
        dialog.content("您是否要撤销这条信息？")
                .btnText("取消", "确定")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Confirm shows a progress HUD, starts the background withdraw and closes
                        // the dialog; the HUD stays up until refreshUI dismisses it.
                        SVProgressHUD.showWithStatus(getContext(),"删除中...");
                        deleteProductQuotation(String.valueOf(item.getId()), position, deleteClickListener, view);
                        dialog.dismiss();
                    }
                }
        );

    }

    /**
     * 撤销，删除传递参数
     */
    @Background
    void deleteProductQuotation(String id, int position, DeleteClickListener deleteClickListener, View view)
    {
        try {
            // Authenticates with the stored access token, or with the default given here when no
            // token is saved.
            offerRestClient.setBearerAuth(token.accessToken().getOr(""));
            Result<SdInqRecord> recordResult = offerRestClient.deleteProductQuotation(id);

            refreshUI(recordResult,position,deleteClickListener,view);
        }catch (Exception e){
            // Any exception is reported as a null result, which refreshUI turns into the failure
            // toast; position 0 is passed because that path does not use it.
            refreshUI(null,0,deleteClickListener,view);
            e.printStackTrace();
        }
    }

    @UiThread
    void refreshUI(Result<SdInqRecord> recordResult, int position, DeleteClickListener deleteClickListener, View view){
        SVProgressHUD.dismiss(getContext());
        // Success needs both error code 0 and the message "OK". Only then is deleteClickListener
        // called with the view and position, so a missing or failed result never reaches the
        // listener.
        if(recordResult!=null) {
            if (recordResult.getErrCode() == 0 && "OK".equals(recordResult.getMsg())) {
                Toast.makeText(getContext(), "撤销成功。", Toast.LENGTH_LONG).show();

                deleteClickListener.onItemClick(view, position);

            } else {
                Toast.makeText(getContext(), "撤销失败，请重试。", Toast.LENGTH_LONG).show();
            }
        }else {
            Toast.makeText(getContext(), "撤销失败，请重试。", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called once for each successful withdraw, with the tapped view and the position given at
     * binding time.
     */
    public interface DeleteClickListener {
        void onItemClick(View view, int position);
    }

}
