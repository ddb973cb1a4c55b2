/*
 * Extends FragmentMyInqRecord to connect it to the fragment lifecycle. onCreate sets up the token,
 * adapter and two REST clients. onCreateView supplies the refreshable list layout, and
 * onViewCreated triggers onViewChanged, which looks up each view field and then calls doInitView.
 * handleResult and upData are reposted to the main thread, while getPointProduct and downloadData
 * run the inherited bodies on a background executor. onDestroyView clears every view reference, so
 * work that finishes later sees null views.
 */
package com.example.lovec.vintners.frament.quotation_system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.control_library.loadingView.LoadingLayout;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.offer.SPriceAdapter_;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.json.Page;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.baidu.PriceSquare;
import com.example.lovec.vintners.json.offer.SdInqRecord;
import com.example.lovec.vintners.myinterface.BaiduClient_;
import com.example.lovec.vintners.myinterface.OfferRestClient_;
import com.example.lovec.vintners.myinterface.Token_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FragmentMyInqRecord_
  extends FragmentMyInqRecord
  implements HasViews, OnViewChangedListener
{

  /**
   * Per-instance notifier: init_ registers this fragment on it, and onViewCreated fires it once
   * the content view exists.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static registration in init_ goes to whichever notifier is current. This one is swapped
    // in first, so the registration lands here, and the outer notifier is put back afterwards
    // unchanged.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate so the client, adapter and token fields are already set if the
    // parent's onCreate uses them.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  /**
   * Serves the view lookups in onViewChanged; returns null before onCreateView and after
   * onDestroyView.
   */
  public View findViewById(int id) {
    if (contentView_ == null) {
      return null;
    }
    return contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A non-null view from the parent class wins; only a null result falls back to inflating
    // fragment_refush_list.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_refush_list, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping these references lets the view tree be collected while the fragment object lives
    // on, so the UI-thread callbacks must cope with null views.
    contentView_ = null;
    myConsulateTv = null;
    myQuteTv = null;
    emptyAddLayout = null;
    emptyAdd = null;
    emptyHint = null;
    loadLayout = null;
    PriceLv = null;
    swipeToLoadLayout = null;
  }

  private void init_(Bundle savedInstanceState) {
    token = new Token_(getActivity());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    adapter = SPriceAdapter_.getInstance_(getActivity());
    restClient = new OfferRestClient_(getActivity());
    baiduClient = new BaiduClient_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Views can only be found after onCreateView has returned, so binding starts here and ends in
    // doInitView.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    myConsulateTv = ((TextView) hasViews.findViewById(R.id.my_consulate_tv));
    myQuteTv = ((TextView) hasViews.findViewById(R.id.my_qute_tv));
    emptyAddLayout = ((LinearLayout) hasViews.findViewById(R.id.empty_add_layout));
    emptyAdd = ((LinearLayout) hasViews.findViewById(R.id.empty_add));
    emptyHint = ((TextView) hasViews.findViewById(R.id.empty_hint));
    loadLayout = ((LoadingLayout) hasViews.findViewById(R.id.load_layout));
    PriceLv = ((ListView) hasViews.findViewById(R.id.swipe_target));
    swipeToLoadLayout = ((SwipeToLoadLayout) hasViews.findViewById(R.id.swipeToLoadLayout));
    // Called last so doInitView sees every view field populated.
    doInitView();
  }

  void handleResult(final Result<Page<SdInqRecord>> result) {
    // Posted with zero delay, so the inherited handler runs on the main thread even when the
    // background fetch calls it.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        FragmentMyInqRecord_.super.handleResult(result);
      }
    }
    , 0);
  }

  void upData(final SdInqRecord sd, final PriceSquare<QuteWine> infoData) {
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        FragmentMyInqRecord_.super.upData(sd, infoData);
      }
    }
    , 0);
  }

  @Override
  public void getPointProduct(final boolean refresh) {
    // Each call queues a new task. A Throwable from the inherited fetch is handed to the default
    // uncaught-exception handler instead of being lost inside the executor.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


      @Override
      public void execute() {
        try {
          FragmentMyInqRecord_.super.getPointProduct(refresh);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  void downloadData(final SdInqRecord sd) {
    // Same background wrapping as getPointProduct, for the per-record download.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


      @Override
      public void execute() {
        try {
          FragmentMyInqRecord_.super.downloadData(sd);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, FragmentMyInqRecord>
  {


    @Override
    public FragmentMyInqRecord build() {
      // Returns this subclass rather than the bare parent, so the wiring above is in place; the
      // arguments gathered by the builder become the fragment's arguments.
      FragmentMyInqRecord_ fragment_ = new FragmentMyInqRecord_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
