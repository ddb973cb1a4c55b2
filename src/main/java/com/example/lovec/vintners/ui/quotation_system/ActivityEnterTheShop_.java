/*
 * Adds view binding, intent extras, threading and launch helpers on top of ActivityEnterTheShop
 * for the shop screen. onCreate installs its own notifier and runs init_, which creates the token
 * and REST clients and reads the intent extras, and then restores the previous notifier. Each
 * setContentView call then notifies this activity, so onViewChanged looks up the views, attaches
 * the click handlers and calls initViews. refreshList and collectionMsg queue the parent method on
 * the UI thread, while getShopProduct and submitCollection run the parent method on a background
 * executor. IntentBuilder_ builds the launch intent with the uid, ft and quteWines extras.
 */
package com.example.lovec.vintners.ui.quotation_system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.baidu.PriceSquare;
import com.example.lovec.vintners.myinterface.BaiduClient_;
import com.example.lovec.vintners.myinterface.OfferRestClient_;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.view.RatingBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityEnterTheShop_
  extends ActivityEnterTheShop
  implements HasViews, OnViewChangedListener
{

  /**
   * These keys must match the names used by IntentBuilder_'s setters, because injectExtras_ reads
   * the extras back with these constants.
   */
  public static final String FT_EXTRA = "ft";
  public static final String QUTE_WINES_EXTRA = "quteWines";
  public static final String UID_EXTRA = "uid";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static current notifier is swapped so that registerOnViewChangedListener in init_
    // registers this activity on onViewChangedNotifier_. It is restored after super.onCreate so
    // that later registrations go back to the previous notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // init_ runs before super.onCreate and before setContentView, which requestWindowFeature
    // needs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This calls the overridden setContentView, so the view fields are bound only once this line
    // has run.
    setContentView(R.layout.activityentertheshop);
  }

  private void init_(Bundle savedInstanceState) {
    token = new Token_(this);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    restClient = new OfferRestClient_(this);
    baiduClient = new BaiduClient_(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView overload notifies, so onViewChanged rebinds the fields and reruns
    // initViews on each call.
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

  public static ActivityEnterTheShop_.IntentBuilder_ intent(Context context) {
    return new ActivityEnterTheShop_.IntentBuilder_(context);
  }

  /**
   * With the fragment variants, startForResult delivers the result to the fragment rather than to
   * its activity.
   */
  public static ActivityEnterTheShop_.IntentBuilder_ intent(android.app.Fragment fragment) {
    return new ActivityEnterTheShop_.IntentBuilder_(fragment);
  }

  public static ActivityEnterTheShop_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new ActivityEnterTheShop_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // findViewById returns null when an id is missing from the layout; these fields are assigned
    // as they are, while the clickable views below are null-checked before a listener is attached.
    recyclerView = ((XRecyclerView) hasViews.findViewById(R.id.popupwindowsShopListView));
    loadingView = ((UniversalLoadingView) hasViews.findViewById(R.id.popupwindowsLoadingView));
    iv_sImg = ((ImageView) hasViews.findViewById(R.id.shopImg));
    tv_sName = ((TextView) hasViews.findViewById(R.id.shopName));
    barView = ((RatingBarView) hasViews.findViewById(R.id.shopGrade));
    tv_address = ((TextView) hasViews.findViewById(R.id.shopAddress));
    tv_offerNum = ((TextView) hasViews.findViewById(R.id.shopOfferNum));
    tv_inquiryNum = ((TextView) hasViews.findViewById(R.id.shopInquiryNum));
    tv_productNum = ((TextView) hasViews.findViewById(R.id.shopProductNum));
    tv_replyNum = ((TextView) hasViews.findViewById(R.id.shopReplyNum));
    View view_shopPopMenu = hasViews.findViewById(R.id.shopPopMenu);
    View view_popupwindowsCollection = hasViews.findViewById(R.id.popupwindowsCollection);
    View view_popupwindowsSearch = hasViews.findViewById(R.id.popupwindowsSearch);
    View view_popupwindowsCall = hasViews.findViewById(R.id.popupwindowsCall);
    View view_shopBack = hasViews.findViewById(R.id.shopBack);
    View view_productSearch = hasViews.findViewById(R.id.productSearch);
    if (view_shopPopMenu!= null) {
      view_shopPopMenu.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ActivityEnterTheShop_.this.popMenu(view);
        }

      }
      );
    }
    if (view_popupwindowsCollection!= null) {
      view_popupwindowsCollection.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ActivityEnterTheShop_.this.collectionShop();
        }

      }
      );
    }
    if (view_popupwindowsSearch!= null) {
      view_popupwindowsSearch.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ActivityEnterTheShop_.this.shopSearch();
        }

      }
      );
    }
    if (view_popupwindowsCall!= null) {
      view_popupwindowsCall.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ActivityEnterTheShop_.this.shopCall();
        }

      }
      );
    }
    if (view_shopBack!= null) {
      view_shopBack.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ActivityEnterTheShop_.this.back();
        }

      }
      );
    }
    if (view_productSearch!= null) {
      view_productSearch.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ActivityEnterTheShop_.this.search();
        }

      }
      );
    }
    // initViews runs last so that every field assigned above is already set when it runs.
    initViews();
  }

  /**
   * Only keys present in the extras overwrite a field; absent keys leave the current value. A
   * value under "ft" that is not a Boolean would throw ClassCastException at the cast.
   */
  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(UID_EXTRA)) {
        uid = extras_.getString(UID_EXTRA);
      }
      if (extras_.containsKey(FT_EXTRA)) {
        ft = ((Boolean)(extras_.getSerializable(FT_EXTRA)));
      }
      if (extras_.containsKey(QUTE_WINES_EXTRA)) {
        quteWines = ((QuteWine) extras_.getSerializable(QUTE_WINES_EXTRA));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    injectExtras_();
  }

  @Override
  void refreshList(final PriceSquare<QuteWine> productList) {
    // The parent refreshList is queued on the main thread with a delay of 0, so callers on a
    // background thread can hand results here before the views are touched.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        superRefreshList(productList);
      }

    }
    , 0L);
  }

  private void superRefreshList(PriceSquare<QuteWine> productList ) {
    super.refreshList(productList);
  }

  @Override
  void collectionMsg(final Result result) {
    // collectionMsg is posted to the main thread in the same way as refreshList.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        superCollectionMsg(result);
      }

    }
    , 0L);
  }

  private void superCollectionMsg(Result result ) {
    super.collectionMsg(result);
  }

  @Override
  void getShopProduct(final String uids, final int pages) {
    // The parent method runs off the main thread. Any Throwable goes to the default
    // uncaught-exception handler instead of being swallowed by the executor.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


      @Override
      public void execute() {
        try {
          ActivityEnterTheShop_.super.getShopProduct(uids, pages);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    }
    );
  }

  @Override
  void submitCollection(final String uid) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


      @Override
      public void execute() {
        try {
          ActivityEnterTheShop_.super.submitCollection(uid);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    }
    );
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<ActivityEnterTheShop_.IntentBuilder_>
  {

    private android.app.Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, ActivityEnterTheShop_.class);
    }

    public IntentBuilder_(android.app.Fragment fragment) {
      super(fragment.getActivity(), ActivityEnterTheShop_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), ActivityEnterTheShop_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Targets are tried in order: support fragment, platform fragment, Activity context with a
     * request code, and otherwise a plain start.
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
            // With a context that is not an Activity, requestCode is ignored and no result comes
            // back.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

    /**
     * Each setter stores its value under the same key that injectExtras_ reads.
     */
    public ActivityEnterTheShop_.IntentBuilder_ uid(String uid) {
      return super.extra("uid", uid);
    }

    public ActivityEnterTheShop_.IntentBuilder_ ft(Boolean ft) {
      return super.extra("ft", ft);
    }

    public ActivityEnterTheShop_.IntentBuilder_ quteWines(QuteWine quteWines) {
      return super.extra("quteWines", quteWines);
    }

  }

}
