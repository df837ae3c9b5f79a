package com.galravia.hashtag.utils.actionbar;

import com.galravia.hashtag.utils.actionbar.objects.ProgressBarAtomicCounter;
import com.galravia.hashtag.utils.actionbar.objects.ProgressBarEvent;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Counts running jobs: show() and hide() pair up, and the observable tells only when the bar
 * should change between shown and hidden.
 */
public class ProgressIndicator {

	private final ProgressBarAtomicCounter mCounter = new ProgressBarAtomicCounter();
	private final PublishSubject<ProgressBarEvent> mEvents = PublishSubject.create();

	public void show() {
		mEvents.onNext(mCounter.startEvent());
	}

	public void hide() {
		mEvents.onNext(mCounter.endEvent());
	}

	public Observable<ProgressBarEvent> getObservable() {
		return mEvents.distinctUntilChanged().onBackpressureBuffer();
	}
}
