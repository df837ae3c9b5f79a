/*
 * Builds NoteCategoriesFragment instances with an argument bundle that stays empty, since no
 * setter ever adds to it.
 */
package com.galravia.hashtag.ui.fragments;

import android.os.Bundle;

public final class NoteCategoriesFragmentBuilder {

  private final Bundle mArguments = new Bundle();

  public NoteCategoriesFragmentBuilder () {
  }

  public NoteCategoriesFragment build() {
    NoteCategoriesFragment fragment = new NoteCategoriesFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * The fragment has no arguments, so nothing is injected.
   */
  public static final void injectArguments(NoteCategoriesFragment fragment) {
  }

  /**
   * Attaches the same bundle to a fragment the caller already created, such as a subclass, and
   * returns it with its own type.
   */
  public <F extends NoteCategoriesFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
