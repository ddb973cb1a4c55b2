/*
 * Extends `CircleFragment` by wiring in its collaborators and routing some of its methods to the
 * right thread. In `onCreate` it installs its own view-change notifier, then `init_` creates the
 * token preferences and REST client, reads the `parameter` and `fid` arguments, and opens the
 * ORMLite helper and DAO. After `onViewCreated`, that notifier calls `onViewChanged`, which looks
 * up the views, wires the header click and then calls `initAfter`. Refresh and head-image methods
 * are posted to the UI thread, while network-style calls run on a background executor.
 * `FragmentBuilder_` packs the arguments into a Bundle for a new instance.
 */
package com.velrivex.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.velrivex.json.column.ColumnListContent;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.myinterface.RestClient_;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.io.File;
import java.sql.SQLException;
import java.util.HashMap;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleFragment_
    extends CircleFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * These argument keys are shared by the builder, which writes them, and
     * injectFragmentArguments_, which reads them.
     */
    public final static String PARAMETER_ARG = "parameter";
    public final static String FID_ARG = "fid";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set in onCreateView and cleared in onDestroyView; findViewById depends on it.
     */
    private View contentView_;
    private DatabaseHelper databaseHelper_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped so that the register call inside init_ attaches this
        // fragment to its own notifier. It is put back afterwards so other components keep theirs.
        // init_ runs before super.onCreate, so the injected fields already exist when the parent's
        // onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView or after onDestroyView this returns null, so any lookup made then
        // yields null views.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever view the parent inflates is kept as the root for every later lookup.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are dropped so a destroyed view tree is not kept. They are assigned
        // again in onViewChanged when a new view is created.
        contentView_ = null;
        tv_title_tribe = null;
        title_img = null;
        auto_mark = null;
        back = null;
        more = null;
        topics_title = null;
        tv_radius = null;
        rl = null;
        title_tribe = null;
        circle_search = null;
        contacts_im = null;
    }

    private void init_(Bundle savedInstanceState) {
        this.token = new Token_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        restClient = new RestClient_(getActivity());
        // getHelper counts a reference to the shared helper; the releaseHelper call in onDestroy
        // balances it.
        databaseHelper_ = OpenHelperManager.getHelper(getActivity(), DatabaseHelper.class);
        try {
            // If getDao throws, the error is only logged and cDao keeps its previous value.
            this.cDao = databaseHelper_.getDao(ColumnListContent.class);
        } catch (SQLException e) {
            Log.e("CircleFragment_", "Could not create DAO cDao", e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The notification comes after the parent's onViewCreated, so the view already exists when
        // onViewChanged looks up children.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CircleFragment_.FragmentBuilder_ builder() {
        return new CircleFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the inflated layout leaves its field null.
        tv_title_tribe = ((TextView) hasViews.findViewById(R.id.title_tribe));
        title_img = ((ImageView) hasViews.findViewById(R.id.title_img));
        auto_mark = ((ImageView) hasViews.findViewById(R.id.auto_mark));
        back = ((RippleView) hasViews.findViewById(R.id.rippleView_back));
        more = ((RippleView) hasViews.findViewById(R.id.rippleView_more));
        topics_title = ((RelativeLayout) hasViews.findViewById(R.id.topics_title));
        tv_radius = ((TextView) hasViews.findViewById(R.id.click_IM_radius));
        rl = ((RelativeLayout) hasViews.findViewById(R.id.back_head));
        title_tribe = ((RippleView) hasViews.findViewById(R.id.rippleView_title_tribe));
        circle_search = ((RippleView) hasViews.findViewById(R.id.circle_search));
        contacts_im = ((RippleView) hasViews.findViewById(R.id.contacts_im));
        // The click on back_head is wired only if that view exists, and it calls initTitle each
        // time.
        if (rl!= null) {
            rl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    initTitle();
                }

            });
        }
        // initAfter runs last, after every view field has been assigned.
        initAfter();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Missing arguments, or missing keys, leave parameter and fid unchanged.
        if (args_!= null) {
            if (args_.containsKey(PARAMETER_ARG)) {
                parameter = args_.getString(PARAMETER_ARG);
            }
            if (args_.containsKey(FID_ARG)) {
                fid = args_.getString(FID_ARG);
            }
        }
    }

    @Override
    void refreshInterfaceClickALike(final Result<String> typeResult, final int positions) {
        // The parent's method is queued on the main thread with no delay, so background callers
        // can update views. The override itself returns before that work runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CircleFragment_.super.refreshInterfaceClickALike(typeResult, positions);
            }

        }, 0L);
    }

    @Override
    void refreshInterface(final Result<String> typeResult) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CircleFragment_.super.refreshInterface(typeResult);
            }

        }, 0L);
    }

    @Override
    void initHeadImg(final Result s) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CircleFragment_.super.initHeadImg(s);
            }

        }, 0L);
    }

    @Override
    void clickALike(final String tid, final String pid, final int positions) {
        // The parent's clickALike runs on BackgroundExecutor with no delay, so the caller returns
        // at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CircleFragment_.super.clickALike(tid, pid, positions);
                } catch (Throwable e) {
                    // Any Throwable, checked or not, goes to the default uncaught-exception
                    // handler rather than being lost on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void submitComments(final HashMap<String, String> params_c) {
        // The parent's submitComments runs off the main thread in the same way, with failures
        // forwarded to the default handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CircleFragment_.super.submitComments(params_c);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void uploadUserHeadImgs(final File file) {
        // The file upload is handed to the background executor with the same error forwarding.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CircleFragment_.super.uploadUserHeadImgs(file);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        // The helper is released before the parent's onDestroy, balancing getHelper in init_.
        OpenHelperManager.releaseHelper();
        databaseHelper_ = null;
        super.onDestroy();
    }

    /**
     * Fluent builder: parameter and fid write into the inherited args Bundle, and build attaches
     * that Bundle to a new CircleFragment_.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CircleFragment_.FragmentBuilder_, CircleFragment>
    {


        @Override
        public CircleFragment build() {
            CircleFragment_ fragment_ = new CircleFragment_();
            // These arguments are read back by injectFragmentArguments_ when the fragment's
            // onCreate runs.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder itself so calls can be chained, for example
         * builder().parameter(p).fid(f).build().
         */
        public CircleFragment_.FragmentBuilder_ parameter(String parameter) {
            args.putString(PARAMETER_ARG, parameter);
            return this;
        }

        public CircleFragment_.FragmentBuilder_ fid(String fid) {
            args.putString(FID_ARG, fid);
            return this;
        }

    }

}
