/*
 * Dagger factory for SharedPreferences. It pulls a Context from its provider and asks the module
 * to open the "prefs" file in private mode.
 */
package com.galravia.hashtag.module.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvidesSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvidesSharedPreferencesFactory(
      PreferenceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched on every call, and the module method is called again each time,
    // because this factory keeps no instance.
    return providesSharedPreferences(module, contextProvider.get());
  }

  public static PreferenceModule_ProvidesSharedPreferencesFactory create(
      PreferenceModule module, Provider<Context> contextProvider) {
    return new PreferenceModule_ProvidesSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * This opens the preferences from a Context given directly, with no factory instance. A null
   * result raises NullPointerException with the message.
   */
  public static SharedPreferences providesSharedPreferences(
      PreferenceModule module, Context context) {
    return Preconditions.checkNotNull(
        module.providesSharedPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
