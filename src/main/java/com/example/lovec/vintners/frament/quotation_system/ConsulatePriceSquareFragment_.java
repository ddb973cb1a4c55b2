/*
 * Subclass of ConsulatePriceSquareFragment that fills its base fields and changes which thread
 * some of its base methods run on. During onCreate it swaps in its own view-change notifier and
 * creates the token and REST client before the base onCreate runs. Once the view exists,
 * onViewCreated fires onViewChanged, which looks up the recycler, loading and header views and
 * attaches the click handlers. handleData, handleError and refreshLabel are posted to the UI
 * thread, getGroup runs on a background executor, and onDestroyView drops every bound view
 * reference.
 */
package com.example.lovec.vintners.frament.quotation_system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.OfferLabel;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.myinterface.OfferRestClient_;
import com.example.lovec.vintners.myinterface.Token_;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Instances come from builder(), so this subclass's overrides are the ones that run, not the base
 * class's own bodies.
 */
public final class ConsulatePriceSquareFragment_
    extends ConsulatePriceSquareFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; init_ registers this fragment on it, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from the base onCreateView; findViewById resolves through it and returns null
     * before creation and after onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier makes the registerOnViewChangedListener call in init_ attach to
        // it; the previous notifier is put back once the base onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so token and offerRestClient already exist when the base
        // onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so findViewById and onViewChanged can search the inflated hierarchy.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // References are cleared so the destroyed hierarchy is not kept alive; onViewChanged binds
        // them again the next time a view is created.
        contentView_ = null;
        recyclerView = null;
        mLoading = null;
        heads = null;
        product_text = null;
        region_text = null;
        label_text = null;
    }

    private void init_(Bundle savedInstanceState) {
        token = new Token_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        offerRestClient = new OfferRestClient_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base onViewCreated runs first, so the bound view fields are still null while it
        // executes.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ConsulatePriceSquareFragment_.FragmentBuilder_ builder() {
        return new ConsulatePriceSquareFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id yields null here; a view of another type makes the cast throw.
        recyclerView = ((XRecyclerView) hasViews.findViewById(R.id.consulprice_recyclerView));
        mLoading = ((UniversalLoadingView) hasViews.findViewById(R.id.consulprice_loading));
        heads = ((LinearLayout) hasViews.findViewById(R.id.heads));
        product_text = ((TextView) hasViews.findViewById(R.id.product_text));
        region_text = ((TextView) hasViews.findViewById(R.id.region_text));
        label_text = ((TextView) hasViews.findViewById(R.id.label_text));
        View view_cpspriceproductSearch = hasViews.findViewById(R.id.cpspriceproductSearch);
        View view_product = hasViews.findViewById(R.id.product);
        View view_region = hasViews.findViewById(R.id.region);
        View view_label = hasViews.findViewById(R.id.label);
        // Listeners are attached only to views that exist; the search view calls clickSearch,
        // while product, region and label all share click, which receives the tapped view.
        if (view_cpspriceproductSearch!= null) {
            view_cpspriceproductSearch.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ConsulatePriceSquareFragment_.this.clickSearch();
                }
            });
        }
        if (view_product!= null) {
            view_product.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ConsulatePriceSquareFragment_.this.click(view);
                }
            });
        }
        if (view_region!= null) {
            view_region.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ConsulatePriceSquareFragment_.this.click(view);
                }
            });
        }
        if (view_label!= null) {
            view_label.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ConsulatePriceSquareFragment_.this.click(view);
                }
            });
        }
    }

    @Override
    public void handleData(final String s) {
        // Queues the base handleData on the UI thread, so callers may invoke it from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ConsulatePriceSquareFragment_.super.handleData(s);
            }
        }, 0L);
    }

    @Override
    public void handleError(final VolleyError error) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ConsulatePriceSquareFragment_.super.handleError(error);
            }
        }, 0L);
    }

    @Override
    void refreshLabel(final Result<ArrayList<OfferLabel>> result) {
        // Lets a background caller such as getGroup hand over its result, since the base
        // refreshLabel then runs on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ConsulatePriceSquareFragment_.super.refreshLabel(result);
            }
        }, 0L);
    }

    @Override
    void getGroup() {
        // Returns at once; the base getGroup body runs on the background executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ConsulatePriceSquareFragment_.super.getGroup();
                } catch (Throwable e) {
                    // A Throwable from the base body goes to the default uncaught-exception
                    // handler instead of vanishing inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * build creates this subclass and attaches the accumulated arguments bundle.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ConsulatePriceSquareFragment_.FragmentBuilder_, ConsulatePriceSquareFragment>
    {


        @Override
        public ConsulatePriceSquareFragment build() {
            ConsulatePriceSquareFragment_ fragment_ = new ConsulatePriceSquareFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
