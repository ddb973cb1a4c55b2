/*
 * Subclass of AdvertisementViewGroup that inflates its layout, binds imageView, creates the
 * AdClient_ instance, runs getAdvertisement on the BackgroundExecutor and runs refreshAd on the UI
 * thread. Instances should be made through build, which calls onFinishInflate, so the layout is
 * inflated and onViewChanged assigns imageView before any other method uses it.
 */
package com.example.lovec.vintners.adapter.news;

import android.content.Context;
import android.widget.ImageView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.advertisement.Advertisement;
import com.example.lovec.vintners.myinterface.AdClient_;
import com.example.lovec.vintners.ui.ActivityNewsDetailed;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdvertisementViewGroup_ extends AdvertisementViewGroup implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is called from build and
     * then again by the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AdvertisementViewGroup_(Context context) {
        super(context);
        init_();
    }

    public static AdvertisementViewGroup build(Context context) {
        AdvertisementViewGroup_ instance = new AdvertisementViewGroup_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.advertisement_view_group, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier while registering, so onViewChanged hangs off this
        // instance's notifier only; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adClient = new AdClient_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView = ((ImageView) hasViews.findViewById(R.id.advertisement_img));
    }

    @Override
    void refreshAd(final Result<ArrayList<Advertisement>> advertisement, final ActivityNewsDetailed thiss) {
        // Posts the parent refreshAd to the UI thread with no delay, so imageView is only changed
        // on that thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                AdvertisementViewGroup_.super.refreshAd(advertisement, thiss);
            }

        }, 0);
    }

    @Override
    public void getAdvertisement(final ActivityNewsDetailed thiss) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                // The parent already catches Exception, so this mainly catches Errors, which are
                // passed to the default uncaught handler instead of being lost inside the
                // executor.
                try {
                    AdvertisementViewGroup_.super.getAdvertisement(thiss);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
