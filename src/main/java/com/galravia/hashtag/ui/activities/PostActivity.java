/*
 * Edits the text of a note's post, with a live length counter and a hard limit, and offers copy,
 * save and delete actions. The note and category arrive as Parcelable arguments and are unwrapped
 * in onCreate; a null note means a new post. Typing updates fields_flags through afterTextChanged,
 * and saveNote checks that flag before building a Post. Saving opens a CreateNoteDialog. The
 * screen closes with RESULT_OK when a Note event arrives on the EventBus or a delete succeeds.
 */
package com.galravia.hashtag.ui.activities;

import activitystarter.Arg;
import activitystarter.MakeActivityStarter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.hashtag.R;
import com.galravia.hashtag.manager.YandexMetricaHelper;
import com.galravia.hashtag.objects.Note;
import com.galravia.hashtag.objects.NoteCategory;
import com.galravia.hashtag.objects.Post;
import com.galravia.hashtag.objects.UserSettings;
import com.galravia.hashtag.objects.YandexEvents;
import com.galravia.hashtag.ui.base.activities.BaseToolbarActivity;
import com.galravia.hashtag.ui.dialogs.CreateNoteDialog;
import com.galravia.hashtag.ui.dialogs.CreateNoteDialogBuilder;
import com.galravia.hashtag.utils.EditTextTextWatcher;
import com.galravia.hashtag.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

import rx.functions.Action1;

