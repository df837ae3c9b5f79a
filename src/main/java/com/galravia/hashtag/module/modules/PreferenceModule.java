/*
 * Dagger module that backs preferences with one private SharedPreferences file. It also exposes,
 * by name, a singleton ObjectPreference for UserSettings, which is stored through the lower-case
 * Gson under its own key.
 */
package com.galravia.hashtag.module.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.galravia.hashtag.module.annotations.ForApplication;
import com.galravia.hashtag.module.prefs.ObjectPreference;
import com.galravia.hashtag.objects.UserSettings;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class PreferenceModule {

    /**
     * This string serves both as the injection qualifier and as the preference key under which the
     * settings are stored.
     */
    public static final String PREF_USERSETTINGS = "PREF_USERSETTINGS";
    public static final String SHARED_PREFS_NAME = "prefs";

    /**
     * This removes every key in the shared file, user settings included. It uses the application
     * context so that the file is the same one the provider opens, and apply() writes to disk
     * asynchronously.
     */
    public static void clear(Context context) {
        context.getApplicationContext().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    @Provides @Singleton SharedPreferences providesSharedPreferences (@ForApplication Context context) {
        return context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Provides @Named(PREF_USERSETTINGS) @Singleton
    ObjectPreference<UserSettings> providesUserSettings(@Named(GsonModule.LOWER_CASE_WITH_UNDERSCORES) Gson gson,SharedPreferences sharedPreferences) {
        // The default handed to ObjectPreference is a fresh UserSettings with firstAppLaunch set
        // to true.
        UserSettings defaultObject = new UserSettings();
        defaultObject.setFirstAppLaunch(true);

        return new ObjectPreference<>(UserSettings.class, gson, sharedPreferences, PREF_USERSETTINGS, defaultObject);
    }
}
