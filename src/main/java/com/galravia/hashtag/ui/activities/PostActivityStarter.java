/*
 * Moves PostActivity's two Parcelable arguments into and out of intents under fixed extra keys.
 * getIntent, start and startWithFlags build the launching intent. fill copies those extras into
 * the activity's fields, and save writes the current fields back into the activity's own intent so
 * a later fill restores them.
 */
package com.galravia.hashtag.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

@SuppressWarnings(value = {"unchecked", "deprecation"})
public final class PostActivityStarter {
  private static final String M_NOTE_CATEGORY_PARCELABLE_KEY = "com.galravia.hashtag.ui.activities.mNoteCategoryParcelableStarterKey";

  private static final String M_NOTE_PARCELABLE_KEY = "com.galravia.hashtag.ui.activities.mNoteParcelableStarterKey";

  public static void fill(final PostActivity target) {
    final Intent intent = target.getIntent();
    // An absent key leaves its field unchanged. A null passed to getIntent is still stored under
    // its key, so fill then assigns null instead of skipping.
    if(intent.hasExtra(M_NOTE_CATEGORY_PARCELABLE_KEY)) {
        target.mNoteCategoryParcelable = intent.getParcelableExtra(M_NOTE_CATEGORY_PARCELABLE_KEY);
    }
    if(intent.hasExtra(M_NOTE_PARCELABLE_KEY)) {
        target.mNoteParcelable = intent.getParcelableExtra(M_NOTE_PARCELABLE_KEY);
    }
  }

  public static void save(final PostActivity source) {
    final Bundle extras = new Bundle();
    extras.putParcelable(M_NOTE_CATEGORY_PARCELABLE_KEY, source.mNoteCategoryParcelable);
    extras.putParcelable(M_NOTE_PARCELABLE_KEY, source.mNoteParcelable);
    // putExtras merges into the existing extras, replacing both keys and keeping any others.
    source.getIntent().putExtras(extras);
  }

  public static Intent getIntent(final Context context, final Parcelable mNoteCategoryParcelable,
      final Parcelable mNoteParcelable) {
    final Intent intent = new Intent(context, PostActivity.class);
    intent.putExtra(M_NOTE_CATEGORY_PARCELABLE_KEY, mNoteCategoryParcelable);
    intent.putExtra(M_NOTE_PARCELABLE_KEY, mNoteParcelable);
    return intent;
  }

  public static void start(final Context context, final Parcelable mNoteCategoryParcelable,
      final Parcelable mNoteParcelable) {
    final Intent intent = getIntent(context, mNoteCategoryParcelable, mNoteParcelable);
    context.startActivity(intent);
  }

  public static void startWithFlags(final Context context, final Parcelable mNoteCategoryParcelable,
      final Parcelable mNoteParcelable, final int flags) {
    final Intent intent = getIntent(context, mNoteCategoryParcelable, mNoteParcelable);
    // Builds the same intent as start, but adds the caller's launch flags before starting.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
