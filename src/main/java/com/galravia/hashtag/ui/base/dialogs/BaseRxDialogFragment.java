package com.galravia.hashtag.ui.base.dialogs;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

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
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * BaseRxFragment for dialogs: collects Rx subscriptions and unsubscribes them all on detach. It
 * also receives DbManager by injection.
 */
public abstract class BaseRxDialogFragment extends DialogFragment {

    @Inject
    DbManager mDbManager;

    private CompositeSubscription mSubscriptions;

    public DbManager getDbManager() {
        return mDbManager;
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DependencyInjection.inject(this);
        mSubscriptions = new CompositeSubscription();
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        for (Subscription subscription : createSubscriptions()) {
            if (subscription != null) {
                mSubscriptions.add(subscription);
            }
        }
    }

    @CallSuper
    @Override
    public void onDetach() {
        super.onDetach();
        mSubscriptions.clear();
    }

    public Subscription addSubscription(Subscription subscription) {
        mSubscriptions.add(subscription);
        return subscription;
    }

    /**
     * Default is an empty list. Override to start subscriptions in onActivityCreated.
     */
    protected List<Subscription> createSubscriptions() {
        return new ArrayList<>(0);
    }

    protected <T> Subscription createAndAddSubscription(Observable<T> observable) {
        return addSubscription(RxBindings.subscribe(observable, this::doOnSubscribe, this::doOnCompleted));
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
     * Nothing runs until the caller subscribes. onNextAction and doOnError run on the main
     * thread.
     */
    public <T> Observable<Boolean> bindOnNextAction(Observable<T> observable, Action1<T> onNextAction) {
        return RxBindings.bindOnNextAction(observable, onNextAction, this::doOnError);
    }

    /**
     * Also true while this dialog is being removed, even when the activity is still alive.
     */
    public boolean isFinishing(Activity activity) {
        return (activity == null || activity.isFinishing()) || isRemoving();
    }

    public abstract void doOnError(Throwable throwable);

    public abstract void doOnCompleted();

    public abstract void doOnSubscribe();
}
