package com.zz.zlibrary.utils;

import android.app.Activity;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RxUtils {

	/**
	 * Bind to a new thread for I/O operations, and the main thread for interface operations
	 */
	public static <T> Observable<T> toThreadSendMainThread(Observable<T> observable) {
		// subscribeOn sets where the source runs, and observeOn moves delivery to the main thread.
		return observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Bind to the asynchronous processing of the interface
	 */
	public static <T> Observable<T> bindNewThreadSendMainThread(Activity activity, Observable<T> observable) {
		// The thread switch is applied first, then delivery is tied to the activity through
		// AppObservable.
		return AppObservable
				.bindActivity(activity, observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()));
	}

	/**
	 * Get the life cycle of the task and the activity component
	 */
	public static <T> Observable<T> bind(Activity activity, Observable<T> observable) {
		return AppObservable.bindActivity(activity, observable);
	}


	/**
	 * Subscribe with onNext, onError and onCompleted actions
	 */
	public static <T> void subscribe(CompositeSubscription compositeSubscription, final Observable<T> observable, Action1<? super T> onNext, Action1<Throwable> onError, Action0 onCompleted) {
		// With a composite, the subscription is kept there, so unsubscribing the composite cancels
		// the work. With null, nothing here can cancel it.
		if (compositeSubscription != null) {
			compositeSubscription.add(observable.subscribe(onNext, onError, onCompleted));
		} else {
			observable.subscribe(onNext, onError, onCompleted);
		}
	}

	/**
	 * Subscribe with onNext and onError actions
	 */
	public static <T> void subscribe(CompositeSubscription compositeSubscription, final Observable<T> observable, Action1<? super T> onNext, Action1<Throwable> onError) {
		// Passing onError means failures reach the caller instead of being thrown.
		if (compositeSubscription != null) {
			compositeSubscription.add(observable.subscribe(onNext, onError));
		} else {
			observable.subscribe(onNext, onError);
		}
	}

	/**
	 * Subscribe with an onNext action
	 */
	public static <T> void subscribe(CompositeSubscription compositeSubscription, final Observable<T> observable, Action1<? super T> onNext) {
		// No onError is given, so an error surfaces as OnErrorNotImplementedException.
		if (compositeSubscription != null) {
			compositeSubscription.add(observable.subscribe(onNext));
		} else {
			observable.subscribe(onNext);
		}
	}
}
