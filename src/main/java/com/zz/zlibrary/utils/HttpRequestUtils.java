/*
 * Process-wide singleton that holds one OkHttpClient and wraps an image upload as an RxJava
 * Observable. The upload posts a multipart form with one "image" part and an Authorization header
 * and runs asynchronously through enqueue. A failure without an exception, or a non-success
 * status, becomes a GCResultException carrying NET_ERROR. Unsubscribing cancels the call that is
 * in flight.
 */
package com.zz.zlibrary.utils;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.AndroidSubscriptions;
import rx.functions.Action0;

public class HttpRequestUtils {
	private static final int CONNECT_TIME_OUT = 30000;
	private static final int READ_TIME_OUT = 30000;

	private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/*");
	private static HttpRequestUtils httpRequestUtils = null;
	private final OkHttpClient client = new OkHttpClient();
	MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);

	private HttpRequestUtils() {
	}

	/**
	 * Every call takes the class lock, so exactly one instance is created and the same object is
	 * returned afterwards.
	 */
	public static HttpRequestUtils getInstance() {
		synchronized (HttpRequestUtils.class) {
			if (httpRequestUtils == null) {
				httpRequestUtils = new HttpRequestUtils();
			}
		}
		return httpRequestUtils;
	}

	/**
	 * 上传图片
	 */
	private Observable<String> uploadImage(final String url, final File file, final String token) {
		// Nothing is sent until subscription, and each subscription builds a fresh body and
		// request, so subscribing twice uploads the file twice.
		return Observable.create(new Observable.OnSubscribe<String>() {
			@Override
			public void call(final Subscriber<? super String> subscriber) {
				RequestBody imageBody = RequestBody.create(MEDIA_TYPE_PNG, file);
				RequestBody requestBody = new MultipartBuilder().type(MultipartBuilder.FORM).addPart(
						Headers.of("Content-Disposition", "form-data; name=\"image\""), imageBody).build();
				// The token goes into the Authorization header exactly as given, with no scheme
				// prefix added.
				Request request = new Request.Builder().addHeader("Authorization", token).url(url).post(requestBody).build();
				final Call call = client.newCall(request);
				call.enqueue(new Callback() {
					@Override
					public void onFailure(Request request, IOException e) {
						// The callback's exception may be null; it is replaced so onError always
						// receives a non-null Throwable.
						subscriber.onError(e == null ? new GCResultException(ResultCode.NET_ERROR) : e);
					}

					@Override
					public void onResponse(Response response) throws IOException {
						// A successful response emits one empty string and then completes;
						// any other status is reported as an error. The body is always closed.
						try {
							if (response.isSuccessful()) {
								subscriber.onNext("");
								subscriber.onCompleted();
							} else {
								subscriber.onError(new GCResultException(ResultCode.NET_ERROR));
							}
						} finally {
							response.body().close();
						}
					}
				});
				// cancel the request when the subscriber unsubscribes
				Subscription subscription = AndroidSubscriptions.unsubscribeInUiThread(new Action0() {
					@Override
					public void call() {
						if (call != null) {
							call.cancel();
						}
					}
				});
				// Adding the subscription ties cancellation of the call to this subscriber's
				// unsubscribe, which unsubscribeInUiThread carries out on the main thread.
				subscriber.add(subscription);
			}
		});
	}
}
