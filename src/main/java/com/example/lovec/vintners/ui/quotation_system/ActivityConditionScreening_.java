/*
 * Extends ActivityConditionScreening to supply the setup its fields and methods expect. onCreate
 * installs this instance's view-change notifier, creates the token preferences and REST client,
 * and copies the city, province and barType intent extras before the superclass runs, then
 * inflates the layout. Each setContentView override fires onViewChanged, which looks up every view
 * field, attaches click handlers and finally calls init(). The loaders getAreas, getProductType
 * and getProducts are moved onto BackgroundExecutor. The result handlers they feed are posted back
 * to the UI thread. IntentBuilder_ builds and launches the Intent that carries the same three
 * extras.
 */
package com.example.lovec.vintners.ui.quotation_system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Page;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.areas.Areas;
import com.example.lovec.vintners.json.offer.SdClassProduct;
import com.example.lovec.vintners.json.offer.SdProduct;
import com.example.lovec.vintners.myinterface.OfferRestClient_;
import com.example.lovec.vintners.myinterface.Token_;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityConditionScreening_
        extends ActivityConditionScreening
        implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys. injectExtras_ and the IntentBuilder_ setters repeat these as literal strings, so
     * renaming a key means changing it in all three places.
     */
    public final static String BAR_TYPE_EXTRA = "barType";
    public final static String CITY_EXTRA = "city";
    public final static String PROVINCE_EXTRA = "province";
    /**
     * Notifier owned by this activity. The setContentView overrides fire it, so onViewChanged runs
     * only once the layout's views exist.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier makes the registerOnViewChangedListener call inside
        // init_ attach to it rather than to whichever notifier was current. The previous notifier
        // is restored after super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Token, REST client and extras are set before super.onCreate runs, so they are ready
        // whenever the superclass touches them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here goes through the overridden setContentView and so triggers onViewChanged.
        // The listener was already registered in init_, so it receives this notification.
        setContentView(R.layout.activityconditionscreening);
    }

    private void init_(Bundle savedInstanceState) {
        token = new Token_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // A window feature must be requested before content is set, which is why this happens in
        // init_, ahead of setContentView in onCreate.
        requestWindowFeature(1);
        restClient = new OfferRestClient_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after the superclass has installed the view lets onViewChanged find the
        // layout's widgets. The two overloads below follow the same order.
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
     * Entry points for launching this screen. The Fragment variants keep the fragment so
     * startForResult can route the result back through it.
     */
    public static ActivityConditionScreening_.IntentBuilder_ intent(Context context) {
        return new ActivityConditionScreening_.IntentBuilder_(context);
    }

    public static ActivityConditionScreening_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ActivityConditionScreening_.IntentBuilder_(fragment);
    }

    public static ActivityConditionScreening_.IntentBuilder_ intent(android.support.v4.app.Fragment fragmentSupport) {
        return new ActivityConditionScreening_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup returns null if the layout lacks that id. The fields are assigned regardless,
        // but listeners below are attached only to views that are non-null.
        tv_productText = ((TextView) hasViews.findViewById(R.id.conditionscreeningProductText));
        tv_priceText = ((TextView) hasViews.findViewById(R.id.conditionscreeningPriceText));
        tv_regionText = ((TextView) hasViews.findViewById(R.id.conditionscreeningRegionText));
        tv_sort = ((TextView) hasViews.findViewById(R.id.conditionscreeningSortText));
        v_Product = hasViews.findViewById(R.id.conditionscreeningProduct);
        v_provinceCity = hasViews.findViewById(R.id.conditionscreeningProvinceCity);
        mLoadingView = ((UniversalLoadingView) hasViews.findViewById(R.id.conditionscreeningLoding));
        rv_productType = ((RecyclerView) hasViews.findViewById(R.id.conditionscreeningProductType));
        rv_productClass = ((RecyclerView) hasViews.findViewById(R.id.conditionscreeningProductClass));
        rv_productName = ((RecyclerView) hasViews.findViewById(R.id.conditionscreeningProductName));
        tv_emptyView = ((TextView) hasViews.findViewById(R.id.emptyView));
        rv_region = ((RecyclerView) hasViews.findViewById(R.id.conditionscreeningProvincerRegion));
        tv_district = ((TextView) hasViews.findViewById(R.id.conditionscreeningProvinceCityUrbanDistrict));
        tv_province = ((TextView) hasViews.findViewById(R.id.conditionscreeningProvinceCityProvince));
        tv_wholeCountry = ((TextView) hasViews.findViewById(R.id.conditionscreeningProvinceCityWholeCountry));
        rv_urbanDistrict = ((RecyclerView) hasViews.findViewById(R.id.conditionscreeningUrbanDistrict));
        tv_title = ((TextView) hasViews.findViewById(R.id.conditionscreening_title));
        View view_conditionscreening_back = hasViews.findViewById(R.id.conditionscreening_back);
        View view_conditionscreeningClear = hasViews.findViewById(R.id.conditionscreeningClear);
        View view_conditionscreeningOk = hasViews.findViewById(R.id.conditionscreeningOk);
        // The back, clear and OK views are not kept as fields; their only use is to receive click
        // handlers.
        if (view_conditionscreening_back!= null) {
            view_conditionscreening_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityConditionScreening_.this.back();
                }
            });
        }
        // The district, province and whole-country labels share myClick, which gets the clicked
        // view so it can tell them apart.
        if (tv_district!= null) {
            tv_district.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityConditionScreening_.this.myClick(view);
                }
            });
        }
        if (tv_province!= null) {
            tv_province.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityConditionScreening_.this.myClick(view);
                }
            });
        }
        if (tv_wholeCountry!= null) {
            tv_wholeCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityConditionScreening_.this.myClick(view);
                }
            });
        }
        if (view_conditionscreeningClear!= null) {
            view_conditionscreeningClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityConditionScreening_.this.clear();
                }
            });
        }
        if (view_conditionscreeningOk!= null) {
            view_conditionscreeningOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityConditionScreening_.this.submit();
                }
            });
        }
        // init() runs last, after every field and listener is in place. Because every
        // setContentView overload notifies, it runs again on each later call.
        init();
    }

    /**
     * Each value is copied only when its key is present, so a missing extra leaves the field
     * untouched instead of resetting it to null or 0.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("city")) {
                city = extras_.getString("city");
            }
            if (extras_.containsKey("province")) {
                province = extras_.getString("province");
            }
            if (extras_.containsKey("barType")) {
                barType = extras_.getInt("barType");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading extras keeps city, province and barType in step with an Intent set after
        // creation. Views already on screen are not refreshed here.
        injectExtras_();
    }

    @Override
    void myHandel(final Result<ArrayList<Areas>> result) {
        // Posting to the UI thread with no delay lets the background loaders call this handler
        // directly. The superclass body then runs on the main thread, where views may be updated.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ActivityConditionScreening_.super.myHandel(result);
            }
        }, 0L);
    }

    @Override
    void myHandelUrbanDistrict(final Result<ArrayList<Areas>> result, final String urbanDistrict) {
        // Same hand-off as myHandel, with urbanDistrict carried through unchanged.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ActivityConditionScreening_.super.myHandelUrbanDistrict(result, urbanDistrict);
            }
        }, 0L);
    }

    @Override
    void refreshProductList(final int msg, final Result<ArrayList<SdClassProduct>> result) {
        // msg travels unchanged alongside the category result to the superclass handler on the UI
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ActivityConditionScreening_.super.refreshProductList(msg, result);
            }
        }, 0L);
    }

    @Override
    void refreshProductList(final Result<Page<SdProduct>> result) {
        // Paged product results take the same path onto the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ActivityConditionScreening_.super.refreshProductList(result);
            }
        }, 0L);
    }

    @Override
    void getAreas(final String pid, final String urbanDistrict) {
        // Runs the superclass loader off the main thread with no delay, so the caller returns
        // immediately and results arrive later through the UI-thread handlers above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ActivityConditionScreening_.super.getAreas(pid, urbanDistrict);
                } catch (Throwable e) {
                    // Any Throwable from the request is handed to the default uncaught-exception
                    // handler, so a failure surfaces as an uncaught exception instead of vanishing
                    // inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void getProductType(final String pid, final int msg) {
        // Same background hand-off as getAreas, including the failure routing.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ActivityConditionScreening_.super.getProductType(pid, msg);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void getProducts(final String pid) {
        // Same background hand-off, and public like the superclass method it overrides.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ActivityConditionScreening_.super.getProducts(pid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builds the launch Intent for this screen. It remembers which kind of caller, if any, created
     * it, so a result can be delivered back to that caller.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<ActivityConditionScreening_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityConditionScreening_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ActivityConditionScreening_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ActivityConditionScreening_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch target is chosen in order: support fragment, platform fragment, Activity
            // context, and otherwise a plain startActivity. Only the first three can deliver a
            // result, and the support-fragment path does not pass lastOptions.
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
                        // A context that is not an Activity cannot receive results, so requestCode
                        // is dropped on this path.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * The setters return the builder so calls chain, for example
         * intent(ctx).province(p).city(c).barType(2) before startForResult(code).
         */
        public ActivityConditionScreening_.IntentBuilder_ city(String city) {
            return super.extra("city", city);
        }

        public ActivityConditionScreening_.IntentBuilder_ province(String province) {
            return super.extra("province", province);
        }

        public ActivityConditionScreening_.IntentBuilder_ barType(int barType) {
            return super.extra("barType", barType);
        }

    }

}
