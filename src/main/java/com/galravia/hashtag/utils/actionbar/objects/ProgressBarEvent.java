/*
 * Snapshot of the count after one start or end, telling whether the bar should be visible.
 */
package com.galravia.hashtag.utils.actionbar.objects;

import java.util.Random;

public class ProgressBarEvent {

	private final int mCounter;
	private final int mId;

	public ProgressBarEvent(int counter) {
		this.mCounter = counter;
		// Random in 0 to 99999; nothing here checks that ids are unique.
		this.mId = new Random().nextInt(100000);
	}

	public boolean shouldShow() {
		return mCounter > 0;
	}

	public int getId() {
		return mId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ProgressBarEvent event = (ProgressBarEvent) o;

		// Only visibility is compared, so counts 1 and 3 are equal while 0 and 1 are not; hashCode
		// follows the same rule.
		return shouldShow() == event.shouldShow();

	}

	@Override
	public int hashCode() {
		return shouldShow() ? 1 : 0;
	}

	@Override
	public String toString() {
		return "ProgressBarEvent{" +
				"mCounter=" + mCounter +
				'}';
	}
}
