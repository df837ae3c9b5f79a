/*
 * Counts open progress events, adding one per start and removing one per end, and wraps each new
 * count in a ProgressBarEvent.
 */
package com.galravia.hashtag.utils.actionbar.objects;

import java.util.concurrent.atomic.AtomicInteger;

public class ProgressBarAtomicCounter {

	private static final String TAG = ProgressBarAtomicCounter.class.getSimpleName();

	private final AtomicInteger mEventCount = new AtomicInteger(0);

	public ProgressBarEvent startEvent() {
		return event(true);
	}

	public ProgressBarEvent endEvent() {
		return event(false);
	}

	/**
	 * Synchronized so the change, clamp and read form one step and each event carries the count
	 * its own change produced.
	 */
	private synchronized ProgressBarEvent event(boolean start) {
		// An endEvent at zero would give -1; clamping to 0 lets the next start show the bar.
		if (mEventCount.addAndGet(start ? 1 : -1) < 0) {
			mEventCount.set(0);
		}

		return new ProgressBarEvent(mEventCount.get());
	}

	@Override
	public String toString() {
		return "ProgressBarEvent[" + mEventCount.get() + "]";
	}
}
