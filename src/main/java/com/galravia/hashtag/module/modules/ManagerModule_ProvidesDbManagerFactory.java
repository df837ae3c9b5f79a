/*
 * Dagger factory for DbManager. On each get() it pulls a DbSDKAPI from its provider and passes it
 * to the module method, which wraps it in a new manager.
 */
package com.galravia.hashtag.module.modules;

import com.galravia.hashtag.module.service.DbManager;
import com.galravia.hashtag.module.service.DbSDKAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesDbManagerFactory implements Factory<DbManager> {
  private final ManagerModule module;

  private final Provider<DbSDKAPI> dbSDKAPIProvider;

  public ManagerModule_ProvidesDbManagerFactory(
      ManagerModule module, Provider<DbSDKAPI> dbSDKAPIProvider) {
    this.module = module;
    this.dbSDKAPIProvider = dbSDKAPIProvider;
  }

  @Override
  public DbManager get() {
    // Pulling from the provider first means the SDK wrapper, and through it the database helper,
    // gets resolved before the manager is built.
    return providesDbManager(module, dbSDKAPIProvider.get());
  }

  public static ManagerModule_ProvidesDbManagerFactory create(
      ManagerModule module, Provider<DbSDKAPI> dbSDKAPIProvider) {
    return new ManagerModule_ProvidesDbManagerFactory(module, dbSDKAPIProvider);
  }

  /**
   * This does the same work without a factory instance and throws NullPointerException with the
   * message if the module returns null.
   */
  public static DbManager providesDbManager(ManagerModule module, DbSDKAPI dbSDKAPI) {
    return Preconditions.checkNotNull(
        module.providesDbManager(dbSDKAPI),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
