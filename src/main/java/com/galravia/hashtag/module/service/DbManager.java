/*
 * Wraps the DbSDKAPI observables for notes and their categories behind one facade. Insert and
 * delete calls attach a doOnError hook that prints the stack trace and reports the failure to
 * Crashlytics, wrapped in a labelled Exception. The error itself still reaches the subscriber, and
 * the list queries are passed through unchanged. Nothing touches the database until an Observable
 * is subscribed.
 */
package com.galravia.hashtag.module.service;

import com.crashlytics.android.Crashlytics;
import com.galravia.hashtag.objects.CategoryDbParam;
import com.galravia.hashtag.objects.Note;
import com.galravia.hashtag.objects.NoteCategory;
import com.galravia.hashtag.objects.NoteDbParam;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * ***************************************************
 * Manager to DB API
 * ***************************************************
 */
public class DbManager {
    /* Attributes */
    private final static String TAG = DbManager.class.getSimpleName();

    /* Components */
    private DbSDKAPI dataBaseAPI;

    /* Constructor */
    public DbManager(DbSDKAPI dataBaseAPI) {
        // The only collaborator: every method delegates to it, so it must be non-null before any
        // call.
        this.dataBaseAPI = dataBaseAPI;
    }

    /**
     * ****************************************************
     * Category DB Methods
     * ****************************************************
     *
     **/

    // DELETE NOTE CATEGORY
    public Observable<Boolean> deleteFromDB(NoteCategory item) {
        // Emits the Boolean from the helper's removal; a null category, or one whose id is null,
        // completes with no value.
        return dataBaseAPI.deleteFromDB(item)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Crashlytics.logException(new Exception("DbManager:deleteFromDB", throwable));
                    }
                });
    }

    // ADD NOTE CATEGORY
    public Observable<NoteCategory> addNoteCategoryObservable(NoteCategory item) {
        // Emits the same category back only when the insert reports success; otherwise the stream
        // completes empty, so an empty stream means the insert did not happen.
        return dataBaseAPI.addToOrmLite(item)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Crashlytics.logException(new Exception("DbManager:addUserProfileObservable", throwable));
                    }
                });
    }

    // GET NOTE CATEGORY LIST
    public Observable<List<NoteCategory>> getNoteCategoriesFromDB(CategoryDbParam dbParam) {
        // There is no error hook here. A SQLException reaches the subscriber as a plain Throwable
        // carrying the exception's toString text and is not reported to Crashlytics.
        return dataBaseAPI.getNoteCategoryFromDB(dbParam);
    }

    /******************************************************
     *  Note DB Methods
     *******************************************************/

    //Get List from note
    public Observable<List<Note>> getNoteListFromDB(NoteDbParam dbParam) {
        // Like the category query: one list emission, then completion, with no Crashlytics
        // reporting.
        return dataBaseAPI.getNoteFromDB(dbParam);
    }

    //ADD NOTE
    public Observable<Note> addNoteObservable(Note item){
        return dataBaseAPI.addToOrmLite(item)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Crashlytics.logException(new Exception("DbManager:addUserProfileObservable", throwable));
                    }
                });
    }

    //DELETE Note
    public Observable<Boolean> deleteFromDB(Note item) {
        // Behaves like the category delete, including completing with no value for a note whose id
        // is null.
        return dataBaseAPI.deleteFromDB(item)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Crashlytics.logException(new Exception("DbManager:deleteFromDB", throwable));
                    }
                });
    }
}
