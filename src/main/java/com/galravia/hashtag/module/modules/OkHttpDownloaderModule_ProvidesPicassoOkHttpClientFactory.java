/*
 * Dagger factory for an OkHttp3Downloader, the downloader type that Picasso's builder accepts. It
 * pulls a Context from its provider and passes it to the downloader module's method.
 */
package com.galravia.hashtag.module.modules;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OkHttpDownloaderModule_ProvidesPicassoOkHttpClientFactory
    implements Factory<OkHttp3Downloader> {
  private final OkHttpDownloaderModule module;

  private final Provider<Context> contextProvider;

  public OkHttpDownloaderModule_ProvidesPicassoOkHttpClientFactory(
      OkHttpDownloaderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttp3Downloader get() {
    // Both the Context and the downloader are obtained again on each call, so this factory keeps
    // no state beyond its two constructor arguments.
    return providesPicassoOkHttpClient(module, contextProvider.get());
  }

  public static OkHttpDownloaderModule_ProvidesPicassoOkHttpClientFactory create(
      OkHttpDownloaderModule module, Provider<Context> contextProvider) {
    return new OkHttpDownloaderModule_ProvidesPicassoOkHttpClientFactory(module, contextProvider);
  }

  /**
   * This builds a downloader from a Context it is given, with no factory instance. A null return
   * throws NullPointerException with the message.
   */
  public static OkHttp3Downloader providesPicassoOkHttpClient(
      OkHttpDownloaderModule module, Context context) {
    return Preconditions.checkNotNull(
        module.providesPicassoOkHttpClient(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
