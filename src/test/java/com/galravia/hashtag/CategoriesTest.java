/*
 * Tests of MainActivity's category list, each seeding the database through the base helpers before
 * the activity starts. They check that an empty list opens the create dialog at once, that only
 * one language's categories are listed, and that the create dialog validates, survives recreation
 * and saves. They also check that tapping a row pushes the note list, that a user category can be
 * removed after confirmation, and that a default category offers no remove item. Rows are read by
 * position from the list as laid out by row.
 */
package com.galravia.hashtag;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galravia.hashtag.objects.NoteCategory;
import com.galravia.hashtag.ui.dialogs.CreateNoteCategoryDialog;
import com.galravia.hashtag.ui.fragments.NoteCategoriesFragment;
import com.galravia.hashtag.ui.fragments.NoteListFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J5 category list, J6 create, J7 open, J8 remove. */
public class CategoriesTest extends AppTestBase {

    private static CreateNoteCategoryDialog createDialog(MainActivity activity) {
        // Null while no create dialog is attached, which the tests use both to see that it opened
        // and, through await, that it closed.
        return (CreateNoteCategoryDialog) activity.getSupportFragmentManager().findFragmentByTag(CreateNoteCategoryDialog.TAG);
    }

    private static RecyclerView list(MainActivity activity) {
        return categoryList(activity).recyclerView;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.view_settings_title)).getText().toString();
    }

    @Test
    public void emptyListOpensTheCreateDialog() {
        // Nothing is stored, so the app opens the create dialog by itself.
        MainActivity activity = startMain();
        assertNotNull(createDialog(activity));
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void listShowsTheDefaultLanguageAndHidesTheSwitch() {
        storeCategory("Travel", "en", NoteCategory.CategoryType.USERS);
        storeCategory("Путешествия", "ru", NoteCategory.CategoryType.USERS);
        MainActivity activity = startMain();

        // Two categories are stored but only one row is shown: the list is filtered to one
        // language, here en under the default setup.
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("Travel", title(list(activity), 0));
        assertNull(createDialog(activity));
        assertEquals(View.GONE, categoryList(activity).languageSwitch.getVisibility());
        assertEquals(View.GONE, categoryList(activity).languageTextView.getVisibility());
    }

    /**
     * The ru qualifier sets the device locale to Russian; the language switch is then shown, yet
     * the list still starts on the en categories.
     */
    @Test
    @Config(qualifiers = "ru")
    public void checkingThePhoneLanguageReloadsTheList() {
        storeCategory("Travel", "en", NoteCategory.CategoryType.USERS);
        storeCategory("Путешествия", "ru", NoteCategory.CategoryType.USERS);
        MainActivity activity = startMain();
        NoteCategoriesFragment fragment = categoryList(activity);
        assertEquals(View.VISIBLE, fragment.languageSwitch.getVisibility());
        assertEquals("Travel", title(list(activity), 0));

        // Child 1 of the switch is the option that reloads the list, after which only the ru
        // category is listed.
        click(fragment.languageSwitch.getChildAt(1));
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("Путешествия", title(list(activity), 0));
    }

    @Test
    public void createDialogChecksTheTitleAndSavesAUserCategory() {
        storeCategory("Travel", "en", NoteCategory.CategoryType.USERS);
        MainActivity activity = startMain();
        click(activity.findViewById(R.id.fab));
        Dialog dialog = createDialog(activity).getDialog();
        TextView counter = dialog.findViewById(R.id.profile_count_text_view);
        // The counter shows the typed length against a 40-character limit, so typing "Food" later
        // reads 4/40.
        assertEquals("0/40", counter.getText().toString());

        // Saving with an empty title only shows the enter-title toast; the stored count stays at
        // 1.
        click(dialog.findViewById(R.id.create_profile_button));
        assertEquals(activity.getString(R.string.enter_title), ShadowToast.getTextOfLatestToast());
        assertEquals(1, categories("en").size());

        EditText title = dialog.findViewById(R.id.profile_edit_text);
        title.setText("Food");
        assertEquals("4/40", counter.getText().toString());
        click(dialog.findViewById(R.id.create_profile_button));
        // Saving goes through the database in the background, so the test waits until the dialog
        // is gone rather than settling for a fixed time.
        await(() -> createDialog(activity) == null);

        // The new category shows in row 0 while the database returns it second, so the list's
        // order is not the stored order.
        assertEquals("Food", title(list(activity), 0));
        assertEquals(2, list(activity).getAdapter().getItemCount());
        List<NoteCategory> stored = categories("en");
        assertEquals(2, stored.size());
        NoteCategory food = stored.get(1);
        assertEquals("Food", food.getTitle());
        assertEquals("en", food.getLang());
        assertEquals(NoteCategory.CategoryType.USERS, (int) food.getCategoryType());
    }

    @Test
    public void createDialogOutlivesARotationAndStillSaves() {
        storeCategory("Travel", "en", NoteCategory.CategoryType.USERS);
        MainActivity before = startMain();
        click(before.findViewById(R.id.fab));
        // recreate replaces the activity, so the dialog is looked up again in the new one; its
        // fragment manager brings it back still showing.
        MainActivity activity = recreate(before);
        Dialog dialog = createDialog(activity).getDialog();
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.profile_edit_text)).setText("Food");
        click(dialog.findViewById(R.id.create_profile_button));
        // Waits on the recreated activity's list, showing that the save reaches the screen that
        // exists after the rotation.
        await(() -> list(activity).getAdapter().getItemCount() == 2);
        assertEquals("Food", categories("en").get(1).getTitle());
    }

    @Test
    public void tappingACategoryOpensItsNotes() {
        storeCategory("Travel", "en", NoteCategory.CategoryType.USERS);
        MainActivity activity = startMain();
        NoteListFragment notes = openCategory(activity, 0);
        assertNotNull(notes);
        assertEquals("Travel", activity.getTitle().toString());
    }

    @Test
    public void removingAUserCategoryAsksThenDeletesIt() {
        storeCategory("Travel", "en", NoteCategory.CategoryType.USERS);
        storeCategory("Food", "en", NoteCategory.CategoryType.USERS);
        MainActivity activity = startMain();
        openCategory(activity, 0);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.remove_category));

        // The menu item is clicked through the activity shadow, as the options menu would dispatch
        // it; settle then lets the confirmation dialog appear.
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(R.id.remove_category);
        settle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming both pops the note list off the back stack and reloads the category list, and
        // both happen after the background delete, so the wait covers the two together.
        await(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0 && list(activity).getAdapter().getItemCount() == 1);

        assertEquals("Food", title(list(activity), 0));
        assertEquals(1, categories("en").size());
        assertEquals("Food", categories("en").get(0).getTitle());
    }

    @Test
    public void aRotationClosesTheOpenRemoveDialog() {
        storeCategory("Travel", "en", NoteCategory.CategoryType.USERS);
        MainActivity activity = startMain();
        openCategory(activity, 0);
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(R.id.remove_category);
        settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());

        recreate(activity);
        // The confirmation held from before the rotation must be closed once the activity has been
        // recreated.
        assertFalse(confirm.isShowing());
    }

    @Test
    public void aDefaultCategoryHasNoRemoveMenu() {
        storeCategory("Popular", "en", NoteCategory.CategoryType.DEFAULT);
        MainActivity activity = startMain();
        openCategory(activity, 0);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // A DEFAULT category still opens its note list, but the toolbar menu then has no remove
        // item.
        assertNull(toolbar.getMenu().findItem(R.id.remove_category));
    }
}
