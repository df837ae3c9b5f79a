package com.galravia.hashtag.ui.base.activities;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import activitystarter.ActivityStarter;

import com.crashlytics.android.Crashlytics;
import com.galravia.hashtag.module.DependencyInjection;
import com.galravia.hashtag.module.modules.PreferenceModule;
import com.galravia.hashtag.module.prefs.ObjectPreference;
import com.galravia.hashtag.module.service.DbManager;
import com.galravia.hashtag.objects.UserSettings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity base that receives the database manager and user settings by injection, fills the
 * starter arguments, and collects Rx subscriptions until it is destroyed.
 */
public abstract class BaseRxActivity extends AppCompatActivity {

    @Inject
    DbManager dbManager;

    @Inject
    @Named(PreferenceModule.PREF_USERSETTINGS)
    ObjectPreference<UserSettings> userSettingsPref;

    private CompositeSubscription mSubscriptions;

    public DbManager getDbManager() {
        return dbManager;
    }

    public ObjectPreference<UserSettings> getUserSettingsPref() {
        return userSettingsPref;
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DependencyInjection.inject(this);
        // Subclasses read their @Arg fields right after super.onCreate.
        ActivityStarter.fill(this);
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Runs once onCreate is done, so subclasses may build their observables there.
     */
    @CallSuper
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        for (Subscription subscription : createSubscriptions()) {
            if (subscription != null) {
                mSubscriptions.add(subscription);
            }
        }
    }

    @CallSuper
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ActivityStarter.save(this);
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSubscriptions.clear();
    }

    public Subscription addSubscription(Subscription subscription) {
        mSubscriptions.add(subscription);
        return subscription;
    }

    /**
     * Default is an empty list. Override to start subscriptions once onCreate is done.
     */
    protected List<Subscription> createSubscriptions() {
        return new ArrayList<>(0);
    }

    protected <T> Subscription createAndAddSubscription(Observable<T> observable) {
        return addSubscription(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::doOnSubscribe)
                .doOnCompleted(this::doOnCompleted)
                .subscribe(new Observer<T>() {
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
                }));
    }

    /**
     * Nothing runs until the caller subscribes. onNextAction and doOnError run on the main
     * thread.
     */
    public <T> Observable<Boolean> bindOnNextAction(Observable<T> observable, Action1<T> onNextAction) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(onNextAction)
                .doOnError(this::doOnError)
                .map(new Func1<T, Boolean>() {
                    @Override
                    public Boolean call(T t) {
                        return t != null;
                    }
                });
    }

    /**
     * Hooks called on error, completion and subscription.
     */
    public abstract void doOnError(Throwable throwable);

    public abstract void doOnCompleted();

    public abstract void doOnSubscribe();
}
