/*
 * Dagger factory for the UserSettings ObjectPreference. It pulls a Gson and a SharedPreferences
 * from its two providers, in that order, and passes both to the module method, which wraps them
 * with the settings key and a first-launch default.
 */
package com.galravia.hashtag.module.modules;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.galravia.hashtag.module.prefs.ObjectPreference;
import com.galravia.hashtag.objects.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvidesUserSettingsFactory
    implements Factory<ObjectPreference<UserSettings>> {
  private final PreferenceModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferenceModule_ProvidesUserSettingsFactory(
      PreferenceModule module,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ObjectPreference<UserSettings> get() {
    // The Gson provider is not qualified here; it passes on whatever Gson it was built with, and
    // the module method expects that Gson to be the lower-case one. A new ObjectPreference is
    // created on every call.
    return providesUserSettings(module, gsonProvider.get(), sharedPreferencesProvider.get());
  }

  public static PreferenceModule_ProvidesUserSettingsFactory create(
      PreferenceModule module,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferenceModule_ProvidesUserSettingsFactory(
        module, gsonProvider, sharedPreferencesProvider);
  }

  /**
   * This builds the preference from a Gson and a SharedPreferences given directly, with no factory
   * instance. A null from the module throws NullPointerException with the message.
   */
  public static ObjectPreference<UserSettings> providesUserSettings(
      PreferenceModule module, Gson gson, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        module.providesUserSettings(gson, sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
