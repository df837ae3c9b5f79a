/*
 * Binds a String to one SharedPreferences key: acquire reads with getString, returning the
 * default, possibly null, when the key is absent, and update writes with putString.
 */
package com.galravia.hashtag.module.prefs;

import android.content.SharedPreferences;

public class StringPreference extends BasePreference<String> {

    public StringPreference(SharedPreferences prefs, String key, String defaultValue) {
        super(prefs, key, defaultValue);
    }

    @Override protected String acquire(SharedPreferences prefs, String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    @Override protected void update(SharedPreferences.Editor editor, String key, String value) {
        editor.putString(key, value);
    }
}
