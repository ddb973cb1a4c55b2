/*
 * Wraps ActivityMyQuotations, filling in its view fields, click handlers, intent extras and thread
 * switching around the normal activity lifecycle. onCreate first builds the helper objects and
 * reads the extras in init_. It then sets the layout, which fires onViewChanged; that binds every
 * view field, attaches the click listeners and finally calls init(). Result handlers such as
 * refresh and submitHandl are reposted to the main thread through UiThreadExecutor, while calls
 * such as getOfferNumber or releaseProductPrice run on BackgroundExecutor. The nested
 * IntentBuilder_ writes the title and record extras that injectExtras_ later reads back, and can
 * launch the screen from a context or from either kind of fragment.
 */
package com.example.lovec.vintners.ui.quotation_system;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.internal.ScrimInsetsFrameLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.offer.ReleaseOffer;
import com.example.lovec.vintners.json.offer.ReleaseOfferContent;
import com.example.lovec.vintners.json.offer.SdCollection;
import com.example.lovec.vintners.json.offer.SdQuRecord;
import com.example.lovec.vintners.myinterface.Coordinate_;
import com.example.lovec.vintners.myinterface.OfferRestClient_;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.view.LetterListView;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Overrides package-private hooks of ActivityMyQuotations, so it has to stay in the same package
 * as that class.
 */
