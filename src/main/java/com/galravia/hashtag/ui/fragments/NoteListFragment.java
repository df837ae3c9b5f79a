/*
 * Shows the notes of one category in a list and lets the user open or add notes, and delete the
 * category when it is a user category. mNoteCategory, which the builder's injectArguments can fill
 * from the arguments, is read by the lifecycle callbacks. createSubscriptions queries the database
 * manager for that category's notes and passes each result to a lazily built NoteAdapter. Tapping
 * a note or the fab starts the post screen with REQUEST_REFRESH_LIST, and a RESULT_OK for that
 * code reruns the query so the list reloads. Deleting goes through a confirm dialog and, on
 * success, leaves the screen through onBackPressed.
 */
package com.galravia.hashtag.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.hashtag.R;
import com.galravia.hashtag.manager.YandexMetricaHelper;
import com.galravia.hashtag.objects.Note;
import com.galravia.hashtag.objects.NoteCategory;
import com.galravia.hashtag.objects.NoteDbParam;
import com.galravia.hashtag.objects.YandexEvents;
import com.galravia.hashtag.ui.activities.PostActivityStarter;
import com.galravia.hashtag.ui.adapters.NoteAdapter;
import com.galravia.hashtag.ui.base.fragment.SmoothBarFragment;
import com.galravia.hashtag.ui.views.NoteView;
import com.galravia.hashtag.utils.ActivityUtil.ActivityRequest;

import java.util.Arrays;
import java.util.List;

import org.parceler.Parcels;

import rx.Subscription;
import rx.functions.Action1;

public class NoteListFragment extends SmoothBarFragment implements NoteView.OnNoteClickListener {

    public static final int VIEW_LAYOUT = R.layout.fragment_note_list;
    public static final String TAG = NoteListFragment.class.getSimpleName();

    /**
     * Null means no category filter: receiveFromDB then leaves the category id of the query unset,
     * and onResume keeps the current title.
     */
    NoteCategory mNoteCategory;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private NoteAdapter mAdapter;

    @Override
    public void onResume() {
        super.onResume();

        // Titles the host activity with the category name each time the fragment returns to the
        // foreground. This is skipped when isFinishing reports the activity unusable.
        if (mNoteCategory != null) {
            FragmentActivity activity = getActivity();
            if (!isFinishing(activity)) activity.setTitle(mNoteCategory.getTitle());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only categories of the USERS type get the options menu with the remove action, and only
        // if mNoteCategory is already set when this runs.
        if (mNoteCategory != null && mNoteCategory.getCategoryType() == NoteCategory.CategoryType.USERS) {
            setHasOptionsMenu(true);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Adds the menu that holds the remove_category item; the framework calls this only when
        // onCreate enabled the options menu.
        inflater.inflate(R.menu.menu_category, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();

        // Other items fall through to the super call. The remove action also returns whatever the
        // super implementation returns.
        if (itemId == R.id.remove_category) {
            removeCategory(mNoteCategory);
        }

        return super.onOptionsItemSelected(item);
    }

    private void removeCategory(NoteCategory noteCategory) {
        // Asks for confirmation through showErrorDialog, with the category title put into the
        // remove_categoty text by String.format.
        showErrorDialog(getString(R.string.yes),
                String.format(getString(R.string.remove_categoty), noteCategory.getTitle()),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        switch (which){
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialogInterface.cancel();
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                // On confirm, deletes the category through the database manager
                                // and registers the subscription with createAndAddSubscription. A
                                // true result means the delete succeeded, so the fragment closes
                                // itself.
                                createAndAddSubscription(bindOnNextAction(getDbManager()
                                        .deleteFromDB(noteCategory), new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        // A false result leaves the screen open.
                                        if (aBoolean) {
                                            onBackPressed();
                                        }
                                    }
                                }));
                                break;
                        }
                    }
                }, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        // Closing the dialog by back or an outside tap deletes nothing.
                        dialogInterface.cancel();
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the container adds the returned view itself.
        return inflater.inflate(VIEW_LAYOUT, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super.onViewCreated, once the layout exists.
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getAdapter creates the adapter on first use, so both calls get the same instance and the
        // listener lands on the adapter that is shown.
        getAdapter().setOnNoteClickListener(this);
        mRecyclerView.setAdapter(getAdapter());
    }

    @OnClick(R.id.fab)
    public void fabOnClick(View view) {
        FragmentActivity activity = getActivity();
        if (isFinishing(activity)) return;
        // The request code must match the case in onActivityResult so that a saved post triggers a
        // reload.
        activity.startActivityForResult(PostActivityStarter.getIntent(activity, Parcels.wrap(mNoteCategory), null), ActivityRequest.REQUEST_REFRESH_LIST);
    }

    /*
     *
     *  DATA PERSIST
     *
     */

    @Override
    protected List<Subscription> createSubscriptions() {
        // Holds a single subscription: the note list query for the current category.
        return Arrays.asList(
                receiveFromDB(mNoteCategory)
        );
    }

    private Subscription receiveFromDB(NoteCategory noteCategory) {

        // mNoteCategoryId keeps its default unless a category is given.
        NoteDbParam dbParam = new NoteDbParam();

        if (noteCategory != null) {
            dbParam.mNoteCategoryId = noteCategory.getId();
        }

        // createAndAddSubscription registers the query and returns it, so onActivityResult can
        // rerun the load just by calling createSubscriptions again. Each emitted list is passed to
        // setItems.
        return createAndAddSubscription(bindOnNextAction(
                getDbManager().getNoteListFromDB(dbParam),
                    item -> getAdapter().setItems(item))
        );
    }

    private NoteAdapter getAdapter() {
        // Lazy creation lets initRecyclerView and the query callback share one adapter, whichever
        // of them runs first.
        if (mAdapter == null) {
            mAdapter = new NoteAdapter();
        }
        return mAdapter;
    }

    /*
     *
     *  CALLBACKS
     *
     */


    @Override
    public void onNoteClick(Note note) {
        FragmentActivity activity = getActivity();

        if (isFinishing(activity)) return;

        // Unlike the fab, this passes the tapped note so the post screen receives it. The same
        // request code makes a saved change reload the list.
        activity.startActivityForResult(PostActivityStarter.getIntent(activity, Parcels.wrap(mNoteCategory), Parcels.wrap(note)), ActivityRequest.REQUEST_REFRESH_LIST);

        // The open event is reported only after the activity has been started.
        YandexMetricaHelper.reportNote(YandexEvents.NOTE.OPEN, note);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results change nothing.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case ActivityRequest.REQUEST_REFRESH_LIST:
                // Called for its side effect: receiveFromDB registers a fresh query, and the
                // returned list is not needed here.
                createSubscriptions();
                break;
            default:
        }
    }

}
