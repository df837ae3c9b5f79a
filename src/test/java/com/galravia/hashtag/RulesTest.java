/*
 * Checks the parts the screens rest on, one per test. These are Parceler round trips of notes and
 * categories, the stored user settings object, and the shared Gson's handling of UTC dates. It
 * also covers ordering and duplicates in the note and navigation adapters, the text watcher's
 * counter, and note queries and deletes against the database from the test base.
 */
package com.galravia.hashtag;

import android.os.Parcel;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galravia.hashtag.module.modules.GsonModule;
import com.galravia.hashtag.module.prefs.ObjectPreference;
import com.galravia.hashtag.objects.Note;
import com.galravia.hashtag.objects.Note$$Parcelable;
import com.galravia.hashtag.objects.NoteCategory;
import com.galravia.hashtag.objects.NoteCategory$$Parcelable;
import com.galravia.hashtag.objects.NoteDbParam;
import com.galravia.hashtag.objects.UserSettings;
import com.galravia.hashtag.objects.navigation.Navigation;
import com.galravia.hashtag.objects.navigation.NavigationItem;
import com.galravia.hashtag.ui.adapters.NavigationAdapter;
import com.galravia.hashtag.ui.adapters.NoteAdapter;
import com.galravia.hashtag.utils.EditTextTextWatcher;
import com.google.gson.Gson;

import org.junit.Test;
import org.parceler.IdentityCollection;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on. */
public class RulesTest extends AppTestBase {

    @Test
    public void parcelRoundTripKeepsFieldsNullsAndSharedInstances() {
        Note note = new Note(7L, "Beach", "#sea", 3L, Note.NoteType.USERS);
        Note empty = new Note();
        Parcel parcel = Parcel.obtain();
        // Parceler's identity collection records each instance written, so the second write of
        // note stores a reference. Reading in write order with a fresh collection rebuilds that
        // sharing.
        IdentityCollection written = new IdentityCollection();
        Note$$Parcelable.write(note, parcel, 0, written);
        Note$$Parcelable.write(empty, parcel, 0, written);
        Note$$Parcelable.write(note, parcel, 0, written);
        // Rewind before reading; the three reads must follow the write order.
        parcel.setDataPosition(0);
        IdentityCollection read = new IdentityCollection();
        Note back = Note$$Parcelable.read(parcel, read);
        Note emptyBack = Note$$Parcelable.read(parcel, read);
        // The third read returns the very object of the first, so the shared instance comes back
        // as one.
        assertSame(back, Note$$Parcelable.read(parcel, read));
        assertEquals(Long.valueOf(7), back.getId());
        assertEquals("Beach", back.getTitle());
        assertEquals("#sea", back.getPost());
        assertEquals(Long.valueOf(3), back.getNoteCategoryId());
        assertEquals(Integer.valueOf(Note.NoteType.USERS), back.getNoteType());
        // A note from the no-argument constructor keeps its boxed fields null through the parcel
        // instead of getting zeros.
        assertNull(emptyBack.getId());
        assertNull(emptyBack.getNoteType());
        assertNull(emptyBack.getNoteCategoryId());

        parcel = Parcel.obtain();
        // Uses the Parcelable wrapper and its CREATOR, the path the Android framework takes,
        // rather than the static write and read above.
        new NoteCategory$$Parcelable(new NoteCategory(5L, "Travel", "ru", NoteCategory.CategoryType.DEFAULT)).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        NoteCategory category = NoteCategory$$Parcelable.CREATOR.createFromParcel(parcel).getParcel();
        assertEquals(Long.valueOf(5), category.getId());
        assertEquals("Travel", category.getTitle());
        assertEquals("ru", category.getLang());
        assertEquals(Integer.valueOf(NoteCategory.CategoryType.DEFAULT), category.getCategoryType());
    }

    @Test
    public void userSettingsStartAsFirstLaunchAndSurviveAStoreAndRead() {
        ObjectPreference<UserSettings> preference = TheApplication.get().getComponent().getUserSettings();
        UserSettings settings = preference.getObject();
        // With nothing stored, the preference gives defaults: first launch true, zero copies and
        // ads not removed.
        assertTrue(settings.isFirstAppLaunch());
        assertEquals(0, settings.getCopyCount());
        assertFalse(settings.isAdsRemoved());

        settings.setCopyCount(5);
        settings.setAdsRemoved(true);
        settings.setFirstAppLaunch(false);
        preference.setObject(settings);

        UserSettings stored = preference.getObject();
        // After setObject, getObject returns a different instance, so the checks below read the
        // stored values and not the object just written.
        assertTrue(stored != settings);
        assertEquals(5, stored.getCopyCount());
        assertTrue(stored.isAdsRemoved());
        assertFalse(stored.isFirstAppLaunch());
    }

