package com.galravia.hashtag.ui.base;

import com.crashlytics.android.Crashlytics;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The Rx binding that the activity and dialog bases share: work on an io thread, results and
 * hooks on the main thread.
 */
public final class RxBindings {

    private RxBindings() {
    }

    /**
     * Subscribes with hooks for subscription and completion; errors are only logged, since
     * bindOnNextAction has already reported them.
     */
    public static <T> Subscription subscribe(Observable<T> observable, Action0 onSubscribe, Action0 onCompleted) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(onSubscribe)
                .doOnCompleted(onCompleted)
                .subscribe(loggingObserver());
    }

    /**
     * An observer that ignores items and only logs an error, for streams whose hooks have already
     * reported it.
     */
    public static <T> Observer<T> loggingObserver() {
        return new Observer<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                Crashlytics.logException(new Exception("Error: on Rx", throwable));
            }

            @Override
            public void onNext(T t) {
            }
        };
    }

    /**
     * Nothing runs until the caller subscribes. onNextAction and onError run on the main thread;
     * each item becomes whether it was non-null.
     */
    public static <T> Observable<Boolean> bindOnNextAction(Observable<T> observable, Action1<T> onNextAction, Action1<Throwable> onError) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(onNextAction)
                .doOnError(onError)
                .map(t -> t != null);
    }
}
