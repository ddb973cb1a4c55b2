/*
 * Renders one inquiry record as a card inflated from item_sprice_layout, with views, REST clients
 * and the token preference injected by AndroidAnnotations. bindRecord fills the card from an
 * SdInqRecord, and when quote data is passed, upData then overrides price, total, date and
 * visibility from the first QuteWine in it. The revoke and delete links each open a confirm
 * dialog. Confirming shows a progress HUD and starts a @Background call on OfferRestClient using
 * the stored access token. The result comes back through a @UiThread method that dismisses the HUD
 * and shows a toast, and a successful delete also passes the row position to the caller's
 * DeleteClickListener.
 */
package com.example.lovec.vintners.entity.offer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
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
import com.example.lovec.vintners.tool.quotation_system.DateUtils;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@EViewGroup(R.layout.item_sprice_layout)
public class InquiryItemView extends FrameLayout {
    //询价消息列表
    @ViewById(R.id.iten_view_isnodata)
    LinearLayout iten_view_isnodata;

    //询价消息列表
    @ViewById(R.id.iten_view_isnodata2)
    LinearLayout iten_view_isnodata2;

    //标题消息
    @ViewById(R.id.item_qute_title)
    TextView item_qute_title;

    //报价时间
    @ViewById(R.id.item_qute_date)
    TextView item_qute_date;

    //商品分类
    @ViewById(R.id.item_qute_mall)
    TextView item_qute_mall;

    //商品图片
    @ViewById(R.id.item_qute_img)
    ImageView item_qute_img;

    //最低报价
    @ViewById(R.id.item_qute_lprice)
    TextView item_qute_lprice;

    //总价
    @ViewById(R.id.item_qute_mprice)
    TextView item_qute_mprice;

    //地区
    @ViewById(R.id.item_qute_pcity)
    TextView item_qute_pcity;

    //更多
    @ViewById(R.id.item_update)
    LinearLayout item_update;

    //xx人回复
    @ViewById(R.id.item_qute_buystart)
    TextView item_qute_buystart;

    //没有报价
    @ViewById(R.id.item_qute_nodata_tx)
    TextView item_qute_nodata_tx;

    //拨打电话
    @ViewById(R.id.view_call_phone)
    LinearLayout view_call_phone;

    /**
     * Injected client for the revoke and delete calls. Each call first sets the bearer token from
     * the saved access token, using an empty string when none is stored.
     */
    @RestService
    OfferRestClient offerRestClient;

    /**
     * 保存用户数据
     */
    @Pref
    Token_ token;


    /**
     * Tapping this row starts the delete flow set up in bindRecord. The matching down text and
     * image fields hold its label and icon.
     */
    @ViewById(R.id.view_id_down_ll)
    LinearLayout view_id_down_ll;

    @ViewById(R.id.view_id_up_txt)
    TextView view_id_up_txt;

    @ViewById(R.id.view_id_down_txt)
    TextView view_id_down_txt;

    @ViewById(R.id.view_id_up_img)
    ImageView view_id_up_img;

    @ViewById(R.id.view_id_down_img)
    ImageView view_id_down_img;

    //百度询价单数据
    @RestService
    BaiduClient baiduClient;

    /**
     * Kept from the constructor, though the click handlers pass getContext() to the dialogs
     * instead.
     */
    private Context context;
    /**
     * Dialog enter and exit animations, replaced with new instances each time a dialog opens.
     */
    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;
    private SdInqRecord record;
    private SdQuRecord item2;

