/*
 * Stores an enum constant under one SharedPreferences key as its name() string, and maps the
 * stored name back to a constant on read.
 */
package com.galravia.hashtag.module.prefs;

import android.content.SharedPreferences;

public class EnumPreference<T extends Enum<T>> extends BasePreference<T> {

    public EnumPreference(SharedPreferences prefs, String key, T defaultValue) {
        super(prefs, key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    @Override protected T acquire(SharedPreferences prefs, String key, T defaultValue) {
        String name = prefs.getString(key, defaultValue.name());
        // Scans the constants of the default's enum class by name; a stored string that matches
        // none returns the default rather than throwing.
        for (T constant : defaultValue.getDeclaringClass().getEnumConstants()) {
            if (constant.name().equals(name)) {
                return constant;
            }
        }
        return defaultValue;
    }

    @Override protected void update(SharedPreferences.Editor editor, String key, T value) {
        editor.putString(key, value.name());
    }
}
