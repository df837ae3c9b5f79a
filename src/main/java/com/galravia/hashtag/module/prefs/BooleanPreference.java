/*
 * Binds a Boolean to one SharedPreferences key: acquire reads it with getBoolean, falling back to
 * the default when the key is absent, and update writes it with putBoolean.
 */
package com.galravia.hashtag.module.prefs;

import android.content.SharedPreferences;

public class BooleanPreference extends BasePreference<Boolean> {
    public BooleanPreference(SharedPreferences prefs, String key, Boolean defaultValue) {
        super(prefs, key, defaultValue);
    }

    @Override protected Boolean acquire(SharedPreferences prefs, String key, Boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    @Override protected void update(SharedPreferences.Editor editor, String key, Boolean value) {
        editor.putBoolean(key, value);
    }
}
