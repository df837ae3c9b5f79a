/*
 * Binds a set of strings to one SharedPreferences key, read with getStringSet and written with
 * putStringSet.
 */
package com.galravia.hashtag.module.prefs;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * A preference that uses a Set<String> value from the preferences.
 */
public class StringSetPreference extends BasePreference<Set<String>> {

    public StringSetPreference(SharedPreferences prefs, String key,
            Set<String> defaultValue) {
        super(prefs, key, defaultValue);
    }

    @Override protected Set<String> acquire(SharedPreferences prefs, String key,
            Set<String> defaultValue) {
        // The set returned by getStringSet belongs to SharedPreferences and should not be
        // modified; copy it before changing its contents.
        return prefs.getStringSet(key, defaultValue);
    }

    @Override protected void update(SharedPreferences.Editor editor, String key,
            Set<String> value) {
        editor.putStringSet(key, value);
    }
}
