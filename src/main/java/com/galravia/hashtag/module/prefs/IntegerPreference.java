/*
 * Binds an Integer to one SharedPreferences key: acquire reads with getInt, returning the default
 * when the key is absent, and update writes with putInt into the given editor.
 */
package com.galravia.hashtag.module.prefs;

import android.content.SharedPreferences;

public class IntegerPreference extends BasePreference<Integer> {
    public IntegerPreference(SharedPreferences prefs, String key, Integer defaultValue) {
        super(prefs, key, defaultValue);
    }

    @Override protected Integer acquire(SharedPreferences prefs, String key, Integer defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    @Override protected void update(SharedPreferences.Editor editor, String key, Integer value) {
        editor.putInt(key, value);
    }
}
