/*
 * Shows the logo screen while a timer runs, then opens the main screen. onCreate builds a ticking
 * Observable that stops after the progress bar's maximum number of ticks. createSubscriptions
 * subscribes to it through the base class, and doOnCompleted moves on once it finishes.
 */
package com.galravia.hashtag.ui.activities;

import android.os.Bundle;

import com.galravia.hashtag.R;
import com.galravia.hashtag.ui.base.activities.BaseDialogsActivity;
import com.galravia.hashtag.utils.ActivityUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class LogoActivity extends BaseDialogsActivity {

    public static final String TAG = LogoActivity.class.getSimpleName();

    private static final int VIEW_LAYOUT = R.layout.activity_logo;

    public static final int UPDATE_INTERVAL = 10;

    public static final TimeUnit TIME_UNIT = TimeUnit.MILLISECONDS;

    Observable<Long> progressObservable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_logo);

        // The wait is about the tick count times 10 ms, so a maximum of 100 would give roughly one
        // second. Ticks the subscriber cannot keep up with are dropped, not buffered.
        progressObservable = Observable.interval(UPDATE_INTERVAL, TIME_UNIT)
                .onBackpressureDrop()
                .take(getResources().getInteger(R.integer.round_corner_loading_progress_bar_max));
    }

    @Override
    public void doOnSubscribe() {

    }

    @Override
    protected List<Subscription> createSubscriptions() {
        Subscription subscription = createAndAddSubscription(getProgressObservable());
        return Collections.singletonList(subscription);
    }

    private Observable<Boolean> getProgressObservable() {
        // Ticks need no handling here; only completion matters. This relies on onCreate having
        // already built progressObservable.
        return bindOnNextAction(progressObservable, v -> {
        });
    }

    @Override
    public void doOnCompleted() {
        // finish removes the logo screen, so Back from the main screen does not return to it.
        ActivityUtil.launchMainActivity(this);
        finish();
    }

    @Override
    public void onRetryRequest() {
        createSubscriptions();
    }
}
