/*
 * Subclasses FragmentNewsMain to supply what its annotations ask for. In onCreate it builds the
 * preference, REST client and ORMLite DAO fields, then it inflates the fragmentnewsmain layout.
 * Once the view exists, it binds the view fields and click handlers and calls initView. getData
 * and getMenuClassicList are overridden to run the parent's body on BackgroundExecutor, while
 * myException and refreshList post the parent's body to the main thread. The database helper
 * obtained in onCreate is released in onDestroy, and FragmentBuilder_ creates instances that carry
 * arguments.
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
import com.example.lovec.vintners.json.forum.NewClassicTypeList;
import com.example.lovec.vintners.json.menu.MenuContents;
import com.example.lovec.vintners.myinterface.RestClient_;
import com.example.lovec.vintners.myinterface.Token_;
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

public final class FragmentNewsMain_
    extends FragmentNewsMain
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private DatabaseHelper databaseHelper_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is installed while init_ runs, so
        // registerOnViewChangedListener records this fragment in it; the previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent does not override onCreateView, so Fragment's default returns null here, and
        // the layout is inflated without attaching it to container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragmentnewsmain, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references once the view is gone; initViewPager checks mLoadingView for
        // null before using it.
        contentView_ = null;
        viewPager = null;
        tabLayout = null;
        mLoadingView = null;
        ib_add = null;
    }

    private void init_(Bundle savedInstanceState) {
        token = new Token_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restClient = new RestClient_(getActivity());
        // Obtains a reference-counted helper that onDestroy releases; if getDao fails, the error
        // is logged and menuContentDao stays null.
        databaseHelper_ = OpenHelperManager.getHelper(getActivity(), DatabaseHelper.class);
        try {
            menuContentDao = databaseHelper_.getDao(MenuContents.class);
        } catch (SQLException e) {
            Log.e("FragmentNewsMain_", "Could not create DAO menuContentDao", e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on the view just created, which binds the views and ends by calling
        // initView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = ((ViewPager) hasViews.findViewById(R.id.vpNewsList));
        tabLayout = ((TabLayout) hasViews.findViewById(R.id.tab_FindFragment_title));
        mLoadingView = ((UniversalLoadingView) hasViews.findViewById(R.id.fragmentnewsmainLoding));
        ib_add = ((ImageButton) hasViews.findViewById(R.id.fragmentnewsmainAdd));
        View view_scanQRcode = hasViews.findViewById(R.id.scanQRcode);
        if (ib_add!= null) {
            ib_add.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FragmentNewsMain_.this.addMenu();
                }

            }
            );
        }
        if (view_scanQRcode!= null) {
            view_scanQRcode.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FragmentNewsMain_.this.clickScanQRCode();
                }

            }
            );
        }
        // initView runs only after all view fields are bound, because it uses mLoadingView
        // immediately.
        initView();
    }

    @Override
    void myException() {
        // Posted to the main thread with no delay, so callers on background threads can still
        // update the loading view.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FragmentNewsMain_.super.myException();
            }
        }
        , 0L);
    }

    @Override
    void refreshList(final List<MenuContents> menus) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FragmentNewsMain_.super.refreshList(menus);
            }
        }
        , 0L);
    }

    @Override
    void getData() {
        // Runs the parent's body on the background executor; anything it throws reaches the
        // thread's default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FragmentNewsMain_.super.getData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    void getMenuClassicList(final NewClassicTypeList newClassicTypeList) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FragmentNewsMain_.super.getMenuClassicList(newClassicTypeList);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void onDestroy() {
        // Releases the helper taken in init_ before the parent unregisters the broadcast receiver.
        OpenHelperManager.releaseHelper();
        databaseHelper_ = null;
        super.onDestroy();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, FragmentNewsMain>
    {


        @Override
        public FragmentNewsMain build() {
            // Builds this subclass so the injected fields and thread dispatch apply, then attaches
            // the collected arguments.
            FragmentNewsMain_ fragment_ = new FragmentNewsMain_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