    public InquiryItemView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Fetches quote data for a record id on a background thread and hands it to upData on the UI
     * thread. Any exception is only printed, which leaves the card as it was.
     */
    @Background
    void downloadData(Long id) {
        try {
            PriceSquare<QuteWine> infoData = baiduClient.getProductByRecordId(id);
            upData(infoData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads only the first entry of the contents. Price and total are written only when price and
     * number are both non-null. create_time is in seconds and is multiplied by 1000 for
     * DateUtils.formatDate, so 60 becomes 60000 ms.
     */
    @UiThread
    void upData(PriceSquare<QuteWine> infoData) {
        // A null result or a size of zero leaves every view unchanged.
        if (infoData != null && infoData.getSize() > 0) {
            if (infoData != null && infoData.getContents().get(0).getPrice() != null && infoData.getContents().get(0).getNumber() != null) {
                item_qute_lprice.setText(DoubleUtils.doubleTrans1(infoData.getContents().get(0).getPrice()));/*最低价*/
                item_qute_mprice.setText("" + DoubleUtils.doubleTrans1((infoData.getContents().get(0).getPrice() * infoData.getContents().get(0).getNumber())));/*总价*/
            }
            if (infoData.getContents() != null && infoData.getContents().get(0).getCall_times() != null && infoData.getContents().get(0).getCreate_time() != null) {
                item_qute_date.setText(DateUtils.formatDate(infoData.getContents().get(0).getCreate_time().longValue() * 1000L, "yyyy-MM-dd HH:mm:ss"));
            }

            // A missing price or one of zero or less switches the row to the no-quote state. A
            // positive price shows the quote sections again and wires the call button.
            if (infoData.getContents().get(0).getPrice() == null || infoData.getContents().get(0).getPrice() <= 0) {
                item_qute_nodata_tx.setVisibility(View.VISIBLE);
                iten_view_isnodata.setVisibility(View.GONE);
                iten_view_isnodata2.setVisibility(View.GONE);
                item_qute_buystart.setVisibility(View.GONE);
                // In the no-quote state the down label reads 暂无报价 while the up label is not
                // touched.
                view_id_down_txt.setText("暂无报价");
            } else {
                item_qute_nodata_tx.setVisibility(View.GONE);
                iten_view_isnodata.setVisibility(View.VISIBLE);
                iten_view_isnodata2.setVisibility(View.VISIBLE);
                item_qute_buystart.setVisibility(View.VISIBLE);
                view_id_down_txt.setText("删除");
                view_id_up_txt.setText("撤销");
                // ACTION_CALL dials the quote's phone at once and needs the CALL_PHONE permission
                // when the app runs.
                final String phone = infoData.getContents().get(0).getPhone();
                view_call_phone.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null or empty phone makes the tap do nothing.
                        if (!TextUtils.isEmpty(phone)) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                            getContext().startActivity(intent);
                        }
                    }
                });
            }
        }
    }


    /**
     * Supplied by the owner to bindRecord. onItemClick receives the row position only after the
     * server confirms a delete.
     */
    public interface DeleteClickListener {
        void onItemClick(int position);
    }

    /**
     * Call on every bind. The click listeners capture record, position and delete at this moment
     * and pass them to the dialogs unchanged.
     */
    public void bindRecord(final SdInqRecord record, PriceSquare<QuteWine> wine, final DeleteClickListener delete,
                           final Integer position) {
        this.record = record;
        item_qute_title.setText(record.getProduct().getProductName());
        // Quote time comes from the first wine's create_time in seconds, multiplied by 1000.
        // Without usable wine data, the record's own createTime string is shown instead.
        if (wine != null && wine.getContents() != null && !wine.getContents().isEmpty() && wine.getContents().get(0).getCall_times() != null
                && wine.getContents().get(0).getCreate_time() != null) {
            item_qute_date.setText(DateUtils.formatDate(wine.getContents().get(0).getCreate_time().longValue() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        } else {
            //报价时间
            item_qute_date.setText(record.getCreateTime());
        }

        GlideHelper.getInstance().bindImage(item_qute_img, record.getProduct().getHeadImage());/*商品图片*/

        // A null minimum price blanks the field so a reused card does not keep old text.
        if (record.getProduct().getMinQuPrice() != null) {
            item_qute_lprice.setText(DoubleUtils.doubleTrans1(record.getProduct().getMinQuPrice()));/*最低价*/
        } else {
            item_qute_lprice.setText("");
        }

        // Total is minimum price times number, for example 12.5 × 4 = 50 before formatting by
        // doubleTrans1. It needs both values to be non-null.
        if (record.getProduct().getMinQuPrice() != null && record.getProduct().getNumber() != null) {
            item_qute_mprice.setText("" + DoubleUtils.doubleTrans1((record.getProduct().getMinQuPrice() * record.getProduct().getNumber())));/*总价*/
        } else {
            item_qute_mprice.setText("");
        }

        // Visibility here follows the record's own price. upData may switch it again from the wine
        // data at the end of this method.
        if (record.getPrice() == null || record.getPrice() <= 0) {
            item_qute_nodata_tx.setVisibility(View.VISIBLE);
            iten_view_isnodata.setVisibility(View.GONE);
            iten_view_isnodata2.setVisibility(View.GONE);
        } else {
            item_qute_nodata_tx.setVisibility(View.GONE);
            iten_view_isnodata.setVisibility(View.VISIBLE);
            iten_view_isnodata2.setVisibility(View.VISIBLE);
        }
        // The reply count shows only for a product status above zero, for example 3 records read
        // "3人回复".
        if (record.getProduct().getStatus() <= 0) {
            item_qute_buystart.setVisibility(View.GONE);
        } else {
            item_qute_buystart.setText(record.getRecordCount() + "人回复");/*回复*/
            item_qute_buystart.setVisibility(View.VISIBLE);
        }
        // The later setText calls win: item_qute_mall ends with the type name and item_qute_pcity
        // with city plus district.
        item_qute_mall.setText(record.getAddress().getCity() + " " + record.getAddress().getDistrict());
        /*名称*/
        item_qute_pcity.setText(record.getProduct().getProductName());/*名称*/
        //商品分类
        item_qute_mall.setText(record.getProduct().getType().getName());/*分类*/
        //地区
        item_qute_pcity.setText(record.getAddress().getCity() + " " + record.getAddress().getDistrict());


        // Labels and icons are reset on every bind, because upData can change the down label to
        // 暂无报价 on a reused card.
        view_id_up_txt.setText("撤销");
        view_id_down_txt.setText("删除");
        view_id_up_img.setImageResource(R.mipmap.sprice_revoke);
        view_id_down_img.setImageResource(R.mipmap.cancel3x);

        // item_update opens the revoke dialog, and the record id is passed as a string.
        item_update.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bombBoxs(getContext(), position, String.valueOf(record.getId()));
            }
        });
        view_id_down_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bombBoxDelete(getContext(), position, String.valueOf(record.getId()), delete);
            }
        });

        // upData runs last so quote data from wine overrides the values set from the record.
        if (wine != null) {
            upData(wine);
        }
    }


    /**
     * Background thread. A failure is printed and reported as a null result, so both outcomes
     * reach refreshDelete, which dismisses the HUD the dialog showed.
     */
    @Background
    void deleetInqRecord(String id, int position, Context context, DeleteClickListener deleteClickListener) {
        try {
            offerRestClient.setBearerAuth(token.accessToken().getOr(""));
            Result result = offerRestClient.deleetInqRecord(id);
            refreshDelete(result, position, context, deleteClickListener);
        } catch (Exception e) {
            e.printStackTrace();
            refreshDelete(null, position, context, deleteClickListener);
        }
    }

    /**
     * Success needs errCode 0 and msg exactly "OK", and only then is the listener given the
     * position. Any other result toasts the server message, and a null result toasts a retry
     * message.
     */
    @UiThread
    void refreshDelete(Result result, int position, Context context, DeleteClickListener deleteClickListener) {
        SVProgressHUD.dismiss(context);
        if (result != null) {
            if (result.getErrCode() == 0 && result.getMsg().equals("OK")) {
                deleteClickListener.onItemClick(position);
                Toast.makeText(context, "删除成功.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, result.getMsg(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(context, "删除失败请重试.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same flow as the delete call but against the revoke endpoint, and no listener is told on
     * success.
     */
    @Background
    void revokeInqRecord(String id, int position, Context context) {
        try {
            offerRestClient.setBearerAuth(token.accessToken().getOr(""));
            Result result = offerRestClient.revokeInqRecord(id);
            refreshRevoke(result, position, context);
        } catch (Exception e) {
            e.printStackTrace();
            refreshRevoke(null, position, context);
        }
    }

    @UiThread
    void refreshRevoke(Result result, int position, Context context) {
        SVProgressHUD.dismiss(context);
        if (result != null) {
            if (result.getErrCode() == 0 && result.getMsg().equals("OK")) {
                Toast.makeText(context, "撤销成功.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, result.getMsg(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(context, "撤销失败请重试.", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * 确认删除询价消息
     */
    void bombBoxDelete(final Context context, final int position, final String id, final DeleteClickListener deleteClickListener) {
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.content("你将彻底删除这条询价消息?")//
                .btnText("取消", "确定")//
                .showAnim(bas_in)//
                .dismissAnim(bas_out)//
                .show();
        dialog.setOnBtnClickL(
                // 取消
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                // 确定删除
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        SVProgressHUD.showWithStatus(context, "删除中...");
                        deleetInqRecord(id, position, context, deleteClickListener);
                        dialog.dismiss();
                    }
                }
        );
    }

    /**
     * 确认撤销询价消息
     */
    void bombBoxs(final Context context, final int position, final String id) {
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.content("你的询价消息将从询价广场删除，但保留在“我的询价”内，是否撤销?")//
                .btnText("取消", "确定")//
                .showAnim(bas_in)//
                .dismissAnim(bas_out)//
                .show();
        dialog.setOnBtnClickL(
                // 取消
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                // 确定撤销
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        SVProgressHUD.showWithStatus(context, "撤销中...");
                        revokeInqRecord(id, position, context);
                        dialog.dismiss();
                    }
                }
        );
    }

}
