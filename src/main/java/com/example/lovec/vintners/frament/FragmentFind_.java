/*
 * Subclass that wires FragmentFind into the Android lifecycle and supplies its injected fields,
 * click bindings and threading. onCreate runs init_ to create the preference wrappers, rest
 * client, database helper and DAO while this instance's view notifier is active. onCreateView
 * inflates the layout; onViewCreated then fires onViewChanged, which binds the twelve tiles to the
 * six click handlers and finally calls initViews. The overrides of getAuthentication,
 * getAuthenticationInformation and showAuthentication move the superclass bodies onto a background
 * executor or the main thread, and onDestroy releases the database helper obtained in init_.
 */
package com.example.lovec.vintners.frament;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.base_library.authority.authent.AuthenticationResult;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.method.FindItemContent;
import com.example.lovec.vintners.myinterface.LocationListener_;
import com.example.lovec.vintners.myinterface.OfferRestClient_;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FragmentFind_
    extends FragmentFind
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects listeners for this instance; onViewCreated notifies it once the content view
     * exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private DatabaseHelper databaseHelper_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier while init_ runs makes
        // registerOnViewChangedListener attach to it; the previous one is put back afterwards so
        // other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Null before onCreateView and after onDestroyView, which is why onViewChanged checks each
        // looked-up view.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Base Fragment returns null by default, so the layout is normally inflated on the next
        // lines.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragmentfind, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view reference lets the destroyed view hierarchy be collected and makes
        // findViewById return null again.
        contentView_ = null;
    }

    /**
     * Must run before super.onCreate and before any click, since every handler in FragmentFind
     * uses the fields set here.
     */
    private void init_(Bundle savedInstanceState) {
        token = new Token_(getActivity());
        location = new LocationListener_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        offerRestClient = new OfferRestClient_(getActivity());
        // ORMLite's helper manager keeps a reference count; this acquire is balanced by
        // releaseHelper in onDestroy.
        databaseHelper_ = OpenHelperManager.getHelper(getActivity(), DatabaseHelper.class);
        try {
            itemDao = databaseHelper_.getDao(FindItemContent.class);
        } catch (SQLException e) {
            // A failed DAO lookup is only logged, leaving itemDao null.
            Log.e("FragmentFind_", "Could not create DAO itemDao", e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so the views exist when listeners are bound and initViews runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each tile has two ids that lead to the same handler, so either view of a pair opens the
        // same module.
        View view_fragmentfin_liquorMall = hasViews.findViewById(R.id.fragmentfin_liquorMall);
        View view_fragmentfin_liquorMalls = hasViews.findViewById(R.id.fragmentfin_liquorMalls);
        View view_fragmentfin_QuotationTransaction = hasViews.findViewById(R.id.fragmentfin_QuotationTransaction);
        View view_fragmentfin_QuotationTransactions = hasViews.findViewById(R.id.fragmentfin_QuotationTransactions);
        View view_fragmentfin_ProductAgent = hasViews.findViewById(R.id.fragmentfin_ProductAgent);
        View view_fragmentfin_ProductAgents = hasViews.findViewById(R.id.fragmentfin_ProductAgents);
        View view_fragmentfin_JobWanted = hasViews.findViewById(R.id.fragmentfin_JobWanted);
        View view_fragmentfin_JobWanteds = hasViews.findViewById(R.id.fragmentfin_JobWanteds);
        View view_fragmentfin_IntegralMall = hasViews.findViewById(R.id.fragmentfin_IntegralMall);
        View view_fragmentfin_IntegralMalls = hasViews.findViewById(R.id.fragmentfin_IntegralMalls);
        View view_fragmentfin_PartTimeSales = hasViews.findViewById(R.id.fragmentfin_PartTimeSales);
        View view_fragmentfin_PartTimeSaless = hasViews.findViewById(R.id.fragmentfin_PartTimeSaless);
        // A view missing from the layout is skipped instead of throwing.
        if (view_fragmentfin_liquorMall!= null) {
            view_fragmentfin_liquorMall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentFind_.this.liquorMall();
                }
            });
        }
        if (view_fragmentfin_liquorMalls!= null) {
            view_fragmentfin_liquorMalls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentFind_.this.liquorMall();
                }
            });
        }
        if (view_fragmentfin_QuotationTransaction!= null) {
            view_fragmentfin_QuotationTransaction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentFind_.this.setQuotationTransaction();
                }
            });
        }
        if (view_fragmentfin_QuotationTransactions!= null) {
            view_fragmentfin_QuotationTransactions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentFind_.this.setQuotationTransaction();
                }
            });
        }
        if (view_fragmentfin_ProductAgent!= null) {
            view_fragmentfin_ProductAgent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentFind_.this.productAgent();
                }
            });
        }
        if (view_fragmentfin_ProductAgents!= null) {
            view_fragmentfin_ProductAgents.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentFind_.this.productAgent();
                }
            });
        }
        if (view_fragmentfin_JobWanted!= null) {
            view_fragmentfin_JobWanted.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentFind_.this.jobWanted();
                }
            });
        }
        if (view_fragmentfin_JobWanteds!= null) {
            view_fragmentfin_JobWanteds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentFind_.this.jobWanted();
                }
            });
        }
        if (view_fragmentfin_IntegralMall!= null) {
            view_fragmentfin_IntegralMall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentFind_.this.integralMall();
                }
            });
        }
        if (view_fragmentfin_IntegralMalls!= null) {
            view_fragmentfin_IntegralMalls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentFind_.this.integralMall();
                }
            });
        }
        if (view_fragmentfin_PartTimeSales!= null) {
            view_fragmentfin_PartTimeSales.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentFind_.this.clickMalls();
                }
            });
        }
        if (view_fragmentfin_PartTimeSaless!= null) {
            view_fragmentfin_PartTimeSaless.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentFind_.this.clickMalls();
                }
            });
        }
        // Called last so the flags and the authentication prefetch start only after every listener
        // is in place.
        initViews();
    }

    @Override
    void showAuthentication(final AuthenticationResult result) {
        // Posts the superclass body to the main thread with no delay, which is what lets
        // getAuthentication call it from a worker thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FragmentFind_.super.showAuthentication(result);
            }
        }, 0L);
    }

    @Override
    void getAuthentication() {
        // Queues the superclass body on the background executor with no delay and returns at once
        // to the click handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    FragmentFind_.super.getAuthentication();
                } catch (Throwable e) {
                    // The superclass body already catches Exception, so only errors and other
                    // throwables reach the process's default uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void getAuthenticationInformation() {
        // Same hand-off for the initViews prefetch; since its body swallows exceptions, nothing is
        // reported back to the screen.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    FragmentFind_.super.getAuthenticationInformation();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Matches the getHelper call in init_; the field is cleared so the released helper is not
        // reused.
        OpenHelperManager.releaseHelper();
        databaseHelper_ = null;
        super.onDestroy();
    }

    /**
     * Builder whose build returns this subclass with the collected arguments, so the injection and
     * bindings above are active.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, FragmentFind>
    {


        @Override
        public FragmentFind build() {
            FragmentFind_ fragment_ = new FragmentFind_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