public final class ActivityMyQuotations_
        extends ActivityMyQuotations
        implements HasViews, OnViewChangedListener {

    /**
     * These extra keys are shared: IntentBuilder_.title and record write them, and injectExtras_
     * reads them. Renaming only one side would leave the field unset without any error.
     */
    public static final String RECORD_EXTRA = "record";
    public static final String TITLE_EXTRA = "title";

    /**
     * One notifier per activity. onCreate makes it the active one while init_ registers this
     * activity as its listener, and each setContentView override fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so that the static registerOnViewChangedListener call
        // in init_ attaches to it rather than to whichever notifier was active before. The
        // previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so token, coordinate, restClient, title and record are
        // already set if the superclass reads them while it is being created.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires onViewChanged, which binds the views and then calls
        // init(). The window feature request in init_ has to happen before this call.
        setContentView(R.layout.activitymyquotations);
    }

    /**
     * Builds the helpers with this activity as their context and then reads the extras. Window
     * features can only be requested before any content is set, which is why requestWindowFeature
     * is called here and not after setContentView.
     */
    private void init_(Bundle savedInstanceState) {
        token = new Token_(this);
        coordinate = new Coordinate_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        requestWindowFeature(1);
        restClient = new OfferRestClient_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView variant notifies only after the layout is attached, so onViewChanged
        // can find the views. Replacing the content later rebinds every field and calls init()
        // again.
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
     * Entry points for IntentBuilder_. The fragment variants make startForResult deliver the
     * result to that fragment instead of to an activity.
     */
    public static ActivityMyQuotations_.IntentBuilder_ intent(Context context) {
        return new ActivityMyQuotations_.IntentBuilder_(context);
    }

    public static ActivityMyQuotations_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ActivityMyQuotations_.IntentBuilder_(fragment);
    }

    public static ActivityMyQuotations_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ActivityMyQuotations_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup can return null if the id is not in the current layout. The field is assigned
        // anyway; only the attaching of listeners below is guarded.
        drawerLayout = (ScrimInsetsFrameLayout) hasViews.findViewById(R.id.scrimInsetsFrameLayout );
        ib_back = (ImageButton) hasViews.findViewById(R.id.myquotationsBack);
        tv_productName = (TextView) hasViews.findViewById(R.id.myquotationsProductName);
        ll_productBJ = (LinearLayout) hasViews.findViewById(R.id.myquotations_bj);
        tv_productDeclare = (TextView) hasViews.findViewById(R.id.myquotationsProductDeclare);
        tv_productRelease = (TextView) hasViews.findViewById(R.id.myquotationsProductRelease);
        tv_productStock = (TextView) hasViews.findViewById(R.id.myquotationsProductStock);
        et_productUnitPrice = (EditText) hasViews.findViewById(R.id.myquotationsProductUnitPrice);
        et_productTotal = (EditText) hasViews.findViewById(R.id.myquotationsProductTotal);
        et_productBoxNumber = (EditText) hasViews.findViewById(R.id.myquotationsProductBoxNumber);
        tv_productAddress = (TextView) hasViews.findViewById(R.id.myquotationsProductAddress);
        et_productRemarks = (EditText) hasViews.findViewById(R.id.myquotationsProductRemarks);
        ib_productRemarksClear = (ImageButton) hasViews.findViewById(R.id.myquotationsProductRemarksClear);
        ib_productBoxNumberClear = (ImageButton) hasViews.findViewById(R.id.myquotationsProductBoxNumberClear);
        ib_productAddressClear = (ImageButton) hasViews.findViewById(R.id.myquotationsProductAddressClear);
        mDrawerLockMode = (DrawerLayout) hasViews.findViewById(R.id.my_quotations_drawerLayout);
        tv_specifications = (TextView) hasViews.findViewById(R.id.myquotationsAnxiang_specifications);
        wineLv = (ListView) hasViews.findViewById(R.id.wineLv);
        sortLv = (LetterListView) hasViews.findViewById(R.id.sortLv);
        mLoadingView = (UniversalLoadingView) hasViews.findViewById(R.id.mloadingView);
        tv_date = (TextView) hasViews.findViewById(R.id.myquotations_Date);
        tv_date_hint1 = (TextView) hasViews.findViewById(R.id.myquotations_Date_hint1);
        tv_date_hint2 = (TextView) hasViews.findViewById(R.id.myquotations_Date_hint2);
        tv_title = (TextView) hasViews.findViewById(R.id.title);
        tv_offerNumber = (TextView) hasViews.findViewById(R.id.myquotations_textView2);
        spinner = (Spinner) hasViews.findViewById(R.id.bottle);
        // These views are needed only to carry click listeners, so they stay local variables.
        View view_product_managment = hasViews.findViewById(R.id.product_managment);
        View view_quotations_productList = hasViews.findViewById(R.id.quotations_productList);
        View view_feedback = hasViews.findViewById(R.id.feedback);
        View view_ivBack = hasViews.findViewById(R.id.ivBack);
        // A missing view simply gets no listener instead of causing a failure.
        if (view_product_managment!= null) {
            view_product_managment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    ActivityMyQuotations_ .this.productManagment();
                }
            });
        }
        if (ib_back!= null) {
            ib_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    ActivityMyQuotations_ .this.myBack();
                }
            });
        }
        if (view_quotations_productList!= null) {
            view_quotations_productList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    ActivityMyQuotations_ .this.open();
                }
            });
        }
        if (tv_productRelease!= null) {
            tv_productRelease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    ActivityMyQuotations_ .this.productRelease();
                }
            });
        }
        // The three clear buttons all call clearContent and pass along the clicked button, so one
        // method serves all of them.
        if (ib_productBoxNumberClear!= null) {
            ib_productBoxNumberClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    ActivityMyQuotations_ .this.clearContent(view);
                }
            });
        }
        if (ib_productAddressClear!= null) {
            ib_productAddressClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    ActivityMyQuotations_ .this.clearContent(view);
                }
            });
        }
        if (ib_productRemarksClear!= null) {
            ib_productRemarksClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    ActivityMyQuotations_ .this.clearContent(view);
                }
            });
        }
        if (tv_productAddress!= null) {
            tv_productAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    ActivityMyQuotations_ .this.myIntent();
                }
            });
        }
        if (ll_productBJ!= null) {
            ll_productBJ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    ActivityMyQuotations_ .this.bj();
                }
            });
        }
        if (view_feedback!= null) {
            view_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    ActivityMyQuotations_ .this.feedback();
                }
            });
        }
        if (view_ivBack!= null) {
            view_ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    ActivityMyQuotations_ .this.back();
                }
            });
        }
        // Runs last, once every field is bound and every listener attached, so init() can use any
        // of the views above.
        init();
    }

    private void injectExtras_() {
        // getExtras() is null when the intent carries no extras; in that case title and record
        // keep their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is checked on its own, so an intent with only a title leaves record
            // untouched. A key that is present but holds null still assigns null.
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
            if (extras_.containsKey(RECORD_EXTRA)) {
                // The cast throws ClassCastException if the extra holds some other Serializable
                // type.
                record = ((SdQuRecord) extras_.getSerializable(RECORD_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reading the extras again lets a replacement intent update title and record. The views
        // are not rebound and init() is not rerun.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 passes the returned Intent to myActivityResult, and code 1 calls
        // myOnActivityResult with nothing. Any other code is ignored once the superclass has seen
        // it.
        switch (requestCode) {
            case  0   :
                myActivityResult(data);
                break;
            case  1   :
                myOnActivityResult();
                break;
            default:
                break;
        }
    }

    @Override
    void refresh(final Result<ArrayList<SdCollection>> result, final int i) {
        // Reposts the superclass handler to the main thread with no delay, so it can touch views
        // even when a background task calls it. The arguments are captured as finals for the
        // Runnable.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ActivityMyQuotations_.super.refresh(result, i);
            }
        }, 0);
    }

    @Override
    void submitHandl(final Result<ReleaseOfferContent> release) {
        // Same main-thread handoff as refresh, used for the result of a release submission.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ActivityMyQuotations_.super.submitHandl(release);
            }
        }, 0);
    }

    @Override
    void getOfferNumberHandle(final Integer number) {
        // Same main-thread handoff, so the offer count can be shown on screen.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ActivityMyQuotations_.super.getOfferNumberHandle(number);
            }
        }, 0);
    }

    @Override
    void hadleResult(final Result<ArrayList<SdCollection>> result) {
        // Same main-thread handoff as refresh, but without the index argument.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ActivityMyQuotations_.super.hadleResult(result);
            }
        }, 0);
    }

    @Override
    void showFeedback(final Result feedback) {
        // Same main-thread handoff for the feedback result.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ActivityMyQuotations_.super.showFeedback(feedback);
            }
        }, 0);
    }

    @Override
    void cancelConcernProduct(final String ids, final int i) {
        // Runs the superclass method on BackgroundExecutor and returns immediately. Any Throwable
        // is handed to the default uncaught exception handler, so a failure on the worker thread
        // is reported and not silently lost.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ActivityMyQuotations_.super.cancelConcernProduct(ids, i);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void releaseProductPrice(final ReleaseOffer offer) {
        // Same background dispatch and error forwarding as cancelConcernProduct; the caller gets
        // no return value and learns the outcome only through the handlers above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ActivityMyQuotations_.super.releaseProductPrice(offer);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void getOfferNumber() {
        // Background dispatch; getOfferNumberHandle is the main-thread side that receives the
        // count.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ActivityMyQuotations_.super.getOfferNumber();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void doinit() {
        // Public, unlike the other hooks, yet it is dispatched to the background in the same way.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ActivityMyQuotations_.super.doinit();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void submitFeedback() {
        // Same background dispatch; showFeedback is the main-thread handler for the result.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ActivityMyQuotations_.super.submitFeedback();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Collects extras into an Intent for this activity and remembers which fragment, if any,
     * should receive the result.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<ActivityMyQuotations_.IntentBuilder_> {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyQuotations_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ActivityMyQuotations_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ActivityMyQuotations_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context. A plain Context can only start the activity, so no result comes back in
            // that case. For example, intent(applicationContext).startForResult(0) ends in
            // context.startActivity, and onActivityResult never sees code 0.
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
            return new PostActivityStarter(context);
        }

        /**
         * Writes under TITLE_EXTRA, the same key that injectExtras_ reads into the title field.
         */
        public ActivityMyQuotations_.IntentBuilder_ title(String title) {
            return super.extra(TITLE_EXTRA, title);
        }

        /**
         * The record travels as a Serializable, so SdQuRecord must remain serializable for the
         * extra to survive in the Intent.
         */
        public ActivityMyQuotations_.IntentBuilder_ record(SdQuRecord record) {
            return super.extra(RECORD_EXTRA, record);
        }

    }

}
