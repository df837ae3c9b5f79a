/*
 * Wraps one ObjectAnimator so its set-up calls can be chained; each call goes straight to the
 * wrapped animator.
 */
package com.galravia.hashtag.utils.actionbar.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;

/**
 * A chainable ObjectAnimator: ofFloat(...).setDuration(...).addListener(...).start().
 */
public class PropertyAnimator {

	private final ObjectAnimator mAnimator;

	private PropertyAnimator(ObjectAnimator animator) {
		mAnimator = animator;
	}

	/**
	 * The values become the keyframes for the named float property, so the target needs a matching
	 * setter for ObjectAnimator to drive.
	 */
	public static PropertyAnimator ofFloat(Object target, String propertyName, float... values) {
		return new PropertyAnimator(ObjectAnimator.ofFloat(target, propertyName, values));
	}

	public PropertyAnimator setDuration(long duration) {
		mAnimator.setDuration(duration);
		return this;
	}

	public PropertyAnimator addListener(Animator.AnimatorListener listener) {
		mAnimator.addListener(listener);
		return this;
	}

	public PropertyAnimator start() {
		mAnimator.start();
		return this;
	}

	/**
	 * cancel returns nothing, so it can only end a chain.
	 */
	public void cancel() {
		mAnimator.cancel();
	}
}
