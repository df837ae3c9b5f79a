/*
 * Drives the post screen through Robolectric from the main screen's note list. Each test seeds a
 * user category, and optionally one note, then opens the list and taps a row or the floating
 * button. It then starts the post screen itself from the intent the main screen asked to launch
 * for a result. Saving first passes a text check and a title dialog, and only then is the note
 * written. Results are handed back to the main screen by hand so its list can be counted.
 * mainWithNote must run first in each test, because it sets mCategory, which every later check on
 * stored notes reads.
 */
package com.galravia.hashtag;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galravia.hashtag.objects.Note;
import com.galravia.hashtag.objects.NoteCategory;
import com.galravia.hashtag.ui.activities.PostActivity;
import com.galravia.hashtag.ui.dialogs.CreateNoteDialog;
import com.galravia.hashtag.ui.fragments.NoteListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9 write, J10 edit, J11 copy, J12 Instagram, J13 remove a note. */
public class PostTest extends AppTestBase {

    /**
     * Category created by mainWithNote; notes(mCategory) reads back what the post screen saved
     * into it.
     */
    private NoteCategory mCategory;

    /** Opens the category's note list and returns the post screen that a tap on the row (or the FAB) asks for. */
    private PostActivity openPost(MainActivity activity, int row) {
        NoteListFragment notes = openCategory(activity, 0);
        // A negative row means a new note, so the floating button is tapped instead of a list row:
        // openPost(activity, -1) writes, openPost(activity, 0) opens the first stored note.
        if (row < 0) {
            click(activity.findViewById(R.id.fab));
        } else {
            click(row(notes.getView().findViewById(R.id.recycler_view), row));
        }
        // The main screen launches the post screen for a result, so the request is taken from the
        // shadow and checked for code 103, and the screen is then started by hand from that
        // intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(103, request.requestCode);
        return start(PostActivity.class, request.intent);
    }

    /**
     * A null title seeds only the category. The main screen starts after the data is stored, so
     * its list loads with it.
     */
    private MainActivity mainWithNote(String title, String post) {
        mCategory = storeCategory("Travel", "en", NoteCategory.CategoryType.USERS);
        if (title != null) storeNote(mCategory, title, post);
        return startMain();
    }

    /**
     * The title dialog is found by fragment tag, so this is null until a valid save opens it.
     */
    private static CreateNoteDialog titleDialog(PostActivity post) {
        return (CreateNoteDialog) post.getSupportFragmentManager().findFragmentByTag(CreateNoteDialog.TAG);
    }

    /** Hands the post screen's result back to the main screen, as the system does. */
    private static void returnResult(MainActivity activity, PostActivity post) {
        // Robolectric does not pass results between these activities by itself. receiveResult
        // hands over the post screen's intent and result code, and settle lets the follow-up work
        // run before the list is counted.
        shadowOf(activity).receiveResult(post.getIntent(), shadowOf(post).getResultCode(), null);
        settle();
    }

