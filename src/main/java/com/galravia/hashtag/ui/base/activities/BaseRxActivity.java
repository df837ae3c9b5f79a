package com.galravia.hashtag.ui.base.activities;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import activitystarter.ActivityStarter;

import com.galravia.hashtag.module.DependencyInjection;
import com.galravia.hashtag.module.modules.PreferenceModule;
import com.galravia.hashtag.module.prefs.ObjectPreference;
import com.galravia.hashtag.module.service.DbManager;
import com.galravia.hashtag.objects.UserSettings;
import com.galravia.hashtag.ui.base.RxBindings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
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
        return addSubscription(RxBindings.subscribe(observable, this::doOnSubscribe, this::doOnCompleted));
    }

    /**
     * Nothing runs until the caller subscribes. onNextAction and doOnError run on the main
     * thread.
     */
    public <T> Observable<Boolean> bindOnNextAction(Observable<T> observable, Action1<T> onNextAction) {
        return RxBindings.bindOnNextAction(observable, onNextAction, this::doOnError);
    }

    /**
     * Hooks called on error, completion and subscription.
     */
    public abstract void doOnError(Throwable throwable);

    public abstract void doOnCompleted();

    public abstract void doOnSubscribe();
}
