/*
 * Shows one quoted wine product in a full-width dialog and wires its buttons to chat, quotation
 * and shop screens. showGoodsDlg builds the dialog from a fixed layout, looks up each child view,
 * attaches click handlers that capture the given QuteWine and Context, fills the labels from the
 * wine, and then shows the dialog. The detail and service labels both open bombBox, a one-button
 * animated notice that closes itself when its button is pressed. The builder and dialog fields are
 * replaced on every call, so they refer to the most recently shown product.
 */
package com.example.lovec.vintners.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetia.singlehelper.GlideHelper;
import com.example.base_library.BaseDialog;
import com.example.data_library.tool.DoubleUtils;
import com.example.data_library.tool.MyDistanceUtil;
import com.example.data_library.tool.StringUtils;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.ui.quotation_system.ActivityEnterTheShop_;
import com.example.lovec.vintners.ui.quotation_system.ActivityProductQuotations_;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.evronia.imcore.InitQuteWine;
import com.evronia.sample.LoginSampleHelper;

public class PopUpProductBox {

    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;
    BaseDialog mDialog;
    BaseDialog.Builder builder;

    public void showGoodsDlg( QuteWine quteWine,Context context) {

        // The context is cast to Activity here, so callers must pass an Activity; a width percent
        // of 1 makes the dialog span the full screen width.
        builder =
                new BaseDialog.Builder((Activity) context)

                        .setTheme(R.style.BaseDialogTheme_alpha)
                        .setContentView(R.layout.dlg_qute_layout)
                        .setCancelable(true)
                        .setTouchCancle(true)
                        .setWidthPercent(1) //设置占屏宽度比例
                        ;

        mDialog = builder.create();
        // All views are looked up through the builder's content view after create(), and each is
        // assumed to exist in dlg_qute_layout.
        ImageView itemQuteImg = (ImageView) builder.getContentView().findViewById(R.id.item_qute_img);
        TextView itemQuteBuystart = (TextView) builder.getContentView().findViewById(R.id.item_qute_buystart);
        TextView itemQuteTitle = (TextView) builder.getContentView().findViewById(R.id.item_qute_title);
        TextView itemQuteLprice = (TextView) builder.getContentView().findViewById(R.id.item_qute_lprice);
        TextView itemQuteMprice = (TextView) builder.getContentView().findViewById(R.id.item_qute_mprice);
        TextView itemQuteMall = (TextView) builder.getContentView().findViewById(R.id.item_qute_mall);

        RatingBarView itemQuteRate = (RatingBarView) builder.getContentView().findViewById(R.id.item_qute_rate);
        TextView itemQutePcity = (TextView) builder.getContentView().findViewById(R.id.item_qute_pcity);
        TextView itemQuteDistance = (TextView) builder.getContentView().findViewById(R.id.item_qute_distance);
        ImageView itemQuteCall = (ImageView) builder.getContentView().findViewById(R.id.item_qute_call);
        TextView itemQuteCalltime = (TextView) builder.getContentView().findViewById(R.id.item_qute_calltime);
        TextView itemQuteShop = (TextView) builder.getContentView().findViewById(R.id.item_qute_shop);
        TextView itemQuteDetail = (TextView) builder.getContentView().findViewById(R.id.item_qute_detail);
        TextView itemQuteFw = (TextView) builder.getContentView().findViewById(R.id.item_qute_fw);
        TextView itemQutePrice = (TextView) builder.getContentView().findViewById(R.id.item_qute_price);

        itemQuteFw.setOnClickListener(v -> bombBox(context));
        // Without an IM kit the tap is ignored; otherwise the InitQuteWine singleton is given this
        // wine and its shop id before the chat screen opens. The chat user id is the prefix "jsw"
        // plus the shop id, so shop 42 chats with "jsw42".
        itemQuteCall.setOnClickListener(v -> {
            if (LoginSampleHelper.getInstance().getIMKit() == null) {
                return;
            }
            InitQuteWine IQW=InitQuteWine.getInstance();
            IQW.setQuteWine(quteWine);
            IQW.setUid(quteWine.getShop_id()+"");
            String userid= "jsw"+quteWine.getShop_id();

            Intent intent = LoginSampleHelper.getInstance().getIMKit().getChattingActivityIntent(userid, "YOUR_IM_APP_KEY");
                context.startActivity(intent);


        });
        itemQuteDetail.setOnClickListener(v -> bombBox(context));
        itemQutePrice.setOnClickListener(v -> {
             // The quotation screen is started for a result with request code 1, passing the
             // product id and geotable id as strings.
             ActivityProductQuotations_.intent(context).pid(quteWine.getPid()+"").geotable_id(quteWine.getGeotable_id()+"").startForResult(1);


        });
        itemQuteShop.setOnClickListener(v -> {
                // ft(true) is passed along with the shop id and the whole wine object when
                // entering the shop.
                ActivityEnterTheShop_.intent(context).uid(quteWine.getShop_id()+"").quteWines(quteWine).ft(true).start();

        });
        GlideHelper.getInstance().bindImage(itemQuteImg, quteWine.getPic_url());

        if (StringUtils.isNotEmpty(quteWine.getTips())) {
            // Only a non-empty tips value gets the minimum-order label prefix; otherwise the label
            // is cleared so no stale text remains.
            itemQuteBuystart.setText("起购量:" + quteWine.getTips());
        } else {
            itemQuteBuystart.setText("");
        }
        if (StringUtils.isNotEmpty(quteWine.getTitle())) {
            itemQuteTitle.setText("" + quteWine.getTitle());
        } else {
            itemQuteTitle.setText("");
        }

        // Both unit and total price need price and number; if either is null, both labels keep
        // whatever the layout holds. The total is price times number, so 12.5 and 6 give 75.0
        // before formatting.
        if (quteWine.getPrice() != null && quteWine.getNumber() != null) {
            itemQuteLprice.setText("" + DoubleUtils.doubleTrans1(quteWine.getPrice()));
            itemQuteMprice.setText("" + DoubleUtils.doubleTrans1(quteWine.getPrice() * quteWine.getNumber()));
        }
        if (StringUtils.isNotEmpty(quteWine.getShop_name())) {
            itemQuteMall.setText("" + quteWine.getShop_name());
        } else {
            itemQuteMall.setText("");
        }
        if (quteWine.getStar() != null) {
            // A missing star rating falls back to zero stars.
            itemQuteRate.setStar(quteWine.getStar());
        } else {
            itemQuteRate.setStar(0);
        }
        itemQutePcity.setText("" + quteWine.getCity());
        // The first two location entries are passed to MyDistanceUtil, and the result is treated
        // as metres.
        double distance = MyDistanceUtil.myDistance(quteWine.getLocation().get(0), quteWine.getLocation().get(1));
        // When the kilometre value, rounded by getDecimalOne, falls below 0.1, the raw metre
        // figure is shown with an "m" suffix; otherwise it is divided by 1000 and shown in "km",
        // so 3200 becomes 3.2 km.
        if (DoubleUtils.getDecimalOne(distance / 1000d) < 0.1) {
            itemQuteDistance.setText("[" + DoubleUtils.getOnePoint(distance) + "m]");
        } else {
            itemQuteDistance.setText("[" + DoubleUtils.getOnePoint(distance / 1000d) + "km]");
        }
        itemQuteCalltime.setText(quteWine.getCall_times() + "次");
        mDialog.show();
    }

    /**
     * The enter and exit animations are made fresh on each call and kept in the fields only for
     * the latest notice.
     */
    void bombBox(Context context) {
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();

        MaterialDialog dialog = new MaterialDialog(context);
        dialog
                .btnNum(1)
                .content("暂时还没有数据请等待。")
                .btnText("确定")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();
        // The listener is set after show(); the single button just dismisses the notice.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }
}
