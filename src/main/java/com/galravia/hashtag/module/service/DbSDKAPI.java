/*
 * Turns each DatabaseHelper call for notes and note categories into a cold RxJava 1 Observable
 * built with Observable.create. The database work runs inside call() only when a subscriber
 * arrives, on the subscribing thread unless the caller adds a scheduler. Each OnSubscribe first
 * returns silently if the subscriber has already unsubscribed, then emits at most one value
 * followed by onCompleted, or ends with onError. Inserts and deletes catch any Exception and pass
 * it on unchanged, while list queries catch only SQLException and rewrap it as a plain Throwable.
 */
package com.galravia.hashtag.module.service;

import android.util.Log;

import com.galravia.hashtag.database.DatabaseHelper;
import com.galravia.hashtag.objects.CategoryDbParam;
import com.galravia.hashtag.objects.Note;
import com.galravia.hashtag.objects.NoteCategory;
import com.galravia.hashtag.objects.NoteDbParam;

import java.sql.SQLException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/*****************************************************
 *  DB Data SDKAPI
 ****************************************************/
public class DbSDKAPI {
    private static final String TAG = DbSDKAPI.class.getSimpleName();

    /**
     * Performs the actual SQL for all six observables. It is read each time a subscription runs,
     * not when the Observable is built.
     */
    DatabaseHelper mDatabaseHelper;

    public DbSDKAPI(DatabaseHelper databaseHelper) {
        this.mDatabaseHelper = databaseHelper;
    }

    /**
     * ****************************************************
     * Category DB Methods
     * ****************************************************
     */

    // Add Note category
    public Observable<NoteCategory> addToOrmLite(final NoteCategory item) {
        return Observable.create(new Observable.OnSubscribe<NoteCategory>() {
            @Override
            public void call(Subscriber<? super NoteCategory> subscriber) {
                // Skips all database work when the subscriber unsubscribed before call() ran;
                // nothing is emitted then, not even onCompleted.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // The catch is on Exception, so runtime failures from createItem, as well as
                // checked ones, end the stream through onError with the original exception.
                try {
                    addToDb(subscriber);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }

            private void addToDb(Subscriber<? super NoteCategory> subscriber) throws Exception {
                // A null item is not an error: the stream completes without a value, the same
                // outcome as a rejected insert.
                if (item == null) {
                    subscriber.onCompleted();
                    return;
                }
                // onNext fires only when createItem returns true, so subscribers see either the
                // inserted category or an empty completion.
                if (mDatabaseHelper.createItem(item)) {
                    subscriber.onNext(item);
                }
                subscriber.onCompleted();
            }
        });
    }

    // Delete Note Category
    public Observable<Boolean> deleteFromDB(final NoteCategory item) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                try {
                    removeFromDB(subscriber);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }

            private void removeFromDB(Subscriber<? super Boolean> subscriber) throws Exception {
                // A category with a null id is logged and completes with no value instead of
                // reaching the helper.
                if (item != null && item.getId() == null) {
                    Log.e(TAG, "addToDb: " + item.toString());
                    subscriber.onCompleted();
                    return;
                }
                // Reached only for null, because the id test above already covers every non-null
                // item without an id.
                if (item == null) {
                    subscriber.onCompleted();
                    return;
                }
                // Whatever Boolean the helper returns is emitted as a value, so false arrives
                // through onNext rather than onError.
                subscriber.onNext(mDatabaseHelper.removeFromDB(item));
                subscriber.onCompleted();
            }
        });
    }

    //Get by CategoryDbParam the List<NoteCategory>
    public Observable<List<NoteCategory>> getNoteCategoryFromDB(final CategoryDbParam dbParam) {
        return Observable.create(new Observable.OnSubscribe<List<NoteCategory>>() {
            @Override
            public void call(Subscriber<? super List<NoteCategory>> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                try {
                    // The whole result arrives as one List emission, then completion.
                    subscriber.onNext(mDatabaseHelper.retrieveListNoteCategory(dbParam));
                    subscriber.onCompleted();
                } catch (SQLException e) {
                    // Only SQLException is caught here; it is re-created as a Throwable holding
                    // just e.toString(), so subscribers do not get the original exception type.
                    subscriber.onError(new Throwable(e.toString()));
                    e.printStackTrace();
                }
            }
        });
    }

    /*******************************************************
     *  Note DB Methods
     *******************************************************/

    //Add Note
    public Observable<Note> addToOrmLite(final Note item) {
        return Observable.create(new Observable.OnSubscribe<Note>() {
            @Override
            public void call(Subscriber<? super Note> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                try {
                    addToDb(subscriber);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }

            private void addToDb(Subscriber<? super Note> subscriber) throws Exception {
                // A null note completes with no value, the same as a rejected insert.
                if (item == null) {
                    subscriber.onCompleted();
                    return;
                }
                // As with the category insert, the note is emitted only when createItem returns true.
                if (mDatabaseHelper.createItem(item)) {
                    subscriber.onNext(item);
                }
                subscriber.onCompleted();
            }
        });
    }

    //Delete Note
    public Observable<Boolean> deleteFromDB(final Note item) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                try {
                    removeFromDB(subscriber);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }

            private void removeFromDB(Subscriber<? super Boolean> subscriber) throws Exception {
                // The same null-id guard as the category delete: such a note is logged, and the
                // stream completes with no value.
                if (item != null && item.getId() == null) {
                    Log.e(TAG, "addToDb: " + item.toString());
                    subscriber.onCompleted();
                    return;
                }
                if (item == null) {
                    subscriber.onCompleted();
                    return;
                }
                subscriber.onNext(mDatabaseHelper.removeFromDB(item));
                subscriber.onCompleted();
            }
        });
    }

    //Get by NoteDbParam the List<Note>
    public Observable<List<Note>> getNoteFromDB(final NoteDbParam param){
        return Observable.create(new Observable.OnSubscribe<List<Note>>() {
            @Override
            public void call(Subscriber<? super List<Note>> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                try {
                    // Notes selected by param arrive as one List emission, then completion.
                    subscriber.onNext(mDatabaseHelper.retrieveListNote(param));
                    subscriber.onCompleted();
                } catch (SQLException e) {
                    // As in the category query, the SQLException is reduced to a Throwable holding
                    // its toString text, and the stack trace is printed after onError has been
                    // delivered.
                    subscriber.onError(new Throwable(e.toString()));
                    e.printStackTrace();
                }
            }
        });
    }
}
