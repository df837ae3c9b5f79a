/*
 * Adds a thin top progress bar that follows Rx work: doOnSubscribe shows it, and doOnCompleted and
 * doOnError hide it. Show and hide requests go through a ProgressIndicator. Its event stream is
 * subscribed in onStart and delivered one event at a time to a subscriber that drives
 * ProgressBarHelper. The bar is optional in the layout; without it, show and hide requests are
 * dropped.
 */
package com.galravia.hashtag.ui.base.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindView;

import com.galravia.hashtag.R;
import com.galravia.hashtag.utils.actionbar.ProgressBarHelper;
import com.galravia.hashtag.utils.actionbar.ProgressIndicator;
import com.galravia.hashtag.utils.actionbar.objects.ProgressBarEvent;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import rx.Subscriber;

public abstract class SmoothBarFragment extends BaseDialogsFragment {
    private static final String TAG = SmoothBarFragment.class.getSimpleName();

    /**
     * Optional binding: stays null when the layout has no view with this id.
     */
    @BindView(R.id.top_progress_bar)
    SmoothProgressBar mTopProgressBar;

    @BindColor(R.color.colorAccent)
    int mColorSmoothProgress;

    /**
     * Rebuilt in each onStart before the event subscription is added, so onNext normally finds it
     * set.
     */
    private ProgressBarHelper mProgressBarHelper;

    private ProgressIndicator mProgressIndicator = new ProgressIndicator();

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();

        mProgressBarHelper = new ProgressBarHelper(getResources().getInteger(R.integer.progress_animation_speed));

        // Add subscription to be thrown on unsubscribeAll()
        addSubscription(justBindObservable(mProgressIndicator.getObservable(), mProgressBarEventObserver));
    }

    protected boolean hasProgressIndicator() {
        return mTopProgressBar != null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Null-checked because the bar is optional.
        if(mTopProgressBar != null) {
            mTopProgressBar.setSmoothProgressDrawableColor(mColorSmoothProgress);
        }
    }

    // Progress start
    // ============================================================================================
    private Subscriber<ProgressBarEvent> mProgressBarEventObserver = new Subscriber<ProgressBarEvent>() {
        @Override
        public void onCompleted() {}

        @Override
        public void onStart() {
            // Asks for a single event, and onNext asks for the next only after handling one, so
            // events are handled one at a time.
            request(1);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(ProgressBarEvent event) {
            if (mProgressBarHelper != null) {
                if (event.shouldShow()) {
                    mProgressBarHelper.show(mTopProgressBar);
                } else {
                    mProgressBarHelper.hide(mTopProgressBar);
                }
            } else {
                Log.d(TAG, "ProgressBarHelper is null in onNext()");
            }
            request(1);
        }
    };


    @CallSuper
    @Override
    public void doOnSubscribe() {
        // The superclass hook is empty; the bar appears when a bound stream is subscribed.
        super.doOnSubscribe();
        showProgressIndicator();
    }

    @CallSuper
    @Override
    public void doOnError(Throwable throwable) {
        // super shows the internet or server error dialog. The bar is then hidden and a long
        // internal-error toast appears, so a failure produces both a dialog and a toast.
        super.doOnError(throwable);
        hideProgressIndicator();
        toastLong(R.string.error_internal);
    }

    @CallSuper
    @Override
    public void doOnCompleted() {
        super.doOnCompleted();
        hideProgressIndicator();
    }

    /**
     * Shows the top progress bar, if the layout has one.
     */
    protected void showProgressIndicator() {
        if (hasProgressIndicator()) {
            mProgressIndicator.show();
        }
    }

    protected void hideProgressIndicator() {
        if (hasProgressIndicator()) {
            mProgressIndicator.hide();
        }
    }
// Progress end
    // ============================================================================================
}
