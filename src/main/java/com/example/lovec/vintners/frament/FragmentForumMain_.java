/*
 * Supplies the runtime wiring for FragmentForumMain. In onCreate it builds the REST client and
 * opens the database helper to get forumDao. After the view is created it looks up the four views,
 * hooks the add button to addMenu, and calls initView. getMenuList is handed to a background
 * executor, and myException and refreshList are posted to the UI thread; each then runs the
 * parent's body. onDestroyView drops the view references, onDestroy releases the helper, and
 * instances come from builder().
 */
package com.example.lovec.vintners.frament;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.forum.ForumMenuType;
import com.example.lovec.vintners.myinterface.RestClient_;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FragmentForumMain_
    extends FragmentForumMain
    implements HasViews, OnViewChangedListener
{


    /**
     * Backs findViewById. It is null before onCreateView and after onDestroyView, so lookups then
     * return null.
     */
    private  View contentView_;
    private DatabaseHelper databaseHelper_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while init_ runs, so the listener registered there
        // attaches to it. The previous notifier is then restored, so other registrations are not
        // routed here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        return (contentView_ == null)?null:contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base Fragment's onCreateView returns null, so the layout is normally inflated on the
        // next line.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the container adds the returned view itself.
            contentView_ = inflater.inflate(R.layout.fragmentforummain, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the view fields stops the fragment from holding the destroyed view hierarchy
        // while it stays alive.
        super.onDestroyView();
        contentView_ = null;
        viewPager = null;
        tabLayout = null;
        mLoadingView = null;
        ib_add = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restClient = new RestClient_(getActivity());
        // getHelper is reference-counted and is paired with releaseHelper in onDestroy.
        databaseHelper_ = OpenHelperManager.getHelper(getActivity(), DatabaseHelper.class);
        try {
            forumDao = databaseHelper_.getDao(ForumMenuType.class);
        } catch (SQLException e) {
            // A failure is only logged, and forumDao is left unassigned.
            Log.e("FragmentForumMain_", "Could not create DAO forumDao", e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged through the notifier installed during onCreate.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The lookups go through findViewById above, so they search inside contentView_.
        viewPager = ((ViewPager) hasViews.findViewById(R.id.vpforumList));
        tabLayout = ((TabLayout) hasViews.findViewById(R.id.tab_forum_title));
        mLoadingView = ((UniversalLoadingView) hasViews.findViewById(R.id.fragmentforummainLoding));
        ib_add = ((ImageButton) hasViews.findViewById(R.id.fragmentforummainAdd));
        // The null check lets a layout without the button still bind its other views.
        if (ib_add != null) {
            ib_add.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FragmentForumMain_.this.addMenu();
                }
            });
        }
        // Called last because initView uses mLoadingView, which must be assigned first.
        initView();
    }

    @Override
    void myException() {
        // Queues the parent's body on the main thread with no delay, so it may be called from the
        // background fetch.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FragmentForumMain_.super.myException();
            }
        }
        , 0);
    }

    @Override
    void refreshList(final List<ForumMenuType> list) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FragmentForumMain_.super.refreshList(list);
            }
        }
        , 0);
    }

    @Override
    void getMenuList() {
        // Each call submits a new task, so repeated reloads can run their fetches at the same
        // time.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FragmentForumMain_.super.getMenuList();
                } catch (Throwable e) {
                    // Throwables are passed to the default uncaught handler rather than being lost
                    // inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the helper reference taken in init_ before the parent's teardown.
        OpenHelperManager.releaseHelper();
        databaseHelper_ = null;
        super.onDestroy();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, FragmentForumMain>
    {


        @Override
        public FragmentForumMain build() {
            // Builds this subclass, not the parent, so the wiring above applies; args are the
            // builder's collected arguments.
            FragmentForumMain_ fragment_ = new FragmentForumMain_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }


}