    /**
     * Counts rows in the adapter of the note list fragment on the main screen, found by its tag.
     */
    private static int listed(MainActivity activity) {
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag(NoteListFragment.TAG).getView().findViewById(R.id.recycler_view);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void writingANoteChecksTextAndTitleThenSavesAUserNote() {
        MainActivity activity = mainWithNote(null, null);
        PostActivity post = openPost(activity, -1);
        assertEquals(activity.getString(R.string.post_hashtags), post.getTitle().toString());
        TextView counter = post.findViewById(R.id.message_count_text_view);
        // The counter reads length over limit, so with nothing typed it shows 0 against 2200.
        assertEquals("0/2200", counter.getText().toString());

        // Saving an empty message must give the error toast and must not open the title dialog.
        shadowOf(post).clickMenuItem(R.id.save_action);
        settle();
        assertEquals(post.getString(R.string.error_fill_post_message_form), ShadowToast.getTextOfLatestToast());
        assertNull(titleDialog(post));

        ((EditText) post.findViewById(R.id.post_message_edit_text)).setText("#sea #sun");
        // "#sea #sun" is 9 characters counting the space, hence 9/2200.
        assertEquals("9/2200", counter.getText().toString());
        shadowOf(post).clickMenuItem(R.id.save_action);
        settle();
        CreateNoteDialog dialog = titleDialog(post);
        // Confirming with an empty title only shows the enter-title toast; nothing is stored.
        click(dialog.getDialog().findViewById(R.id.create_profile_button));
        assertEquals(post.getString(R.string.enter_title_note), ShadowToast.getTextOfLatestToast());
        assertTrue(notes(mCategory).isEmpty());

        ((EditText) dialog.getDialog().findViewById(R.id.profile_edit_text)).setText("Beach");
        click(dialog.getDialog().findViewById(R.id.create_profile_button));
        // The screen finishes after the note is stored, so await waits for that instead of
        // checking right after the tap.
        await(post::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());

        List<Note> stored = notes(mCategory);
        assertEquals(1, stored.size());
        assertEquals("Beach", stored.get(0).getTitle());
        assertEquals("#sea #sun", stored.get(0).getPost());
        // Notes written from this screen are user notes; getNoteType is boxed, hence the cast to
        // int.
        assertEquals(Note.NoteType.USERS, (int) stored.get(0).getNoteType());

        // Once the result reaches the main screen, its list must show the one new note.
        returnResult(activity, post);
        await(() -> listed(activity) == 1);
    }

    @Test
    public void titleDialogOutlivesARotationAndStillSaves() {
        MainActivity activity = mainWithNote(null, null);
        PostActivity before = openPost(activity, -1);
        ((EditText) before.findViewById(R.id.post_message_edit_text)).setText("#sea");
        shadowOf(before).clickMenuItem(R.id.save_action);
        settle();
        // The dialog opened before recreation is a fragment, so it is restored on the new
        // instance, and the text typed before the rotation must still be saved with it.
        PostActivity post = recreate(before);
        Dialog dialog = titleDialog(post).getDialog();
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.profile_edit_text)).setText("Beach");
        click(dialog.findViewById(R.id.create_profile_button));
        await(post::isFinishing);
        assertEquals("Beach", notes(mCategory).get(0).getTitle());
        assertEquals("#sea", notes(mCategory).get(0).getPost());
    }

    @Test
    public void editingANoteUpdatesItInPlace() {
        MainActivity activity = mainWithNote("Beach", "#sea");
        // Row 0 opens the seeded note, so the title and text come from it.
        PostActivity post = openPost(activity, 0);
        assertEquals("Beach", post.getTitle().toString());
        EditText text = post.findViewById(R.id.post_message_edit_text);
        assertEquals("#sea", text.getText().toString());

        text.setText("#sea #sand");
        shadowOf(post).clickMenuItem(R.id.save_action);
        settle();
        CreateNoteDialog dialog = titleDialog(post);
        EditText title = dialog.getDialog().findViewById(R.id.profile_edit_text);
        // When editing, the title dialog starts filled with the note's current title.
        assertEquals("Beach", title.getText().toString());
        title.setText("Sea");
        click(dialog.getDialog().findViewById(R.id.create_profile_button));
        await(post::isFinishing);

        List<Note> stored = notes(mCategory);
        // Still one note, so editing replaced the stored note rather than adding a second.
        assertEquals(1, stored.size());
        assertEquals("Sea", stored.get(0).getTitle());
        assertEquals("#sea #sand", stored.get(0).getPost());
    }

    @Test
    public void copyPutsTheTextOnTheClipboardAndCountsEveryTap() {
        MainActivity activity = mainWithNote("Beach", "#sea #sun");
        PostActivity post = openPost(activity, 0);
        // The copy count lives in the user settings preference; reading it first lets the checks
        // hold whatever value was stored before.
        long before = post.getUserSettingsPref().getObject().getCopyCount();

        click(post.findViewById(R.id.copy_button));
        ClipboardManager clipboard = (ClipboardManager) post.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#sea #sun", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(post.getString(R.string.success_copied_text), ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, post.getUserSettingsPref().getObject().getCopyCount());

        ((EditText) post.findViewById(R.id.post_message_edit_text)).setText("");
        // An empty text gives an error instead of copying, yet the count still rises, so each tap
        // is counted.
        click(post.findViewById(R.id.copy_button));
        assertEquals(post.getString(R.string.error_text_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(before + 2, post.getUserSettingsPref().getObject().getCopyCount());
    }

    @Test
    public void instagramOpensTheAppWhenInstalledElseItsSite() {
        MainActivity activity = mainWithNote("Beach", "#sea");
        PostActivity post = openPost(activity, 0);

        // With no Instagram activity registered, the tap falls back to viewing the site.
        click(post.findViewById(R.id.open_instagram));
        Intent web = shadowOf(post).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://instagram.com/", web.getDataString());

        // Registers an activity with a main launcher filter for the Instagram package, so the
        // second tap is expected to start that component instead of the site.
        ComponentName app = new ComponentName("com.instagram.android", "com.instagram.android.Main");
        shadowOf(post.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(post.getPackageManager()).addIntentFilterForActivity(app, launcher);
        click(post.findViewById(R.id.open_instagram));
        assertEquals(app, shadowOf(post).getNextStartedActivity().getComponent());
    }

    @Test
    public void removingAUserNoteAsksThenDeletesIt() throws Exception {
        MainActivity activity = mainWithNote("Beach", "#sea");
        PostActivity post = openPost(activity, 0);
        Toolbar toolbar = post.findViewById(R.id.toolbar);
        // The remove action is present in the toolbar menu for this user note.
        assertNotNull(toolbar.getMenu().findItem(R.id.remove_note));

        shadowOf(post).clickMenuItem(R.id.remove_note);
        settle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation text is the remove_note string formatted with the note's title.
        assertEquals(post.getString(R.string.remove_note, "Beach"), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        await(post::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        // A result of OK and an empty category show the note was deleted before the screen
        // finished.
        assertTrue(notes(mCategory).isEmpty());

        returnResult(activity, post);
        // After the result is delivered, the main list drops to zero rows.
        await(() -> listed(activity) == 0);
    }
}
