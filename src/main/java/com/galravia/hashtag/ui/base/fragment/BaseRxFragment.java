/*
 * Owns a CompositeSubscription for the fragment's Rx work and routes bound streams into the
 * doOnError, doOnSubscribe and doOnCompleted hooks that subclasses implement. onCreate injects
 * dependencies and creates the set. onActivityCreated replaces any existing subscriptions with
 * those from createSubscriptions, and onDetach ends them all. Streams bound through
 * createAndAddSubscription subscribe on the io scheduler and deliver on the main thread;
 * justBindObservable does the same without calling the hooks.
 */
package com.galravia.hashtag.ui.base.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galravia.hashtag.module.DependencyInjection;
import com.galravia.hashtag.module.service.DbManager;
import com.galravia.hashtag.ui.base.RxBindings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseRxFragment extends Fragment {

    @Inject
    DbManager mDbManager;

    /**
     * Null before onCreate; each unsubscribeAll replaces it with a fresh instance.
     */
    private CompositeSubscription mSubscriptions;

    public DbManager getDbManager() {
        return mDbManager;
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and the new set are both ready before subclass code that follows its
        // super.onCreate call.
        DependencyInjection.inject(this);
        mSubscriptions = new CompositeSubscription();
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subscriptions from createSubscriptions start each time the activity is created, in place
        // of those from the view before. Null entries are skipped.
        unsubscribeAll();
        // createSubscriptions is called again on each activity creation, so it must return new
        // subscriptions every time.
        subscribe();
    }

    @CallSuper
    @Override
    public void onDetach() {
        super.onDetach();
        // Ends every tracked subscription, including those added through addSubscription.
        unsubscribeAll();
    }

    private void subscribe() {
        List<Subscription> subscriptions = createSubscriptions();
        for (Subscription subscription : subscriptions) {
            if (subscription != null) {
                mSubscriptions.add(subscription);
            }
        }
    }

    protected void unsubscribeAll() {
        if (mSubscriptions == null) {
            return;
        }
        // clear unsubscribes every member; later additions go into the new instance.
        mSubscriptions.clear();
        mSubscriptions = new CompositeSubscription();
    }

    protected void unsubscribe(Subscription subscription) {
        if (subscription != null && mSubscriptions != null) {
            // CompositeSubscription.remove also unsubscribes the subscription when it is in the
            // set.
            mSubscriptions.remove(subscription);
        }
    }

    public Subscription addSubscription(Subscription subscription) {
        // Must be called after onCreate, since the set is null before then.
        mSubscriptions.add(subscription);
        return subscription;
    }

    /**
     * Default is no subscriptions. Subclasses return the ones to start with the activity; null
     * entries are skipped.
     */
    protected List<Subscription> createSubscriptions() {
        return new ArrayList<>(0);
    }

    protected <T> Subscription createAndAddSubscription(Observable<T> observable, Observer<T> observer) {
        return addSubscription(bindObservable(observable, observer));
    }

    protected <T> Subscription createAndAddSubscription(Observable<T> observable) {
        return addSubscription(bindObservable(observable));
    }

    /**
     * Just subscribe on background thread and observe on main thread
     */
    protected <T> Subscription justBindObservable(Observable<T> observable, Observer<T> observer) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * subscribeOn(io) runs the source on an io thread, and observeOn(mainThread) moves later
     * signals, so doOnError, doOnCompleted and the observer run on the main thread. doOnSubscribe
     * sits below subscribeOn, so it runs on the thread that calls subscribe.
     */
    private <T> Subscription bindObservable(Observable<T> observable, Observer<T> observer) {
        return observable
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::doOnError)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       doOnSubscribe();
                                   }
                               }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                                   @Override
                                   public void call() {
                                       doOnCompleted();
                                   }
                               }
                )
                .subscribe(observer);
    }

    /**
     * Each item becomes true when non-null and false when null; results stay on the io thread.
     */
    public <T> Observable<Boolean> flatMapBoolean(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .flatMap(new Func1<T, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(T t) {
                        return Observable.just((t != null));
                    }
                });
    }

    /**
     * Runs onNextAction on the main thread for each item, reports errors to doOnError, then maps
     * items to non-null flags. The chain is only built here; nothing runs until a caller
     * subscribes.
     */
    public <T> Observable<Boolean> bindOnNextAction(Observable<T> observable, Action1<T> onNextAction) {
        return observable
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(onNextAction)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::doOnError)
                .flatMap(new Func1<T, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(T t) {
                        return Observable.just((t != null));
                    }
                });
    }

    private <T> Subscription bindObservable(Observable<T> observable) {
        // RxBindings.loggingObserver is the final subscriber.
        return bindObservable(observable, RxBindings.loggingObserver());
    }

    public boolean isFinishing(Activity activity) {

        // True when there is no activity, when the activity is finishing, or when this fragment is
        // being removed.
        return (activity == null || activity.isFinishing()) || isRemoving();
    }

    /**
     * Called from the chains built by bindObservable and bindOnNextAction; BaseDialogsFragment
     * implements all three.
     */
    public abstract void doOnError(Throwable throwable);
    public abstract void doOnCompleted();
    public abstract void doOnSubscribe();
}
