package com.bridetia.singlehelper.httphelper;

import com.bridetia.statichelper.Tlog;

/**
 * Result callbacks of an HttpRequestHelper request, called on the UI thread: onFinished first,
 * then either onResponse with the body or onErrorResponse. Override the ones needed.
 */
public class HResponse {

    /**
     * The request is over, whatever its outcome.
     */
    public void onFinished() {
    }

    /**
     * The server answered with a 2xx status; body is the response text.
     */
    public void onResponse(String body) {
    }

    /**
     * The request failed: no connection, or a non-2xx status (HttpRequestHelper.HttpStatusException).
     */
    public void onErrorResponse(Throwable error) {
        Tlog.e("request failed: " + error);
    }
}
