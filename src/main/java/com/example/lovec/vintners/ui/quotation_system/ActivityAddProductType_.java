/*
 * Subclass of ActivityAddProductType that wires up the add-product screen at runtime. It creates
 * the token and REST client, binds the edit fields, recycler view and buttons from the layout, and
 * routes clicks to the parent's close, openPhoto, back and submit methods. An
 * OnViewChangedNotifier drives view binding: init_ registers this activity as a listener, and each
 * setContentView override fires onViewChanged, which ends by calling initView. Upload callbacks
 * and refresh are posted to the UI thread, while submitInformation runs on a background executor.
 * IntentBuilder_ starts the screen from a context, a framework fragment or a support fragment.
 */
package com.example.lovec.vintners.ui.quotation_system;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.myinterface.OfferRestClient_;
import com.example.lovec.vintners.myinterface.Token_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityAddProductType_ extends ActivityAddProductType implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier, fired by every setContentView overload so that onViewChanged runs
     * once the views exist.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current while init_ and the parent onCreate run, so any
        // listener registered in that window attaches here. The previous notifier is restored
        // afterwards so that later registrations are not captured.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set after super.onCreate, so the overridden setContentView notifies listeners
        // and onViewChanged binds fields and calls initView once the parent is already created.
        setContentView(R.layout.activity_add_product_type);
    }

    /**
     * Must run before super.onCreate. It creates the preference and REST client objects the parent
     * may use, registers this activity with the current notifier, and requests window feature 1,
     * which Android only accepts before any content is set.
     */
    private void init_(Bundle savedInstanceState) {
        token = new Token_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        requestWindowFeature(1);
        offerRestClient = new OfferRestClient_(this);
    }

    /**
     * Each setContentView overload notifies only after the content is attached, so findViewById in
     * onViewChanged sees the new layout.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Factory entry points; each returns a builder aimed at this subclass, so the wiring above
     * runs in the started activity.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned straight from findViewById. An id missing from the layout leaves its
        // field null, and the listener blocks below skip null views.
        tv_productName = ((EditText) hasViews.findViewById(R.id.product_name));
        tv_productFullName = ((EditText) hasViews.findViewById(R.id.product_full_name));
        tv_number = ((EditText) hasViews.findViewById(R.id.product_number));
        tv_manufacturerName = ((EditText) hasViews.findViewById(R.id.product_manufacturer_name));
        tv_Explain = ((EditText) hasViews.findViewById(R.id.product_Explain));
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.product_recyclerView));
        click_upPhoto = ((TextView) hasViews.findViewById(R.id.click_upPhoto));
        // Close buttons are needed only for their listeners, so they stay local; each passes the
        // clicked view to close, so close receives the button that was pressed.
        View view_product_name_close = hasViews.findViewById(R.id.product_name_close);
        View view_product_full_name_close = hasViews.findViewById(R.id.product_full_name_close);
        View view_product_number_close = hasViews.findViewById(R.id.product_number_close);
        View view_product_Explain_close = hasViews.findViewById(R.id.product_Explain_close);
        View view_product_manufacturer_name_close = hasViews.findViewById(R.id.product_manufacturer_name_close);
        View view_product_back = hasViews.findViewById(R.id.product_back);
        View view_submit = hasViews.findViewById(R.id.submit);
        if (view_product_name_close != null) {
            view_product_name_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityAddProductType_.this.close(view);
                }
            });
        }
        if (view_product_full_name_close != null) {
            view_product_full_name_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityAddProductType_.this.close(view);
                }
            });
        }
        if (view_product_number_close != null) {
            view_product_number_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityAddProductType_.this.close(view);
                }
            });
        }
        if (view_product_Explain_close != null) {
            view_product_Explain_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityAddProductType_.this.close(view);
                }
            });
        }
        if (view_product_manufacturer_name_close != null) {
            view_product_manufacturer_name_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityAddProductType_.this.close(view);
                }
            });
        }
        if (click_upPhoto != null) {
            click_upPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityAddProductType_.this.openPhoto();
                }
            });
        }
        if (view_product_back != null) {
            view_product_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityAddProductType_.this.back();
                }
            });
        }
        if (view_submit != null) {
            view_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityAddProductType_.this.submit();
                }
            });
        }
        // Called last so that initView sees every bound field and attached listener.
        initView();
    }

    @Override
    void myHangdlUpload(final String path) {
        // Posts the parent's upload handling to the main thread with no delay and an empty id, so
        // this can be called from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ActivityAddProductType_.super.myHangdlUpload(path);
            }
        }, 0L);
    }

    @Override
    void refresh(final Result result) {
        // Result handling touches views, so it is posted to the main thread the same way.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ActivityAddProductType_.super.refresh(result);
            }
        }, 0L);
    }

    @Override
    void submitInformation() {
        // The parent's submission runs off the main thread with an empty id and serial key and no
        // delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ActivityAddProductType_.super.submitInformation();
                } catch (Throwable e) {
                    // Any throwable is handed to the default uncaught-exception handler rather
                    // than dropped, so a failed submission is handled like any uncaught exception
                    // on that thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builds the launch Intent and remembers which fragment, if any, started it, so that results
     * return to that fragment.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ActivityAddProductType_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment constructors use the hosting activity as the context, so the fragment
            // must be attached when the builder is made.
            super(fragment.getActivity(), ActivityAddProductType_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ActivityAddProductType_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The starter is chosen in this order: support fragment, framework fragment, then
            // Activity context. A context that is not an Activity can only start the screen
            // plainly, so requestCode is dropped and no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the same context for follow-up calls after launch.
            return new PostActivityStarter(context);
        }

    }

}
