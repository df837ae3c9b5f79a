/*
 * Dagger factory for DbSDKAPI. It is the middle link of the database chain: it takes a
 * DatabaseHelper from its provider and gives it to the module method, which builds the wrapper.
 */
package com.galravia.hashtag.module.modules;

import com.galravia.hashtag.database.DatabaseHelper;
import com.galravia.hashtag.module.service.DbSDKAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesDbSDKAPIFactory implements Factory<DbSDKAPI> {
  private final ManagerModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public ManagerModule_ProvidesDbSDKAPIFactory(
      ManagerModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public DbSDKAPI get() {
    // A new wrapper is built on every call, since this factory does not cache.
    return providesDbSDKAPI(module, databaseHelperProvider.get());
  }

  public static ManagerModule_ProvidesDbSDKAPIFactory create(
      ManagerModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new ManagerModule_ProvidesDbSDKAPIFactory(module, databaseHelperProvider);
  }

  /**
   * This skips the provider and takes the helper directly. A null from the module becomes a
   * NullPointerException carrying the message.
   */
  public static DbSDKAPI providesDbSDKAPI(ManagerModule module, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        module.providesDbSDKAPI(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
