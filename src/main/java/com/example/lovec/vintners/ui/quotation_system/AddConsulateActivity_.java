/*
 * Subclass of AddConsulateActivity that supplies its injected collaborators, binds its views and
 * click handlers, and moves certain methods onto the main thread or a background pool. onCreate
 * creates the token preference and REST client and registers this object with its own view-change
 * notifier before super.onCreate runs. Any later setContentView call then fires onViewChanged,
 * which looks up the views, attaches listeners and finally calls init(). UI-updating methods are
 * queued to the main thread, and the network-facing ones run on BackgroundExecutor, with thrown
 * errors sent to the default uncaught exception handler. IntentBuilder_ starts the screen from a
 * Context or from either fragment type.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.quotation_system.Wine;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.offer.SdCollection;
import com.example.lovec.vintners.json.offer.SdInqRecord;
import com.example.lovec.vintners.json.offer.form.SdInqRecordPostForm;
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

public final class AddConsulateActivity_
    extends AddConsulateActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that the setContentView overrides use to call onViewChanged on this
     * activity once a layout is in place.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one so the registration inside init_ attaches
        // to it. The previous notifier is restored afterwards so other activities are not
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate because the parent's onCreate may set the content view. The
        // fields and the listener must exist by then for onViewChanged to bind views and call
        // init().
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        token = new Token_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restClient = new OfferRestClient_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after the layout is attached lets onViewChanged find its views; the two
        // overloads below follow the same order.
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
     * Entry point for callers: returns a builder whose start or startForResult launches this
     * activity. The fragment overloads below route results back to that fragment.
     */
    public static AddConsulateActivity_.IntentBuilder_ intent(Context context) {
        return new AddConsulateActivity_.IntentBuilder_(context);
    }

    public static AddConsulateActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AddConsulateActivity_.IntentBuilder_(fragment);
    }

    public static AddConsulateActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AddConsulateActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the current layout lacks that id. Fields are assigned as
        // found, and each listener below is attached only when its view exists.
        drawerLayout = ((ScrimInsetsFrameLayout) hasViews.findViewById(R.id.scrimInsetsFrameLayout));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.consulate_drawer));
        wineLv = ((ListView) hasViews.findViewById(R.id.wineLv));
        sortLv = ((LetterListView) hasViews.findViewById(R.id.sortLv));
        tv_consulate_count = ((TextView) hasViews.findViewById(R.id.tv_consulate_count));
        im_addConsulate_credit = ((ImageView) hasViews.findViewById(R.id.im_addConsulate_credit));
        im_addConsulate_distance = ((ImageView) hasViews.findViewById(R.id.im_addConsulate_distance));
        im_addConsulate_price = ((ImageView) hasViews.findViewById(R.id.im_addConsulate_price));
        etName = ((TextView) hasViews.findViewById(R.id.product_name));
        etNote = ((EditText) hasViews.findViewById(R.id.note));
        etTips = ((EditText) hasViews.findViewById(R.id.record_tips));
        spinner = ((Spinner) hasViews.findViewById(R.id.bottle));
        View view_product_managment = hasViews.findViewById(R.id.product_managment);
        View view_layout_back = hasViews.findViewById(R.id.layout_back);
        View view_consulate_choose_wine = hasViews.findViewById(R.id.consulate_choose_wine);
        View view_profile_1 = hasViews.findViewById(R.id.profile_1);
        View view_profile_2 = hasViews.findViewById(R.id.profile_2);
        View view_profile_3 = hasViews.findViewById(R.id.profile_3);
        View view_count_delete = hasViews.findViewById(R.id.count_delete);
        View view_note_delete = hasViews.findViewById(R.id.note_delete);
        View view_submit = hasViews.findViewById(R.id.submit);
        // product_managment and submit go to their own methods. Every other clickable view is
        // routed through doOnClick with the clicked view, so the parent can branch on its id.
        if (view_product_managment!= null) {
            view_product_managment.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddConsulateActivity_.this.productManagment();
                }

            }
            );
        }
        if (view_layout_back!= null) {
            view_layout_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddConsulateActivity_.this.doOnClick(view);
                }

            }
            );
        }
        if (view_consulate_choose_wine!= null) {
            view_consulate_choose_wine.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddConsulateActivity_.this.doOnClick(view);
                }

            }
            );
        }
        if (view_profile_1 != null) {
            view_profile_1 .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddConsulateActivity_.this.doOnClick(view);
                }

            }
            );
        }
        if (view_profile_2 != null) {
            view_profile_2 .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddConsulateActivity_.this.doOnClick(view);
                }

            }
            );
        }
        if (view_profile_3 != null) {
            view_profile_3 .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddConsulateActivity_.this.doOnClick(view);
                }

            }
            );
        }
        if (view_count_delete != null) {
            view_count_delete .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddConsulateActivity_.this.doOnClick(view);
                }

            }
            );
        }
        if (view_note_delete!= null) {
            view_note_delete.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddConsulateActivity_.this.doOnClick(view);
                }

            }
            );
        }
        if (view_submit!= null) {
            view_submit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddConsulateActivity_.this.submit();
                }

            }
            );
        }
        if (wineLv!= null) {
            wineLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The list adapter must return Wine objects for its positions, otherwise this
                    // cast throws when a row is tapped.
                    AddConsulateActivity_.this.onItemSelet(((Wine) parent.getAdapter().getItem(position)));
                }

            }
            );
        }
        // Called last, after all views and listeners are bound, so init() can rely on any of them.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 triggers the parameterless onActivityResult handler; other codes
        // reach only the platform implementation above.
        switch (requestCode) {
            case  1 :
                onActivityResult();
                break;
        }
    }

    @Override
    void myHangdl(final Integer number) {
        // Queues the parent's method on the main thread with zero delay. The caller returns before
        // it runs, which is why number is captured as a final parameter. hadleResult,
        // hadlePostResult and refresh below follow the same pattern.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AddConsulateActivity_ .super.myHangdl(number);
            }

        }
        , 0L);
    }

    @Override
    void hadleResult(final Result<ArrayList<SdCollection>> result) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AddConsulateActivity_ .super.hadleResult(result);
            }

        }
        , 0L);
    }

    @Override
    void hadlePostResult(final Result<SdInqRecord> recordResult) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AddConsulateActivity_ .super.hadlePostResult(recordResult);
            }

        }
        , 0L);
    }

    @Override
    void refresh(final Result<ArrayList<SdCollection>> result, final int i) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AddConsulateActivity_ .super.refresh(result, i);
            }

        }
        , 0L);
    }

    @Override
    void getSurplusNumber() {
        // Runs the parent's method on BackgroundExecutor's pool with an empty id, no delay and an
        // empty serial, so the calling thread is not blocked. doinit, submitForm and
        // cancelConcernProduct below work the same way.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    AddConsulateActivity_ .super.getSurplusNumber();
                } catch (Throwable e) {
                    // A Throwable from the parent method is handed to the process-wide default
                    // handler rather than disappearing inside the pool task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void doinit() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    AddConsulateActivity_ .super.doinit();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void submitForm(final SdInqRecordPostForm form) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    AddConsulateActivity_ .super.submitForm(form);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void cancelConcernProduct(final String ids, final int i) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    AddConsulateActivity_ .super.cancelConcernProduct(ids, i);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddConsulateActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, by the matching fragment constructor, and it decides who
         * receives the result in startForResult.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddConsulateActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the Context for the intent, so the fragment must
            // be attached when the builder is created.
            super(fragment.getActivity(), AddConsulateActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AddConsulateActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Delivery order: support fragment first, then platform fragment, then an Activity
            // context via ActivityCompat. A plain Context cannot receive results, so it only
            // starts the activity and requestCode is dropped. The support fragment call passes no
            // options.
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
            // Returned so callers can chain further start-up calls on the starting context.
            return new PostActivityStarter(context);
        }

    }

}
