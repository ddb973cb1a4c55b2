/*
 * Fills in a quotation list row that the user's own inquiries use (layout item_sprice_layout),
 * moving some inherited work onto other threads. The constructor runs init_, which creates the
 * Token_, BaiduClient_ and OfferRestClient_ helpers and subscribes the view to its own notifier.
 * onFinishInflate then inflates the layout once and fires that notifier, and onViewChanged copies
 * the child views into the inherited fields. upData, refreshDelete and refreshRevoke hand the
 * inherited view updates to the main thread. downloadData, deleetInqRecord and revokeInqRecord run
 * the inherited work on a background thread.
 */
package com.example.lovec.vintners.entity.offer;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.baidu.PriceSquare;
import com.example.lovec.vintners.myinterface.BaiduClient_;
import com.example.lovec.vintners.myinterface.OfferRestClient_;
import com.example.lovec.vintners.myinterface.Token_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InquiryItemView_ extends InquiryItemView implements HasViews, OnViewChangedListener {

    /**
     * Makes sure the layout is inflated only once, so a repeated onFinishInflate call does not add
     * a second copy of the child views.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Belongs to this instance: init_ subscribes the view to it, and it fires once, right after
     * inflation, so that onViewChanged can fill in the fields.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InquiryItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view created in code is never passed through LayoutInflater, so onFinishInflate is called
     * here by hand; without it the layout would not be inflated and every view field would stay
     * null.
     */
    public static InquiryItemView build(Context context) {
        InquiryItemView_ instance = new InquiryItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_sprice_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, including repeated ones, even when inflation is skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // The listener registered below joins whichever notifier is current, so this instance's
        // notifier is put in place first and the previous one is put back at the end; the order
        // matters.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        token = new Token_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        baiduClient = new BaiduClient_(getContext());
        offerRestClient = new OfferRestClient_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches the inflated layout; an id missing from item_sprice_layout leaves
        // its field null, and a view of another type makes the cast throw.
        item_qute_title = (TextView) hasViews.findViewById(R.id.item_qute_title);
        item_qute_lprice = (TextView) hasViews.findViewById(R.id.item_qute_lprice);
        item_qute_mprice = (TextView) hasViews.findViewById(R.id.item_qute_mprice);
        item_qute_buystart = (TextView) hasViews.findViewById(R.id.item_qute_buystart);
        item_qute_mall = (TextView) hasViews.findViewById(R.id.item_qute_mall);
        item_qute_pcity = (TextView) hasViews.findViewById(R.id.item_qute_pcity);
        item_qute_img = (ImageView) hasViews.findViewById(R.id.item_qute_img);
        iten_view_isnodata = (LinearLayout) hasViews.findViewById(R.id.iten_view_isnodata);
        iten_view_isnodata2 = (LinearLayout) hasViews.findViewById(R.id.iten_view_isnodata2);
        item_qute_nodata_tx = (TextView) hasViews.findViewById(R.id.item_qute_nodata_tx);
        view_id_down_img = (ImageView) hasViews.findViewById(R.id.view_id_down_img);
        view_id_up_img = (ImageView) hasViews.findViewById(R.id.view_id_up_img);
        view_id_up_txt = (TextView) hasViews.findViewById(R.id.view_id_up_txt);
        view_id_down_txt = (TextView) hasViews.findViewById(R.id.view_id_down_txt);
        item_qute_date = (TextView) hasViews.findViewById(R.id.item_qute_date);
        view_id_down_ll = (LinearLayout) hasViews.findViewById(R.id.view_id_down_ll);
        view_call_phone = (LinearLayout) hasViews.findViewById(R.id.view_call_phone);
        item_update = (LinearLayout) hasViews.findViewById(R.id.item_update);
    }

    @Override
    void upData(final PriceSquare<QuteWine> infoData) {
        // Queues the inherited row update on the main thread with no delay, so a background task
        // can call it without touching views from its own thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                InquiryItemView_.super.upData(infoData);
            }
        }, 0L);
    }

    @Override
    void refreshDelete(final Result result, final int position, final Context context, final InquiryItemView.DeleteClickListener deleteClickListener) {
        // Sends the inherited delete refresh to the main thread, with the same arguments passed
        // straight through.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                InquiryItemView_.super.refreshDelete(result, position, context, deleteClickListener);
            }
        }, 0L);
    }

    @Override
    void refreshRevoke(final Result result, final int position, final Context context) {
        // Sends the inherited revoke refresh to the main thread, the same way as refreshDelete.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                InquiryItemView_.super.refreshRevoke(result, position, context);
            }
        }, 0L);
    }

    @Override
    void downloadData(final Long id) {
        // Runs the inherited download on a background thread with no delay; the caller returns at
        // once, before the work is done.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    InquiryItemView_.super.downloadData(id);
                } catch (Throwable e) {
                    // Anything thrown, errors included, goes to the default uncaught-exception
                    // handler with the worker thread, so the failure reaches the app's crash
                    // handling and is not lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void deleetInqRecord(final String id, final int position, final Context context, final InquiryItemView.DeleteClickListener deleteClickListener) {
        // Runs the inherited delete on a background thread, with failures reported as in
        // downloadData.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    InquiryItemView_.super.deleetInqRecord(id, position, context, deleteClickListener);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void revokeInqRecord(final String id, final int position, final Context context) {
        // Runs the inherited revoke on a background thread, with failures reported as in
        // downloadData.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    InquiryItemView_.super.revokeInqRecord(id, position, context);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
