package com.galravia.hashtag.utils.actionbar.anim;

import android.animation.Animator;

/**
 * An Animator listener whose callbacks do nothing; override the ones needed.
 */
public abstract class SimpleAnimatorListener implements Animator.AnimatorListener {

	@Override
	public void onAnimationStart(Animator animator) {
	}

	@Override
	public void onAnimationEnd(Animator animator) {
	}

	@Override
	public void onAnimationCancel(Animator animator) {
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
	}
}
