/*
 * Base for the app's Robolectric tests. start runs an activity through its whole start-up,
 * remembers its controller and lets time pass; recreate and destroyActivities only work through
 * those remembered controllers. settle, await and slide advance the main looper in virtual time
 * while sleeping in real time, so background work can finish and post back. The data helpers take
 * the DbManager from a started GpActivity once per test and block on its observables, so rows
 * exist before the screen under test starts.
 */
package com.galravia.hashtag;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galravia.hashtag.module.service.DbManager;
import com.galravia.hashtag.objects.CategoryDbParam;
import com.galravia.hashtag.objects.Note;
import com.galravia.hashtag.objects.NoteCategory;
import com.galravia.hashtag.objects.NoteDbParam;
import com.galravia.hashtag.ui.aprove.GpActivity;
import com.galravia.hashtag.ui.fragments.NoteCategoriesFragment;
import com.galravia.hashtag.ui.fragments.NoteListFragment;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app's activities as the system would and lets time pass, so that the app's
 * background database work and its main-thread callbacks run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Kept in start order, so teardown can walk it backwards and close the latest activities
     * first.
     */
    private final List<ActivityController<?>> mControllers = new ArrayList<>();
    private DbManager mDbManager;

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup drives create, start, post-create, resume and visible in one call.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        mControllers.add(controller);
        settle();
        return controller.get();
    }

    protected MainActivity startMain() {
        return start(MainActivity.class, null);
    }

    @After
    public void destroyActivities() {
        // Newest first; activities that are already destroyed are skipped, so none goes through
        // destroy twice.
        for (int i = mControllers.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = mControllers.get(i);
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }

    /** Recreates the activity as a rotation does, and returns the new one. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : mControllers) {
            if (controller.get() == activity) {
                // After this the controller holds a new instance and the old one is destroyed, so
                // callers must switch to the returned activity.
                controller.recreate();
                settle();
                return (T) controller.get();
            }
        }
        throw new AssertionError("not started here");
    }

    /** Lets the main looper and the background threads run until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        // The limit is ten seconds of real time, not looper time; each pass idles the looper 10 ms
        // and sleeps at least 10 ms, so there are at most about a thousand passes.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            sleep();
        }
    }

    /** Lets pending work run for a short while. */
    protected static void settle() {
        // Twenty passes of 50 ms looper time plus a 10 ms sleep each: one second of virtual time
        // and at least 200 ms of real time for background threads.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        }
    }

    /** Runs the drawer's slide as frames would: the host here draws no frames. */
    protected static void slide(DrawerLayout drawer) {
        // Sixty 16 ms steps, about one second; after each, computeScroll moves the drawer's drag
        // animation on as a drawn frame would.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    protected static View row(RecyclerView recyclerView, int position) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        // Measuring and laying out at 480 by 800 makes the list create its row views; a position
        // that is not laid out gives a null holder, and this line then throws.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The app's own database manager, from the app's first screen. */
    protected DbManager db() {
        // GpActivity is started through start, so it is torn down with the rest; later calls in
        // the same test reuse the manager.
        if (mDbManager == null) mDbManager = start(GpActivity.class, null).getDbManager();
        return mDbManager;
    }

    protected NoteCategory storeCategory(String title, String lang, int type) {
        // toBlocking().single() waits for the stored category and fails unless exactly one item is
        // emitted.
        return db().addNoteCategoryObservable(new NoteCategory(0L, title, lang, type)).toBlocking().single();
    }

    protected Note storeNote(NoteCategory category, String title, String post) {
        return db().addNoteObservable(new Note(null, title, post, category.getId(), Note.NoteType.USERS)).toBlocking().single();
    }

    protected List<NoteCategory> categories(String lang) {
        return db().getNoteCategoriesFromDB(new CategoryDbParam(null, lang, 0)).toBlocking().single();
    }

    protected List<Note> notes(NoteCategory category) {
        return db().getNoteListFromDB(new NoteDbParam(category.getId(), 0)).toBlocking().single();
    }

    protected static NoteCategoriesFragment categoryList(MainActivity activity) {
        return (NoteCategoriesFragment) activity.getSupportFragmentManager().findFragmentByTag(NoteCategoriesFragment.TAG);
    }

    /** Opens the category at this row of the list, as a tap does. */
    protected static NoteListFragment openCategory(MainActivity activity, int position) {
        click(row(categoryList(activity).recyclerView, position));
        return (NoteListFragment) activity.getSupportFragmentManager().findFragmentByTag(NoteListFragment.TAG);
    }
}
