/*
 * Subclass created through getInstance_ that builds the token preference and REST client from a
 * context. It moves submitComments onto a background executor and refresh onto the main thread,
 * running the parent's bodies there. This context_ is separate from the parent's context field,
 * which is set in getView.
 */
package com.example.lovec.vintners.adapter.news;

import android.content.Context;

import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.myinterface.RestClient_;
import com.example.lovec.vintners.myinterface.Token_;

import java.util.HashMap;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class NewsUserCommentBaseAdapter_
    extends NewsUserCommentBaseAdapter
{

    private Context context_;

    /**
     * Private, so instances come only from getInstance_.
     */
    private NewsUserCommentBaseAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static NewsUserCommentBaseAdapter_ getInstance_(Context context) {
        return new NewsUserCommentBaseAdapter_(context);
    }

    private void init_() {
        token = new Token_(context_);
        restClient = new RestClient_(context_);
    }

    /**
     * Replaces the context and recreates the token and REST client from it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    void refresh(final Result<String> stringResult, final int position, final HashMap<String, String> hashMap) {
        // Posts the parent's refresh to the main thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                NewsUserCommentBaseAdapter_.super.refresh(stringResult, position, hashMap);
            }

        }, 0L);

    }

    @Override
    void submitComments(final HashMap<String, String> hashMap, final int position) {
        // Runs the parent's submitComments on a worker thread. Any Throwable that escapes goes to
        // the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    NewsUserCommentBaseAdapter_.super.submitComments(hashMap, position);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });

    }

}
