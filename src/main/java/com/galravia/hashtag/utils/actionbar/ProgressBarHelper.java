/*
 * Fades a SmoothProgressBar's alpha in or out, starting its indeterminate drawable before showing
 * and stopping it when the hide fade ends. Both show and hide post their work to the view's queue
 * and share one animation field, so each call cancels the fade still running. The duration is
 * scaled by how much alpha is left to change.
 */
package com.galravia.hashtag.utils.actionbar;

import android.animation.Animator;
import android.view.View;

import com.galravia.hashtag.utils.actionbar.anim.PropertyAnimator;
import com.galravia.hashtag.utils.actionbar.anim.SimpleAnimatorListener;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;
import fr.castorflex.android.smoothprogressbar.SmoothProgressDrawable;

public class ProgressBarHelper {

	/**
	 * Last fade started by show or hide; it is set only inside posted runnables, so show and hide
	 * touch it on the view's thread.
	 */
	private PropertyAnimator mAnimation;
	private int mAnimDuration;

	public ProgressBarHelper(int animDuration) {
		this.mAnimDuration = animDuration;
	}

	public void show(final SmoothProgressBar progressBarView) {
		if (progressBarView == null) {
			return;
		}

		progressBarView.post(new Runnable() {
			@Override
			public void run() {
				if (mAnimation != null) {
					mAnimation.cancel();
				}

				float currentAlpha = progressBarView.getAlpha();
				// Scales time to the distance left: mAnimDuration 400 and alpha 0.25 give 300,
				// keeping fade speed steady when a hide is interrupted.
				long duration = (long) (mAnimDuration * (1f - currentAlpha));
				((SmoothProgressDrawable) progressBarView.getIndeterminateDrawable()).start();
				mAnimation = PropertyAnimator.ofFloat(progressBarView, "alpha", currentAlpha, 1f)
						.setDuration(duration)
						.start();
			}
		});
	}

	public void hide(final SmoothProgressBar progressBarView) {
		if (progressBarView == null) {
			return;
		}

		progressBarView.post(new Runnable() {
			@Override
			public void run() {
				if (mAnimation != null) {
					mAnimation.cancel();
				}

				float currentAlpha = progressBarView.getAlpha();
				// Alpha 0.25 with mAnimDuration 400 gives 100, so a half-done fade-in is reversed
				// in proportion.
				long duration = (long) (mAnimDuration * (currentAlpha));
				mAnimation = PropertyAnimator.ofFloat(progressBarView, "alpha", currentAlpha, 0f)
						.setDuration(duration)
						.addListener(new SimpleAnimatorListener() {
							@Override
							public void onAnimationEnd(Animator animator) {
								((SmoothProgressDrawable) progressBarView.getIndeterminateDrawable()).stop();
							}
						})
						.start();
			}
		});
	}

	/**
	 * Unlike hide, this acts at once on the calling thread, without posting, and leaves mAnimation
	 * as it is.
	 */
	private void hideNow(SmoothProgressBar progressBarView) {
		if (progressBarView == null) {
			return;
		}

		progressBarView.setVisibility(View.GONE);
		progressBarView.setAlpha(0f);
		((SmoothProgressDrawable) progressBarView.getIndeterminateDrawable()).stop();
	}
}
