/*
 * Supplies the runtime wiring for FragmentForum. In onCreate it builds the REST client and a DAO
 * for the ForumMenuTypes table. After the view is created it binds the recycler list, the loading
 * view and the header, hooks header taps to mySerach and the add view to myAdd, and then calls
 * initViews. getForumAllMenu and initDatas are handed to a background executor, while refreshMenu,
 * myException and myHandler are posted to the UI thread. Background work therefore reaches the
 * views only through those three. View fields are cleared in onDestroyView, and the database
 * helper is released in onDestroy.
 */
package com.example.lovec.vintners.frament;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.forum.ForumListContenList;
import com.example.lovec.vintners.json.forum.ForumMenuTypes;
import com.example.lovec.vintners.myinterface.RestClient_;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.sql.SQLException;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FragmentForum_
    extends FragmentForum
    implements HasViews, OnViewChangedListener
{


    /**
     * Backs findViewById; lookups return null before the view exists and after it is destroyed.
     */
    private  View contentView_;
    private DatabaseHelper databaseHelper_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier only for the span of init_, so the listener registered
        // there attaches to this instance; the previous notifier is then restored.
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
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // There is no fallback inflation here. contentView_ is whatever the parent's onCreateView
        // returns, and if that is null every bound view stays null.
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropping the view fields keeps the old hierarchy from being held after the view is
        // destroyed.
        recyclerView = null;
        loadingView = null;
        heads = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restClient = new RestClient_(getActivity());
        // The helper is reference-counted and is balanced by releaseHelper in onDestroy.
        databaseHelper_ = OpenHelperManager.getHelper(getActivity(), DatabaseHelper.class);
        try {
            // Uses the ForumMenuTypes table, not the ForumMenuType table used by
            // FragmentForumMain_.
            forumDao = databaseHelper_.getDao(ForumMenuTypes.class);
        } catch (SQLException e) {
            // A failure is only logged, and forumDao is left unassigned.
            Log.e("FragmentForum_", "Could not create DAO forumDao", e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once the view exists, so bindings never run against a missing
        // layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((XRecyclerView) hasViews.findViewById(R.id.fragmentforumRecyclerView));
        loadingView = ((UniversalLoadingView) hasViews.findViewById(R.id.fragmentforumNewLoding));
        // The whole included header is kept as a plain View and acts as a single tap target.
        heads = hasViews.findViewById(R.id.fragmentforumInclude);
        // The add view stays local, so it is neither stored nor cleared in onDestroyView.
        View view_fragmentforumAdd = hasViews.findViewById(R.id.fragmentforumAdd);
        // Each listener is attached only when its view exists in the layout.
        if (heads != null) {
            heads.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FragmentForum_.this.mySerach();
                }
            });
        }
        if (view_fragmentforumAdd!= null) {
            view_fragmentforumAdd.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FragmentForum_.this.myAdd();
                }
            });
        }
        // Runs after every binding above, so initViews sees the assigned fields.
        initViews();
    }

    @Override
    void refreshMenu(final List<ForumMenuTypes> list) {
        // Posted with no delay so a background task can hand the menu list to the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FragmentForum_.super.refreshMenu(list);
            }
        }
        , 0);
    }

    @Override
    void myException() {
        // Lets background failures switch the UI state from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FragmentForum_.super.myException();
            }
        }
        , 0);
    }

    @Override
    void myHandler(final int msg, final List<ForumListContenList> contenLists) {
        // Carries both the message code and the list to the parent's handler on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FragmentForum_.super.myHandler(msg, contenLists);
            }
        }
        , 0);
    }

    @Override
    void getForumAllMenu(final MyApplication application) {
        // Each call queues a separate task, so calls can run at the same time.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FragmentForum_.super.getForumAllMenu(application);
                } catch (Throwable e) {
                    // Throwables go to the default uncaught handler instead of being dropped by
                    // the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void initDatas(final Integer page) {
        // The requested page is passed unchanged into the parent's loader on a worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FragmentForum_.super.initDatas(page);
                } catch (Throwable e) {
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
        extends FragmentBuilder<FragmentBuilder_, FragmentForum>
    {


        @Override
        public FragmentForum build() {
            // Returns this subclass so the lifecycle wiring above is active; args hold the
            // builder's arguments.
            FragmentForum_ fragment_ = new FragmentForum_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }


}
