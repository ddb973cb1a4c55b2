/*
 * Subclass that puts the parent activity's annotations into effect: it reads the fid, title and fb
 * intent extras, creates RestClient_, finds each view by id, attaches click listeners and then
 * calls initViews. onCreate registers the subclass as a view-changed listener, and every
 * setContentView override notifies it, so views are bound before initViews runs. Methods marked
 * for background work are overridden to run the parent body on BackgroundExecutor, and methods
 * marked for the UI thread post it through UiThreadExecutor. IntentBuilder_ builds the intent that
 * starts this activity with its extras.
 */
package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.forum.ForumList;
import com.example.lovec.vintners.json.forum.ForumMenuType;
import com.example.lovec.vintners.myinterface.RestClient_;
import com.example.lovec.vintners.view.IndexListLetterSortView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityForumClassificationList_
        extends ActivityForumClassificationList
        implements HasViews, OnViewChangedListener {

    /**
     * Extra keys; the same strings are used by the builder setters and by injectExtras_.
     */
    public static final String FB_EXTRA = "fb";
    public static final String FID_EXTRA = "fid";
    public static final String TITLE_EXTRA = "title";

    /**
     * The intent builder for the {@link com.example.lovec.vintners.ui.ActivityForumClassificationList} activity.
     **/
    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        /**
         * When set, startForResult goes through this fragment, so the result is delivered to it.
         */
        private android.support.v4.app.Fragment fragmentSupport_;

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ActivityForumClassificationList_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ActivityForumClassificationList_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ActivityForumClassificationList_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment first, then the platform fragment, then an Activity context
         * through ActivityCompat. Any other context gets a plain startActivity, which returns no
         * result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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

        public IntentBuilder_ fid(String fid) {
            return super.extra("fid", fid);
        }

        public IntentBuilder_ title(String title) {
            return super.extra("title", title);
        }

        /**
         * fb is stored as a Serializable Boolean, which is why injectExtras_ reads it back with
         * getSerializable.
         */
        public IntentBuilder_ fb(Boolean fb) {
            return super.extra("fb", fb);
        }

    }

    /**
     * Notifier installed during onCreate and fired by every setContentView override.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * The notifier is swapped in and init_ runs before super.onCreate, so extras and restClient
     * are ready before anything else. The previous notifier is then restored, and setContentView
     * triggers onViewChanged, which ends in initViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activityforumclassificationlist);
    }

    /**
     * Injects extras before creating RestClient_, so fid and title are set before any request is
     * built.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        restClient = new RestClient_(this);
    }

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

    public static ActivityForumClassificationList_.IntentBuilder_ intent(Context context) {
        return new ActivityForumClassificationList_.IntentBuilder_(context);
    }

    public static ActivityForumClassificationList_.IntentBuilder_ intent(Fragment fragment) {
        return new ActivityForumClassificationList_.IntentBuilder_(fragment);
    }

    public static ActivityForumClassificationList_.IntentBuilder_ intent(android.support.v4.app.Fragment fragmentSupport) {
        return new ActivityForumClassificationList_.IntentBuilder_(fragmentSupport);
    }

    /**
     * Binds each field by id, and attaches a click listener only when the clickable view exists in
     * the layout.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        drawerContent = ((DrawerLayout) hasViews.findViewById(R.id.forumclassificationlist_drawer));
        closeDrawer = ((Button) hasViews.findViewById(R.id.forumclassificationlist_closedrawer));
        drawertitle = ((TextView) hasViews.findViewById(R.id.forumclassificationlist_drawertitle));
        drawerlist = ((ListView) hasViews.findViewById(R.id.forumclassificationlist_drawerlist));
        sortview = ((IndexListLetterSortView) hasViews.findViewById(R.id.forumclassificationlist_sortview));
        tv_title = ((TextView) hasViews.findViewById(R.id.myNavigation3Title));
        tv_number = ((TextView) hasViews.findViewById(R.id.forumclassificationlist_number));
        recyclerView = ((XRecyclerView) hasViews.findViewById(R.id.forumclassificationlistList));
        loadingView = ((UniversalLoadingView) hasViews.findViewById(R.id.forumclassificationlistLoding));
        iv_collection = ((ImageView) hasViews.findViewById(R.id.forumclassificationlist_collection));
        View view_myNavigation3Search = hasViews.findViewById(R.id.myNavigation3Search);
        View view_myNavigation3Back = hasViews.findViewById(R.id.myNavigation3Back);
        View view_forumclassificationlistCollection = hasViews.findViewById(R.id.forumclassificationlistCollection);
        View view_forumclassificationlistShare = hasViews.findViewById(R.id.forumclassificationlistShare);
        if (view_myNavigation3Search!= null) {
            view_myNavigation3Search.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ActivityForumClassificationList_.this.mySearch();
                }

            }
            );
        }
        if (view_myNavigation3Back!= null) {
            view_myNavigation3Back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ActivityForumClassificationList_.this.back();
                }

            }
            );
        }
        if (view_forumclassificationlistCollection!= null) {
            view_forumclassificationlistCollection.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ActivityForumClassificationList_.this.myCollection();
                }

            }
            );
        }
        if (view_forumclassificationlistShare!= null) {
            view_forumclassificationlistShare.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ActivityForumClassificationList_.this.myShare();
                }

            }
            );
        }
        if (closeDrawer!= null) {
            closeDrawer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ActivityForumClassificationList_.this.closeDrawer();
                }

            }
            );
        }
        // Called last, because initViews reads the fields bound above.
        initViews();
    }

    /**
     * Only keys present in the bundle overwrite fields; a missing key, or a null bundle, leaves
     * the field unchanged.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("fid")) {
                fid = extras_.getString("fid");
            }
            if (extras_.containsKey("title")) {
                title = extras_.getString("title");
            }
            if (extras_.containsKey("fb")) {
                fb = ((Boolean) extras_.getSerializable("fb"));
            }
        }
    }

    /**
     * Re-reads extras, so a replacement intent's fid, title or fb take effect.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Posts the parent body to the main thread with delay 0; the list is captured as final for the
     * Runnable.
     */
    @Override
    void setDrawerList(final List<ForumMenuType> fmTypeList) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ActivityForumClassificationList_.super.setDrawerList(fmTypeList);
            }

        }
        , 0);
    }

    /**
     * Posts the parent's loading-state change to the main thread.
     */
    @Override
    void myException() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ActivityForumClassificationList_.super.myException();
            }

        }
        , 0);
    }

    /**
     * Posts result handling to the main thread, so adapter and view updates happen there even when
     * called from a background fetch.
     */
    @Override
    void myHandler(final int what, final ForumList forumList) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ActivityForumClassificationList_.super.myHandler(what, forumList);
            }

        }
        , 0);
    }

    /**
     * Queues the signed-in fetch on BackgroundExecutor. The parent already catches Exception, so
     * only other Throwables reach the default uncaught handler here.
     */
    @Override
    void initDatas(final Integer page) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityForumClassificationList_.super.initDatas(page);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Queues the anonymous fetch on BackgroundExecutor, with the same Throwable forwarding as
     * initDatas.
     */
    @Override
    void initData(final Integer page) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityForumClassificationList_.super.initData(page);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Queues the menu fetch on BackgroundExecutor; it runs alongside the first page fetch that
     * initViews starts.
     */
    @Override
    void getForMenu() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityForumClassificationList_.super.getForMenu();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
