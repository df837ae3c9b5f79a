/*
 * Adds a top SmoothProgressBar, optional in the layout, that is driven by a stream of show and
 * hide events. The observer hooks call showProgressIndicator on subscribe and
 * hideProgressIndicator on error or completion, and these push events into mProgressIndicator only
 * when the bar exists. onStart subscribes a subscriber that takes one event at a time from that
 * stream and hands each event to a ProgressBarHelper built in the same onStart.
 */
package com.galravia.hashtag.ui.base.dialogs;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindView;

import com.galravia.hashtag.R;
import com.galravia.hashtag.utils.actionbar.ProgressBarHelper;
import com.galravia.hashtag.utils.actionbar.ProgressIndicator;
import com.galravia.hashtag.utils.actionbar.objects.ProgressBarEvent;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import rx.Subscriber;

/**
 * Abstract base class for all Dialogs with animated progress bar in the app.
 */
public abstract class SmoothBarDialogFragment extends BaseDialogFragment {

  private static final String TAG = SmoothBarDialogFragment.class.getSimpleName();

  @BindView(R.id.top_progress_bar) SmoothProgressBar mTopProgressBar;
  @BindColor(R.color.colorAccent) int mColorSmoothProgress;

  private ProgressBarHelper mProgressBarHelper;
  private ProgressIndicator mProgressIndicator = new ProgressIndicator();

  //Animated progress bar methods
  @Override public void onStart() {
    super.onStart();
    // Animation speed comes from an integer resource; the helper is rebuilt on every onStart,
    // before the subscription that uses it.
    mProgressBarHelper = new ProgressBarHelper(getResources().getInteger(R.integer.progress_animation_speed));
    addSubscription(justBindObservable(mProgressIndicator.getObservable(), mProgressBarEventObserver));
  }

  protected boolean hasProgressIndicator() {
    return mTopProgressBar != null;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    // super binds the views first, so mTopProgressBar is set, or null if the layout lacks it,
    // before the color is applied.
    super.onViewCreated(view, savedInstanceState);
    //change the colors from the code (or from colors.xml)
    if (mTopProgressBar != null) mTopProgressBar.setSmoothProgressDrawableColor(mColorSmoothProgress);
  }

  //Observers
  @Override public void doOnSubscribe() {
    showProgressIndicator();
  }

  /**
   * Overrides the base error handling without calling super, so errors here only hide the bar and
   * show no error dialog.
   */
  @Override public void doOnError(Throwable e) {
    hideProgressIndicator();
  }

  @Override public void doOnCompleted() {
    hideProgressIndicator();
  }

  //Animation progress handles
  protected void showProgressIndicator() {
    if (hasProgressIndicator()) mProgressIndicator.show();
  }

  protected void hideProgressIndicator() {
    if (hasProgressIndicator()) mProgressIndicator.hide();
  }

  //Progress bar event subscriber
  private Subscriber<ProgressBarEvent> mProgressBarEventObserver = new Subscriber<ProgressBarEvent>() {
    @Override public void onStart() {

      // Asks for one event to start; each onNext asks for the next, so events are handled strictly
      // one by one.
      request(1);
    }

    @Override public void onCompleted() {
    }
    @Override public void onError(Throwable e) {
      e.printStackTrace();
    }

    @Override public void onNext(ProgressBarEvent progressBarEvent) {

      // The helper is null only before the first onStart; in that case the event is logged and
      // dropped.
      if (mProgressBarHelper != null) {
        if (progressBarEvent.shouldShow()) {
          mProgressBarHelper.show(mTopProgressBar);
        }
        else {
          mProgressBarHelper.hide(mTopProgressBar);
        }
      }
      else {
        Log.d(TAG, "ProgressBarHelper is null in onNext()");
      }

      request(1);
    }
  };

}
