/*
 * Wraps the item view so its layout is inflated once and its child views are bound before use. The
 * constructor creates the token and REST clients and registers this view for view-change
 * callbacks. After inflation, the callback binds each field and the update click handler. The
 * overridden methods hand the parent's logic to another thread: UI updates go to the main thread,
 * and downloads and deletes go to a background executor.
 */
package com.example.lovec.vintners.view.offer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.baidu.PriceSquare;
import com.example.lovec.vintners.json.offer.SdInqRecord;
import com.example.lovec.vintners.myinterface.BaiduClient_;
import com.example.lovec.vintners.myinterface.OfferRestClient_;
import com.example.lovec.vintners.myinterface.Token_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpriceItemView_ extends SpriceItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps inflation to a single pass: build calls onFinishInflate itself, and a later call from
     * the framework must not inflate the layout a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SpriceItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Creating the view in code does not trigger onFinishInflate, so build calls it directly so
     * that the children exist and the fields are bound before the instance is returned.
     */
    public static SpriceItemView build(Context context) {
        SpriceItemView_ instance = new SpriceItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates into this view as the root, then notifies listeners so that onViewChanged
            // binds the fields; the super call below runs on every call, not only the first.
            inflate(getContext(), R.layout.item_sprice_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's own notifier so that the registration two lines below lands on
        // onViewChangedNotifier_, then restores the previous notifier; moving the registration
        // outside this window would attach it to the wrong notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        token = new Token_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        baiduClient = new BaiduClient_(getContext());
        offerRestClient = new OfferRestClient_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the inflated layout lacks that id; only item_update is
        // checked before use.
        item_qute_title = ((TextView) hasViews.findViewById(R.id.item_qute_title));
        item_qute_lprice = ((TextView) hasViews.findViewById(R.id.item_qute_lprice));
        item_qute_mprice = ((TextView) hasViews.findViewById(R.id.item_qute_mprice));
        item_qute_buystart = ((TextView) hasViews.findViewById(R.id.item_qute_buystart));
        item_qute_mall = ((TextView) hasViews.findViewById(R.id.item_qute_mall));
        item_qute_pcity = ((TextView) hasViews.findViewById(R.id.item_qute_pcity));
        item_qute_img = ((ImageView) hasViews.findViewById(R.id.item_qute_img));
        iten_view_isnodata = ((LinearLayout) hasViews.findViewById(R.id.iten_view_isnodata));
        iten_view_isnodata2 = ((LinearLayout) hasViews.findViewById(R.id.iten_view_isnodata2));
        item_qute_nodata_tx = ((TextView) hasViews.findViewById(R.id.item_qute_nodata_tx));
        view_id_down_img = ((ImageView) hasViews.findViewById(R.id.view_id_down_img));
        view_id_up_img = ((ImageView) hasViews.findViewById(R.id.view_id_up_img));
        view_id_up_txt = ((TextView) hasViews.findViewById(R.id.view_id_up_txt));
        view_id_down_txt = ((TextView) hasViews.findViewById(R.id.view_id_down_txt));
        item_qute_date = ((TextView) hasViews.findViewById(R.id.item_qute_date));
        view_id_down_ll = ((LinearLayout) hasViews.findViewById(R.id.view_id_down_ll));
        view_call_phone = ((LinearLayout) hasViews.findViewById(R.id.view_call_phone));
        View view_item_update = hasViews.findViewById(R.id.item_update);
        if (view_item_update!= null) {
            view_item_update.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    update();
                }
            });
        }
    }

    /**
     * Posts the parent's upData to the UI thread with an empty id and no delay, so code running on
     * a background thread can hand it results.
     */
    void upData(final PriceSquare<QuteWine> infoData) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                SpriceItemView_.super.upData(infoData);
            }
        }
        , 0L);
    }

    /**
     * Like upData, this defers the parent's refreshUI to the main thread and passes along the
     * position, delete listener and view unchanged.
     */
    void refreshUI(final Result<SdInqRecord> recordResult, final int position, final SpriceItemView.DeleteClickListener delete, final View view) {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                SpriceItemView_.super.refreshUI(recordResult, position, delete, view);
            }
        }
        , 0L);
    }

    /**
     * Runs the parent's download off the UI thread; any Throwable is passed to the default
     * uncaught-exception handler instead of being lost inside the executor.
     */
    void downloadData(final Long id) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    SpriceItemView_.super.downloadData(id);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Runs the delete on the background executor and reports failures the same way as
     * downloadData.
     */
    @Override
    void deleteProductQuotation(final String id, final int position, final SpriceItemView.DeleteClickListener delete, final View view) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    SpriceItemView_.super.deleteProductQuotation(id, position, delete, view);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }


}
