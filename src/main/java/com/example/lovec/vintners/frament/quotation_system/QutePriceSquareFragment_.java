/*
 * Extends QutePriceSquareFragment to supply its collaborators, its views and its threading.
 * onCreate puts this instance's notifier in place while init_ creates the Token_ and
 * OfferRestClient_ and registers for view callbacks. onCreateView keeps the inflated root so that
 * findViewById can search it. onViewCreated then triggers onViewChanged, which binds the list, the
 * loading indicator, the header and four text fields, and sends clicks on five areas to sortClick.
 * getGroup runs on a background executor, refreshLabel is posted to the UI thread, and builder()
 * returns a FragmentBuilder_ whose build() applies the collected arguments.
 */
package com.example.lovec.vintners.frament.quotation_system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class QutePriceSquareFragment_ extends QutePriceSquareFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener that init_ registers; onViewCreated notifies it once a view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is put in place so that the registration in init_ lands on it; the
        // previous one is restored afterwards so other components created later keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so token and offerRestClient are already set when the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView and after onDestroyView there is no root, so lookups return null and
        // the null checks in onViewChanged skip the click wiring.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root the parent inflates is kept here; findViewById, and therefore onViewChanged,
        // searches only inside it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The root and every bound view are cleared so no views are held after this point;
        // onViewChanged binds them again on the next onViewCreated.
        contentView_ = null;
        recyclerView = null;
        mLoading = null;
        head = null;
        product_text = null;
        price_text = null;
        label_text = null;
        region_text = null;
    }

    private void init_(Bundle savedInstanceState) {
        token = new Token_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        offerRestClient = new OfferRestClient_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after the parent's onViewCreated and calls onViewChanged with this fragment as
        // the source of views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static QutePriceSquareFragment_.FragmentBuilder_ builder() {
        return new QutePriceSquareFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through this fragment's findViewById, so it searches within
        // contentView_; an id that is absent leaves its field null.
        recyclerView = ((XRecyclerView) hasViews.findViewById(R.id.quteprice_recyclerView));
        mLoading = ((UniversalLoadingView) hasViews.findViewById(R.id.quteprice_loading));
        head = ((LinearLayout) hasViews.findViewById(R.id.head));
        product_text = ((TextView) hasViews.findViewById(R.id.product_text));
        price_text = ((TextView) hasViews.findViewById(R.id.price_text));
        label_text = ((TextView) hasViews.findViewById(R.id.label_text));
        region_text = ((TextView) hasViews.findViewById(R.id.region_text));
        View view_priceproductSearch = hasViews.findViewById(R.id.priceproductSearch);
        View view_product = hasViews.findViewById(R.id.product);
        View view_price = hasViews.findViewById(R.id.price);
        View view_region = hasViews.findViewById(R.id.region);
        View view_label = hasViews.findViewById(R.id.label);
        // Each of the five click targets is optional; when present, its clicks go to sortClick,
        // which receives the view that was clicked.
        if (view_priceproductSearch!= null) {
            view_priceproductSearch.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QutePriceSquareFragment_.this.sortClick(view);
                }
            });
        }
        if (view_product!= null) {
            view_product.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QutePriceSquareFragment_.this.sortClick(view);
                }
            });
        }
        if (view_price!= null) {
            view_price.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QutePriceSquareFragment_.this.sortClick(view);
                }
            });
        }
        if (view_region!= null) {
            view_region.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QutePriceSquareFragment_.this.sortClick(view);
                }
            });
        }
        if (view_label!= null) {
            view_label.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QutePriceSquareFragment_.this.sortClick(view);
                }
            });
        }
    }

    @Override
    void refreshLabel(final Result<ArrayList<OfferLabel>> result) {
        // Posted to the main thread with zero delay, so the parent's refreshLabel updates views on
        // the UI thread even when called from a background task.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                QutePriceSquareFragment_.super.refreshLabel(result);
            }
        }, 0);
    }

    @Override
    void getGroup() {
        // The parent's getGroup runs on a background thread with no delay, and this call returns
        // at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    QutePriceSquareFragment_.super.getGroup();
                } catch (Throwable e) {
                    // Any Throwable, Errors included, is passed to the process's default
                    // uncaught-exception handler rather than disappearing inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Builder whose FragmentBuilder base holds the args Bundle; build() attaches it.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<QutePriceSquareFragment_.FragmentBuilder_, QutePriceSquareFragment>
    {


        @Override
        public QutePriceSquareFragment build() {
            // It always creates this subclass so the wiring above applies, but the return type is
            // the parent class.
            QutePriceSquareFragment_ fragment_ = new QutePriceSquareFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
