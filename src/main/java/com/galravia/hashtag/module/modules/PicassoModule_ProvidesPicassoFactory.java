/*
 * Dagger factory for Picasso. On each get() it pulls a Context and an OkHttp3Downloader from their
 * providers, in that order, and passes both to the module method, which builds the instance.
 */
package com.galravia.hashtag.module.modules;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PicassoModule_ProvidesPicassoFactory implements Factory<Picasso> {
  private final PicassoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttp3Downloader> okHttp3DownloaderProvider;

  public PicassoModule_ProvidesPicassoFactory(
      PicassoModule module,
      Provider<Context> contextProvider,
      Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttp3DownloaderProvider = okHttp3DownloaderProvider;
  }

  @Override
  public Picasso get() {
    // The providers are resolved each time get() runs, and a new Picasso is built, because this
    // factory does not cache the result.
    return providesPicasso(module, contextProvider.get(), okHttp3DownloaderProvider.get());
  }

  public static PicassoModule_ProvidesPicassoFactory create(
      PicassoModule module,
      Provider<Context> contextProvider,
      Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    return new PicassoModule_ProvidesPicassoFactory(module, contextProvider, okHttp3DownloaderProvider);
  }

  /**
   * This builds a Picasso from arguments the caller supplies, with no factory instance. If the
   * module returns null, it throws NullPointerException with the message.
   */
  public static Picasso providesPicasso(
      PicassoModule module, Context context, OkHttp3Downloader okHttp3Downloader) {
    return Preconditions.checkNotNull(
        module.providesPicasso(context, okHttp3Downloader),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