@MakeActivityStarter
public class PostActivity extends BaseToolbarActivity
        implements EditTextTextWatcher.AfterTextChangedListener {

    public static final int CONTENT_VIEW = R.layout.activity_post;
    public static final int FIELD_NAME = 1;
    /**
     * PostActivityStarter.fill fills these from the launching intent; they stay null when no note
     * or no category was passed.
     */
    @Arg Parcelable mNoteParcelable;
    @Arg Parcelable mNoteCategoryParcelable;
    @BindView(R.id.post_message_edit_text) EditText mPostMessageEditText;
    @BindView(R.id.message_count_text_view) TextView mMessageCountTextView;
    /**
     * Bitmask of filled fields. Only the FIELD_NAME bit (1) is used, and it is set while the
     * message is non-empty.
     */
    int fields_flags;
    Note mNote;
    NoteCategory mNoteCategory;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mNote = Parcels.unwrap(mNoteParcelable);
        mNoteCategory = Parcels.unwrap(mNoteCategoryParcelable);

        // Registered here and unregistered in onDestroy, so onNoteCreated fires only while this
        // screen exists.
        EventBus.getDefault().register(this);

        setContentView(CONTENT_VIEW);

        showBackButtonOnToolbar();

        if (mNote != null && !TextUtils.isEmpty(mNote.getTitle())) {
            setTitle(mNote.getTitle());
        } else {
            setTitle(getString(R.string.post_hashtags));
        }

        // setupEditText runs before restoreFromNote, so the restored text passes through the newly
        // added watcher and updates the counter and the filled flag just as typing would.
        setupEditText();
        restoreFromNote();
    }

    private void restoreFromNote() {
        if (mNote == null) {
            return;
        }
        mPostMessageEditText.setText(mNote.getPost());
    }

    private void setupEditText() {
        // This one limit drives both the counter text and a LengthFilter, so typed or pasted text
        // beyond it is cut off.
        int maxLength = getResources().getInteger(R.integer.vk_maximum_length_post);

        int length = !TextUtils.isEmpty(mPostMessageEditText.getText()) ?
                mPostMessageEditText.getText().toString().length() : 0;

        // The format string receives the current length and then the limit; on a fresh screen that
        // is 0 and the limit.
        mMessageCountTextView.setText(String.format(
                getString(R.string.total_symbols_d_d),
                length,
                maxLength));
        mPostMessageEditText.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(maxLength)
        });
        EditTextTextWatcher watcher = new EditTextTextWatcher(
                mPostMessageEditText, mMessageCountTextView, maxLength, R.string.total_symbols_d_d
        );
        watcher.setAfterTextChangedListener(this);
        mPostMessageEditText.addTextChangedListener(watcher);
    }

    @Subscribe
    public void onNoteCreated(Note note) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The USERS type marks a user note. Each of the three cases inflates its own menu.
        if (mNote != null && mNote.getNoteType() == Note.NoteType.USERS) {
            getMenuInflater().inflate(R.menu.menu_post_users, menu);
        } else if (mNote == null) {
            getMenuInflater().inflate(R.menu.menu_post_new, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_post, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.remove_note:
                removeNote(mNote);
                break;
            case R.id.save_action:
                saveNote();
                break;
        }

        // Handled items still go on to super, so the base class sees every selection, including
        // items not listed here.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.copy_button)
    public void copyButtonOnClick(View view) {
        // The counter advances before the empty-text check, so a tap with nothing to copy still
        // counts toward ads.
        showFullscreenAdsInNeeded();
        YandexMetricaHelper.reportNote(YandexEvents.NOTE.COPY, mNote);

        Editable editable = mPostMessageEditText.getText();
        if (!TextUtils.isEmpty(editable)) {
            TextUtil.copyToClipboard(getString(R.string.copied_text), editable.toString());
            toastShort(R.string.success_copied_text);
        } else {
            toastShort(R.string.error_text_empty);
        }
    }

    @OnClick(R.id.open_instagram)
    public void openInstagramButtonOnClick(View view) {
        try {
            // getLaunchIntentForPackage returns null when the app is not installed. Starting that
            // intent fails, and the catch opens the web page in a browser instead.
            Intent appIntent = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
            startActivity(appIntent);
        } catch (Exception e) {
            Uri uri = Uri.parse("http://instagram.com/");
            Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(webIntent);
        }
    }

    private void showFullscreenAdsInNeeded() {
        UserSettings userSettings = getUserSettingsPref().getObject();
        // The count is stored across taps: a stored 3 becomes 4 and shows ads, and a stored 4
        // becomes 5 and shows none. Ads therefore appear on every second copy.
        long c = userSettings.getCopyCount() + 1;
        if(c % 2 == 0) {
            showFullScreenAds();
        }
        userSettings.setCopyCount(c);
        getUserSettingsPref().setObject(userSettings);
    }

    private void removeNote(final Note entity) {

        // Only an existing note can be removed; a new post has nothing to delete.
        if (mNote == null) {
            return;
        }

        showErrorDialog(R.string.yes, String.format(getString(R.string.remove_note), mNote.getTitle()),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.cancel();
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                // Deletion runs through a tracked subscription. On a true result
                                // the screen closes with RESULT_OK; on false it stays open with no
                                // message.
                                createAndAddSubscription(bindOnNextAction(getDbManager().deleteFromDB(mNote),
                                        new Action1<Boolean>() {
                                            @Override
                                            public void call(Boolean result) {
                                                if (result) {
                                                    setResult(Activity.RESULT_OK);
                                                    finish();
                                                }
                                            }
                                        }));
                                break;
                        }
                    }
                },
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.cancel();
                    }
                });
    }

    private void saveNote() {

        // Relies on fields_flags, so an empty message is refused before any Note is built.
        if (!validateFields()) {
            toastShort(R.string.error_fill_post_message_form);
            return;
        }

        Note note = getNote(buildPost());

        new CreateNoteDialogBuilder().item(note).build()
                .show(getSupportFragmentManager(), CreateNoteDialog.TAG);
    }

    /**
     * An existing note is changed in place. Only a new note picks up the category and the USERS
     * type.
     */
    private Note getNote(Post post) {
        if (mNote != null) {
            // исправляем заметку
            mNote.setPost(post.getMessage());

            return mNote;
        }

        // создаем новую заметку
        Note note = new Note();

        // Without a category, the new note keeps whatever type and category id Note gives it by
        // default.
        if (mNoteCategory != null) {
            // заметкой пользователь
            note.noteType = Note.NoteType.USERS;
            note.noteCategoryId = mNoteCategory.getId();
        }

        note.post = post.getMessage();

        return note;
    }

    private void sendPost() {

        if (!validateFields()) {
            toastShort(R.string.error_fill_post_message_form);
            return;
        }

        Post post = buildPost();
    }

    private Post buildPost() {
        String message = mPostMessageEditText.getText().toString();
        return new Post(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void afterTextChanged(final EditText editText, final int length) {
        switch (editText.getId()) {
            case R.id.post_message_edit_text:
                if (length != 0) {
                    fields_flags |= FIELD_NAME;
                } else {
                    fields_flags &= ~FIELD_NAME;
                }
                break;
        }
    }

    private boolean validateFields() {
        // True only while the last afterTextChanged call saw a non-empty message.
        return (fields_flags & FIELD_NAME) != 0;
    }
}
