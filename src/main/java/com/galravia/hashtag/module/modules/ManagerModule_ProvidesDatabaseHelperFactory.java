/*
 * Dagger factory for DatabaseHelper. It takes the Context from its provider, then hands it to the
 * module method, which builds the helper.
 */
package com.galravia.hashtag.module.modules;

import android.content.Context;

import com.galravia.hashtag.database.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  public ManagerModule_ProvidesDatabaseHelperFactory(
      ManagerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseHelper get() {
    // The Context is fetched again on every call, and a new helper is built each time, because
    // this factory keeps no instance of its own.
    return providesDatabaseHelper(module, contextProvider.get());
  }

  public static ManagerModule_ProvidesDatabaseHelperFactory create(
      ManagerModule module, Provider<Context> contextProvider) {
    return new ManagerModule_ProvidesDatabaseHelperFactory(module, contextProvider);
  }

  /**
   * Callers that already hold a Context can use this without a factory instance. A null result
   * from the module raises NullPointerException carrying the message.
   */
  public static DatabaseHelper providesDatabaseHelper(ManagerModule module, Context context) {
    return Preconditions.checkNotNull(
        module.providesDatabaseHelper(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
