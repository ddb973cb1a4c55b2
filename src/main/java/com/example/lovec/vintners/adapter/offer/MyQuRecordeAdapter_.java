/*
 * Subclass of MyQuRecordeAdapter that supplies its dependencies and threading. getInstance_ makes
 * a new adapter on each call. init_ builds the Token_ preferences and the OfferRestClient_ from
 * the stored context, and rebind swaps that context and rebuilds both. deleteProductQuotation runs
 * on BackgroundExecutor and refreshUI is posted to the UI thread with no delay; each then calls
 * the parent's body.
 */
package com.example.lovec.vintners.adapter.offer;

import android.content.Context;

import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.offer.SdInqRecord;
import com.example.lovec.vintners.myinterface.OfferRestClient_;
import com.example.lovec.vintners.myinterface.Token_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class MyQuRecordeAdapter_ extends MyQuRecordeAdapter {
  private Context context_;

  private MyQuRecordeAdapter_(Context context) {
    context_ = context;
    init_();
  }

  public static MyQuRecordeAdapter_ getInstance_(Context context) {
    return new MyQuRecordeAdapter_(context);
  }

  private void init_() {
    token = new Token_(context_);
    offerRestClient = new OfferRestClient_(context_);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  @Override
  void refreshUI(final Result<SdInqRecord> content, final int position, final Context context) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        MyQuRecordeAdapter_.super.refreshUI(content, position, context);
      }
    }, 0L);
  }

  @Override
  void deleteProductQuotation(final String id, final int position, final Context context) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          MyQuRecordeAdapter_.super.deleteProductQuotation(id, position, context);
        } catch (Throwable e) {
          // Anything thrown in the background body goes to the thread's default uncaught exception
          // handler.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e );
        }
      }
    });
  }
}
