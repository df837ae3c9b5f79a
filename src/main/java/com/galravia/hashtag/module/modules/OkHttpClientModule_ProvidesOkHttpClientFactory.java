/*
 * Dagger factory for OkHttpClient. It has no dependencies of its own and asks the client module
 * for a client on every get(), with a null check on the result.
 */
package com.galravia.hashtag.module.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpClientModule module;

  public OkHttpClientModule_ProvidesOkHttpClientFactory(OkHttpClientModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(module);
  }

  public static OkHttpClientModule_ProvidesOkHttpClientFactory create(OkHttpClientModule module) {
    return new OkHttpClientModule_ProvidesOkHttpClientFactory(module);
  }

  /**
   * This can be called with any module instance and no factory. A null client throws
   * NullPointerException with the message.
   */
  public static OkHttpClient providesOkHttpClient(OkHttpClientModule module) {
    return Preconditions.checkNotNull(
        module.providesOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
