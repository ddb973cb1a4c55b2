/*
 * Extends FragmentMyQuRecord to connect it to the fragment lifecycle. onCreate creates the token,
 * adapter and REST client before the parent runs. onCreateView falls back to inflating
 * fragment_refush_list, and onViewCreated leads through onViewChanged to doInitView once every
 * view field is found. getPointProduct is moved onto a background executor and handleResult onto
 * the main thread, which gives the parent's fetch-then-display flow its threading. onDestroyView
 * nulls the view fields that handleResult checks.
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
import com.example.lovec.vintners.adapter.offer.MyQuRecordeAdapter_;
import com.example.lovec.vintners.json.Page;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.offer.SdQuRecord;
import com.example.lovec.vintners.myinterface.OfferRestClient_;
import com.example.lovec.vintners.myinterface.Token_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FragmentMyQuRecord_
  extends FragmentMyQuRecord
  implements HasViews, OnViewChangedListener
{

  /**
   * Per-instance notifier that init_ registers this fragment on and onViewCreated fires.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps this notifier in so the static registration in init_ lands on it, then restores the
    // previous one so an outer notifier is left as it was.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Must precede super.onCreate so restClient, adapter and token exist before any parent code
    // touches them.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  /**
   * Returns null outside the window between onCreateView and onDestroyView.
   */
  public View findViewById(int id) {
    if (contentView_ == null) {
      return null;
    }
    return contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Keeps a view the parent supplies; inflates the list layout only when it returns null.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_refush_list, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this, late handleResult calls find null views and skip those updates.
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
    adapter = MyQuRecordeAdapter_.getInstance_(getActivity());
    restClient = new OfferRestClient_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs only after onCreateView returned a view, so the lookups in onViewChanged can succeed.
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
    // Last step, so the listeners and adapter that doInitView sets up attach to views that are
    // already found.
    doInitView();
  }

  void handleResult(final Result<Page<SdQuRecord>> result, final boolean refresh) {
    // Zero-delay post to the main thread, so the view updates in the parent's handleResult never
    // run on the background fetch thread.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        FragmentMyQuRecord_.super.handleResult(result, refresh);
      }
    }
    , 0);
  }

  @Override
  public void getPointProduct(final boolean refresh) {
    // Each refresh or load-more queues one task. A Throwable is passed to the default
    // uncaught-exception handler; the parent already turns ordinary exceptions into a null result.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


      @Override
      public void execute() {
        try {
          FragmentMyQuRecord_.super.getPointProduct(refresh);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, FragmentMyQuRecord>
  {


    @Override
    public FragmentMyQuRecord build() {
      // Builds this subclass so the wiring above applies, and passes the builder's arguments to
      // it.
      FragmentMyQuRecord_ fragment_ = new FragmentMyQuRecord_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
