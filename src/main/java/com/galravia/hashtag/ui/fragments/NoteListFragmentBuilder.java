/*
 * Packs an optional NoteCategory into a fragment argument bundle and reads it back into
 * NoteListFragment. noteCategory stores the object through a Parceler-based bundler together with
 * a boolean marker. injectArguments copies the category into mNoteCategory only when that marker
 * is set, so a fragment built without one keeps a null category.
 */
package com.galravia.hashtag.ui.fragments;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.galravia.hashtag.objects.NoteCategory;

public final class NoteListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * One static bundler serves both put and get, so writing and reading use the same encoding.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler(); 

  public NoteListFragmentBuilder noteCategory(
      NoteCategory noteCategory) {
    // The marker records that a category was supplied, which lets injectArguments tell a missing
    // argument apart from a stored value.
    this.mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.noteCategory",true);
    bundler.put("noteCategory", noteCategory, this.mArguments);
    return this;
  }

  /**
   * Inject the supplied values into the corresponding fields of the supplied {@code fragment}.
   * The note category is optional and only set when it was supplied.
   */
  public static final void injectArguments(NoteListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.noteCategory")) {
      // The cast relies on noteCategory having stored a NoteCategory under this key.
      fragment.mNoteCategory = (NoteCategory) bundler.get("noteCategory", args);
    }
  }

  public NoteListFragment build() {
    NoteListFragment fragment = new NoteListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends NoteListFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
