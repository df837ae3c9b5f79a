package com.galravia.hashtag;

import android.content.Context;
import android.content.Intent;

/**
 * Starts MainActivity; it takes no arguments, so fill and save have nothing to copy.
 */
@SuppressWarnings(value = {"unchecked", "deprecation"})
public final class MainActivityStarter {

  public static void fill(final MainActivity target) {
  }

  public static void save(final MainActivity source) {
  }

  public static Intent getIntent(final Context context) {
    return new Intent(context, MainActivity.class);
  }

  public static void startWithFlags(final Context context, final int flags) {
    final Intent intent = getIntent(context);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