    @Test
    public void sharedGsonReadsAndWritesDatesMarkedUtcInUtc() {
        TimeZone zone = TimeZone.getDefault();
        // Moscow becomes the default zone so that a formatter using the local zone would shift the
        // result. The finally block restores the zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"));
        try {
            Gson gson = new GsonModule().provideLowerCaseGson();
            Date date = gson.fromJson("\"2020-01-01T00:00:00.000Z\"", Date.class);
            // The millisecond value is exactly the instant of the Z string with no zone offset,
            // and writing gives the same string back.
            assertEquals(1577836800000L, date.getTime());
            assertEquals("\"2020-01-01T00:00:00.000Z\"", gson.toJson(date));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void noteAdapterPutsNewAndReAddedNotesOnTop() {
        Note a = new Note(1L, "A", "", 1L, 1);
        Note b = new Note(2L, "B", "", 1L, 1);
        Note c = new Note(3L, "C", "", 1L, 1);
        NoteAdapter adapter = new NoteAdapter();
        // Trace of the expected B, D, A, C: setItems gives A, B, C, and adding D puts it on top
        // (D, A, B, C). Adding B again moves it to the top without a duplicate (B, D, A, C). The
        // null item and the null list leave the four items as they are.
        adapter.setItems(Arrays.asList(a, b, c));
        adapter.addItem(new Note(4L, "D", "", 1L, 1));
        adapter.addItem(b);
        adapter.addItem(null);
        adapter.setItems(null);
        assertEquals(4, adapter.getItemCount());
        List<String> titles = new ArrayList<>();
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a fresh holder and is bound, and the title view is read to get
            // the shown order.
            NoteAdapter.NoteViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.view_settings_title)).getText().toString());
        }
        assertEquals(Arrays.asList("B", "D", "A", "C"), titles);
    }

    @Test
    public void navigationAdapterKeepsFirstOfDuplicatesAndOneSelection() {
        NavigationAdapter adapter = new NavigationAdapter();
        // DONATE comes in both batches and the second copy, marked selected, is dropped. That
        // leaves three items, with DONATE unselected at index 1 and WEB_SITE appended at index 2.
        adapter.addNavigationItems(Arrays.asList(new NavigationItem(Navigation.OTHER_APPS, false), new NavigationItem(Navigation.DONATE, false)));
        adapter.addNavigationItems(Arrays.asList(new NavigationItem(Navigation.DONATE, true), new NavigationItem(Navigation.WEB_SITE, false)));
        assertEquals(3, adapter.getItemCount());
        assertFalse(adapter.getItem(1).isSelected());
        assertEquals(Navigation.WEB_SITE, adapter.getItem(2).getNavigation());

        // Selection matches by navigation value, not by instance. Picking WEB_SITE clears DONATE,
        // and picking REMOVE_ADS, which is not in the list, leaves nothing selected.
        adapter.setItemSelected(new NavigationItem(Navigation.DONATE, false));
        adapter.setItemSelected(new NavigationItem(Navigation.WEB_SITE, false));
        assertFalse(adapter.getItem(1).isSelected());
        assertTrue(adapter.getItem(2).isSelected());
        adapter.setItemSelected(new NavigationItem(Navigation.REMOVE_ADS, false));
        for (int i = 0; i < adapter.getItemCount(); i++) assertFalse(adapter.getItem(i).isSelected());
    }

    @Test
    public void textWatcherCountsAndFlagsTheField() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        TextView counter = new TextView(RuntimeEnvironment.getApplication());
        // One-element array, so the lambda can store the last length reported.
        int[] reported = {-1};
        // The limit is 10 and the counter shows length over limit, e.g. "abc" gives 3/10. The
        // listener receives the field and the new length after each change.
        EditTextTextWatcher watcher = new EditTextTextWatcher(editText, counter, 10, R.string.total_symbols_d_d);
        watcher.setAfterTextChangedListener((field, length) -> reported[0] = length);
        editText.addTextChangedListener(watcher);

        editText.setText("abc");
        assertEquals("3/10", counter.getText().toString());
        assertEquals(3, reported[0]);
        // Clearing the field still reports, with length 0 and counter 0/10.
        editText.setText("");
        assertEquals("0/10", counter.getText().toString());
        assertEquals(0, reported[0]);
    }

    @Test
    public void noteQueriesFilterByCategoryAndDeletesReportWhatWent() {
        NoteCategory travel = storeCategory("Travel", "en", NoteCategory.CategoryType.USERS);
        NoteCategory food = storeCategory("Food", "en", NoteCategory.CategoryType.USERS);
        Note beach = storeNote(travel, "Beach", "#sea");
        storeNote(food, "Pizza", "#cheese");

        assertEquals(1, notes(travel).size());
        // An empty query parameter applies no category filter, so notes from both categories come
        // back.
        List<Note> all = db().getNoteListFromDB(new NoteDbParam()).toBlocking().single();
        assertEquals(2, all.size());

        // Delete reports true when a row went and false on the second try, when nothing matched.
        assertTrue(db().deleteFromDB(beach).toBlocking().single());
        assertFalse(db().deleteFromDB(beach).toBlocking().single());
        // A note without an id yields an empty stream rather than true or false.
        assertTrue(db().deleteFromDB(new Note()).isEmpty().toBlocking().single());
        assertTrue(notes(travel).isEmpty());
    }
}
